/*
 * Shows the user's personal-center screen and routes taps from it to other screens. Each onResume
 * reads the stored user id and login key, where "-1" marks a missing value, and initData switches
 * the layout between logged-in and logged-out views. When logged in, doRelogin posts the id and
 * key and fills in the avatar, gold count and name from the reply, or warns that the account is
 * logged in elsewhere. onClick dispatches on the view id: several items send a logged-out user to
 * the login screen, four info items fetch a JSON reply and open its "html" value in
 * WebViewActivity, and logout clears the "config" preferences after a confirmation dialog.
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.bradetor.blackbears.bean.ReloginBean;
import com.bradetor.blackbears.ui.JinBinInputActivity;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 个人中心
 */
public class MineActivity extends Activity{

    /**
     * Tag used for most log lines in this class; the four info fetches log under a different tag.
     */
    private static final String TAG="MineFragment";
    @Bind(R.id.page_title_text)
    TextView pageTitleText;
    @Bind(R.id.user_icon)
    ImageView userIcon;
    /**
     * Clickable container at fl_user_icon; the avatar image itself is userIcon, and the two names
     * differ only in case.
     */
    @Bind(R.id.fl_user_icon)
    FrameLayout UserIcon;
    @Bind(R.id.tv_userName)
    TextView UserName;
    @Bind(R.id.iv_edit)
    RelativeLayout ivEdit;
    @Bind(R.id.tv_nologin)
    TextView tvNologin;
    @Bind(R.id.ll_con)
    LinearLayout llCon;
    @Bind(R.id.tv_hero_money)
    TextView tvHeroMoney;
    @Bind(R.id.ll_add_chongzhi)
    LinearLayout llAddChongzhi;
    @Bind(R.id.tv_sign_in)
    TextView tvSignIn;
    @Bind(R.id.tv_myguess)
    TextView tvMyguess;
    @Bind(R.id.rl_myguess)
    RelativeLayout rlMyguess;
    @Bind(R.id.rl_tiezi)
    RelativeLayout rlTiezi;
    @Bind(R.id.rl_suggest)
    RelativeLayout rlSuggest;
    @Bind(R.id.rl_guanyu)
    RelativeLayout rlGuanyu;
    @Bind(R.id.tuichu_login)
    TextView tuichu_login;
    @Bind(R.id.rl_gift)
    RelativeLayout rl_gift;
    @Bind(R.id.rl_guee_rules)
    RelativeLayout rl_guee_rules;
    @Bind(R.id.rl_jinbi_explain)
    RelativeLayout rl_jinbi_explain;
    @Bind(R.id.rl_questions)
    RelativeLayout rl_questions;
    @Bind(R.id.rl_zhuce)
    RelativeLayout rl_zhuce;
    @Bind(R.id.title_back)
    RelativeLayout title_back;

    /**
     * userId and loginKey hold "-1" when nothing is stored; most checks treat the user as logged
     * out only when both are "-1".
     */
    private String userId;//用户ID
    private String loginKey;
    /**
     * Stays null until a successful doRelogin sets it, which is why the top-up branch falls back
     * to "0".
     */
    private String heroNum;//用户金币数量
    private String userimg;
    private  String name;
    private  String phoneNum;
    /**
     * Kept in a field so the button listener, created after the dialog, can dismiss the same
     * instance.
     */
    private NormalDialog dialogs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView; Android throws if it is
        // requested after the content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        // Binding must follow setContentView, since the binder looks up every id in the inflated
        // layout.
        ButterKnife.bind(this);
    }
    @Override
    public void onResume() {
        // Reading the stored values here, rather than in onCreate, makes the screen reflect a
        // login or logout done in another activity as soon as the user comes back.
        super.onResume();
         /*
        获取用户ID，和登录的Key*/
        userId = (String) SPUtils.get(this, "user_ID", "-1");//用户ID
        loginKey = (String) SPUtils.get(this, "user_login_key", "-1");
        Log.d(TAG, userId);
        initData();
    }
    /**
     * Sets visibility from the current userId and loginKey and then starts the server check; it
     * runs on every onResume.
     */
    private void initData() {
        // Example: with userId "-1" and loginKey "-1" the logout entry becomes INVISIBLE (still
        // taking space), while userId "42" with key "-1" counts as logged in and shows it.
        if(userId.equals("-1")&&loginKey.equals("-1")){
             tuichu_login.setVisibility(View.INVISIBLE);
        }else {
            tuichu_login.setVisibility(View.VISIBLE);
        }
        if(userId.equals("-1")&&loginKey.equals("-1")){
//            用户未登录
            userIcon.setImageResource(R.drawable.touxiang1);
            UserName.setVisibility(View.GONE);
            ivEdit.setVisibility(View.GONE);
            tvNologin.setVisibility(View.VISIBLE);
            // The logged-out branch resets gold to "0" but leaves UserName's text as it was, since
            // the view is GONE anyway.
            tvHeroMoney.setText("0");
        }else {
//                   用户已经登录了
            UserName.setVisibility(View.VISIBLE);
            ivEdit.setVisibility(View.VISIBLE);
            tvNologin.setVisibility(View.GONE);
            // The request is asynchronous, so until a reply arrives the avatar, name and gold keep
            // whatever they showed before.
            doRelogin();
        }
        // Set again on every resume; setOnClickListener replaces the previous listener, so only
        // one is ever active.
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void doRelogin() {
        // Posts uid and loginKey to the re-login endpoint; onError is empty, so a network failure
        // leaves the screen as initData left it.
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.ReLoginUrl)
                .addParams("uid", userId)
                .addParams("loginKey", loginKey)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        //输出返回的结果字符串
                        Log.d(TAG, "重新登录验证" + response);
                        ReloginBean userinforBean = new Gson().fromJson(response, ReloginBean.class);
//                                解析返回的数据，如果登录成功更新界面。登录失败弹框提示
                        if (userinforBean.getStatus() != null && userinforBean.getStatus().equals("ok")) {
                            tuichu_login.setVisibility(View.VISIBLE);
                          // The avatar URL, gold, nickname and mobile all come from the reply's
                          // data object.
                          userimg = userinforBean.getData().getHead_url();//用户头像
                            heroNum = userinforBean.getData().getGold();//用户金币数量
                            Log.d(TAG, "heroNum==" + heroNum);
                            name = userinforBean.getData().getNickname();
                            phoneNum = userinforBean.getData().getMobile();
                            // An empty avatar URL shows the default drawable; otherwise ImageUtils
                            // loads the URL into userIcon as a circular picture.
                            if (userimg.equals("")) {
                                userIcon.setImageResource(R.drawable.touxiang1);
                            } else {
                                ImageUtils.getCirclePic(userimg, userIcon,MineActivity.this);
                            }
                            tvHeroMoney.setText(heroNum);
                            // Example: nickname "" with mobile "13800000000" shows the mobile
                            // number as the user name; any non-empty nickname is shown instead.
                            if (name.equals("")) {
                                UserName.setText(phoneNum);
                            } else {
                                UserName.setText(name);
                            }
                        }else {
                            // Only the message "relogin" gets a dialog; any other failed status
                            // leaves the screen unchanged with no feedback.
                            String msg = userinforBean.getMsg();
                            if(msg!=null&&msg.equals("relogin")){
                                // The dialog only informs the user; it does not clear the stored
                                // login, so the logout entry is still needed.
                                dialogs = new NormalDialog(MineActivity.this);
                                dialogs.content("您的账号已在其他地方登陆，请先退出登录以后重新登录！")
                                        .style(NormalDialog.STYLE_ONE)
                                        .title("温馨提示：")
                                        .btnText("确定")
                                        .titleTextSize(23)
                                        .show();
                                // With cancel and outside-touch dismissal disabled, the single
                                // button is the only way to close the dialog.
                                dialogs.setCancelable(false);
                                dialogs.setCanceledOnTouchOutside(false);
                                dialogs.setOnBtnClickL(
                                        new OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                              dialogs.dismiss();
                                            }
                                        });
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.tv_userName, R.id.fl_user_icon, R.id.iv_edit, R.id.ll_add_chongzhi, R.id.tv_sign_in, R.id.rl_myguess, R.id.rl_gift,
            R.id.rl_tiezi, R.id.rl_suggest, R.id.rl_guanyu, R.id.tuichu_login, R.id.rl_zhuce, R.id.rl_guee_rules, R.id.rl_jinbi_explain, R.id.rl_questions})
    public void onClick(View view) {
        switch (view.getId()) {
            // No login check; the name view is GONE when logged out, so this tap normally happens
            // only while logged in.
            case R.id.tv_userName://进个人信息页面
                Intent intent = new Intent(this, MineInfoActivity.class);
                startActivity(intent);// 启动信息编辑页面
                break;
            case R.id.fl_user_icon:
                // Unlike the other branches, this one rereads the stored values before deciding
                // rather than using the fields set in onResume.
                userId = (String) SPUtils.get(this, "user_ID", "-1");
                loginKey = (String) SPUtils.get(this, "user_login_key", "-1");
                Log.d(TAG, "userId=.." + userId);
                if (userId.equals("-1") && loginKey.equals("-1")) {
                    intent = new Intent(this, LoginHomePageActivity.class);
                    // The "Mine" flag is passed to the login screen from every login redirect in
                    // this method.
                    intent.putExtra("LoginFlag", "Mine");
                    startActivity(intent);
                } else {
                    intent = new Intent(this, MineInfoActivity.class);
                    startActivity(intent);// 启动信息编辑页面
                }
                break;
            // Like the name view, the edit view is GONE when logged out, so it has no login check
            // of its own.
            case R.id.iv_edit://进个人信息页面
                intent = new Intent(this, MineInfoActivity.class);
                startActivity(intent);// 启动信息编辑页面
                break;
            case R.id.ll_add_chongzhi:
                if (userId.equals("-1") && loginKey.equals("-1")) {
                    intent = new Intent(this, LoginHomePageActivity.class);
                    intent.putExtra("LoginFlag", "Mine");
                    startActivity(intent);
                } else {
                    intent = new Intent(this, JinBinInputActivity.class);
                    // heroNum is null until doRelogin succeeds, so the top-up screen then receives
                    // "0".
                    intent.putExtra("myjinbi", (heroNum != null ? heroNum : "0"));
                    startActivity(intent);// 进入充值页面
                }
                break;
            case R.id.tv_sign_in://进去签到页面
                if (!userId.equals("-1") && !loginKey.equals("-1")) {
                    // Sign-in and guess records also receive the id and key as extras; the other
                    // screens opened here get none.
                    intent = new Intent(this, TodayAwardctivity.class);
                    intent.putExtra("userid", userId);
                    intent.putExtra("loginKey", loginKey);
                    startActivity(intent);//进去签到页面
                } else {
                    intent = new Intent(this, LoginHomePageActivity.class);
                    intent.putExtra("LoginFlag", "Mine");
                    startActivity(intent);
                }
                break;
            case R.id.rl_myguess://我的竞猜
                if (userId.equals("-1") && loginKey.equals("-1")) {
                    intent = new Intent(this, LoginHomePageActivity.class);
                    intent.putExtra("LoginFlag", "Mine");
                    startActivity(intent);
                } else {
                    intent = new Intent(this, GuessRecordsActivity.class);
                    intent.putExtra("userid", userId);
                    intent.putExtra("loginKey", loginKey);
                    startActivity(intent);//跳到竞猜记录页面
                }
                break;
            // Opens gift exchange with no login check.
            case R.id.rl_gift://进去礼物兑换页面
               Intent gift_intent = new Intent(this, GiftExchangeActivity.class);
               startActivity(gift_intent);
                break;
            case R.id.rl_tiezi://我的帖子
                // Only userId is checked here: any id other than "-1" opens the posts screen,
                // whatever the login key holds.
                if (userId != null && !userId.equals("-1")) {
                    intent = new Intent(this, MyTieziActivity.class);
                    startActivity(intent);//跳到我的帖子页面
                } else {
                    intent = new Intent(this, LoginHomePageActivity.class);
                    intent.putExtra("LoginFlag", "Mine");
                    startActivity(intent);
                }
                break;
            case R.id.rl_suggest://投诉建议
                // Logged-out users get a toast here instead of being sent to the login screen.
                if (userId.equals("-1") && loginKey.equals("-1")) {
                    UIUtils.showToast("请登录");
                } else {
                    intent = new Intent(this, SuggestionActivity.class);
                    startActivity(intent);//跳到建议投诉页面
                }
                break;
            case R.id.rl_guanyu:
                intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
                break;
                 case R.id.tuichu_login:
                // Records a sign-out event through StatService before asking for confirmation, so
                // the event is counted even if the user then cancels.
                StatService.onEvent(this,"sign_out","退出登录",1);
                userId =(String)SPUtils.get(this, "user_ID", "-1");
                loginKey=(String) SPUtils.get(this,"user_login_key","-1");
                // The actual logout happens only in the dialog's positive button.
                showNormalDialog();
                break;
            case R.id.rl_guee_rules://竞猜规则
                  doGuessRules();
                  break;
            case R.id.rl_jinbi_explain://金币说明
                dojinbi();
                break;
            case R.id.rl_questions://常见问题
                doQuestion();
                 break;
            case R.id.rl_zhuce:
                doZhuce();
                break;
        }
    }

    /**
     * GETs the guess-rules endpoint and opens the reply's "html" value in WebViewActivity under
     * the title "竞猜规则"; dojinbi, doQuestion and doZhuce follow the same steps with their own URL
     * and title.
     */
    private void doGuessRules() {
        MakerApplication.okHttpUtilsGet
                .url(NetUrlUtils.GUESS_RELUS)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("ffffff",response);
                         try{
                             JSONObject jsonobjest = new JSONObject(response);
                             // getString throws when "status" or "html" is missing; the catch
                             // below logs it, so a malformed or non-ok reply opens nothing.
                             if (jsonobjest != null && jsonobjest.getString("status").equals("ok")) {
                                 Log.d("ffffff",".......................");
                                 String html = jsonobjest.getString("html");
                                 Intent intent = new Intent(MineActivity.this, WebViewActivity.class);
                                 // The "html" value is passed under the "url" extra key, which is
                                 // the key WebViewActivity is given by all four fetches.
                                 intent.putExtra("url",html);
                                 intent.putExtra("title","竞猜规则");
                                 startActivity(intent);
                             }
                         }catch (Exception e){
                             e.printStackTrace();
                         }

                    }
                });
    }

    /**
     * Same steps as doGuessRules, using the gold-explanation URL and the title "金币说明".
     */
    private void dojinbi() {
        MakerApplication.okHttpUtilsGet
                .url(NetUrlUtils.JINBI_SHUOMING)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("ffffff",response);
                        try{
                            JSONObject jsonobjest = new JSONObject(response);
                            if (jsonobjest != null && jsonobjest.getString("status").equals("ok")) {
                                String html = jsonobjest.getString("html");
                                Intent intent = new Intent(MineActivity.this, WebViewActivity.class);
                                intent.putExtra("url",html);
                                intent.putExtra("title","金币说明");
                                startActivity(intent);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Same steps as doGuessRules, using the questions URL and the title "常见问题".
     */
    private void doQuestion() {
        MakerApplication.okHttpUtilsGet
                .url(NetUrlUtils.QUESTIONS)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("ffffff",response);
                        try{
                            JSONObject jsonobjest = new JSONObject(response);
                            if (jsonobjest != null && jsonobjest.getString("status").equals("ok")) {
                                String html = jsonobjest.getString("html");
                                Intent intent = new Intent(MineActivity.this, WebViewActivity.class);
                                intent.putExtra("url",html);
                                intent.putExtra("title","常见问题");
                                startActivity(intent);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same steps as doGuessRules, using the registration-agreement URL and the title "注册协议".
     */
    private void doZhuce() {
        MakerApplication.okHttpUtilsGet
                .url(NetUrlUtils.ZHUCE_XIEYI)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("ffffff",response);
                        try{
                            JSONObject jsonobjest = new JSONObject(response);
                            if (jsonobjest != null && jsonobjest.getString("status").equals("ok")) {
                                String html = jsonobjest.getString("html");
                                Intent intent = new Intent(MineActivity.this, WebViewActivity.class);
                                intent.putExtra("url",html);
                                intent.putExtra("title","注册协议");
                                startActivity(intent);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
    }

    //退出登录的弹框
    private void showNormalDialog(){
        // Builds the confirmation with setCancelable(false), so only one of its two buttons can
        // close it.
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle("温馨提示：");
        normalDialog.setMessage("您确定要退出登录吗?");
        normalDialog.setCancelable(false);
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // clear removes every key in the "config" preferences file, not only
                            // the login values.
                            SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.clear();  //将文件下所有保存的内容清除
                            // commit writes synchronously, so the cleared state is on disk before
                            // the values are read back below.
                            editor.commit();   // 使得清空的内容立即生效

                            // Reads both values again through SPUtils after the clear, so the
                            // fields match what is now stored.
                            userId = (String) SPUtils.get(MineActivity.this, "user_ID", "-1");
                            loginKey = (String) SPUtils.get(MineActivity.this, "user_login_key", "-1");
                            Log.d(TAG, "userId=.." + userId + "loginKey=..." + loginKey);
                            // Resets the views the same way initData's logged-out branch does,
                            // except that the logout entry becomes INVISIBLE here as well.
                            userIcon.setImageResource(R.drawable.touxiang1);
                            UserName.setVisibility(View.GONE);
                            ivEdit.setVisibility(View.GONE);
                            tuichu_login.setVisibility(View.INVISIBLE);
                            tvNologin.setVisibility(View.VISIBLE);
                            tvHeroMoney.setText("0");
                            // Unlike the login redirects in onClick, this intent carries no
                            // "LoginFlag" extra.
                            Intent intent = new Intent(MineActivity.this, LoginHomePageActivity.class);
                            startActivity(intent);//进入登录页面
                            // finish removes this screen, so going back from the login screen does
                            // not return to it.
                            finish();//关闭这个界面
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
        // Cancel only closes the dialog; stored data and views stay unchanged.
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        normalDialog.show();
    }
}
