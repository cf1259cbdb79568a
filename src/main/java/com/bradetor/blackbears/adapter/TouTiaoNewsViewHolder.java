/*
 * Holds the views of one news row, found once in the constructor so binding a recycled row reads
 * fields instead of searching the view tree.
 */
package com.bradetor.blackbears.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetor.blackbears.R;

/**
 * 新闻Holder
 */
public class TouTiaoNewsViewHolder extends RecyclerView.ViewHolder {

    /**
     * Public so the binding code writes to them directly; each is looked up once below.
     */
    public TextView tv_title;
    public TextView tv_coutent;//摘要
    public TextView tv_pinglun;
    public TextView tv_dianzan;
    public TextView tv_time;
    public ImageView iv_pic;
    public LinearLayout llyt_toutiao_news;//每一项父窗体

    public TouTiaoNewsViewHolder(View itemView) {
        super(itemView);
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        tv_coutent = (TextView) itemView.findViewById(R.id.tv_coutent);
        tv_pinglun = (TextView) itemView.findViewById(R.id.tv_pinglun);
        tv_dianzan = (TextView) itemView.findViewById(R.id.tv_dianzan);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        // iv_pic is the row's single picture, unlike the three slots of the gallery row.
        iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
        llyt_toutiao_news = (LinearLayout) itemView.findViewById(R.id.llyt_toutiao_news);
    }
}
