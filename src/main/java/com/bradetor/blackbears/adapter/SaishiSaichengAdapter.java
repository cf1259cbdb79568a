/*
 * Binds one combined RecyclerView list in which all zhiboList entries come first and all videoList
 * entries follow, so position p maps to zhiboList[p] below zhiboList.size() and to videoList[p -
 * zhiboList.size()] from there on. Both kinds share the live_listview_item layout and one
 * ViewHolder. Zhibo rows also show a state label, a state icon and a CountdownView started from a
 * gap that TimeUtiles computes between the current time and the entry's start time. Video rows
 * hide those parts and show a formatted zhibo_time instead. A click on a row's ll_zhibo is handed,
 * with its position, to the listener set through setMyOnClickListener.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.SaishiSaichengBean;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.TimeUtiles;

import java.util.Date;
import java.util.List;

public class SaishiSaichengAdapter extends RecyclerView.Adapter<SaishiSaichengAdapter.ViewHolder> {
    private final Context context;
    /**
     * Both lists are stored as passed, so getItemCount and binding always read their current
     * contents; neither may be null, since getItemCount calls size() on both.
     */
    private final List<SaishiSaichengBean.DataEntity.VideoEntity> videoList;
    private final List<SaishiSaichengBean.DataEntity.ZhiboEntity> zhiboList;
    /**
     * Optional; while it is null, row clicks are ignored.
     */
    public SaishiSaichengAdapter.MyOnClickListener myOnClickListener;
    private int gapCount;
    private String biaoji;
    /**
     * Overwritten on every bind with the saicheng id of the row just bound, so it holds the id of
     * the last-bound row, not of a chosen one.
     */
    private String saichengId;

    public String getBiaoji() {
        return biaoji;
    }

    public void setBiaoji(String biaoji) {
        this.biaoji = biaoji;
    }

    public SaishiSaichengAdapter(List<SaishiSaichengBean.DataEntity.VideoEntity> videoList, List<SaishiSaichengBean.DataEntity.ZhiboEntity> zhiboList, Context context) {

        this.context = context;
        this.videoList = videoList;
        this.zhiboList = zhiboList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.live_listview_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Tags the clickable layout with the adapter position it had at this bind.
        holder.ll_zhibo.setTag(position);
        // With 3 zhibo entries, positions 0 to 2 take this branch and position 3 onward takes the
        // video branch.
        if (position < zhiboList.size()) {
            // Visibility is set explicitly in both branches because a recycled holder may last
            // have shown the other row kind.
            holder.zhibo.setVisibility(View.VISIBLE);
            holder.rl_address.setVisibility(View.VISIBLE);
            ImageUtils.getPic(zhiboList.get(position).getSaishi_fang_icon(), holder.iv_pic, context);
            holder.tv_data.setText(zhiboList.get(position).getStart_time_format());
            holder.video_title.setText(zhiboList.get(position).getTitle());
            // Requires each entry's saicheng and its changguan to be non-null; the name itself may
            // be null or empty, which only hides iv1.
            holder.tv_address.setText(zhiboList.get(position).getSaicheng().getChangguan().getName());
            saichengId = zhiboList.get(position).getSaicheng_id();
            String dizhi = zhiboList.get(position).getSaicheng().getChangguan().getName();
            if (dizhi != null && !dizhi.equals("")) {
                holder.iv1.setVisibility(View.VISIBLE);
            } else {
                holder.iv1.setVisibility(View.GONE);
            }
            //直播的时候
            holder.mCvCountdownViewTest4.setVisibility(View.VISIBLE);
            // State "2" gets the first label and the zhibo_btn icon; any other state falls to the
            // else branch, where the presence of a yugao URL chooses between two further labels.
            if (zhiboList != null && zhiboList.get(position).getState().equals("2")) {
                holder.tv_state.setText("直播");
                holder.iv_tu.setBackgroundResource(R.drawable.zhibo_btn);
                String currenttime = TimeUtiles.getCurrenttime();
                String start_time_format = zhiboList.get(position).getStart_time_format();
                // The start time and the current time are parsed with the same yyyy-MM-dd HH:mm
                // pattern before their gap is taken.
                Date startdate = TimeUtiles.stringToDate(start_time_format, "yyyy-MM-dd HH:mm");
                Date currentdate = TimeUtiles.stringToDate(currenttime, "yyyy-MM-dd HH:mm");
                Long count2 = TimeUtiles.getGapCount2(currentdate, startdate);
                // Restarts the countdown on every bind with the value from getGapCount2, which
                // CountdownView.start reads as milliseconds, replacing whatever a recycled holder
                // was counting.
                holder.mCvCountdownViewTest4.start(count2);
            } else {
                //未开始状态和预告状态
                holder.mCvCountdownViewTest4.customTimeShow(true, true, true, true, false);
                // A non-empty yugao URL selects the first of the two remaining labels; a null or
                // empty one selects the second.
                String yugao = zhiboList.get(position).getYugao_url();
                if (yugao != null && !TextUtils.isEmpty(yugao)) {
                    //开播之前
                    holder.tv_state.setText("预告");
                    //计算时间时分秒
                    String currenttime = TimeUtiles.getCurrenttime();
                    String start_time_format = zhiboList.get(position).getStart_time_format();
                    Date startdate = TimeUtiles.stringToDate(start_time_format, "yyyy-MM-dd HH:mm");
                    Date currentdate = TimeUtiles.stringToDate(currenttime, "yyyy-MM-dd HH:mm");
                    List<String> gapCount1 = TimeUtiles.getGapCount1(currentdate, startdate);
                    TimeUtiles.getGapCount(currentdate, startdate);
                    // gapCount1 must hold at least three entries that parse as integers, otherwise
                    // this bind throws IndexOutOfBoundsException or NumberFormatException.
                    int i2 = Integer.parseInt(gapCount1.get(0));
                    int i1 = Integer.parseInt(gapCount1.get(1));
                    int i3 = Integer.parseInt(gapCount1.get(2));
                    Long count2 = TimeUtiles.getGapCount2(currentdate, startdate);
                    holder.mCvCountdownViewTest4.start(count2);
                } else {
                    //未开始状态
                    holder.tv_state.setText("未开始");
                    //计算时间时分秒
                    String currenttime = TimeUtiles.getCurrenttime();
                    String start_time_format = zhiboList.get(position).getStart_time_format();
                    Date startdate = TimeUtiles.stringToDate(start_time_format, "yyyy-MM-dd HH:mm");
                    Date currentdate = TimeUtiles.stringToDate(currenttime, "yyyy-MM-dd HH:mm");


                    List<String> gapCount1 = TimeUtiles.getGapCount1(currentdate, startdate);
                    Long count2 = TimeUtiles.getGapCount2(currentdate, startdate);
                    TimeUtiles.getGapCount(currentdate, startdate);

                    // The same rule holds here: at least three entries in gapCount1, each
                    // parseable as an integer.
                    int i2 = Integer.parseInt(gapCount1.get(0));
                    int i1 = Integer.parseInt(gapCount1.get(1));
                    int i3 = Integer.parseInt(gapCount1.get(2));
                    Long aLong = TimeUtiles.dateToMillis(start_time_format);
                    holder.mCvCountdownViewTest4.start(count2);
                }
                // Both non-"2" labels share the time_btn icon, which is set after the inner
                // branch.
                holder.iv_tu.setBackgroundResource(R.drawable.time_btn);
            }


        } else {
            holder.zhibo.setVisibility(View.GONE);
            holder.rl_address.setVisibility(View.GONE);
            // Hiding the countdown keeps a recycled zhibo holder from showing its old timer on a
            // video row.
            holder.mCvCountdownViewTest4.setVisibility(View.GONE);
            // videos follow the live entries
            int videoPosition = position - zhiboList.size();
            ImageUtils.getPic(videoList.get(videoPosition).getSaishi_fang_icon(), holder.iv_pic, context);
            // Video rows format zhibo_time through TimeUtiles.getTimes instead of showing a
            // preformatted start string.
            holder.tv_data.setText(TimeUtiles.getTimes(videoList.get(videoPosition).getZhibo_time()));
            holder.video_title.setText(videoList.get(videoPosition).getTitle());
            holder.tv_address.setText(videoList.get(videoPosition).getSaicheng().getChangguan().getName());
            saichengId = videoList.get(videoPosition).getSaicheng_id();
            String dizhi = videoList.get(videoPosition).getSaicheng().getChangguan().getName();
            if (dizhi != null && !dizhi.equals("")) {
                holder.iv1.setVisibility(View.VISIBLE);
            } else {
                holder.iv1.setVisibility(View.GONE);
            }
        }
        // A fresh listener is attached on every bind and captures this bind's position, so the
        // callback reports the position the row had when it was last bound.
        holder.ll_zhibo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (myOnClickListener != null) {
                    myOnClickListener.onClickListener(holder.ll_zhibo, position);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // The total is the sum of the two list sizes; the split in onBindViewHolder relies on
        // zhibo entries coming first.
        return videoList.size() + zhiboList.size();
    }

    public void setMyOnClickListener(SaishiSaichengAdapter.MyOnClickListener onClickListener) {
        this.myOnClickListener = onClickListener;
    }

    /**
     * Callback for row clicks; it receives the ll_zhibo view and the adapter position.
     */
    public interface MyOnClickListener {
        void onClickListener(View veiw, int position);
    }

    /**
     * Looks up the children once per inflated row, so each bind reuses the references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_pic;
        public TextView tv_data;
        public TextView video_title;
        public TextView tv_address;
        public TextView tv_state;
        public ImageView iv_tu;
        public RelativeLayout ll_zhibo;
        public LinearLayout zhibo;
        public RelativeLayout rl_address;
        public ImageView iv1;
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
            zhibo = (LinearLayout) view.findViewById(R.id.zhibo);
            ll_zhibo = (RelativeLayout) view.findViewById(R.id.ll_zhibo);
            rl_address = (RelativeLayout) view.findViewById(R.id.rl_address);
            mCvCountdownViewTest4 = (CountdownView) view.findViewById(R.id.cv_countdownViewTest4);
        }

    }
}
