/*
 * Holds the views of one recommended live item and, when created, fixes the size of the item's
 * parent layout so that two items sit side by side across the screen. The constructor does all the
 * work, and the public fields are left for binding code to fill.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.utils.ScreenUtils;
import com.bradetor.common.utils.DensityUtil;
import com.bradetor.common.utils.PreciseCompute;

/**
 * 推荐直播Holder
 */
public class TouTiaoTuijianZhiBoViewHolder extends RecyclerView.ViewHolder {

    public ImageView iv_zhibo_thumbnail;
    public TextView tv_zhibo_title;
    public TextView tv_zhibo_address;
    public TextView tv_zhibo_time;
    public LinearLayout llyt_toutiao_zhibo;//每一项父窗体
    public ImageView iv_zhibo_state;//直播状态标示

    public TouTiaoTuijianZhiBoViewHolder(View itemView, Context ct) {
        super(itemView);
        iv_zhibo_thumbnail = (ImageView) itemView.findViewById(R.id.iv_zhibo_thumbnail);
        tv_zhibo_title = (TextView) itemView.findViewById(R.id.tv_zhibo_title);
        tv_zhibo_address = (TextView) itemView.findViewById(R.id.tv_zhibo_address);
        tv_zhibo_time = (TextView) itemView.findViewById(R.id.tv_zhibo_time);
        llyt_toutiao_zhibo = (LinearLayout) itemView.findViewById(R.id.llyt_toutiao_zhibo);
        iv_zhibo_state= (ImageView) itemView.findViewById(R.id.iv_zhibo_state);

        //每项宽度为半屏宽减去10dp
        LinearLayout.LayoutParams loparames = (LinearLayout.LayoutParams) llyt_toutiao_zhibo.getLayoutParams();
        // Half the screen width, cut to an int; a 1080 px screen gives 540.
        int screenWidth= (int) PreciseCompute.div(ScreenUtils.getScreenWidth(ct),2.0);

        // The cast above needs the parent of llyt_toutiao_zhibo to be a LinearLayout. The width
        // takes 10dp in pixels off half the screen, e.g. 540 - 30 = 510 where 10dp is 30 px. The
        // height is fixed at 160dp whatever the content.
        loparames.width = screenWidth-DensityUtil.dip2px(ct,10.0F);
        loparames.height = DensityUtil.dip2px(ct,160.0F);
        llyt_toutiao_zhibo.setLayoutParams(loparames);
    }
}
