/*
 * Shows the signed-in user's profile and lets the user bind or change a phone number through a
 * dialog. onCreate binds the views, loads the user id and login key, and calls doUserinfo, which
 * fills in name, phone and avatar. Tapping the phone row opens the dialog. Its send button runs
 * getCode, which checks the number, requests an SMS code and starts a countdown thread. Its verify
 * button runs doBindMobile, which posts the number and code and, on status "ok", closes the dialog
 * and reloads the profile. The dialog's views and the phoneNumber and codemsg fields are shared
 * state between these callbacks.
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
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

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.bradetor.blackbears.bean.UserInfoBean;
import com.bradetor.blackbears.utils.Constants;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MineInfoActivity extends Activity {

    private static final String TAG = "MineInfoActivity";
    @Bind(R.id.user_icon)
    ImageView userIcon;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.tv_xiugai)
    TextView tv_xiugai;//手机状态
    @Bind(R.id.tv_phoneNum)
    TextView tvPhoneNum;
    @Bind(R.id.ll_xiugai_phone)
    LinearLayout llXiugaiPhone;
    @Bind(R.id.ll_xiugai_address)
    LinearLayout llXiugaiAddress;
    @Bind(R.id.title_back)
    RelativeLayout titleBack;
    private TextView tv_sendMsg;
    private TextView tv_yanzheng;
    /**
     * adb is created once and reused. Each showAlertDialog call still creates a new AlertDialog
     * and inflates a new layout, so the dialog view fields always point at the most recently
     * opened dialog.
     */
    private AlertDialog.Builder adb;
    private AlertDialog alertDialog;
    private View dialogAlertView;
    private EditText phoneNum;
    private EditText codeSms;
    private String phoneNumber;//手机号
    /**
     * biaoshi is sent unchanged as the "biaoshi" parameter of every SMS code request in getCode.
     */
    private String biaoshi = "haha";
    /**
     * count holds the seconds left in the countdown. It is written on the countdown thread and
     * read inside runnables that run on the UI thread.
     */
    private volatile int count = 60;//计数
    /**
     * userId and loginKey come from SPUtils in initData and are sent with both the profile request
     * and the bind request.
     */
    private String userId;
    private String loginKey;
    private String codemsg;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_info);
        // bind has to run after setContentView so the views exist. It also has to run before
        // doUserinfo, whose callback writes into the bound fields.
        ButterKnife.bind(this);
        initData();

        // initData must run first because doUserinfo sends userId and loginKey.
        doUserinfo();
    }

    private void initData() {
        // The third argument is the fallback value given to SPUtils.get, and the result is cast to
        // String.
        userId = (String) SPUtils.get(this, "user_ID", "-1");
        loginKey = (String) SPUtils.get(this, "user_login_key", "-1");
    }

    @OnClick({R.id.title_back, R.id.ll_xiugai_phone, R.id.ll_xiugai_address})
    public void onClick(View view) {
        // One handler serves all three bound views. Any other id reaches default and does nothing.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_xiugai_phone:
                showAlertDialog(MineInfoActivity.this);
                break;
            case R.id.ll_xiugai_address:
                Intent intent = new Intent(MineInfoActivity.this, AddAddressActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * mActivity is used only to get a layout inflater. The builder is created with this activity.
     */
    protected void showAlertDialog(Activity mActivity) {
        if (adb == null) {
            adb = new AlertDialog.Builder(this);
        }
        alertDialog = adb.create();
        dialogAlertView = mActivity.getLayoutInflater().inflate(R.layout.dialog_xiugia_phone,
                null);
        alertDialog.setView(dialogAlertView);
        tv_sendMsg = (TextView) dialogAlertView.findViewById(R.id.tv_sendMsg);
        tv_yanzheng = (TextView) dialogAlertView.findViewById(R.id.tv_yanzheng);
        phoneNum = (EditText) dialogAlertView.findViewById(R.id.phoneNum);
        codeSms = (EditText) dialogAlertView.findViewById(R.id.code_sms);
        // The number is read from the field at tap time, so a number edited before a resend is the
        // one that gets used.
        tv_sendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneNumber = phoneNum.getText().toString().trim();//请求验证码，重新发送
                getCode(phoneNumber);
            }
        });

        // This handler checks only that the code is non-empty. Phone-number checks happen later in
        // doBindMobile through checkInput. Any exception thrown inside the handler is caught and
        // dropped, so the tap then has no visible effect.
        tv_yanzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    phoneNumber = phoneNum.getText().toString().trim();
                    codemsg = codeSms.getText().toString().trim();
                    // trim() never returns null here, so the empty-string test decides whether the
                    // bind request goes out.
                    if (codemsg != null && (!codemsg.equals(""))) {
                        doBindMobile();//绑定手机号
                    } else {
                        UIUtils.showToast("请输入短信验证码");
                    }
                } catch (Exception a) {
                }
            }
        });
        alertDialog.show();
    }


    /**
     * 关闭弹窗的方法
     */
    protected void dismissAlertDialog() {
        // Setting alertDialog to null makes a second call do nothing. showAlertDialog always
        // builds a new dialog in any case.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }


    /**
     * 绑定手机号
     */
    private void doBindMobile() {
        // The second argument is the SMS code, which checkInput labels pwd. Both values are
        // re-read from the same EditTexts that the verify handler just read into phoneNumber and
        // codemsg.
        if (checkInput(phoneNum.getText().toString().trim()
                , codeSms.getText().toString().trim())) {

            String url = NetUrlUtils.BindMobileUrl;
            // Posts uid, loginKey, mobile and code. The request only goes out when checkInput
            // returns true.
            MakerApplication.okHttpUtilsPost.url(url)
                    .addParams("uid", userId)
                    .addParams("loginKey", loginKey)
                    .addParams("mobile", phoneNumber)
                    .addParams("code", codemsg)
                    .build().execute(new StringCallback() {
                // A failed request runs this empty handler, so the dialog stays open and no
                // message is shown.
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d(TAG, "绑定手机号...." + response);
                    try {
                        JSONObject obbject = new JSONObject(response);
                        // Success requires status "ok". Any other status shows the server's "msg"
                        // text. If the status or msg key is missing, getString throws
                        // JSONException, which is only printed.
                        if (obbject != null && (obbject.getString("status") != null && obbject.getString("status").equals("ok"))) {
                            UIUtils.showToast("绑定成功！");
                            dismissAlertDialog();
                            tv_sendMsg.setText("重新发送");
                            // The profile is reloaded so tvPhoneNum and tv_xiugai reflect the
                            // newly bound number.
                            doUserinfo();
                        } else {
                            UIUtils.showToast(obbject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 请求个人信息的接口
     */
    private void doUserinfo() {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.GetUserInfoUrl)
                .addParams("uid", userId)
                .addParams("loginKey", loginKey)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "doUserinfo----" + response);
                // The whole response is mapped into UserInfoBean. getData is read only after
                // status equals "ok".
                UserInfoBean userBean = new Gson().fromJson(response, UserInfoBean.class);
                if (userBean.getStatus() != null && userBean.getStatus().equals("ok")) {
                    String username = userBean.getData().getNickname();
                    String phone = userBean.getData().getMobile();
                    String usericon = userBean.getData().getHead_url();
                    // The nickname and phone are stored under Constants keys before they are shown
                    // on screen.
                    SPUtils.put(MineInfoActivity.this, Constants.USER_Name, username);//存昵称
                    SPUtils.put(MineInfoActivity.this, Constants.USER_PHONE, phone);//存手机号
                    //获取得到昵称，手机号，头像地址
                    userName.setText(username);
                    tvPhoneNum.setText(phone);
                    // An empty head_url shows the bundled touxiang1 drawable. Any other value is
                    // passed to ImageUtils.getCirclePic to be loaded into userIcon.
                    if (usericon.equals("")) {
                        userIcon.setImageResource(R.drawable.touxiang1);
                    } else {
                        ImageUtils.getCirclePic(usericon, userIcon, MineInfoActivity.this);
                    }

                    Log.d(TAG, "phone----" + phone);
                    // tv_xiugai gets one of two labels, depending on whether a null or empty
                    // mobile came back. That label overrides the phone text set a few lines
                    // earlier.
                    if (phone == null || phone.equals("")) {
                        tvPhoneNum.setText("未绑定");
                        tv_xiugai.setText("绑定");
                    } else {
                        tvPhoneNum.setText(phone);//显示手机号
                        tv_xiugai.setText("修改");
                    }

                    if (username != null) {
                        userName.setText(username);
                    }
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCode(String phoneNum) {
        // The String parameter phoneNum hides the EditText field of the same name. An empty number
        // and a badly formatted number each get a toast. Only a number that passes
        // isPhoneNumberValid reaches the SMS endpoint, with device "2" and type "2".
        if (phoneNum == null || TextUtils.isEmpty(phoneNum)) {
            UIUtils.showToast("请输入手机号");
        } else {
            if (isPhoneNumberValid(phoneNum)) {
                MakerApplication.okHttpUtilsPost.url(NetUrlUtils.SendSmsUrl)
                        .addParams("biaoshi", biaoshi)
                        .addParams("mobile", phoneNum)
                        .addParams("device", "2")
                        .addParams("type", "2")
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "获取验证码" + response);
                        String status = null;
                        try {
                            status = new JSONObject(response).getString("status");
                            // The button is disabled and the countdown started only on status
                            // "ok". Any other status is ignored without a message.
                            if (status != null && status.equals("ok")) {
                                UIUtils.showToast(MineInfoActivity.this, "获取验证码成功");
                                // Disabling clicks means a second countdown thread cannot start
                                // while one is running. The button is made clickable again only
                                // when the countdown finishes.
                                tv_sendMsg.setClickable(false);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Trace of the loop: the countdown begins at 60. Each pass
                                        // sleeps one second. While count is above 1, the pass
                                        // posts a grey label built from count and then decrements.
                                        // When count reaches 1, it restores the button and
                                        // returns, which takes about 60 seconds in total.
                                        count = 60;
                                        //设置循环
                                        while (count > 0) {
                                            try {
                                                Thread.sleep(1000);
                                            } catch (Exception a) {
                                            } finally {
                                                // This check lives in finally, so it still runs when
                                                // sleep is interrupted and the loop keeps its
                                                // one-step-per-pass pace.
                                                if (count > 1) {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            tv_sendMsg.setBackgroundResource(R.drawable.second_grey);
                                                            tv_sendMsg.setText(count + "s后失效");
                                                        }
                                                    });
                                                } else {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            tv_sendMsg.setText("重新发送");
                                                            tv_sendMsg.setBackgroundResource(R.drawable.second_light);
                                                            tv_sendMsg.setTextColor(getResources().getColor(R.color.login_text));
                                                            tv_sendMsg.setClickable(true);
                                                        }
                                                    });
                                                    // The return inside finally ends the thread. As a
                                                    // result the loop stops at 1, not through its own
                                                    // count > 0 test.
                                                    return;
                                                }
                                            }
                                            count--;
                                        }
                                    }
                                }).start();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                UIUtils.showToast("手机格式不正确");
            }
        }
    }

    /**
     * 判断手机号是否正确
     */
    public boolean isPhoneNumberValid(String phoneNumber) {
        boolean isValid = false;
        CharSequence inputStr = phoneNumber;
        // Accepts exactly 11 digits. The first three must be 13x, 15x with x not 4, 170, 177 or
        // 18x. For example, 13812345678 and 15012345678 pass, while 15412345678 and 1381234567
        // fail.
        String expression = "^((13[0-9])|(15[^4,\\D])|(17[07])|(18[0-9]))\\d{8}$";
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * 绑定手机号, 登录验证，手机号码验证
     */
    public boolean checkInput(String mobile, String pwd) {
        // The checks run in order: empty mobile, then an empty pwd, then the mobile format. Only
        // the first failure is shown as a toast. A null pwd passes the second check. The result is
        // true only when all three checks pass.
        boolean result = false;

        if (TextUtils.isEmpty(mobile)) {
            Log.d(TAG, "mobile=" + mobile);
            UIUtils.showToast("请输入手机号");
        } else if (pwd != null && pwd.equals("")) {
            UIUtils.showToast("密码不能为空");
        } else if (isPhoneNumberValid(mobile) == false) {
            UIUtils.showToast("手机格式不正确");
            return result;
        } else {
            result = true;
        }

        return result;
    }


    @Override
    public void onResume() {
        super.onResume();

        // onPageStart and onPageEnd are paired across onResume and onPause with the same page
        // constant.
        StatService.onPageStart(this, PageMtjConstants.ZILIAOXIUGAI);//统计百度移动统计
    }

    @Override
    public void onPause() {
        super.onPause();

        StatService.onPageEnd(this, PageMtjConstants.ZILIAOXIUGAI);
    }
}
