/*
 * Shows a user's gold coin history as a paged list, ten entries per request, with the balance
 * passed in by the starting intent. initData sets up the list and loads page 1. Pull-to-refresh
 * resets to page 1, and load-more moves to the next page; both go through getGoldLog. Results
 * build up in dataBeanList, which is either replaced or extended and then pushed whole into the
 * adapter. isRefresh and indexPage carry the request mode and page between calls, and a failed
 * load-more steps the page back.
 */
package com.bradetor.blackbears.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.adapter.JinBiMingXiListAdapter;
import com.bradetor.blackbears.bean.JinBiMingXiBean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.utils.SystemHelper;
import com.bradetor.blackbears.utils.UIUtils;
import com.bradetor.common.utils.LogUtils;
import com.bradetor.common.utils.OnClickEventUtils;
import com.bradetor.common.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * description: 金币明细List
 */
public class JinBiMingXiListActivity extends Activity implements XRecyclerView.LoadingListener {
    @Bind(R.id.title_back)
    RelativeLayout title_back;
    @Bind(R.id.xlv_jbmxlist)
    XRecyclerView xlv_jbmxlist;
    @Bind(R.id.tv_jbye)
    TextView tv_jbye;
    private JinBiMingXiListAdapter jinBiMingXiListAdapter;
    /**
     * One-based page number sent to the server, raised by onLoadMore before each request.
     */
    private int indexPage = 1;
    private String glod;
    /**
     * All entries loaded so far, across every page.
     */
    List<JinBiMingXiBean.DataBean> dataBeanList = new ArrayList<>();

    /**
     * True for the first load and pull-to-refresh, false for load-more. It decides whether a
     * response replaces or extends the list.
     */
    public boolean isRefresh = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinbimingxilist);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // getStringExtra returns null when the extra is absent, so the balance would then read
        // "null个".
        glod = getIntent().getStringExtra("glod");
        tv_jbye.setText(glod + "个");

        xlv_jbmxlist.setLoadingListener(this);
        xlv_jbmxlist.setPullRefreshEnabled(true);
        xlv_jbmxlist.setRefreshProgressStyle(22);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        xlv_jbmxlist.setLoadingMoreEnabled(true);
        xlv_jbmxlist.setLayoutManager(linearLayoutManager);
        jinBiMingXiListAdapter = new JinBiMingXiListAdapter(this);
        xlv_jbmxlist.setAdapter(jinBiMingXiListAdapter);
        getGoldLog();

    }

    /**
     * 获取金币流水
     */
    private void getGoldLog() {
        // Offline: stop both spinners and undo onLoadMore's increment, so the next try asks for
        // the same page. For example, going from page 3, load-more sets 4, and this sets it back
        // to 3.
        if (!SystemHelper.isConnected(this)) {
            //提示语
            UIUtils.showToast("请检查网络");
            xlv_jbmxlist.refreshComplete();
            xlv_jbmxlist.loadMoreComplete();
            if (!isRefresh && indexPage > 1) {
                indexPage--;
            }
            return;
        }

        // Snapshot the mode and page at request time, so the callback can tell whether a newer
        // refresh or load-more has changed them meanwhile.
        final boolean refresh = isRefresh;
        final int requestPage = indexPage;
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.GET_GOLD_LOG)
                .addParams("uid", (String) SPUtils.get(this, "user_ID", ""))
                .addParams("loginKey", (String) SPUtils.get(this, "user_login_key", ""))
                .addParams("num", "" + 10)
                .addParams("page", "" + indexPage)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        xlv_jbmxlist.refreshComplete();
                        xlv_jbmxlist.loadMoreComplete();
                        // Uses the current fields, not the snapshot, to undo a failed load-more's
                        // page increment.
                        if (!isRefresh && indexPage > 1) {
                            indexPage--;
                        }
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            xlv_jbmxlist.refreshComplete();
                            xlv_jbmxlist.loadMoreComplete();
                            LogUtils.d(JinBiMingXiListActivity.class, response);
                            JinBiMingXiBean wechatPay = new Gson().fromJson(response, JinBiMingXiBean.class);
                            // Only status "ok" with a non-empty data list changes the list. An
                            // empty page leaves it and the page number as they are.
                            if (wechatPay.getStatus() != null && wechatPay.getStatus().equals("ok")) {
                                if (wechatPay.getData() != null && !wechatPay.getData().isEmpty()) {
                                    if (refresh) {
                                        dataBeanList.clear();
                                        dataBeanList.addAll(wechatPay.getData());
                                    } else if (indexPage == requestPage) {
                                        dataBeanList.addAll(wechatPay.getData());
                                    }
                                    // The adapter is emptied and refilled with the whole
                                    // accumulated list, not just the new page.
                                    jinBiMingXiListAdapter.clear();
                                    jinBiMingXiListAdapter.appendToList(dataBeanList);

                                }
                            } else if ((wechatPay.getStatus() != null && !wechatPay.getStatus().equals("ok"))) {
                                ToastUtils.showToast(JinBiMingXiListActivity.this, "请求失败");
                            }

                            jinBiMingXiListAdapter.notifyDataSetChanged();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 控件点击监听
     */
    @OnClick({R.id.title_back})
    public void onClick(View view) {
        // Taps that come too soon after the previous one are ignored.
        if (OnClickEventUtils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.title_back:
                this.finish();
                break;
        }
    }


    @Override
    public void onRefresh() {
        // Starts over from page 1; the response will replace the list.
        isRefresh = true;
        indexPage = 1;
        getGoldLog();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before asking for it; a network failure moves it back.
        isRefresh = false;
        indexPage++;
        getGoldLog();
    }

}
