/*
 * Shows a daily-reward task screen and lets the user claim coins for signing in, first login,
 * betting, community replies and hot chat. On start, initData reads the user id and login key from
 * the launching Intent and calls doTaskJiance, which posts them to the task-status URL and sets
 * each task row's label, background and red dot from the parsed TaskBean. The label text then acts
 * as the row's state: onClick reads it to decide whether a tap claims the reward, opens
 * MainActivity on a given fragment, or does nothing. Each claim method posts the same two
 * parameters; on status "ok" it marks the row claimed and shows the reward dialog, and on "error"
 * it shows the server's msg as a toast.
 */
package com.bradetor.blackbears;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.bradetor.blackbears.bean.TaskBean;
import com.bradetor.blackbears.utils.AppUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.UIUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity holding the reward rows; views are bound in initView, clicks are wired in initListener,
 * and the first network request starts in initData.
 */
public class TodayAwardctivity extends BaseActivity {

    private static final String TAG = "TodayAwardctivity";
    private RelativeLayout title_back;
    private RelativeLayout qiandao;
    private TextView tv_qiandao;
    private TextView tv_goto;
    /**
     * Sent as "uid" with every request; read from the "userid" Intent extra, and the claim methods
     * that check it do nothing when it is "-1" or empty.
     */
    private String userId;
    /**
     * Sent as "loginKey" with every request alongside the user id; read from the Intent extra of
     * the same name.
     */
    private String loginKey;
    private RelativeLayout lingqu;
    private RelativeLayout lingqu2;
    private RelativeLayout rl_goto;
    private TextView tv_lingqu;
    private RelativeLayout rl_guess;
    private TextView tv_guess;
    private RelativeLayout rl_huifu;
    private TextView tv_huifu;
    private RelativeLayout rl_reliao;
    private TextView tv_reliao;
    private ImageView redpoint2;
    private ImageView bg1;
    private ImageView bg2;
    private ImageView bg3;
    private ImageView bg4;
    private ImageView bg7;
    private ImageView bg8;
    private RelativeLayout rl_login;
    private RelativeLayout rl_chongzhi;
    private TextView tv_chongzhi;
    private RelativeLayout dialog_view;
    private TextView tv_jinbi;
    private TextView tv_get;
    private TextView tv_get2;
    private TextView tv_signin;
    private ImageView redpoint3;
    private ImageView redpoint4;
    private ImageView redpoint5;
    private ImageView iv_dialog;
    private ImageView bg5;
    private ImageView redpoint7;
    private ImageView redpoint8;
    private int isguess;
    /**
     * Holds the betting-task flag from the last task response; 1 means the betting row shows
     * either "领取" or "去竞猜", any other value marks it claimed.
     */
    private int huodong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResID() {
        // Layout that must contain every view id looked up in initView; a missing id leaves that
        // field null and later calls on it fail.
        return R.layout.activity_today_awardctivity;
    }

    @Override
    public void initView() {
        // Binds the rows, labels, grey backgrounds and red dots used by the task and claim
        // responses; this has to run before initListener, which attaches click handlers to these
        // views.
        title_back = (RelativeLayout) findViewById(R.id.title_back);
        tv_qiandao = (TextView) findViewById(R.id.tv_qiandao);
        redpoint2 = (ImageView) findViewById(R.id.iv_redpoint2);
        bg2 = (ImageView) findViewById(R.id.tv_bg2);
        qiandao = (RelativeLayout) findViewById(R.id.rl_qiandao);
        rl_login = (RelativeLayout) findViewById(R.id.rl_login);
        tv_lingqu = (TextView) findViewById(R.id.tv_lingqu);
        redpoint3 = (ImageView) findViewById(R.id.iv_redpoint3);
        bg3 = (ImageView) findViewById(R.id.tv_bg3);
        rl_guess = (RelativeLayout) findViewById(R.id.rl_guess);
        tv_guess = (TextView) findViewById(R.id.tv_guess);
        redpoint4 = (ImageView) findViewById(R.id.iv_redpoint4);
        bg4 = (ImageView) findViewById(R.id.tv_bg4);
        rl_huifu = (RelativeLayout) findViewById(R.id.rl_huifu);
        tv_huifu = (TextView) findViewById(R.id.tv_huifu);
        redpoint7 = (ImageView) findViewById(R.id.iv_redpoint7);
        bg7 = (ImageView) findViewById(R.id.tv_bg7);
        rl_reliao = (RelativeLayout) findViewById(R.id.rl_reliao);
        tv_reliao = (TextView) findViewById(R.id.tv_reliao);
        redpoint8 = (ImageView) findViewById(R.id.iv_redpoint8);
        bg8 = (ImageView) findViewById(R.id.tv_bg8);

        // The reward dialog: tv_jinbi shows the coins just earned, tv_signin shows the sign-in
        // hint, and dialog_view is the overlay that claim responses make visible.
        tv_jinbi = (TextView) findViewById(R.id.tv_jinbi);
        dialog_view = (RelativeLayout) findViewById(R.id.dialog_view);
        tv_signin = (TextView) findViewById(R.id.tv_signin);
        iv_dialog = (ImageView) findViewById(R.id.iv_dialog);
    }

    @Override
    public void initListener() {
        // Every listener is this activity, so all taps arrive in onClick and are told apart by
        // view id.
        title_back.setOnClickListener(this);
        qiandao.setOnClickListener(this);
        rl_login.setOnClickListener(this);
        dialog_view.setOnClickListener(this);
        rl_guess.setOnClickListener(this);
        rl_huifu.setOnClickListener(this);
        rl_reliao.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Most row cases branch on the current label text rather than on stored flags, so the
        // strings written in doTaskJiance and the claim callbacks must match these comparisons
        // exactly, after trimming.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;

            case R.id.rl_guess:
                // Logs the betting label before it is compared, which shows which branch a tap
                // will take.
                Log.d("777777", tv_guess.getText().toString().trim());
                //1.去竞猜
                if (tv_guess.getText().toString().trim().equals("去竞猜")) {
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.putExtra("fragId", 3);
                        Log.d("777777", "werrrrrrrrrr");
                        startActivity(intent);
                        finish();
                        // Closes the existing MainActivity through its static instance after
                        // starting a new one, so only the new MainActivity stays on the back
                        // stack; this needs instance to be set.
                        MainActivity.instance.finish();
                        finish();
                        // This break exits the whole switch, so the "领取" check below is skipped
                        // after navigating away.
                        break;
                }
                //2.领取
                if (tv_guess.getText().toString().trim().equals("领取")){
                    // Only a label of "领取" sends the claim request; "已领取" and any other text make
                    // the tap do nothing.
                    doguess();
                }

                break;

            case R.id.rl_qiandao:
                // Records the sign-in tap with the analytics service each time, even when the
                // label already reads "已签到" and no request is sent.
                StatService.onEvent(this, "day_sign", "签到", 1);

                // Signing in is only attempted while the label still reads "签到", so repeated taps
                // after success send nothing.
                if (tv_qiandao.getText().toString().trim().equals("签到")) {
                    doQiandao();

                }

                break;

            case R.id.rl_login:
                //1.领取金币
                if (tv_lingqu.getText().toString().trim().equals("领取")) {
                    dofirstlogin();
                }
                break;
            case R.id.rl_huifu:
                // "去参与" means the reply condition is not met, so the tap opens MainActivity with
                // fragId 2 and closes this screen and the old MainActivity.
                if (tv_huifu.getText().toString().trim().equals("去参与")) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("fragId", 2);
                    startActivity(intent);
                    finish();
                    MainActivity.instance.finish();
                    break;
                }
                // A tap on "领取" after the reply condition is met claims the reply reward.
                if (tv_huifu.getText().toString().trim().equals("领取")) {
                    doHuifu();
                }
                break;

            case R.id.rl_reliao:
                //领取热聊
                if (tv_reliao.getText().toString().trim().equals("领取")) {
                    doreliao();
                }
                break;
            case R.id.dialog_view:
                // Tapping the reward overlay only hides it; no state changes.
                dialog_view.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Claims the hot-chat reward by posting uid and loginKey; on success it marks the row claimed
     * and shows a fixed +3 coin dialog.
     */
    private void doreliao() {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.reliaoUrl)
                .addParams("uid", userId)
                .addParams("loginKey", loginKey)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only status "ok" or "error" changes the screen; any other status, or
                            // a body that is not JSON, leaves it unchanged, the latter only
                            // printing the JSONException.
                            if (jsonObject != null && jsonObject.getString("status").equals("ok")) {
                                // Rechecks the label before updating, so if the row has already
                                // changed from "领取" by the time the response arrives, the dialog
                                // is not shown again.
                                if (tv_reliao.getText().toString().trim().equals("领取")) {
                                    tv_reliao.setText("已领取");
                                    bg8.setVisibility(View.GONE);
                                    tv_reliao.setTextColor(getResources().getColor(R.color.quanwang));
                                    redpoint8.setVisibility(View.GONE);
                                    dialog_view.setVisibility(View.VISIBLE);
                                    // The coin amount shown is a fixed text, not a value read from
                                    // the response.
                                    tv_jinbi.setText("+3金币");
                                }
                            } else if (jsonObject != null && jsonObject.getString("status").equals("error")) {
                                UIUtils.showToast(TodayAwardctivity.this, jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Claims the community-reply reward the same way as doreliao; on "ok" it sets "已领取" and shows
     * +2 coins, and on "error" it toasts the server's msg.
     */
    private void doHuifu() {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.shequHuifuUrl)
                .addParams("uid", userId)
                .addParams("loginKey", loginKey)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "社区回复" + response);
                        try {
                            // The raw response is logged first, so a parse failure can be matched
                            // against the logged body.
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject != null && jsonObject.getString("status").equals("ok")) {
                                if (tv_huifu.getText().toString().trim().equals("领取")) {
                                    tv_huifu.setText("已领取");
                                    tv_huifu.setTextColor(getResources().getColor(R.color.quanwang));
                                    bg7.setVisibility(View.GONE);
                                    redpoint7.setVisibility(View.GONE);
                                    dialog_view.setVisibility(View.VISIBLE);
                                    tv_jinbi.setText("+2金币");
                                }
                            } else if (jsonObject != null && jsonObject.getString("status").equals("error")) {
                                UIUtils.showToast(TodayAwardctivity.this, jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Claims the betting reward; on "ok" it greys the row and shows a fixed +40 coins, and on
     * "error" it toasts the server's msg.
     */
    private void doguess() {
        // No request is sent for the "-1" user id or an empty one, so the label stays "领取".
        if (userId.equals("-1") || TextUtils.isEmpty(userId)) {
            return;
        }
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.todayguess_Url)
                .addParams("uid", userId)
                .addParams("loginKey", loginKey)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "当天竞猜" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject != null && jsonObject.getString("status").equals("ok")) {
                                // Only updates while the label is still "领取", matching the check
                                // made in onClick before the request.
                                if (tv_guess.getText().toString().trim().equals("领取")) {
                                    tv_guess.setText("已领取");
                                    bg4.setVisibility(View.GONE);
                                    tv_guess.setTextColor(getResources().getColor(R.color.quanwang));
                                    redpoint4.setVisibility(View.GONE);
                                    dialog_view.setVisibility(View.VISIBLE);
                                    tv_jinbi.setText("+40金币");
                                }
                            } else if (jsonObject != null && jsonObject.getString("status").equals("error")) {
                                UIUtils.showToast(TodayAwardctivity.this, jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Claims the first-login reward and, on "ok", shows a fixed +50 coins; unlike the other claims
     * it does not recheck the label inside the response handler.
     */
    private void dofirstlogin() {
        // Same guard as doguess: the "-1" user id or an empty one sends nothing.
        if (userId.equals("-1") || TextUtils.isEmpty(userId)) {
            return;
        }
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.First_LIGINUrl)
                .addParams("uid", userId)
                .addParams("loginKey", loginKey)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "首次登录" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // On "ok" the row is set to "已领取" whatever its current label, which
                            // also stops further taps through the check in onClick.
                            if (jsonObject != null && jsonObject.getString("status").equals("ok")) {

                                tv_lingqu.setText("已领取");
                                bg3.setVisibility(View.GONE);
                                tv_lingqu.setTextColor(getResources().getColor(R.color.quanwang));
                                redpoint3.setVisibility(View.GONE);
                                dialog_view.setVisibility(View.VISIBLE);
                                tv_jinbi.setText("+50金币");

                            } else if (jsonObject != null && jsonObject.getString("status").equals("error")) {
                                UIUtils.showToast(TodayAwardctivity.this, jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends the sign-in request; the coin amount shown comes from the response's "gold" field
     * rather than a fixed text.
     */
    private void doQiandao() {
        if (userId.equals("-1") || TextUtils.isEmpty(userId)) {
            return;
        }
        // The overlay is shown before the request is sent, so it appears at once; tv_jinbi keeps
        // its previous text until an "ok" response sets the new amount.
        dialog_view.setVisibility(View.VISIBLE);
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.QiandaoUrl)
                .addParams("uid", userId)
                .addParams("loginKey", loginKey)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "签到" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject != null && jsonObject.getString("status").equals("ok")) {

                                tv_qiandao.setText("已签到");

                                bg2.setVisibility(View.GONE);
                                tv_qiandao.setTextColor(getResources().getColor(R.color.quanwang));
                                redpoint2.setVisibility(View.GONE);
                                dialog_view.setVisibility(View.VISIBLE);
                                // getString throws JSONException if "gold" is missing, which the
                                // catch below only prints; the row has already been marked signed
                                // in by then.
                                String gold = jsonObject.getString("gold");

                                // For example, a "gold" of 5 shows "+5金币".
                                tv_jinbi.setText("+" + gold + "金币");

                            } else if (jsonObject != null && jsonObject.getString("status").equals("error")) {
                                UIUtils.showToast(TodayAwardctivity.this, jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

    /**
     * Loads the state of every task and draws each row; the labels it writes are what onClick
     * later compares against, so it decides which taps claim, navigate or do nothing.
     */
    private void doTaskJiance() {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.TaskjianceUrl)
                .addParams("uid", userId)
                .addParams("loginKey", loginKey)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.d("kkk", response);
                        // Gson maps the whole body onto TaskBean; nothing changes unless the
                        // parsed status is "ok", and a failed request leaves the labels from the
                        // layout in place.
                        TaskBean taskBean = new Gson().fromJson(response, TaskBean.class);
                        if (taskBean != null && taskBean.getStatus().equals("ok")) {
                            int sign = taskBean.getData().getEnable_sign();

                            String shouci_login = taskBean.getData().getEnable_shouci_login_gold();

                            huodong = taskBean.getData().getEnable_bet_huodong();
                            int mingtian = taskBean.getData().getMingtian_gold();
                            int jintian = taskBean.getData().getSign_gold();

                            // The betting row has three states: activity off gives "已领取", activity
                            // on with the condition met gives "领取", and activity on without it
                            // gives "去竞猜".
                            if (huodong == 1) {
                                int jingcai = taskBean.getData().getEnable_bet_huodong_tiaojian();
                                if (jingcai == 1) {
                                    tv_guess.setText("领取");
                                    bg4.setBackgroundResource(R.drawable.chongzhi_bg);
                                    redpoint4.setVisibility(View.VISIBLE);
                                } else {

                                    tv_guess.setText("去竞猜");

                                    bg4.setBackgroundResource(R.drawable.chongzhi_bg);

                                    redpoint4.setVisibility(View.VISIBLE);
                                }

                            } else {
                                tv_guess.setText("已领取");
                                bg4.setVisibility(View.GONE);
                                tv_guess.setTextColor(getResources().getColor(R.color.quanwang));

                                redpoint4.setVisibility(View.GONE);
                            }
                            // Reads the same sign_gold value as jintian; the hint text built here
                            // is replaced in both branches of the sign check below.
                            int jinbi = taskBean.getData().getSign_gold();
                            tv_signin.setText("+" + jinbi + "金币起 明天可领" + mingtian + "金币");
                            // A sign flag of 1 means sign-in is still available; for example
                            // sign_gold 5 and mingtian_gold 6 give "今天可领取5金币", otherwise the row
                            // greys out and shows "明天可领取6金币".
                            if (sign == 1) {
                                tv_qiandao.setText("签到");
                                bg2.setBackgroundResource(R.drawable.chongzhi_bg);
                                redpoint2.setVisibility(View.VISIBLE);
                                tv_signin.setText("今天可领取" + jintian + "金币");
                            } else {
                                tv_qiandao.setText("已签到");
                                bg2.setVisibility(View.GONE);
                                tv_qiandao.setTextColor(getResources().getColor(R.color.quanwang));
                                redpoint2.setVisibility(View.GONE);
                                tv_signin.setText("明天可领取" + mingtian + "金币");

                            }
                            // The first-login flag is read as a string, so only the exact text "1"
                            // makes the row claimable.
                            if (shouci_login.equals("1")) {
                                tv_lingqu.setText("领取");
                                bg3.setBackgroundResource(R.drawable.chongzhi_bg);
                                redpoint3.setVisibility(View.VISIBLE);
                            } else {
                                tv_lingqu.setText("已领取");
                                bg3.setVisibility(View.GONE);
                                tv_lingqu.setTextColor(getResources().getColor(R.color.quanwang));
                                redpoint3.setVisibility(View.GONE);
                            }
                            //3.回复
                            int tap_huodong = taskBean.getData().getEnable_gentie_huodong();
                            // Same three-state scheme as betting: off gives "已领取", on with the
                            // condition met gives "领取", and on without it gives "去参与", which
                            // onClick treats as navigation.
                            if (tap_huodong == 1) {
                                if (taskBean.getData().getEnable_gentie_huodong_tiaojian() == 1) {
                                    tv_huifu.setText("领取");
                                    bg7.setBackgroundResource(R.drawable.chongzhi_bg);
                                    redpoint7.setVisibility(View.VISIBLE);
                                } else {
                                    tv_huifu.setText("去参与");
                                    bg7.setBackgroundResource(R.drawable.chongzhi_bg);
                                    redpoint7.setVisibility(View.VISIBLE);
                                }
                            } else {
                                tv_huifu.setText("已领取");
                                bg7.setVisibility(View.GONE);
                                tv_huifu.setTextColor(getResources().getColor(R.color.quanwang));
                                redpoint7.setVisibility(View.GONE);
                            }
                            //热聊
                            int tap_reliao = taskBean.getData().getEnable_reliao_huodong();
                            // Unlike the other rows, a hot-chat activity whose condition is not
                            // met is greyed with "未完成" instead of offering navigation.
                            if (tap_reliao == 1) {
                                if (taskBean.getData().getEnable_reliao_huodong_tiaojian() == 1) {
                                    tv_reliao.setText("领取");

                                    bg8.setBackgroundResource(R.drawable.chongzhi_bg);
                                    redpoint8.setVisibility(View.VISIBLE);
                                } else {
                                    tv_reliao.setText("未完成");
                                    bg8.setVisibility(View.GONE);
                                    tv_reliao.setTextColor(getResources().getColor(R.color.quanwang));
                                    redpoint8.setVisibility(View.GONE);
                                }
                            } else {
                                tv_reliao.setText("已领取");
                                bg8.setVisibility(View.GONE);
                                tv_reliao.setTextColor(getResources().getColor(R.color.quanwang));
                                redpoint8.setVisibility(View.GONE);
                            }


                        }
                    }
                });
    }

    @Override
    public void initData() {
        // Both values come only from the launching Intent; if they are absent, requests go out
        // with missing parameters and the guarded claims return early only when the user id is
        // "-1" or empty.
        userId = getIntent().getStringExtra("userid");
        loginKey = getIntent().getStringExtra("loginKey");
        Log.d(TAG, "      " + Build.MODEL + "     " + Build.VERSION.RELEASE);
        // Logs device model, Android release and the app version code for debugging; the task
        // request that follows fills every row.
        Log.d(TAG, "      " + Build.MODEL + "," + Build.VERSION.RELEASE + ",heixiongboji" + AppUtils.getVersionCode(this));
        //任务接口
        doTaskJiance();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page visit begun in onResume; both use the same page constant so the
        // start and end calls pair up.
        StatService.onPageEnd(TodayAwardctivity.this, PageMtjConstants.JINRIJIANGLI_PAGE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts timing this page with the analytics service each time it returns to the
        // foreground.
        StatService.onPageStart(TodayAwardctivity.this, PageMtjConstants.JINRIJIANGLI_PAGE);
    }
}
