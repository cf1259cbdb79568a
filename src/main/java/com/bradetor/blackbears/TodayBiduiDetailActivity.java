/*
 * Shows one "today's must-redeem" item, whose ID comes from the launching intent, and lets the
 * user redeem it for gold coins plus a cash amount. initData reads the item ID and the stored user
 * credentials and, when an ID is present, duihuanDetails posts it and fills in the name, picture,
 * HTML description and prices from an "ok" response. Tapping the redeem button opens a
 * confirmation overlay. Confirming sends a logged-out user to the login screen, and anyone else to
 * doDuihuan, which opens the redemption record screen on success. initData runs in both onCreate
 * and onResume, so details and credentials are reloaded after returning from login.
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.bradetor.blackbears.bean.TodayBiduiDetailBean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 今日必兑详情
 */
public class TodayBiduiDetailActivity extends Activity {

    @Bind(R.id.title_back)
    RelativeLayout titleBack;
    @Bind(R.id.iv_picture)
    ImageView ivPicture;
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.tv_jinbi)
    TextView tvJinbi;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.liji_duihuan)
    TextView lijiDuihuan;
    @Bind(R.id.dialog_name)
    TextView dialogName;
    @Bind(R.id.need_jinbi)
    TextView needJinbi;
    @Bind(R.id.tv_cancle)
    TextView tvCancle;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    @Bind(R.id.dialog_bg)
    RelativeLayout dialogBg;
    @Bind(R.id.duihuan_dialog)
    RelativeLayout duihuanDialog;
    /**
     * Item ID taken from the "jinriBiduiid" intent extra; it is sent with both the detail request
     * and the redeem request.
     */
    private String goodId;
    private String goodsName;
    private String goodsImg;
    /**
     * jinbi and money stay null until a successful detail response assigns them, and onClick
     * builds the confirmation text from them.
     */
    private String jinbi;
    private String money;
    /**
     * userId and loginKey are read with "-1" as the fallback passed to SPUtils.get, and onClick
     * treats "-1" as not logged in.
     */
    private String userId;
    private String loginKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_bidui_detail);
        // Views have to be bound before initData, because a detail response writes straight into
        // them.
        ButterKnife.bind(this);
        initData();
    }

    @OnClick({R.id.title_back, R.id.liji_duihuan, R.id.dialog_bg, R.id.tv_sure, R.id.tv_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                //结束当前Activity
                finish();
                break;
            case R.id.liji_duihuan:
                // The overlay is shown first and then its text is set from the current prices,
                // e.g. jinbi "200" and money "9.9" give "此次兑换需支付200金币+¥9.9，确认兑换吗?".
                duihuanDialog.setVisibility(View.VISIBLE);
                needJinbi.setText("此次兑换需支付" + jinbi + "金币+¥" + money + "，确认兑换吗?");
                break;
            case R.id.tv_cancle:
            // Cancel and a tap on the dim background fall through to the same branch and hide the
            // overlay without sending anything.
            case R.id.dialog_bg:
                duihuanDialog.setVisibility(View.GONE);
                break;
            case R.id.tv_sure:
                // The login redirect happens only when both stored values are still "-1"; the
                // "duobao" LoginFlag extra goes to the login screen, and the overlay stays visible
                // behind it.
                if (userId.equals("-1") && loginKey.equals("-1")) {
                    Intent intent = new Intent(this, LoginHomePageActivity.class);
                    intent.putExtra("LoginFlag", "duobao");
                    startActivity(intent);
                } else {
                    doDuihuan();
                }
                break;
        }
    }

    private void initData() {
        // Re-read each time initData runs, so onResume picks up credentials saved by the login
        // screen.
        goodId = getIntent().getStringExtra("jinriBiduiid");
        userId = (String) SPUtils.get(this, "user_ID", "-1");
        loginKey = (String) SPUtils.get(this, "user_login_key", "-1");

        // Without an ID no request is made, and the screen keeps its layout defaults.
        if (goodId != null) {
            //请求网络获取商品详情
            duihuanDetails();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // On a fresh start onCreate and then onResume both call initData, so the detail request is
        // sent twice.
        initData();
    }

    //网络获取
    private void duihuanDetails() {
        // Posts the item ID under the key "jinribiduiId"; the response is parsed with Gson into
        // TodayBiduiDetailBean.
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.TodaybiduiDetailsUrl)
                .addParams("jinribiduiId", goodId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("Today", "今日必兑详情：" + response);
                        try {
                            Gson gson = new Gson();

                            TodayBiduiDetailBean bean = gson.fromJson(response, TodayBiduiDetailBean.class);
                            // Only a non-null bean whose status is "ok" updates the screen, and
                            // any other status leaves it unchanged. A parse failure or a missing
                            // nested object throws, and the catch below only prints it.
                            if (bean != null) {
                                if (bean.getStatus() != null) {
                                    if (bean.getStatus().equals("ok")) {
                                        //获得必兑商品名称
                                        goodsName = bean.getData().getShangpin().getName();
                                        //获得商品图片
                                        goodsImg = bean.getData().getShangpin().getImg();
                                        //获得兑换商品需要的金币
                                        jinbi = bean.getData().getGold();
                                        money = bean.getData().getMoney();

                                        tvGoodsName.setText(goodsName);
                                        // The first load asks for the picture at its original size
                                        // so its real dimensions are known, and the view is then
                                        // resized to keep that aspect ratio at the layout's fixed
                                        // height.
                                        Glide.with(TodayBiduiDetailActivity.this).load(goodsImg).asBitmap().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                            @Override
                                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                                int picHeight = bitmap.getHeight();
                                                int picWidth = bitmap.getWidth();
                                                ViewGroup.LayoutParams params = ivPicture.getLayoutParams();
                                                float heightMultiple;
                                                float resultWidth;
                                                // Scales the width by the same factor that maps the
                                                // picture's height onto the view's height, e.g. a
                                                // 800x400 picture in a view 200 high gives a
                                                // multiple of 2.0 and a width of 400. This relies on
                                                // the layout giving ivPicture a fixed pixel height.
                                                heightMultiple = (float) picHeight / (float) params.height;
                                                resultWidth = (float) picWidth / heightMultiple;
                                                params.width = (int) (resultWidth);
                                                ivPicture.setLayoutParams(params);
                                                // A second load puts the same image into ivPicture
                                                // itself, after its new width has been applied.
                                                Glide.with(TodayBiduiDetailActivity.this).load(goodsImg).asBitmap().into(ivPicture);
                                            }
                                        });

                                        //商品简介
                                        String sx = bean.getData().getShangpin().getShuxing();
                                        String ms = bean.getData().getShangpin().getMiaoshu();
                                        // The description shown is the attribute HTML followed
                                        // directly by the description HTML, rendered with
                                        // JavaScript off.
                                        webView.getSettings().setJavaScriptEnabled(false);
                                        webView.getSettings().setDefaultTextEncodingName("utf-8");
                                        // With a null base URL, relative links or images in that
                                        // HTML have no server address to resolve against.
                                        webView.loadDataWithBaseURL(null, sx + ms, "text/html", "utf-8", null);
                                        tvJinbi.setText(jinbi);
                                        tvMoney.setText("¥ " + money);
                                    }

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    //点击去兑换
    private void doDuihuan() {
        // Posts the stored uid and loginKey together with the item ID, this time under the key
        // "jintibiduiId".
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.CanyuTodayBiduiUrl)
                .addParams("uid", userId)
                .addParams("loginKey", loginKey)
                .addParams("jintibiduiId", goodId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Network-level failures only produce a toast, and the confirmation
                        // overlay stays open so the user can retry.
                        UIUtils.showToast("兑换失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("Today", "立即兑换：" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // JSONObject.get throws JSONException when "status" is absent, and the
                            // catch below handles that. A status of "ok" moves on to the record
                            // screen, and any other status shows the server's "msg" as a toast.
                            if (jsonObject.get("status") != null) {
                                if (jsonObject.get("status").equals("ok")) {
                                    Intent intent = new Intent(TodayBiduiDetailActivity.this, DuobaoRecordActivity.class);
                                    startActivity(intent);
                                    // The overlay is hidden after the record screen starts, so it
                                    // is already closed if the user navigates back.
                                    duihuanDialog.setVisibility(View.GONE);
                                } else {
                                    UIUtils.showToast((String) jsonObject.get("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
