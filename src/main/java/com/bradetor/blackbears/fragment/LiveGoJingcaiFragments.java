/*
 * Drives the betting panel for one match. It shows each side's odds and the top bettors' avatars,
 * lets a logged-in user pick the red or blue side and a stake, and submits the bet. Match data,
 * login state and player ids are read directly from the public fields of the host
 * LiveGuessDetailActivity. A successful bet starts a chain of requests: refresh the gold balance,
 * fetch the activity reward, fetch the share text, then offer a share dialog at most once per
 * saicheng id, with the outcome remembered in ACache. A completed share comes back through
 * mHandler, which marks that saicheng as shared and reports the share to the server. The side
 * flags, the stake and the parsed odds are shared between the click handlers and the stake popup,
 * which recomputes the possible win for whichever side the flags select.
 */
package com.bradetor.blackbears.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.bradetor.blackbears.GuessRecordsActivity;
import com.bradetor.blackbears.LiveGuessDetailActivity;
import com.bradetor.blackbears.LoginHomePageActivity;
import com.bradetor.blackbears.MainActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.ShareSuccessCallBackActivity;
import com.bradetor.blackbears.WebViewActivity;
import com.bradetor.blackbears.bean.DuizhenEntity;
import com.bradetor.blackbears.bean.HuoDongJinBiBean;
import com.bradetor.blackbears.bean.LiveDetailBean;
import com.bradetor.blackbears.bean.ShareResultCallBackBean;
import com.bradetor.blackbears.bean.ShareSjcBean;
import com.bradetor.blackbears.bean.XiazhuBean;
import com.bradetor.blackbears.ui.JinBinInputActivity;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.MakeRoundCornerUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.bradetor.blackbears.view.CustomShareBoard;
import com.bradetor.blackbears.view.FlowLayout;
import com.bradetor.common.utils.ACache;
import com.bradetor.common.utils.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method reads the host through the activity field, so instances are expected to come from
 * the one-argument constructor; the no-argument constructor leaves that field null.
 */
@SuppressLint("ValidFragment")
public class LiveGoJingcaiFragments extends Fragment {
    /**
     * Source of login state, match status, player ids and ids for requests. A user counts as
     * logged out only when both userId and loginKey are the string "-1".
     */
    private LiveGuessDetailActivity activity;
    private View mguess;
    private TextView bilv_left;
    private TextView bilv_right;
    private TextView peilv_left;
    private TextView peilv_right;
    private TextView matches_results;
    private TextView red_sheng;
    private TextView blue_sheng;
    private TextView userName;
    private TextView hero_money;
    private TextView tv_win;
    private TextView tv_money;
    private TextView confirm_xiazhu;
    private TextView tv_yazhu;
    private TextView tv_guessRecord;
    private ImageView fl_user_icon1;
    private ImageView iv_dismiss;
    private LinearLayout ll_money_select;
    private LinearLayout ll_left_result;
    private LinearLayout ll_right_result;
    private LinearLayout guess_rules;
    private PopupWindow pwMyPopWindow;
    // 设置ListView组件
    private ListView lvPopupList;
    //竞猜界面
    private RelativeLayout rl_xiazhu_view;
    private RelativeLayout guess_rl;
    private RelativeLayout rl_xiahzu;
    private FlowLayout flowlayout;

    /**
     * Set by setSaiChengBean and used only by the share flow. The saicheng id is the ACache key,
     * and clickPosition indexes getDuizhen() to pick the match being shared.
     */
    private LiveDetailBean.DataBean mLiveDetailBean;
    private int clickPosition;

    private NormalDialog dialogs;

    // 0 默认 1 选中，用来记录当前点击哪个竞猜项
    int left_resultStatu = 0;
    /**
     * Together with left_resultStatu, records the chosen side. A side click sets one flag to 1 and
     * the other to 0; both start at 0. doXiazhu treats anything other than left == 1 as the blue
     * side.
     */
    int right_resultStatu = 0;

    /**
     * Parsed from the displayed odds label when a side is clicked, so each stays null until its
     * side has been chosen once.
     */
    private Double left_peilv;//红方赔率
    private Double right_peilv;//蓝方赔率

    /**
     * Recreated before each use with the pattern that use needs: "0.000" for the odds labels and
     * "0.00" for win amounts. US symbols keep the decimal separator a dot, which the substring and
     * indexOf(".") cuts rely on.
     */
    private DecimalFormat decimalFormat;

    /**
     * Current stake. The default of 50 matches the last popup entry. It is sent as "" +
     * moneyNumber, so the gold parameter reads like "50.0".
     */
    private Double moneyNumber=50.00;
    /**
     * Popup rows, each a one-entry map under the key that SimpleAdapter reads. Row i lines up with
     * moneyValues[i].
     */
    public ArrayList<Map<String, String>> moreList = new ArrayList<Map<String, String>>();
    /**
     * Per-saicheng share flag store. "1" means a share completed and "0" means the reward dialog
     * was closed. goShareWeChat shows the dialog only while no entry exists.
     */
    private ACache mAcache;
    private static final int WEIXIN_SHARE_CALLBACK = 0;

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that builds the fragment. The share listener only posts a message here, and the cache write
     * and follow-up request run on that thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case WEIXIN_SHARE_CALLBACK:
                    // The cache write comes before the report, so a later bet on the same saicheng
                    // finds an entry and skips the reward dialog.
                    mAcache.put(mLiveDetailBean.getSaicheng_id(), "1");
                    shareCompleteCallback();
                    break;
                default:
                    break;
            }
        }
    };

    public LiveGoJingcaiFragments() {
    }

    @SuppressLint("ValidFragment")
    public LiveGoJingcaiFragments(LiveGuessDetailActivity activity) {
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mguess = inflater.inflate(R.layout.guess_layout, container, false);
        mAcache = ACache.get(activity);
        initview();
        initdata();
        iniPopupWindow();
        ButterKnife.bind(this, mguess);
        return mguess;
    }

    /**
     * type only ever raises strType to "2". Any other value leaves it as it was, so after a "2"
     * call a later "1" call still sends "2" to the share-text request.
     */
    public void setSaiChengBean(LiveDetailBean.DataBean bean,int position,String type){
        mLiveDetailBean = bean;
        clickPosition = position;
        if("2".equals(type)){
            strType = type;
        }
    }

    /**
     * Repeats the header refresh on every resume, so the name, avatar and balance reflect the host
     * fields after returning from the login or recharge screens.
     */
    @Override
    public void onResume() {
        super.onResume();
            // Both ids must be "-1" to count as logged out. If only one is "-1", the logged-in
            // branch runs.
            if (activity.userId.equals("-1") && activity.loginKey.equals("-1")) {
                fl_user_icon1.setBackgroundResource(R.drawable.touxiang1);
                userName.setText("未登录");
                hero_money.setText("0英雄币");
            } else {
                Log.d("456",activity.userId+activity.name+"   "+activity.heroMoney);
            // An empty name falls back to the phone number. An empty image url uses the bundled
            // avatar, rounded locally.
            if(activity.name.equals("")){
                userName.setText(activity.phonenumber);
            }else {
                userName.setText(activity.name);
            }
            if (activity.imgurl.equals("")) {
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.touxiang1);
                Bitmap circleimg = MakeRoundCornerUtils.makeRoundCorner(bmp);
                fl_user_icon1.setImageBitmap(circleimg);
            } else {
                ImageUtils.getCirclePic(activity.imgurl, fl_user_icon1, activity);
            }
            hero_money.setText(activity.heroMoney + "英雄币");
        }
    }

    /**
     * Must run after mguess is inflated, because every view is looked up inside it.
     */
    private void initview() {
        bilv_left = (TextView) mguess.findViewById(R.id.bilv_left);
        bilv_right = (TextView) mguess.findViewById(R.id.bilv_right);
        peilv_left = (TextView) mguess.findViewById(R.id.peilv_left);
        peilv_right = (TextView) mguess.findViewById(R.id.peilv_right);
        matches_results = (TextView) mguess.findViewById(R.id.matches_results);
        userName = (TextView) mguess.findViewById(R.id.userName);
        hero_money = (TextView) mguess.findViewById(R.id.hero_money);
        fl_user_icon1 = (ImageView) mguess.findViewById(R.id.fl_user_icon1);
        tv_guessRecord = (TextView) mguess.findViewById(R.id.tv_guessRecord);
        rl_xiazhu_view = (RelativeLayout) mguess.findViewById(R.id.rl_xiazhu_view);

        ll_money_select = (LinearLayout) mguess.findViewById(R.id.ll_money_select);
        iv_dismiss = (ImageView) mguess.findViewById(R.id.iv_dismiss);

        ll_left_result = (LinearLayout) mguess.findViewById(R.id.ll_left_result);
        ll_right_result = (LinearLayout) mguess.findViewById(R.id.ll_right_result);
        tv_yazhu = (TextView) mguess.findViewById(R.id.tv_yazhu);//竞猜项

        red_sheng = (TextView) mguess.findViewById(R.id.red_sheng);//红方胜
        blue_sheng = (TextView) mguess.findViewById(R.id.blue_sheng);//蓝方胜
        tv_money = (TextView) mguess.findViewById(R.id.tv_money);
        tv_win = (TextView) mguess.findViewById(R.id.tv_win);
        confirm_xiazhu = (TextView) mguess.findViewById(R.id.tv_confirm_xiazhu);
        guess_rl = (RelativeLayout) mguess.findViewById(R.id.guess_rl);
        rl_xiahzu = (RelativeLayout) mguess.findViewById(R.id.rl_xiazhu);
        flowlayout = (FlowLayout) mguess.findViewById(R.id.flowlayout);
        guess_rules = (LinearLayout) mguess.findViewById(R.id.guess_rules);
    }

    private void initdata() {
        // Requires activity.everyItemBean and activity.statu to be filled before the view is
        // created, since initResult parses the odds strings and compares the status immediately.
        initResult(activity.everyItemBean, activity.statu);

        fl_user_icon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-out user goes to the login screen tagged "xiazhu". A logged-in user is
                // sent to MainActivity with fragId 1, and the host activity is finished.
                if (activity.userId.equals("-1") && activity.loginKey.equals("-1")) {
                    Intent intentt = new Intent(activity, LoginHomePageActivity.class);
                    intentt.putExtra("LoginFlag", "xiazhu");
                    startActivity(intentt);
                } else {
                    Intent intentt = new Intent(activity, MainActivity.class);
                    intentt.putExtra("fragId", 1);
                    startActivity(intentt);
                    activity.finish();
                }
            }
        });

        if (activity.userId.equals("-1") && activity.loginKey.equals("-1")) {
            fl_user_icon1.setBackgroundResource(R.drawable.touxiang1);
            userName.setText("未登录");
            hero_money.setText("0英雄币");
        } else {
            if(activity.name.equals("")){
                userName.setText(activity.phonenumber);
            }else {
                userName.setText(activity.name);
            }

            if (activity.imgurl.equals("")) {
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.touxiang1);
                Bitmap circleimg = MakeRoundCornerUtils.makeRoundCorner(bmp);
                fl_user_icon1.setImageBitmap(circleimg);
            } else {
                ImageUtils.getCirclePic(activity.imgurl, fl_user_icon1, activity);
            }
            hero_money.setText(activity.heroMoney + "金币");
        }
    }


    /**
     * Public so the host can redraw the panel when match data changes. It hides the bet panel and
     * greys both sides, but it does not reset left_resultStatu or right_resultStatu.
     */
    public void initResult(DuizhenEntity everyItemBean, String statu) {
        // Clearing first keeps repeated calls from stacking avatars.
        flowlayout.removeAllViews();
        rl_xiazhu_view.setVisibility(View.GONE);
        ll_left_result.setBackgroundResource(R.drawable.guess_corners);
        ll_right_result.setBackgroundResource(R.drawable.guess_corners);
        blue_sheng.setTextColor(getResources().getColor(R.color.gray_text));
        peilv_right.setTextColor(getResources().getColor(R.color.gray_text));
        red_sheng.setTextColor(getResources().getColor(R.color.gray_text));
        peilv_left.setTextColor(getResources().getColor(R.color.gray_text));
        //固定显示到小数点几位
        decimalFormat = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US));
        // Double.parseDouble needs both odds to be numeric strings. Formatting to three decimals
        // and then keeping four characters truncates the last digit. For example, 1.8567 becomes
        // "1.857" and then "1.85", and 12.345 becomes "12.345" and then "12.3".
        String leftPeilvss = decimalFormat.format(Double.parseDouble(everyItemBean.getRed_peilv()));
        String right_peilvss = decimalFormat.format(Double.parseDouble(everyItemBean.getBlue_peilv()));

        String str1 = leftPeilvss.substring(0, 4);
        String str2 = right_peilvss.substring(0, 4);
        // These label texts are parsed back into left_peilv and right_peilv on a side click, so
        // the win estimate uses the truncated odds.
        peilv_left.setText(str1);
        peilv_right.setText(str2);

        List<DuizhenEntity.BetTopEntity> betTop = everyItemBean.getBet_top();
        Log.d("wwwww",""+betTop);
        // A null list shows no avatars, and at most the first seven bettors are drawn.
        for (int i = 0; betTop != null && i < betTop.size(); i++) {
                if (i < 7) {
                    addImage(betTop.get(i).getHead_url());
                }
        }

        // Status "1" means betting is open, "2" means the match is running and betting has
        // stopped, and "3" means the match is finished. Any other value leaves the result text
        // unchanged.
        if (statu.equals("2")) {
            matches_results.setText("比赛进行中，停止竞猜！");
        }else if (statu.equals("1")) {
            matches_results.setText("竞猜比赛胜负");
        }else if (statu.equals("3")) {
            String result = everyItemBean.getVs_res();
            // Integer.valueOf needs a numeric string. A positive result is compared as text with
            // the host's blue id: equal means blue won, and any other positive id is shown as a
            // red win. "-1" leaves the text as it was.
            if (result != null && Integer.valueOf(result) > 0) {
                if (result.equals(activity.buleIds)) {
                    matches_results.setText("蓝方胜，竞猜已结束！");
                } else {
                    matches_results.setText("红方胜，竞猜已结束！");
                }
            } else if ("-1".equals(result)) {

            }
        }

        // Only open betting shows the current ratio. Every other status, including null-free
        // unknown ones, shows the final ratio.
        if (statu.equals("1")) {
            bilv_left.setText("当前比率：");
            bilv_right.setText("当前比率：");
        } else {
            bilv_left.setText("最终比率：");
            bilv_right.setText("最终比率：");
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * ButterKnife routes clicks from these seven ids here, which only works after bind() in
     * onCreateView.
     */
    @OnClick({R.id.ll_left_result, R.id.ll_right_result, R.id.tv_guessRecord, R.id.iv_dismiss,
            R.id.ll_money_select, R.id.tv_confirm_xiazhu, R.id.guess_rules})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_result:
                // Picking a side is ignored when the status is null, "2" or "3", so it works only
                // while betting is open.
                if (activity.statu != null) {
                    // Picking a side works only while the status is neither "2" nor "3". It sets
                    // the flags, opens the bet panel and highlights the red side while greying the
                    // blue one.
                    if (!activity.statu.equals("3") && !activity.statu.equals("2")) {
                        left_resultStatu = 1;
                        right_resultStatu = 0;
                        rl_xiazhu_view.setVisibility(View.VISIBLE);
                        ll_left_result.setBackgroundResource(R.drawable.sqdl_bg);
                        red_sheng.setTextColor(getResources().getColor(R.color.login_text));
                        peilv_left.setTextColor(getResources().getColor(R.color.login_text));
                        ll_right_result.setBackgroundResource(R.drawable.guess_corners);
                        bilv_left.setTextColor(getResources().getColor(R.color.login_text));
                        blue_sheng.setTextColor(getResources().getColor(R.color.gray_text));
                        peilv_right.setTextColor(getResources().getColor(R.color.gray_text));

                        tv_yazhu.setText("我猜：红方胜");
                        // Odds come from the label, not from the bean. Example: odds 1.85 with a
                        // 50 stake gives 92.5, formatted as "92.50" and cut at the dot to "92".
                        // Rounding at two decimals can carry, so 92.996 shows "93".
                        left_peilv = Double.valueOf(peilv_left.getText().toString());
                        double winss = left_peilv * moneyNumber;
                        decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                        String left_distance = decimalFormat.format(winss);
                        tv_win.setText(left_distance.substring(0, left_distance.indexOf(".")));
                    }
                }
                break;

            case R.id.tv_guessRecord:
                if (activity.userId.equals("-1") && activity.loginKey.equals("-1")) {
                    Intent intent3 = new Intent(getActivity(), LoginHomePageActivity.class);
                    intent3.putExtra("LoginFlag", "xiazhu");
                    startActivity(intent3);
                } else {
                    Intent inte = new Intent(activity, GuessRecordsActivity.class);
                    inte.putExtra("userid", activity.userId);
                    inte.putExtra("loginKey", activity.loginKey);
                    startActivity(inte);
                }
                break;

            case R.id.ll_right_result:
                // Mirror of the red case for the blue side, with the same status guard and the
                // same win calculation using right_peilv.
                if (activity.statu != null) {
                    if (!(activity.statu.equals("3")) && !activity.statu.equals("2")) {
                        left_resultStatu = 0;
                        right_resultStatu = 1;
                        rl_xiazhu_view.setVisibility(View.VISIBLE);
                        tv_yazhu.setText("我猜：蓝方胜");
                        ll_right_result.setBackgroundResource(R.drawable.sqdl_bg);
                        bilv_right.setTextColor(getResources().getColor(R.color.login_text));
                        blue_sheng.setTextColor(getResources().getColor(R.color.login_text));
                        peilv_right.setTextColor(getResources().getColor(R.color.login_text));
                        red_sheng.setTextColor(getResources().getColor(R.color.gray_text));
                        peilv_left.setTextColor(getResources().getColor(R.color.gray_text));
                        ll_left_result.setBackgroundResource(R.drawable.guess_corners);

                        right_peilv = Double.valueOf(peilv_right.getText().toString());
                        double win = right_peilv * moneyNumber;
                        decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                        String right_distance = decimalFormat.format(win);
                        tv_win.setText(right_distance.substring(0, right_distance.indexOf(".")));
                    }
                }
                break;
            case R.id.iv_dismiss:
                // Hides the panel and greys both sides but keeps the side flags, so the stake
                // popup still computes for the last chosen side.
                rl_xiazhu_view.setVisibility(View.GONE);
                ll_left_result.setBackgroundResource(R.drawable.guess_corners);
                ll_right_result.setBackgroundResource(R.drawable.guess_corners);
                blue_sheng.setTextColor(getResources().getColor(R.color.gray_text));
                peilv_right.setTextColor(getResources().getColor(R.color.gray_text));
                red_sheng.setTextColor(getResources().getColor(R.color.gray_text));
                peilv_left.setTextColor(getResources().getColor(R.color.gray_text));
                break;

            case R.id.ll_money_select:
                // Works as a toggle: a tap while the popup is showing closes it, and otherwise it
                // opens above the tapped view.
                if (null != pwMyPopWindow && pwMyPopWindow.isShowing()) {
                    pwMyPopWindow.dismiss();
                } else {
                    if (null != pwMyPopWindow) {
                        // Screen coordinates include the status bar, and subtracting the popup
                        // height set in iniPopupWindow places its bottom edge at the view's top.
                        // For example, a view at y 1500 with a 600-pixel popup opens at y 900.
                        int popupwidth = lvPopupList.getMeasuredWidth();
                        int popupheight = lvPopupList.getMeasuredHeight();
                        int[] location = new int[2];
                        // 获取在整个屏幕内的绝对坐标，注意这个值是要从屏幕顶端算起，也就是包括了通知栏的高度
                        view.getLocationOnScreen(location);
                        // 在控件上方显示
                        pwMyPopWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                                location[0], location[1] - pwMyPopWindow.getHeight());
                    }
                }
                break;

            case R.id.tv_confirm_xiazhu:
                // Betting needs a login. A logged-out tap opens the login screen tagged "xiazhu"
                // instead of sending anything.
                if (activity.userId.equals("-1") && activity.loginKey.equals("-1")) {
                    Intent intent3 = new Intent(getActivity(), LoginHomePageActivity.class);
                    intent3.putExtra("LoginFlag", "xiazhu");
                    startActivity(intent3);
                } else {
                    doXiazhu();
                }
                break;

            case R.id.guess_rules:
                doGuessRules();
                break;


        }

    }

    /**
     * Fetches the rules page and opens it in WebViewActivity, passing the response's "html" field
     * as the url extra. Network errors are ignored.
     */
    private void doGuessRules() {
        MakerApplication.okHttpUtilsGet.url(NetUrlUtils.GUESS_RELUS).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("ffffff",response);
                try {
                        JSONObject jsonobjest = new JSONObject(response);
                        if (jsonobjest!=null){
                            // getString throws JSONException when "status" or "html" is absent.
                            // The catch below swallows it, so nothing opens.
                            if (jsonobjest.getString("status").equals("ok")){
                                String html = jsonobjest.getString("html");
                                Intent intent = new Intent(activity, WebViewActivity.class);
                                intent.putExtra("url",html);
                                intent.putExtra("title","竞猜规则");
                                startActivity(intent);
                            }
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private String[] moneyValues;

    /**
     * onCreateView can run again on the same fragment instance, so moreList is cleared to avoid
     * duplicate rows.
     */
    private void iniPopupWindow() {
        moreList.clear();
        String[] easyLists = {"猜5000金币", "猜1000金币", "猜500金币", "猜200金币", "猜100金币", "猜50金币"};
        // Must stay the same length and order as easyLists, because the item click indexes
        // moneyValues by row position.
        moneyValues = new String[]{"5000", "1000", "500", "200", "100", "50"};
        for (int i = 0; i < easyLists.length; i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("测试", easyLists[i]);
            moreList.add(map);
        }

        // 初始化控件
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.task_detail_popupwindow, null);
        lvPopupList = (ListView) layout.findViewById(R.id.lv_popup_list);
        // 调整ListView的宽度
        lvPopupList.measure(0, 0);
        // 创建一个PopuWidow对象
        pwMyPopWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A focusable popup with outside touch enabled and a background drawable, set below, is
        // closed by a touch outside it.
        pwMyPopWindow.setFocusable(true);
        // 设置ListView适配器

        lvPopupList.setAdapter(new SimpleAdapter(activity, moreList, R.layout.list_item_popupwindow, new String[]{"测试"}, new int[]{R.id.tv_list_item}));

        // 选择金额后更新显示并重新计算可赢金币
        lvPopupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: tapping row 2 shows its label, sets the stake to 500.0 from
                // moneyValues[2], and recomputes the win. If the left flag is not set, the right
                // side's odds are used.
                tv_money.setText(moreList.get(position).get("测试"));
                pwMyPopWindow.dismiss();
                moneyNumber = Double.valueOf(moneyValues[position]);
                decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                if (left_resultStatu == 1 && right_resultStatu == 0) {
                    String left_distance = decimalFormat.format(moneyNumber * left_peilv);
                    tv_win.setText(left_distance.substring(0, left_distance.indexOf(".")));
                } else {
                    String right_distance = decimalFormat.format(moneyNumber * right_peilv);
                    tv_win.setText(right_distance.substring(0, right_distance.indexOf(".")));
                }
            }
        });

        // 设置PopuWidow的宽高
        lvPopupList.measure(0, 0);
        // Measured with an unspecified height, a ListView reports the height of about one row.
        // Multiplying by the six rows sizes the popup to show them all; this height is also what
        // ll_money_select uses to place it.
        pwMyPopWindow.setWidth(lvPopupList.getMeasuredWidth());
        pwMyPopWindow.setHeight(lvPopupList.getMeasuredHeight() * moreList.size());

        pwMyPopWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.two_corners_white));
        pwMyPopWindow.setOutsideTouchable(true);
    }

    private String playerId;

    private void doXiazhu() {
        // The left flag picks the red player. Every other state, including no side chosen, bets on
        // the blue player.
        if (left_resultStatu == 1) {       //红方
            playerId = activity.red_player_id;
        } else {                           //蓝方
            playerId = activity.blue_player_id;
        }
        // device "2" and all ids are sent as strings. gold is the stake in Double form, for
        // example "100.0".
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.XiazhuUrl)
                .addParams("uid", activity.userId)
                .addParams("loginKey", activity.loginKey)
                .addParams("gold", "" + moneyNumber)
                .addParams("duizhenId", activity.everyBeanId)
                .addParams("saichengId", activity.saicheng_id)
                .addParams("betPlayerId", playerId)
                .addParams("saishiId", activity.saiid)
                .addParams("device", "2")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UIUtils.showToast(activity, "竞猜请求失败，请检查网络后查看竞猜记录");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("HHHHH", response);
                XiazhuBean mbean = new Gson().fromJson(response, XiazhuBean.class);
                // A state of "ok" hides the panel, replaces the odds labels with the server's new
                // odds as given, without the four-character cut, and continues the share chain.
                // Any state other than "ok" or "error" does nothing.
                if (mbean.getState() != null) {
                    if (mbean.getState().equals("ok")) {
                        rl_xiazhu_view.setVisibility(View.GONE);
                        String blue_peilv = mbean.getPeilv().getBlue();
                        String red_peilv = mbean.getPeilv().getRed();

                        peilv_left.setText(red_peilv);
                        peilv_right.setText(blue_peilv);

                        UIUtils.showToast(activity, "竞猜成功！");
                        doJinbi(false);
                    } else if (mbean.getState().equals("error")) {
                        String msg = mbean.getMsg();
                        // Only the exact message "余额不足" (insufficient balance) leads to the
                        // recharge screen through doJinbi(true). Other error messages are shown as
                        // a toast.
                        if (msg != null && msg.equals("余额不足")) {
                            doJinbi(true);
                        } else {
                            UIUtils.showToast(activity, mbean.getMsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * Refreshes the balance label. isTrue means the bet failed for lack of gold and opens the
     * recharge screen with the balance. Otherwise it continues to the activity-reward request, so
     * the share offer follows only a successful bet.
     */
    private void doJinbi(final boolean isTrue) {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.GetJinBIUrl)
                .addParams("uid", activity.userId)
                .addParams("loginKey", activity.loginKey)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject obj = null;
                try {
                    // A missing "status" or "gold" key throws JSONException, which ends the chain
                    // here. Network errors end it silently as well.
                    obj = new JSONObject(response);
                    if (obj != null) {
                        if (obj.getString("status") != null) {
                            if (obj.getString("status").equals("ok")) {
                                String jinbi = obj.getString("gold");
                                hero_money.setText(jinbi + "金币");
                                if (isTrue) {//余额不足时进入金币充值页
                                    Intent intent = new Intent(activity, JinBinInputActivity.class);
                                    intent.putExtra("myjinbi", "" + jinbi);
                                    startActivity(intent);
                                } else {
                                    getHuoDongJinBi();
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取活动预设金币
     */
    private void getHuoDongJinBi() {
        // Continues to the share-text request only when the status is "ok". Parse errors and
        // network failures stop the chain quietly.
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.GET_HDJB).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    HuoDongJinBiBean mbean = new Gson().fromJson(response, HuoDongJinBiBean.class);
                    if (mbean.getStatus() != null && mbean.getStatus().equals("ok")) {
                        getShareCsj(mbean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private String strType = "1";

    private void getShareCsj(final HuoDongJinBiBean hdjb) {
        // Sends strType ("1" by default, or "2" once setSaiChengBean set it) so the server picks
        // the share text. Only an "ok" reply reaches goShareWeChat.
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.SHARE_SJC).addParams("type", strType).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    ShareSjcBean mbean = new Gson().fromJson(response, ShareSjcBean.class);
                    if (mbean.getStatus() != null && mbean.getStatus().equals("ok")) {
                        goShareWeChat(hdjb, mbean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 微信分享
     *
     * @param hdjb
     * @param mbean
     */
    private void goShareWeChat(HuoDongJinBiBean hdjb, final ShareSjcBean mbean) {
        // A saicheng with no cache entry has never been shared or dismissed. Once "0" or "1" is
        // stored, this method shows nothing for it again.
        String saicheng = mAcache.getAsString(mLiveDetailBean.getSaicheng_id());
        if (saicheng == null) {
            AlertDialog.Builder abuilder = new AlertDialog.Builder(activity);
            View view = LayoutInflater.from(activity).inflate(R.layout.touzhu_dialog, null);
            TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
            TextView tv_share = (TextView) view.findViewById(R.id.tv_share);
            TextView tv_scjc_jl = (TextView) view.findViewById(R.id.tv_scjc_jl);
            ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
            // The dialog shows the reward amount that the activity-reward request returned in
            // getBetShare().
            tv_scjc_jl.setText(hdjb.getData().getBetShare() + "金币！");
            abuilder.setView(view);
            // The dialog cannot be cancelled with the back key, so it closes only through the
            // close or share buttons.
            abuilder.setCancelable(false);
            final AlertDialog dialog = abuilder.create();

            // saicheng is already known to be null here, so this check always passes.
            if (!"1".equals(saicheng)) {
                dialog.show();

                //取消点击监听
                tv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing stores "0", which stops the offer for this saicheng from showing
                        // again.
                        mAcache.put(mLiveDetailBean.getSaicheng_id(), "0");
                        dialog.cancel();
                    }
                });
                //关闭
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAcache.put(mLiveDetailBean.getSaicheng_id(), "0");
                        dialog.cancel();
                    }
                });
                //分享
                tv_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sharing stores nothing here. If the share is cancelled or fails, the
                        // next successful bet on this saicheng offers the dialog again.
                        dialog.cancel();
                        showShare(mbean);
                    }
                });
            }
        }
    }

    private void showShare(ShareSjcBean fxsjc) {
        try {
            // Title is the match title followed by the server's share message. The link is built
            // from the saishi id, the saicheng id and the match's vs_order, and the image is the
            // blue player's photo. Any exception, such as clickPosition being out of range, is
            // caught so the board simply does not appear.
            String titleUrl = ((DuizhenEntity) mLiveDetailBean.getDuizhen().get(clickPosition)).getTitle()
                    + fxsjc.getMsg();
            String url = "http://m.quizsite.example/index.php/Bet/bet_quiz/saishi_id/" + mLiveDetailBean.getSaishi_id() +
                    "/saicheng_id/" + mLiveDetailBean.getSaicheng_id() + "/vs_order/" +
                    ((DuizhenEntity) mLiveDetailBean.getDuizhen().get(clickPosition)).getVs_order();
            String imageUrl = "" + ((DuizhenEntity) mLiveDetailBean.getDuizhen().get(clickPosition)).getBlue_player_photo();

            CustomShareBoard shareBoard = new CustomShareBoard(activity);
            shareBoard.shareAllPlatform(url, titleUrl, imageUrl, new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    // Only a completed share posts to mHandler. Error and cancel leave the cache
                    // untouched.
                    mHandler.sendEmptyMessage(WEIXIN_SHARE_CALLBACK);
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(Platform platform, int i) {

                }
            });
            // Anchored to the host window's decor view so the board opens at the bottom of the
            // screen.
            shareBoard.showAtLocation(activity.getWindow().getDecorView(),
                    Gravity.BOTTOM, 0, 0);

        } catch (Exception e) {

        }
    }

    /**
     * 分享成功回调
     */

    private void shareCompleteCallback() {
        // Reads uid and loginKey from SPUtils rather than from the host fields. On "ok" it opens
        // the success screen with the gold, saicheng id and vs_order; any other status toasts the
        // server's message.
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.SHARE_JCCG)
                .addParams("uid", (String) SPUtils.get(activity, "user_ID", ""))
                .addParams("loginKey", (String) SPUtils.get(activity, "user_login_key", ""))
                .addParams("saichengId", "" + mLiveDetailBean.getSaicheng_id())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    ShareResultCallBackBean mbean = new Gson().fromJson(response, ShareResultCallBackBean.class);
                    if (mbean.getStatus() != null && mbean.getStatus().equals("ok")) {
                        Intent intent = new Intent(activity, ShareSuccessCallBackActivity.class);
                        intent.putExtra("gold", "" + mbean.getGold());
                        intent.putExtra("saichengId", "" + mLiveDetailBean.getSaicheng_id());
                        intent.putExtra("vsorder", "" + ((DuizhenEntity) mLiveDetailBean.getDuizhen().get(clickPosition)).getVs_order());
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(activity, "" + mbean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void addImage(String url) {
        ImageView imageView = new ImageView(activity);
        // Each avatar is a 70 dp square by dip2px with 10 pixels of padding on every side, added
        // to the flow layout before its image loads.
        FlowLayout.LayoutParam params = new FlowLayout.LayoutParam(dip2px(activity, 70), dip2px(activity, 70));
        imageView.setPadding(10, 10, 10, 10);
        imageView.setLayoutParams(params);
        flowlayout.addView(imageView);
        // An empty or null url uses the bundled avatar, rounded locally. Otherwise ImageUtils
        // loads it round into the view.
        if(TextUtils.isEmpty(url)){
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.touxiang1);
            Bitmap circleimg = MakeRoundCornerUtils.makeRoundCorner(bmp);
            imageView.setImageBitmap(circleimg);
        }else {
            ImageUtils.getCirclePic(url, imageView, activity);
        }
    }

    /**
     * 根据手机的分辩率从 dp 的单位 转成为 px(像素)
     */
    private static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Scales relative to a density of 1.5 and rounds to the nearest pixel. For example, 70 dp
        // at density 3.0 gives 70 * 3 / 1.5 + 0.5 = 140.5, which becomes 140 px, and at density
        // 1.5 it gives 70 px.
        return (int) (dpValue * scale / 1.5 + 0.5f);
    }
}
