/*
 * Binds each entry of a caller-supplied list to a RecyclerView row inflated from putong_itemx:
 * Glide loads the entry's image URL into iv_pic, and the name and gold value fill the two text
 * views. A tap on a row's ll_item is passed, with the position bound to that row, to whichever
 * listener setOnItemClickListener last received. With no listener set, taps do nothing. The list
 * is held by reference, so changes the caller makes show up only after the adapter is notified of
 * them.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.NormalDuihuanBean;

import java.util.List;

public class NormalDuihuanListAdapter extends RecyclerView.Adapter<NormalDuihuanListAdapter.ViewHolder> {

    private final Context context;
    private final List<NormalDuihuanBean.DataEntity> dataList;
    /**
     * Public and nullable; the click handler reads it at tap time, so it can be set before or
     * after rows are bound.
     */
    public onItemClickListener onItemClickListener;

    public NormalDuihuanListAdapter(List<NormalDuihuanBean.DataEntity> dataList,Context context) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the width and height attributes on the layout's root
        // element are not applied.
        View view = View.inflate(context, R.layout.putong_itemx, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String pic = dataList.get(position).getShangpin_img();
        Glide.with(context).load(pic).into(holder.iv_pic);
        holder.tv_things.setText(dataList.get(position).getShangpin_name());
        holder.tv_jinbi.setText(dataList.get(position).getGold());

        // A fresh listener is attached on every bind and replaces the one left from the row's
        // previous item.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null)
                    onItemClickListener.myOnItemClickListener(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView iv_pic;
        public TextView tv_things;
        public TextView tv_jinbi;
        public LinearLayout ll_item;
        public ViewHolder(View view) {
            super(view);
            iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
            tv_things = (TextView) view.findViewById(R.id.tv_things);
            tv_jinbi = (TextView) view.findViewById(R.id.tv_jinbi);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
        }

        @Override
        public void onClick(View v) {

        }
    }

    public interface onItemClickListener {
        void myOnItemClickListener(View v, int position);//抽象方法
    }
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;
    }
}
