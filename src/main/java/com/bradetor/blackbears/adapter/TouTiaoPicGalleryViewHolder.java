/*
 * Holds the views of one picture-gallery row, found once in the constructor so binding a recycled
 * row reads fields instead of searching the view tree. Unlike the news holder, it has no title
 * view.
 */
package com.bradetor.blackbears.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetor.blackbears.R;

/**
 * 图集Holder: up to three pictures and the picture count.
 */
public class TouTiaoPicGalleryViewHolder extends RecyclerView.ViewHolder {

    public TextView tv_coutent;
    public TextView tv_pinglun;
    public TextView tv_dianzan;
    public TextView tv_time;
    /**
     * The three picture slots are separate fields, so binding code sets each by name rather than
     * by index.
     */
    public ImageView pic_1;
    public ImageView pic_2;
    public ImageView pic_3;
    public TextView piv_num;//图片张数
    public LinearLayout llyt_toutiao_tuji;//每一项父窗体

    /**
     * Each lookup returns null if the inflated layout lacks that id, so the holder must be built
     * on the gallery row layout.
     */
    public TouTiaoPicGalleryViewHolder(View itemView) {
        super(itemView);
        tv_coutent = (TextView) itemView.findViewById(R.id.tv_coutent);
        tv_pinglun = (TextView) itemView.findViewById(R.id.tv_pinglun);
        tv_dianzan = (TextView) itemView.findViewById(R.id.tv_dianzan);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        pic_1 = (ImageView) itemView.findViewById(R.id.pic_1);
        pic_2 = (ImageView) itemView.findViewById(R.id.pic_2);
        pic_3 = (ImageView) itemView.findViewById(R.id.pic_3);
        piv_num = (TextView) itemView.findViewById(R.id.piv_num);
        llyt_toutiao_tuji = (LinearLayout) itemView.findViewById(R.id.llyt_toutiao_tuji);
    }
}
