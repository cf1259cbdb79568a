/*
 * Extends TouTiaoBannerViewHolder with header views: a back area, a background image, name and
 * count texts, and a round avatar. Each is looked up once from the item view, so binding code can
 * set them directly.
 */
package com.bradetor.blackbears.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.view.RoundImageView;

public class HeiXiongMxHeaderViewHolder extends TouTiaoBannerViewHolder {
    public RelativeLayout title_back;

    public ImageView iv_bg;
    public TextView tv_tiezi_name, tv_tiezi_num;
    public RoundImageView tiezi_touxiang;

    public HeiXiongMxHeaderViewHolder(View itemView) {
        super(itemView);
        title_back = (RelativeLayout) itemView.findViewById(R.id.title_back);
        iv_bg = (ImageView) itemView.findViewById(R.id.iv_bg);
        tv_tiezi_num = (TextView) itemView.findViewById(R.id.tv_tiezi_num);
        tv_tiezi_name = (TextView) itemView.findViewById(R.id.tv_tiezi_name);
        tiezi_touxiang = (RoundImageView) itemView.findViewById(R.id.tiezi_touxiang);
    }
}
