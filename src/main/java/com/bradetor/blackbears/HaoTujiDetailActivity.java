/*
 * Shows one picture post with its images, likes and comments, and lets the user like the post,
 * like comments, reply and share. onCreate reads the post "id" from the intent. initData then
 * fires two POST requests at once: getDetails fills the header through initView and starts loading
 * images, and getPingLunDetails rebuilds the comment list. Images load one at a time. Each Glide
 * callback posts LOAD_NEXT_PIC to mHandler, which takes the next URL from the shared imgIterator.
 * Sending works in two steps. onCreateDialogs first installs a send handler on tvSend that fills
 * typeGentie, Gentieid and huifurenid, then sendCoument posts them. A stored userId or loginKey of
 * "-1" means nobody is logged in, and such actions open the login screen instead.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.bradetor.blackbears.adapter.CommentAdapter;
import com.bradetor.blackbears.adapter.CommentReplyAdapter;
import com.bradetor.blackbears.adapter.heixiongDetailAdapter;
import com.bradetor.blackbears.bean.CommentItem;
import com.bradetor.blackbears.bean.HaoTujiDetailBean;
import com.bradetor.blackbears.bean.SendCommentBean;
import com.bradetor.blackbears.bean.ZanBean;
import com.bradetor.blackbears.utils.BitmapUtils;
import com.bradetor.blackbears.utils.Constants;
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
import com.bradetor.common.utils.PreciseCompute;
import com.bradetor.common.utils.StringUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

public class HaoTujiDetailActivity extends Activity implements XRecyclerView.LoadingListener, View.OnClickListener {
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
    @Bind(R.id.rl_share)
    RelativeLayout rl_share;
    @Bind(R.id.title_back)
    RelativeLayout title_back;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.flowlayout)
    FlowLayout flowlayout;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_dashang)
    TextView tvDashang;
    @Bind(R.id.ll_pb)
    RelativeLayout ll_pb;
    @Bind(R.id.lv_Picture)
    LinearLayout lv_Picture;
    private SelectPicPopupWindow menuWindow;
    private static final int THUMB_SIZE = 150;
    /**
     * Passed as childPostion to onCreateDialogs to mean a comment on the post itself rather than a
     * reply.
     */
    private static final int ONE_COMMENT_CODE = -1;
    private static final int LOAD_NEXT_PIC = 0;
    /**
     * Becomes true when the detail reports is_zan non-zero or a like request succeeds. onClick
     * sends no further post-like request while it is true.
     */
    private boolean isDashagn =false;

    /**
     * Target width in pixels for every post image: the display width minus 20dp.
     */
    private int m_ScreenWidth;
    private heixiongDetailAdapter detailAdapter;
    /**
     * The comment adapter reads this same list, so it is cleared and refilled in place on each
     * comment fetch. onCreateDialogs indexes into it by position.
     */
    private List<CommentItem.DataBean> commentItems = new ArrayList<>();
    private boolean isRefresh = true;
    /**
     * Sent as the comments request's page parameter. onRefresh resets it to 1 and onLoadMore adds
     * one.
     */
    private int page = 1;
    private String userId, loginKey;
    private String id;
    private String content;
    private String genID;
    /**
     * Sent as toUid. It is empty for a comment on the post and holds the replied-to user's id
     * otherwise.
     */
    private String  huifurenid = "";
    private ZanBean zanBean;
    /**
     * Positions, as strings, of comments the user liked in this screen. A tap is refused when its
     * position is already listed.
     */
    private List<String> zanList;
    private IWXAPI api;
    private String typeGentie = "1";//1是回复主贴 2是回复回帖
    /**
     * Sent as genId. It holds the id of the comment being replied to, or is empty for a comment on
     * the post.
     */
    private String Gentieid="";
    /**
     * Image URL used when sharing; initView sets it.
     */
    private String picture;
    private CommentAdapter commentAdapter;
    private List<String> imaginrList;
    /**
     * It is 1 while a reply target is chosen, which stops afterTextChanged from switching the
     * send button back to a plain comment. It is reset to 0 only after a send succeeds.
     */
    public int huifustate=0;
    /**
     * Shared between initView, which creates it and takes the first URL, and mHandler, which takes
     * each following URL.
     */
    Iterator<String> imgIterator;

    private CommentReplyAdapter commentReplyAdapter=null;
    private HaoTujiDetailBean detailBean;
    private Bundle bundle;
    private String tieziPic;
    private Bitmap pic;
    /**
     * Runs on the main thread and moves the image iterator forward one step per LOAD_NEXT_PIC
     * message. Once hasNext is false, loading stops.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_NEXT_PIC:
                    if(imgIterator != null){
                        if(imgIterator.hasNext()){
                            orderLoadImageList(imgIterator.next());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Size of the most recently loaded bitmap, overwritten by each image.
     */
    int picHeight = 0;
    int picWidth = 0;
    private String userIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haotuji_detail);
        ButterKnife.bind(this);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // m_ScreenWidth is worked out once here and used for every image that loads later.
        m_ScreenWidth = wm.getDefaultDisplay().getWidth() - ScreenUtils.dip2px(this, 20);
        // The progress overlay stays visible until initView hides it after a successful detail
        // response.
        ll_pb.setVisibility(View.VISIBLE);
        id = getIntent().getStringExtra("id");
        Log.d("uuuuiiioo", String.valueOf(id));
        // Without an id no request is sent, so the progress overlay stays on screen.
        if (id != null) {
            initData();
            initListener();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, PageMtjConstants.HAOTUJI_DETAILS);
        // Login values are read again on every resume, so after returning from the login screen
        // the new uid and key are used. The default "-1" marks a missing value.
        userIcon = (String) SPUtils.get(this, Constants.USER_ICON, "-1");
        userId = (String) SPUtils.get(this, "user_ID", "-1");
        loginKey = (String) SPUtils.get(this, "user_login_key", "-1");

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, PageMtjConstants.HAOTUJI_DETAILS);
    }


    private void initListener() {
    }

    private void initView() {
        // Runs only after a detail response with status "ok", so detailBean and its data are set.
        ImageUtils.getCirclePic(detailBean.getData().getHuser().getHead_url(), ivTouxiang, this);
        tvName.setText(detailBean.getData().getHuser().getNickname());
        tvTitle.setText(detailBean.getData().getTitle());
        tvTime.setText(TimeUtiles.getTimes(detailBean.getData().getTime()));
        tvName.setText(detailBean.getData().getHuser().getNickname());
        tvDashang.setText("" + detailBean.getData().getZan_times());
        // Adds one round 70dp avatar to flowlayout for each user who liked the post.
        for (HaoTujiDetailBean.DataEntity.ZansEntity zansBean : detailBean.getData().getZans()) {
            addImage(zansBean.getHead_url());
        }
        imaginrList = detailBean.getData().getImgs();
        // Only the first image is requested here. Each later one starts from mHandler after the
        // previous load finishes or fails, which keeps the images in list order.
        if (imaginrList != null && imaginrList.size() != 0) {
            imgIterator = imaginrList.iterator();//获得迭代器
            orderLoadImageList(imgIterator.next());//先加载一张图片
        }
        // The share image is the first post image, or a fixed logo URL when the post has none.
        if (imaginrList != null && imaginrList.size() != 0) {
            picture = imaginrList.get(0);
        } else {
            picture = "https://api.sample-app.example/logo.png";
        }
        ll_pb.setVisibility(View.GONE);
    }

    /**
     * 按顺序加载多张图片
     *
     * @param picUrl
     */
    private void orderLoadImageList(String picUrl) {
        // An empty URL sends no LOAD_NEXT_PIC, so no later images are loaded after it. A failed
        // load goes on to the next image.
        if (!StringUtils.isEmpty(picUrl)) {
            // A URL is treated as a GIF when it contains ".gif" or ".GIF" anywhere; any other case
            // spelling takes the bitmap path.
            if (picUrl.contains(".gif") || picUrl.contains(".GIF")) {
                ImageUtils.getGifPic(picUrl, R.drawable.icon_pic_default, this, new SimpleTarget<GifDrawable>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(GifDrawable gifDrawable, GlideAnimation glideAnimation) {
                        // Each loaded image gets its own inflated row appended to lv_Picture.
                        // Since the next load starts only from this callback, rows appear in URL
                        // order.
                        View convertView = View.inflate(HaoTujiDetailActivity.this, R.layout.fatie_details_pic, null);
                        ImageView fatie_img = (ImageView) convertView.findViewById(R.id.fatie_img);
                        fatie_img.setImageDrawable(gifDrawable);
                        lv_Picture.addView(convertView);
                        mHandler.sendEmptyMessage(LOAD_NEXT_PIC);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // A failed image gets no row, but the chain still moves on.
                        mHandler.sendEmptyMessage(LOAD_NEXT_PIC);
                    }
                });
            } else {
                ImageUtils.getBitmapPic(picUrl, R.drawable.icon_pic_default, this, new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                        picHeight = bitmap.getHeight();
                        picWidth = bitmap.getWidth();

                        View convertView = View.inflate(HaoTujiDetailActivity.this, R.layout.fatie_details_pic, null);
                        ImageView fatie_img = (ImageView) convertView.findViewById(R.id.fatie_img);
                        ViewGroup.LayoutParams params = fatie_img.getLayoutParams();
                        // The height keeps the image's aspect ratio: width over height, then the
                        // target width divided by that ratio. For example, an 800×600 bitmap gives
                        // about 1.33, and with a 1020 px target the height is about 766.
                        double scale = PreciseCompute.div(picWidth, picHeight, 2);
                        int scaleHeight = (int) PreciseCompute.div(m_ScreenWidth, scale, 2);

                        params.width = m_ScreenWidth;
                        params.height = scaleHeight;
                        fatie_img.setLayoutParams(params);
                        // The bitmap is scaled to exactly the view's size before display.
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


    private void initData() {
        zanList = new ArrayList<>();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        bundle = getIntent().getExtras();
        // Set up before any comments arrive so the list exists while the requests run.
        // getPingLunDetails later replaces this adapter.
        detailAdapter = new heixiongDetailAdapter(this, commentItems, zanList, replyToCommentListener, commentReplyAdapter, replyToReplyListener);
        lvTiezi.setAdapter(detailAdapter);
        // Both requests are sent together, and their responses can arrive in either order.
        getDetails();
        getPingLunDetails();
        // While no reply target is chosen (huifustate not 1), every edit reinstalls the send
        // handler for a comment on the post. Once a reply is chosen, edits leave that reply
        // handler in place.
        etPinglun.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(huifustate!=1){
                    Log.d("pinglun","88888888888888");
                    onCreateDialogs(-1,-1);
                }
            }
        });
    }

    /**
     * 评论主贴
     */
    private View.OnClickListener addCommentListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Focuses the input, opens the keyboard and sets the send button to post a comment on
            // the post itself.
            etPinglun.setFocusableInTouchMode(true);
            etPinglun.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) etPinglun.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(etPinglun, 0);
            onCreateDialogs(-1, -1);

        }
    };

    /**
     * 回复帖子
     */
    private View.OnClickListener replyToCommentListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Marks a reply as in progress so the text watcher does not replace the reply handler
            // while the user types.
            huifustate=1;
            etPinglun.setFocusableInTouchMode(true);
            etPinglun.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) etPinglun.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(etPinglun, 0);
            // The adapter stores the comment's list position as the view tag. Passing parent -1
            // makes onCreateDialogs read it as a reply to that comment.
            int position = (Integer) v.getTag();
            onCreateDialogs(-1, position);
        }
    };

    /**
     * 回复帖子回复（楼中楼）
     */
    private View.OnClickListener replyToReplyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            huifustate=1;
            etPinglun.setFocusableInTouchMode(true);
            etPinglun.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) etPinglun.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(etPinglun, 0);
            // Two tags give the comment's position and the reply's position within it.
            // onCreateDialogs uses them to find the reply author.
            int parentPosition = (int) v.getTag(R.id.tag_first);
            int childPosition = (int) v.getTag(R.id.tag_second);
            onCreateDialogs(parentPosition, childPosition);

        }
    };
    private void getPingLunDetails(){
        // Asks for page `page` of this post's comments, with up to "99" items per page.
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.TUJI_GENTIE)
                .addParams("page", page + "")
                .addParams("id", id)
                .addParams("num", "99")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UIUtils.showToast("网络连接失败，请重新检查网络...");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("pinglun","获取评论内容"+response);
                CommentItem commentItem = new Gson().fromJson(response, CommentItem.class);
                // On "ok" the shared list is replaced. On "empty" the current items are kept and
                // no toast is shown. Any other result shows the network toast.
                if (commentItem != null && commentItem.getStatus() != null && commentItem.getStatus().equals("ok")) {
                    commentItems.clear();
                    commentItems.addAll(commentItem.getData());
                    Log.d("pinglun",commentItem.getData().size()+"11");
                } else if (commentItem != null && commentItem.getStatus() != null && commentItem.getStatus().equals("empty")) {
                } else {
                    UIUtils.showToast("网络连接失败，请重新检查网络...");
                }
                // The adapter is rebuilt on every response, whatever the status, and the list
                // scrolls to its last item.
                detailAdapter = new heixiongDetailAdapter(HaoTujiDetailActivity.this, commentItems, zanList, replyToCommentListener, commentReplyAdapter, replyToReplyListener);
                lvTiezi.setAdapter(detailAdapter);
                detailAdapter.notifyDataSetChanged();
                lvTiezi.smoothScrollToPosition(lvTiezi.getCount() - 1);
                // The like listener is set on each new adapter because the old adapter and its
                // listener are replaced.
                detailAdapter.setOnZanClicklistener(new heixiongDetailAdapter.OnZanClicklistener() {
                    //点赞
                    @Override
                    public void onZanClicklistener(int position, View view) {
                        // A user id of "-1" opens the login screen. Otherwise a comment is liked
                        // only if its position is not yet in zanList.
                        if ((userId != null && userId.equals("-1"))) {
                            Intent intent = new Intent(HaoTujiDetailActivity.this, LoginHomePageActivity.class);
                            intent.putExtra("LoginFlag", "shequ_dashang");
                            startActivity(intent);
                        } else {
                            if (!zanList.contains("" + position)) {//点赞
                                genTieZan(commentItems.get(position).getId(), position);
                            } else {
                                UIUtils.showToast("您已经赞过！");
                            }
                        }
                    }
                });
            }
        });
    }
    /**
     * 请求详情的数据
     */
    private void getDetails() {
        // getDetails runs from onCreate before the first onResume, so it reads the login values
        // itself.
        userIcon = (String) SPUtils.get(this, Constants.USER_ICON, "-1");
        userId = (String) SPUtils.get(this, "user_ID", "-1");
        loginKey = (String) SPUtils.get(this, "user_login_key", "-1");

        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.TUJI_Detail)
                .addParams("id", id)
                .addParams("uid", userId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UIUtils.showToast("网络连接失败，请重新检查网络...");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("pinglun","详情："+response);
                detailBean = new Gson().fromJson(response, HaoTujiDetailBean.class);
                if (detailBean != null && detailBean.getStatus() != null && detailBean.getStatus().equals("ok")) {
                    // An is_zan of 0 shows the not-liked icon and allows liking. Any other value
                    // shows the liked icon and blocks further like requests.
                    int iszan = detailBean.getData().getIs_zan();
                    if (iszan == 0) {
                        ivDashang.setBackgroundResource(R.drawable.zan1);
                        isDashagn = false;
                    } else {
                        ivDashang.setBackgroundResource(R.drawable.yizan);
                        isDashagn = true;
                    }
                    initView();
                }
            }
        });
    }


    private void updataDaShang() {
        // Both stored values must be present. A "-1" in either opens the login screen instead of
        // sending the like.
        if (userId.equals("-1") || loginKey.equals("-1")) {
            Intent intent = new Intent(this, LoginHomePageActivity.class);
            intent.putExtra("LoginFlag", "shequ_dashang");
            startActivity(intent);
        } else {
            MakerApplication.okHttpUtilsPost.url(NetUrlUtils.ZIXUN_ZANZHUTIE)
                    .addParams("id", id)
                    .addParams("type", "2")
                    .addParams("uid", userId)
                    .addParams("loginKey", loginKey)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    UIUtils.showToast("网络连接失败，请重新检查网络...");
                    isDashagn = false;
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d("dashang", response);
                    zanBean = new Gson().fromJson(response, ZanBean.class);
                    if (zanBean != null && zanBean.getStatus() != null && zanBean.getStatus().equals("ok")) {
                        // On success the user's own avatar is added, the icon switches to liked
                        // and the count shows the detail's zan_times plus one. For example, a
                        // count of 4 becomes 5.
                        addImage(userIcon);
                        isDashagn=true;
                        ivDashang.setBackgroundResource(R.drawable.yizan);
                        tvDashang.setText("" + (Integer.valueOf(detailBean.getData().getZan_times()) + 1 ));
                    } else {
                        // On failure the state goes back to not liked so the user can tap again.
                        // The server's msg is shown if the response parsed, otherwise the network
                        // toast.
                        isDashagn = false;
                        ivDashang.setBackgroundResource(R.drawable.zan1);
                        UIUtils.showToast(zanBean != null ? zanBean.getMsg() : "网络连接失败，请重新检查网络...");
                    }
                }
            });
        }



    }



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

    @OnClick({R.id.title_back,R.id.rl_share,R.id.iv_touxiang,R.id.iv_dashang,R.id.tv_send})
    @Override
    public void onClick(View v) {
        // tv_send has no case here. Its clicks go to the handler that onCreateDialogs installs on
        // tvSend.
        switch (v.getId()) {
            //返回按钮
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_share:
                showShare();
                break;
            case R.id.iv_touxiang://进入黑熊列表
                Intent intent=new Intent(this,HeiXiongMxListActivity.class);
                intent.putExtra("hid",detailBean.getData().getHid());
                startActivity(intent);
                break;
            case R.id.iv_dashang:
                // Sends a post-like request only while isDashagn is false.
                if(isDashagn==false){
                    updataDaShang();
                }else{
                    UIUtils.showToast("此贴您已赞过");
                }
                break;
        }
    }

    private void showShare() {
        // Nothing is shared until the detail has loaded.
        if (detailBean == null || detailBean.getData() == null) {
            return;
        }
        String title = detailBean.getData().getTitle();
        String content = "";
        // The share link and the title link are the same page, built from the post id.
        String url = "http://m.sample-app.example/index.php/Shouye/img_info/id/" + id;
        String titleUrl = "http://m.sample-app.example/index.php/Shouye/img_info/id/" + id;
        String imgUrl = picture;
        CustomShareBoard shareBoard = new CustomShareBoard(HaoTujiDetailActivity.this);
        shareBoard.shareAllPlatform(url, titleUrl, title, imgUrl, content, null);
        shareBoard.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void addImage(String url) {//设置布局的图片
        final ImageView imageView = new ImageView(this);
        // Each avatar is 70×70dp, as converted by the local dip2px, with 10 px padding on every
        // side.
        FlowLayout.LayoutParam layoutParams = new FlowLayout.LayoutParam(dip2px(HaoTujiDetailActivity.this, 70), dip2px(HaoTujiDetailActivity.this, 70));
        imageView.setPadding(10, 10, 10, 10);
        imageView.setLayoutParams(layoutParams);
        flowlayout.addView(imageView);
        // An empty URL shows the bundled default avatar, rounded by MakeRoundCornerUtils.
        if (TextUtils.isEmpty(url)) {
            Bitmap bmp = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.touxiang1);
            Bitmap circleimg = MakeRoundCornerUtils.makeRoundCorner(bmp);
            imageView.setImageBitmap(circleimg);
        } else {
            ImageUtils.getCirclePic(url, imageView, this);
        }
    }

    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Density times dp, divided by 1.5 and rounded half up by adding 0.5 and truncating. For
        // example, density 3.0 and 70dp give 210 / 1.5 = 140, then 140.5, which truncates to 140.
        return (int) ((dpValue * scale) / 1.5 + 0.5f);
    }


    /**
     * 发送评论
     */
    private void sendCoument() {
        // A "-1" in either stored login value opens the login screen instead of sending.
        if (userId.equals("-1") || loginKey.equals("-1")) {
            Intent intent = new Intent(this, LoginHomePageActivity.class);
            intent.putExtra("LoginFlag", "shequ_dashang");
            startActivity(intent);
        } else {
            if(!TextUtils.isEmpty(etPinglun.getText().toString())){
                Log.d("pinglun","id="+id+"uid="+userId+"typeGentie="+typeGentie+"genId"+Gentieid+"toUid="+huifurenid);
                // typeGentie, Gentieid and huifurenid must already hold the values set by the send
                // handler in onCreateDialogs, because they are read here as they stand.
                MakerApplication.okHttpUtilsPost.url(NetUrlUtils.ZIXUN_pinglun)
                        .addParams("id", id)
                        .addParams("uid", userId)
                        .addParams("loginKey", loginKey)
                        .addParams("msg", etPinglun.getText().toString())
                        .addParams("type", "2")
                        .addParams("typeGentie", typeGentie)
                        .addParams("genId", Gentieid)
                        .addParams("toUid",huifurenid)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("pinglun","发送评论"+response);
                        SendCommentBean sendCommentBean = new Gson().fromJson(response, SendCommentBean.class);
                        if (sendCommentBean != null && sendCommentBean.getStatus() != null && sendCommentBean.getStatus().equals("ok")) {
                            // huifustate is reset after setText. The watcher fired by clearing the
                            // field still sees 1 and leaves the handler alone, and the next edit
                            // installs the handler for a comment on the post.
                            etPinglun.setText("");
                            huifustate=0;
                            // The comment list is fetched again, so the new comment shows up and
                            // the list scrolls to the end.
                            getPingLunDetails();
                        } else {
                            UIUtils.showToast(sendCommentBean != null ? sendCommentBean.getMsg() : "网络连接失败，请重新检查网络...");
                        }
                    }
                });
            }else{
                UIUtils.showToast("请输入评论内容");
            }

        }
    }

    /**
     * 给跟帖点赞
     */
    private void genTieZan(String genID, final int position) {
        // Likes the comment whose id is genID. position only tags the result in zanList.
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.ZIXUN_ZANGENTIE)
                .addParams("gentieId", genID)
                .addParams("uid", userId)
                .addParams("id", id)
                .addParams("type", "22")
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
                    // The position is recorded so later taps on the same row are refused. The
                    // adapter, which holds zanList, is then redrawn.
                    zanList.add("" + position);
                    UIUtils.showToast("点赞成功！");
                    detailAdapter.notifyDataSetChanged();
                } else {
                    UIUtils.showToast(zanBean != null ? zanBean.getMsg() : "网络连接失败，请重新检查网络...");
                }
            }
        });
    }

    /**
     * No dialog is shown. The method replaces tvSend's click listener with one that holds onto the
     * two positions. A childPostion of -1 means a comment on the post. Any other value means a
     * reply to a comment (parentPositon -1) or to a reply inside a comment.
     */
    private void onCreateDialogs(final int parentPositon, final int childPostion) {
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (childPostion) {
                    case ONE_COMMENT_CODE:
                        if(TextUtils.isEmpty(etPinglun.getText().toString())){
                            UIUtils.showToast("请输入评论内容");
                        }else {
                            typeGentie = "1";
                            Gentieid="";
                            huifurenid="";
                            sendCoument();
                            // sendCoument clears the field only after the server accepts the
                            // comment, so unsent text is kept.
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(etPinglun.getWindowToken(), 0);
                        }
                        break;
                    //回复帖子
                    default:
                        if(TextUtils.isEmpty(etPinglun.getText().toString())){
                            UIUtils.showToast("请输入评论内容");
                        }else {
                            // With parent 2 and child 0, genId is the id of commentItems[2] and
                            // toUid is the from_uid of its huifu[0]. With parent -1 and child 3,
                            // genId is the id of commentItems[3] and toUid is that comment's uid.
                            if (parentPositon != -1) {
                                Gentieid=commentItems.get(parentPositon).getId();
                                huifurenid = commentItems.get(parentPositon).getHuifu().get(childPostion).getFrom_uid();
                            } else {
                                Gentieid=commentItems.get(childPostion).getId();
                                huifurenid = commentItems.get(childPostion).getUid();
                            }
                            typeGentie = "2";
                            sendCoument();
                            // The keyboard is hidden as soon as the request is queued, whether or
                            // not it later succeeds.
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(etPinglun.getWindowToken(), 0);
                        }
                        break;
                }

            }
        });


    }

}
