package com.bradetor.blackbears.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bradetor.blackbears.utils.Constants;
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
                    // The account would come from the app's server, which trades this code for
                    // the WeChat user (WXLoginUserInfoBean, RelateWXbean); NetUrlUtils names no
                    // address for that, so the code stops here.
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
}
