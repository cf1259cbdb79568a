/*
 * Shows one lucky-draw item fetched from the server by the id passed in the starting Intent, lets
 * the user pick how many entries to buy, and asks them to confirm the gold cost before submitting.
 * initData reads the stored user id and login key and, when an item id is present, starts
 * duobaoDetails. That request's asynchronous response fills the header, progress bar, tabs and a
 * WebView, and keeps the result in duobaoBean. onClick handles every tap: the count buttons write
 * choujiangTimes, the draw button opens a confirmation dialog computed from duobaoBean, and the
 * confirm button either sends the user to the login screen or calls canyuDuobao, which opens
 * ChoujiangSuccessActivity with the returned numbers on success.
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.bradetor.blackbears.bean.DuobaoDetailsBean;
import com.bradetor.blackbears.bean.duobaoBean;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * All view fields are package-private so the ViewBinder in this package can assign them.
 */
public class DuobaoDetilsActivity extends Activity {

    @Bind(R.id.title_back)
    RelativeLayout titleBack;
    @Bind(R.id.iv_picture)
    ImageView ivPicture;
    @Bind(R.id.tv_things)
    TextView tvThings;
    @Bind(R.id.progressbar)
    ProgressBar progressbar;
    @Bind(R.id.tv_zongxu)
    TextView tvZongxu;
    @Bind(R.id.tv_shengyu)
    TextView tvShengyu;
    @Bind(R.id.liji_choujiang)
    TextView liji_choujiang;
    @Bind(R.id.tv_active_indroduce)
    TextView tvActiveIndroduce;
    @Bind(R.id.active_indroduce_line)
    View activeIndroduceLine;
    @Bind(R.id.choujiang_rules)
    TextView choujiangRules;
    @Bind(R.id.choujiang_rules_line)
    View choujiangRulesLine;
    @Bind(R.id.tv_goods_indroduce)
    TextView tvGoodsIndroduce;
    @Bind(R.id.goods_indroduce_line)
    View goodsIndroduceLine;
    @Bind(R.id.rl_goods_indroduce)
    RelativeLayout rlGoodsIndroduce;
    @Bind(R.id.activeindroduce)
    RelativeLayout activeindroduce;
    @Bind(R.id.choujiangrules)
    RelativeLayout choujiangrules;
    @Bind(R.id.active_jiangpin)
    TextView activeJiangpin;
    @Bind(R.id.rl_active_indroduce)
    RelativeLayout rlActiveIndroduce;
    @Bind(R.id.choujiang_jiangpin)
    TextView choujiangJiangpin;
    @Bind(R.id.rl_choujiang_rules)
    RelativeLayout rlChoujiangRules;
    /**
     * Declared as an EditText: the custom count is typed directly into it and read back as text.
     */
    @Bind(R.id.tv_other)
    EditText tvOther;
    @Bind(R.id.choujiang_dialog)
    RelativeLayout choujiang_dialog;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.goodsINtro)
    RelativeLayout goodsINtro;
    @Bind(R.id.shangpin_name)
    TextView shangpin_name;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.tv_one)  //1
            TextView tvOne;
    @Bind(R.id.tv_three)  //3
            TextView tvThree;
    @Bind(R.id.tv_five)   //5
            TextView tvFive;
    @Bind(R.id.tv_ten)   //10
            TextView tvTen;
    @Bind(R.id.dialog_goodsPic)
    ImageView dialogGoodsPic;
    @Bind(R.id.dialog_name)
    TextView dialogName;
    @Bind(R.id.dialog_times)
    TextView dialogTimes;
    @Bind(R.id.dialog_gongji)
    TextView dialogGongji;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    @Bind(R.id.dialog_bg)
    RelativeLayout dialog_bg;
    /**
     * userId and loginKey fall back to "-1" when nothing is stored, and tv_sure treats that pair
     * as not logged in. duobaoId comes from the "duobaoid" extra; when it is absent, no details
     * are requested.
     */
    private String goods_name,loginKey,duobaoId;
    private String goods_pic,userId;
    /**
     * The count is kept as a string because it is sent unchanged as the "times" parameter; it is
     * also parsed and multiplied by the per-entry gold for the dialog total. Starting at "1" means
     * a draw made without touching the buttons uses one entry.
     */
    private String choujiangTimes="1";
    /**
     * Stays null until a details response has been parsed, and liji_choujiang will not open the
     * dialog until both it and its data are set.
     */
    private DuobaoDetailsBean duobaoBean;  //     获取到的夺宝详情bean类
    /**
     * Kept in a field so that the previous watcher can be removed before a new one is added on
     * each tap of tvOther.
     */
    private TextWatcher otherWatcher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duobao_detils);
        // Binding must come before initData, because the details response writes to these fields.
        ButterKnife.bind(this);

        initData();
    }

    /**
     * One handler serves all twelve clickable ids, and the annotation lists the same ids that the
     * ViewBinder attaches listeners to.
     */
    @OnClick({R.id.title_back, R.id.tv_one, R.id.tv_three, R.id.rl_active_indroduce,R.id.rl_choujiang_rules,R.id.rl_goods_indroduce,
            R.id.tv_five, R.id.tv_ten,R.id.tv_other,R.id.liji_choujiang,R.id.dialog_bg,R.id.tv_sure})
    public void onClick( View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Each count case follows one pattern: highlight the tapped option with yellow text
            // and the light background, grey out the other four, then set choujiangTimes. Because
            // tvOther's watcher checks for that yellow text color, picking a preset stops later
            // typing in tvOther from changing the count.
            case R.id.tv_one:   // 1次
                tvOne.setTextColor(getResources().getColor(R.color.yellow_text));
                tvThree.setTextColor(getResources().getColor(R.color.choujiang));
                tvFive.setTextColor(getResources().getColor(R.color.choujiang));
                tvTen.setTextColor(getResources().getColor(R.color.choujiang));
                tvOther.setTextColor(getResources().getColor(R.color.choujiang));
                tvOne.setBackgroundResource(R.drawable.valuelight);
                tvThree.setBackgroundResource(R.drawable.valuegrey);
                tvFive.setBackgroundResource(R.drawable.valuegrey);
                tvTen.setBackgroundResource(R.drawable.valuegrey);
                tvOther.setBackgroundResource(R.drawable.valuegrey);
                choujiangTimes="1";
                break;
            case R.id.tv_three:  // 3次
                tvOne.setTextColor(getResources().getColor(R.color.choujiang));
                tvThree.setTextColor(getResources().getColor(R.color.yellow_text));
                tvFive.setTextColor(getResources().getColor(R.color.choujiang));
                tvTen.setTextColor(getResources().getColor(R.color.choujiang));
                tvOther.setTextColor(getResources().getColor(R.color.choujiang));
                tvOne.setBackgroundResource(R.drawable.valuegrey);
                tvThree.setBackgroundResource(R.drawable.valuelight);
                tvFive.setBackgroundResource(R.drawable.valuegrey);
                tvTen.setBackgroundResource(R.drawable.valuegrey);
                tvOther.setBackgroundResource(R.drawable.valuegrey);
                choujiangTimes="3";
                break;
            case R.id.tv_five: // 5次
                tvOne.setTextColor(getResources().getColor(R.color.choujiang));
                tvThree.setTextColor(getResources().getColor(R.color.choujiang));
                tvFive.setTextColor(getResources().getColor(R.color.yellow_text));
                tvTen.setTextColor(getResources().getColor(R.color.choujiang));
                tvOther.setTextColor(getResources().getColor(R.color.choujiang));
                tvOne.setBackgroundResource(R.drawable.valuegrey);
                tvThree.setBackgroundResource(R.drawable.valuegrey);
                tvFive.setBackgroundResource(R.drawable.valuelight);
                tvTen.setBackgroundResource(R.drawable.valuegrey);
                tvOther.setBackgroundResource(R.drawable.valuegrey);
                choujiangTimes="5";
                break;
            case R.id.tv_ten:   //10次
                tvOne.setTextColor(getResources().getColor(R.color.choujiang));
                tvThree.setTextColor(getResources().getColor(R.color.choujiang));
                tvFive.setTextColor(getResources().getColor(R.color.choujiang));
                tvTen.setTextColor(getResources().getColor(R.color.yellow_text));
                tvOther.setTextColor(getResources().getColor(R.color.choujiang));
                tvOne.setBackgroundResource(R.drawable.valuegrey);
                tvThree.setBackgroundResource(R.drawable.valuegrey);
                tvFive.setBackgroundResource(R.drawable.valuegrey);
                tvTen.setBackgroundResource(R.drawable.valuelight);
                tvOther.setBackgroundResource(R.drawable.valuegrey);
                choujiangTimes="10";
                break;
            // Takes whatever is typed now, which may be empty and is then rejected with a toast by
            // liji_choujiang. The watcher then keeps choujiangTimes in step with later edits while
            // tvOther stays selected.
            case R.id.tv_other:  //其他次数输入
                tvOne.setTextColor(getResources().getColor(R.color.choujiang));
                tvThree.setTextColor(getResources().getColor(R.color.choujiang));
                tvFive.setTextColor(getResources().getColor(R.color.choujiang));
                tvTen.setTextColor(getResources().getColor(R.color.choujiang));
                tvOther.setTextColor(getResources().getColor(R.color.yellow_text));
                tvOne.setBackgroundResource(R.drawable.valuegrey);
                tvThree.setBackgroundResource(R.drawable.valuegrey);
                tvFive.setBackgroundResource(R.drawable.valuegrey);
                tvTen.setBackgroundResource(R.drawable.valuegrey);
                tvOther.setBackgroundResource(R.drawable.valuelight);
                tvOther.setHint("");
                choujiangTimes=tvOther.getText().toString().trim();
                // Removing the old watcher first keeps repeated taps on tvOther from stacking
                // several listeners on the same field.
                tvOther.removeTextChangedListener(otherWatcher);
                otherWatcher=new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // The text color doubles as the selected flag, so edits replace
                        // choujiangTimes only while tvOther is highlighted. For example, select
                        // tvOther and type "7" to get "7", then tap tvTen to get "10"; typing more
                        // in tvOther afterwards keeps "10".
                        if (tvOther.getCurrentTextColor()==getResources().getColor(R.color.yellow_text)){
                            choujiangTimes=tvOther.getText().toString().trim();
                        }
                        Log.d("choujiang","rrrrr44"+choujiangTimes);
                    }
                };
                tvOther.addTextChangedListener(otherWatcher);
                break;
            case R.id.liji_choujiang:  //立即抽奖
                Log.d("choujiang",choujiangTimes);
                // An empty count (tvOther selected with no text) and a missing details response
                // are both rejected with a toast before the dialog opens, since the total below
                // needs both.
                if (choujiangTimes==null || TextUtils.isEmpty(choujiangTimes)){
                    UIUtils.showToast("请选择抽奖次数");
                }else if (duobaoBean==null || duobaoBean.getData()==null){
                    UIUtils.showToast("商品信息未加载，请稍后重试");
                }else {
                    choujiang_dialog.setVisibility(View.VISIBLE);
                    ImageUtils.getPic(goods_pic, dialogGoodsPic, this);
                    dialogName.setText(goods_name+"抽奖：");
                    dialogTimes.setText(choujiangTimes);
                    // The total cost is the gold per entry times the count; for example, gold "10"
                    // and count "3" give "30" as the shown total.
                    String cishu=""+Integer.valueOf(duobaoBean.getData().getGold())*Integer.valueOf(choujiangTimes);
                    dialogGongji.setText("共计："+cishu+"金币");
                }

                break;
            case R.id.dialog_bg:   // 点击弹窗外部，关闭弹窗
                choujiang_dialog.setVisibility(View.GONE);
                break;
            case R.id.tv_sure:   // 弹窗 中的确定 ，发送抽奖请求
                // The dialog is hidden first, so it closes both when the user is sent to login and
                // when the request is sent.
                choujiang_dialog.setVisibility(View.GONE);
                if (userId.equals("-1") && loginKey.equals("-1")){ //  如果没登录，则取到 的uid 和 登录key 都是 -1，此时跳转 登录页
                    Intent intent=new Intent(DuobaoDetilsActivity.this,LoginHomePageActivity.class);
                    intent.putExtra("LoginFlag","duobao");
                    startActivity(intent);
                }else {
                    canyuDuobao();
                }
                break;
            // The three tab cases share one rule. The tapped header gets yellow text and its
            // underline, the other two get the normal text color with their underlines hidden, and
            // exactly one of the activeindroduce, choujiangrules and goodsINtro panels stays
            // visible.
            case R.id.rl_active_indroduce:    //  活动介绍  点击
                tvActiveIndroduce.setTextColor(getResources().getColor(R.color.yellow_text));
                activeIndroduceLine.setVisibility(View.VISIBLE);
                choujiangRules.setTextColor(getResources().getColor(R.color.editTextcolor));
                choujiangRulesLine.setVisibility(View.GONE);
                tvGoodsIndroduce.setTextColor(getResources().getColor(R.color.editTextcolor));
                goodsIndroduceLine.setVisibility(View.GONE);
                choujiangrules.setVisibility(View.GONE);
                activeindroduce.setVisibility(View.VISIBLE);
                goodsINtro.setVisibility(View.GONE);
                break;

            case R.id.rl_choujiang_rules:   // 抽奖规则 点击
                tvActiveIndroduce.setTextColor(getResources().getColor(R.color.editTextcolor));
                activeIndroduceLine.setVisibility(View.GONE);
                choujiangRules.setTextColor(getResources().getColor(R.color.yellow_text));
                choujiangRulesLine.setVisibility(View.VISIBLE);
                tvGoodsIndroduce.setTextColor(getResources().getColor(R.color.editTextcolor));
                goodsIndroduceLine.setVisibility(View.GONE);
                activeindroduce.setVisibility(View.GONE);
                choujiangrules.setVisibility(View.VISIBLE);
                goodsINtro.setVisibility(View.GONE);
                break;

            case R.id.rl_goods_indroduce:   //商品介绍 点击
                tvActiveIndroduce.setTextColor(getResources().getColor(R.color.editTextcolor));
                activeIndroduceLine.setVisibility(View.GONE);
                choujiangRules.setTextColor(getResources().getColor(R.color.editTextcolor));
                choujiangRulesLine.setVisibility(View.GONE);
                tvGoodsIndroduce.setTextColor(getResources().getColor(R.color.yellow_text));
                goodsIndroduceLine.setVisibility(View.VISIBLE);
                activeindroduce.setVisibility(View.GONE);
                choujiangrules.setVisibility(View.GONE);
                goodsINtro.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 参与抽奖
     *   请求参数 loginKey,uid,duobaoId,times
     *      返回   status,msg,bainhao
     */

    private void canyuDuobao() {
        Log.d("duobao抽奖",userId+"    "+choujiangTimes+"   "+duobaoId);
        // Posts the current loginKey, uid, duobaoId and choujiangTimes. The values are read when
        // the request is built, so changing the count later does not affect a request already
        // sent.
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.CanyuDuobaoUrl)
                .addParams("loginKey",loginKey)
                .addParams("uid",userId)
                .addParams("duobaoId",duobaoId)
                .addParams("times",choujiangTimes)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UIUtils.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("duobao抽奖",response);
                try{
                    duobaoBean bean=new Gson().fromJson(response,duobaoBean.class);
                    // Success requires a parsed body whose status is exactly "ok". Any other
                    // status shows the server's msg, or a generic toast when nothing was parsed.
                    if (bean != null && bean.getStatus()!=null && bean.getStatus().equals("ok")){
                        List<Integer> bianhao=bean.getBainhao();
                        Intent intent=new Intent(DuobaoDetilsActivity.this,ChoujiangSuccessActivity.class);
                        // The list is cast to Serializable so that putExtra stores it as one extra
                        // under "bainhaoList" for ChoujiangSuccessActivity.
                        intent.putExtra("bainhaoList",((Serializable)bianhao));  //  抽到的编号
                        startActivity(intent);

                    }else {
                        UIUtils.showToast(bean != null ? bean.getMsg() : "抽奖失败，请稍后重试");
                    }
                }catch (Exception e){
                    // A malformed body only prints the stack trace; the user sees no message and
                    // stays on this screen.
                    e.printStackTrace();
                }
            }
        });
    }

    private void initData() {
        // "-1" is passed as the default for both values, which is the same value the tv_sure case
        // compares against.
        userId = (String) SPUtils.get(this, "user_ID", "-1");
        loginKey = (String) SPUtils.get(this, "user_login_key", "-1");
        duobaoId=getIntent().getStringExtra("duobaoid");
        // Without the extra nothing is requested, duobaoBean stays null, and the draw button
        // cannot open its dialog.
        if (duobaoId!=null){
            duobaoDetails();
        }
    }

    /**
     * Runs initData on every resume, including the one straight after onCreate. The user id and
     * login key are re-read after returning from the login screen, and the details, such as the
     * participant count, are fetched again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     *  夺宝详情
     *  请求参数  duobaoId
     *  返回          status、data【shangpin【img、name、shuxing、miaoshu】、gold、yicanyu、renci】
     */
    private void duobaoDetails() {
        // Posts duobaoId to the details URL; on an "ok" status the response fills the whole page.
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.DuobaoDetailsUrl)
                .addParams("duobaoId",duobaoId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UIUtils.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("duobao",response);
                try{
                    // Stored in the field so that liji_choujiang can read the gold price later.
                    duobaoBean=new Gson().fromJson(response,DuobaoDetailsBean.class);
                    if (duobaoBean != null && duobaoBean.getStatus() != null && duobaoBean.getStatus().equals("ok")){
                        goods_pic=duobaoBean.getData().getShangpin().getImg();
                        // Integer.MIN_VALUE for both sizes asks Glide for the image at its
                        // original size, so the real aspect ratio can be measured before the view
                        // is sized.
                        Glide.with(DuobaoDetilsActivity.this).load(goods_pic).asBitmap().into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE,Integer.MIN_VALUE) {

                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                                int bitmapHeight = bitmap.getHeight();
                                int bitmapWidth = bitmap.getWidth();
                                //按图片比例重新设置imgview 的宽
                                ViewGroup.LayoutParams params = ivPicture.getLayoutParams();
                                // Width is scaled to keep the image's aspect ratio at the view's
                                // layout height, which must be a fixed pixel value. For example, a
                                // 400x300 bitmap in a view 150 pixels high gives mh = 2.0 and a
                                // width of 200.
                                float mh= (float) bitmapHeight/params.height;
                                float mw=  bitmapWidth/mh;
                                params.width = (int)mw;
                                ivPicture.setLayoutParams(params);
                                // After the new width is set, the bitmap is loaded a second time,
                                // straight into ivPicture.
                                Glide.with(DuobaoDetilsActivity.this).load(goods_pic).asBitmap().into(ivPicture);
                            }
                        });
                        goods_name=duobaoBean.getData().getShangpin().getName();
                        tvThings.setText(goods_name);
                        String zongxu=duobaoBean.getData().getRenci();
                        tvZongxu.setText("总需"+zongxu+"人次（"+duobaoBean.getData().getGold()+"金币/人次）");
                        String canyu=duobaoBean.getData().getYicanyu();
                        // Remaining entries are the total minus those already joined; for example,
                        // renci "200" and yicanyu "50" show "150人". Both strings must be integers.
                        tvShengyu.setText((Integer.valueOf(zongxu)-Integer.valueOf(canyu))+"人");
                        float ratio=Float.parseFloat(canyu)/Float.parseFloat(zongxu);
                        // Locale.US keeps '.' as the decimal separator, so Float.parseFloat can
                        // read the formatted text back whatever the device locale.
                        DecimalFormat df=new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));// 保留两位小数
                        String percentText=df.format(ratio);
                        // The ratio is rounded to two decimals and multiplied by 100. For example,
                        // 50 of 200 gives 0.25, "0.25" and progress 25, while 1 of 3 gives "0.33"
                        // and 33.
                        progressbar.setProgress((int)((Float.parseFloat(percentText))*100));
                        activeJiangpin.setText(goods_name);
                        choujiangJiangpin.setText(goods_name);
                        shangpin_name.setText(goods_name);
                        String shuxing=duobaoBean.getData().getShangpin().getShuxing();
                        String miaoshu=duobaoBean.getData().getShangpin().getMiaoshu();
                        // shuxing and miaoshu are joined into one HTML string and rendered with
                        // JavaScript enabled and no base URL.
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.getSettings().setDefaultTextEncodingName("utf-8");
                        // 参数顺序：网页内容中的相对地址，网页内容，内容类型，字符编码, 网页地址
                        webView.loadDataWithBaseURL(null,shuxing+miaoshu,"text/html","utf-8",null);
                    }
                }catch ( Exception e){
                    // A parse or number conversion failure, such as a non-numeric renci, stops
                    // filling the page at that step and leaves the remaining views as they were.
                    e.printStackTrace();
                }
            }
        });
    }
}
