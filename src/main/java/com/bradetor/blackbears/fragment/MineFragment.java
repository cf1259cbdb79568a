/*
 * Shows the user's profile page: avatar, name, a balance in tvHeroMoney, and a list of entries
 * that open other screens. On each onResume it reads user_ID and user_login_key through SPUtils,
 * using "-1" for a missing value. initData then either shows the signed-out state or calls
 * doRelogin, which posts both values to the server and fills the views from the reply. Every bound
 * click lands in onClick, which either redirects to LoginHomePageActivity or starts the matching
 * screen; four entries first fetch an html value from the server and open WebViewActivity with it.
 * Logging out clears the preferences file named config, resets the views and opens the login
 * screen.
 */
package com.bradetor.blackbears.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.bradetor.blackbears.AboutActivity;
import com.bradetor.blackbears.GiftExchangeActivity;
import com.bradetor.blackbears.GuessRecordsActivity;
import com.bradetor.blackbears.LoginHomePageActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.MineInfoActivity;
import com.bradetor.blackbears.MyTieziActivity;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.SuggestionActivity;
import com.bradetor.blackbears.TodayAwardctivity;
import com.bradetor.blackbears.WebViewActivity;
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
 * The class declares no constructor, so it keeps the implicit no-argument one that fragment
 * recreation needs.
 */
@SuppressLint("ValidFragment")
public class MineFragment extends Fragment {
    /**
     * Set in onAttach(Activity) and used as the Context for preferences, intents and dialogs. It
     * stays null until the fragment is attached.
     */
    public Activity activity;

    @Bind(R.id.page_title_text) TextView pageTitleText;
    @Bind(R.id.user_icon) ImageView userIcon;
    @Bind(R.id.fl_user_icon) FrameLayout UserIcon;
    @Bind(R.id.tv_userName) TextView UserName;
    @Bind(R.id.iv_edit)
    RelativeLayout ivEdit;
    @Bind(R.id.tv_nologin) TextView tvNologin;
    @Bind(R.id.ll_con)
    LinearLayout llCon;
    @Bind(R.id.tv_hero_money) TextView tvHeroMoney;
    @Bind(R.id.ll_add_chongzhi)
    LinearLayout llAddChongzhi;
    @Bind(R.id.tv_sign_in) TextView tvSignIn;
    @Bind(R.id.tv_myguess) TextView tvMyguess;
    @Bind(R.id.rl_myguess) RelativeLayout rlMyguess;
    @Bind(R.id.rl_tiezi) RelativeLayout rlTiezi;
    @Bind(R.id.rl_suggest) RelativeLayout rlSuggest;
    @Bind(R.id.rl_guanyu) RelativeLayout rlGuanyu;
    @Bind(R.id.tuichu_login) TextView tuichu_login;
    @Bind(R.id.rl_gift)
    RelativeLayout rl_gift;

    /**
     * Created only when doRelogin receives the relogin message. It is kept in a field so that its
     * button listener can dismiss it.
     */
    private NormalDialog dialogs;
    @Bind(R.id.rl_guee_rules)RelativeLayout rl_guee_rules;
    @Bind(R.id.rl_jinbi_explain)RelativeLayout rl_jinbi_explain;
    @Bind(R.id.rl_questions)RelativeLayout rl_questions;
    @Bind(R.id.rl_zhuce)RelativeLayout rl_zhuce;

    private static final String TAG = "MineFragment";
    /**
     * userId and loginKey hold "-1" when the preference is absent. They are reread in onResume, on
     * the avatar click, on the logout click and after logout, so other branches use values from
     * the last of those.
     */
    private String userId;
    private String loginKey;
    /**
     * heroNum, phoneNum, name and userimg are filled only by a successful doRelogin reply. heroNum
     * stays null until then, and the ll_add_chongzhi branch handles that case by sending "0".
     */
    private String heroNum;
    private String phoneNum;
    private String name;
    private String userimg;

    /**
     * Only forwards to super. In the support Fragment, that call in turn invokes
     * onAttach(Activity) when the host is an Activity, which is where activity gets stored.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Binding right after inflation makes every @Bind field non-null before onResume
        // runs.
        View mine = inflater.inflate(R.layout.frag_mine, container, false);
        ButterKnife.bind(this, mine);
        return mine;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reread on every resume, so a login or logout done in another screen shows up when the
        // user returns here.
        userId = (String) SPUtils.get(activity, "user_ID", "-1");
        loginKey = (String) SPUtils.get(activity, "user_login_key", "-1");
        Log.d(TAG, userId);

        initData();
    }

    /**
     * Picks the signed-out or signed-in layout from userId and loginKey alone. Signed-out means
     * both are "-1", so a state with only one of them set counts as signed in and goes to
     * doRelogin. In that branch the avatar, name and balance keep their previous content until the
     * server reply arrives.
     */
    private void initData() {

        if(userId.equals("-1") && loginKey.equals("-1")){
            // INVISIBLE rather than GONE keeps the logout button's space in the layout.
            tuichu_login.setVisibility(View.INVISIBLE);
        }else{
            tuichu_login.setVisibility(View.VISIBLE);
        }

        if (userId.equals("-1") && loginKey.equals("-1")) {
            userIcon.setImageResource(R.drawable.touxiang1);
            UserName.setVisibility(View.GONE);
            ivEdit.setVisibility(View.GONE);
            tvNologin.setVisibility(View.VISIBLE);
            tvHeroMoney.setText("0");
        } else {
            UserName.setVisibility(View.VISIBLE);
            ivEdit.setVisibility(View.VISIBLE);
            tvNologin.setVisibility(View.GONE);
            doRelogin();
        }

    }

    /**
     * Posts uid and loginKey to ReLoginUrl and updates the views from the reply. onError is empty,
     * so a network failure leaves the views as initData set them. A status of ok fills the cached
     * profile fields and the views, a msg of relogin shows a notice, and any other reply changes
     * nothing. Any exception while parsing or updating views is caught and only printed.
     */
    private void doRelogin() {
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
                        Log.d(TAG, "重新登录验证" + response);
                        try {
                            ReloginBean userinforBean = new Gson().fromJson(response, ReloginBean.class);
                            // status is checked for null first, so a reply without a status falls
                            // through to the msg branch instead of throwing.
                            if (userinforBean.getStatus() != null && userinforBean.getStatus().equals("ok")) {
                                tuichu_login.setVisibility(View.VISIBLE);
                                userimg = userinforBean.getData().getHead_url();
                                heroNum = userinforBean.getData().getGold();
                                Log.d(TAG, "heroNum==" + heroNum);
                                name = userinforBean.getData().getNickname();
                                phoneNum = userinforBean.getData().getMobile();

                                // An empty head_url shows the bundled default avatar; any other
                                // value is loaded into userIcon by ImageUtils. A null head_url
                                // throws here and lands in the catch, which skips the balance and
                                // name updates below.
                                if (userimg.equals(""))
                                    userIcon.setImageResource(R.drawable.touxiang1);
                                else
                                    ImageUtils.getCirclePic(userimg, userIcon, activity);
                                tvHeroMoney.setText(heroNum);
                                // The mobile number is shown when the nickname is empty; for
                                // example, nickname "" with a mobile set displays the mobile.
                                if (name.equals("")) {
                                    UserName.setText(phoneNum);
                                } else {
                                    UserName.setText(name);
                                }

                            } else {
                                String msg = userinforBean.getMsg();
                                // Only the exact msg "relogin" opens the dialog. Any other failure
                                // message is dropped without feedback.
                                if(msg != null && msg.equals("relogin")){
                                    dialogs = new NormalDialog(activity);
                                    dialogs.content("您的账号已在其他地方登陆，请先退出登录以后重新登录！").style(0).title("温馨提示：").btnText("确定").titleTextSize(23).show();
                                    // Neither back nor an outside touch closes the dialog, so its
                                    // single button is the only way out. That button only
                                    // dismisses the dialog and does not log out.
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
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binder's unbind nulls every @Bind field; the next onCreateView binds fresh views.
        ButterKnife.unbind(this);
    }

    /**
     * Shared by all fifteen bound click targets and dispatched on view id. Account checks use the
     * cached userId and loginKey, which come from the last refresh unless the branch rereads them.
     * tv_userName, iv_edit, rl_gift, rl_guanyu and the four server-page entries run without any
     * check.
     */
    @OnClick({R.id.fl_user_icon, R.id.tv_userName, R.id.ll_add_chongzhi, R.id.tv_sign_in, R.id.rl_myguess, R.id.rl_tiezi, R.id.rl_guanyu, R.id.rl_suggest, R.id.tuichu_login, R.id.iv_edit,R.id.rl_gift,R.id.rl_guee_rules,R.id.rl_jinbi_explain,R.id.rl_questions,R.id.rl_zhuce})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_userName:
               Intent intent = new Intent(activity, MineInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.fl_user_icon:
                // The avatar branch rereads the preferences before deciding, so it reflects a
                // logout done since the last resume.
                userId = (String) SPUtils.get(activity, "user_ID", "-1");
                loginKey = (String) SPUtils.get(activity, "user_login_key", "-1");
                Log.d(TAG, "userId=.." + userId);
                if (userId.equals("-1") && loginKey.equals("-1")) {
                    Intent intent1 = new Intent(getActivity(), LoginHomePageActivity.class);
                    // Every login redirect from this page passes LoginFlag "Mine", except the one
                    // after logout.
                    intent1.putExtra("LoginFlag","Mine");
                    startActivity(intent1);
                }else {
                    Intent intent3 = new Intent(activity, MineInfoActivity.class);
                    startActivity(intent3);
                }
                break;
            case R.id.iv_edit:
                Intent intent3 = new Intent(activity, MineInfoActivity.class);
                startActivity(intent3);
                break;
            case R.id.ll_add_chongzhi:
                if(userId.equals("-1") && loginKey.equals("-1")){
                    Intent intent1 = new Intent(activity, LoginHomePageActivity.class);
                    intent1.putExtra("LoginFlag","Mine");
                    startActivity(intent1);
                }else {
                    Intent intent2 = new Intent(activity, JinBinInputActivity.class);
                    // heroNum is null until a doRelogin reply succeeds, so "0" is sent in that
                    // case.
                    intent2.putExtra("myjinbi", heroNum != null ? heroNum : "0");
                    startActivity(intent2);
                }
                break;
            case R.id.tv_sign_in: //登录以后显示每日签到
                // Uses ||, so here a single "-1" value is enough to redirect to login, while the
                // other branches need both values to be "-1".
                if(userId.equals("-1") || loginKey.equals("-1")){
                    Intent intent1 = new Intent(activity, LoginHomePageActivity.class);
                    intent1.putExtra("LoginFlag","Mine");
                    startActivity(intent1);
                }else {
                    Intent intent2 = new Intent(getActivity(),TodayAwardctivity.class);
                    intent2.putExtra("userid",userId);
                    intent2.putExtra("loginKey",loginKey);
                    startActivity(intent2);
                }
                break;
            case R.id.rl_myguess: //我的竞猜 登录以后显示
                if (userId.equals("-1") && loginKey.equals("-1")) {
                    Intent intent1 = new Intent(activity, LoginHomePageActivity.class);
                    intent1.putExtra("LoginFlag","Mine");
                    startActivity(intent1);
                }else {
                    Intent intent2 = new Intent(getActivity(), GuessRecordsActivity.class);
                    intent2.putExtra("userid", userId);
                    intent2.putExtra("loginKey", loginKey);
                    startActivity(intent2);
                }
                break;
            case R.id.rl_gift: //礼品兑换
                Intent gift_intent = new Intent(activity, GiftExchangeActivity.class);
                startActivity(gift_intent);
                break;
            case R.id.rl_tiezi:
                // Checks only userId, and also treats null as signed out.
                if(userId == null || userId.equals("-1")){
                    Intent intent2 = new Intent(activity, LoginHomePageActivity.class);
                    intent2.putExtra("LoginFlag","Mine");
                    startActivity(intent2);
                }else {
                    Intent intent1 = new Intent(activity, MyTieziActivity.class);
                    activity.startActivity(intent1);
                }
                break;
            case R.id.rl_guee_rules: //竞猜规则
                doGuessRules();
                break;
            case R.id.rl_jinbi_explain:
                dojinbi();
                break;
            case R.id.rl_questions:
                doQuestion();
                break;
            case R.id.rl_suggest:
                //意见反馈
                if (userId.equals("-1") && loginKey.equals("-1")) {
                    // Signed-out users get a toast here instead of a redirect to login.
                    UIUtils.showToast("请登录");
                }else {
                    Intent intent2 = new Intent(getActivity(), SuggestionActivity.class);
                    getActivity().startActivity(intent2);
                }
                break;
            case R.id.rl_guanyu:
                //跳转关于界面
                Intent intent1 = new Intent(getActivity(), AboutActivity.class);
                getActivity().startActivity(intent1);
                break;
            case R.id.rl_zhuce:
                doZhuce();
                break;
            case R.id.tuichu_login:
                // The preferences are reread only to refresh the fields; the confirmation dialog
                // is shown either way.
                userId = (String) SPUtils.get(activity, "user_ID", "-1");
                loginKey = (String) SPUtils.get(activity, "user_login_key", "-1");
                showNormalDialog();
                break;
            default:
                break;
        }
    }



    //规则的接口
    private void doGuessRules() {
        // doGuessRules, dojinbi, doQuestion and doZhuce share one pattern: a GET to a fixed
        // NetUrlUtils address whose JSON reply carries status and html. Only status "ok" opens
        // WebViewActivity, with html passed under the url extra and a fixed title. Network errors
        // and other statuses do nothing visible.
        MakerApplication.okHttpUtilsGet
                .url(NetUrlUtils.GUESS_RELUS)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("ffffff", response);
                        JSONObject jsonobjest = null;
                        try {
                            jsonobjest = new JSONObject(response);
                            // getString throws JSONException when a key is missing, so a reply
                            // lacking status or html ends in the catch and opens nothing.
                            if(jsonobjest != null && jsonobjest.getString("status").equals("ok")){
                                Log.d("ffffff", ".......................");
                                String html = jsonobjest.getString("html");
                                Intent intent = new Intent(activity, WebViewActivity.class);
                                intent.putExtra("url", html);
                                intent.putExtra("title","竞猜规则");
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
    //金币说明接口
    private void dojinbi() {
        // Same request-and-open pattern as doGuessRules, against JINBI_SHUOMING with its own
        // title.
        MakerApplication.okHttpUtilsGet
                .url(NetUrlUtils.JINBI_SHUOMING)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("ffffff", response);
                        JSONObject jsonobjest = null;
                        try {
                            jsonobjest = new JSONObject(response);
                            if(jsonobjest != null && jsonobjest.getString("status").equals("ok")){
                                String html = jsonobjest.getString("html");
                                Intent intent = new Intent(activity, WebViewActivity.class);
                                intent.putExtra("url", html);
                                intent.putExtra("title","金币说明");
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    //常见问题接口
    private void doQuestion() {
        // Same request-and-open pattern as doGuessRules, against QUESTIONS with its own title.
        MakerApplication.okHttpUtilsGet
                .url(NetUrlUtils.QUESTIONS)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("ffffff", response);
                        JSONObject jsonobjest = null;
                        try {
                            jsonobjest = new JSONObject(response);
                            if(jsonobjest != null && jsonobjest.getString("status").equals("ok")){
                                String html = jsonobjest.getString("html");
                                Intent intent = new Intent(activity, WebViewActivity.class);
                                intent.putExtra("url", html);
                                intent.putExtra("title","常见问题");
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    //注册协议接口
    private void doZhuce() {
        // Same request-and-open pattern as doGuessRules, against ZHUCE_XIEYI with its own title.
        MakerApplication.okHttpUtilsGet
                .url(NetUrlUtils.ZHUCE_XIEYI)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("ffffff", response);
                        JSONObject jsonobjest = null;
                        try {
                            jsonobjest = new JSONObject(response);
                            if(jsonobjest != null && jsonobjest.getString("status").equals("ok")){
                                String html = jsonobjest.getString("html");
                                Intent intent = new Intent(activity, WebViewActivity.class);
                                intent.putExtra("url", html);
                                intent.putExtra("title","注册协议");
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * Asks for confirmation in an AlertDialog that cannot be cancelled by back or an outside
     * touch. Only the positive button logs out; the negative one just dismisses.
     */
    private void showNormalDialog() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(activity);
        normalDialog.setTitle("温馨提示：");
        normalDialog.setMessage("您确定要退出登录吗?");
        normalDialog.setCancelable(false);
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Removes every key in the config file, not only the two ids. commit
                            // writes synchronously, so the data is gone before the ids are reread
                            // below.
                            SharedPreferences sp = activity.getSharedPreferences("config", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.clear();
                            editor.commit();
                            // Rereading updates userId and loginKey to whatever remains after the
                            // clear, so onClick checks made before the next resume see those
                            // values.
                            userId = (String) SPUtils.get(activity, "user_ID", "-1");
                            loginKey = (String) SPUtils.get(activity, "user_login_key", "-1");
                            Log.d(TAG, "userId=.." + userId);
                            // The views are reset here directly, matching initData's signed-out
                            // branch, because onResume runs only when this page is shown again.
                            userIcon.setImageResource(R.drawable.touxiang1);
                            UserName.setVisibility(View.GONE);
                            ivEdit.setVisibility(View.GONE);
                            tuichu_login.setVisibility(View.INVISIBLE);
                            tvNologin.setVisibility(View.VISIBLE);
                            tvHeroMoney.setText("0");
                            Intent intent = new Intent(activity, LoginHomePageActivity.class);
                            startActivity(intent);
                        }catch (Exception e){
                            // Any exception is printed and the remaining steps, including the
                            // login screen, are skipped.
                            e.printStackTrace();
                        }

                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }

}
