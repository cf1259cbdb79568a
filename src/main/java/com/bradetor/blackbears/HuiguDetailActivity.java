/*
 * Two requests start together when the screen opens. One loads the replay's details into liveBean.
 * The other fills videoList and plays its first entry unless a video is already chosen. playVideo
 * tears down the current player or web page before building the next, so the header holds at most
 * one, and the lifecycle methods pass resume, pause and destroy on to it. currentVideo and
 * liveBean decide the id showTab hands to the bout and data fragments. Both callbacks check
 * currentVideo, so whichever response comes last does not overwrite a chosen video's title or
 * cover.
 */
package com.bradetor.blackbears;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bradetor.blackbears.adapter.ShiPinAdapter;
import com.bradetor.blackbears.bean.LiveDetailBean;
import com.bradetor.blackbears.bean.ShiPinHuiGu;
import com.bradetor.blackbears.fragment.LiveDataFragment;
import com.bradetor.blackbears.fragment.LiveDuizhenFragment;
import com.bradetor.blackbears.fragment.LiveWangqiFragment;
import com.bradetor.blackbears.ui.NormalWebviewActivity;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.LocalUrlParseUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.bradetor.blackbears.utils.VideoLayoutParams;
import com.bradetor.common.customview.ProgressWebView;
import com.lecloud.sdk.videoview.IMediaDataVideoView;
import com.lecloud.skin.videoview.mobile.UIMobileLiveVideoView;
import com.lecloud.skin.videoview.vod.UIVodVideoView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 回顾详情: the replay of one saicheng, opened with the extras "saichengId", "saishiId" and the
 * title under "name" (or "title"). It loads the replay (HUIGUXiangQing) and its videos (HUIGU),
 * plays the first video in the header and shows four tabs: the videos, the bouts, the data and the
 * past replays. The bout, data and past tabs read the ids, the replay and playVideo from here.
 */
public class HuiguDetailActivity extends BaseActivity {
    /**
     * These values index tabTexts and tabLines, so their order must match the arrays built in
     * initView.
     */
    private static final int TAB_VIDEO = 0, TAB_DUIZHEN = 1, TAB_DATA = 2, TAB_WANGQI = 3;

    private String saichengId;
    private String saishiId;
    private LiveDetailBean liveBean;
    private final List<ShiPinHuiGu.DataBean.VideoListBean> videoList = new ArrayList<>();
    private ShiPinAdapter shiPinAdapter;
    /** The video in the header; once set, the tabs show its saicheng. */
    private ShiPinHuiGu.DataBean.VideoListBean currentVideo;
    /**
     * The url the jump button opens; only playVideo's cover branch sets it.
     */
    private String tiaozhuanUrl;
    /**
     * Set to true when the replay's video_type is "2". It is handed to the bout fragment each time
     * that tab is shown, so a tab opened before the replay loads sees false.
     */
    private boolean isDuiZhen = false;

    private LiveDuizhenFragment duizhenFragment;
    private LiveDataFragment dataFragment;
    private LiveWangqiFragment wangqiFragment;
    /**
     * The fragment now shown in fl_content, or null until a fragment tab is first opened. Choosing
     * the video tab leaves it unchanged, because the list and fl_content switch by visibility
     * alone.
     */
    private Fragment currentFragment;
    private FragmentManager fragmentManager;

    private TextView title;
    private RelativeLayout rlyt_top;
    private LinearLayout llyt_webview_container;
    private RelativeLayout videoContainer;
    private RelativeLayout rl_nostart_pic;
    private ImageView iv_picture;
    private ImageView iv_tioaozhuan;
    private ListView lv_shipin;
    private LinearLayout iv_nodata;
    private FrameLayout fl_content;
    private TextView[] tabTexts;
    private View[] tabLines;
    private ProgressWebView mWebView;
    private IMediaDataVideoView videoView;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_huigu_detail;
    }

    @Override
    public void initView() {
        fragmentManager = getSupportFragmentManager();
        title = (TextView) findViewById(R.id.title);
        rlyt_top = (RelativeLayout) findViewById(R.id.rlyt_top);
        llyt_webview_container = (LinearLayout) findViewById(R.id.llyt_webview_container);
        videoContainer = (RelativeLayout) findViewById(R.id.videoContainer);
        rl_nostart_pic = (RelativeLayout) findViewById(R.id.rl_nostart_pic);
        iv_picture = (ImageView) findViewById(R.id.iv_picture);
        iv_tioaozhuan = (ImageView) findViewById(R.id.iv_tioaozhuan);
        lv_shipin = (ListView) findViewById(R.id.lv_shipin);
        iv_nodata = (LinearLayout) findViewById(R.id.iv_nodata);
        fl_content = (FrameLayout) findViewById(R.id.fl_content);
        // The order runs from TAB_VIDEO to TAB_WANGQI. doHuiguDetail renames the second text to 对阵
        // for a replay of video_type "2".
        tabTexts = new TextView[]{(TextView) findViewById(R.id.tv_video), (TextView) findViewById(R.id.tv_guess),
                (TextView) findViewById(R.id.tv_data), (TextView) findViewById(R.id.tv_wangqi)};
        tabLines = new View[]{findViewById(R.id.video_line), findViewById(R.id.guess_line),
                findViewById(R.id.data_line), findViewById(R.id.wangqi_line)};
        // The adapter reads videoList itself, so the callbacks only change the list and call
        // notifyDataSetChanged.
        shiPinAdapter = new ShiPinAdapter(videoList, this);
        lv_shipin.setAdapter(shiPinAdapter);
    }

    @Override
    public void initListener() {
        findViewById(R.id.rl_video).setOnClickListener(this);
        findViewById(R.id.rl_guess).setOnClickListener(this);
        findViewById(R.id.rl_data).setOnClickListener(this);
        findViewById(R.id.rl_wangqi).setOnClickListener(this);
        iv_tioaozhuan.setOnClickListener(this);
        lv_shipin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row replaces whatever the header is playing and sets currentVideo,
                // which the next showTab reads.
                playVideo(videoList.get(position));
            }
        });
    }

    @Override
    public void initData() {
        saichengId = getIntent().getStringExtra("saichengId");
        saishiId = getIntent().getStringExtra("saishiId");
        String name = getIntent().getStringExtra("name");
        if (name == null) {
            name = getIntent().getStringExtra("title");
        }
        // Falls back to 铁拳格斗 when neither extra is given. The loaded replay or the chosen video
        // replaces this title later.
        title.setText(name == null ? "铁拳格斗" : name);
        // The video tab is shown before either request answers, so the empty view stays up until
        // the list arrives.
        showTab(TAB_VIDEO);
        // The two requests run independently and may answer in either order. The currentVideo
        // checks in both callbacks cover either order.
        doHuiguDetail();
        doVideoList();
    }

    public String getSaichengId() {
        return saichengId;
    }

    /** The "saishiId" extra, or the replay's own once loaded. */
    public String getSaishiId() {
        // Example: opened without "saishiId", this returns null before the replay loads and the
        // replay's saishi_id after.
        if (TextUtils.isEmpty(saishiId) && liveBean != null) {
            return liveBean.getData().getSaishi_id();
        }
        return saishiId;
    }

    /** Null until the replay has loaded. */
    public LiveDetailBean getLiveBean() {
        return liveBean;
    }

    /**
     * 请求回顾详情: the cover, the title and the bouts and data the tabs show.
     */
    private void doHuiguDetail() {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.HUIGUXiangQing).addParams("saichengId", saichengId).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            LiveDetailBean bean = new Gson().fromJson(response, LiveDetailBean.class);
                            // A failed status or missing data leaves liveBean null, so showTab
                            // keeps passing the extra's saichengId.
                            if (bean != null && "ok".equals(bean.getStatus()) && bean.getData() != null) {
                                liveBean = bean;
                                // If the video list answered first and a video is already in the
                                // header, its title and picture stay.
                                if (currentVideo == null) {
                                    title.setText(bean.getData().getTitle());
                                    ImageUtils.getPic(bean.getData().getImage(), iv_picture, HuiguDetailActivity.this);
                                }
                                // Only a "2" flips the tab name and the flag; a later response
                                // with another type does not change them back.
                                if ("2".equals(bean.getData().getVideo_type())) {
                                    tabTexts[TAB_DUIZHEN].setText("对阵");
                                    isDuiZhen = true;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 请求本场回顾视频: the list of the first tab; the first video starts in the header.
     */
    private void doVideoList() {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.HUIGU)
                .addParams("saishiId", saishiId)
                .addParams("saichengId", saichengId)
                .addParams("num", "50")
                .addParams("page", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Copies the list's visibility, so the empty view appears only while the
                        // video tab is showing.
                        iv_nodata.setVisibility(lv_shipin.getVisibility());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            ShiPinHuiGu shiPinHuiGu = new Gson().fromJson(response, ShiPinHuiGu.class);
                            // Cleared only after the JSON parsed. A parse exception skips this and
                            // leaves the previous list in place.
                            videoList.clear();
                            if (shiPinHuiGu != null && "ok".equals(shiPinHuiGu.getStatus())
                                    && shiPinHuiGu.getData() != null && shiPinHuiGu.getData().getVideoList() != null) {
                                videoList.addAll(shiPinHuiGu.getData().getVideoList());
                            }
                            shiPinAdapter.notifyDataSetChanged();
                            // On the other tabs the empty view is left alone; showTab sets it
                            // again when the video tab returns.
                            if (lv_shipin.getVisibility() == View.VISIBLE) {
                                iv_nodata.setVisibility(videoList.isEmpty() ? View.VISIBLE : View.GONE);
                            }
                            // Autoplays only when the user has not already tapped a row.
                            if (!videoList.isEmpty() && currentVideo == null) {
                                playVideo(videoList.get(0));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Puts a video in the header: the cover with a jump button when it is to open outside
     * (is_tiaozhuan "1"), else by url_type "1" a web page, "2" the on-demand player by the url's
     * uu/vu/pu, "3" the stream player; any other type shows the cover with the jump button.
     */
    public void playVideo(ShiPinHuiGu.DataBean.VideoListBean videoListBean) {
        // Set first, so that showTab and a late detail response treat this video as the one shown.
        currentVideo = videoListBean;
        title.setText(videoListBean.getTitle());
        // Must run before a new view is built; otherwise the old player or web page would keep
        // running beside the new one.
        releasePlayers();
        String url = videoListBean.getUrl();
        // Example: url_type " 2 " is trimmed to "2" and plays on demand; null becomes "" and lands
        // in the cover branch.
        String type = videoListBean.getUrl_type() == null ? "" : videoListBean.getUrl_type().trim();
        // is_tiaozhuan "1" takes priority over any type. For example, url_type "3" with
        // is_tiaozhuan "1" still shows the cover and the jump button.
        if ("1".equals(videoListBean.getIs_tiaozhuan()) || !("1".equals(type) || "2".equals(type) || "3".equals(type))) {
            tiaozhuanUrl = url;
            // showHeader hides the jump button, so the button must be made visible after this
            // call.
            showHeader(rl_nostart_pic);
            iv_tioaozhuan.setVisibility(View.VISIBLE);
            ImageUtils.getPic(videoListBean.getImg(), iv_picture, this);
        } else if ("1".equals(type)) {
            showHeader(llyt_webview_container);
            mWebView = new ProgressWebView(this);
            // Both sizes are -1, LayoutParams.MATCH_PARENT, so the page fills its container.
            llyt_webview_container.addView(mWebView, new LinearLayout.LayoutParams(-1, -1));
            mWebView.loadUrl(url);
        } else {
            showHeader(videoContainer);
            if ("2".equals(type)) {
                // The on-demand player is fed the url's uu, vu and pu values, not the url itself.
                // A missing key puts null into the bundle.
                HashMap<String, String> params = LocalUrlParseUtils.parseUrlParams(url);
                videoView = new UIVodVideoView(this);
                Bundle bundle = new Bundle();
                bundle.putInt("playMode", 10000);
                bundle.putString("uuid", params.get("uu"));
                bundle.putString("vuid", params.get("vu"));
                bundle.putString("pu", params.get("pu"));
                // The view is placed in the container before its data source is set. Its size
                // comes from VideoLayoutParams with 16 and 9.
                videoContainer.addView((View) videoView, VideoLayoutParams.computeContainerSize(this, 16, 9));
                videoView.setDataSource(bundle);
            } else {
                videoView = new UIMobileLiveVideoView(this, "");
                ((UIMobileLiveVideoView) videoView).setTitle("" + videoListBean.getTitle());
                videoContainer.addView((View) videoView, VideoLayoutParams.computeContainerSize(this, 16, 9));
                videoView.setDataSource(url);
            }
            // Playback starts through onResume, the same call the activity's onResume makes for an
            // existing player.
            videoView.onResume();
        }
    }

    private void showHeader(View shown) {
        // Leaves exactly one of the three header areas visible. The jump button is always hidden
        // here, and the cover branch shows it again.
        llyt_webview_container.setVisibility(shown == llyt_webview_container ? View.VISIBLE : View.GONE);
        videoContainer.setVisibility(shown == videoContainer ? View.VISIBLE : View.GONE);
        rl_nostart_pic.setVisibility(shown == rl_nostart_pic ? View.VISIBLE : View.GONE);
        iv_tioaozhuan.setVisibility(View.GONE);
    }

    private void releasePlayers() {
        if (videoView != null) {
            // The player is stopped and destroyed before its reference is dropped, so nothing
            // keeps playing behind a newer video.
            videoView.stopAndRelease();
            videoView.onDestroy();
            videoView = null;
        }
        // Runs even when there is no player, so no earlier view stays in the container.
        videoContainer.removeAllViews();
        if (mWebView != null) {
            // The web view is stopped and removed from its parent before it is destroyed.
            mWebView.onStop();
            llyt_webview_container.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
    }

    /**
     * The video tab is the list here; the other tabs are fragments in fl_content, kept by hide and
     * show. A fragment is handed the shown video's saicheng, or no id while the replay itself is
     * shown and loaded (then it reads getLiveBean), or this saicheng's id before that.
     */
    private void showTab(int tab) {
        int selected = getResources().getColor(R.color.yellow_text);
        int normal = getResources().getColor(R.color.editTextcolor);
        for (int i = 0; i < tabTexts.length; i++) {
            tabTexts[i].setTextColor(i == tab ? selected : normal);
            tabLines[i].setVisibility(i == tab ? View.VISIBLE : View.GONE);
        }
        boolean video = tab == TAB_VIDEO;
        lv_shipin.setVisibility(video ? View.VISIBLE : View.GONE);
        // Recomputed on each switch, because the list callback only updates the empty view while
        // this tab is visible.
        iv_nodata.setVisibility(video && videoList.isEmpty() ? View.VISIBLE : View.GONE);
        fl_content.setVisibility(video ? View.GONE : View.VISIBLE);
        if (video) {
            return;
        }
        // Example: with a shown video whose saicheng_id is "12", id is "12". With no video and no
        // replay yet, it is the extra's saichengId. With the replay loaded and no video id, it is
        // null.
        String id = currentVideo != null && !TextUtils.isEmpty(currentVideo.getSaicheng_id())
                ? currentVideo.getSaicheng_id() : (liveBean == null ? saichengId : null);
        Fragment to;
        if (tab == TAB_DUIZHEN) {
            if (duizhenFragment == null) {
                duizhenFragment = new LiveDuizhenFragment();
            }
            // The id and flag are set on every show, even for the current fragment, so they follow
            // the latest video.
            duizhenFragment.setCurrentSaichengId(id);
            duizhenFragment.setDuiZhen(isDuiZhen);
            to = duizhenFragment;
        } else if (tab == TAB_DATA) {
            if (dataFragment == null) {
                dataFragment = new LiveDataFragment();
            }
            dataFragment.setCurrentSaichengId(id);
            to = dataFragment;
        } else {
            if (wangqiFragment == null) {
                wangqiFragment = new LiveWangqiFragment();
            }
            to = wangqiFragment;
        }
        // Returns when the chosen fragment is already showing, after the fresh id has been handed
        // over.
        if (to == currentFragment) {
            return;
        }
        // Hiding and showing keeps each fragment's views and state, instead of rebuilding them on
        // each switch.
        android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(R.id.fl_content, to);
        }
        transaction.commit();
        currentFragment = to;
    }

    @Override
    public void onInnerClick(View v) {
        switch (v.getId()) {
            case R.id.rl_video:
                showTab(TAB_VIDEO);
                break;
            case R.id.rl_guess:
                showTab(TAB_DUIZHEN);
                break;
            case R.id.rl_data:
                showTab(TAB_DATA);
                break;
            case R.id.rl_wangqi:
                showTab(TAB_WANGQI);
                break;
            // Opens the url of the last cover shown; the button is visible only in that state.
            case R.id.iv_tioaozhuan:
                Intent intent = new Intent(this, NormalWebviewActivity.class);
                intent.putExtra("url", tiaozhuanUrl);
                startActivity(intent);
                break;
        }
    }

    /**
     * Landscape hides the title bar, as on the live screen.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Hides the title bar in landscape and brings it back in portrait. The player then gets
        // the change so it can adjust its own layout.
        rlyt_top.setVisibility(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? View.GONE : View.VISIBLE);
        if (videoView != null) {
            videoView.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes resume and pause on to whichever of the player and web view exists, and there is
        // at most one.
        if (videoView != null) {
            videoView.onResume();
        }
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.onPause();
        }
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and web view after the superclass's onDestroy has run.
        releasePlayers();
    }
}
