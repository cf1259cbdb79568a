/*
 * Shows a two-column grid of duobao items loaded page by page, and opens DuobaoDetilsActivity with
 * the tapped item's id. The screen is set up through overridden BaseActivity hooks: the layout id,
 * the view lookups, the back-button listener, and then initData, which sends the first request and
 * configures the grid. Each scroll to the bottom requests the next page and appends it. An "empty"
 * status turns load-more off, and a failed load-more rolls the page number back.
 */
package com.bradetor.blackbears;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.bradetor.blackbears.adapter.AllduobaoListAdapter;
import com.bradetor.blackbears.bean.AllDuoBaoBean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AllduobaoActivity extends BaseActivity implements  XRecyclerView.LoadingListener{
    private static final String TAG = "AllduobaoActivity";
    private XRecyclerView xRecyclerview;
    private RelativeLayout title_back;
    /**
     * The 1-based page sent to the server. onLoadMore raises it and onError may lower it.
     */
    private int page = 1;
    /**
     * When true, an "ok" response replaces listDatas. Otherwise the response is appended.
     */
    private boolean isRefresh = false;
    private List<AllDuoBaoBean.DataEntity> listDatas = new ArrayList<>();
    private AllduobaoListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_allduobao;
    }

    @Override
    public void initView() {
        title_back = (RelativeLayout) findViewById(R.id.title_back);
        xRecyclerview = (XRecyclerView) findViewById(R.id.x_recyclerview);
        xRecyclerview = (XRecyclerView) findViewById(R.id.x_recyclerview);
        xRecyclerview.setLoadingMoreEnabled(true);
        // Pull-to-refresh is disabled, so paging happens only through load-more.
        xRecyclerview.setPullRefreshEnabled(false);
    }

    @Override
    public void initListener() {
        title_back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The request is asynchronous, so the grid layout manager and loading listener below are
        // in place before its response is handled.
        doallduobao();
        GridLayoutManager mgr = new GridLayoutManager(this,2);
        xRecyclerview.setLayoutManager(mgr);
        xRecyclerview.setLoadingListener(this);
        xRecyclerview.setRefreshHeader(new ArrowRefreshHeader(this, true));
    }

    private void doallduobao() {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.DuobaoListUrl)
                .addParams("page",page+"").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Rolls back the increment made in onLoadMore, with page never going below 1. For
                // example, a failed load of page 4 returns page to 3.
                if (!isRefresh && page > 1) {
                    page--;
                }
                // Both indicators are completed because a failure gives no sign of whether a
                // refresh or a load-more started it.
                xRecyclerview.refreshComplete();
                xRecyclerview.loadMoreComplete();
                UIUtils.showToast("网络连接失败，请重新检查网络...");
            }
            @Override
            public void onResponse(String response, int i) {
                Log.d(TAG,"夺宝："+response);
                xRecyclerview.loadMoreComplete();
                AllDuoBaoBean allListBean  = new Gson().fromJson(response,AllDuoBaoBean.class);
                // Only an "ok" status changes the list. "empty" just disables load-more, and any
                // other status leaves the list as it was while still notifying the adapter below.
                if (allListBean!= null && allListBean.getStatus() != null && allListBean.getStatus().equals("ok")) {
                    if (isRefresh){
                        listDatas.clear();
                        listDatas.addAll(allListBean.getData());
                    }else {
                        listDatas.addAll(allListBean.getData());
                    }
                }else if (allListBean != null && allListBean.getStatus() != null && allListBean.getStatus().equals("empty")){
                    xRecyclerview.setLoadingMoreEnabled(false);
                }
                // The adapter is created once over listDatas, so later changes to that list show
                // up after notifyDataSetChanged.
                if (adapter == null) {
                    adapter = new AllduobaoListAdapter(listDatas ,AllduobaoActivity.this);
                    xRecyclerview.setAdapter(adapter);
                }else {
                    adapter.notifyDataSetChanged();
                }
                //适配器的点击事件
                adapter.setOnItemClickListener(new AllduobaoListAdapter.onItemClickListener() {
                    @Override
                    public void myOnItemClickListener(View view, int position) {
                        Intent intent = new Intent(AllduobaoActivity.this,DuobaoDetilsActivity.class);
                        intent.putExtra("duobaoid",listDatas.get(position).getId());
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Sets refresh mode and turns load-more back on, but sends no request itself.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        xRecyclerview.setLoadingMoreEnabled(true);

    }

    /**
     * page is incremented before the request, so from page 1 this fetches page 2 and appends it.
     */
    @Override
    public void onLoadMore() {
        isRefresh = false;
        page++;
        doallduobao();
    }

    @Override
    public void onClick(View v) {
      // Only the title bar's back area is handled, and it closes this screen.
      switch (v.getId()){
          case R.id.title_back:
              finish();
              break;
      }
    }
}
