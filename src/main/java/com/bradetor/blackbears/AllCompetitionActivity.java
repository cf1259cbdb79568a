/*
 * Shows a paged three-column grid of competitions from the server and opens the detail screen for
 * the tapped one with its id and name. onLoadMore raises page and then calls doSaishi, which posts
 * it. doSaishi lowers it again when the call fails or the status is neither "ok" nor "empty", and
 * an "empty" status turns load-more off. Replies merge into listDatas, the list the adapter is
 * built on once and notified about later. isRefresh decides whether a reply replaces or extends
 * it.
 */
package com.bradetor.blackbears;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.bradetor.blackbears.adapter.AllSaishiListAdapter;
import com.bradetor.blackbears.bean.allSaishiListBean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AllCompetitionActivity extends BaseActivity implements XRecyclerView.LoadingListener {


    private static final String TAG = "AllCompetitionActivity";
    private ImageView title_back;
    private XRecyclerView xRecyclerview;
    /**
     * Page sent with the next request, starting at 1; rollbacks in doSaishi only run while it is
     * above 1.
     */
    private int page = 1;
    /**
     * Chooses whether the next "ok" reply replaces listDatas (true) or is appended (false).
     */
    private boolean isRefresh = false;
    /**
     * Shared with the adapter once it is built, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<allSaishiListBean.DataEntity> listDatas = new ArrayList<>();
    private AllSaishiListAdapter adapter;
    private List<String> picList;
    private List<String> nameList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_all_competition;
    }

    @Override
    public void initView() {
        title_back = (ImageView) findViewById(R.id.title_back);
        xRecyclerview = (XRecyclerView) findViewById(R.id.x_recyclerview);
        xRecyclerview.setLoadingMoreEnabled(true);
        // Only load-more paging is active; pull-to-refresh is off.
        xRecyclerview.setPullRefreshEnabled(false);
    }

    @Override
    public void initListener() {
        title_back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        picList = new ArrayList<>();
        nameList = new ArrayList<>();
        // Requests page 1; the adapter is attached in the reply callback, not here.
        doSaishi();
        // Three items per row.
        GridLayoutManager mgr = new GridLayoutManager(this, 3);
        xRecyclerview.setLayoutManager(mgr);
        xRecyclerview.setLoadingListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void doSaishi() {
        Log.d(TAG, "page==" + page);
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.SaishiListUrl)
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Stops both loading indicators so a later load-more can start.
                        xRecyclerview.refreshComplete();
                        xRecyclerview.loadMoreComplete();
                        // Reverts the increment made in onLoadMore so the failed page is retried;
                        // for example, page 4 failing leaves page at 3.
                        if (page > 1) {
                            page--;
                        }
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "111" + response);
                        xRecyclerview.loadMoreComplete();
                        // A null result, as Gson gives for an empty body, falls through to the
                        // rollback branch below.
                        allSaishiListBean saishiListBean = new Gson().fromJson(response, allSaishiListBean.class);
                        if (saishiListBean != null && saishiListBean.getStatus() != null && saishiListBean.getStatus().equals("ok")) {
                            if (isRefresh) {
                                listDatas.clear();
                                listDatas.addAll(saishiListBean.getData());
                            } else {
                                listDatas.addAll(saishiListBean.getData());
                            }
                        } else if (saishiListBean != null && saishiListBean.getStatus() != null && saishiListBean.getStatus().equals("empty")) {
                            // Stops further load-more calls until onRefresh turns them back on;
                            // page keeps the value that came back empty.
                            xRecyclerview.setLoadingMoreEnabled(false);
                        } else if (page > 1) {
                            // The page that did not load is asked for again on the next load-more.
                            page--;
                        }
                        // Built on the first reply even if nothing was added. Later replies only
                        // notify it, because the adapter shares listDatas.
                        if (adapter == null) {
                            adapter = new AllSaishiListAdapter(listDatas, AllCompetitionActivity.this);
                            xRecyclerview.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // Registered again after every reply; position is looked up in listDatas
                        // when the tap happens.
                        adapter.setOnItemClickListener(new AllSaishiListAdapter.onItemClickListener() {
                            @Override
                            public void myOnItemClickListener(View view, int position) {
                                Intent intent = new Intent(AllCompetitionActivity.this, HotSaishiDetailActivity.class);
                                intent.putExtra("id", listDatas.get(position).getId());
                                intent.putExtra("name", listDatas.get(position).getName());
                                startActivity(intent);
                            }
                        });
                    }
                });
    }


    @Override
    public void onRefresh() {
        // Sets the replace flag and re-enables load-more. No request is sent and page is
        // unchanged, so the next load-more fetches page + 1 and replaces the list with it.
        isRefresh = true;
        xRecyclerview.setLoadingMoreEnabled(true);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Advanced before doSaishi so the request asks for the next page.
        page++;
        doSaishi();
    }

}
