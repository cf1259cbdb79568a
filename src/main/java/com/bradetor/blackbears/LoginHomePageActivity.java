package com.bradetor.blackbears;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.bradetor.blackbears.utils.Constants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The login landing screen: phone login or WeChat login. Screens that need an account open it
 * with a "LoginFlag" extra and get back to themselves when it is closed; opened without one, at
 * the app's start, closing it goes on to the main screen without an account.
 */
public class LoginHomePageActivity extends BaseActivity {
    /** Finished by LoginActivity once a login succeeds. */
    public static LoginHomePageActivity instance;
    private String loginFlag;
    private IWXAPI api;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_login_home_page;
    }

    @Override
    public void initView() {
        instance = this;
        loginFlag = getIntent().getStringExtra("LoginFlag");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_phone_login).setOnClickListener(this);
        findViewById(R.id.tv_wx_login).setOnClickListener(this);
    }

    @Override
    public void onInnerClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                if (loginFlag == null) {
                    startActivity(new Intent(this, MainActivity.class));
                }
                break;
            case R.id.tv_phone_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.tv_wx_login:
                // "1" marks a WeChat login, as RelateWeixinActivity's "Relate_WX" marks a binding.
                Constants.WX_biaoshi = "1";
                if (api == null) {
                    api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
                }
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(this, "请安装微信", Toast.LENGTH_SHORT).show();
                } else {
                    api.registerApp(Constants.APP_ID);
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_gushen";
                    api.sendReq(req);
                }
                break;
        }
    }
}
