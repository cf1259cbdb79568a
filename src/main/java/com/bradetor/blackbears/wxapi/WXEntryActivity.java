package com.bradetor.blackbears.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.bradetor.blackbears.LoginHomePageActivity;
import com.bradetor.blackbears.MainActivity;
import com.bradetor.blackbears.bean.RelateWXbean;
import com.bradetor.blackbears.bean.WXLoginUserInfoBean;
import com.bradetor.blackbears.utils.Constants;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's callback: the SDK starts it with the answer to the SendAuth request sent by
 * LoginHomePageActivity (Constants.WX_biaoshi "1": log in with WeChat) or by RelateWeixinActivity
 * ("Relate_WX": relate WeChat to the account logged in). It shows nothing of its own and closes
 * once the answer is handled.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
        // Not an answer from WeChat: nothing to handle.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    String code = ((SendAuth.Resp) resp).code;
                    Log.d(TAG, Constants.WX_biaoshi + " code=" + code);
                    // The account comes from the app's server, which trades this code for the
                    // WeChat user and answers with WXLoginUserInfoBean (login) or RelateWXbean
                    // (relate). NetUrlUtils names no address for either, so the code stops here;
                    // onLoginAnswer and onRelateAnswer take the server's answer once one is named.
                    UIUtils.showToast(this, "Relate_WX".equals(Constants.WX_biaoshi) ? "暂时无法关联微信" : "暂时无法使用微信登录");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    UIUtils.showToast(this, "已取消授权");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    UIUtils.showToast(this, "已拒绝授权");
                    break;
                default:
                    UIUtils.showToast(this, "授权失败");
                    break;
            }
        }
        finish();
    }

    /**
     * The server's answer to a WeChat login: on "ok" the account is stored as LoginActivity stores
     * a phone login, and the main screen opens on the same tab.
     */
    void onLoginAnswer(String response) {
        WXLoginUserInfoBean bean = new Gson().fromJson(response, WXLoginUserInfoBean.class);
        if (bean == null || !"ok".equals(bean.getStatus()) || bean.getData() == null) {
            UIUtils.showToast(this, "微信登录失败");
            return;
        }
        WXLoginUserInfoBean.DataEntity data = bean.getData();
        if (data.getIs_do_enable_app_shouci_gold() != -1) {
            SPUtils.put(this, Constants.FIRST_LOGIN, data.getIs_do_enable_app_shouci_gold());
        }
        SPUtils.put(this, Constants.USER_ID, data.getUid());
        SPUtils.put(this, Constants.USER_LOGIN_KEY, data.getLoginKey());
        SPUtils.put(this, Constants.USER_Name, data.getNickname());
        SPUtils.put(this, Constants.HERO_MONEY, data.getGold());
        SPUtils.put(this, Constants.USER_ICON, data.getHead_url());
        // mobile is null or not a text while no phone is bound to the account.
        if (data.getMobile() instanceof String) {
            SPUtils.put(this, Constants.USER_PHONE, data.getMobile());
        }
        if (LoginHomePageActivity.instance != null) {
            LoginHomePageActivity.instance.finish();
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("fragId", 3);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * The server's answer to relating WeChat: on "ok" RelateWeixinActivity's page is done, and the
     * main screen opens where its "no relate" choice goes.
     */
    void onRelateAnswer(String response) {
        RelateWXbean bean = new Gson().fromJson(response, RelateWXbean.class);
        if (bean == null || !"ok".equals(bean.getStatus())) {
            UIUtils.showToast(this, "关联微信失败");
            return;
        }
        UIUtils.showToast(this, "关联成功");
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("fragId", 1);
        // Closes RelateWeixinActivity and the main screen under it; MainActivity starts anew on
        // the tab asked for.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
