/*
 * Shows one article with its author, like count, likers' avatars and HTML body, lists its comments
 * below, and lets the user like the article, like comments, post comments or replies, and share.
 * onCreate reads the article id from the intent, and initData then starts two independent POST
 * requests: getDetails fills the header and web view through initView, and getPingLunDetails fills
 * commentItems and rebuilds the list adapter. Login state comes from SPUtils as userId and
 * loginKey, where "-1" means nothing is stored, and liking or posting opens LoginHomePageActivity
 * when userId is "-1". Posting goes through a send handler that onCreateDialogs installs on
 * tvSend; the reply listeners choose its target and guard it with the huifustate flag.
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.bradetor.blackbears.adapter.CommentAdapter;
import com.bradetor.blackbears.adapter.CommentReplyAdapter;
import com.bradetor.blackbears.adapter.heixiongDetailAdapter;
import com.bradetor.blackbears.bean.CommentItem;
import com.bradetor.blackbears.bean.SendCommentBean;
import com.bradetor.blackbears.bean.ZanBean;
import com.bradetor.blackbears.bean.ZixunDetailBean;
import com.bradetor.blackbears.utils.Constants;
import com.bradetor.blackbears.utils.HtmlUtil;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.MakeRoundCornerUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.utils.ScreenUtils;
import com.bradetor.blackbears.utils.TimeUtiles;
import com.bradetor.blackbears.utils.UIUtils;
import com.bradetor.blackbears.view.CustomShareBoard;
import com.bradetor.blackbears.view.FlowLayout;
import com.bradetor.blackbears.view.MyListView;
import com.bradetor.blackbears.view.SelectPicPopupWindow;
import com.bradetor.common.utils.StringUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The LoadingListener callbacks only reset or advance the paging state, and this class is also the
 * click target that the view binder forwards header clicks to.
 */
public class HaoZixunDetailActivity extends Activity implements XRecyclerView.LoadingListener, View.OnClickListener {

    @Bind(R.id.iv_dashang)
    ImageView ivDashang;
    @Bind(R.id.shuxian)
    View shuxian;
    @Bind(R.id.lv_tiezi)
    MyListView lvTiezi;
    @Bind(R.id.edt_msg)
    EditText etPinglun;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.title_back)
    RelativeLayout title_back;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private heixiongDetailAdapter detailAdapter;
    private CommentAdapter commentAdapter;
    /**
     * Rows shown by the comment adapter. getPingLunDetails replaces the contents on an "ok"
     * answer, and the send handler looks up reply targets in it by row position.
     */
    private List<CommentItem.DataBean> commentItems = new ArrayList<>();
    private boolean isRefresh = true;
    /**
     * Sentinel position -1. As the child position it selects a top-level comment; as the parent
     * position it marks a reply aimed at a comment rather than at a reply.
     */
    private static final int ONE_COMMENT_CODE = -1;
    private int m_ScreenWidth;
    private String id;
    private String loginKey;
    @Bind(R.id.flowlayout)
    FlowLayout flowlayout;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_dashang)
    TextView tvDashang;
    @Bind(R.id.webView)
    WebView webView;
    private Bitmap pic;
    private IWXAPI api;
    private static final int THUMB_SIZE = 150;
    @Bind(R.id.ll_pb)
    RelativeLayout ll_pb;
    private ZanBean zanBean;
    /**
     * userId and loginKey hold "-1" when no login is stored. They are reread both in onResume and
     * in getDetails.
     */
    private String userId;
    private String userIcon;
    private ZixunDetailBean detailBean;
    private String content;
    private Bundle bundle;
    /**
     * Share image: the intent's "tupian" extra, or filled in by showShare the first time it is
     * needed.
     */
    private String fengmiantu;
    /**
     * Page number sent with the comment request. It starts at 1 and changes only through onRefresh
     * and onLoadMore.
     */
    private int page = 1;
    /**
     * Rows liked during this screen's life, stored as position strings such as "3", so the like
     * listener can refuse a second like on the same row.
     */
    private List<String> zanList;
    /**
     * Whether the article counts as liked. It is set from is_zan on load and from the like
     * response, and tapping iv_dashang sends a like only while it is false.
     */
    private boolean isDashagn = false;
    /**
     * Reply parameters read by sendCoument, all three set by the send handler just before each
     * send. A top-level comment uses "1" with empty ids; a reply uses "2" with the target comment
     * id and the recipient uid.
     */
    private String typeGentie = "1";
    private String Gentieid = "";
    private String huifurenid = "";
    /**
     * Image sources and plain text taken from the article HTML in getDetails, used only by
     * showShare.
     */
    private List<String> htmlPic;
    private String htmlStr;
    @Bind(R.id.rlyt_main)
    RelativeLayout rlyt_main;
    /**
     * It is 1 while a reply target chosen through a reply listener is pending. The text watcher
     * then leaves the send handler alone. It goes back to 0 only after a send succeeds.
     */
    public int huifustate = 0;
    private CommentReplyAdapter commentReplyAdapter = null;
    private String genID;
    private String tieziPic;
    private SelectPicPopupWindow menuWindow;
    private int webviewHeigh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heixiong_detail);
        ButterKnife.bind(this);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        m_ScreenWidth = wm.getDefaultDisplay().getWidth() - ScreenUtils.dip2px(this, 20);
        // The progress overlay stays up until initView hides it, so it remains visible when there
        // is no id or the detail load fails.
        ll_pb.setVisibility(View.VISIBLE);
        id = getIntent().getStringExtra("id");
        fengmiantu = getIntent().getStringExtra("tupian");
        // Without an id no request is made and no text watcher is attached.
        if (id != null) {
            initData();
            initListener();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 页面起始统计
        StatService.onPageStart(this, PageMtjConstants.HAOZIXUN_DETAILS);
        // These are reread on every resume, so a login finished in LoginHomePageActivity is picked
        // up when the user comes back.
        userIcon = (String) SPUtils.get(this, Constants.USER_ICON, "-1");
        userId = (String) SPUtils.get(this, "user_ID", "-1");
        loginKey = (String) SPUtils.get(HaoZixunDetailActivity.this, "user_login_key", "-1");
    }

    private void initListener() {
    }

    /**
     * Runs only from getDetails after an "ok" answer, so detailBean and its data are set. It fills
     * the header, adds one avatar per liker to flowlayout, loads the HTML body into the web view
     * and then hides the progress overlay.
     */
    private void initView() {
        ImageUtils.getCirclePic(detailBean.getData().getHuser().getHead_url(), ivTouxiang, this);
        tvName.setText(detailBean.getData().getHuser().getNickname());
        tvTitle.setText(detailBean.getData().getTitle());
        tvTime.setText(TimeUtiles.getTimes(detailBean.getData().getTime()));
        tvName.setText(detailBean.getData().getHuser().getNickname());
        tvDashang.setText(detailBean.getData().getZan_times() + "");

        for (ZixunDetailBean.DataEntity.ZansEntity zansBean : detailBean.getData().getZans()) {
            addImage(zansBean.getHead_url());
        }

        webView.loadDataWithBaseURL(null, detailBean.getData().getContents(), "text/html", "utf-8", null);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.loadDataWithBaseURL(null, detailBean.getData().getContents(), "text/html", "utf-8", null);

        ll_pb.setVisibility(View.GONE);
    }


    /**
     * The adapter is attached while the lists are still empty, before either request starts. The
     * two requests run independently and may answer in either order.
     */
    private void initData() {
        zanList = new ArrayList<>();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        bundle = getIntent().getExtras();

        detailAdapter = new heixiongDetailAdapter(this, commentItems, zanList, replyToCommentListener, commentReplyAdapter, replyToReplyListener);
        lvTiezi.setAdapter(detailAdapter);
        getDetails();

        getPingLunDetails();

        etPinglun.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While huifustate is 1, the handler installed by a reply listener is kept, so
                // typing does not turn a reply back into a top-level comment; otherwise every edit
                // reinstalls the top-level handler.
                if (huifustate != 1) {
                    Log.d("pinglun", "88888888888888");
                    onCreateDialogs(ONE_COMMENT_CODE, ONE_COMMENT_CODE);
                }
            }
        });
    }

    /**
     * Requests up to 99 comments of the current page for this article and refreshes the list. It
     * runs at start-up and again after each successful send.
     */
    private void getPingLunDetails() {
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.ZIXUN_GENTIE)
                .addParams("page", "" + page)
                .addParams("id", id)
                .addParams("num", "99")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("pinglun", "获取评论内容" + response);
                        try {
                            CommentItem commentItem = new Gson().fromJson(response, CommentItem.class);
                            // "ok" replaces the list, "empty" keeps what is already there, and any
                            // other status only shows a toast. In all three cases the adapter is
                            // rebuilt below, while a parse exception skips the rebuild.
                            if (commentItem != null && commentItem.getStatus() != null && commentItem.getStatus().equals("ok")) {
                                commentItems.clear();
                                commentItems.addAll(commentItem.getData());
                                if (!commentItem.getData().isEmpty() && commentItem.getData().get(commentItem.getData().size() - 1).getHuifu() != null) {
                                    Log.d("pinglun", commentItem.getData().size() + "      " + commentItem.getData().get(commentItem.getData().size() - 1).getHuifu().size());
                                }
                            } else if (commentItem != null && commentItem.getStatus() != null && commentItem.getStatus().equals("empty")) {

                            } else {
                                UIUtils.showToast("网络连接失败，请重新检查网络...");
                            }
                            // A new adapter is built over the same commentItems and zanList on
                            // every load, so the like listener set below has to be attached again
                            // each time.
                            detailAdapter = new heixiongDetailAdapter(HaoZixunDetailActivity.this, commentItems, zanList, replyToCommentListener, commentReplyAdapter, replyToReplyListener);
                            lvTiezi.setAdapter(detailAdapter);
                            detailAdapter.notifyDataSetChanged();
                            lvTiezi.smoothScrollToPosition(lvTiezi.getCount() - 1);
                            detailAdapter.setOnZanClicklistener(new heixiongDetailAdapter.OnZanClicklistener() {
                                @Override
                                public void onZanClicklistener(final int position, View view) {
                                    if (userId != null && userId.equals("-1")) {
                                        Intent intent = new Intent(HaoZixunDetailActivity.this, LoginHomePageActivity.class);
                                        intent.putExtra("LoginFlag", "shequ_dashang");
                                        startActivity(intent);
                                    } else {
                                        // Likes are keyed by row position, for example a like on
                                        // row 2 is stored as "2", and are recorded only once
                                        // genTieZan gets an "ok" answer.
                                        if (!zanList.contains(position + "")) {
                                            genTieZan(commentItems.get(position).getId(), position);
                                        } else {
                                            UIUtils.showToast("您已经赞过！");
                                        }
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Reads the stored login here because onCreate calls this before onResume has run.
     */
    private void getDetails() {
        userIcon = (String) SPUtils.get(this, Constants.USER_ICON, "-1");
        userId = (String) SPUtils.get(this, "user_ID", "-1");
        loginKey = (String) SPUtils.get(HaoZixunDetailActivity.this, "user_login_key", "-1");
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.ZIXUN_Detail)
                .addParams("id", id)
                .addParams("uid", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("pinglun", "详情：" + response);
                        try {
                            detailBean = new Gson().fromJson(response, ZixunDetailBean.class);
                            // Only an "ok" status goes on. Otherwise, and on any parse exception,
                            // the header stays empty and the progress overlay stays visible.
                            if (detailBean != null && detailBean.getStatus() != null && detailBean.getStatus().equals("ok")) {
                                String iszan = detailBean.getData().getIs_zan();
                                String biaoqian = detailBean.getData().getContents();
                                htmlStr = HtmlUtil.getTextFromHtml(biaoqian);
                                htmlPic = HtmlUtil.getImgStr(biaoqian);
                                // is_zan "0" means not liked. Any other value, null included,
                                // shows the liked icon and blocks another like.
                                if (iszan != null && iszan.equals("0")) {
                                    ivDashang.setBackgroundResource(R.drawable.zan1);
                                    isDashagn = false;
                                } else {
                                    ivDashang.setBackgroundResource(R.drawable.yizan);
                                    isDashagn = true;
                                }
                                initView();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });

    }

    /**
     * Likes the article (type "1") for the logged-in user, or opens the login screen when userId
     * or loginKey is "-1".
     */
    private void updataDaShang() {
        if (userId.equals("-1") || loginKey.equals("-1")) {
            Intent intent = new Intent(this, LoginHomePageActivity.class);
            intent.putExtra("LoginFlag", "shequ_dashang");
            startActivity(intent);
        } else {
            MakerApplication.okHttpUtilsPost
                    .url(NetUrlUtils.ZIXUN_ZANZHUTIE)
                    .addParams("id", id)
                    .addParams("type", "1")
                    .addParams("uid", userId)
                    .addParams("loginKey", loginKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            UIUtils.showToast("网络连接失败，请重新检查网络...");
                            // A network error only resets the flag and leaves the icon as it was.
                            isDashagn = false;
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.d("dashang", response);
                            try {
                                zanBean = new Gson().fromJson(response, ZanBean.class);
                                if (zanBean != null && zanBean.getStatus() != null && zanBean.getStatus().equals("ok")) {
                                    addImage(userIcon);
                                    isDashagn = true;
                                    ivDashang.setBackgroundResource(R.drawable.yizan);
                                    // The count shown is the loaded zan_times plus one, so "12"
                                    // becomes 13, while detailBean keeps the old count.
                                    tvDashang.setText((Integer.valueOf(detailBean.getData().getZan_times()) + 1) + "");
                                } else {
                                    // On a non-ok answer the icon goes back to not-liked and the
                                    // server's msg is shown.
                                    isDashagn = false;
                                    ivDashang.setBackgroundResource(R.drawable.zan1);
                                    if (zanBean != null) {
                                        UIUtils.showToast(zanBean.getMsg());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    @Override
    public void onRefresh() {
        // Only resets paging state; the next getPingLunDetails call sends page 1.
        isRefresh = true;
        page = 1;
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Advances the page by one, which takes effect on the next getPingLunDetails call.
        page++;
    }

    @Override
    @OnClick({R.id.iv_dashang, R.id.tv_send, R.id.title_back, R.id.iv_touxiang, R.id.iv_share})
    public void onClick(View view) {
        // tv_send has no case here. Its click is handled by the listener that onCreateDialogs puts
        // on tvSend, and until then it falls through to default.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_touxiang:
                Intent intent = new Intent(this, HeiXiongMxListActivity.class);
                // Needs detailBean to be loaded, because the author's hid is read from it.
                intent.putExtra("hid", detailBean.getData().getHid());
                startActivity(intent);
                break;
            case R.id.iv_dashang:
                if (!isDashagn) {
                    updataDaShang();
                } else {
                    UIUtils.showToast("此贴您已赞过");
                }
                break;
            case R.id.iv_share:
                showShare();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the share board at the bottom of the window with the article title, its HTML-derived
     * text and an image. It does nothing until the details have loaded.
     */
    private void showShare() {
        if (detailBean == null || detailBean.getData() == null) {
            return;
        }
        String title;
        String content;
        String url;
        String titleUrl;
        String imgUrl;
        // Image choice: the intent's "tupian" extra if set, else the first image in the article
        // HTML, else a fixed logo. The result is kept in fengmiantu so later shares reuse it.
        if (StringUtils.isEmpty(fengmiantu)) {

            if (htmlPic == null || htmlPic.size() == 0) {
                fengmiantu = "https://api.app.example/logo.png";
            } else {
                if (htmlPic != null && htmlPic.size() > 0) {
                    fengmiantu = htmlPic.get(0);
                }
            }
        }
        title = detailBean.getData().getTitle() + "";
        content = htmlStr;
        url = "http://m.app.example/index.php/Shouye/hao_info/id/" + id;
        titleUrl = "http://m.app.example/index.php/Shouye/hao_info/id/" + id;
        imgUrl = fengmiantu;
        CustomShareBoard shareBoard = new CustomShareBoard(this);
        shareBoard.shareAllPlatform(url, titleUrl, title, imgUrl, content, null);
        shareBoard.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    /**
     * Appends one avatar to flowlayout. A null or empty url shows the default avatar with rounded
     * corners instead of loading a picture.
     */
    private void addImage(String url) {
        ImageView imageView = new ImageView(this);
        // The 70dp size goes through the local dip2px rather than ScreenUtils, and the padding of
        // 10 is in raw pixels.
        FlowLayout.LayoutParam layoutParams = new FlowLayout.LayoutParam(dip2px(this, 70), dip2px(this, 70));
        imageView.setPadding(10, 10, 10, 10);
        imageView.setLayoutParams(layoutParams);
        flowlayout.addView(imageView);
        if (TextUtils.isEmpty(url)) {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.touxiang1);
            Bitmap circleimg = MakeRoundCornerUtils.makeRoundCorner(bmp);
            imageView.setImageBitmap(circleimg);
        } else {
            ImageUtils.getCirclePic(url, imageView, HaoZixunDetailActivity.this);
        }
    }

    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Scales by density / 1.5 and rounds to nearest. At density 3.0, 70 gives 70 * 3 / 1.5 +
        // 0.5 = 140.5, truncated to 140; at density 1.5 the value comes back unchanged.
        return (int) (dpValue * scale / 1.5 + 0.5f);
    }


    /**
     * Posts the edit text using whatever typeGentie, Gentieid and huifurenid the send handler has
     * just set, and rechecks login and empty text itself.
     */
    private void sendCoument() {
        if (userId.equals("-1") || loginKey.equals("-1")) {
            Intent intent = new Intent(this, LoginHomePageActivity.class);
            intent.putExtra("LoginFlag", "shequ_dashang");
            startActivity(intent);
        } else {
            if (!TextUtils.isEmpty(etPinglun.getText().toString())) {
                MakerApplication.okHttpUtilsPost
                        .url(NetUrlUtils.ZIXUN_pinglun)
                        .addParams("id", id)
                        .addParams("uid", userId)
                        .addParams("loginKey", loginKey)
                        .addParams("msg", etPinglun.getText().toString())
                        .addParams("type", "1")
                        .addParams("typeGentie", typeGentie)
                        .addParams("genId", Gentieid)
                        .addParams("toUid", huifurenid)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                UIUtils.showToast("网络连接失败，请重新检查网络...");

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.d("pinglun", "发送评论" + response);
                                try {
                                    SendCommentBean sendCommentBean = new Gson().fromJson(response, SendCommentBean.class);
                                    if (sendCommentBean != null && sendCommentBean.getStatus() != null && sendCommentBean.getStatus().equals("ok")) {
                                        // Clearing the field fires the text watcher while
                                        // huifustate is still 1 for a reply, so that change leaves
                                        // the reply handler in place. huifustate then drops to 0,
                                        // and the next edit reinstalls the top-level handler.
                                        etPinglun.setText("");
                                        huifustate = 0;
                                        // Reloads the whole comment list using the current page.
                                        getPingLunDetails();
                                    } else {
                                        UIUtils.showToast(sendCommentBean.getMsg());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            } else {
                UIUtils.showToast("请输入评论内容");
            }
        }
    }

    /**
     * Likes one comment (type "11") by its id. position is its row, which is added to zanList only
     * on an "ok" answer before the adapter is told to redraw.
     */
    private void genTieZan(String genID, final int position) {
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.ZIXUN_ZANGENTIE)
                .addParams("gentieId", genID)
                .addParams("uid", userId)
                .addParams("id", id)
                .addParams("type", "11")
                .addParams("loginKey", loginKey)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("网络连接失败，请重新检查网络...");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            ZanBean zanBean = new Gson().fromJson(response, ZanBean.class);
                            if (zanBean != null && zanBean.getStatus() != null && zanBean.getStatus().equals("ok")) {
                                zanList.add(position + "");
                                UIUtils.showToast("点赞成功！");
                                detailAdapter.notifyDataSetChanged();
                            } else if (zanBean != null) {
                                UIUtils.showToast(zanBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 动态评论
     */
    private void onCreateDialogs(final int parentPositon, final int childPostion) {
        // Replaces tvSend's click listener, including the one set by the view binder. The
        // positions are captured now but looked up in commentItems only when send is tapped,
        // against whatever list is loaded at that moment.
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A child position of -1 means a top-level comment and any other value means a
                // reply. For example, parent 2 with child 0 replies to the sender of comment 2's
                // first reply, and parent -1 with child 4 replies to the author of comment 4.
                switch (childPostion) {
                    case ONE_COMMENT_CODE:
                        if (TextUtils.isEmpty(etPinglun.getText().toString())) {
                            UIUtils.showToast("请输入评论内容");
                        } else {
                            typeGentie = "1";
                            Gentieid = "";
                            huifurenid = "";
                            sendCoument();
                            // sendCoument clears the field only after the server accepts the
                            // comment, so unsent text is kept.
                            InputMethodManager imm = (InputMethodManager)
                                    getSystemService(Context.INPUT_METHOD_SERVICE);
                            // The keyboard is hidden as soon as the request starts, whatever the
                            // server answers.
                            imm.hideSoftInputFromWindow(etPinglun.getWindowToken(), 0);
                        }
                        break;
                    default:
                        if (TextUtils.isEmpty(etPinglun.getText().toString())) {
                            UIUtils.showToast("请输入评论内容");
                        } else {
                            if (parentPositon != ONE_COMMENT_CODE) {
                                Gentieid = commentItems.get(parentPositon).getId();
                                huifurenid = commentItems.get(parentPositon).getHuifu().get(childPostion).getFrom_uid();
                            } else {
                                Gentieid = commentItems.get(childPostion).getId();
                                huifurenid = commentItems.get(childPostion).getUid();
                            }
                            typeGentie = "2";
                            sendCoument();
                            InputMethodManager imm = (InputMethodManager)
                                    getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(etPinglun.getWindowToken(), 0);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Focuses the input, opens the keyboard and installs the top-level send handler without
     * setting huifustate, so later edits keep top-level mode.
     */
    private View.OnClickListener addCommentListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            etPinglun.setFocusableInTouchMode(true);
            etPinglun.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) etPinglun.getContext().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(etPinglun, 0);
            onCreateDialogs(ONE_COMMENT_CODE, -1);
        }
    };

    /**
     * Reply to a comment. The clicked view's tag must be the comment's row as an Integer, and
     * huifustate is set first so typing keeps this reply target.
     */
    private View.OnClickListener replyToCommentListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            huifustate = 1;
            etPinglun.setFocusableInTouchMode(true);
            etPinglun.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) etPinglun.getContext().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(etPinglun, 0);
            Integer position = (Integer) v.getTag();
            onCreateDialogs(ONE_COMMENT_CODE, position);
        }
    };

    /**
     * Reply to a reply. The view carries the comment's row under tag_first and the reply's index
     * in that comment's huifu list under tag_second; both must be set, or the cast to int throws.
     */
    private View.OnClickListener replyToReplyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            huifustate = 1;
            etPinglun.setFocusableInTouchMode(true);
            etPinglun.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) etPinglun.getContext().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(etPinglun, 0);
            int parentPosition = (int) v.getTag(R.id.tag_first);
            int childPosition = (int) v.getTag(R.id.tag_second);
            onCreateDialogs(parentPosition, childPosition);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the web view's children before destroying it, and the null check plus clearing
        // the field keep this teardown from running on an already destroyed view.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page statistics that StatService.onPageStart opened in onResume, using the same
        // page key.
        StatService.onPageEnd(this, PageMtjConstants.HAOZIXUN_DETAILS);
    }
}
