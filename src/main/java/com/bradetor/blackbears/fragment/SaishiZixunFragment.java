/*
 * Shows a paged list of news items for one event inside HotSaishiDetailActivity, using the host's
 * getUid() as the "hid" request parameter. initdata starts the first POST request, then attaches
 * HeixiongAdapter over the shared Datas list. onLoadMore bumps page and requests again, and the
 * callback appends to Datas. Tapping a row opens HaoZixunDetailActivity with that item's id.
 * Pull-to-refresh is switched off, so the empty onRefresh is never reached from the list.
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
import com.google.gson.JsonParseException;
import com.bradetor.blackbears.HaoZixunDetailActivity;
import com.bradetor.blackbears.HotSaishiDetailActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.adapter.HeixiongAdapter;
import com.bradetor.blackbears.adapter.ImpHeiXiongMxListAdapter;
import com.bradetor.blackbears.bean.MainPageTuiJianBean;
import com.bradetor.blackbears.bean.ZixunListBean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.UIUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 *  赛事
 */
@SuppressLint("ValidFragment")
public class SaishiZixunFragment extends Fragment implements XRecyclerView.LoadingListener, ImpHeiXiongMxListAdapter.OnReturnListener {
    private static final String TAG = "SaishiZixunFragment";
    private HeixiongAdapter heixiongAdapter;
    private List<ZixunListBean.DataEntity> Datas = new ArrayList<>();
    private List<MainPageTuiJianBean.DataBean.NewsBean> m_NewsBeanList = new ArrayList<>();

    /**
     * Page number sent to the server: 1 on first load, raised by onLoadMore, and lowered again
     * when a load-more request fails.
     */
    public int page = 1;
    /**
     * True only until the first load-more; it is never set back, so every later response is
     * appended to Datas rather than replacing it.
     */
    public boolean isRefresh = true;
    private XRecyclerView xlv_content;
    private View mVideo;
    private String lastNewsId = "0";
    private Activity m_Activity;
    private String strHid;
    /**
     * Either passed in by the constructor or taken from getActivity() in onCreateView, so the host
     * must be a HotSaishiDetailActivity or the cast fails.
     */
    private HotSaishiDetailActivity activity;

    public SaishiZixunFragment(HotSaishiDetailActivity activity) {
        this.activity = activity;
    }

    public SaishiZixunFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for the StatService page start and end calls in onResume and onPause.
        this.m_Activity = activity;
    }

    /**
     * 当Fragment初始化View的时候会调用该方法
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mVideo = inflater.inflate(R.layout.zixun_layout, container, false);
        // When the system recreates the fragment through the no-argument constructor, activity is
        // null, so the host activity is used instead.
        if (activity == null) {
            activity = (HotSaishiDetailActivity) getActivity();
        }
        // initview must run first because initdata and the request callbacks use xlv_content.
        initview();
        initdata();
        return mVideo;
    }

    private void initview() {
        xlv_content = (XRecyclerView) mVideo.findViewById(R.id.xlv_content);
    }

    private void initdata() {
        strHid = activity.getUid();
        // The request is started before the adapter exists; if the response comes back first, the
        // callback creates and sets the adapter itself.
        doZixunList();

        heixiongAdapter = new HeixiongAdapter(Datas, getActivity(), "SaishiZixun");

        xlv_content.setAdapter(heixiongAdapter);
        xlv_content.setLoadingListener(this);
        xlv_content.setPullRefreshEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        xlv_content.setLoadingMoreEnabled(true);
        xlv_content.setLayoutManager(linearLayoutManager);
    }


    private void doZixunList() {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.ZIXUN_List)
                .addParams("page", "" + page)
                .addParams("hid", strHid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Both indicators are stopped so the list does not stay stuck in a loading
                        // state after a failed request.
                        xlv_content.refreshComplete();
                        xlv_content.loadMoreComplete();
                        // Rolls back the increment made by onLoadMore, so the next load-more asks
                        // for the same page again. For example, a failed page 2 returns page to 1,
                        // and the next scroll requests 2.
                        if (!isRefresh) {
                            page--;
                        }
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        xlv_content.refreshComplete();
                        xlv_content.loadMoreComplete();

                        Log.d(TAG, "列表L:" + response);
                        ZixunListBean mZixunBean;
                        try {
                            mZixunBean = new Gson().fromJson(response, ZixunListBean.class);
                        } catch (JsonParseException e) {
                            // Malformed JSON is treated like a missing response and ends in the
                            // network-failure toast below.
                            mZixunBean = null;
                        }
                        if (mZixunBean != null && mZixunBean.getStatus() != null && mZixunBean.getStatus().equals("ok")) {
                            List<ZixunListBean.DataEntity> mdata = mZixunBean.getData();
                            if (isRefresh) {
                                Datas.clear();
                                Datas.addAll(mdata);
                            } else {
                                Datas.addAll(mdata);
                            }
                        } else if (mZixunBean != null && mZixunBean.getStatus() != null && mZixunBean.getStatus().equals("empty")) {
                            xlv_content.setLoadingMoreEnabled(false);
                            UIUtils.showToast("没有更多数据");
                        } else {
                            UIUtils.showToast("网络连接失败，请重新检查网络...");
                        }

                        if (heixiongAdapter == null) {
                            heixiongAdapter = new HeixiongAdapter(Datas, getActivity(), "SaishiZixun");
                            xlv_content.setAdapter(heixiongAdapter);
                        } else {
                            heixiongAdapter.notifyDataSetChanged();
                        }
                        // The listener is attached again after every response. The position is
                        // used directly as an index into Datas.
                        heixiongAdapter.setOnItemClickListener(new HeixiongAdapter.onItemClickListener() {
                            @Override
                            public void myOnItemClickListener(View view, int position) {
                                Intent intent = new Intent(getActivity(), HaoZixunDetailActivity.class);
                                intent.putExtra("id", Datas.get(position).getId());
                                startActivity(intent);
                            }
                        });

                    }
                });
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // Switches the callback to append mode before the next page is requested.
        isRefresh = false;
        page++;
        doZixunList();
    }

    @Override
    public void onReturn() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page-statistics span that onResume started, under the same page key.
        StatService.onPageEnd(m_Activity, PageMtjConstants.SAISHI_ZIXUN);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(m_Activity,PageMtjConstants.SAISHI_ZIXUN);
    }
}
