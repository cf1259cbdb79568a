/*
 * Shows a paged list of image sets in a pull-to-refresh XRecyclerView and opens a detail screen
 * when a row is tapped. onCreateView builds the list, gives TujiAdapter the Datas list and asks
 * for the first page; onRefresh and onLoadMore set page and isRefresh, then call doTuijiList
 * again. The response callback either replaces Datas or appends to it, then tells the adapter to
 * redraw, so Datas is the one list that both the rows and the click handler read. onResume and
 * onPause bracket page-view tracking.
 */
package com.bradetor.blackbears.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.bradetor.blackbears.HaoTujiDetailActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.adapter.TujiAdapter;
import com.bradetor.blackbears.bean.TujiListBean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.UIUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 图集  fragment
 */

@SuppressLint("ValidFragment")
public class Tujifragment extends Fragment implements XRecyclerView.LoadingListener {

    /**
     * Set in onAttach and used as the context for the page-tracking calls.
     */
    private Activity m_Activity;
    private View mtuji;
    private XRecyclerView xRecyclerview;
    /**
     * 1-based page number sent to the server; onRefresh resets it to 1 and onLoadMore raises it.
     */
    public int page = 1;
    /**
     * Chooses whether the next response replaces the list (true) or is appended to it (false).
     */
    public boolean isRefresh = true;

    private TujiAdapter tujiAdapter;
    /**
     * Only ever changed in place with clear and addAll, so the object handed to TujiAdapter stays
     * the same one the click handler indexes into.
     */
    private List<TujiListBean.DataEntity> Datas = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        m_Activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        mtuji = inflater.inflate(R.layout.frag_tuji, container, false);
        // initView must run first, because initData sets the adapter on xRecyclerview.
        initView();
        initData();
        return mtuji;
    }

    private void initView() {
        xRecyclerview = (XRecyclerView)mtuji.findViewById(R.id.x_recyclerview);
        // Pull-down and scroll-to-end events come back to onRefresh and onLoadMore here.
        xRecyclerview.setLoadingListener(this);
        xRecyclerview.setPullRefreshEnabled(true);
        xRecyclerview.setRefreshProgressStyle(22);//设置下拉刷新Progress的样式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        xRecyclerview.setLoadingMoreEnabled(true);//是否能加载更多
        xRecyclerview.setLayoutManager(linearLayoutManager);
    }

    private void initData() {
        tujiAdapter = new TujiAdapter(Datas, getActivity());
        xRecyclerview.setAdapter(tujiAdapter);
        doTuijiList();
    }


    /*
    * 调用图集列表接口
    * */
    private void doTuijiList() {
        // Mode and page are captured when the request is sent, so each reply is judged against its
        // own request. For example, if two load-more calls raise page from 2 to 4 before the
        // page-3 reply arrives, that reply sees page 4 != requestPage 3 and is dropped instead of
        // being appended out of order.
        final boolean refresh = isRefresh;
        final int requestPage = page;
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.TUJI_List)
                .addParams("page", page + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                xRecyclerview.refreshComplete();
                xRecyclerview.loadMoreComplete();
                // A failed refresh leaves page at 1.
                if (!isRefresh) {
                    page--;
                }
                UIUtils.showToast("网络连接失败，请重新检查网络...");
            }
            @Override
            public void onResponse(String response, int id) {
                xRecyclerview.refreshComplete();
                xRecyclerview.loadMoreComplete();
                TujiListBean mTujiBean = new Gson().fromJson(response, TujiListBean.class);
                // A null parse result or a missing status falls through to the generic
                // network-failure toast below.
                if (mTujiBean != null && mTujiBean.getStatus() !=null) {
                    if (mTujiBean.getStatus().equals("ok")){
                        List<TujiListBean.DataEntity> mdata = mTujiBean.getData();
                        // A refresh swaps in page 1 in full. A load more appends only if no later
                        // page change has happened.
                        if (refresh) {
                            Datas.clear();
                            Datas.addAll(mdata);
                        } else if (page == requestPage) {
                            Datas.addAll(mdata);
                        }
                    }else if (mTujiBean.getStatus().equals("empty")){
                        // An "empty" status turns load more off until the next refresh turns
                        // it back on.
                        xRecyclerview.setLoadingMoreEnabled(false);
                        UIUtils.showToast("没有更多数据");
                    } else {
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }
                } else {
                    UIUtils.showToast("网络连接失败，请重新检查网络...");
                }

                // The adapter is normally built in initData. This branch rebuilds it only if it is
                // missing.
                if (tujiAdapter == null) {
                    tujiAdapter = new TujiAdapter(Datas, getActivity());
                    xRecyclerview.setAdapter(tujiAdapter);
                } else {
                    tujiAdapter.notifyDataSetChanged(); // 数据更新通知
                }

                //跳转到图集详情页
                tujiAdapter.setOnItemClickListener(new TujiAdapter.onItemClickListener() {
                    @Override
                    public void myOnItemClickListener(View view, int position) {
                        Intent intent = new Intent(getActivity(), HaoTujiDetailActivity.class);
                        intent.putExtra("id",Datas.get(position).getId());startActivity(intent);
                    }
                });
            }
        });
    }






    /**
    * 刷新
    * */
    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        // Load more is switched back on here, because an "empty" reply may have turned it off.
        xRecyclerview.setLoadingMoreEnabled(true);
        doTuijiList();
    }


    /**
     * 加载更多
     * */
    @Override
    public void onLoadMore() {
        isRefresh = false;
        // page advances before the request, and onError steps it back.
        page++;
        doTuijiList();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts the page-time record that onPause ends.
        StatService.onPageStart(m_Activity, PageMtjConstants.FIRST_TUJI);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(m_Activity, PageMtjConstants.FIRST_TUJI);
    }
}
