/*
 * Shows a paged, three-column grid of competition entries fetched from a remote list endpoint,
 * with pull-to-refresh and load-more driving the requests. onRefresh and onLoadMore set the shared
 * page and isRefresh fields, then doSaishi posts the page with a fixed count of 15 and merges the
 * parsed rows into listDatas, which the adapter displays. A refresh replaces the rows, a load-more
 * appends them, and an "empty" status turns load-more off. Tapping a row opens a detail screen
 * with that row's id and name, and page start and end are reported to the analytics service.
 */
package com.bradetor.blackbears.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.bradetor.blackbears.HotSaishiDetailActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.adapter.AllSaishiListAdapter;
import com.bradetor.blackbears.bean.allSaishiListBean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.UIUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 赛事
 */
@SuppressLint("ValidFragment")
public class Competfragment extends Fragment implements XRecyclerView.LoadingListener {
    private static final String TAG = "AllCompetitionActivity";

    private View mcompet;

    private XRecyclerView xRecyclerview;
    /**
     * The page is 1-based: onRefresh resets it to 1 and onLoadMore advances it before sending, so
     * it holds the page of the latest request.
     */
    private int page = 1;
    private List<String> picList;
    private List<String> nameList;
    private AllSaishiListAdapter adapter;
    /**
     * doSaishi reads this when a request starts, so each reply is handled in the mode it was sent
     * with, even if the user starts another request meanwhile.
     */
    private boolean isRefresh = false;


    /**
     * Kept from onAttach for the analytics calls in onPause and onResume.
     */
    private Activity m_Activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        m_Activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: initView finds the list view that initData configures, and onRefresh
        // runs last because its callback uses the adapter and listDatas. It is a refresh, not a
        // next page, because the pager rebuilds this view while listDatas keeps the old rows.
        mcompet = inflater.inflate(R.layout.frag_compet,container,false);

        initView();
        initData();

        onRefresh();

        return mcompet;
    }



    /**
     * Shared with the adapter by reference. The reply handler changes it in place and then
     * notifies the adapter, so it must not be reassigned.
     */
    private List<allSaishiListBean.DataEntity> listDatas = new ArrayList<allSaishiListBean.DataEntity>();

    /**
     * Registering this fragment as the loading listener routes pull and scroll-to-end gestures to
     * onRefresh and onLoadMore.
     */
    private void initData() {
        picList = new ArrayList<>();
        nameList = new ArrayList<>();
        //设置XlistView的管理者-作用就是控制Item的显示方式
        GridLayoutManager mgr = new GridLayoutManager(getActivity(), 3);
        xRecyclerview.setLayoutManager(mgr);       //给Rv设置显示管理者
        xRecyclerview.setLoadingListener(this);
        xRecyclerview.setRefreshProgressStyle(22);
        xRecyclerview.setLoadingMoreProgressStyle(7);
        adapter = new AllSaishiListAdapter(listDatas, getActivity());
        xRecyclerview.setAdapter(adapter);
    }

    private void initView() {
        xRecyclerview = (XRecyclerView) mcompet.findViewById(R.id.x_recyclerview);
        xRecyclerview.setLoadingMoreEnabled(true);
        xRecyclerview.setPullRefreshEnabled(true);
        xRecyclerview.setRefreshProgressStyle(22);
    }

    private void doSaishi() {
        Log.d(TAG, "page==" + page);
        // Snapshot of the mode and page at send time. A later onLoadMore changes the fields, so
        // the callbacks compare page with requestPage to tell whether this is still the newest
        // load-more.
        final boolean refresh = isRefresh;
        final int requestPage = page;
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.SaishiListUrl).addParams("page", page + "").addParams("num", "15")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        xRecyclerview.refreshComplete();
                        xRecyclerview.loadMoreComplete();
                        // Undo the page++ only for a load-more that is still the latest. For
                        // example, if page 3 fails while page is still 3, page returns to 2 and
                        // the next load-more retries 3. If page has moved on to 4 or been reset to
                        // 1, it is left alone.
                        if (!refresh && page == requestPage) {
                            page = requestPage - 1;
                        }
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "111" + response);
                        // Both spinners are stopped for every reply, including replies that fail
                        // to parse.
                        xRecyclerview.loadMoreComplete();
                        xRecyclerview.refreshComplete();
                        allSaishiListBean saishiListBean;
                        try {
                            saishiListBean = new Gson().fromJson(response, allSaishiListBean.class);
                        } catch (JsonParseException e) {
                            Log.e(TAG, "parse error", e);
                            // On a parse failure the list and adapter are left untouched.
                            return;
                        }
                        if (saishiListBean != null && saishiListBean.getStatus() != null && saishiListBean.getStatus().equals("ok")) {
                            if (refresh) {
                                // A missing or empty list on refresh keeps the current rows
                                // instead of clearing them.
                                if (saishiListBean.getData() != null && !saishiListBean.getData().isEmpty()) {
                                    listDatas.clear();
                                    listDatas.addAll(saishiListBean.getData());
                                }
                            } else if (page == requestPage) {
                                if (saishiListBean.getData() != null && !saishiListBean.getData().isEmpty()) {
                                    listDatas.addAll(saishiListBean.getData());
                                }
                            }
                            Log.d("121212", listDatas.size() + "");

                        } else if (saishiListBean != null && saishiListBean.getStatus() != null && saishiListBean.getStatus().equals("empty")) {
                            // Loading-more stays off until the next refresh.
                            xRecyclerview.setLoadingMoreEnabled(false);
                        }
                        // The adapter is normally created in initData, so this branch only covers
                        // it being null.
                        if (adapter == null) {
                            adapter = new AllSaishiListAdapter(listDatas, getActivity());
                            xRecyclerview.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }

                        // The listener is set again after every reply. Because position indexes
                        // listDatas directly, it relies on the adapter's positions matching
                        // listDatas.
                        adapter.setOnItemClickListener(new AllSaishiListAdapter.onItemClickListener() {
                            @Override
                            public void myOnItemClickListener(View view, int position) {
                                Intent intent = new Intent(getActivity(), HotSaishiDetailActivity.class);
                                intent.putExtra("id",listDatas.get(position).getId());
                                intent.putExtra("name",listDatas.get(position).getName());
                                startActivity(intent);
                            }
                        });

                    }
                });

    }


    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        // Re-enables load-more, which an "empty" reply may have turned off.
        xRecyclerview.setLoadingMoreEnabled(true);
        doSaishi();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Incremented before sending, and the error path in doSaishi may roll it back.
        page++;
        doSaishi();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same page constant.
        StatService.onPageEnd(m_Activity, PageMtjConstants.FIRST_SAISHI);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(m_Activity, PageMtjConstants.FIRST_SAISHI);
    }
}
