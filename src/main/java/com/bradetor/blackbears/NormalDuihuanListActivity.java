/*
 * Shows a two-column grid of exchange items, loaded page by page, and opens
 * NormalDuihuanDetailActivity for the tapped item. BaseActivity receives the layout id and the
 * initView, initListener and initData hooks. initData sends the request for page 1 and sets up the
 * grid. NormalDuihuanList posts the current page; on reply it replaces or appends to listDatas
 * depending on isRefresh, then creates or refreshes the adapter. onLoadMore advances page and
 * requests again, while a failed request rolls page back.
 */
package com.bradetor.blackbears;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.bradetor.blackbears.adapter.NormalDuihuanListAdapter;
import com.bradetor.blackbears.bean.NormalDuihuanBean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NormalDuihuanListActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    private static final String TAG = "ToadyDuihuanListActivity";

    private XRecyclerView xRecyclerview;
    private NormalDuihuanListAdapter adapter;
    /**
     * Page number sent to the server. It starts at 1, is raised by onLoadMore and is lowered again
     * when that request fails.
     */
    private int page = 1;
    /**
     * When true, the next successful reply replaces listDatas instead of appending to it.
     * onRefresh sets it and onLoadMore clears it.
     */
    private boolean isRefresh = false;
    private RelativeLayout title_back;
    private List<NormalDuihuanBean.DataEntity> listDatas = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_normal_duihuan_list;
    }

    @Override
    public void initView() {
        title_back = (RelativeLayout) findViewById(R.id.title_back);
        xRecyclerview = (XRecyclerView) findViewById(R.id.x_recyclerview);
        xRecyclerview = (XRecyclerView) findViewById(R.id.x_recyclerview);
        xRecyclerview.setLoadingMoreEnabled(true);
        // Only scrolling to the end triggers loading here; pulling down does not.
        xRecyclerview.setPullRefreshEnabled(false);

    }

    @Override
    public void initListener() {
        title_back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Relies on initView having already set xRecyclerview, since the request callbacks use it.
        NormalDuihuanList();
        GridLayoutManager mgr = new GridLayoutManager(this, 2);
        xRecyclerview.setLayoutManager(mgr);
        xRecyclerview.setLoadingListener(this);
        xRecyclerview.setRefreshHeader(new ArrowRefreshHeader(this, true));
    }

    private void NormalDuihuanList() {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.NormalDuihuanListUrl)
                .addParams("page", page + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                xRecyclerview.refreshComplete();
                xRecyclerview.loadMoreComplete();
                // Undoing the increment from onLoadMore lets the next load-more retry the same
                // page. For example, a failed page 3 sets page back to 2, and the next scroll asks
                // for 3 again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                UIUtils.showToast("网络连接失败，请重新检查网络...");
            }

            @Override
            public void onResponse(String response, int id) {
                xRecyclerview.loadMoreComplete();
                NormalDuihuanBean allListBean;
                try {
                    allListBean = new Gson().fromJson(response, NormalDuihuanBean.class);
                } catch (JsonParseException e) {
                    // A malformed reply is treated like a missing one, so it falls through to the
                    // adapter step without changing the list.
                    allListBean = null;
                }
                if (allListBean != null && allListBean.getStatus() != null && allListBean.getStatus().equals("ok")) {
                    if (isRefresh) {
                        listDatas.clear();
                        listDatas.addAll(allListBean.getData());

                    } else {
                        listDatas.addAll(allListBean.getData());

                    }
                } else if (allListBean != null && allListBean.getStatus() != null && allListBean.getStatus().equals("empty")) {
                    // An "empty" status means there are no further pages, so load-more is switched
                    // off; items already shown are kept.
                    xRecyclerview.setLoadingMoreEnabled(false);
                }
                // The adapter is created on the first reply, even if that reply carried no items,
                // and is only notified after that.
                if (adapter == null) {
                    adapter = new NormalDuihuanListAdapter(listDatas, NormalDuihuanListActivity.this);
                    xRecyclerview.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // The item listener is set again on every reply. The clicked position indexes
                // listDatas to get the id passed to the detail screen.
                adapter.setOnItemClickListener(new NormalDuihuanListAdapter.onItemClickListener() {

                    @Override
                    public void myOnItemClickListener(View view, int position) {
                        Intent intent = new Intent(NormalDuihuanListActivity.this, NormalDuihuanDetailActivity.class);
                        intent.putExtra("duihuanid", listDatas.get(position).getId());
                        startActivity(intent);
                    }
                });
            }
        });
    }


    //-----------------------   下拉刷新相关----------------------------
    @Override
    public void onRefresh() {
        // Only sets the flags; no request is sent here and page is not reset.
        isRefresh = true;
        xRecyclerview.setLoadingMoreEnabled(true);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // page is raised before the request so that it names the next page; the first call after
        // initData asks for page 2.
        page++;
        NormalDuihuanList();
    }

}
