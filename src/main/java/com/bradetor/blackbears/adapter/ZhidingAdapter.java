/*
 * Backs a list of the pinned entries, inflating item_zhiding for each row and setting its title
 * from the entry at that position.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.QuanziListBean;

import java.util.List;

/**
 * The pinned posts above the circle list, one title a row.
 */
public class ZhidingAdapter extends BaseAdapter {
    private final List<QuanziListBean.DingzhiEntity> list;
    private final Context context;

    public ZhidingAdapter(List<QuanziListBean.DingzhiEntity> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are only reached when the list is
        // non-null.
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
        // Rows are recycled: a passed convertView keeps its layout and only gets the new title.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_zhiding, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_zhiding_title)).setText(list.get(position).getTitle());
        return convertView;
    }
}
