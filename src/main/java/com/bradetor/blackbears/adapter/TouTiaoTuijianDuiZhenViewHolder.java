/*
 * Caches the views of one recommended-bout card in the home feed's horizontal list. The
 * constructor also fixes the card's size once, so that two cards fit across the screen.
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
import com.flyco.labelview.LabelView;

/**
 * 推荐对阵Holder. Sized like the live items it sits beside in the horizontal list: half the screen
 * width minus 10dp, and 160dp tall.
 */
public class TouTiaoTuijianDuiZhenViewHolder extends RecyclerView.ViewHolder {

    public TextView tv_toutiao_duizhen_title;
    public TextView changci;//场次
    public TextView guessing;//竞猜状态
    public TextView guessing_num;//竞猜人数
    public TextView playerA_name, playerB_name;
    public ImageView player_icon_left, player_icon_right;
    public ImageView country_left, country_right;//国旗
    public ImageView iv_sheng_left, iv_sheng_right;//胜者标示
    public LabelView lableView;
    public LinearLayout llyt_toutiao_duizhen;//每一项父窗体

    /**
     * ct supplies the screen width and the dp-to-pixel conversions. Every view is looked up before
     * the size is set, because the sizing step needs llyt_toutiao_duizhen.
     */
    public TouTiaoTuijianDuiZhenViewHolder(View itemView, Context ct) {
        super(itemView);
        tv_toutiao_duizhen_title = (TextView) itemView.findViewById(R.id.tv_toutiao_duizhen_title);
        changci = (TextView) itemView.findViewById(R.id.changci);
        guessing = (TextView) itemView.findViewById(R.id.guessing);
        guessing_num = (TextView) itemView.findViewById(R.id.tv_guessing_num);
        playerA_name = (TextView) itemView.findViewById(R.id.tv_playerA_name);
        playerB_name = (TextView) itemView.findViewById(R.id.tv_playerB_name);
        player_icon_left = (ImageView) itemView.findViewById(R.id.iv_player_icon_left);
        player_icon_right = (ImageView) itemView.findViewById(R.id.iv_player_icon_right);
        country_left = (ImageView) itemView.findViewById(R.id.iv_country_left);
        country_right = (ImageView) itemView.findViewById(R.id.iv_country_right);
        iv_sheng_left = (ImageView) itemView.findViewById(R.id.iv_sheng_left);
        iv_sheng_right = (ImageView) itemView.findViewById(R.id.iv_sheng_right);
        lableView = (LabelView) itemView.findViewById(R.id.lableView);
        // The cast of this view's layout params below needs its parent in the item layout to be a
        // LinearLayout; with any other parent it throws ClassCastException.
        llyt_toutiao_duizhen = (LinearLayout) itemView.findViewById(R.id.llyt_toutiao_duizhen);

        //每项宽度为半屏宽减去10dp
        LinearLayout.LayoutParams loparames = (LinearLayout.LayoutParams) llyt_toutiao_duizhen.getLayoutParams();
        // Half the screen width in pixels, truncated to int by the cast; for example, a
        // 1080px-wide screen gives 540.
        int screenWidth = (int) PreciseCompute.div(ScreenUtils.getScreenWidth(ct), 2.0);
        // Subtracting 10dp in pixels leaves a gap between neighbouring cards; on that 1080px
        // screen the card is 540px less the device's pixel value of 10dp.
        loparames.width = screenWidth - DensityUtil.dip2px(ct, 10.0F);
        loparames.height = DensityUtil.dip2px(ct, 160.0F);
        // Changes to the params object take effect in layout only once it is set back on the view,
        // which also requests a new layout pass.
        llyt_toutiao_duizhen.setLayoutParams(loparames);
    }
}
