/*
 * Shows one post: its header, tag badges, board, rewarders' avatars, HTML body, attached images
 * and comments, plus a box for commenting and replying. onCreate reads the post id from the intent
 * and, when present, initData starts two POST requests: getDetails, whose ok response sets the
 * reward state and calls initView, and getPingLunDetails, which fills commentItems for
 * detailAdapter. initView hands the image URLs to orderLoadImageList, which loads them one at a
 * time through mHandler. Reply state (huifustate, typeGentie, Gentieid, huifurenid) is shared by
 * the adapter's reply listeners, onCreateDialogs, the text watcher and sendCoument, while the
 * login values read in onResume gate rewards, likes and comments.
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.bradetor.blackbears.adapter.CommentAdapter;
import com.bradetor.blackbears.adapter.DetailAdapter;
import com.bradetor.blackbears.bean.CommentItem;
import com.bradetor.blackbears.bean.DetailBean;
import com.bradetor.blackbears.bean.SendCommentBean;
import com.bradetor.blackbears.bean.ZanBean;
import com.bradetor.blackbears.utils.BitmapUtils;
import com.bradetor.blackbears.utils.Constants;
import com.bradetor.blackbears.utils.HtmlUtil;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.MakeRoundCornerUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.utils.ScreenUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.bradetor.blackbears.view.CustomShareBoard;
import com.bradetor.blackbears.view.FlowLayout;
import com.bradetor.blackbears.view.MyListView;
import com.bradetor.blackbears.view.RoundImageView;
import com.bradetor.blackbears.view.SelectPicPopupWindow;
import com.bradetor.common.utils.PreciseCompute;
import com.bradetor.common.utils.StringUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

/**
 * @describe 圈子详情界面
 */

public class DetailActivity extends Activity implements XRecyclerView.LoadingListener, View.OnClickListener {
    @Bind(R.id.iv_dashang)
    ImageView ivDashang;
    /**
     * Image URLs pulled from the post HTML by HtmlUtil.getImgStr; showShare uses the first one as
     * the share picture.
     */
    private List<String> htmlPic;
    /**
     * Plain text of the post HTML, sent as the share content by showShare.
     */
    private String htmlStr;
    @Bind(R.id.shuxian)
    View shuxian;
    @Bind(R.id.lv_tiezi)
    MyListView lvTiezi;
    @Bind(R.id.lv_Picture)
    LinearLayout lv_Picture;
    @Bind(R.id.edt_msg)
    EditText etPinglun;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @Bind(R.id.iv_share)
    RelativeLayout iv_share;
    @Bind(R.id.title_back)
    RelativeLayout title_back;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_zhiding)
    TextView tvZhiding;
    @Bind(R.id.tv_jing)
    TextView tvJing;
    @Bind(R.id.tv_new)
    TextView tv_new;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_dashang11)
    TextView tv_dashang11;
    @Bind(R.id.tv_dashang22)
    TextView tv_dashang22;
    @Bind(R.id.flowlayout)
    FlowLayout flowlayout;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_dashang)
    TextView tvDashang;

    private ZanBean zanBean;
    /**
     * Comment rows shown by detailAdapter; getPingLunDetails replaces its contents on an ok
     * response, and onCreateDialogs and the like listener index into it by position.
     */
    private List<CommentItem.DataBean> commentItems = new ArrayList<>();
    private DetailAdapter detailAdapter;
    private CommentAdapter commentAdapter;
    /**
     * page is sent with every comment request; onRefresh resets it to 1 and onLoadMore increments
     * it, while isRefresh only records which of the two ran last.
     */
    private boolean isRefresh = true;
    private int page = 1;
    private DetailBean detailBean;
    /**
     * Login values read from SPUtils, each defaulting to "-1"; the reward and comment paths treat
     * "-1" in userId or loginKey as not logged in, the like path checks only userId.
     */
    private String loginKey;
    private String userId;
    private String userIcon;
    private SelectPicPopupWindow menuWindow;

    private String genID;
    private String id;
    private String content;
    /**
     * Comment positions already liked in this activity, stored as strings such as "3"; also handed
     * to DetailAdapter, and checked before a like is sent so the same position is not liked twice.
     */
    private List zanList;
    /**
     * True once this user has rewarded the post: set from is_dashangguo in the detail response and
     * from the reward request; onClick refuses a new reward while it is true.
     */
    private boolean isDashagn = false;
    private String picture;
    private Bitmap pic;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.tv_tiezi_name)
    TextView tv_tiezi_name;
    @Bind(R.id.tv_tiezi_num)
    TextView tv_tiezi_num;
    @Bind(R.id.tv_take_in)
    TextView tv_take_in;
    @Bind(R.id.tiezi_touxiang)
    RoundImageView tiezi_touxiang;
    @Bind(R.id.sv_tiezi)
    ScrollView sv_tiezi;
    @Bind(R.id.ll_pb)
    RelativeLayout ll_pb;
    /**
     * Target width in pixels for every non-GIF image: screen width minus 20dp as converted by
     * ScreenUtils.dip2px.
     */
    private int m_ScreenWidth;
    private String contente;

    @Bind(R.id.rl_bankuai)
    RelativeLayout rl_bankuai;
    /**
     * Walks imaginrList; only initView's first call and mHandler advance it, so images are
     * requested one after another and added to lv_Picture in list order.
     */
    Iterator<String> imgIterator;
    private static final int LOAD_NEXT_PIC = 0;
    private static final int THUMB_SIZE = 150;
    /**
     * -1 as childPostion in onCreateDialogs means a new top-level comment; -1 as parentPositon
     * means a reply to a comment rather than to one of its replies.
     */
    private static final int ONE_COMMENT_CODE = -1;
    private int huifustate = 0; //0是评论，1是回复
    private String typeGentie = "1"; //1是跟帖，2是回复跟帖
    /**
     * genId of the comment being replied to, sent with each comment; empty for a new top-level
     * comment.
     */
    private String Gentieid = "";
    /**
     * toUid of the user being replied to; empty for a new top-level comment.
     */
    private String huifurenid = "";
    /**
     * Each image callback, success or failure, posts LOAD_NEXT_PIC here, so a failed image does
     * not stop the chain; it ends when the iterator runs out, or at an empty URL, since
     * orderLoadImageList then makes no request and posts no message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_NEXT_PIC:
                    if (imgIterator != null && imgIterator.hasNext()) {
                        orderLoadImageList(imgIterator.next());
                    }
                    break;
            }
        }
    };

    private String tieziPic;
    private Bundle bundle;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiezi);
        ButterKnife.bind(this);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // Example: on a display 1080 pixels wide where 20dp converts to 60 pixels, every non-GIF
        // image is laid out 1020 pixels wide.
        m_ScreenWidth = wm.getDefaultDisplay().getWidth()-ScreenUtils.dip2px(this,20);
        // The progress layout stays up until initView hides it or the detail response fails to
        // parse; a non-ok status or a network error leaves it showing.
        ll_pb.setVisibility(View.VISIBLE);

        id = getIntent().getStringExtra("id");
        Log.d("ppiitt", picture + "eeeeee");
        // Without an id no request is sent, no listener is set and the progress layout keeps
        // showing.
        if (id != null) {
            initData();
            initListener();
        }
    }

    /**
     * Login values are read again on every resume, so after returning from LoginHomePageActivity
     * the next reward, like or comment uses the new login; getDetails reads them too because
     * onCreate calls it before the first onResume.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Paired with StatService.onPageEnd in onPause to time this page.
        StatService.onPageStart(this, PageMtjConstants.TIEZI_DETAILS);
        //登录状态
        userIcon = (String) SPUtils.get(this, Constants.USER_ICON, "-1");
        userId = (String) SPUtils.get(this, "user_ID", "-1");
        loginKey = (String) SPUtils.get(this, "user_login_key", "-1");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, PageMtjConstants.TIEZI_DETAILS);
    }


    private void initListener() {
        tvSend.setOnClickListener(this);
    }

    /**
     * Runs only from getDetails after an ok status, so detailBean.getData() and its bankuai_info
     * are used without null checks.
     */
    private void initView() {
        ImageUtils.getCirclePic(detailBean.getData().getHead_url(), ivTouxiang, this);

        if (detailBean.getData().getBankuai_info().getImg() != null) {
            ImageUtils.getPic(detailBean.getData().getBankuai_info().getImg(), tiezi_touxiang, this);
        }
        tv_tiezi_name.setText(detailBean.getData().getBankuai_info().getName());
        tv_tiezi_num.setText("帖子 " + detailBean.getData().getBankuai_info().getCount_num());

        // Each flag is expected to be "1" or "0"; the branches below cover all eight combinations.
        String zhiding = detailBean.getData().getIs_dingzhi();
        String jing = detailBean.getData().getIs_jing();
        String xin = detailBean.getData().getIs_new();

        // The title is prefixed with two ideographic spaces (U+3000) per visible tag: all three
        // flags "1" gives six, two give four, one gives two, none gives the bare title. If any
        // flag is empty or holds another value, no branch runs, so the title text is not set and
        // tv_new keeps its earlier visibility.
        if (!TextUtils.isEmpty(zhiding) && zhiding.equals("1") && !TextUtils.isEmpty(jing)
                && jing.equals("1") && !TextUtils.isEmpty(xin) && xin.equals("1")) {
            tvZhiding.setVisibility(View.VISIBLE);
            tvJing.setVisibility(View.VISIBLE);
            tv_new.setVisibility(View.VISIBLE);
            tvTitle.setText("\u3000\u3000\u3000\u3000\u3000\u3000" + detailBean.getData().getTitle());
        } else if (!TextUtils.isEmpty(zhiding) && zhiding.equals("1") && !TextUtils.isEmpty(jing)
                && jing.equals("1") && !TextUtils.isEmpty(xin) && xin.equals("0")) {
            tvZhiding.setVisibility(View.VISIBLE);
            tvJing.setVisibility(View.VISIBLE);
            tv_new.setVisibility(View.GONE);
            tvTitle.setText("\u3000\u3000\u3000\u3000" + detailBean.getData().getTitle());
        } else if (!TextUtils.isEmpty(zhiding) && zhiding.equals("1") && !TextUtils.isEmpty(jing)
                && jing.equals("0") && !TextUtils.isEmpty(xin) && xin.equals("1")) {
            tvZhiding.setVisibility(View.VISIBLE);
            tvJing.setVisibility(View.GONE);
            tv_new.setVisibility(View.VISIBLE);
            tvTitle.setText("\u3000\u3000\u3000\u3000" + detailBean.getData().getTitle());
        } else if (!TextUtils.isEmpty(zhiding) && zhiding.equals("0") && !TextUtils.isEmpty(jing)
                && jing.equals("1") && !TextUtils.isEmpty(xin) && xin.equals("1")) {
            tvZhiding.setVisibility(View.GONE);
            tvJing.setVisibility(View.VISIBLE);
            tv_new.setVisibility(View.VISIBLE);
            tvTitle.setText("\u3000\u3000\u3000\u3000" + detailBean.getData().getTitle());
        } else if (!TextUtils.isEmpty(zhiding) && zhiding.equals("0") && !TextUtils.isEmpty(jing)
                && jing.equals("1") && !TextUtils.isEmpty(xin) && xin.equals("0")) {
            tvZhiding.setVisibility(View.GONE);
            tvJing.setVisibility(View.VISIBLE);
            tv_new.setVisibility(View.GONE);
            tvTitle.setText("\u3000\u3000" + detailBean.getData().getTitle());
        } else if (!TextUtils.isEmpty(zhiding) && zhiding.equals("0") && !TextUtils.isEmpty(jing)
                && jing.equals("0") && !TextUtils.isEmpty(xin) && xin.equals("1")) {
            tvZhiding.setVisibility(View.GONE);
            tvJing.setVisibility(View.GONE);
            tv_new.setVisibility(View.VISIBLE);
            tvTitle.setText("\u3000\u3000" + detailBean.getData().getTitle());
        } else if (!TextUtils.isEmpty(zhiding) && zhiding.equals("1") && !TextUtils.isEmpty(jing)
                && jing.equals("0") && !TextUtils.isEmpty(xin) && xin.equals("0")) {
            tvZhiding.setVisibility(View.VISIBLE);
            tvJing.setVisibility(View.GONE);
            tv_new.setVisibility(View.GONE);
            tvTitle.setText("\u3000\u3000" + detailBean.getData().getTitle());
        } else if (!TextUtils.isEmpty(zhiding) && zhiding.equals("0") && !TextUtils.isEmpty(jing)
                && jing.equals("0") && !TextUtils.isEmpty(xin) && xin.equals("0")) {
            tvZhiding.setVisibility(View.GONE);
            tvJing.setVisibility(View.GONE);
            tv_new.setVisibility(View.GONE);
            tvTitle.setText((detailBean.getData().getTitle()));
        }


        // Opens QuanziDetailActivity for the post's board, passing its id, image, name and post
        // count read from detailBean at click time.
        tv_take_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DetailActivity.this, QuanziDetailActivity.class);
                intent.putExtra("bankuaiId", detailBean.getData().getBankuai_info().getId());
                intent.putExtra("icon", detailBean.getData().getBankuai_info().getImg());
                intent.putExtra("name", detailBean.getData().getBankuai_info().getName());
                intent.putExtra("tieziNum", detailBean.getData().getBankuai_info().getCount_num());
                startActivity(intent);
            }
        });


        tvName.setText(detailBean.getData().getNickname());
        // Sets tvZhiding and tvJing again from the same flags, which matches the table above for
        // "0" and "1" and hides them for any other value; tv_new is not set again here.
        if (!TextUtils.isEmpty(detailBean.getData().getIs_dingzhi())) {
            if (detailBean.getData().getIs_dingzhi().equals("1")) {
                tvZhiding.setVisibility(View.VISIBLE);

            } else {
                tvZhiding.setVisibility(View.GONE);
            }
        } else {
            tvZhiding.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(detailBean.getData().getIs_jing())) {
            if (detailBean.getData().getIs_jing().equals("1")) {
                tvJing.setVisibility(View.VISIBLE);
            } else {
                tvJing.setVisibility(View.GONE);
            }
        } else {
            tvJing.setVisibility(View.GONE);
        }

        tvTime.setText(detailBean.getData().getTime());
        tvName.setText(detailBean.getData().getNickname());
        // Shows zan_times followed by the 人打赏 suffix; updataDaShang rewrites it as zan_times + 1
        // after a successful reward.
        tvDashang.setText(detailBean.getData().getZan_times() + "人打赏");
        // One avatar per rewarder, appended to flowlayout in response order; getZans() must not be
        // null for this loop.
        for (DetailBean.DataBean.ZansBean zansBean : detailBean.getData().getZans()) {
            addImage(zansBean.getHead_url());
        }

        // JavaScript and UTF-8 are set before the HTML body is loaded inline with no base URL.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.loadDataWithBaseURL(null,
                detailBean.getData().getContents(), "text/html", "utf-8", null);
        // The images list is loaded separately from the HTML, into lv_Picture as native views.
        imaginrList = detailBean.getData().getImages();
        // The progress layout is hidden before any image arrives.
        ll_pb.setVisibility(View.GONE);
        // Only the first image is started here; the rest follow through mHandler.
        if (imaginrList != null && !imaginrList.isEmpty()) {
            imgIterator = imaginrList.iterator();
            orderLoadImageList(imgIterator.next());
        }
    }
    /**
     * Overwritten by each bitmap callback and read only inside it.
     */
    int picHeight = 0;
    int picWidth = 0;
    /**
     * Loads one image, adds it to lv_Picture, then posts LOAD_NEXT_PIC whether or not it loaded. A
     * URL containing ".gif" or ".GIF" takes the GIF path; any other casing, such as ".Gif", is
     * treated as a bitmap. Integer.MIN_VALUE for both sizes asks Glide for the original size.
     */
    private void orderLoadImageList(final String picUrl) {
        if (!StringUtils.isEmpty(picUrl)) {
            if (picUrl.contains(".gif") || picUrl.contains(".GIF")) {
                ImageUtils.getGifPic(picUrl, R.drawable.icon_pic_default, this, new SimpleTarget<GifDrawable>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                    @Override
                    public void onResourceReady(GifDrawable gifDrawable, GlideAnimation glideAnimation) {
                        // GIFs keep the size given by the fatie_details_pic layout, without the
                        // width scaling applied to bitmaps.
                        final View convertView = View.inflate(DetailActivity.this, R.layout.fatie_details_pic, null);
                        final ImageView fatie_img = (ImageView) convertView.findViewById(R.id.fatie_img);
                        fatie_img.setImageDrawable(gifDrawable);
                        lv_Picture.addView(convertView);
                        mHandler.sendEmptyMessage(LOAD_NEXT_PIC);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        mHandler.sendEmptyMessage(LOAD_NEXT_PIC);
                    }
                });
            } else {
                ImageUtils.getBitmapPic(picUrl, R.drawable.icon_pic_default, this, new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                        picHeight = bitmap.getHeight();
                        picWidth = bitmap.getWidth();

                        final View convertView = View.inflate(DetailActivity.this, R.layout.fatie_details_pic, null);
                        final ImageView fatie_img = (ImageView) convertView.findViewById(R.id.fatie_img);
                        final ViewGroup.LayoutParams params = fatie_img.getLayoutParams();
                        // Height follows the aspect ratio: an 800x400 bitmap gives scale 2, and
                        // with m_ScreenWidth 1020 the height is 510, so the view and the zoomed
                        // bitmap are both 1020x510.
                        double scale = PreciseCompute.div(picWidth, picHeight, 2);
                        int scaleHeight = (int) (PreciseCompute.div(m_ScreenWidth, scale, 2));
                        params.width = m_ScreenWidth;
                        params.height = scaleHeight;
                        fatie_img.setLayoutParams(params);
                        Bitmap bm = BitmapUtils.zoomBitmap(bitmap, m_ScreenWidth, scaleHeight);

                        fatie_img.setImageBitmap(bm);


                        lv_Picture.addView(convertView);
                        mHandler.sendEmptyMessage(LOAD_NEXT_PIC);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        mHandler.sendEmptyMessage(LOAD_NEXT_PIC);
                    }
                });
            }
        }
    }

    /**
     * zanList is created here before the adapter that receives it; the two requests start together
     * and their callbacks may arrive in either order.
     */
    private void initData() {
        zanList = new ArrayList();

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        bundle = getIntent().getExtras();

        detailAdapter = new DetailAdapter(this, commentItems, zanList, replyToCommentListener, replyToReplyListener);
        lvTiezi.setAdapter(detailAdapter);

        getDetails();
        getPingLunDetails();

        // Any edit while huifustate is not 1 points tvSend at a new top-level comment, so typing
        // after a finished reply leaves reply mode; during a reply huifustate is 1 and the reply
        // target stays.
        etPinglun.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                if (huifustate != 1) {
                    onCreateDialogs(ONE_COMMENT_CODE, -1);
                }
            }
        });


    }

    /**
     * Requests page page of up to 99 comments for the post. An ok status replaces commentItems,
     * "empty" keeps the current rows without a toast, and anything else, including a null parse
     * result, shows the network toast.
     */
    private void getPingLunDetails() {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.pinglunUrl)
                .addParams("page", "" + page)
                .addParams("zhuId", id)
                .addParams("num", 99 + "").build().execute(new StringCallback() {
                              @Override
                              public void onError(Call call, Exception e, int id) {
                                  UIUtils.showToast("网络连接失败，请重新检查网络...");
                              }

                              @Override
                              public void onResponse(String response, int id) {
                                  Log.d("pinglun", response);
                                  CommentItem commentItem = new Gson().fromJson(response, CommentItem.class);
                                  if (commentItem != null && commentItem.getStatus() != null && commentItem.getStatus().equals("ok")) {
                                      commentItems.clear();
                                      commentItems.addAll(commentItem.getData());
                                      Log.d("pinglun", commentItem.getData().size() + "11");
                                  } else if (commentItem != null && commentItem.getStatus() != null && commentItem.getStatus().equals("empty")) {
                                  } else {
                                      UIUtils.showToast("网络连接失败，请重新检查网络...");
                                  }
                                  // Runs for every response, so the list is refreshed and scrolled
                                  // to its last row even when nothing changed.
                                  detailAdapter.setCommentItems(commentItems);
                                  lvTiezi.smoothScrollToPosition(lvTiezi.getCount() - 1);
                                  // The like listener is set again on each response and reads
                                  // userId at click time.
                                  detailAdapter.setOnZanClicklistener(new DetailAdapter.OnZanClicklistener() {
                                      @Override
                                      public void onZanClicklistener(int position, View view) {
                                          // Only userId is checked here; "-1" sends the user to
                                          // login with the same LoginFlag as the reward path.
                                          if (userId != null && userId.equals("-1")) {
                                              Intent intent = new Intent(DetailActivity.this, LoginHomePageActivity.class);
                                              intent.putExtra("LoginFlag", "shequ_dashang");
                                              startActivity(intent);
                                          } else {
                                              if (!zanList.contains(position + "")) {
                                                  genTieZan(commentItems.get(position).getId(), position);
                                              } else {
                                                  UIUtils.showToast("您已经赞过！");
                                              }
                                          }
                                      }
                                  });
                              }
                          }
                );
    }

    /**
     * Reads the login values itself because onCreate calls it before the first onResume; uid goes
     * with zhuId, and the response's is_dashangguo then picks the reward icon.
     */
    private void getDetails() {
        userIcon = (String) SPUtils.get(this, Constants.USER_ICON, "-1");
        userId = (String) SPUtils.get(this, "user_ID", "-1");
        loginKey = (String) SPUtils.get(this, "user_login_key", "-1");
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.ReTieDetailUrl)
                .addParams("zhuId", id)
                .addParams("uid", userId)
                .build().execute(
                new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(
                            String response,
                            int id) {
                        Log.d("pinglun", "详情：" + response);
                        // Parsing and initView share this try, so an exception in either hides the
                        // progress layout and shows the failure toast; a status other than ok does
                        // neither.
                        try {

                            detailBean = new Gson().fromJson(response, DetailBean.class);
                            if (detailBean != null && detailBean.getStatus() != null && detailBean.getStatus().equals("ok")) {
                                content = detailBean.getData().getTitle();
                                String biaoqian = detailBean.getData().getContents();
                                Log.d("fgfffffffhhh", biaoqian);
                                htmlStr = HtmlUtil.getTextFromHtml(biaoqian);
                                htmlPic = HtmlUtil.getImgStr(biaoqian);
                                int isDashangguo = detailBean.getData().getIs_dashangguo();
                                //0是没有打赏，1是已经打赏
                                if (isDashangguo == 0) {
                                    ivDashang.setBackgroundResource(R.drawable.shang);
                                    isDashagn = false;
                                } else {
                                    ivDashang.setBackgroundResource(R.drawable.shang2);
                                    isDashagn = true;
                                }
                                initView();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ll_pb.setVisibility(View.GONE);
                            UIUtils.showToast("加载失败，请稍后重试");
                        }
                    }
                }

        );
    }

    /**
     * Requires both userId and loginKey, otherwise opens login. On success the user's own avatar
     * is appended and the count shows zan_times + 1, so "5" becomes 6 followed by 人打赏.
     */
    private void updataDaShang() {
        if (userId.equals("-1") || loginKey.equals("-1")) {
            Intent intent = new Intent(DetailActivity.this, LoginHomePageActivity.class);
            intent.putExtra("LoginFlag", "shequ_dashang");
            startActivity(intent);
        } else {
            MakerApplication.okHttpUtilsPost.url(NetUrlUtils.zanzhutieUrl)
                    .addParams("zhuId", id)
                    .addParams("uid", userId)
                    .addParams("loginKey", loginKey)
                    .build().execute(
                    new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            UIUtils.showToast("网络连接失败，请重新检查网络...");
                            // isDashagn is reset so the reward icon can be tapped again.
                            isDashagn = false;
                        }

                        @Override
                        public void onResponse(
                                String response,
                                int id) {
                            Log.d("dashang", response);
                            zanBean = new Gson().fromJson(response, ZanBean.class);
                            if (zanBean != null && zanBean.getStatus() != null && zanBean.getStatus().equals("ok")) {
                                addImage(userIcon);
                                isDashagn = true;
                                ivDashang.setBackgroundResource(R.drawable.shang2);
                                tvDashang.setText((Integer.valueOf(detailBean.getData().getZan_times()) + 1) + "人打赏");
                            } else {
                                isDashagn = false;
                                ivDashang.setBackgroundResource(R.drawable.shang);
                                UIUtils.showToast(zanBean != null ? zanBean.getMsg() : "网络连接失败，请重新检查网络...");
                            }
                        }
                    }

            );
        }
    }

    /**
     * The WebView's children are removed and it is destroyed after super.onDestroy, then the field
     * is set to null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Only updates the paging fields; the next getPingLunDetails call sends the new page.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        page++;
    }

    /**
     * The binder attaches this to four views and initListener sets it on tvSend again; once
     * onCreateDialogs replaces tvSend's listener, the tv_send case no longer runs.
     */
    @OnClick({R.id.title_back, R.id.iv_dashang, R.id.tv_send, R.id.iv_share})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_dashang:
                if (!isDashagn) {
                    updataDaShang();
                } else {
                    UIUtils.showToast("此贴您已打赏过");
                }
                break;
            case R.id.tv_send:
                // Sends with whatever typeGentie, Gentieid and huifurenid currently hold, then
                // hides the keyboard.
                sendCoument();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etPinglun.getWindowToken(), 0);
                break;
            case R.id.iv_share:       //悬浮分享按钮
                //分享功能
                showShare();
                break;
        }
    }


    /**
     * Adds a 70dp square avatar, sized by the local dip2px, with 10-pixel padding; an empty URL
     * shows the bundled default head made round by MakeRoundCornerUtils.
     */
    private void addImage(String url) {
        ImageView imageView = new ImageView(this);
        FlowLayout.LayoutParam layoutParams = new FlowLayout.LayoutParam(dip2px(this, 70), dip2px(this, 70));
        imageView.setPadding(10, 10, 10, 10);
        imageView.setLayoutParams(layoutParams);
        flowlayout.addView(imageView);
        if (TextUtils.isEmpty(url)) {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.touxiang1);
            Bitmap circleimg = MakeRoundCornerUtils.makeRoundCorner(bmp);
            imageView.setImageBitmap(circleimg);
        } else {
            ImageUtils.getCirclePic(url, imageView, this);
        }
    }

    /**
     * Scales by density divided by 1.5, rounding half up: at density 3.0, 70dp gives 70 * 3 / 1.5
     * + 0.5 = 140.5, cast to 140; at density 1.5 it gives 70.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale / 1.5 + 0.5f);
    }

    /**
     * Requires userId and loginKey, then posts the box text with the current reply fields. On
     * success the box is cleared before huifustate is set to 0, so the afterTextChanged fired by
     * setText still sees the old state; the comments are then reloaded.
     */
    private void sendCoument() {
        if (userId.equals("-1") || loginKey.equals("-1")) {
            Intent intent = new Intent(DetailActivity.this, LoginHomePageActivity.class);
            intent.putExtra("LoginFlag", "shequ_dashang");
            startActivity(intent);
        } else {
            Log.d("top", "zhuId=" + id + " uid=" + userId + " type=" + typeGentie + " genId" + Gentieid + " toUid=" + huifurenid);
            if (!TextUtils.isEmpty(etPinglun.getText().toString())) {
                MakerApplication.okHttpUtilsPost.url(NetUrlUtils.QUANZI_HUIFU_Url)
                        .addParams("zhuId", id)
                        .addParams("uid", userId)
                        .addParams("loginKey", loginKey)
                        .addParams("type", typeGentie)
                        .addParams("genId", Gentieid)
                        .addParams("toUid", huifurenid)
                        .addParams("msg", etPinglun.getText().toString())
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("100", response);
                        SendCommentBean sendCommentBean = new Gson().fromJson(response, SendCommentBean.class);
                        if (sendCommentBean != null && sendCommentBean.getStatus() != null && sendCommentBean.getStatus().equals("ok")) {
                            etPinglun.setText("");
                            huifustate = 0;
                            getPingLunDetails();
                        } else {
                            UIUtils.showToast(sendCommentBean != null ? sendCommentBean.getMsg() : "网络连接失败，请重新检查网络...");
                        }
                    }
                });
            } else {
                UIUtils.showToast("请输入评论内容");
            }
        }
    }

    /**
     * Likes the comment with the given id; on success the position is added to zanList and the
     * adapter redrawn. The parameter hides the field of the same name.
     */
    private void genTieZan(String genID, final int position) {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.zanGentieUrl)
                .addParams("genId", genID)
                .addParams("uid", userId)
                .addParams("loginKey", loginKey)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                UIUtils.showToast("网络连接失败，请重新检查网络...");
            }

            @Override
            public void onResponse(String response, int id) {
                ZanBean zanBean = new Gson().fromJson(response, ZanBean.class);
                if (zanBean != null && zanBean.getStatus() != null && zanBean.getStatus().equals("ok")) {
                    UIUtils.showToast("点赞成功！");
                    zanList.add(position + "");
                    detailAdapter.notifyDataSetChanged();
                } else {
                    UIUtils.showToast(zanBean != null ? zanBean.getMsg() : "网络连接失败，请重新检查网络...");
                }
            }
        });
    }

    /**
     * Replaces tvSend's click listener with one that resolves the target when tapped. childPostion
     * -1 sends a top-level comment with type "1" and empty ids. Otherwise type is "2": with
     * parentPositon -1 the target is comment childPostion and its uid; else it is reply
     * childPostion of comment parentPositon and that reply's from_uid. Example: tags 2 and 1 send
     * the id of comment 2 and the from_uid of its reply 1.
     */
    private void onCreateDialogs(final int parentPositon, final int childPostion) {
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (childPostion) {
                    case ONE_COMMENT_CODE:
                        // The empty check returns before any reply field changes.
                        if (TextUtils.isEmpty(etPinglun.getText().toString())) {
                            UIUtils.showToast("请输入评论内容");
                            return;
                        }
                        typeGentie = "1";
                        Gentieid = "";
                        huifurenid = "";
                        sendCoument();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etPinglun.getWindowToken(), 0);
                        break;
                    default:
                        if (TextUtils.isEmpty(etPinglun.getText().toString())) {
                            UIUtils.showToast("请输入评论内容");
                            return;
                        }
                        // Positions are read from commentItems when tapped, so they must still
                        // index the rows that were shown when the reply began.
                        if (parentPositon != -1) {
                            Gentieid = commentItems.get(parentPositon).getId();
                            huifurenid = commentItems.get(parentPositon).getHuifu().get(childPostion).getFrom_uid();
                        } else {
                            Gentieid = commentItems.get(childPostion).getId();
                            huifurenid = commentItems.get(childPostion).getUid();
                        }
                        typeGentie = "2";
                        sendCoument();
                        InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm1.hideSoftInputFromWindow(etPinglun.getWindowToken(), 0);
                        break;
                }
            }
        });
    }

    /**
     * Expects the clicked view's tag to be an Integer index into commentItems. huifustate is set
     * to 1 first so later typing does not switch tvSend back to a top-level comment.
     */
    private View.OnClickListener replyToCommentListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            huifustate = 1;
            etPinglun.setFocusableInTouchMode(true);
            etPinglun.requestFocus();
            InputMethodManager inputManager =
                    (InputMethodManager) etPinglun.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(etPinglun, 0);
            int position = (int) v.getTag();
            onCreateDialogs(ONE_COMMENT_CODE, position);
        }
    };

    /**
     * Expects Integer tags under R.id.tag_first (comment index) and R.id.tag_second (reply index
     * within that comment).
     */
    private View.OnClickListener replyToReplyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            huifustate = 1;
            etPinglun.setFocusableInTouchMode(true);
            etPinglun.requestFocus();
            InputMethodManager inputManager =
                    (InputMethodManager) etPinglun.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(etPinglun, 0);
            int parentPosition = (int) v.getTag(R.id.tag_first);
            int childPosition = (int) v.getTag(R.id.tag_second);
            onCreateDialogs(parentPosition, childPosition);
        }
    };

    /**
     * Image URLs from the detail response, set in initView and walked by imgIterator.
     */
    List<String> imaginrList;

    /**
     * Does nothing until the detail has loaded. The share picture is the first image in the post
     * HTML, otherwise a fixed logo address; the link and the title link are both built from the
     * post id, and the text is htmlStr.
     */
    private void showShare() {
        if (detailBean == null || detailBean.getData() == null) {
            return;
        }
        if (htmlPic == null || htmlPic.size() == 0) {
            picture = "https://api.sample-host.example/app_logo.png";
        } else {
            if (htmlPic != null && htmlPic.size() > 0) {
                picture = htmlPic.get(0);
            }
        }
        String content = htmlStr;
        String title = detailBean.getData().getTitle();
        String url = "http://m.sample-host.example/index.php/Quanzi/info/id/" + id;
        String titleUrl = "http://m.sample-host.example/index.php/Quanzi/info/id/" + id;
        // The board is shown anchored to the bottom of the window's decor view.
        CustomShareBoard shareBoard = new CustomShareBoard(this);
        shareBoard.shareAllPlatform(url, titleUrl, title, picture, content, null);
        shareBoard.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
