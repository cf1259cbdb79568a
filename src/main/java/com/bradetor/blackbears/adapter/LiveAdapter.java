/*
 * Adapts a list of match videos to rows, showing each one as either live/upcoming or as a replay
 * depending on the biaoji mode string. onBindViewHolder fills each ViewHolder from a
 * LiveListBean.DataEntity: icon, start time, title and venue. In "zhibo" mode it then derives a
 * state label, icon background and CountdownView time from the start time or the server state. Row
 * taps go to MyOnClickListener with the bound position. When a countdown ends in "zhibo" mode,
 * RefreshDataListener is asked to reload with state 1.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.LiveListBean;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.TimeUtiles;

import java.util.Date;
import java.util.List;

/**
 * Description:直播详情ListView的适配器
 */
public class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.ViewHolder> {
    /**
     * Mode switch read on every bind: exactly "zhibo" selects the live/upcoming layout, while any
     * other value, null included, selects the replay layout.
     */
    private String biaoji;


    /**
     * The listener is called only from the countdown end callback and only in "zhibo" mode.
     */
    public void setRefreshDataListener(RefreshDataListener refListener) {
        this.refreshDataListener = refListener;
    }

    private RefreshDataListener refreshDataListener;

    public String getBiaoji() {
        return biaoji;
    }

    /**
     * Changing the mode affects only rows bound afterwards; no notify call is made here.
     */
    public void setBiaoji(String biaoji) {
        this.biaoji = biaoji;
    }


//得到标记来区分回看，直播

    public interface RefreshDataListener {
        /**
         * state is the value passed back when a countdown reaches its end; this adapter passes 1.
         */
        void refreshListData(int state);
    }

    private final Context context;

    /**
     * Kept by reference, so changes the caller makes to this list appear once the adapter is
     * notified.
     */
    private final List<LiveListBean.DataEntity> dataList;


    /**
     * Overwritten on every bind, so it holds the saicheng id of the row bound most recently, not
     * of any particular visible row.
     */
    private String saichengId;

    public LiveAdapter(List<LiveListBean.DataEntity> dataList, Context context, String biaoji) {
        this.context = context;
        this.dataList = dataList;
        this.biaoji = biaoji;
    }

    @Override
    public LiveAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout params from the XML are not applied.
        View view = View.inflate(context, R.layout.live_listview_item, null);
        return new ViewHolder(view);
    }


    //里面有onClick动作
    @Override
    public void onBindViewHolder(final LiveAdapter.ViewHolder holder, final int position) {
        // The row's position is stored as the view tag, so code that holds only the view can
        // recover the row.
        holder.ll_zhibo.setTag(position);
        ImageUtils.getPic(dataList.get(position).getSaiShi_fang_icon(), holder.iv_pic, context);
        holder.tv_data.setText(dataList.get(position).getStart_time_format());
        holder.video_title.setText(dataList.get(position).getTitle());
        Log.d("9000000009", "" + dataList.get(position).getSaicheng().getTitle());
        holder.tv_address.setText(dataList.get(position).getSaicheng().getChangguan().getName());
        saichengId = dataList.get(position).getSaicheng_id();


        //判断地址
        String dizhi = dataList.get(position).getSaicheng().getChangguan().getName();
        // iv1 is shown only when the venue name is non-null and non-empty. Both branches are set
        // because recycled holders keep the visibility of their previous row.
        if (dizhi != null && !dizhi.equals("")) {
            holder.iv1.setVisibility(View.VISIBLE);
        } else {
            holder.iv1.setVisibility(View.GONE);
        }
        Log.d("77777", "    =" + saichengId);
        //判断哪些显示
        if (biaoji != null && biaoji.equals("zhibo")) {
            // The current time and the start time are both parsed with the same "yyyy-MM-dd HH:mm"
            // pattern, so the two dates compared below share minute precision.
            String currenttime = TimeUtiles.getCurrenttime();
            Date startdate = TimeUtiles.stringToDate(dataList.get(position).getStart_time_format(), "yyyy-MM-dd HH:mm");
            Date currentdate = TimeUtiles.stringToDate(currenttime, "yyyy-MM-dd HH:mm");
            Long count2 = TimeUtiles.getGapCount2(currentdate, startdate);
            // Made visible again because a recycled holder may come from a replay row, where the
            // countdown was set to GONE.
            holder.mCvCountdownViewTest4.setVisibility(View.VISIBLE);
            //快赛事和 videotype
            //1快赛事也有直播和预告
            //2 赛事视频也有直播和预告
            if (dataList != null && "2".equals(dataList.get(position).getVideo_type())) {
                // For video type "2" the label comes only from the time gap: zero or less counts
                // as live. Any positive gap gives "预告" (preview) when a yugao URL exists,
                // otherwise "未开始" (not started).
                if (count2 <= 0) {
                    holder.tv_state.setText("直播");
                    holder.iv_tu.setBackgroundResource(R.drawable.zhibo_btn);

                    holder.mCvCountdownViewTest4.start(count2);

                } else {
                    holder.mCvCountdownViewTest4.customTimeShow(true, true, true, true, false);
                    String yugao = dataList.get(position).getYugao_url();
                    if (yugao != null && !TextUtils.isEmpty(yugao)) {
                        holder.tv_state.setText("预告");


                        holder.mCvCountdownViewTest4.start(count2);
                    } else {
                        holder.tv_state.setText("未开始");

                        holder.mCvCountdownViewTest4.start(count2);
                    }
                    holder.iv_tu.setBackgroundResource(R.drawable.time_btn);
                }

            } else {
                // For video type "1" the live label comes from the server state "2" rather than
                // the time gap; the countdown still runs with the same count2. For any other video
                // type the state text and icon are not set in this branch.
                if (dataList != null && "1".equals(dataList.get(position).getVideo_type())) {
                    if (dataList != null) {
                        if (dataList.get(position).getState().equals("2")) {
                            holder.tv_state.setText("直播");
                            holder.iv_tu.setBackgroundResource(R.drawable.zhibo_btn);

                            holder.mCvCountdownViewTest4.start(count2);

                        } else {
                            holder.mCvCountdownViewTest4.customTimeShow(true, true, true, true, false);
                            String yugao = dataList.get(position).getYugao_url();
                            if (yugao != null && !TextUtils.isEmpty(yugao)) {
                                holder.tv_state.setText("预告");


                                holder.mCvCountdownViewTest4.start(count2);
                            } else {
                                holder.tv_state.setText("未开始");

                                holder.mCvCountdownViewTest4.start(count2);
                            }
                            holder.iv_tu.setBackgroundResource(R.drawable.time_btn);
                        }
                    }
                }

            }

        } else {
            // Replay mode: fixed "回看" label and icon, with no countdown shown.
            holder.iv_tu.setBackgroundResource(R.drawable.huikan_btn);
            holder.tv_state.setText("回看");
            holder.mCvCountdownViewTest4.setVisibility(View.GONE);
        }


        // Reports the row root and the position captured at bind time; nothing happens when no
        // click listener is set.
        holder.ll_zhibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myOnClickListener != null) {
                    myOnClickListener.onClickListener(holder.ll_zhibo, position);
                }


            }
        });
        // Reset on every bind, so a recycled countdown reports only for the row it currently
        // shows.
        holder.mCvCountdownViewTest4.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                if (biaoji != null && biaoji.equals("zhibo")) {
                    refreshDataListener.refreshListData(1);
                }


            }
        });


    }


    @Override
    public int getItemCount() {

        // Row count is the data list size; the count does not depend on the mode.
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_state, video_title;
        public TextView tv_data;
        public TextView tv_address;
        public ImageView iv_pic, iv_tu, iv1;
        public RelativeLayout ll_zhibo;
        public TextView tv_time;
        public CountdownView mCvCountdownViewTest4;


        public ViewHolder(View view) {
            super(view);
            iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
            iv1 = (ImageView) view.findViewById(R.id.iv1);
            tv_data = (TextView) view.findViewById(R.id.tv_data);
            video_title = (TextView) view.findViewById(R.id.video_title);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
            tv_state = (TextView) view.findViewById(R.id.tv_state);
            iv_tu = (ImageView) view.findViewById(R.id.iv_tu);
            ll_zhibo = (RelativeLayout) view.findViewById(R.id.ll_zhibo);
            mCvCountdownViewTest4 = (CountdownView) view.findViewById(R.id.cv_countdownViewTest4);
        }
    }


    //自定义点击事件
    public MyOnClickListener myOnClickListener;


    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    /**
     * Callback set through setMyOnClickListener; it receives the row's ll_zhibo view and its
     * adapter position.
     */
    public interface MyOnClickListener {
        void onClickListener(View view, int position);
    }


}
