/*
 * RecyclerView version of the jinribidui list: each bidui_itemx row shows the entry image loaded
 * by Glide, its shangpin name, its gold value and its money with a ¥ prefix. A click on the row's
 * ll_all layout is passed, together with the bound position, to the listener given through
 * setOnItemClickListener. With no listener set, clicks do nothing.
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
import com.bradetor.blackbears.bean.TodaybiduiBean;

import java.util.List;

/**
 *  今日必兑列表适配器
 */
public class TodayBiduiListAdapter extends RecyclerView.Adapter<TodayBiduiListAdapter.ViewHolder>{
    private final Context context;
    /**
     * Stored as passed; it must be non-null because getItemCount reads its size.
     */
    private final List<TodaybiduiBean.DataEntity> dataList;
    /**
     * Public and nullable; the click handler checks it on every click.
     */
    public onItemClickListener onItemClickListener;
    public TodayBiduiListAdapter(List<TodaybiduiBean.DataEntity> dataList, Context context) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.bidui_itemx, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String pic = dataList.get(position).getShangpin_img();
        // Glide loads straight into the ImageView, so a later load on the same recycled view
        // replaces the earlier request.
        Glide.with(context).load(pic).into(holder.iv_pic);
        holder.tv_things.setText(dataList.get(position).getShangpin_name());
        holder.tv_jinbi.setText(dataList.get(position).getGold());
        holder.tv_money.setText("¥"+dataList.get(position).getMoney());
        // The listener is replaced on each bind and captures this bind's position, so the reported
        // position comes from the latest bind of this holder.
        holder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener!=null){
                    // Passes the clicked ll_all view, not the whole item view.
                    onItemClickListener.myOnItemClickListener(view,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }



    public void setOnItemClickListener(TodayBiduiListAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Implemented by the owner of the list to react to a tapped row.
     */
    public interface onItemClickListener{
        void myOnItemClickListener(View view,int position);
    }
    /**
     * Looks up the row's children once at creation, so onBindViewHolder only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public ImageView iv_pic;
        public TextView tv_things;
        public TextView tv_jinbi;
        public TextView tv_money;
        public LinearLayout ll_all;

        public ViewHolder(View view) {
            super(view);
            iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
            tv_things = (TextView) view.findViewById(R.id.tv_things);
            tv_jinbi = (TextView) view.findViewById(R.id.tv_jinbi);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            ll_all = (LinearLayout) view.findViewById(R.id.ll_all);
        }

        @Override
        public void onClick(View view) {
        }
    }
}
