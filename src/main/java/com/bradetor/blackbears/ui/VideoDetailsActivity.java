/*
 * Shows one video's details screen: it plays the video inline, lists its comments (跟帖) with their
 * replies, and lets the user like comments and post comments or replies. onCreate binds the views,
 * reads the video id from the intent and calls initData, which sets up the list adapter and starts
 * getVideoDetails; on an "ok" answer showUIValue fills the header and starts the player, and only
 * then does getVideoGenTieList load the comments. Login data (userId, loginKey, userIcon) is
 * re-read from preferences on every onResume, "-1" meaning absent. Sending relies on shared
 * reply-target fields (huifustate, typeGentie, Gentieid, huifurenid) that the reply listeners and
 * onCreateDialogs set before tv_send is tapped.
 */
package com.bradetor.blackbears.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.bradetor.blackbears.LoginHomePageActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.adapter.VideoListGenTieAdapter;
import com.bradetor.blackbears.bean.NewVideoDetailBean;
import com.bradetor.blackbears.bean.SendCommentBean;
import com.bradetor.blackbears.bean.VideoListGenTieBean;
import com.bradetor.blackbears.bean.ZanBean;
import com.bradetor.blackbears.utils.Constants;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.LocalUrlParseUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.bradetor.blackbears.view.MyListView;
import com.bradetor.blackbears.view.RoundImageView;
import com.bradetor.common.utils.ActivityManagerUtils;
import com.bradetor.common.utils.DateUtils;
import com.bradetor.common.utils.OnClickEventUtils;
import com.lecloud.sdk.videoview.IMediaDataVideoView;
import com.lecloud.sdk.videoview.VideoViewListener;
import com.lecloud.skin.videoview.vod.UIVodVideoView;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 视频详情界面
 */
public class VideoDetailsActivity extends Activity {

    @Bind(R.id.title_back)
    RelativeLayout title_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.rlyt_share)
    RelativeLayout rlyt_share;
    @Bind(R.id.videoContainer)
    RelativeLayout videoContainer;

    /**
     * Created in letvVodPlay once the details arrive and null until then, which is why every
     * lifecycle method checks it before forwarding.
     */
    private IMediaDataVideoView videoView;
    @Bind(R.id.iv_usericon)
    RoundImageView iv_usericon;
    @Bind(R.id.tv_user_name)
    TextView tv_user_name;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_play_counts)
    TextView tv_play_counts;
    /**
     * Video id from the intent extra "id"; it is sent as the id parameter of every request on this
     * screen.
     */
    private String m_Id;
    @Bind(R.id.edt_msg)
    EditText edt_msg;
    @Bind(R.id.tv_send)
    TextView tv_send;
    @Bind(R.id.rl_title)
    RelativeLayout rl_title;
    /**
     * Refreshed in onResume with "-1" as the default; sendCoument treats "-1" in either userId or
     * loginKey as logged out, while the like handler checks userId only.
     */
    private String loginKey;
    private String userIcon;
    private String userId;
    private VideoListGenTieAdapter m_GenTieAdapter;
    /**
     * Never changed here, so the comment request always asks for page 1.
     */
    private int currentPage = 1;
    @Bind(R.id.lv_tiezi)
    MyListView lvTiezi;
    /**
     * Same list instance the adapter was given; reply positions from the list rows index into it.
     */
    private List<VideoListGenTieBean.DataBean> m_GenTieList = new ArrayList<>();
    /**
     * 1 while the user is replying to a comment or a reply, set by the two reply listeners and
     * reset to 0 only after a successful send; while it is 1 the text watcher leaves tv_send's
     * handler alone.
     */
    private int huifustate = 0;
    /**
     * "1" for a direct comment, "2" for a reply; set by tv_send's handler right before sendCoument
     * reads it together with Gentieid and huifurenid.
     */
    private String typeGentie = "1";
    private String Gentieid = "";
    private String huifurenid = "";
    @Bind(R.id.tv_pinglun)
    TextView tv_pinglun;
    @Bind(R.id.tv_dianzan)
    TextView tv_dianzan;
    /**
     * Passed as the child position to pick the direct-comment branch of onCreateDialogs, and as
     * the parent position to mean the reply targets a comment rather than a reply.
     */
    private static final int ONE_COMMENT_CODE = -1;//直接评论（非回复）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These window settings come before setContentView so the window is configured before the
        // layout and video view are attached; keep-screen-on stops the display sleeping while the
        // video plays.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        setContentView(R.layout.activity_video_details);
        // Must follow setContentView, because binding looks the views up in the inflated layout,
        // and everything below uses the bound fields.
        ButterKnife.bind(this);
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edt_msg.getWindowToken(),0);
        ActivityManagerUtils.addOneActivity(this);
        // Read before initData because the detail request started there puts it in its parameters.
        m_Id = getIntent().getStringExtra("id");

        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, PageMtjConstants.VIDEO_DETAILS);
        // Re-reading login data on each resume means a user who comes back from the login screen
        // opened by sendCoument or the like handler is recognised without restarting this screen.
        userIcon = (String) SPUtils.get(this, Constants.USER_ICON, "-1");
        userId = (String) SPUtils.get(this, "user_ID", "-1");
        loginKey = (String) SPUtils.get(this, "user_login_key", "-1");
        if (videoView != null) {
            videoView.onResume();
        }
    }

    private void initData() {
        // zanList must exist before the adapter is built, since the adapter is handed the same
        // list that genTieZan adds to.
        zanList = new ArrayList();
        m_GenTieAdapter = new VideoListGenTieAdapter(this, m_GenTieList, zanList, replyToCommentListener, replyToReplyListener);
        lvTiezi.setAdapter(m_GenTieAdapter);
        //清除edittext焦点
        edt_msg.clearFocus();
        // Asynchronous; the view setup below runs before the answer arrives.
        getVideoDetails();
        edt_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Until the first edit or reply tap, tv_send has no click handler. Each edit while
                // not replying reinstalls the direct-comment handler, so after a reply finishes
                // the next keystroke returns sending to direct-comment mode.
                if (huifustate != 1) {
                    onCreateDialogs(ONE_COMMENT_CODE, -1);
                }
            }
        });
    }

    /**
     * 网络请求---获取视频详情
     **/
    private void getVideoDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("id", m_Id);
        ((PostFormBuilder) MakerApplication.okHttpUtilsPost.url(NetUrlUtils.VIDEO_LIST_INFO)).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("huiguaaaa", "回顾列表：" + response);
                try {
                    NewVideoDetailBean videoDetailBean = new Gson().fromJson(response, NewVideoDetailBean.class);
                    // Only status "ok" fills the screen; "empty" and any other status show the
                    // same toast.
                    if (videoDetailBean != null && videoDetailBean.getStatus() != null && videoDetailBean.getStatus().equals("ok")) {
                        showUIValue(videoDetailBean);
                        getVideoGenTieList();
                    } else if (videoDetailBean != null && videoDetailBean.getStatus() != null && videoDetailBean.getStatus().equals("empty")) {
                        UIUtils.showToast("服务器获取异常");
                    } else {
                        UIUtils.showToast("服务器获取异常");
                    }
                } catch (NullPointerException e) {
                    UIUtils.showToast("数据异常");
                } catch (Exception e) {
                    e.printStackTrace();
                    UIUtils.showToast("数据异常");
                }
            }
        });
    }

    /**
     * 网络请求---获取跟帖列表
     **/
    private void getVideoGenTieList() {
        Map<String, String> params = new HashMap<>();
        params.put("id", m_Id);
        // Asks for up to 99 comments on currentPage, which stays 1, so at most the first 99 are
        // shown.
        params.put("num", "99");
        params.put("page", "" + currentPage);
        ((PostFormBuilder) MakerApplication.okHttpUtilsPost.url(NetUrlUtils.VIDEO_GENTIE)).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("huigu", "回顾列表：" + response);
                try {
                    VideoListGenTieBean videoDetailBean = new Gson().fromJson(response, VideoListGenTieBean.class);
                    if (videoDetailBean != null && videoDetailBean.getStatus() != null && videoDetailBean.getStatus().equals("ok")) {
                        // Clear plus addAll keeps the instance the adapter holds, so a reload
                        // replaces the rows rather than appending to them.
                        m_GenTieList.clear();
                        m_GenTieList.addAll(videoDetailBean.getData());
                        Log.d("pinglun", videoDetailBean.getData().size() + "11");
                    } else if (videoDetailBean != null && videoDetailBean.getStatus() != null && videoDetailBean.getStatus().equals("empty")) {
                        // 暂无跟帖
                    } else {
                        UIUtils.showToast("服务器获取异常");
                    }
                    // Reached for "ok", "empty" and other statuses alike; on anything but "ok" the
                    // list keeps whatever it held before.
                    m_GenTieAdapter.setCommentItems(m_GenTieList);
                    // Scrolls to the last row, so after sendCoument triggers a reload the newest
                    // entries come into view.
                    lvTiezi.smoothScrollToPosition(lvTiezi.getCount() - 1);
                    // The like listener is set again on each load; the adapter reports the tapped
                    // row's position.
                    m_GenTieAdapter.setOnZanClicklistener(new VideoListGenTieAdapter.OnZanClicklistener() {
                        @Override
                        public void onZanClicklistener(int position, View view) {

                            if (userId != null && userId.equals("-1")) {
                                Intent intent = new Intent(VideoDetailsActivity.this, LoginHomePageActivity.class);
                                intent.putExtra("LoginFlag", "shequ_dashang");
                                startActivity(intent);
                            } else {
                                // zanList stores positions as strings, so likes are tracked per
                                // list position for the life of this screen; liking row 3 stores
                                // "3" and a second tap on that row only shows the toast.
                                if (!zanList.contains(position + "")) {
                                    String id = m_GenTieList.get(position).getId();
                                    genTieZan(id, position);
                                } else {
                                    UIUtils.showToast("您已经赞过！");
                                }
                            }
                        }
                    });

                } catch (NullPointerException e) {
                    UIUtils.showToast("数据异常");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 视频详情页面加载
     **/
    private void showUIValue(NewVideoDetailBean videoDetailBean) {
        // The "" + prefix turns numbers into text, and a null value is shown as "null" instead of
        // throwing.
        tv_title.setText("" + videoDetailBean.getData().getTitle());
        tv_play_counts.setText("" + videoDetailBean.getData().getOpen_times());
        tv_user_name.setText("" + videoDetailBean.getData().getHuser().getNickname());
        tv_dianzan.setText("" + videoDetailBean.getData().getZan_times());
        tv_pinglun.setText("" + videoDetailBean.getData().getHuifu_times());
        ImageUtils.getPic(videoDetailBean.getData().getHuser().getHead_url(), iv_usericon, this);
        //将秒转换成毫秒
        Date date = new Date(Long.parseLong(videoDetailBean.getData().getTime()) * 1000);
        //时间格式化
        tv_time.setText(DateUtils.parseCustomFormat(date, "MM-dd HH:mm"));
        //从视频url中取出uu、vu、pu参数
        letvVodPlay(LocalUrlParseUtils.parseUrlParams(videoDetailBean.getData().getVideos().get(0).getUrl()));
    }


    /**
     * 初始化播放器
     */
    private void letvVodPlay(HashMap<String, String> hashMap) {

        // Clearing first means another call replaces the player view instead of stacking a second
        // one.
        videoContainer.removeAllViews();
        videoView = new UIVodVideoView(this);
        videoView.setVideoViewListener(videoViewListener);
        videoView.setCacheWatermark(R.drawable.ic_launcher, R.drawable.ic_launcher);
        //视频播放窗体宽度填满屏幕，高度按16:9
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // Example: a 1080-pixel-wide display gives 1080 * 9 / 16 = 607, since integer division
        // drops the .5.
        int width = wm.getDefaultDisplay().getWidth();
        params.width = width;
        int height = width * 9 / 16;
        params.height = height;
        videoContainer.addView((View) videoView, params);

        if (videoView == null) {
            return;
        }
        videoView.resetPlayer();
        try {
            Bundle mBundle = new Bundle();
            //通过bundle设置播放参数值
            mBundle.putInt("playMode", 10000);
            mBundle.putString("uuid", hashMap.get("uu"));
            mBundle.putString("vuid", hashMap.get("vu"));
            mBundle.putString("pu", hashMap.get("pu"));
            videoView.setDataSource(mBundle);
            // Playback is also started from handlePlayerEvent when the listener reports event 208.
            videoView.onResume();
        } catch (Exception e) {

        }


    }


    @OnClick({R.id.title_back})
    public void onClick(View v) {
        // Taps that OnClickEventUtils reports as too fast are dropped before the switch, in
        // addition to the binder's debouncing.
        if (OnClickEventUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume so the page statistics cover only the time this
        // screen is visible.
        StatService.onPageEnd(this, PageMtjConstants.VIDEO_DETAILS);
        if (videoView != null) {
            videoView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (videoView != null) {
            videoView.onDestroy();
        }
    }

    private View.OnClickListener replyToCommentListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Setting huifustate to 1 stops the text watcher from switching tv_send back to
            // direct-comment mode while the reply is typed.
            huifustate = 1;
            edt_msg.setFocusableInTouchMode(true);
            edt_msg.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) edt_msg.getContext().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(edt_msg, 0);
            // The tag holds the comment's row position; with parent -1, onCreateDialogs replies to
            // that comment itself, e.g. tag 2 targets m_GenTieList entry 2 and its uid.
            final int position = (int) v.getTag();
            onCreateDialogs(ONE_COMMENT_CODE, position);
        }
    };
    private View.OnClickListener replyToReplyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            huifustate = 1;
            edt_msg.setFocusableInTouchMode(true);
            edt_msg.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) edt_msg.getContext().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(edt_msg, 0);
            // Two tags give the comment's row and the reply's index within its huifu list; e.g.
            // (1, 0) makes onCreateDialogs target the sender of the first reply under comment 1.
            final int parentPosition = (int) v.getTag(R.id.tag_first);
            final int childPosition = (int) v.getTag(R.id.tag_second);
            onCreateDialogs(parentPosition, childPosition);
        }
    };
    private List zanList;

    /**
     * 网络请求---跟帖点赞
     */
    private void genTieZan(String genID, final int position) {
        Map<String, String> params = new HashMap<>();
        params.put("gentieId", genID);
        params.put("type", "33");
        params.put("id", m_Id);
        params.put("msg", edt_msg.getText().toString());
        params.put("uid", userId);
        params.put("loginKey", loginKey);
        ((PostFormBuilder) MakerApplication.okHttpUtilsPost.url(NetUrlUtils.ZIXUN_ZANGENTIE)).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UIUtils.showToast("网络连接失败，请重新检查网络...");
            }

            @Override
            public void onResponse(String response, int id) {
                ZanBean zanBean;
                try {
                    zanBean = new Gson().fromJson(response, ZanBean.class);
                } catch (JsonParseException e) {
                    zanBean = null;
                }
                // On success the position is recorded in zanList and the adapter is refreshed, so
                // a later tap on that row only toasts.
                if (zanBean != null && zanBean.getStatus() != null && zanBean.getStatus().equals("ok")) {
                    UIUtils.showToast("点赞成功！");
                    zanList.add(position + "");
                    m_GenTieAdapter.notifyDataSetChanged();
                } else {
                    // A parse failure leaves zanBean null and shows the generic toast; otherwise
                    // the server's msg is shown.
                    UIUtils.showToast(zanBean != null ? zanBean.getMsg() : "数据异常");
                }
            }
        });
    }


    /**
     * Replaces tv_send's click handler, capturing the two positions so the send target stays fixed
     * until the next call. childPostion -1 means a direct comment; any other value means a reply,
     * to the comment at childPostion when parentPositon is -1, else to reply childPostion under
     * comment parentPositon.
     */
    private void onCreateDialogs(final int parentPositon, final int childPostion) {
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (childPostion) {
                    case ONE_COMMENT_CODE:
                        if (TextUtils.isEmpty(edt_msg.getText().toString())) {
                            UIUtils.showToast("请输入评论内容");
                        } else {
                            // The reply fields are blanked so a direct comment sent after a reply
                            // carries no leftover genId or toUid.
                            typeGentie = "1";
                            Gentieid = "";
                            huifurenid = "";
                            sendCoument();
                            // sendCoument clears the field only after the server accepts the
                            // comment, so unsent text is kept.
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(edt_msg.getWindowToken(), 0);
                        }
                        break;
                    default:
                        if (TextUtils.isEmpty(edt_msg.getText().toString())) {
                            UIUtils.showToast("请输入评论内容");
                        } else {
                            if (parentPositon != -1) {
                                // Indices are resolved against m_GenTieList at send time, not when
                                // the reply button was tapped.
                                Gentieid = m_GenTieList.get(parentPositon).getId();
                                huifurenid = m_GenTieList.get(parentPositon).getHuifu().get(childPostion).getFrom_uid();

                            } else {
                                Gentieid = m_GenTieList.get(childPostion).getId();
                                huifurenid = m_GenTieList.get(childPostion).getUid();
                            }
                            // Set after the ids so sendCoument reads a consistent reply target.
                            typeGentie = "2";
                            sendCoument();
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(edt_msg.getWindowToken(), 0);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 网络请求---发表评论
     **/
    private void sendCoument() {
        // Logged-out users are sent to the login screen and nothing is posted; the typed text
        // stays, and onResume re-reads login data when they return.
        if (userId.equals("-1") || loginKey.equals("-1")) {
            Intent intent = new Intent(VideoDetailsActivity.this, LoginHomePageActivity.class);
            intent.putExtra("LoginFlag", "shequ_dashang");
            startActivity(intent);
        } else {
            if (!TextUtils.isEmpty(edt_msg.getText().toString())) {
                Map<String, String> params = new HashMap<>();
                // typeGentie, Gentieid and huifurenid come from tv_send's handler; for a direct
                // comment genId and toUid are sent as empty strings.
                params.put("typeGentie", typeGentie);
                params.put("type", "3");
                params.put("id", m_Id);
                params.put("msg", edt_msg.getText().toString());
                params.put("uid", userId);
                params.put("genId", Gentieid);
                params.put("toUid", huifurenid);
                params.put("loginKey", loginKey);
                ((PostFormBuilder) MakerApplication.okHttpUtilsPost.url(NetUrlUtils.ZIXUN_pinglun)).params(params).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("100", response);
                        SendCommentBean sendCommentBean;
                        try {
                            sendCommentBean = new Gson().fromJson(response, SendCommentBean.class);
                        } catch (JsonParseException e) {
                            sendCommentBean = null;
                        }
                        // The field is cleared before huifustate returns to 0, so after a reply
                        // the watcher fired by the clear leaves tv_send unchanged and the next
                        // keystroke switches it to direct-comment mode; the reload then shows the
                        // new entry.
                        if (sendCommentBean != null && sendCommentBean.getStatus() != null && sendCommentBean.getStatus().equals("ok")) {
                            edt_msg.getText().clear();
                            huifustate = 0;
                            getVideoGenTieList();
                        } else {
                            // A parse failure leaves sendCommentBean null and shows the generic
                            // toast; otherwise the server's msg is shown.
                            UIUtils.showToast(sendCommentBean != null ? sendCommentBean.getMsg() : "数据异常");
                        }
                    }
                });
            } else {
                UIUtils.showToast("请输入评论内容");
            }
        }
    }

    VideoViewListener videoViewListener = new VideoViewListener() {

        @Override
        public void onStateResult(int event, Bundle bundle) {
            // Every player state event goes through all three handlers; of them only
            // handlePlayerEvent acts, and only on event 208.
            handleVideoInfoEvent(event, bundle);
            handlePlayerEvent(event, bundle);
            handleLiveEvent(event, bundle);
        }

        @Override
        public String onGetVideoRateList(LinkedHashMap<String, String> rateList) {
            /**
             * 选择播放码率流回调
             * 默认播放码率为 高清，找不到时返回空字符串
             */
            String selectRate = "";
            // For example {"a":"标清","b":"高清"} returns "b"; the first matching entry in map order
            // wins.
            for (Map.Entry<String, String> rates : rateList.entrySet()) {
                             /* 返回播放码率对应key */
                if (rates.getValue().equals("高清")) {
                    selectRate = rates.getKey();
                    break;
                }
            }

            return selectRate;
        }
    };

    private void handleVideoInfoEvent(int event, Bundle bundle) {

    }

    private void handlePlayerEvent(int event, Bundle bundle) {
        switch (event) {
            // 事件208：启动播放
            case 208:
                // Starts playback once the player reports the event, after setDataSource and
                // onResume in letvVodPlay.
                if (videoView != null) {
                    videoView.onStart();
                }
                break;
        }
    }

    private void handleLiveEvent(int event, Bundle bundle) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The title bar is shown in portrait and hidden in landscape; an undefined orientation
        // changes neither.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT // 竖屏
                ) {
            rl_title.setVisibility(View.VISIBLE);
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE // 横屏
                ) {
            rl_title.setVisibility(View.GONE);
        }

        if (videoView != null) {
            // 屏幕切换时通知播放器
            videoView.onConfigurationChanged(newConfig);
        }
    }
}
