/*
 * Confirms a gold-coin recharge and starts a WeChat payment for it. onCreate registers the screen
 * with ActivityManagerUtils, creates and registers the WeChat API, then binds the views. initData
 * shows the gold amount and price passed in the intent. Tapping submit checks the network and the
 * WeChat version, then asks the server for a prepay order. When the reply has status "ok", the
 * order fields are sent to WeChat as a PayReq.
 */
package com.bradetor.blackbears.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.WeChatPay;
import com.bradetor.blackbears.utils.LogUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.utils.SystemHelper;
import com.bradetor.blackbears.utils.UIUtils;
import com.bradetor.common.utils.ActivityManagerUtils;
import com.bradetor.common.utils.OnClickEventUtils;
import com.bradetor.common.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class SurePayActivity extends Activity {

    @Bind(R.id.title_back)
    RelativeLayout title_back;
    @Bind(R.id.tv_ddmc)
    TextView tv_ddmc;
    @Bind(R.id.tv_ddje)
    TextView tv_ddje;
    @Bind(R.id.tv_qrzfje)
    TextView tv_qrzfje;
    @Bind(R.id.rlyt_tjzf)
    RelativeLayout rlyt_tjzf;

    /**
     * Gold and price text taken from the launching intent; strGlod is also sent as the gold
     * parameter.
     */
    private String strGlod, strRmb;

    //微信支付用
    IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sure_pay);
        ActivityManagerUtils.addOneActivity(SurePayActivity.this);
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The double is turned into text as it is: 100 becomes "100.0", and a missing extra gives
        // "0.0". A missing "je" extra leaves strRmb null, which shows as "null元".
        strGlod = "" + getIntent().getDoubleExtra("glod", 0);
        strRmb = getIntent().getStringExtra("je");
        tv_ddje.setText(strRmb + "元");
        tv_ddmc.setText(strGlod + "金币充值");
        tv_qrzfje.setText(" ￥ " + strRmb + "元");
    }

    @OnClick({R.id.title_back, R.id.rlyt_tjzf})
    public void onClick(View view) {
        // Taps that isFastClick reports as too quick are ignored.
        if (!OnClickEventUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.title_back:
                    finish();
                    break;
                case R.id.rlyt_tjzf:
                    gotoPay(strGlod);
                    // The screen closes as soon as the request is sent, so the reply and its
                    // toasts arrive after finish().
                    finish();
                    break;
            }
        }
    }


    /**
     * 支付
     */
    private void gotoPay(String glod) {
        if (!SystemHelper.isConnected(SurePayActivity.this)) {
            UIUtils.showToast("请检查网络");
            return;
        }
        //1、判断微信版本是否支持支付
        boolean result;
        // The installed WeChat must report an API level at or above this threshold. Otherwise the
        // toast shows the text "false" and no order is requested.
        if (api.getWXAppSupportAPI() >= 0x22000001) {
            result = true;
        } else {
            result = false;
        }
        if (!result) {
            ToastUtils.showToast(SurePayActivity.this, "" + result);
            return;
        }
        //2、向服务器请求生成预支付订单
        LogUtils.e("uid = " + (String) SPUtils.get(SurePayActivity.this, "user_ID", ""));
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.WECHAT_PAY)
                .addParams("uid", (String) SPUtils.get(SurePayActivity.this, "user_ID", ""))
                .addParams("loginKey", (String) SPUtils.get(SurePayActivity.this, "user_login_key", ""))
                .addParams("gold", "" + glod)
                .addParams("device", "2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(SurePayActivity.this, "请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //3、解析结果，生成支付请求
                        Log.d("bbbbbbb", response);
                        try {
                            Gson gson = new Gson();
                            WeChatPay weChatPay = gson.fromJson(response, WeChatPay.class);
                            // A null status matches neither branch, so nothing is shown. A null or
                            // unreadable reply throws and goes to the catch.
                            if (weChatPay.getStatus() != null && weChatPay.getStatus().equals("ok")) {
                                invokingWeChatPay(weChatPay);
                            } else if (weChatPay.getStatus() != null && !weChatPay.getStatus().equals("ok")) {
                                ToastUtils.showToast(SurePayActivity.this, "请求失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(SurePayActivity.this, "请求失败");
                        }
                    }
                });
    }

    private void invokingWeChatPay(WeChatPay weChatPay) {
        //4、发起支付请求
        PayReq req = new PayReq();
        // A missing data or app_response throws here. Because this runs inside the try in
        // onResponse, the user sees 请求失败.
        req.appId = weChatPay.getData().getApp_response().getAppid();
        req.partnerId = weChatPay.getData().getApp_response().getPartnerid();
        req.prepayId = weChatPay.getData().getApp_response().getPrepayid();
        // packageValue is fixed; the other fields are copied from the server's app_response, with
        // timeStamp turned into text.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = weChatPay.getData().getApp_response().getNoncestr();
        req.timeStamp = weChatPay.getData().getApp_response().getTimestamp() + "";
        req.sign = weChatPay.getData().getApp_response().getSign();
        api.sendReq(req);
    }
}
