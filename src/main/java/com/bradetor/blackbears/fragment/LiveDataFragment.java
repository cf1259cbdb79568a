/*
 * Shows a table of per-bout statistics for a match schedule hosted by either LiveDetailActivity or
 * HuiguDetailActivity. Each time the view is created, and each time the fragment is shown again,
 * initdata builds a fresh adapter. It then either POSTs currentSaichengId to an endpoint chosen by
 * the host type or reuses the LiveDetailBean the host already holds. Every path that obtains data
 * stores its shuju list in shujuList, which DataAdapter reads directly, and toggles iv_nodata by
 * whether that list has rows. onResume and onPause bracket the page for Baidu mobstat statistics.
 */
package com.bradetor.blackbears.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.bradetor.blackbears.HotPlayerDetailActivity;
import com.bradetor.blackbears.HuiguDetailActivity;
import com.bradetor.blackbears.LiveDetailActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.LiveDetailBean;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.UIUtils;
import com.bradetor.common.utils.StringUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 实况或者回顾 --赛况统计
 */

public class LiveDataFragment extends Fragment {
    /**
     * Holds the last parsed response or the host's bean; only its shuju list is read here.
     */
    private LiveDetailBean liveBean;
    /**
     * Captured in onAttach and used for the host-type check, row inflation, image loading, intents
     * and stats, so it is null before attach.
     */
    private Activity activity;
    /**
     * When non-empty, initdata fetches from the network instead of reading the host's bean.
     */
    private String currentSaichengId;
    /**
     * Reassigned on every getView call, so it always refers to the holder of the row bound most
     * recently.
     */
    private ViewHolder vh;

    /**
     * Assigned by ButterKnife.bind in onCreateView, which must run before initdata touches it.
     */
    @Bind(R.id.lv_data)
    ListView lvData;
    /**
     * Replaced with a new instance on every initdata.
     */
    private DataAdapter mDataAdapter;
    /**
     * Backing data for DataAdapter; null counts as zero rows.
     */
    private List<LiveDetailBean.DataBean.ShujuBean> shujuList;
    /**
     * Empty-state view, set VISIBLE when a load yields no rows or fails to parse, and GONE when
     * rows arrive.
     */
    @Bind(R.id.iv_nodata)
    LinearLayout iv_nodata;
    public onItemClickListener onItemClickListener;

    /**
     * Only stores the id; it takes effect at the next initdata, on view creation or when the
     * fragment is unhidden.
     */
    public void setCurrentSaichengId(String currentSaichengId) {
        this.currentSaichengId = currentSaichengId;

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View mdata = inflater.inflate(R.layout.live_data_layout, container, false);
        // Binding must come before initdata, which dereferences lvData and iv_nodata.
        ButterKnife.bind(this, mdata);
        initdata();
        return mdata;
    }

    /**
     * Reloads whenever the fragment is shown again, so each time it reappears the data is
     * refetched or re-read from the host.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initdata();
        }
    }

    /**
     * Fragment刚显示的时候刷新一次
     */
    private void initdata() {
        // Setting a new adapter resets the list even when shujuList is later replaced
        // asynchronously.
        mDataAdapter = new DataAdapter();
        lvData.setAdapter(mDataAdapter);
        // Drops the list left from the previous load so stale bouts are not shown while a new
        // request is pending. If the host is neither activity type, the table stays empty and
        // iv_nodata keeps its last visibility.
        if (shujuList != null) {
            shujuList = null;
            mDataAdapter.notifyDataSetChanged();
        }
        // Host type picks both the endpoint and the activity that supplies the preloaded bean;
        // with an id set, the network wins.
        if (activity instanceof LiveDetailActivity) {
            if (!StringUtils.isEmpty(currentSaichengId)) {
                // shujuList stays null until the response arrives, so the list is empty during the
                // request.
                getZhiBoDataList();
            } else {
                liveBean = ((LiveDetailActivity) activity).getLiveBean();
                // Adopts the host's list directly. The next reload only drops this reference and
                // leaves the host's list intact.
                shujuList = liveBean.getData().getShuju();
                // A null list and an empty list both count as no data.
                if (shujuList != null && shujuList.size() > 0) {
                    iv_nodata.setVisibility(View.GONE);
                    mDataAdapter.notifyDataSetChanged();
                } else {
                    iv_nodata.setVisibility(View.VISIBLE);
                }
            }

        } else if (activity instanceof HuiguDetailActivity) {

            // Mirrors the live branch, but uses HuiguDetailActivity's bean or the replay endpoint.
            if (!StringUtils.isEmpty(currentSaichengId)) {
                getHuiGuDataList();
            } else {
                liveBean = ((HuiguDetailActivity) activity).getLiveBean();
                shujuList = liveBean.getData().getShuju();
                if (shujuList != null && shujuList.size() > 0) {
                    iv_nodata.setVisibility(View.GONE);
                    mDataAdapter.notifyDataSetChanged();
                } else {
                    iv_nodata.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 获取实况赛程id对应的赛况统计
     */
    private void getZhiBoDataList() {
        // Sends currentSaichengId as the form parameter saichengId.
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.ZhiboInfoUrl)
                .addParams("saichengId", currentSaichengId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only shows a toast: shujuList stays as initdata left it (null) and
                        // iv_nodata keeps its previous visibility.
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Any parse or field-access failure is logged and shows iv_nodata.
                        try {
                            // A fresh Gson parses the whole response into LiveDetailBean and
                            // replaces any earlier liveBean.
                            liveBean = new Gson().fromJson(response, LiveDetailBean.class);
                            shujuList = liveBean.getData().getShuju();
                            if (shujuList != null && shujuList.size() > 0) {
                                iv_nodata.setVisibility(View.GONE);
                                mDataAdapter.notifyDataSetChanged();
                            } else {

                                iv_nodata.setVisibility(View.VISIBLE);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            iv_nodata.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            iv_nodata.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 获取赛程id对应的回顾数据
     */
    private void getHuiGuDataList() {
        // Same contract as getZhiBoDataList against the replay endpoint, with a single catch for
        // all failures.
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.HUIGUXiangQing)
                .addParams("saichengId", currentSaichengId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            liveBean = new Gson().fromJson(response, LiveDetailBean.class);
                            shujuList = liveBean.getData().getShuju();
                            if (shujuList != null && shujuList.size() > 0) {
                                iv_nodata.setVisibility(View.GONE);
                                mDataAdapter.notifyDataSetChanged();
                            } else {
                                iv_nodata.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            iv_nodata.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    /**
     * Reads the outer shujuList on each call, so assigning a new list and calling
     * notifyDataSetChanged is enough to redraw.
     */
    public class DataAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list yields 0, so the adapter is safe to attach before any data exists.
            return shujuList == null ? 0 : shujuList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself as a boxed Integer, not the row bean.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A new row is inflated and its child views are cached in a holder via setTag;
            // recycled rows reuse that holder.
            if (view == null) {
                vh = new ViewHolder();
                view = activity.getLayoutInflater().inflate(R.layout.live_data_item, null);
                vh.ll_title = (LinearLayout) view.findViewById(R.id.ll_title);
                vh.guoqi1 = (ImageView) view.findViewById(R.id.guoqi1);
                vh.guoqi2 = (ImageView) view.findViewById(R.id.guoqi2);
                vh.name1 = (TextView) view.findViewById(R.id.name1);
                vh.name2 = (TextView) view.findViewById(R.id.name2);
                vh.tv_win1 = (TextView) view.findViewById(R.id.tv_win1);
                vh.tv_win2 = (TextView) view.findViewById(R.id.tv_win2);
                vh.tv_lose1 = (TextView) view.findViewById(R.id.tv_lose1);
                vh.tv_lose2 = (TextView) view.findViewById(R.id.tv_lose2);
                vh.tv_kolv1 = (TextView) view.findViewById(R.id.tv_kolv1);
                vh.tv_kolv2 = (TextView) view.findViewById(R.id.tv_kolv2);
                vh.tv_winlv1 = (TextView) view.findViewById(R.id.tv_winlv1);
                vh.tv_winlv2 = (TextView) view.findViewById(R.id.tv_winlv2);
                vh.tv_ko1 = (TextView) view.findViewById(R.id.tv_ko1);
                vh.tv_ko2 = (TextView) view.findViewById(R.id.tv_ko2);
                vh.tv_changci = (TextView) view.findViewById(R.id.tv_changci);
                vh.ll_player1 = (LinearLayout) view.findViewById(R.id.ll_player1);
                vh.ll_player2 = (LinearLayout) view.findViewById(R.id.ll_player2);
                view.setTag(vh);
            } else {
                vh = (ViewHolder) view.getTag();
            }
            // Visibility is set in both branches because a recycled view could carry a visible
            // header into a later row.
            if (position == 0) {
                vh.ll_title.setVisibility(View.VISIBLE);
            } else {
                vh.ll_title.setVisibility(View.GONE);
            }
            // Each row pairs the red and blue player info from the same ShujuBean at this
            // position.
            LiveDetailBean.DataBean.ShujuBean.RedPlayerInfoBean red_Info = shujuList.get(position).getRed_player_info();
            LiveDetailBean.DataBean.ShujuBean.BluePlayerInfoBean blue_Info = shujuList.get(position).getBlue_player_info();
            vh.name1.setText(red_Info.getName());
            vh.name2.setText(blue_Info.getName());
            ImageUtils.getPic(red_Info.getGuoqi_image(), vh.guoqi1, activity);
            ImageUtils.getPic(blue_Info.getGuoqi_image(), vh.guoqi2, activity);
            vh.tv_win1.setText(red_Info.getWin_times());
            vh.tv_win2.setText(blue_Info.getWin_times());
            vh.tv_lose1.setText(red_Info.getLose_times());
            vh.tv_lose2.setText(blue_Info.getLose_times());
            vh.tv_ko1.setText(red_Info.getKo_times());
            vh.tv_ko2.setText(blue_Info.getKo_times());
            // Concatenating with an empty string converts the value to a String so the
            // CharSequence overload of setText is used.
            vh.tv_kolv1.setText(red_Info.getKo_lv() + "");
            vh.tv_kolv2.setText(blue_Info.getKo_lv() + "");
            vh.tv_winlv1.setText(red_Info.getWin_lv() + "");
            vh.tv_winlv2.setText(blue_Info.getWin_lv() + "");
            // The bout label is three lines with the 1-based index in the middle: position 2 puts
            // 3 on the second line.
            vh.tv_changci.setText("第\n" + (position + 1) + "\n场");
            // Listeners are reattached on every bind and capture this call's final position, so a
            // recycled view opens the player for its current row.
            vh.ll_player1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The player id and name are re-read from shujuList at click time and passed
                    // as the "id" and "name" extras.
                    Intent intent = new Intent(activity, HotPlayerDetailActivity.class);
                    intent.putExtra("id",
                            shujuList.get(position).getRed_player_info().getRed_player_id());
                    intent.putExtra("name",
                            shujuList.get(position).getRed_player_info().getName());
                    startActivity(intent);
                }
            });
            // Same as the red side, but takes the blue player's id and name.
            vh.ll_player2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, HotPlayerDetailActivity.class);
                    intent.putExtra("id",
                            shujuList.get(position).getBlue_player_info().getBlue_player_id());
                    intent.putExtra("name",
                            shujuList.get(position).getBlue_player_info().getName());
                    startActivity(intent);
                }
            });

            return view;
        }
    }

    /**
     * getView fills the flag, name, win/lose/ko statistic, tv_changci, ll_title and ll_player
     * fields; the holder is cached on each row view through setTag.
     */
    private static class ViewHolder {
        public ImageView country_left;
        public ImageView country_right;
        public TextView name_left;
        public TextView name_right;
        public TextView tv_changci;
        public TextView changci;

        public TextView name1;
        public TextView name2;
        public TextView tv_win1;
        public TextView tv_win2;
        public TextView tv_lose1;
        public TextView tv_lose2;
        public TextView tv_kolv1;
        public TextView tv_kolv2;
        public TextView tv_ko1;
        public TextView tv_ko2;
        public TextView tv_winlv1;
        public TextView tv_winlv2;
        public ImageView guoqi1;
        public ImageView guoqi2;
        public LinearLayout ll_title, ll_player1, ll_player2;


        public ImageView ivShengLeft;
        public ImageView ivShengRight;
        public ImageView player_icon_left;
        public ImageView player_icon_right;
        public TextView playerA_name;
        public TextView playerB_name;
        public TextView tv_guessing_num;
        public ImageView iv_vs;

        public RelativeLayout rl_layout_right;
        public RelativeLayout rl_layout_left;
        public ImageView user_icon1;
        public ImageView user_icon2;
        public TextView content_left;
        public TextView content_right;
        public TextView guessing;
    }

    /**
     * Callback type stored through setOnItemClickListener.
     */
    public interface onItemClickListener {
        void myOnItemClickListener(View view, int position);
    }

    public void setOnItemClickListener(final onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Starts the page under PageMtjConstants.LiveData; onPause ends it under the same constant so
     * the two calls pair up.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(activity, PageMtjConstants.LiveData);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(activity, PageMtjConstants.LiveData);
    }
}
