/*
 * Lists the filter names and marks one of them: setCheckItem stores the chosen position and
 * redraws, and getView compares each row's position with it.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradetor.blackbears.R;

import java.util.List;

/**
 * Rows of a drop-down filter menu, one name each. The row set with setCheckItem is shown in the
 * checked colour; row 0 is checked at first.
 */
public class PopAdapter extends BaseAdapter {
    private final List<String> list;
    private final Context context;
    /**
     * A position outside the list leaves every row in the unchecked colour.
     */
    private int checkItem = 0;

    public PopAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setCheckItem(int position) {
        checkItem = position;
        // Redraws all rows so the old mark is cleared and the new one shown.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_pop, null);
        }
        TextView tv_pop = (TextView) convertView.findViewById(R.id.tv_pop);
        tv_pop.setText(list.get(position));
        // The colour is set on every bind, both ways, so a recycled row that was checked does not
        // keep the checked colour.
        tv_pop.setTextColor(context.getResources().getColor(position == checkItem
                ? R.color.adapters_checked : R.color.adapters_unchecked));
        return convertView;
    }
}
