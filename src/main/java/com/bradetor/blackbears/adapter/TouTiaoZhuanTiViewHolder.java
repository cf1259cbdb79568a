/*
 * Looks up the title, time, topic label, single picture and parent layout of one topic item once,
 * so binding code can set them without repeated findViewById calls.
 */
package com.bradetor.blackbears.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetor.blackbears.R;

/**
 * 专题Holder
 */
public class TouTiaoZhuanTiViewHolder extends RecyclerView.ViewHolder {

    public TextView tv_title;
    public TextView tv_time;
    public TextView tv_zhuanti;//专题
    public ImageView pic_1;//图片1
    public LinearLayout llyt_toutiao_zhuanti;//每一项父窗体

    public TouTiaoZhuanTiViewHolder(View itemView) {
        super(itemView);
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        tv_zhuanti = (TextView) itemView.findViewById(R.id.tv_zhuanti);

        // The picture field is filled from the view with id iv_zhuanti_pic_1; if the item layout
        // lacks any of the five ids, the matching field stays null.
        pic_1 = (ImageView) itemView.findViewById(R.id.iv_zhuanti_pic_1);
        llyt_toutiao_zhuanti= (LinearLayout) itemView.findViewById(R.id.llyt_toutiao_zhuanti);
    }
}
