/*
 * Shows a ranking list whose data arrives column by column: mlist.get(0) holds icon URLs, 1 names,
 * 2 changci text and 3 yingli text, each indexed by row. onBindViewHolder reads one entry from
 * each column at the row position. The row count comes from the separate count argument, not from
 * the lists.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.utils.ImageUtils;

import java.util.List;

/**
 * Description:排名列表的适配器
 */
public class MyRankingAdapter extends RecyclerView.Adapter<MyRankingAdapter.ViewHolder> {
    private final Context context;
    private final List<List<String>> mlist;
    /**
     * Every inner list must hold at least count entries. For example, count 5 with a names list of
     * 4 fails when row 4 is bound.
     */
    private final int count;

    public MyRankingAdapter(List<List<String>> mlist, int count, Context context) {

        this.mlist = mlist;
        this.context = context;
        this.count = count;
    }

    @Override
    public MyRankingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.ranking_listview_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyRankingAdapter.ViewHolder holder, final int position) {
        // The icon is loaded as a circular picture; the other three columns are written as plain
        // text.
        ImageUtils.getCirclePic(mlist.get(0).get(position), holder.user_icon, context);
        holder.tv_name.setText(mlist.get(1).get(position));
        holder.tv_changci.setText(mlist.get(2).get(position));
        holder.tv_yingli.setText(mlist.get(3).get(position));
    }

    @Override
    public int getItemCount() {
        // Returns the fixed count from the constructor; later changes to mlist do not change it.
        return count;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_mingci, user_icon;
        public TextView tv_name, tv_yingli, tv_changci, tv_number;


        public ViewHolder(View view) {
            super(view);
            iv_mingci = (ImageView) view.findViewById(R.id.iv_mingci);
            user_icon = (ImageView) view.findViewById(R.id.user_icon);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_yingli = (TextView) view.findViewById(R.id.tv_yingli);
            tv_changci = (TextView) view.findViewById(R.id.tv_changci);
            tv_number = (TextView) view.findViewById(R.id.tv_number);
        }
    }


}
