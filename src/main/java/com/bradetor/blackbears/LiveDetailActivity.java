/*
 * Shows one bout's detail page. initData reads the ids from the intent, and doLive requests the
 * detail. zhiboDispose then decides from the response whether the event has started, picks which
 * of four tab fragments to show, and fills the top area with a web page, a cover image or one of
 * several LeCloud players. The tab fragments are created in onCreate and swapped by
 * replaceFragment or switchContent, both of which pass through fragmentTitleStyle to highlight the
 * tab and hand the fragment the current event id. Sharing runs as a chain of requests (reward
 * amount, caption, share board, completion report), with a per-event value in ACache deciding
 * whether the reward prompt appears again.
 */
package com.bradetor.blackbears;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bradetor.blackbears.bean.DuizhenEntity;
import com.bradetor.blackbears.bean.HuoDongJinBiBean;
import com.bradetor.blackbears.bean.LiveDetailBean;
import com.bradetor.blackbears.bean.ShareResultCallBackBean;
import com.bradetor.blackbears.bean.ShareSjcBean;
import com.bradetor.blackbears.bean.ShiPinHuiGu;
import com.bradetor.blackbears.fragment.LiveChatFragment;
import com.bradetor.blackbears.fragment.LiveDataFragment;
import com.bradetor.blackbears.fragment.LiveDuizhenFragment;
import com.bradetor.blackbears.fragment.LiveWangqiFragment;
import com.bradetor.blackbears.socket.HeiXiongSocketClient;
import com.bradetor.blackbears.ui.NormalWebviewActivity;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.LocalUrlParseUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.bradetor.blackbears.utils.VideoLayoutParams;
import com.bradetor.blackbears.view.CustomShareBoard;
import com.bradetor.blackbears.view.RoundCornerImageView;
import com.bradetor.common.customview.ProgressWebView;
import com.bradetor.common.utils.ACache;
import com.bradetor.common.utils.ToastUtils;
import com.lecloud.sdk.videoview.IMediaDataVideoView;
import com.lecloud.sdk.videoview.VideoViewListener;
import com.lecloud.skin.videoview.mobile.UIMobileLiveVideoView;
import com.lecloud.skin.videoview.vod.UIVodVideoView;
import com.letv.android.client.skin.videoview.live.UICPActionLiveVideoView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class LiveDetailActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance of this activity and overwritten by the latest
     * initData. fragmentTitleStyle falls back to it when no replay has been selected.
     */
    public static String saichengId;
    private View chatLine, guessLine, dataLine, wangqi_line;
    private TextView tvData, tvChat, tvGuess, tv_wangqi;
    public LiveChatFragment fragment1;
    private LiveDuizhenFragment fragment2;
    private LiveDataFragment fragment3;
    private LiveWangqiFragment fragment4;
    /**
     * Tracks the tab on screen. switchContent hides this fragment before showing the next one, so
     * it must match what is actually displayed in fl_content.
     */
    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    private LiveDetailBean liveBean;
    private List<DuizhenEntity> duizhen;
    private List<LiveDetailBean.DataBean.ShujuBean> dataList;
    private String type;
    private String yugaoUrl;
    private String zhiboUrl;
    private String zhiBostate;
    private String currentFragTag;
    /**
     * Set true only when the detail's video_type is "2", and passed to fragment2 each time its tab
     * is styled.
     */
    private boolean isDuiZhen = false;
    /**
     * For video_type "2" this is the clock check against start and end time; for other types it is
     * state "2" or "4". It chooses the share path and the jump URL in onClick.
     */
    private boolean isStart = false;
    HashMap<String, String> mapa = new HashMap<>();



    /**
     * Creates the client on first call. onDestroy goes through this getter, so if no client exists
     * yet one is created there and then shut down.
     */
    public HeiXiongSocketClient getHeiXiongSocketClient() {
        if (heiXiongSocketClient == null) {
            heiXiongSocketClient = new HeiXiongSocketClient();
        }
        return heiXiongSocketClient;
    }

    private HeiXiongSocketClient heiXiongSocketClient;

    private RoundCornerImageView iv_fxhb;
    private static final String TAG = "LiveDetailActivity";
    private FrameLayout fl_content;

    private ImageView iv_weikaishi;
    private RelativeLayout rl_nostart_pic;
    private ImageView iv_tioaozhuan;
    private TextView title;
    @Bind(R.id.rlyt_top)
    RelativeLayout rlyt_top;

    RelativeLayout iv_share;
    private ImageView iv_picture;

    @Bind(R.id.llyt_webview_container)
    LinearLayout llyt_webview_container;
    private String strYuGaoImg;
    private RelativeLayout videoContainer;
    ProgressWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);// 窗口格式设为半透明
        // Keeps the display on for the whole time the page is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        super.onCreate(savedInstanceState);
        mAcache = ACache.get(this);
        // Fills rlyt_top and llyt_webview_container and attaches the nine click listeners from the
        // view binder. It needs the activity's layout to be in place.
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        // All four fragments are new instances on every onCreate, including after recreation.
        // fragmentTitleStyle identifies tabs by comparing against these exact instances.
        fragment1 = new LiveChatFragment();
        fragment2 = new LiveDuizhenFragment();
        fragment3 = new LiveDataFragment();
        fragment4 = new LiveWangqiFragment();

        // A fresh start begins on the chat tab, and a recreated activity on the past-bouts tab.
        // Either choice is overwritten when doLive's response arrives and calls replaceFragment.
        if (savedInstanceState == null) {
            currentFragment = fragment1;
            currentFragTag = LiveChatFragment.class.getSimpleName();
        } else {
            currentFragment = fragment4;
            currentFragTag = LiveWangqiFragment.class.getSimpleName();
        }
    }


    /**
     * replace removes everything in fl_content, including fragments added by switchContent, and
     * adds the given one under its tag. commitAllowingStateLoss lets this run from a network
     * callback that may arrive after the activity state was saved; the change is then not
     * restored.
     */
    private void replaceFragment(Fragment fragment, String tag) {
        fragmentTitleStyle(fragment);
        fragmentManager.beginTransaction().replace(R.id.fl_content, fragment, tag).commitAllowingStateLoss();
    }


    @Override
    public int getLayoutResID() {

        return R.layout.activity_live_detail;
    }


    private RelativeLayout rlyt_view;
    private TextView tv_close;
    private TextView tv_share, tv_jljbxx;
    private ACache mAcache;

    @Override
    public void initView() {
        chatLine = findViewById(R.id.chat_line);
        guessLine = findViewById(R.id.guess_line);
        dataLine = findViewById(R.id.data_line);
        wangqi_line = findViewById(R.id.wangqi_line);

        tvData = (TextView) findViewById(R.id.tv_data);
        tvChat = (TextView) findViewById(R.id.tv_chat);
        tvGuess = (TextView) findViewById(R.id.tv_guess);
        tv_wangqi = (TextView) findViewById(R.id.tv_wangqi);
        rlyt_view = (RelativeLayout) findViewById(R.id.rlyt_view);
        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_share = (TextView) findViewById(R.id.tv_share);
        tv_jljbxx = (TextView) findViewById(R.id.tv_jljbxx);
        iv_fxhb = (RoundCornerImageView) findViewById(R.id.iv_fxhb);
        // These two, plus iv_share below, also receive listeners from ButterKnife.bind. Whichever
        // is set last wins, and both routes end in onClick.
        tv_close.setOnClickListener(this);
        tv_share.setOnClickListener(this);

        title = (TextView) findViewById(R.id.title);
        iv_share = (RelativeLayout) findViewById(R.id.iv_share);
        iv_picture = (ImageView) findViewById(R.id.iv_picture);
        iv_weikaishi = (ImageView) findViewById(R.id.iv_weikaishi);
        rl_nostart_pic = (RelativeLayout) findViewById(R.id.rl_nostart_pic);
        iv_tioaozhuan = (ImageView) findViewById(R.id.iv_tioaozhuan);
        fl_content = (FrameLayout) findViewById(R.id.fl_content);
        videoContainer = (RelativeLayout) findViewById(R.id.videoContainer);
        iv_share.setOnClickListener(this);

    }



    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Tabs are kept alive rather than replaced: from is hidden, and to is shown, or added first if
     * it has never been added. For example, the first tap on Data runs
     * hide(fragment1).add(fl_content, fragment3); a later tap runs hide(current).show(fragment3).
     * This uses plain commit because it runs from user taps.
     */
    private void switchContent(Fragment from, Fragment to) {
        if (currentFragment != to) {
            currentFragment = to;
        }
        fragmentTitleStyle(to);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!to.isAdded()) {
            transaction.hide(from).add(R.id.fl_content, to).commit();
        } else {
            transaction.hide(from).show(to).commit();
        }
    }

    /**
     * Exactly one tab gets yellow text and a visible underline, and the other three turn gray with
     * hidden underlines. Fragments 1 to 3 first receive an event id: the replay's saicheng_id once
     * playVideo has run, otherwise the static saichengId. fragment4 receives no id.
     */
    private void fragmentTitleStyle(Fragment fragment) {
        if (fragment.equals(fragment1)) {
            if (currentVideoListBean != null) {
                fragment1.setCurrentSaichengId(currentVideoListBean.getSaicheng_id());
            } else {
                fragment1.setCurrentSaichengId(saichengId);
            }
            tvChat.setTextColor(getResources().getColor(R.color.yellow_text));
            chatLine.setVisibility(View.VISIBLE);
            tv_wangqi.setTextColor(getResources().getColor(R.color.editTextcolor));
            wangqi_line.setVisibility(View.GONE);
            tvGuess.setTextColor(getResources().getColor(R.color.editTextcolor));
            guessLine.setVisibility(View.GONE);
            tvData.setTextColor(getResources().getColor(R.color.editTextcolor));
            dataLine.setVisibility(View.GONE);
        } else if (fragment.equals(fragment2)) {
            if (currentVideoListBean != null) {
                // Both branches ask fragment2 to reload its matchups, so every selection of this
                // tab triggers a fresh load.
                fragment2.setResetLoadDuiZhen(true);
                fragment2.setCurrentSaichengId(currentVideoListBean.getSaicheng_id());
            } else {
                fragment2.setResetLoadDuiZhen(true);
                fragment2.setCurrentSaichengId(saichengId);
            }
            // Reads liveBean, so the live state is only passed on after a successful detail
            // response. isLive is false once a replay has been played.
            if (liveBean != null && liveBean.getData() != null && liveBean.getData().getSaicheng_info() != null) {
                fragment2.setLiveStateInfo(isStart, liveBean.getData().getVideo_type(), isLive, liveBean.getData().getSaicheng_info().getEnable_bet());
            }
            fragment2.setDuiZhen(isDuiZhen);
            tvChat.setTextColor(getResources().getColor(R.color.editTextcolor));
            chatLine.setVisibility(View.GONE);
            tvGuess.setTextColor(getResources().getColor(R.color.yellow_text));
            guessLine.setVisibility(View.VISIBLE);
            tvData.setTextColor(getResources().getColor(R.color.editTextcolor));
            dataLine.setVisibility(View.GONE);
            tv_wangqi.setTextColor(getResources().getColor(R.color.editTextcolor));
            wangqi_line.setVisibility(View.GONE);
        } else if (fragment.equals(fragment3)) {
            if (currentVideoListBean != null) {
                fragment3.setCurrentSaichengId(currentVideoListBean.getSaicheng_id());
            } else {
                fragment3.setCurrentSaichengId(saichengId);
            }
            tvChat.setTextColor(getResources().getColor(R.color.editTextcolor));
            chatLine.setVisibility(View.GONE);
            tvGuess.setTextColor(getResources().getColor(R.color.editTextcolor));
            guessLine.setVisibility(View.GONE);
            tv_wangqi.setTextColor(getResources().getColor(R.color.editTextcolor));
            wangqi_line.setVisibility(View.GONE);
            tvData.setTextColor(getResources().getColor(R.color.yellow_text));
            dataLine.setVisibility(View.VISIBLE);
        } else if (fragment.equals(fragment4)) {
            tvChat.setTextColor(getResources().getColor(R.color.editTextcolor));
            chatLine.setVisibility(View.GONE);
            tvGuess.setTextColor(getResources().getColor(R.color.editTextcolor));
            guessLine.setVisibility(View.GONE);
            tvData.setTextColor(getResources().getColor(R.color.editTextcolor));
            dataLine.setVisibility(View.GONE);
            tv_wangqi.setTextColor(getResources().getColor(R.color.yellow_text));
            wangqi_line.setVisibility(View.VISIBLE);
        }

    }

    public String saishiId;

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

        String title = getIntent().getStringExtra("title");
        saichengId = getIntent().getStringExtra("saichengId");
        saishiId = getIntent().getStringExtra("saishiId");
        // With no title extra, a fixed default title shows until zhiboDispose replaces it with the
        // title from the response.
        this.title.setText(title == null ? "铁拳格斗" : title);
        doLive();
    }

    public String getSaichengId() {
        return saichengId;
    }

    public String getSaishiId() {
        return saishiId;
    }

    public LiveDetailBean getLiveBean() {
        return liveBean;
    }

    public List<DuizhenEntity> getDuizhen() {
        return duizhen;
    }

    public List<LiveDetailBean.DataBean.ShujuBean> getDataList() {
        return dataList;
    }

    /**
     * First step of the share-reward chain: it fetches the reward amount. On status "ok" it
     * continues to getShareCsj(mbean). Network errors, other statuses and parse failures end the
     * chain without any message.
     */
    private void getHuoDongJinBi() {

        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.GET_HDJB).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {

                try {
                    HuoDongJinBiBean mbean = new Gson().fromJson(response, HuoDongJinBiBean.class);
                    if (mbean.getStatus() != null && mbean.getStatus().equals("ok")) {
                        getShareCsj(mbean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 分享成功的消息
     */
    private static final int WEIXIN_SHARE_CALLBACK = 0;

    /**
     * Runs on the main thread, where share completion is handled. It marks the event as shared
     * ("1") in ACache, then reports the share to the server. liveBean is non-null here, because
     * showShare opens the share board only when liveBean is set.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WEIXIN_SHARE_CALLBACK:
                    mAcache.put(liveBean.getData().getSaicheng_id(), "1");
                    shareCompleteCallback();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Second step of the reward chain: it fetches the share caption. On "ok" it keeps the caption
     * in shareSjcBean, so a later tap on tv_share can use it, and then shows the reward prompt.
     */
    private void getShareCsj(HuoDongJinBiBean hdjb) {

        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.SHARE_SJC).addParams("type", "1").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {

                try {
                    ShareSjcBean mbean = new Gson().fromJson(response, ShareSjcBean.class);
                    if (mbean.getStatus() != null && mbean.getStatus().equals("ok")) {
                        shareSjcBean = mbean;
                        goShareWeChat(hdjb, mbean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Variant used by the share button while the event is live. It fetches the caption and opens
     * the share board directly, without showing a reward prompt.
     */
    private void getShareCsj() {

        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.SHARE_SJC).addParams("type", "1").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {

                try {
                    ShareSjcBean mbean = new Gson().fromJson(response, ShareSjcBean.class);
                    if (mbean.getStatus() != null && mbean.getStatus().equals("ok")) {
                        shareSjcBean = mbean;
                        showShare(shareSjcBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private ShareSjcBean shareSjcBean;

    /**
     * Shows the overlay rlyt_view with the event image and the reward amount from hdjb in red. The
     * caption itself is used later, when tv_share calls showShare(shareSjcBean).
     */
    private void goShareWeChat(HuoDongJinBiBean hdjb, ShareSjcBean fxsjc) {
        ImageUtils.getPic(strYuGaoImg, iv_fxhb, this);
        rlyt_view.setVisibility(View.VISIBLE);
        tv_jljbxx.setText(Html.fromHtml("<p>奖励<font color=\"#cb2c2c\">" + hdjb.getData().getZhiboShare() + "金币！</font> <p>"));

    }

    /**
     * The share title is the event title followed by the caption; before the start, onClick
     * supplies a fixed caption. Nothing is shown when liveBean is null, and any exception is
     * swallowed, so a bad response just makes the tap do nothing.
     */
    private void showShare(ShareSjcBean fxsjc) {
        try {
            if (liveBean != null) {
                String content = "看拳赛，玩竞猜！微信搜索”铁拳格斗“观看最新的拳赛直播！血腥激烈，拳拳到肉，和百万拳迷一起在线互动！";
                String title = liveBean.getData().getTitle() + fxsjc.getMsg();
                String url = "http://m.tiequan.example/index.php/Zhibo/zhibo/saishi_id/" + liveBean.getData().getSaishi_id() + "/saicheng_id/" + liveBean.getData().getSaicheng_id();
                // Appending "" turns a null image into the literal string "null" instead of
                // passing null on.
                String imgUrl = liveBean.getData().getImage() + "";

                CustomShareBoard shareBoard = new CustomShareBoard(LiveDetailActivity.this);
                shareBoard.shareAllPlatform(url, title, imgUrl, content, new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // Only completion leads to the reward; error and cancel do nothing.
                        mHandler.sendEmptyMessage(WEIXIN_SHARE_CALLBACK);
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                    }
                });
                // Opens the board anchored to the bottom of the window's decor view.
                shareBoard.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }

        } catch (Exception e1) {

        }

    }

    /**
     * Reports a completed share with the stored user id and login key (empty strings if absent)
     * and the event id. On "ok" it opens LiveShareDialogActivity with the gold amount passed as
     * text; otherwise it toasts the server's message.
     */
    private void shareCompleteCallback() {
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.SHARE_ZBCG)
                .addParams("uid", (String) SPUtils.get(this, "user_ID", ""))
                .addParams("loginKey", (String) SPUtils.get(this, "user_login_key", ""))
                .addParams("saichengId", liveBean.getData().getSaicheng_id() + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            ShareResultCallBackBean mbean = new Gson().fromJson(response, ShareResultCallBackBean.class);
                            if (mbean.getStatus() != null && mbean.getStatus().equals("ok")) {
                                Intent intent = new Intent(LiveDetailActivity.this, LiveShareDialogActivity.class);
                                intent.putExtra("gold", mbean.getGold() + "");
                                startActivity(intent);
                            } else {
                                ToastUtils.showToast(LiveDetailActivity.this, mbean.getMsg() + "");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so page time is counted only while the page is in the
        // foreground.
        StatService.onPageStart(this, PageMtjConstants.LIVE_DETAILS);
        if (videoView != null) {
            videoView.onResume();
        }
        // WebView.onResume and onPause are public only from API 11, which is why they are guarded
        // here.
        if (Build.VERSION.SDK_INT >= 11) {
            if (mWebView != null) {
                mWebView.onResume();
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, PageMtjConstants.LIVE_DETAILS);
        if (videoView != null) {
            videoView.onPause();
        }
        if (Build.VERSION.SDK_INT >= 11) {
            if (mWebView != null) {
                mWebView.onPause();// 暂停当前WebView
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.onDestroy();
        }
        // Shuts down the socket client; see getHeiXiongSocketClient for when it is created.
        getHeiXiongSocketClient().onDestory();
        if (mWebView != null) {
            // The web view is detached from its container before destroy and then dropped, so
            // later null checks skip it.
            llyt_webview_container.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }

    }

    /**
     * 请求直播详情
     */
    private void doLive() {
        // Flow: on network error only a toast appears, and fl_content stays on whatever onCreate
        // left there. On a parse failure, a non-"ok" status or any exception thrown inside
        // zhiboDispose, the page falls back to the chat tab. An exception from zhiboDispose can
        // come after some of the UI has already changed.
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.ZhiboInfoUrl).addParams("saichengId", saichengId).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("ppoo", saichengId + response);
                        try {
                            // liveBean is assigned before the status is checked, so even a failed
                            // response is kept. fragmentTitleStyle guards against its missing
                            // data.
                            liveBean = new Gson().fromJson(response, LiveDetailBean.class);
                            if (liveBean != null && liveBean.getStatus() != null && liveBean.getStatus().equals("ok")) {
                                zhiboDispose();
                            } else {
                                currentFragTag = LiveChatFragment.class.getSimpleName();
                                currentFragment = fragment1;
                                replaceFragment(currentFragment, currentFragTag);
                            }
                        } catch (Exception e) {
                            currentFragTag = LiveChatFragment.class.getSimpleName();
                            currentFragment = fragment1;
                            replaceFragment(currentFragment, currentFragTag);
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Copies the response fields into this activity's state, decides isStart, shows the matching
     * tab, and sets up the top area for live or pre-start. Once live, it also decides whether to
     * start the share-reward chain. doLive ignores the returned flag.
     */
    private boolean zhiboDispose() {
        // 判断时间上的直播状态
        String tvct = liveBean.getData().getVideo_type();
        if ("2".equals(tvct)) {
            tvGuess.setText("对阵");
            fragment2.setDuiZhen(true);
            isDuiZhen = true;
        }
        type = liveBean.getData().getType();
        yugaoUrl = liveBean.getData().getYugao_url();
        zhiboUrl = liveBean.getData().getUrl();
        zhiBostate = liveBean.getData().getState();
        title.setText(liveBean.getData().getTitle());
        duizhen = liveBean.getData().getDuizhen();
        dataList = liveBean.getData().getShuju();
        strYuGaoImg = liveBean.getData().getImage();

        // Times are compared in whole seconds, and both bounds are exclusive. For example, with
        // start 1000 and end 2000, now 1500 counts as started, but now 1000 or 2000 does not. A
        // non-numeric time throws and lands in doLive's catch.
        long sysTime = System.currentTimeMillis() / 1000;
        long startTime = Long.parseLong(liveBean.getData().getStart_time().trim());
        long endTime = Long.parseLong(liveBean.getData().getEnd_time().trim());
        boolean timeBetween = sysTime > startTime && sysTime < endTime;
        boolean zb = (zhiBostate != null && zhiBostate.equals("2")) || (zhiBostate != null && zhiBostate.equals("4")) ? true : false;
        // Example: with video_type "2", state "1" and a time inside the window, isStart is true.
        // With video_type "1" and state "4", isStart is true whatever the time.
        isStart = "2".equals(tvct) ? timeBetween : zb;

        // The live flag is true here; playVideo later sets isLive to false, and fragmentTitleStyle
        // passes that value on instead.
        fragment2.setLiveStateInfo(isStart, tvct, true,liveBean.getData().getSaicheng_info().getEnable_bet());
        if (isStart) {
            // Started events with video_type "2" open on the matchups tab, or on past bouts when
            // there are no matchups; other types open on chat.
            if ("2".equals(tvct)) {
                if (duizhen == null || duizhen.size() == 0) {
                    currentFragTag = LiveWangqiFragment.class.getSimpleName();
                    currentFragment = fragment4;
                    replaceFragment(currentFragment, currentFragTag);
                } else {
                    currentFragTag = LiveDuizhenFragment.class.getSimpleName();
                    currentFragment = fragment2;
                    replaceFragment(currentFragment, currentFragTag);
                }
            } else {
                currentFragTag = LiveChatFragment.class.getSimpleName();
                currentFragment = fragment1;
                replaceFragment(currentFragment, currentFragTag);
            }
            // 直播的处理
            if (liveBean.getData().getIs_tiaozhuan().equals("1")) {
                topVedioLiveTiaoZhuanDispose(strYuGaoImg);
                isdanmu = false;
            } else {
                topVedioLiveNotTiaoZhuanDispose(liveBean.getData().getType(), liveBean.getData().getUrl());
            }

            // ACache holds "1" after a completed share and "0" after the prompt is closed. Any
            // stored value returns true with no prompt; with no value, getHuoDongJinBi starts the
            // reward chain.
            String zhiboId = mAcache.getAsString(liveBean.getData().getSaicheng_id());
            if (zhiboId != null) {
                return true;
            } else {
                if ("1".equals(zhiboId)) {
                    return true;
                } else {
                    Log.d("222eee", "ggggggg");
                    /** 调用分享 */
                    getHuoDongJinBi();
                }
            }

        } else {
            // Not started: danmu is off, and the matchups or past-bouts tab opens.
            isdanmu = false;
            if (duizhen == null || duizhen.size() == 0) {
                currentFragTag = LiveWangqiFragment.class.getSimpleName();
                currentFragment = fragment4;
                replaceFragment(currentFragment, currentFragTag);
            } else {
                currentFragTag = LiveDuizhenFragment.class.getSimpleName();
                currentFragment = fragment2;
                replaceFragment(currentFragment, currentFragTag);
            }
            // 直播没开始的处理
            Log.d("222eee", "ffffff");
            // With no trailer URL, the web view, player and jump button are hidden and the
            // not-started image appears over the cover. Otherwise the trailer is shown using its
            // own jump flag and URL type.
            if (yugaoUrl == null || TextUtils.isEmpty(yugaoUrl)) {
                llyt_webview_container.setVisibility(View.GONE);

                iv_weikaishi.setVisibility(View.VISIBLE);
                rl_nostart_pic.setVisibility(View.VISIBLE);
                iv_tioaozhuan.setVisibility(View.GONE);
                videoContainer.setVisibility(View.GONE);
                ImageUtils.getPic(strYuGaoImg, iv_picture, this);
            } else {
                if (liveBean.getData().getYugao_url_is_tiaozhuan() != null && liveBean.getData().getYugao_url_is_tiaozhuan().equals("1")) {
                    topVedioLiveTiaoZhuanDispose(strYuGaoImg);
                } else {
                    topVedioLiveNotTiaoZhuanDispose(liveBean.getData().getYugao_url_type(), liveBean.getData().getYugao_url());
                }
            }
        }
        return false;
    }

    private IMediaDataVideoView videoView = null;

    /**
     * Plays an activity-style live stream whose action id comes from the activityId key that the
     * caller parsed out of the URL.
     */
    private void startLeCloudActionLive(HashMap<String, String> maps) {
        // Clearing the container drops the previous player's view before the new player is added.
        videoContainer.removeAllViews();
        videoView = new UICPActionLiveVideoView(this);

        ((UICPActionLiveVideoView)videoView).setTitle(""+liveBean.getData().getTitle());
        Bundle mBundle = new Bundle();
        mBundle.putInt("playMode", 10002);
        mBundle.putString("actionId", maps.get("activityId"));
        mBundle.putBoolean("usehls", false);
        mBundle.putString("customerId", "YOUR_LECLOUD_CUSTOMER_ID");
        mBundle.putString("businessline", "102");
        mBundle.putString("cuid", "");
        mBundle.putString("utoken", "");
        videoView.setVideoViewListener(videoViewListener);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        params.width = width;
        int height = (width * 9) / 16;
        params.height = height;
        // The container is sized by VideoLayoutParams at a 16:9 ratio.
        videoContainer.addView((View) videoView, VideoLayoutParams.computeContainerSize(this, 16, 9));
        // The data source must be set before onResume, which starts loading.
        videoView.setDataSource(mBundle);
        videoView.onResume();

    }

    // 直播跳转
    private void topVedioLiveTiaoZhuanDispose(String urlFengMian) {
        iv_weikaishi.setVisibility(View.GONE);
        llyt_webview_container.setVisibility(View.GONE);
        videoContainer.setVisibility(View.GONE);
        rl_nostart_pic.setVisibility(View.VISIBLE);
        iv_tioaozhuan.setVisibility(View.VISIBLE);
        Glide.with(this).load(urlFengMian).into(iv_picture);

    }

    // 直播不跳转
    private void topVedioLiveNotTiaoZhuanDispose(String type, String parmas) {
        try {
            int nType = Integer.parseInt(type.trim());
            switch (nType) {
                case 1:// 站内链接，在WebView中打开
                    isdanmu = false;
                    rl_nostart_pic.setVisibility(View.GONE);
                    videoContainer.setVisibility(View.GONE);
                    llyt_webview_container.setVisibility(View.VISIBLE);
                    loadAppUrl(parmas);
                    break;
                case 2:// 乐视移动直播
                case 6:
                    isdanmu = true;
                    rl_nostart_pic.setVisibility(View.GONE);
                    llyt_webview_container.setVisibility(View.GONE);
                    videoContainer.setVisibility(View.VISIBLE);
                    letvMobilePlay(parmas);
                    break;
                case 3:// 乐视活动直播
                    isdanmu = true;
                    rl_nostart_pic.setVisibility(View.GONE);
                    llyt_webview_container.setVisibility(View.GONE);
                    videoContainer.setVisibility(View.VISIBLE);
                    HashMap<String, String> hashMap = LocalUrlParseUtils.parseUrlParams(parmas);
                    startLeCloudActionLive(hashMap);
                    break;
                case 4:// 乐视点播，按地址播放
                    isdanmu = false;
                    rl_nostart_pic.setVisibility(View.GONE);
                    llyt_webview_container.setVisibility(View.GONE);
                    videoContainer.setVisibility(View.VISIBLE);
                    letvVodPlay(parmas);
                    break;
                case 5:// 乐视点播，按链接参数播放
                    isdanmu = false;
                    rl_nostart_pic.setVisibility(View.GONE);
                    llyt_webview_container.setVisibility(View.GONE);
                    videoContainer.setVisibility(View.VISIBLE);
                    HashMap<String, String> hashMap2 = LocalUrlParseUtils.parseUrlParams(parmas);
                    if (videoView != null) {
                        videoView.stopAndRelease();
                        videoView.onDestroy();
                    }
                    letvVodPlay(hashMap2);
                    break;

                default:
                    break;
            }
        } catch (NumberFormatException e) {

        } catch (Exception e) {

        }
    }

    // 直播回顾不跳转
    private void topVedioHuiGuNotTiaoZhuanDispose(String type, String parmas) {
        try {
            int nType = Integer.parseInt(type.trim());
            switch (nType) {
                case 1:// 站内链接，在WebView中打开
                    rl_nostart_pic.setVisibility(View.GONE);
                    videoContainer.setVisibility(View.GONE);
                    llyt_webview_container.setVisibility(View.VISIBLE);
                    loadAppUrl(parmas);
                    break;
                case 2:// 乐视链接
                    rl_nostart_pic.setVisibility(View.GONE);
                    llyt_webview_container.setVisibility(View.GONE);
                    videoContainer.setVisibility(View.VISIBLE);
                    HashMap<String, String> hashMap = LocalUrlParseUtils.parseUrlParams(parmas);
                    if (videoView != null) {
                        videoView.stopAndRelease();
                        videoView.onDestroy();
                    }
                    letvVodPlay(hashMap);
                    break;
                case 3:
                    rl_nostart_pic.setVisibility(View.GONE);
                    llyt_webview_container.setVisibility(View.GONE);
                    videoContainer.setVisibility(View.VISIBLE);
                    letvMobilePlay(parmas);
                    break;
                default:
                    break;
            }
        } catch (NumberFormatException e) {

        } catch (Exception e) {

        }
    }

    /**
     * One ProgressWebView is reused. Clearing the container first detaches it, so addView does not
     * fail because the view already has a parent. -1, -1 is MATCH_PARENT in both directions.
     */
    private void loadAppUrl(String url) {
        // 加载网页时候的进度条
        if (mWebView == null) {
            mWebView = new ProgressWebView(this);
        }
        llyt_webview_container.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        mWebView.setLayoutParams(params);
        llyt_webview_container.addView(mWebView);
        mWebView.loadUrl(url);

    }

    /**
     * Maps the URL keys uu, vu and pu to the player's uuid, vuid and pu entries. The height is
     * width times 9 over 16 with integer division; for example, width 1080 gives 9720 / 16 = 607.
     */
    private void letvVodPlay(HashMap<String, String> hashMap) {
        videoContainer.removeAllViews();
        videoView = new UIVodVideoView(this);
        videoView.setVideoViewListener(videoViewListener);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        params.width = width;
        int height = (width * 9) / 16;
        params.height = height;
        videoContainer.addView((View) videoView, params);
        // Exceptions from reset or setDataSource are swallowed, leaving an empty player in the
        // container.
        if (videoView != null) {
            videoView.resetPlayer();
            try {
                Bundle mBundle = new Bundle();
                mBundle.putInt("playMode", 10000);
                mBundle.putString("uuid", hashMap.get("uu"));
                mBundle.putString("vuid", hashMap.get("vu"));
                mBundle.putString("pu", hashMap.get("pu"));
                videoView.setDataSource(mBundle);
                videoView.onResume();
            } catch (Exception e) {
            }
        }
    }

    // 乐视点播，直接按地址播放
    private void letvVodPlay(String url) {
        videoContainer.removeAllViews();
        videoView = new UIVodVideoView(this);
        videoView.setVideoViewListener(videoViewListener);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        params.width = width;
        int height = (width * 9) / 16;
        params.height = height;

        videoContainer.addView((View) videoView, params);
        if (videoView != null) {
            videoView.resetPlayer();
            try {
                videoView.setDataSource(url);
                videoView.onResume();
            } catch (Exception e) {
            }
        }
    }

    /**
     * One listener is shared by every player created on this page.
     */
    VideoViewListener videoViewListener = new VideoViewListener() {
        @Override
        public String onGetVideoRateList(LinkedHashMap<String, String> rates) {
            // 优先选择"高清"码率，没有时返回空串
            String tag = "";
            // Example: with {"a": "标清", "b": "高清"} it returns "b", the first key whose label
            // matches; an empty map gives "".
            for (Map.Entry<String, String> e : rates.entrySet()) {
                if (e.getValue().equals("高清")) {
                    tag = e.getKey();
                    break;
                }
            }
            return tag;
        }

        @Override
        public void onStateResult(int event, Bundle bundle) {
            // Each state event goes through all three handlers in this order; only
            // handlePlayerEvent acts on it.
            handleVideoInfoEvent(event, bundle);
            handlePlayerEvent(event, bundle);
            handleLiveEvent(event, bundle);
        }
    };

    private void handleLiveEvent(int state, Bundle bundle) {

    }

    private void handleVideoInfoEvent(int state, Bundle bundle) {

    }

    /**
     * When the player reports state 208, onStart is called on the current player; every other
     * state is ignored.
     */
    private void handlePlayerEvent(final int state, Bundle bundle) {
        switch (state) {
            case 208:
                if(videoView != null){
                    videoView.onStart();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The top bar is shown in portrait and hidden in landscape; any other orientation leaves
        // it unchanged. The player is told about the change too, so it can adjust its own layout.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            rlyt_top.setVisibility(View.VISIBLE);
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            rlyt_top.setVisibility(View.GONE);
        }
        if (videoView != null) {
            videoView.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Set true only for live types 2, 3 and 6; the jump, web, video-on-demand and not-started
     * paths reset it to false.
     */
    public boolean isdanmu = false;
    /**
     * Set by playVideo. While non-null, its saicheng_id replaces the static saichengId when tabs
     * are styled.
     */
    private ShiPinHuiGu.DataBean.VideoListBean currentVideoListBean;
    /**
     * Starts true and is set to false by the first playVideo; nothing here sets it back.
     */
    private boolean isLive = true;

    @Override
    @OnClick({R.id.title_back, R.id.rl_guess, R.id.iv_share, R.id.rl_data, R.id.rl_chat,
            R.id.iv_tioaozhuan, R.id.rl_wangqi, R.id.tv_close, R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_guess:
                switchContent(currentFragment, fragment2);
                break;
            case R.id.rl_data:
                switchContent(currentFragment, fragment3);
                break;
            case R.id.rl_chat:
                switchContent(currentFragment, fragment1);
                break;
            case R.id.iv_share:
                /** 调用分享 */
                if (isStart) {
                    getShareCsj();
                } else {
                    ShareSjcBean sb = new ShareSjcBean();
                    sb.setMsg("即将开始！血腥激烈， 拳拳到肉，和我一起看！");
                    showShare(sb);
                }
                break;
            case R.id.iv_tioaozhuan:
                Intent intent1 = new Intent(LiveDetailActivity.this, NormalWebviewActivity.class);
                // When started or in state "2" or "4": type "2" uses the LeCloud player page with
                // zhiboUrl as activityId, but only if is_letv_biaozhun is "1"; otherwise no url
                // extra is added. Other types use zhiboUrl directly. When not started, the trailer
                // URL is used.
                if (isStart || (zhiBostate != null && zhiBostate.equals("2")) || (zhiBostate != null && zhiBostate.equals("4"))) {
                    if (type != null && type.equals("2")) {
                        if (liveBean.getData().getIs_letv_biaozhun().equals("1")) {
                            intent1.putExtra("url", "http://live.lecloud.com/live/playerPage/getView?activityId=" + zhiboUrl);
                        }
                    } else {
                        intent1.putExtra("url", zhiboUrl);
                    }
                } else {
                    intent1.putExtra("url", yugaoUrl);
                }
                startActivity(intent1);
                break;
            case R.id.rl_wangqi:
                switchContent(currentFragment, fragment4);
                break;
            case R.id.tv_close:
                // Records "0" for this event, and since any cached value suppresses the prompt in
                // zhiboDispose, closing it keeps it from appearing again.
                mAcache.put(liveBean.getData().getSaicheng_id(), "0");
                rlyt_view.setVisibility(View.GONE);
                break;
            case R.id.tv_share:
                rlyt_view.setVisibility(View.GONE);
                // shareSjcBean was set by getShareCsj(hdjb) before the prompt containing this
                // button was shown.
                showShare(shareSjcBean);
                break;
        }
    }

    /**
     * Replaces the current player and web view with a replay. Both are torn down first, so only
     * the replay remains. The replay's id and title take over the tabs and the header.
     */
    public void playVideo(ShiPinHuiGu.DataBean.VideoListBean videoListBean) {
        isLive = false;
        if (videoView != null) {
            videoView.onDestroy();
            videoView = null;
        }
        if (Build.VERSION.SDK_INT >= 11) {
            if (mWebView != null) {
                mWebView.onStop();
                llyt_webview_container.removeView(mWebView);
                mWebView.destroy();
                mWebView = null;
            }
        }

        currentVideoListBean = videoListBean;
        title.setText(videoListBean.getTitle());
        vedioViewPageShow(videoListBean);
    }

    private void vedioViewPageShow(ShiPinHuiGu.DataBean.VideoListBean videoListBean) {
        if (videoListBean.getIs_tiaozhuan() != null && videoListBean.getIs_tiaozhuan().equals("1")) {
            // A jump replay sets state "2" and type "3", so the iv_tioaozhuan branch in onClick
            // opens zhiboUrl, which now holds the replay's URL.
            zhiBostate = "2";
            type = "3";
            zhiboUrl = videoListBean.getUrl();
            topVedioLiveTiaoZhuanDispose(videoListBean.getImg());
        } else {
            topVedioHuiGuNotTiaoZhuanDispose(videoListBean.getUrl_type(), videoListBean.getUrl());
        }

    }

    /**
     * Mobile live player, sized to 16:9 like the activity live player. It reads liveBean for its
     * title, so it needs a loaded detail response.
     */
    private void letvMobilePlay(String url) {
        videoContainer.removeAllViews();
        videoView = new UIMobileLiveVideoView(this, "");
        ((UIMobileLiveVideoView)videoView).setTitle(""+liveBean.getData().getTitle());
        videoView.setVideoViewListener(videoViewListener);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        params.width = width;
        int height = (width * 9) / 16;
        params.height = height;

        videoContainer.addView((View) videoView, VideoLayoutParams.computeContainerSize(this, 16, 9));
        videoView.setDataSource(url);
        videoView.onResume();
    }

}
