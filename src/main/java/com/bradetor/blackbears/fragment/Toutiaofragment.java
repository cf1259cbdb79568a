/*
 * Shows the home headline feed in an XRecyclerView and opens the matching detail screen when an
 * item is tapped. onCreateView binds the views and wires an ImpToutiaoAdapter with this fragment
 * as its detail, video and loading listener, and onActivityCreated then sends the first load. Each
 * request posts page, lastNewsId and isGetVideo. The callback either replaces the data (refresh)
 * or appends news (load-more), and page, isRefresh and lastNewsId are the paging state that
 * onRefresh, onLoadMore and the callbacks share. Taps read the last refresh bean, the accumulated
 * topic list or the adapter's news list by position. At most one in-list player is held in
 * videoView, and it follows the fragment's pause, resume and destroy.
 */
package com.bradetor.blackbears.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.bradetor.blackbears.GuessDetailsActivity;
import com.bradetor.blackbears.HaoTujiDetailActivity;
import com.bradetor.blackbears.HaoZixunDetailActivity;
import com.bradetor.blackbears.HuiguDetailActivity;
import com.bradetor.blackbears.LiveDetailActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.ZhuanTiNewsListActivity;
import com.bradetor.blackbears.adapter.BaseToutiaoAdapter;
import com.bradetor.blackbears.adapter.ImpToutiaoAdapter;
import com.bradetor.blackbears.bean.DuizhenEntity;
import com.bradetor.blackbears.bean.LiveDetailBean;
import com.bradetor.blackbears.bean.LiveListBean;
import com.bradetor.blackbears.bean.MainPageTuiJianBean;
import com.bradetor.blackbears.ui.VideoDetailsActivity;
import com.bradetor.blackbears.utils.LetvPlayUtils;
import com.bradetor.blackbears.utils.LocalUrlParseUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.SystemHelper;
import com.bradetor.blackbears.utils.UIUtils;
import com.bradetor.common.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lecloud.sdk.videoview.IMediaDataVideoView;
import com.lecloud.skin.videoview.vod.UIVodVideoView;
import com.youth.banner.Banner;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 首页头条页面：列表展示直播、专题、新闻等内容，并可在列表内播放新闻视频
 */
@SuppressLint("ValidFragment")
public class Toutiaofragment extends Fragment implements BaseToutiaoAdapter.DetalisCallBack, XRecyclerView.LoadingListener, ImpToutiaoAdapter.VideoListener {
    private static final String TAG = "Toutiaofragment";
    /**
     * Root view inflated in onCreateView; ButterKnife binds the annotated fields against it.
     */
    private View mtoutiao;
    @Bind(R.id.xlv_toutiao_content)
    XRecyclerView xlv_toutiao_content;  //列表主页列表
    @Bind(R.id.ll_pb)
    RelativeLayout ll_pb;
    private Banner banner;  //顶部轮播
    private Activity activity;
    private BaseToutiaoAdapter m_BaseToutioAdapter;  //头条列表页面的适配器
    /**
     * Null until the first ok refresh arrives. getDetalisData viewType 1 and initLiveBean
     * dereference it directly, so match taps need a loaded refresh first.
     */
    private MainPageTuiJianBean m_MainPageTuiJianBean; //新闻头条页面页的返回JavaBean
    private Bundle savedState; //曾经保存过的Bundle
    /**
     * One-based page number sent with each request. onRefresh resets it to 1 and onLoadMore adds
     * one, so two load-mores after a refresh send page 3.
     */
    public int page = 1;
    /**
     * Chooses replace or append for the next response. loadTouTiaoData copies it at send time, so
     * the reply is handled in the mode it was sent in.
     */
    public boolean isRefresh = true;
    /**
     * Cursor taken from each ok reply and sent back with the next request; every refresh resets it
     * to "0".
     */
    private String lastNewsId = "0";
    /**
     * The player created by the latest playVideo call; null before any playback and after release.
     */
    private IMediaDataVideoView videoView;  //乐视播放器


    /**
     * Weak handle to the same activity as the activity field. Its get() result is given to the
     * adapter, the topic intent and the end-of-list toast.
     */
    private WeakReference<Activity> m_WeakReference;

    /**
     * News from every page since the last refresh, in arrival order; on each load-more the whole
     * list goes to loadNextPageData.
     */
    private List<MainPageTuiJianBean.DataBean.NewsBean> m_NewsBeanList = new ArrayList<>();
    /**
     * Topics from the refresh and from every later page. Case 2 of getDetalisData indexes this
     * list by position.
     */
    private List<MainPageTuiJianBean.DataBean.ZhuantiBean> m_ZhuantiBeanList = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Stores the host activity in both fields. onCreateView, onResume, onPause and the load path
     * dereference it, so this must have run before them.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        m_WeakReference = new WeakReference<Activity>(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // These calls change the host activity's window, not just this fragment. Only keep-screen-on
        // is cleared (in onPause, set again in onResume); the others stay in effect after leaving.
        activity.getWindow().setFormat(PixelFormat.TRANSPARENT);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mtoutiao = inflater.inflate(R.layout.frag_toutiao, container, false);
        // Must run before initData, which uses xlv_toutiao_content and ll_pb as filled in by the
        // generated binder.
        ButterKnife.bind(this, mtoutiao);
        initData();
        return mtoutiao;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Resets paging to page 1 with cursor "0" before the first load, so a recreated view
        // starts over instead of continuing from earlier scroll state.
        super.onActivityCreated(savedInstanceState);
        page = 1;
        isRefresh = true;
        lastNewsId = "0";
        loadTouTiaoData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The progress view is hidden when the request ends, in onResponse or in onError.
        ll_pb.setVisibility(View.VISIBLE);
        // get() cannot return a cleared reference here, because the activity field still holds the
        // activity strongly.
        m_BaseToutioAdapter = new ImpToutiaoAdapter(m_WeakReference.get());
        xlv_toutiao_content.setPullRefreshEnabled(true);
        ((ImpToutiaoAdapter) m_BaseToutioAdapter).setVideoListener(this);
        xlv_toutiao_content.setRefreshProgressStyle(22);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // This fragment receives onRefresh on pull-down and onLoadMore when the list nears its
        // end.
        xlv_toutiao_content.setLoadingListener(this);
        xlv_toutiao_content.setLoadingMoreEnabled(true);
        xlv_toutiao_content.setLayoutManager(linearLayoutManager);
        xlv_toutiao_content.setAdapter(m_BaseToutioAdapter);
        // Item taps come back through getDetalisData.
        m_BaseToutioAdapter.setDetalisCallBack(this);
    }

    @Override
    public void onResume() {
        // Mirrors onPause step for step: statistics page start and end, keep-screen-on set and
        // cleared, and the player resumed and paused when one exists.
        super.onResume();
        StatService.onPageStart(activity, PageMtjConstants.FIRST_TOUTIAO);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (videoView != null) {
            videoView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(activity, PageMtjConstants.FIRST_TOUTIAO);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (videoView != null) {
            videoView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same release steps as handleReleaseRes; videoView is nulled so a later onResume or
        // onPause skips the player.
        if (videoView != null) {
            videoView.stopAndRelease();
            videoView.onDestroy();
            videoView = null;
        }
    }

    /**
     * 回收视频资源，停止播放视频，重置新闻的选中状态
     */
    public void handleReleaseRes() {
        // Public entry point: releases the player, then clears the select flag of each news item
        // in the refresh bean and hands that bean back to the adapter.
        if (videoView != null) {
            videoView.stopAndRelease();
            videoView.onDestroy();
            videoView = null;
        }
        // Exceptions from the loop or from setData are swallowed, so the player release above
        // still stands.
        try {
            // Only news in the refresh bean, the first page, is reset. Items added by load-more
            // come from other beans and keep their flags.
            if (m_MainPageTuiJianBean != null && m_MainPageTuiJianBean.getData().getNews() != null) {
                for (int i = 0; i < m_MainPageTuiJianBean.getData().getNews().size(); i++) {
                    m_MainPageTuiJianBean.getData().getNews().get(i).setSelect(false);
                }
            }
            m_BaseToutioAdapter.setData(m_MainPageTuiJianBean);
        } catch (Exception e) {

        }
    }


    /**
     * 头条页面联网加载数据 主页面列表数据加载
     */
    private void loadTouTiaoData() {
        // When offline, only a toast is shown; execution still goes on to the request below.
        if (!SystemHelper.isConnected(activity)) {
            UIUtils.showToast("请检查网络");
        }
        // Snapshot of mode and page at send time, so onResponse can judge its reply even if
        // onRefresh or onLoadMore changes the fields meanwhile.
        final boolean refresh = isRefresh;
        final int requestPage = page;
        // page is sent as decimal text, isGetVideo is always "1", and lastNewsId is the cursor
        // from the previous ok reply.
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.TUIJIAN_Main)
                .addParams("page", page + "")
                .addParams("isGetVideo", "1")
                .addParams("lastNewsId", lastNewsId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both completion calls run whichever gesture started the request, ending
                        // the refresh header and the load-more footer.
                        xlv_toutiao_content.refreshComplete();
                        xlv_toutiao_content.loadMoreComplete();
                        ll_pb.setVisibility(View.GONE);
                        // Undoes onLoadMore's increment so the next load-more asks for the same
                        // page. For example, page 3 fails, page returns to 2, and the next scroll
                        // requests 3 again.
                        if (!isRefresh) {
                            page--;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "doGuessSaicheng===" + response);
                        try {
                            xlv_toutiao_content.refreshComplete();
                            xlv_toutiao_content.loadMoreComplete();
                            // The live and bout cards read m_MainPageTuiJianBean, so only a refresh
                            // that the adapter shows replaces it. An empty body makes Gson return
                            // null, and the getStatus call then throws into the catch below.
                            MainPageTuiJianBean bean = new Gson().fromJson(response, MainPageTuiJianBean.class);
                            ll_pb.setVisibility(View.GONE);
                            if (bean.getStatus() != null && bean.getStatus().equals("ok")) {
                                // A load-more whose page no longer matches the current page is
                                // stale and dropped, with lastNewsId unchanged. For example, a
                                // page-3 reply that arrives after a refresh has set page to 1 is
                                // discarded.
                                if (!refresh && page != requestPage) {
                                    return;
                                }
                                List<MainPageTuiJianBean.DataBean.ZhuantiBean> ztlist = bean.getData().getZhuanti();
                                if (refresh) {
                                    m_ZhuantiBeanList.clear();
                                }
                                // A null or empty topic list adds nothing, and after a refresh it
                                // leaves the topic list empty.
                                if (ztlist != null && !ztlist.isEmpty()) {
                                    m_ZhuantiBeanList.addAll(ztlist);
                                }
                                //如果是刷新
                                if (refresh) {
                                    // A refresh replaces the accumulated news; an empty page
                                    // leaves none.
                                    m_NewsBeanList.clear();
                                    if (bean.getData().getNews() != null && !bean.getData().getNews().isEmpty()) {
                                        m_NewsBeanList.addAll(bean.getData().getNews());
                                    }
                                    m_MainPageTuiJianBean = bean;
                                    m_BaseToutioAdapter.setData(m_MainPageTuiJianBean);
                                } else {
                                    //如果是加载更多
                                    if (bean.getData().getNews() != null && !bean.getData().getNews().isEmpty()) {
                                        m_NewsBeanList.addAll(bean.getData().getNews());
                                        // The adapter always gets the whole accumulated list, not
                                        // just the new page. A load-more with no news leaves the
                                        // adapter as it was.
                                        m_BaseToutioAdapter.loadNextPageData(m_NewsBeanList);
                                    }
                                }
                                // Updated after every ok reply, refresh or load-more, and becomes
                                // the cursor of the next request.
                                lastNewsId = bean.getData().getLastNewsId();
                            } else if (bean.getStatus() != null && bean.getStatus().equals("empty")) {
                                // On "empty", page keeps its increment and lastNewsId stays as it
                                // was. Any other status changes no data.
                                ToastUtils.showToast(m_WeakReference.get(), "已经到底了");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 列表Item点击后跳转到对应的详情页
     *
     * @param viewType  是由哪个类别的Item引起的事件
     *                  1：比赛列表
     *                  2：专题
     *                  3：视频新闻
     *                  4：图集
     *                  5：资讯
     * @param itemType  比赛列表中的子类别。0: 直播/回顾，其他：对阵
     * @param position  所点击的Item的下标
     */
    @Override
    public void getDetalisData(int viewType, int itemType, int position) {
        // position indexes a different list per viewType. Any viewType outside 1 to 5 does
        // nothing.
        switch (viewType) {
            case 1:   //比赛列表
                if (itemType == 0) {
                    LiveListBean.DataEntity dataEntity = new LiveListBean.DataEntity();
                    initLiveBean(dataEntity, position);
                    // A state of "3" opens the review screen; a null state or any other value
                    // opens the live screen. For example, "1" goes to LiveDetailActivity.
                    if (dataEntity == null || dataEntity.getState() == null || !dataEntity.getState().equals("3")) {//直播
                        Intent intent = new Intent(getActivity(), LiveDetailActivity.class);
                        initLiveBean(dataEntity, position);
                        intent.putExtra("saichengId", dataEntity.getSaicheng_id());
                        intent.putExtra("saishiId", dataEntity.getSaishi_id());
                        intent.putExtra("name", dataEntity.getTitle());
                        startActivity(intent);
                    } else {//回顾
                        Intent intent = new Intent(getActivity(), HuiguDetailActivity.class);
                        intent.putExtra("saichengId", dataEntity.getSaicheng_id());
                        intent.putExtra("saishiId", dataEntity.getSaishi_id());
                        intent.putExtra("title", dataEntity.getTitle());
                        startActivity(intent);
                    }
                } else {//竞猜列表
                    // position indexes the bout list of the refresh bean. Its saicheng id and
                    // vs_order go to doSaichengInfo, which opens the guess screen only after its
                    // own request succeeds.
                    String saichengId = m_MainPageTuiJianBean.getData().getDuizhen().get(position).getSaicheng_id();
                    String changci = m_MainPageTuiJianBean.getData().getDuizhen().get(position).getVs_order();
                    doSaichengInfo(saichengId, changci);
                }

                break;
            case 2:
                Intent intent = new Intent(m_WeakReference.get(), ZhuanTiNewsListActivity.class);
                // The id is sent as text by appending it to an empty string.
                intent.putExtra("zhuantiId", m_ZhuantiBeanList.get(position).getId() + "");
                startActivity(intent);
                break;
            case 3: //新闻列表
                // Only this case catches failures, such as a position past the adapter's list, and
                // answers with a not-yet-available toast.
                try {
                    if (m_BaseToutioAdapter != null) {
                        List<MainPageTuiJianBean.DataBean.NewsBean> newsData = m_BaseToutioAdapter.getNewsData();

                        Intent news_intent = new Intent(getActivity(), VideoDetailsActivity.class);
                        news_intent.putExtra("id", newsData.get(position).getId());
                        startActivity(news_intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(activity, "该功能暂未开通，敬请期待");
                }
                break;
            case 4: //图集
                // Cases 4 and 5 read the adapter's news list, not m_NewsBeanList; a position past
                // its end throws out of this method.
                if (m_BaseToutioAdapter != null) {
                    List<MainPageTuiJianBean.DataBean.NewsBean> newsData = m_BaseToutioAdapter.getNewsData();

                    Intent news_intent = new Intent(getActivity(), HaoTujiDetailActivity.class);
                    news_intent.putExtra("id", newsData.get(position).getId());
                    startActivity(news_intent);
                }

                break;
            case 5:
                if (m_BaseToutioAdapter != null) {
                    List<MainPageTuiJianBean.DataBean.NewsBean> newsData = m_BaseToutioAdapter.getNewsData();
                    Intent news_intent = new Intent(getActivity(), HaoZixunDetailActivity.class);
                    String ID = newsData.get(position).getId();
                    news_intent.putExtra("id", ID);
                    // Only the article case also passes the cover image along with the id.
                    news_intent.putExtra("tupian", newsData.get(position).getFengmiantu());
                    startActivity(news_intent);
                }
                break;
        }
    }

    /**
     * 用直播列表中对应位置的数据为一个对象赋值
     *
     * @param dataEntity
     * @param position
     */
    private void initLiveBean(LiveListBean.DataEntity dataEntity, int position) {
        // Every getter indexes the latest refresh's bean. A position past the zhibo list throws
        // IndexOutOfBoundsException.
        dataEntity.setImage(m_MainPageTuiJianBean.getData().getZhibo().get(position).getImage());
        dataEntity.setSaicheng_id(m_MainPageTuiJianBean.getData().getZhibo().get(position).getSaicheng_id());
        dataEntity.setSaishi_fang_icon(m_MainPageTuiJianBean.getData().getZhibo().get(position).getSaishi_fang_icon());
        dataEntity.setSaishi_id(m_MainPageTuiJianBean.getData().getZhibo().get(position).getSaishi_id());
        dataEntity.setSaishi_name(m_MainPageTuiJianBean.getData().getZhibo().get(position).getSaishi_name());
        dataEntity.setStart_time(m_MainPageTuiJianBean.getData().getZhibo().get(position).getStart_time());
        dataEntity.setStart_time_format(m_MainPageTuiJianBean.getData().getZhibo().get(position).getStart_time_format());
        dataEntity.setState(m_MainPageTuiJianBean.getData().getZhibo().get(position).getState());
        dataEntity.setTitle(m_MainPageTuiJianBean.getData().getZhibo().get(position).getTitle());
        dataEntity.setType(m_MainPageTuiJianBean.getData().getZhibo().get(position).getType());
        dataEntity.setUrl(m_MainPageTuiJianBean.getData().getZhibo().get(position).getUrl());
        dataEntity.setYuan_url(m_MainPageTuiJianBean.getData().getZhibo().get(position).getYugao_url());
        dataEntity.setZhibo_id(m_MainPageTuiJianBean.getData().getZhibo().get(position).getZhibo_id());
    }

    /**
     * 获取赛事详情信息
     */
    private void doSaichengInfo(String id, final String changci) {
        if (!SystemHelper.isConnected(activity)) {
            UIUtils.showToast("请检查网络");
        }
        MakerApplication.okHttpUtilsGet.url(NetUrlUtils.GET_ONLY_SAICHENG)
                .addParams("saichengId", id)
                .build()
                .execute(new StringCallback() {
                    // Failures are ignored: no toast is shown and no screen opens.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("gggooo", "doSaichengInfo=" + response);
                        try {
                            LiveDetailBean liveBean = new Gson().fromJson(response, LiveDetailBean.class);
                            if (liveBean != null && liveBean.getStatus() != null && liveBean.getStatus().equals("ok")) {
                                List<DuizhenEntity> duizhen = liveBean.getData().getDuizhen();
                                Log.d("gggooo", "duizhen=" + duizhen.size());
                                Intent intent = new Intent(getActivity(), GuessDetailsActivity.class);
                                // Checks every bout and keeps the last one whose vs_order equals
                                // changci as an integer, so "02" and "2" both match 2. With no
                                // match the intent lacks everyItemBean and position. Non-numeric
                                // text throws NumberFormatException into the catch, and no screen
                                // opens.
                                for (int i = 0; i < duizhen.size(); i++) {
                                    if (Integer.valueOf(changci).equals(Integer.valueOf(duizhen.get(i).getVs_order()))) {
                                        intent.putExtra("everyItemBean", duizhen.get(i));
                                        intent.putExtra("position", i);
                                    }
                                }
                                intent.putExtra("type", "2");
                                intent.putExtra("groupBean", liveBean.getData());
                                // Gson builds List fields as ArrayList, which passes this
                                // Serializable cast.
                                intent.putExtra("duizhenList", (Serializable) duizhen);
                                intent.putExtra("saichengId", liveBean.getData().getSaicheng_id());
                                intent.putExtra("saishiId", liveBean.getData().getSaishi_id());
                                intent.putExtra("title", liveBean.getData().getTitle());
                                intent.putExtra("statue", liveBean.getData().getState());
                                intent.putExtra("biaoji", "live");
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Same reset as onActivityCreated. A load-more still in flight then fails the page check
        // in onResponse, because its page is at least 2.
        isRefresh = true;
        page = 1;
        lastNewsId = "0";
        loadTouTiaoData();
    }

    @Override
    public void onLoadMore() {
        // page is incremented before the request and is rolled back in onError if the request fails.
        isRefresh = false;
        page++;
        loadTouTiaoData();
    }

    /**
     * 播放视频的接口实现
     * 这里有一个乐视播放的工具类  LetvPlayUtils
     *
     * @param url            视频的url地址
     * @param videoContainer 视频被装载在哪个容器中
     */
    @Override
    public void playVideo(final String url, RelativeLayout videoContainer) {
        // The url's query parameters become the key/value map that LetvPlayUtils uses to build the
        // player inside videoContainer.
        HashMap<String, String> map = LocalUrlParseUtils.parseUrlParams(url);
        // Each call overwrites videoView, so the lifecycle methods and handleReleaseRes reach only
        // the latest player.
        videoView = LetvPlayUtils.getInstance().letvVodPlayAndView(map, videoContainer, activity);
        ((UIVodVideoView) videoView).isHideChgBtn(true);
    }

    /**
     * Required by VideoListener; the body is empty, so a request for video details does nothing
     * here.
     */
    @Override
    public void openVideoDetails(String id) {


    }
}
