/*
 * Shows one topic's news list, chosen by the "zhuantiId" intent extra, in an XRecyclerView that
 * supports pull-to-refresh and load-more, backed by ImpZhanTiListAdapter. onCreate binds the
 * views, and initData sends the first request and then wires up the adapter and the loading
 * listener. onRefresh and onLoadMore set the shared page, isRefresh and lastNewsId fields and call
 * loadTouTiaoData. Its callback parses the JSON with Gson and either replaces the list or adds to
 * it. Row taps come back through getDetalisData, which opens a detail activity picked by the row's
 * view type, and onResume/onPause report the start and end of the page to StatService.
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.bradetor.blackbears.adapter.BaseToutiaoAdapter;
import com.bradetor.blackbears.adapter.ImpZhanTiListAdapter;
import com.bradetor.blackbears.bean.MainPageTuiJianBean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.SystemHelper;
import com.bradetor.blackbears.utils.UIUtils;
import com.bradetor.common.utils.OnClickEventUtils;
import com.bradetor.common.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ZhuanTiNewsListActivity extends Activity implements BaseToutiaoAdapter.DetalisCallBack,
        XRecyclerView.LoadingListener, View.OnClickListener {
    private static final String TAG = ZhuanTiNewsListActivity.class.getSimpleName();
    XRecyclerView xlv_toutiao_content;
    /**
     * Views and intents are built from the activity held here rather than from this directly;
     * onCreate sets the reference before anything uses it.
     */
    private WeakReference<Activity> m_WeakReference;
    private ImpZhanTiListAdapter m_BaseToutioAdapter;
    private MainPageTuiJianBean m_MainPageTuiJianBean;
    /**
     * Page number sent with each request; it starts at 1, refresh resets it to 1 and load-more
     * raises it.
     */
    public int page = 1;
    /**
     * Tells the next request whether its reply replaces the list (true) or is added to it (false);
     * loadTouTiaoData copies it when the request is sent.
     */
    public boolean isRefresh = true;
    /**
     * Cursor sent as lastNewsId; "0" starts from the top, and each non-empty successful reply
     * replaces it.
     */
    private String lastNewsId = "0";
    /**
     * Holds every page received since the last refresh; load-more hands the whole list to the
     * adapter.
     */
    private List<MainPageTuiJianBean.DataBean.NewsBean> m_NewsBeanList = new ArrayList<>();
    String zhuantiId = "";
    RelativeLayout ll_pb, title_back;
    private Banner banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanti_info_list);
        m_WeakReference = new WeakReference<Activity>(this);
        // Null when the extra is absent; the request then sends the text "null", because the value
        // is joined to "".
        zhuantiId = getIntent().getStringExtra("zhuantiId");
        initView();
        initData();
    }

    private void initView() {
        xlv_toutiao_content = (XRecyclerView) findViewById(R.id.xlv_toutiao_content);
        ll_pb = (RelativeLayout) findViewById(R.id.ll_pb);
        title_back = (RelativeLayout) findViewById(R.id.title_back);
        title_back.setOnClickListener(this);
    }

    private void initData() {
        ll_pb.setVisibility(View.VISIBLE);
        // The request goes out before the adapter and listener below are set up, and the reply
        // handler uses that adapter.
        loadTouTiaoData();
        m_BaseToutioAdapter = new ImpZhanTiListAdapter(m_WeakReference.get());
        xlv_toutiao_content.setLoadingListener(this);
        xlv_toutiao_content.setPullRefreshEnabled(true);
        xlv_toutiao_content.setRefreshProgressStyle(22);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(m_WeakReference.get());
        xlv_toutiao_content.setLoadingMoreEnabled(true);
        xlv_toutiao_content.setLayoutManager(linearLayoutManager);
        xlv_toutiao_content.setAdapter(m_BaseToutioAdapter);
        // Registers this activity for row taps, which arrive in getDetalisData.
        m_BaseToutioAdapter.setDetalisCallBack(this);
    }

    //Activity监听
    @Override
    public void getDetalisData(int viewType, int secondViewType, int position) {
        Intent news_intent = null;

        // Only view types 4 and 5 open a screen; any other type does nothing. position indexes the
        // adapter's own list, not m_NewsBeanList.
        switch (viewType) {
            case 4:
                if (m_BaseToutioAdapter != null) {
                    List<MainPageTuiJianBean.DataBean.NewsBean> newsData = m_BaseToutioAdapter.getNewsData();
                    news_intent = new Intent(m_WeakReference.get(), HaoTujiDetailActivity.class);
                    news_intent.putExtra("id", newsData.get(position).getId());
                    news_intent.putExtra("contente", newsData.get(position).getTitle());
                    // The first image URL becomes the "picture" extra; a news item with no images
                    // sends an empty string instead.
                    if (newsData.get(position).getImgs().size() != 0) {
                        news_intent.putExtra("picture", newsData.get(position).getImgs().get(0).getUrl());
                    } else {
                        news_intent.putExtra("picture", "");
                    }
                    startActivity(news_intent);
                }
                break;
            case 5:
                if (m_BaseToutioAdapter != null) {
                    List<MainPageTuiJianBean.DataBean.NewsBean> newsData = m_BaseToutioAdapter.getNewsData();
                    news_intent = new Intent(m_WeakReference.get(), HaoZixunDetailActivity.class);
                    news_intent.putExtra("id", newsData.get(position).getId());
                    startActivity(news_intent);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Setting page back to 1 and lastNewsId back to "0" makes the request fetch the first page
        // again, and the true flag makes its reply replace the list.
        isRefresh = true;
        page = 1;
        lastNewsId = "0";
        loadTouTiaoData();
    }

    @Override
    public void onLoadMore() {
        // false makes the reply get added to the list rather than replace it.
        isRefresh = false;
        // The page number advances before the request is sent; onError steps it back.
        page = page + 1;
        loadTouTiaoData();
    }

    private void loadTouTiaoData() {
        // With no connection a toast is shown, but the request below is still sent and a failure
        // reaches onError.
        if (!SystemHelper.isConnected(m_WeakReference.get())) {
            UIUtils.showToast("请检查网络");
        }
        // Snapshot of the mode and page for this request, kept for onResponse because the fields
        // can change before the reply arrives.
        final boolean refresh = isRefresh;
        final int requestPage = page;
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.ZHUANTI_LIST)
                .addParams("zhuantiId", "" + zhuantiId)
                .addParams("lastNewsId", lastNewsId)
                .addParams("isGetVideo", "1")
                .addParams("page", "" + page)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // One callback serves both refresh and load-more, so both indicators are stopped.
                // A failed load-more steps page back; lastNewsId keeps its value.
                xlv_toutiao_content.refreshComplete();
                xlv_toutiao_content.loadMoreComplete();
                ll_pb.setVisibility(View.GONE);
                // page > 1 keeps the number from going below the first page: a failed load-more
                // that asked for page 3 sets page back to 2.
                if (!isRefresh && page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "doGuessSaicheng===" + response);
                try {
                    // Both list indicators stop before parsing; the ll_pb overlay is hidden only
                    // after Gson succeeds.
                    xlv_toutiao_content.refreshComplete();
                    xlv_toutiao_content.loadMoreComplete();
                    // Gson throws on malformed JSON, and a missing data block throws when it is
                    // read below; the catch at the end only prints both, leaving the list
                    // unchanged.
                    m_MainPageTuiJianBean = new Gson().fromJson(response, MainPageTuiJianBean.class);
                    ll_pb.setVisibility(View.GONE);
                    if (m_MainPageTuiJianBean.getStatus() != null
                            && m_MainPageTuiJianBean.getStatus().equals("ok")) {
                        // An ok status with no news counts as the end of the list: a toast is
                        // shown, and lastNewsId and the list are kept.
                        if (m_MainPageTuiJianBean.getData().getNews() == null
                                || m_MainPageTuiJianBean.getData().getNews().isEmpty()) {
                            ToastUtils.showToast(m_WeakReference.get(), "已经到底了");
                        } else {
                            // Uses the snapshot, not the live field, so a refresh reply replaces
                            // the list even if a load-more started in the meantime.
                            if (refresh) {
                                m_NewsBeanList.clear();
                                m_NewsBeanList.addAll(m_MainPageTuiJianBean.getData().getNews());
                                m_BaseToutioAdapter.setData(m_MainPageTuiJianBean);
                            } else if (page != requestPage) {
                                return;
                            } else {
                                m_NewsBeanList.addAll(m_MainPageTuiJianBean.getData().getNews());
                                // The adapter gets the whole accumulated list, not just the new
                                // page.
                                m_BaseToutioAdapter.loadNextPageData(m_NewsBeanList);
                            }
                            // Moves the cursor only after a non-empty ok reply has been applied.
                            lastNewsId = m_MainPageTuiJianBean.getData().getLastNewsId();
                        }
                    } else if (m_MainPageTuiJianBean.getStatus() != null
                            && m_MainPageTuiJianBean.getStatus().equals("empty")) {
                        ToastUtils.showToast(m_WeakReference.get(), "已经到底了");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks that OnClickEventUtils.isFastClick reports as too quick are ignored.
        if (!OnClickEventUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.title_back:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the StatService page record; onPause ends it with the same key, so the two calls
        // must stay paired.
        StatService.onPageStart(this, PageMtjConstants.ZHUANTI_LIST);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, PageMtjConstants.ZHUANTI_LIST);
    }

}
