/*
 * Holds the views of one video item in the feed. They are looked up once, when the holder is made,
 * so binding code can reach them directly instead of searching the item each time.
 */
package com.bradetor.blackbears.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradetor.blackbears.R;

/**
 * 视频Holder: the cover (ll_picbg with pic_1 and the start button) gives way to videoContainer,
 * which the player is put in.
 */
public class TouTiaoVedioViewHolder extends RecyclerView.ViewHolder {

    public TextView tv_coutent;
    public TextView tv_pinglun;
    public TextView tv_dianzan;
    public TextView tv_time;
    public ImageView pic_1;//封面
    public ImageView user_icon;
    public ImageView iv_start;//开始按钮
    public RelativeLayout ll_picbg;//封面区域
    /**
     * The holder sets no visibility itself; the binding code decides whether ll_picbg or this
     * container is shown.
     */
    public RelativeLayout videoContainer;//播放器布局容器
    public LinearLayout llyt_toutiao_vedio;//每一项父窗体

    /**
     * Each field is found by id in itemView. An id missing from the inflated layout leaves its
     * field null, and each cast needs the view to be of the declared type.
     */
    public TouTiaoVedioViewHolder(View itemView) {
        super(itemView);
        tv_coutent = (TextView) itemView.findViewById(R.id.tv_coutent);
        tv_pinglun = (TextView) itemView.findViewById(R.id.tv_pinglun);
        tv_dianzan = (TextView) itemView.findViewById(R.id.tv_dianzan);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        pic_1 = (ImageView) itemView.findViewById(R.id.pic_1);
        user_icon = (ImageView) itemView.findViewById(R.id.user_icon);
        iv_start = (ImageView) itemView.findViewById(R.id.iv_start);
        ll_picbg = (RelativeLayout) itemView.findViewById(R.id.ll_picbg);
        videoContainer = (RelativeLayout) itemView.findViewById(R.id.videoContainer);
        llyt_toutiao_vedio = (LinearLayout) itemView.findViewById(R.id.llyt_toutiao_vedio);
    }
}
