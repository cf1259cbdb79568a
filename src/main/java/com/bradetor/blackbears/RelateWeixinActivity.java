/*
 * Lets the user link a WeChat account or skip the step. Linking sets the shared
 * Constants.WX_biaoshi marker and creates the IWXAPI only once. If WeChat is installed, it
 * registers the app id and sends a SendAuth request with the snsapi_userinfo scope, whose result
 * arrives through the WeChat SDK rather than here. Skipping opens MainActivity on fragId 1 and
 * finishes this screen.
 */
package com.bradetor.blackbears;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bradetor.blackbears.utils.Constants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class RelateWeixinActivity extends BaseActivity {
    private TextView tv_relate, tv_noRelate;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_relate_weixin;
    }

    @Override
    public void initView() {
        tv_relate = (TextView) findViewById(R.id.tv_Relate);
        tv_noRelate = (TextView) findViewById(R.id.tv_noRelate);
    }

    @Override
    public void initListener() {
        tv_relate.setOnClickListener(this);
        tv_noRelate.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_Relate:
                // The marker is set before the install check, so it stays set even when no request
                // is sent.
                Constants.WX_biaoshi="Relate_WX";
                // Created on the first tap and reused on later taps within this activity.
                if (api == null ) {
                    api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
                }

                if (!api.isWXAppInstalled()) {
                    // Without WeChat installed, only a toast is shown and the screen stays open.
                    Toast.makeText(this, "请安装微信", Toast.LENGTH_SHORT).show();
                } else {
                    // 将应用的appId注册到微信
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    //用于保持请求和回调的状态，授权请求后原样带回给第三方。
                    req.state = "wechat_sdk_gushen";
                    api.sendReq(req);
                }
                break;
            case R.id.tv_noRelate:
                Intent intent=new Intent(RelateWeixinActivity.this,MainActivity.class);
                intent.putExtra("fragId",1);
                startActivity(intent);
                // Closes the running MainActivity so only the newly started one, opened on fragId
                // 1, remains. None has been created yet when this follows the app's first login.
                if (MainActivity.instance != null) {
                    MainActivity.instance.finish();
                }
                // Finished after starting MainActivity, so Back does not return to this screen.
                finish();
                break;
        }
    }
}
