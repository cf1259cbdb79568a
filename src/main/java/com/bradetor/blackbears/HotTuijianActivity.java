/*
 * Lists entries from the HAO_LIST endpoint in a four-column grid with pull-to-refresh and
 * load-more, and opens HeiXiongMxListActivity with a tapped entry's hid. onCreate builds the views
 * and adapter, then fetches page 1. onRefresh and onLoadMore set page and isRefresh and call the
 * same doHaoList. The adapter wraps listDatas directly, so each response edits that list in place
 * and then notifies the adapter.
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.bradetor.blackbears.adapter.HotTuijianAdapter;
import com.bradetor.blackbears.bean.HaoListBean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HotTuijianActivity extends Activity implements XRecyclerView.LoadingListener {


    private RelativeLayout rl_title;
    private XRecyclerView xRecyclerview;

    /**
     * Starts false, so the first load from onCreate appends to the still-empty list instead of
     * clearing it.
     */
    private boolean isRefresh = false;

    /**
     * Shared with the adapter by reference; item clicks index into it.
     */
    private List<HaoListBean.DataEntity> listDatas  = new ArrayList <>();
    private int page = 1;
    private HotTuijianAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_tuijian);
        initView();
        initData();
        // The first load runs as page 1 in load-more mode.
        doHaoList();
    }
    private void initView() {
        rl_title=(RelativeLayout) findViewById(R.id.rl_title);

        xRecyclerview = (XRecyclerView) findViewById(R.id.x_recyclerview);
        xRecyclerview.setLoadingMoreEnabled(true);
        xRecyclerview.setPullRefreshEnabled(true);
        // 设置下拉刷新箭头
        xRecyclerview.setRefreshProgressStyle(22);
    }
    private void initData() {
        GridLayoutManager mgr = new GridLayoutManager(this,4);
        xRecyclerview.setLayoutManager(mgr);
        xRecyclerview.setLoadingListener(this);
        adapter = new HotTuijianAdapter(listDatas, this);
        xRecyclerview.setAdapter(adapter);
        rl_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Undoes the load-more disable that an "empty" response sets.
        xRecyclerview.setLoadingMoreEnabled(true);
        page = 1;
        doHaoList();
    }

    @Override
    public void onLoadMore() {
        isRefresh=false;
        page++;
        doHaoList();
    }


    private void doHaoList() {
        // Snapshots of the mode and page this request was sent for, checked against the live
        // fields when the reply arrives.
        final boolean refresh = isRefresh;
        final int requestPage = page;
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.HAO_LIST)
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        xRecyclerview.refreshComplete();
                        xRecyclerview.loadMoreComplete();
                        // Uses the live fields, so the step back applies to whatever page is
                        // current when the error arrives.
                        if (!isRefresh && page > 1) {
                            page--;
                        }
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("heixiong", "列表L:" + response);
                        xRecyclerview.loadMoreComplete();
                        xRecyclerview.refreshComplete();
                        HaoListBean mBean;
                        // Only JsonParseException is caught; it gives a null bean, which skips
                        // both status branches but still notifies the adapter.
                        try {
                            mBean = new Gson().fromJson(response, HaoListBean.class);
                        } catch (JsonParseException e) {
                            mBean = null;
                        }
                        if (mBean != null && mBean.getStatus() != null && mBean.getStatus().equals("ok")) {
                            if (refresh) {
                                listDatas.clear();
                                listDatas.addAll(mBean.getData());
                            } else if (page == requestPage) {
                                listDatas.addAll(mBean.getData());
                            }
                        } else if (mBean != null && mBean.getStatus() != null && mBean.getStatus().equals("empty")) {
                            // Stops further load-more until the next refresh; page stays at its
                            // advanced value.
                            xRecyclerview.setLoadingMoreEnabled(false);
                        }

                        if (adapter == null) {
                            adapter = new HotTuijianAdapter(listDatas, HotTuijianActivity.this);
                            xRecyclerview.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // The listener is set again after every response; a click reads the hid
                        // from listDatas at the tapped position.
                        adapter.setOnItemClickListener(new HotTuijianAdapter.onItemClickListener() {
                            @Override
                            public void myOnItemClickListener(View v, int position) {

                                Intent intent3 = new Intent(HotTuijianActivity.this, HeiXiongMxListActivity.class);
                                intent3.putExtra("hid", listDatas.get(position).getHid());
                                startActivity(intent3);
                            }
                        });
                    }
                });
    }
}
