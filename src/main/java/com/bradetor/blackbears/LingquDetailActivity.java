/*
 * Shows one redemption record passed in by Intent and either collects a phone number and note to
 * claim it, or shows the number and note that were already sent. initData reads the saved
 * credentials and the record, fills the shared views and then picks a panel: for state "待领取" it
 * shows the input panel xuniNolingqu, and otherwise it shows llYiLingqu and calls doAddress to
 * fetch the stored number and note. A tap on liji_chongzhi reads and trims both inputs, checks the
 * number with checkInput, and only if that passes calls doLingqu. On an "ok" reply doLingqu
 * switches to the claimed panel and fills it from the entered values. Both requests reply
 * asynchronously and update the views from their callbacks.
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradetor.blackbears.bean.DuihuanRecordBean;
import com.bradetor.blackbears.bean.GoodsLingquSuccessBean;
import com.bradetor.blackbears.bean.XuniGoodsAddressBean;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.utils.TimeUtiles;
import com.bradetor.blackbears.utils.UIUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class LingquDetailActivity extends Activity {

    @Bind(R.id.title_back)
    RelativeLayout titleBack;
    @Bind(R.id.iv_pic_bg)
    ImageView ivPicBg;
    @Bind(R.id.goodsName)
    TextView goodsName;
    @Bind(R.id.tv_jinbi)
    TextView tvJinbi;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.iv_state)
    ImageView ivState;
    @Bind(R.id.text_state)
    TextView textState;
    @Bind(R.id.ll_Record)
    RelativeLayout llRecord;
    @Bind(R.id.phoneNum)
    EditText edt_phoneNum;
    @Bind(R.id.beizhu_msg)
    EditText beizhuMsg;
    @Bind(R.id.liji_chongzhi)
    TextView lijiChongzhi;
    @Bind(R.id.xuni_nolingqu)
    RelativeLayout xuniNolingqu;
    @Bind(R.id.tv_phoneNum)
    TextView tvPhoneNum;
    @Bind(R.id.tv_beizhu_msg)
    TextView tvBeizhuMsg;
    @Bind(R.id.ll_yiLingqu)
    LinearLayout llYiLingqu;
    /**
     * itemBean, user_addr_id and logId are set once in initData; phone_num and beizhu are
     * refreshed on each claim tap and reused by doLingqu's success callback to fill the claimed
     * panel.
     */
    private DuihuanRecordBean.DataEntity itemBean;
    private String  userId;
    private String  loginKey;
    private String phone_num;
    private String beizhu;
    private String user_addr_id;
    private String logId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lingqu_detail);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Runs from onCreate after ButterKnife.bind, because it writes to bound views at once.
     */
    private void initData() {
         userId = (String) SPUtils.get(this, "user_ID", "-1");
         loginKey = (String) SPUtils.get(this, "user_login_key", "-1");
        // A missing "itemBean" extra leaves itemBean null, and the next read throws.
        itemBean =(DuihuanRecordBean.DataEntity) getIntent().getSerializableExtra("itemBean");
        String state = getIntent().getStringExtra("statu");
        // user_addr_id is the id that doAddress sends to look up the number and note saved
        // earlier.
        user_addr_id = itemBean.getUser_addr_id();
        logId = itemBean.getId();
        Log.d("22222", state+"=====");
        ImageUtils.getPic(itemBean.getShangpin().getImg(), ivPicBg, this);
        goodsName.setText(itemBean.getShangpin().getName());
        tvJinbi.setText(itemBean.getGold());
        String time = itemBean.getTime();
        tvTime.setText(TimeUtiles.getTimes(time));
        textState.setText(state);
        // The exact text "待领取" means nothing has been claimed yet, so only the input panel shows;
        // every other state, null included, shows the claimed panel and loads its data.
        if (state != null && state.equals("待领取")) {
            xuniNolingqu.setVisibility(View.VISIBLE);
            llYiLingqu.setVisibility(View.GONE);
        }else{
            xuniNolingqu.setVisibility(View.GONE);
            llYiLingqu.setVisibility(View.VISIBLE);
            doAddress();
        }
    }

    //-------获取手机已经备注信息方法——--------/
    private void doAddress() {
        // Posts loginKey, uid and the record's address id; a network error only shows a toast and
        // leaves the panel's texts unchanged.
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.GetShouhuoAddressUrl)
                .addParams("loginKey",  loginKey)
                .addParams("uid", userId)
                .addParams("id",user_addr_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("获取信息失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("XUNI", response);
                        // The reply is parsed with Gson into XuniGoodsAddressBean; only status
                        // "ok" with a non-empty data list changes the view.
                        XuniGoodsAddressBean xuniBean = new Gson().fromJson(response, XuniGoodsAddressBean.class);
                        if (xuniBean != null && xuniBean.getStatus() != null && xuniBean.getStatus().equals("ok")) {
                            List<XuniGoodsAddressBean.DataEntity> dataList = xuniBean.getData();
                            if (dataList!=null&&!dataList.isEmpty()){
                                // Only the first data entry is used, and any further entries are
                                // ignored.
                                String xuniMobile = dataList.get(0).getXuni_mobile();
                                String msg = dataList.get(0).getXuni_text();
                                tvPhoneNum.setText("手机号码："+xuniMobile);
                                tvBeizhuMsg.setText("备注信息："+msg);
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.title_back, R.id.liji_chongzhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.liji_chongzhi:
                // Both inputs are trimmed, so a number typed with leading or trailing spaces still
                // passes the pattern.
                phone_num = edt_phoneNum.getText().toString().trim();
                beizhu = beizhuMsg.getText().toString().trim();
                //点击立即充值按钮
                if (checkInput(phone_num)){
                    doLingqu();
                }
                break;
        }
    }


    //------去领取商品方法--------/
    private void doLingqu() {
        // Sends the record id together with the entered number as "mobile" and the note as
        // "mobileText".
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.LingquDuihuangoodsUrl)
                .addParams("uid", userId).addParams("loginKey", loginKey)
                .addParams("logId", logId).addParams("mobileText",beizhu)
                .addParams("mobile",phone_num).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("领取失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("领取商品", response);
                        GoodsLingquSuccessBean bean = new Gson().fromJson(response, GoodsLingquSuccessBean.class);
                        // A reply that is not "ok" changes nothing and shows no toast, so the
                        // input panel stays up for another try.
                        if (bean!=null&&bean.getStatus()!=null&&bean.getStatus().equals("ok")){
                            UIUtils.showToast("领取成功！");
                            xuniNolingqu.setVisibility(View.GONE);
                            llYiLingqu.setVisibility(View.VISIBLE);
                            // The claimed panel is filled from the values just sent instead of
                            // being fetched again with doAddress.
                            tvPhoneNum.setText("手机号码："+phone_num);
                            tvBeizhuMsg.setText("备注信息："+beizhu);
                            textState.setText("未发货");
                        }

                    }
                });
    }

    // ---------- 正则表达式,判断手机号是否合法
    public  boolean isPhoneNumberValid(String phoneNumber) {
        boolean isValid = false;
        CharSequence inputStr = phoneNumber;
        String expression = "^((13[0-9])|(15[^4,\\D])|(17[07])|(18[0-9]))\\d{8}$";
        Pattern p = Pattern.compile(expression);// 正则表达式
        Matcher m = p.matcher(inputStr);
        if (m.matches()) {
            isValid = true;
        }
        return isValid;
    }
    //----------判断输入信息是否正确方法---------/
    public  boolean checkInput(String mobile) {
        boolean isSuccess = false;
        if (TextUtils.isEmpty(mobile)) {
            UIUtils.showToast("请输入手机号");
        } else if (isPhoneNumberValid(mobile)) {
            isSuccess = true;
        } else {
            UIUtils.showToast("手机格式不正确");
        }
        return isSuccess;
    }
}
