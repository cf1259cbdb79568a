/*
 * Shows one account's page: a profile header and a paged news list, both fetched by POST with the
 * hid passed in the launching Intent. onCreate builds the views and adapter. The profile request
 * runs first, and once it answers or fails it starts the list request; pull-to-refresh and
 * load-more reuse that same list request. page, isRefresh and lastNewsId are the shared paging
 * state: the refresh and load-more callbacks set them, the list request sends them, and a
 * successful list response replaces lastNewsId. Adapter callbacks open detail screens for tapped
 * items, play videos inside a row's container, or close the screen.
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.bradetor.blackbears.adapter.BaseToutiaoAdapter;
import com.bradetor.blackbears.adapter.ImpHeiXiongMxListAdapter;
import com.bradetor.blackbears.adapter.ImpToutiaoAdapter;
import com.bradetor.blackbears.bean.GzhInfo;
import com.bradetor.blackbears.bean.MainPageTuiJianBean;
import com.bradetor.blackbears.ui.VideoDetailsActivity;
import com.bradetor.blackbears.utils.LetvPlayUtils;
import com.bradetor.blackbears.utils.LocalUrlParseUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.SystemHelper;
import com.bradetor.blackbears.utils.UIUtils;
import com.bradetor.common.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lecloud.sdk.videoview.IMediaDataVideoView;
import com.lecloud.skin.videoview.vod.UIVodVideoView;
import com.youth.banner.Banner;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * initData registers this activity as the adapter's details, return and video listener and as the
 * list's loading listener.
 */
public class HeiXiongMxListActivity extends Activity implements BaseToutiaoAdapter.DetalisCallBack, XRecyclerView.LoadingListener, ImpHeiXiongMxListAdapter.OnReturnListener, ImpToutiaoAdapter.VideoListener{
    private static final String TAG= HeiXiongMxListActivity.class.getSimpleName();
    XRecyclerView xlv_toutiao_content;
    RelativeLayout ll_pb;
    //下拉计数用
    public int page=1;
    private Banner banner;
    //下拉数据标识
    public boolean isRefresh=true;
    /**
     * Cursor sent with every list request; onRefresh resets it to "0" and each successful list
     * response replaces it.
     */
    private String lastNewsId="0";
    //列表适配器
    private ImpHeiXiongMxListAdapter m_BaseToutioAdapter;
    //个人共众号数据
    private GzhInfo m_GzhInfo;
    /**
     * Last parsed list response; on refresh the adapter receives it whole.
     */
    private MainPageTuiJianBean m_MainPageTuiJianBean;
    //推荐新闻数据
    private List<MainPageTuiJianBean.DataBean.NewsBean> m_NewsBeanList= new ArrayList<MainPageTuiJianBean.DataBean.NewsBean>();
    /**
     * Weak handle to this activity, used as the Context for the adapter, layout manager,
     * connectivity checks and toasts.
     */
    private WeakReference<Activity> m_WeakReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heixiongmxlist);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Created before initView and initData, which read the activity back through get().
        m_WeakReference=new WeakReference<Activity>(this);
        // getStringExtra returns null when the extra is absent; both requests join the value to a
        // string, so they would then send the text null.
        strHid=getIntent().getStringExtra("hid");
        initView();
        initData();
    }

    private void initView() {
        xlv_toutiao_content= (XRecyclerView) findViewById(R.id.xlv_toutiao_content);
        ll_pb= (RelativeLayout) findViewById(R.id.ll_pb);
    }

    /**
     * The initializer only covers the time before onCreate assigns the Intent value, which happens
     * before any request is sent.
     */
    String strHid = "";
    private void initData() {
        // Stays visible until the first response of either request hides it. The profile request's
        // onError also hides it.
        ll_pb.setVisibility(View.VISIBLE);
        // The request is asynchronous, so its callback runs after this method has created and
        // wired m_BaseToutioAdapter, which onResponse uses.
        loadGzhData();
        //设置适配器
        m_BaseToutioAdapter = new ImpHeiXiongMxListAdapter(m_WeakReference.get());
        m_BaseToutioAdapter.setVideoListener(this);
        xlv_toutiao_content.setLoadingListener(this);
        //下拉刷新数据
        xlv_toutiao_content.setPullRefreshEnabled(true);
        // 设置下拉刷新箭头
        xlv_toutiao_content.setRefreshProgressStyle(22);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(m_WeakReference.get());
        //启用加载更多
        xlv_toutiao_content.setLoadingMoreEnabled(true);
        xlv_toutiao_content.setLayoutManager(linearLayoutManager);
        xlv_toutiao_content.setAdapter(m_BaseToutioAdapter);
        // Taps arrive in getDetalisData, the back action in onReturn and play requests in
        // playVideo.
        m_BaseToutioAdapter.setDetalisCallBack(this);
        m_BaseToutioAdapter.setOnreturnListener(this);
    }

    private void loadGzhData() {
        // Only warns; the request below is sent whether or not a connection is reported.
        if(!SystemHelper.isConnected(m_WeakReference.get())){
            UIUtils.showToast("请检查网络");
        }
        //用上一个页面传过来的值
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.GET_HUSER_INFO)
                .addParams("hid",""+strHid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Ends any refresh or load-more spinner the list shows, even though this
                        // is the profile request.
                        xlv_toutiao_content.refreshComplete();
                        xlv_toutiao_content.loadMoreComplete();
                        ll_pb.setVisibility(View.GONE);
                        loadGzhHhData();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG,"doGuessSaicheng==="+response);

                        try{
                            xlv_toutiao_content.refreshComplete();
                            xlv_toutiao_content.loadMoreComplete();
                            // A parse failure throws into the catch below, which still hides the
                            // progress view and starts the list load.
                            m_GzhInfo = new Gson().fromJson(response, GzhInfo.class);
                            ll_pb.setVisibility(View.GONE);
                            // Only status "ok" passes the profile to the adapter; "empty" shows a
                            // toast and any other status is ignored.
                            if(m_GzhInfo.getStatus()!=null&&m_GzhInfo.getStatus().equals("ok")) {
                                m_BaseToutioAdapter.setGzhInfo(m_GzhInfo);


                            }else if(m_GzhInfo.getStatus()!=null&&m_GzhInfo.getStatus().equals("empty")){
                                ToastUtils.showToast(m_WeakReference.get(), "获取失败");
                            }
                            // The list loads after any parsed profile response, whatever its
                            // status. It also loads if parsing throws or the request fails.
                            loadGzhHhData();

                        }catch (Exception e){
                            e.printStackTrace();
                            ll_pb.setVisibility(View.GONE);
                            loadGzhHhData();
                        }

                    }
                });
    }

    @Override
    public void getDetalisData(int viewType, int secondViewType, int clickViewType) {
        // viewType picks the detail screen and clickViewType is the index into the adapter's news
        // list; any other view type does nothing.
        switch (viewType){

            case 3:


                // An index outside the news list throws here and lands in the catch, which shows a
                // notice instead of opening the screen.
                try {
                    if (m_BaseToutioAdapter != null) {
                        List<MainPageTuiJianBean.DataBean.NewsBean> newsData = m_BaseToutioAdapter.getNewsData();
                        Intent news_intent = new Intent(this, VideoDetailsActivity.class);
                        news_intent.putExtra("id", newsData.get(clickViewType).getId());
                        startActivity(news_intent);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(this, "该功能暂未开通，敬请期待");
                }

                break;

            case 4:
                if(m_BaseToutioAdapter!=null) {
                    List <MainPageTuiJianBean.DataBean.NewsBean> newsData = m_BaseToutioAdapter.getNewsData();
                    Intent news_intent = new Intent(m_WeakReference.get(), HaoTujiDetailActivity.class);
                    news_intent.putExtra("id", newsData.get(clickViewType).getId());
                    news_intent.putExtra("contente", newsData.get(clickViewType).getTitle());
                    // The gallery screen gets the first image URL, or an empty string when the
                    // item has no images.
                    if (newsData.get(clickViewType).getImgs().size() != 0) {
                        news_intent.putExtra("picture", newsData.get(clickViewType).getImgs().get(0).getUrl());
                    } else {
                        news_intent.putExtra("picture", "");
                    }
                    startActivity(news_intent);
                }
                break;
            case 5:
                if(m_BaseToutioAdapter!=null) {
                    List <MainPageTuiJianBean.DataBean.NewsBean> newsData = m_BaseToutioAdapter.getNewsData();
                    Intent news_intent = new Intent(m_WeakReference.get(), HaoZixunDetailActivity.class);
                    news_intent.putExtra("id", newsData.get(clickViewType).getId());
                    startActivity(news_intent);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resets all paging state, so the list request asks for the first page again with a fresh
        // cursor.
        isRefresh = true;
        page = 1;
        lastNewsId = "0";
        loadGzhHhData();
    }

    @Override
    public void onLoadMore() {
        isRefresh=false;
        // page advances before the request; a failed load-more steps it back, so the page is asked
        // for again.
        page++;
        loadGzhHhData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player created by the most recent playVideo call, then drops the reference.
        if (videoView != null){
            videoView.stopAndRelease();
            videoView.onDestroy();
            videoView = null;
        }
    }

    private void loadGzhHhData(){
        if(!SystemHelper.isConnected(m_WeakReference.get())){
            UIUtils.showToast("请检查网络");
        }
        // Snapshots of the mode and page this request was sent for; onResponse compares them with
        // the live fields to spot a reply that a later refresh or load-more has overtaken.
        final boolean refresh = isRefresh;
        final int requestPage = page;
        //用上一个页面传过来的值
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.HAO_HUNHELIST)
                .addParams("hid",""+strHid)
                .addParams("lastNewsId",lastNewsId)
                .addParams("isGetVideo","1")
                .addParams("page",""+page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        xlv_toutiao_content.refreshComplete();
                        xlv_toutiao_content.loadMoreComplete();
                        // Reads the live fields, not the snapshots, so it steps back whatever page
                        // is current when the error arrives; page 1 is never decremented.
                        if (!isRefresh && page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG,"doGuessSaicheng==="+response);

                        try{
                            xlv_toutiao_content.refreshComplete();
                            xlv_toutiao_content.loadMoreComplete();
                            // A parse failure or a missing data object throws into the catch,
                            // which only logs, so the list and lastNewsId keep their old values.
                            m_MainPageTuiJianBean = new Gson().fromJson(response, MainPageTuiJianBean.class);
                            //只在创建activity时候有用
                            ll_pb.setVisibility(View.GONE);
                            if(m_MainPageTuiJianBean.getStatus()!=null&&m_MainPageTuiJianBean.getStatus().equals("ok")) {
                                // Drops a stale load-more reply. Example: a load-more for page 2
                                // is in flight and the user refreshes, so page becomes 1; the
                                // page-2 reply then has refresh false and 1 != 2, and is
                                // discarded. Refresh replies are always applied.
                                if(!refresh&&page!=requestPage){
                                    return;
                                }
                                // On refresh the adapter takes the whole response bean, and
                                // the accumulated list starts again from this first page.
                                if(refresh){
                                    //下拉数据源

                                    m_NewsBeanList.clear();
                                    if(m_MainPageTuiJianBean.getData().getNews()!=null&&!m_MainPageTuiJianBean.getData().getNews().isEmpty()) {
                                        m_NewsBeanList.addAll(m_MainPageTuiJianBean.getData().getNews());
                                    }
                                    m_BaseToutioAdapter.setData(m_MainPageTuiJianBean);
                                }else{
                                    //上拉数据源
                                    if(m_MainPageTuiJianBean.getData().getNews()!=null&&!m_MainPageTuiJianBean.getData().getNews().isEmpty()) {
                                        m_NewsBeanList.addAll(m_MainPageTuiJianBean.getData().getNews());
                                        m_BaseToutioAdapter.loadNextPageData(m_NewsBeanList);
                                    }

                                }
                                // Stored after both refresh and load-more, even when the page
                                // carried no news.
                                lastNewsId = m_MainPageTuiJianBean.getData().getLastNewsId();

                            }else if(m_MainPageTuiJianBean.getStatus()!=null&&m_MainPageTuiJianBean.getStatus().equals("empty")){
                                // On "empty", page stays advanced and the cursor stays unchanged.
                                ToastUtils.showToast(m_WeakReference.get(), "没有获取到新闻列表");
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });

    }


    @Override
    public void onReturn() {
        // The adapter's return action closes the screen.
        finish();
    }
    /**
     * Holds only the latest player; onDestroy stops and releases it.
     */
    private IMediaDataVideoView videoView;
    @Override
    public void playVideo(String url, RelativeLayout letvVideoview) {
        HashMap<String,String> map=LocalUrlParseUtils.parseUrlParams(url);
        // The map parsed from the URL and the row's container go to LetvPlayUtils; the returned
        // view is kept for onDestroy, and the cast below requires it to be a UIVodVideoView.
        videoView = (IMediaDataVideoView)LetvPlayUtils.getInstance().letvVodPlayAndView(map, letvVideoview,HeiXiongMxListActivity.this);
        ((UIVodVideoView)videoView).isHideChgBtn(true);
    }

    @Override
    public void openVideoDetails(String id) {

    }
}
