/*
 * Shows a horizontal list of years and, under it, a vertical list of videos for the chosen year,
 * both loaded over HTTP using ids read from the hosting activity. onCreateView binds the views and
 * calls initdata, which reads the ids, sets up the video list and sends the year request, then
 * sets up the year list, whose adapter the year response handler needs. A successful year response
 * selects the first year and starts the first video request, and tapping a year resets paging and
 * reloads. The shared fields mPosition, indexPage and isRefresh decide which year and page each
 * video request asks for, and whether its result replaces or extends videoList. Tapping a video
 * hands it to the host activity's playVideo.
 */
package com.bradetor.blackbears.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.bradetor.blackbears.HuiguDetailActivity;
import com.bradetor.blackbears.LiveDetailActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.adapter.AFinalRecyclerViewAdapter;
import com.bradetor.blackbears.adapter.LiveWangqiAdapter;
import com.bradetor.blackbears.adapter.NianFenListAdapter;
import com.bradetor.blackbears.bean.NianFenBean;
import com.bradetor.blackbears.bean.NianFenData;
import com.bradetor.blackbears.bean.ShiPinHuiGu;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.common.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LiveWangqiFragment extends Fragment implements XRecyclerView.LoadingListener {

    /**
     * Set in onAttach; used as the context for views, adapters and toasts, and cast to the host
     * type to read ids and play videos.
     */
    private Activity activity;
    @Bind(R.id.xlv_wangqi)
    XRecyclerView xlv_wangqi;
    @Bind(R.id.xlv_time)
    XRecyclerView xlv_time;
    private LiveWangqiAdapter liveWangqiAdapter;
    private NianFenListAdapter nianFenListAdapter;
    /**
     * 往期回顾的视频List
     */
    private List<ShiPinHuiGu.DataBean.VideoListBean> videoList = new ArrayList<>();
    private String saishiId;
    private String saichengId;
    /**
     * When true, the next successful video page replaces videoList instead of being appended to
     * it.
     */
    private boolean isRefresh = true;
    /**
     * One-based page number sent as "page"; the first page and every year change use 1.
     */
    private int indexPage = 1;
    /**
     * Index into nianfenList of the selected year, whose time value is sent as "year".
     */
    private int mPosition = 0;
    /**
     * 时间数据
     */
    private String[] nianfens = {"2017", "2016", "2015", "2014", "2013", "更早"};
    /**
     * 年份data
     */
    private NianFenData nianFenData;
    /**
     * 时间List
     */
    private List<NianFenBean> nianfenList = new ArrayList<>();
    /**
     * 年份
     */
    private String nianfen = "";
    @Bind(R.id.iv_nodata)
    LinearLayout iv_nodata;
    private String isGengZao = "0";

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public LiveWangqiFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mwangqi = inflater.inflate(R.layout.live_wangqi_layout, container, false);
        // Binding has to happen before initdata, which uses the bound views straight away.
        ButterKnife.bind(this, mwangqi);
        initdata();
        return mwangqi;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and the HTTP callbacks test those fields for null to
        // ignore responses that arrive after the view is gone.
        ButterKnife.unbind(this);
    }

    private void initdata() {
        // Only these two host types supply the ids; with any other host, saichengId and saishiId
        // stay null.
        if (activity instanceof LiveDetailActivity) {
            saichengId = ((LiveDetailActivity) activity).getSaichengId();
            saishiId = ((LiveDetailActivity) activity).getSaishiId();

        } else if (activity instanceof HuiguDetailActivity) {
            saichengId = ((HuiguDetailActivity) activity).getSaichengId();
            saishiId = ((HuiguDetailActivity) activity).getSaishiId();
        }

        xlv_wangqi.setLoadingListener(this);
        xlv_wangqi.setPullRefreshEnabled(false);
        xlv_wangqi.setRefreshProgressStyle(22);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        xlv_wangqi.setLoadingMoreEnabled(false);
        xlv_wangqi.setLayoutManager(linearLayoutManager);
        liveWangqiAdapter = new LiveWangqiAdapter(activity);
        xlv_wangqi.setAdapter(liveWangqiAdapter);


        // A tapped video is passed to whichever of the two host activities holds the fragment;
        // with any other host the tap does nothing.
        liveWangqiAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<ShiPinHuiGu.DataBean.VideoListBean>() {

            @Override
            public void onItemClick(View view, int position, ShiPinHuiGu.DataBean.VideoListBean model) {
                if (activity instanceof LiveDetailActivity) {
                    ((LiveDetailActivity) activity).playVideo(model);
                } else if (activity instanceof HuiguDetailActivity) {
                    ((HuiguDetailActivity) activity).playVideo(model);
                }
            }

            @Override
            public void onItemLongClick(View view, int position, ShiPinHuiGu.DataBean.VideoListBean model) {

            }
        });

        doNianfenList();
        initNianFen();

    }

    /**
     * 获取年份List
     */
    private void doNianfenList() {
        // GET request for the year list of the event in saishiId; its response drives everything
        // that follows.
        MakerApplication.okHttpUtilsGet.url(NetUrlUtils.GET_NIANFEN_LIST)
                .addParams("saishiId", saishiId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A null iv_nodata means the view was destroyed while the request was pending, so
                // nothing is touched.
                if (iv_nodata == null) {
                    return;
                }
                iv_nodata.setVisibility(View.VISIBLE);
                ToastUtils.showToast(activity, "您的网络有问题");
            }

            @Override
            public void onResponse(String response, int id) {
                if (iv_nodata == null) {
                    return;
                }
                Gson gson = new Gson();
                nianFenData = gson.fromJson(response, NianFenData.class);
                // On status "ok", the year list is rebuilt with the first year selected, and
                // videos are requested only when at least one year exists; otherwise the no-data
                // view is shown.
                if (nianFenData != null && nianFenData.getStatus() != null && nianFenData.getStatus().equals("ok")) {
                    addNianFenData(0);
                    if (nianfenList != null && nianfenList.size() > 0) {
                        iv_nodata.setVisibility(View.GONE);
                        doHuiGu();
                    } else {
                        iv_nodata.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any other status, or a response Gson could not turn into an object, only
                    // shows a toast and leaves the views as they are.
                    ToastUtils.showToast(activity, "您的网络有问题");
                }

                Log.d("mmmmmmmmmm", "年份：" + response);
            }
        });
    }

    /**
     * 年份列表
     */
    private void initNianFen() {
        // The year list scrolls horizontally, and its adapter is created here before any year
        // response can reach addNianFenData.
        xlv_time.setLoadingListener(this);
        xlv_time.setPullRefreshEnabled(false);
        xlv_time.setRefreshProgressStyle(22);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        xlv_time.setLoadingMoreEnabled(false);
        xlv_time.setLayoutManager(linearLayoutManager);
        nianFenListAdapter = new NianFenListAdapter(activity);
        xlv_time.setAdapter(nianFenListAdapter);
        nianFenListAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<NianFenBean>() {
            @Override
            public void onItemClick(View view, int position, NianFenBean model) {
                // Before reloading, the selected year is stored, the selection marks are rebuilt,
                // paging restarts at page 1 in replace mode, and the old year's videos are cleared
                // from both the adapter and videoList.
                mPosition = position;
                addNianFenData(position);
                indexPage = 1;
                isRefresh = true;
                liveWangqiAdapter.clear();
                videoList.clear();
                if (nianfenList != null && nianfenList.size() > 0) {
                    doHuiGu();
                }
            }

            @Override
            public void onItemLongClick(View view, int position, NianFenBean model) {

            }
        });
    }

    /**
     * Rebuilds nianfenList from the latest year response, marking only the entry at position as
     * selected and copying the response's shared param into every entry; with three years and
     * position 1 the flags come out false, true, false. The adapter is then cleared and refilled.
     * nianFenData must already hold a successful response.
     */
    private void addNianFenData(int position) {
        nianfenList.clear();
        NianFenBean ni;
        for (int i = 0; i < nianFenData.getData().size(); i++) {
            if (i == position) {
                ni = new NianFenBean(nianFenData.getData().get(i), true);
            } else {
                ni = new NianFenBean(nianFenData.getData().get(i), false);
            }
            ni.setParam(nianFenData.getParam());
            nianfenList.add(ni);
        }
        nianFenListAdapter.clear();
        nianFenListAdapter.appendToList(nianfenList);
    }

    /**
     * 请求视频回顾数据
     */
    private void doHuiGu() {
        // The selected year is captured so that a response to an older request is dropped. For
        // example, if the user taps year 0 and then year 2 before the first answer arrives, that
        // answer carries 0, which no longer equals mPosition 2, so it is ignored. Error callbacks
        // do not make this check.
        final int requestPosition = mPosition;
        // POST for up to 50 videos of the selected year; nianfenList must be non-empty because
        // mPosition indexes into it.
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.HUIGU)
                .addParams("saishiId", saishiId)
                .addParams("saichengId", saichengId)
                .addParams("num", "50")
                .addParams("page", indexPage + "")
                .addParams("year", nianfenList.get(mPosition).getTime())
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (xlv_wangqi == null) {
                            return;
                        }
                        xlv_wangqi.refreshComplete();
                        xlv_wangqi.loadMoreComplete();
                        // Restores the page after a failed load-more. For example, a failure while
                        // loading page 3 leaves indexPage at 2, so the next load-more asks for
                        // page 3 again.
                        if (!isRefresh && indexPage > 1) {
                            indexPage--;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (xlv_wangqi == null || requestPosition != mPosition) {
                            return;
                        }
                        xlv_wangqi.refreshComplete();
                        xlv_wangqi.loadMoreComplete();
                        Log.d("mmmmmmmmmm", response);
                        Gson gson = new Gson();
                        ShiPinHuiGu shiPinHuiGu = gson.fromJson(response, ShiPinHuiGu.class);

                        // An "ok" status with videos either replaces videoList or appends to it,
                        // and the adapter is then refilled with the whole list. For example, 50
                        // videos on page 1 followed by 30 on page 2 gives videoList 80 entries,
                        // and all 80 are handed to the adapter again.
                        if (shiPinHuiGu != null && shiPinHuiGu.getStatus() != null && shiPinHuiGu.getStatus().equals("ok")) {
                            List<ShiPinHuiGu.DataBean.VideoListBean> list = shiPinHuiGu.getData().getVideoList();
                            if (list != null && !list.isEmpty()) {
                                iv_nodata.setVisibility(View.GONE);
                                if (isRefresh) {
                                    videoList.clear();
                                    videoList.addAll(list);
                                } else {
                                    videoList.addAll(list);
                                }
                                if (videoList != null && videoList.size() > 0) {
                                    liveWangqiAdapter.clear();
                                    liveWangqiAdapter.appendToList(videoList);
                                    iv_nodata.setVisibility(View.GONE);
                                } else {
                                    iv_nodata.setVisibility(View.VISIBLE);
                                }
                            } else {
                                iv_nodata.setVisibility(View.VISIBLE);
                                liveWangqiAdapter.clear();
                            }
                        } else if (shiPinHuiGu != null && shiPinHuiGu.getStatus() != null && shiPinHuiGu.getStatus().equals("empty")) {
                            ToastUtils.showToast(activity, "已经到底了");

                        }
                    }

                });
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1 in replace mode for the selected year.
        isRefresh = true;
        indexPage = 1;
        doHuiGu();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // The page is advanced before the request and set back if the request fails.
        indexPage += 1;
        doHuiGu();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page statistics start here and end in onPause under the same key, so each visible period
        // is counted once.
        StatService.onPageStart(activity, PageMtjConstants.LiveWangqi);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(activity, PageMtjConstants.LiveWangqi);
    }
}
