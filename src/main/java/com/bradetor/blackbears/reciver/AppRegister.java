/*
 * Registers this app with the WeChat SDK whenever the receiver gets any broadcast.
 */
package com.bradetor.blackbears.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * description: 注册应用到微信
 */

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 将该app注册到微信
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        // Each broadcast builds a new IWXAPI from the receiving context and registers it under
        // this app id string.
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
}
