/*
 * Lists the items available for exchange today, page by page, in a two-column grid backed by
 * XRecyclerView. The BaseActivity hooks set the layout, find the views, attach the back listener
 * and start loading. initListener relies on initView having already set title_back. Each page
 * request appends to listDatas, or replaces it when isRefresh is set. The adapter is created on
 * the first response and only notified after that. Tapping an item opens TodayBiduiDetailActivity
 * with that item's id.
 */
package com.bradetor.blackbears;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.bradetor.blackbears.adapter.TodayBiduiListAdapter;
import com.bradetor.blackbears.bean.TodaybiduiBean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 *今日可兑换的商品列表
 */

public class ToadyDuihuanListActivity extends BaseActivity implements XRecyclerView.LoadingListener {


    private static final String TAG = "ToadyDuihuanListActivity";
    private RelativeLayout title_back;
    private XRecyclerView xRecyclerview;

    /**
     * The page number is 1-based and sent as "page". onLoadMore raises it before the request, and
     * onError lowers it again.
     */
    private int page = 1;
    /**
     * Chooses between replacing and appending in onResponse. onRefresh sets it and onLoadMore
     * clears it.
     */
    private boolean isRefresh = false;
        /**
         * This list is only cleared or appended to, never reassigned, so the instance given to the
         * adapter's constructor is the one that changes.
         */
        private List<TodaybiduiBean.DataEntity> listDatas = new ArrayList<>();
    private TodayBiduiListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public int getLayoutResID() {
        return R.layout.activity_toady_duihuan_list;
    }

    @Override
    public void initView() {
        title_back = (RelativeLayout) findViewById(R.id.title_back);
        xRecyclerview = (XRecyclerView) findViewById(R.id.x_recyclerview);

        xRecyclerview = (XRecyclerView) findViewById(R.id.x_recyclerview);
        // Paging is driven only by load-more, because pull-to-refresh is turned off.
        xRecyclerview.setLoadingMoreEnabled(true);
        xRecyclerview.setPullRefreshEnabled(false);

    }

    @Override
    public void initListener() {
        title_back.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // The request starts before the layout manager and listener are set. The adapter itself is
        // created later, in the response callback.
        TodayDuihuanList();
        GridLayoutManager mgr = new GridLayoutManager(this, 2);
        xRecyclerview.setLayoutManager(mgr);
        xRecyclerview.setLoadingListener(this);
        xRecyclerview.setRefreshHeader(new ArrowRefreshHeader(this, true));


    }

    private void TodayDuihuanList() {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.TodayDuihuanListUrl)
                .addParams("page", "" + page)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both completion calls are made so that whichever indicator is spinning stops.
                xRecyclerview.refreshComplete();
                xRecyclerview.loadMoreComplete();
                // A failed page is rolled back so the next load-more asks for it again. If page 3
                // fails, page returns to 2 and the retry requests 3. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                UIUtils.showToast("网络连接失败，请重新检查网络...");
            }

            @Override
            public void onResponse(String response, int id) {
                xRecyclerview.loadMoreComplete();

                TodaybiduiBean allListBean = new Gson().fromJson(response, TodaybiduiBean.class);
                // "ok" adds the page's data. "empty" turns load-more off because there are no more
                // pages. Any other status leaves the list unchanged.
                if (allListBean != null && allListBean.getStatus() != null && allListBean.getStatus().
                        equals("ok")) {
                    if (isRefresh) {
                        listDatas.clear();
                        listDatas.addAll(allListBean.getData());
                    } else {
                        listDatas.addAll(allListBean.getData());
                    }
                } else if (allListBean != null && allListBean.getStatus() != null &&
                        allListBean.getStatus().equals("empty")) {
                    xRecyclerview.setLoadingMoreEnabled(false);
                }
                // The adapter is created on the first response of any status, so the grid gets its
                // adapter even when the first page is empty.
                if (adapter == null) {
                    adapter = new TodayBiduiListAdapter(listDatas, ToadyDuihuanListActivity.this);
                    xRecyclerview.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // The listener is set again after each response. position indexes listDatas, and
                // that entry's id is passed as "jinriBiduiid".
                adapter.setOnItemClickListener(new TodayBiduiListAdapter.onItemClickListener() {
                    @Override
                    public void myOnItemClickListener(View view, int position) {
                        Intent intent = new Intent(ToadyDuihuanListActivity.this,
                                TodayBiduiDetailActivity.class);
                        intent.putExtra("jinriBiduiid", listDatas.get(position).getId());
                        startActivity(intent);
                    }
                });


            }


        });

    }


    @Override
    public void onRefresh() {
        isRefresh = true;
        // Turns load-more back on in case an earlier "empty" response switched it off.
        xRecyclerview.setLoadingMoreEnabled(true);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // The page is advanced before the request, so a failure has to undo the change in onError.
        page++;
        TodayDuihuanList();

    }
}
