/*
 * Binds two kinds of rows for a recommendation feed, head-to-head match rows and live-broadcast
 * rows, both taken once from the MainPageTuiJianBean passed to the constructor. The count hooks
 * report each list's size. The bind hooks index those lists by position, load images through
 * ImageUtils, and map state strings to status texts or icons. A row click calls the inherited
 * detalisCallBack with the position and type 1 for a match row or type 0 for a live row.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.MainPageTuiJianBean;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.ScreenUtils;
import com.lecloud.xutils.util.LogUtils;

import java.util.List;

public class ImpTouTiaoTuiJianAdapter extends TouTiaoTuijianAdapter  {

    private Context m_Context;
    private int screenWidth;

    /**
     * Both lists are captured in the constructor and never reassigned; a null bean leaves them
     * null and both counts at 0.
     */
    private List<MainPageTuiJianBean.DataBean.ZhiboBean> zhiboBeanList;
    private List<MainPageTuiJianBean.DataBean.DuizhenBean> duizhenBeanList;
    private MainPageTuiJianBean mainPageTuiJianBean; //用来接收tuiJianBean
    public ImpTouTiaoTuiJianAdapter(MainPageTuiJianBean tuiJianBean,Context context){
        // Everything runs inside one try, so if getData() throws, m_Context and screenWidth stay
        // unset because they are assigned after the lists.
        try{

        mainPageTuiJianBean=tuiJianBean;
        if(mainPageTuiJianBean!=null) {
            zhiboBeanList = mainPageTuiJianBean.getData().getZhibo();
            duizhenBeanList = mainPageTuiJianBean.getData().getDuizhen();
        }
        m_Context=context;
        screenWidth = ScreenUtils.getScreenWidth(m_Context);}catch(Exception e){e.printStackTrace();}
    }

    /**
     * --------------------对阵：
     */

    @Override
    public TouTiaoTuijianDuiZhenViewHolder onCreateDuiZhenViewHolder(ViewGroup parent, int position) {
        LayoutInflater inflate = LayoutInflater.from(parent.getContext());
       View view1 = inflate.inflate(R.layout.item_toutiao_duizhen, null);
        TouTiaoTuijianDuiZhenViewHolder duiZhenViewHolder = new TouTiaoTuijianDuiZhenViewHolder(view1, m_Context);
        return duiZhenViewHolder;
    }

    @Override
    public int getDuiZhenViewCount() {  int count = 0;
        // A null list throws inside the try, and the count stays 0.
        try{  count=duizhenBeanList.size();}catch (Exception e) {}
        return count;
    }

    @Override
    public void onBindDuiZhenViewHolder(TouTiaoTuijianDuiZhenViewHolder holder, final int position) {
        if(duizhenBeanList!=null&&duizhenBeanList.size()>0) {
            MainPageTuiJianBean.DataBean.DuizhenBean mbean = duizhenBeanList.get(position);
            String a_Flag_photo = mbean.getRed_player_guoqi_img();
            String b_Flag_photo = mbean.getBlue_player_guoqi_img();
            String a_photo = mbean.getRed_player_photo();
            String b_photo = mbean.getBlue_player_photo();
            String count = mbean.getVs_order();
            String peopleNum = "" + mbean.getBet_renshu();
            // Each flag's visibility follows that player's photo URL, while the image loaded is
            // the flag URL; for example, an empty red photo hides the left flag even when a flag
            // URL exists.
            if (a_photo == null || TextUtils.isEmpty(a_photo)) {
             holder.country_left.setVisibility(View.GONE);
            } else {
                holder.country_left.setVisibility(View.VISIBLE);
                ImageUtils.getPic(a_Flag_photo, holder.country_left, m_Context);
            }
            if (b_photo == null || TextUtils.isEmpty(b_photo)) {
               holder. country_right.setVisibility(View.GONE);
            } else {
                holder.country_right.setVisibility(View.VISIBLE);
                ImageUtils.getPic(b_Flag_photo, holder.country_right, m_Context);
            }

            ImageUtils.getCirclePic(a_photo, holder.player_icon_left,m_Context);
            ImageUtils.getCirclePic(b_photo, holder.player_icon_right,m_Context);
            holder.tv_toutiao_duizhen_title.setText("" + mbean.getTitle());
            // Shows vs_order as the match number; for example, "5" becomes "-第5场-".
            holder.changci.setText("-第" + count + "场-");
            holder.guessing_num.setText(peopleNum + "人竞猜");
            holder.playerA_name.setText(mbean.getRed_player_name());
            holder.playerB_name.setText(mbean.getBlue_player_name());

            Log.d("666", mbean.getState());
            // States 3, 2, 1 and 0 each set their own status text; any other value leaves the text
            // from this holder's previous bind.
            if (mbean.getState().equals("3")) {
                holder.guessing.setText("竞猜结束");
            } else if (mbean.getState().equals("2")) {
                holder.guessing.setText( "正在比赛");
            } else if (mbean.getState().equals("1")) {
                holder.guessing.setText( "正在竞猜");
            } else if (mbean.getState().equals("0")) {
               holder. guessing.setText( "已退赛");
            }
            String buleIds = mbean.getBlue_player_id();
            mbean.getRed_player_id();
            // Only when the state is 3: vs_res holds the winner's id. For example, vs_res "12"
            // with blue id "12" shows the right marker, and any other positive id shows the left
            // one. A null value or one of 0 or less hides both markers, and a non-numeric value
            // makes Integer.valueOf throw.
            if (mbean.getState().equals("3")) {
                String result = mbean.getVs_res();
                if (result != null && Integer.valueOf(result) > 0) {
                    if (result.equals(buleIds)) {
                        holder.iv_sheng_right.setVisibility(View.VISIBLE);
                        holder. iv_sheng_left.setVisibility(View.GONE);
                    } else {
                        holder. iv_sheng_left.setVisibility(View.VISIBLE);
                        holder.iv_sheng_right.setVisibility(View.GONE);
                    }
                } else {
                    holder. iv_sheng_right.setVisibility(View.GONE);
                    holder. iv_sheng_left.setVisibility(View.GONE);
                }
            } else {
                holder. iv_sheng_right.setVisibility(View.GONE);
                holder. iv_sheng_left.setVisibility(View.GONE);
            }
            // The label badge is shown only for a non-empty label.
            if (mbean.getLabel() != null&& !mbean.getLabel().isEmpty()) {
                holder.lableView.setVisibility(View.VISIBLE);
                holder.lableView.setText(mbean.getLabel());
            } else {
                holder.lableView.setVisibility(View.GONE);
            }
            holder.llyt_toutiao_duizhen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type code 1 marks match rows.
                    ImpTouTiaoTuiJianAdapter.this.detalisCallBack.getDetalisData(1,position);
                }
            });
        }
    }

    /**
     * -----------------直播：
     */
    @Override
    public TouTiaoTuijianZhiBoViewHolder onCreateZhiBoViewHolder(ViewGroup parent, int position) {
        LayoutInflater inflate = LayoutInflater.from(parent.getContext());
        View view1 = inflate.inflate(R.layout.item_toutiao_zhibo, null);
        TouTiaoTuijianZhiBoViewHolder zhiBoViewHolder = new TouTiaoTuijianZhiBoViewHolder(view1, m_Context);
        return zhiBoViewHolder;

    }

    @Override
    public int getZhiBoViewCount() {     int count = 0;
        // A null list throws inside the try, and the count stays 0.
        try{count=zhiboBeanList.size();}catch(Exception e){}
        return count;
    }

    @Override
    public void onBindZhiBoViewHolder(TouTiaoTuijianZhiBoViewHolder holder, final int position) {

        // Indexed without a null or empty check; rows exist only when getZhiBoViewCount found a
        // list.
        MainPageTuiJianBean.DataBean.ZhiboBean zhiboBean = zhiboBeanList.get(position);
        LogUtils.d(zhiboBean.getImage());
        ImageUtils.getPic(zhiboBean.getImage(), holder.iv_zhibo_thumbnail, m_Context);
       holder.tv_zhibo_title.setText(""+zhiboBean.getTitle());
        holder.tv_zhibo_address.setText("" + zhiboBean.getSaicheng().getCity());
        String time = zhiboBean.getStart_time_format();
        // Drops the first five characters of the formatted start time, so a 16-character value
        // keeps its last 11; a value shorter than five characters throws.
        holder.tv_zhibo_time.setText("" + time.substring(5, time.length()));
        // Icon priority: state 2 gives live_btn and state 3 gives huikan. Otherwise a non-empty
        // yugao_url gives yugao_btn, and anything else gives wekaishi_btn.
        if (zhiboBean.getState() != null && zhiboBean.getState().equals("2")) {
            holder.iv_zhibo_state.setBackgroundResource(R.drawable.live_btn);
        } else if (zhiboBean.getState() != null && zhiboBean.getState().equals("3")) {
           holder. iv_zhibo_state.setBackgroundResource(R.drawable.huikan);
        } else if(zhiboBean.getYugao_url()!=null&&!TextUtils.isEmpty(zhiboBean.getYugao_url())){

        holder.iv_zhibo_state.setBackgroundResource(R.drawable.yugao_btn);
    }
        else   {
            holder.iv_zhibo_state.setBackgroundResource(R.drawable.wekaishi_btn);

        }

    holder.llyt_toutiao_zhibo.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Type code 0 marks live rows.
            ImpTouTiaoTuiJianAdapter.this.detalisCallBack.getDetalisData(0,position);

        }
    });

    }
}
