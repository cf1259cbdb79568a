/*
 * Shows the videos of one event filtered by year, with a horizontal year strip above a paged video
 * list. initdata wires the video list and its adapter, requests the year list and sets up the
 * strip. When the years arrive, the first is marked selected and its first page of videos is
 * requested. Tapping a year resets paging and reloads that year, and scrolling to the end of the
 * video list appends the next page. mPosition, page and isRefresh are shared by these paths and
 * decide which year and page are fetched and whether results replace VideoDatas or extend it.
 */
package com.bradetor.blackbears.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.bradetor.blackbears.HotSaishiDetailActivity;
import com.bradetor.blackbears.HuiguDetailActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.adapter.AFinalRecyclerViewAdapter;
import com.bradetor.blackbears.adapter.MyVideoAdapter;
import com.bradetor.blackbears.adapter.NianFenListAdapter;
import com.bradetor.blackbears.bean.NianFenBean;
import com.bradetor.blackbears.bean.NianFenData;
import com.bradetor.blackbears.bean.SaishiDetailBean;
import com.bradetor.blackbears.bean.SaishiSaichengVideoBean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.UIUtils;
import com.bradetor.common.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The host activity is passed through the constructor, hence the suppressed lint check, or taken
 * in onCreateView when re-created. It supplies the saishiid used by the year and video requests.
 */
@SuppressLint("ValidFragment")
public class SaishiVideoFragment extends Fragment implements XRecyclerView.LoadingListener {
    /**
     * Page of videos for the selected year; it goes back to 1 whenever a year is chosen.
     */
    private int page = 1;

    private String year = "";
    private String isGengzao = "";
    /**
     * True when the next video response replaces VideoDatas; a year tap sets it and onLoadMore
     * clears it.
     */
    private boolean isRefresh = true;
    private XRecyclerView xlv_content;
    private View mVideo;
    private SaishiDetailBean saishiBean;
    private SaishiSaichengVideoBean mSaishiVideoBean;
    private String saishiid;
    private MyVideoAdapter adapter;
    private String[] nianfens = {"2017", "2016", "2015", "2014", "2013", "更早"};
    private XRecyclerView xlv_time;
    /**
     * Year entries shown in xlv_time and rebuilt by addNianFenData; doSaishiVideo takes the year
     * value from the entry at mPosition.
     */
    private List<NianFenBean> nianfenList = new ArrayList<>();
    private NianFenListAdapter nianFenListAdapter;
    private String TAG = "SaishiVideoFragment";
    /**
     * Parsed year response, kept so a later tap can rebuild nianfenList with a different entry
     * selected.
     */
    private NianFenData nianFenData;
    private List<SaishiSaichengVideoBean.DataBean> VideoDatas=new ArrayList<>();
    private HotSaishiDetailActivity activity;
    private int indexPage=1;
    /**
     * Index of the selected year in nianfenList; it stays in range because every rebuild comes
     * from the same nianFenData and so has the same size.
     */
    private int mPosition=0;
    /**
     * The activity given to onAttach, used as the context for the statistics calls.
     */
    private Activity m_Activity;
    public SaishiVideoFragment(HotSaishiDetailActivity activity) {
        this.activity = activity;
    }

    public SaishiVideoFragment() {
    }

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        m_Activity = activity;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mVideo = inflater.inflate(R.layout.video_layout, container, false);
        if (activity == null) {
            // Covers re-creation through the no-argument constructor; the cast assumes the host is
            // a HotSaishiDetailActivity.
            activity = (HotSaishiDetailActivity) getActivity();
        }
        initview();
        initdata();
        return mVideo;
    }

    private void initview() {
        xlv_content = (XRecyclerView) mVideo.findViewById(R.id.xlv_content);
        xlv_time = (XRecyclerView) mVideo.findViewById(R.id.xlv_time);

    }

    private void initdata() {
        saishiid = activity.getId();
        xlv_content.setLoadingMoreEnabled(true);
        xlv_content.setPullRefreshEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        xlv_content.setLayoutManager(layoutManager);
        xlv_content.setLoadingListener(this);
        // VideoDatas is handed to the adapter and then filled in place by the response handler.
        adapter = new MyVideoAdapter(VideoDatas,activity);
        xlv_content.setAdapter(adapter);
        // This is issued before initNianFen creates nianFenListAdapter, and the response path uses
        // that adapter through addNianFenData, so it relies on the callback running after initdata
        // returns.
        doNianfenList();
        initNianFen();

    }

    private void initNianFen() {
        // The strip shares this fragment as its loading listener, but both refresh and load-more
        // are switched off for it below.
        xlv_time.setLoadingListener(this);
        xlv_time.setPullRefreshEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        xlv_time.setLoadingMoreEnabled(false);
        xlv_time.setLayoutManager(linearLayoutManager);
        nianFenListAdapter = new NianFenListAdapter(activity);
        xlv_time.setAdapter(nianFenListAdapter);
        nianFenListAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<NianFenBean>() {
            @Override
            public void onItemClick(View view, int position, NianFenBean model) {
                // Order matters: mPosition must be set before doSaishiVideo reads the year, and
                // page and isRefresh are reset so the reply replaces the old year's videos instead
                // of being appended.
                mPosition=position;
                addNianFenData(position);
                indexPage = 1;
                page = 1;
                isRefresh = true;
                // Both the adapter and the shared list are cleared so the old year's videos
                // disappear at once, before the new request completes.
                adapter.clear();
                VideoDatas.clear();
                // Guards nianfenList.get(mPosition) in doSaishiVideo against an empty year list.
                if (null != nianfenList && nianfenList.size() > 0) {
                    doSaishiVideo();
                }
            }

            @Override
            public void onItemLongClick(View view, int position, NianFenBean model) {

            }
        });
    }
    private void doNianfenList() {
        MakerApplication.okHttpUtilsGet.url(NetUrlUtils.GET_NIANFEN_LIST).addParams("saishiId", saishiid).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UIUtils.showToast("网络连接失败，请重新检查网络...");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("mmmmmmmmmm", "年份：" + response);
                Gson gson = new Gson();
                nianFenData = gson.fromJson(response, NianFenData.class);
                // On "ok" the first year is marked selected and its first page is requested. Any
                // other status only shows a toast, as does a network error.
                if (nianFenData != null && nianFenData.getStatus() != null && nianFenData.getStatus().equals("ok")) {
                    // Index 0 matches mPosition, which is still 0 on this first load, so the strip
                    // and the request agree.
                    addNianFenData(0);
                    if (null != nianfenList && nianfenList.size() > 0) {
                        doSaishiVideo();
                    }
                } else {
                    ToastUtils.showToast(getActivity(), "您的网络有问题");
                }
            }
        });
    }

    // rebuilds the year list with the item at position marked as selected
    private void addNianFenData(int position) {
        nianfenList.clear();
        // Only the entry whose index equals position is marked selected, so three years with
        // position 1 give false, true, false; every entry also carries the response's shared
        // param.
        for (int i = 0; i < nianFenData.getData().size(); i++) {
            NianFenBean ni;
            if (i == position) {
                ni = new NianFenBean(nianFenData.getData().get(i), true);
            } else {
                ni = new NianFenBean(nianFenData.getData().get(i), false);
            }
            ni.setParam(nianFenData.getParam());
            nianfenList.add(ni);
        }
        // The strip's contents are replaced with the rebuilt list.
        nianFenListAdapter.clear();
        nianFenListAdapter.appendToList(nianfenList);
    }
    private void doSaishiVideo() {
        // The year parameter is the selected entry's time, so mPosition must index nianfenList
        // when this runs.
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.GET_SAIAHI_VIDEO).addParams("saishiId", saishiid).addParams("page", page + "").addParams("year", nianfenList.get(mPosition).getTime()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                xlv_content.refreshComplete();
                xlv_content.loadMoreComplete();
                // Rolls back a failed load-more so the next scroll retries the same page; the page
                // > 1 check keeps page from dropping below 1.
                if (!isRefresh && page > 1) {
                    page--;
                }
                UIUtils.showToast("网络连接失败，请重新检查网络...");

            }

            @Override
            public void onResponse(String response, int id) {
                xlv_content.refreshComplete();
                xlv_content.loadMoreComplete();
                Log.d(TAG, "----" + saishiid + response);
                try {
                    Gson gson = new Gson();
                    mSaishiVideoBean = gson.fromJson(response, SaishiSaichengVideoBean.class);
                    // "ok" replaces or appends, while "empty" only toasts that the end is reached
                    // and leaves load-more on; a null bean or any other status leaves the list
                    // unchanged.
                    if (mSaishiVideoBean != null && mSaishiVideoBean.getStatus() != null && mSaishiVideoBean.getStatus().equals("ok")) {
                        if (isRefresh) {
                            VideoDatas.clear();
                            VideoDatas.addAll(mSaishiVideoBean.getData());
                        } else {
                            VideoDatas.addAll(mSaishiVideoBean.getData());
                        }
                    } else if (mSaishiVideoBean != null && mSaishiVideoBean.getStatus() != null && mSaishiVideoBean.getStatus().equals("empty")) {
                        ToastUtils.showToast(activity, "已经到底了");
                    }
                    adapter.notifyDataSetChanged();
                    // Installed again after every response; it reads VideoDatas at click time, so
                    // positions match the current list.
                    adapter.setMyOnClickListener(new MyVideoAdapter.MyOnClickListener() {
                        @Override
                        public void onClickListener(View view, int position) {
                            Intent intent = new Intent(activity, HuiguDetailActivity.class);
                            // Besides the ids and the name, this intent carries the item's type
                            // and an action string naming the host activity.
                            intent.setAction("HotSaishiDetailActivity");
                            intent.putExtra("saichengId",VideoDatas.get(position).getSaicheng_id());
                            intent.putExtra("saishiId", VideoDatas.get(position).getSaishi_id());
                            intent.putExtra("type", VideoDatas.get(position).getType());
                            intent.putExtra("name", VideoDatas.get(position).getName());
                            startActivity(intent);
                        }
                    });
                } catch (Exception e) {
                    // Parse failures and null data end here, and the adapter is not notified.
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Appends the next page of the selected year; onError undoes the increment on failure.
        isRefresh = false;
        page++;
        doSaishiVideo();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Closes the page-time span that onResume opened under the same page key.
        StatService.onPageEnd(m_Activity, PageMtjConstants.SAISHI_SHIPIN);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(m_Activity, PageMtjConstants.SAISHI_SHIPIN);
    }
}
