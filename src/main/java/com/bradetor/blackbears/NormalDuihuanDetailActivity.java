/*
 * Shows one exchange item fetched by id and lets the user confirm spending gold on it. onCreate
 * binds the views, and initData reads the duihuanid extra plus the stored user id and login key.
 * duihuanDetails then posts the id and fills the picture, name, gold and HTML description from the
 * reply. Clicks go through onClick: liji_duihuan opens the confirmation panel, and tv_sure either
 * sends a not-logged-in user to the login screen or calls doDuihuan. Cancel or a tap on the
 * backdrop hides the panel. jinbi, userId and loginKey are set by initData and the detail reply,
 * and are read later by onClick.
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
import com.google.gson.Gson;
import com.bradetor.blackbears.bean.NormalDuihuanDetailBean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class NormalDuihuanDetailActivity extends Activity {
    @Bind(R.id.title_back)
    RelativeLayout titleBack;
    @Bind(R.id.iv_picture)
    ImageView ivPicture;
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.tv_jinbi)
    TextView tvJinbi;
    @Bind(R.id.tv_sure)
    TextView tv_sure;
    @Bind(R.id.tv_cancle)
    TextView tv_cancle;
    @Bind(R.id.need_jinbi)
    TextView need_jinbi;
    @Bind(R.id.duihuan_dialog)
    RelativeLayout duihuan_dialog;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.liji_duihuan)
    TextView lijiDuihuan;
    @Bind(R.id.dialog_bg)
    RelativeLayout dialog_bg;
    /**
     * Exchange id taken from the launching intent; when it is absent, no detail request is sent
     * and the views stay unfilled.
     */
    private String duihuanid;
    private String userId;
    private String loginKey;
    private String goods_name;
    /**
     * Gold cost as text from the detail reply, shown in tvJinbi and inside the confirmation
     * message.
     */
    private String jinbi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_duihuan_detail);
        ButterKnife.bind(this);
        initData();

    }

    private void initData() {
        duihuanid = getIntent().getStringExtra("duihuanid");
        // Both values fall back to "-1" when nothing is stored; onClick treats the pair "-1","-1"
        // as not logged in.
        userId = (String) SPUtils.get(this, "user_ID", "-1");
        loginKey = (String) SPUtils.get(this, "user_login_key", "-1");
        if (duihuanid != null) {
            duihuanDetails();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData runs again here, so the details are re-requested each time the activity comes
        // back to the foreground. On first launch, onCreate and onResume each send one request.
        initData();
    }

    private void duihuanDetails() {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.NormalDuihuanDetailsUrl)
                .addParams("putongId", duihuanid)
                .build().execute(new StringCallback() {
            // Kept on the callback so the Glide target below can load the same URL a second time
            // into the image view.
            private String goods_pic;

            // Network failures are ignored; the views keep whatever they showed before.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("duihuan", "--------------" + response);
                // Any exception from parsing or from the getData().getShangpin() chain, such as a
                // null part, is caught below, leaving the remaining views unfilled.
                try {
                    NormalDuihuanDetailBean detailBean = new Gson().fromJson(response, NormalDuihuanDetailBean.class);
                    if (detailBean != null && detailBean.getStatus() != null && detailBean.getStatus().equals("ok")) {
                        goods_pic = detailBean.getData().getShangpin().getImg();
                        // Integer.MIN_VALUE for both sizes is Glide's original-size marker, so the
                        // bitmap arrives at full resolution for measuring.
                        Glide.with(NormalDuihuanDetailActivity.this).load(goods_pic)
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                                        // scale the image view width to keep the picture's aspect ratio at the fixed height
                                        int picHeight = bitmap.getHeight();
                                        int picWidth = bitmap.getWidth();
                                        ViewGroup.LayoutParams params = ivPicture.getLayoutParams();
                                        // This is the ratio of the picture's height to the view's
                                        // height. For example, an 800x600 picture in a view 300
                                        // high gives 2.0, and 800/2.0 sets the width to 400.
                                        // params.height must be a positive pixel size for this to
                                        // hold.
                                        float hhh1 = (float) picHeight / (float) params.height;
                                        float www1 = (int) ((float) picWidth / hhh1);
                                        params.width = (int) www1;
                                        ivPicture.setLayoutParams(params);
                                        // The measured bitmap is not shown directly; the URL is
                                        // loaded again into ivPicture once its width is set.
                                        Glide.with(NormalDuihuanDetailActivity.this).load(goods_pic)
                                                .asBitmap()
                                                .into(ivPicture);
                                    }
                                });
                        goods_name = detailBean.getData().getShangpin().getName();
                        tvGoodsName.setText(goods_name);
                        jinbi = detailBean.getData().getGold();
                        tvJinbi.setText(jinbi);

                        String shuxing = detailBean.getData().getShangpin().getShuxing();
                        String miaoshu = detailBean.getData().getShangpin().getMiaoshu();

                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.getSettings().setDefaultTextEncodingName("utf-8");
                        // The attribute and description HTML are shown as one page with no base
                        // URL. If either part is null, Java string concatenation puts the text
                        // "null" in its place.
                        webView.loadDataWithBaseURL(null, shuxing + miaoshu, "text/html", "utf-8", null);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Both this annotation and the generated binder route the same five ids here, and each case
     * acts on view.getId().
     */
    @OnClick({R.id.title_back, R.id.tv_sure, R.id.tv_cancle, R.id.liji_duihuan, R.id.dialog_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.liji_duihuan:
                duihuan_dialog.setVisibility(View.VISIBLE);
                need_jinbi.setText("此次兑换需支付" + jinbi + "金币，确认兑换吗?");
                break;
            case R.id.dialog_bg:
                duihuan_dialog.setVisibility(View.GONE);
                break;
            case R.id.tv_sure:
                // The user is sent to log in only when both stored values are still the "-1"
                // default; if either one is set, the exchange request is sent instead.
                if (userId.equals("-1") && loginKey.equals("-1")) {
                    Intent intent = new Intent(NormalDuihuanDetailActivity.this, LoginHomePageActivity.class);
                    intent.putExtra("LoginFlag", "duobao");
                    startActivity(intent);
                } else {
                    doDuihuan();

                }
                break;
            case R.id.tv_cancle:
                duihuan_dialog.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sends the login key, user id and exchange id; the status field of the reply decides the
     * outcome.
     */
    private void doDuihuan() {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.CanyuNormalDuihuanUrl)
                .addParams("loginKey", loginKey)
                .addParams("uid", userId)
                .addParams("putongId", duihuanid)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("duihuan", "立即兑换：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // JSONObject.get throws JSONException when the key is absent, and the catch
                    // below absorbs it, so a reply without status or msg changes nothing on
                    // screen.
                    if (jsonObject.get("status") != null && jsonObject.get("status").equals("ok")) {
                        // On ok, this opens DuobaoRecordActivity and hides the panel; this
                        // activity is not finished and stays underneath.
                        Intent intent = new Intent(NormalDuihuanDetailActivity.this, DuobaoRecordActivity.class);
                        startActivity(intent);
                        duihuan_dialog.setVisibility(View.GONE);
                    } else {
                        // Any other status shows the server's msg as a toast and leaves the panel
                        // open.
                        UIUtils.showToast((String) jsonObject.get("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
