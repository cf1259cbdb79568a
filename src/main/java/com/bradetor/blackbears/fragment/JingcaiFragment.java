/*
 * Drives the guessing panel for one match inside GuessDetailsActivity: it shows both sides' odds,
 * lets the user pick red or blue and a stake, posts the bet, and then runs a chain of requests
 * that refreshes the gold balance and may offer a reward for sharing. The host activity supplies
 * the session and match state (user id, login key, player ids, status, current match entity)
 * through its public fields, while setSaiChengBean supplies the schedule ids and match list used
 * for sharing. After a successful bet the calls run in order doXiazhu, doJinbi, getHuoDongJinBi,
 * getShareCsj, goShareWeChat, showShare, each started from the previous one's success callback.
 * Share results come back through mHandler, which records the share in ACache and reports it to
 * the server through shareCompleteCallback.
 */
package com.bradetor.blackbears.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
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

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.bradetor.blackbears.GuessDetailsActivity;
import com.bradetor.blackbears.GuessRecordsActivity;
import com.bradetor.blackbears.LoginHomePageActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.MineActivity;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.ShareSuccessCallBackActivity;
import com.bradetor.blackbears.WebViewActivity;
import com.bradetor.blackbears.bean.DuizhenEntity;
import com.bradetor.blackbears.bean.GuessSaichengBean;
import com.bradetor.blackbears.bean.HuoDongJinBiBean;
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
import com.bradetor.blackbears.wxapi.TouZhuRankActivity;
import com.bradetor.common.marqueeview.MarqueeView;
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
 * Fragment holding the bet panel state; it reads the host activity's fields directly, so it can
 * only be attached to GuessDetailsActivity.
 */
@SuppressLint("ValidFragment")
public class JingcaiFragment extends Fragment {


    /**
     * Player the bet is placed on, chosen in doXiazhu from the red or blue player id according to
     * left_resultStatu.
     */
    private String playerId;

    /**
     * Red odds parsed from the text in peilv_left when the red side is tapped; the stake popup
     * multiplies it by the chosen stake.
     */
    private Double left_peilv;

    /**
     * Blue odds parsed from peilv_right when the blue side is tapped. The stake popup uses it
     * whenever red is not the chosen side.
     */
    private Double right_peilv;
    private TextView peilv_left, peilv_right, bilv_left, bilv_right;
    private LinearLayout ll_left_result, ll_right_result;
    /**
     * Side flags: red sets left to 1 and right to 0, blue does the opposite, so at most one is 1.
     * doXiazhu bets on red only when left_resultStatu is 1 and on blue otherwise.
     */
    int left_resultStatu = 0;
    int right_resultStatu = 0;
    private TextView red_sheng;
    private TextView blue_sheng;
    private TextView paihang;

    private TextView tv_money;
    private TextView tv_win;
    /**
     * Current stake in gold. It starts at 50, which matches the last popup entry, so the payout
     * math works before the user opens the stake list.
     */
    private Double moneyNumber = 50.0;
    /**
     * Shared formatter that initResult and the side taps reassign: "0.000" for the odds text and
     * "0.00" for payouts. The popup listener reuses whichever pattern was set last.
     */
    private DecimalFormat decimalFormat;
    private TextView confirm_xiazhu;
    private PopupWindow pwMyPopWindow;
    private ListView lvPopupList;
    /**
     * Popup rows, each a one-entry map under the key "测试" holding a label. A row's index matches
     * the same index in moneyValues.
     */
    public ArrayList<Map<String, String>> moreList = new ArrayList<Map<String, String>>();
    /**
     * Index into duizhenList for the match being shared. It is set by setSaiChengBean and is
     * separate from mPosition, which comes from the activity.
     */
    private int clickPosition;
    private RelativeLayout rl_xiazhu_view;
    private TextView matches_results;
    private LinearLayout guess_rules;
    private TextView tv_jcgz;
    private GuessDetailsActivity activity;
    private TextView userName;
    private TextView hero_money;
    private TextView tv_yazhu;
    private ImageView fl_user_icon1;
    private LinearLayout ll_money_select;
    private RelativeLayout guess_rl;
    private RelativeLayout rl_xiahzu;
    private FlowLayout flowlayout;
    private ImageView gengduo;
    /**
     * Stake amounts as strings, in the same order as the popup labels, so a tapped row's position
     * picks its numeric stake.
     */
    private String[] moneyValues;
    private RelativeLayout rl_zoumadeng;
    private MarqueeView marqueeView1;
    private GuessSaichengBean.DataEntity mSaiChengBean;
    private String titles;
    private String saichengId;
    private String saishiId;
    private List<DuizhenEntity> duizhenList;
    private View mguess;
    private ImageView iv_dismiss;
    /**
     * Position passed to initResult and sent back to the activity with the new odds after a
     * successful bet.
     */
    private int mPosition;
    private NormalDialog dialogs;
    private TextView tv_guessRecord;
    /**
     * Handler message codes: 0 for a finished share and 1 for a failed share, whose msg.obj
     * carries the toast text.
     */
    private final static int WEIXIN_SHARE_CALLBACK = 0;
    private final static int WEIXIN_SHARE_FAILED = 1;
    /**
     * Disk cache keyed by saichengId. A stored "0" means the reward dialog was closed and "1"
     * means the user chose to share. Either value stops the dialog from showing again.
     */
    private ACache mAcache;

    @Override
    public void onAttach(Activity aty) {
        super.onAttach(aty);
        // The cast throws ClassCastException if any other activity hosts this fragment. Every
        // later method reads fields of this activity.
        activity = (GuessDetailsActivity) aty;
    }

    /**
     * 接收  比赛数据、比赛ID、位置
     */
    public void setSaiChengBean(String saichengid, String saishiId, String titles, int clickPosition, List<DuizhenEntity> duizhenList) {
        // These values feed only the share flow (showShare, goShareWeChat, shareCompleteCallback),
        // so this must be called before a bet leads to sharing, or the share URL and cache keys
        // use null.
        this.saichengId = saichengid;
        this.saishiId = saishiId;
        this.titles = titles;
        this.clickPosition = clickPosition;
        this.duizhenList = duizhenList;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and bound first because initview, initdata and iniPopupWindow all
        // look up children of mguess and would fail without it.
        mguess = inflater.inflate(R.layout.guess_layout, container, false);
        ButterKnife.bind(this, mguess);
        // The cache is opened before any flow that reads or writes the share flags.
        mAcache = ACache.get(activity);
        initview();
        initdata();
        iniPopupWindow();

        return mguess;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both userId and loginKey being "-1" means logged out. The header is refreshed on every
        // resume so it reflects a login or profile change made in another screen.
        if (activity.userId.equals("-1") && activity.loginKey.equals("-1")) {
            fl_user_icon1.setBackgroundResource(R.drawable.touxiang1);
            userName.setText("未登录");
            hero_money.setText("0金币");
        } else {
            // An empty nickname falls back to the phone number. An empty avatar URL falls back to
            // the bundled default image cut to a circle.
            if (activity.name.equals("")) {
                userName.setText(activity.phonenumber);
            } else {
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

    private void initview() {
        // Caches every view the fragment later updates or styles, because the click handlers and
        // network callbacks change them directly.
        peilv_left = (TextView) mguess.findViewById(R.id.peilv_left);
        peilv_right = (TextView) mguess.findViewById(R.id.peilv_right);
        bilv_left = (TextView) mguess.findViewById(R.id.bilv_left);
        bilv_right = (TextView) mguess.findViewById(R.id.bilv_right);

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
        tv_yazhu = (TextView) mguess.findViewById(R.id.tv_yazhu);
        red_sheng = (TextView) mguess.findViewById(R.id.red_sheng);
        blue_sheng = (TextView) mguess.findViewById(R.id.blue_sheng);

        tv_money = (TextView) mguess.findViewById(R.id.tv_money);
        tv_win = (TextView) mguess.findViewById(R.id.tv_win);
        confirm_xiazhu = (TextView) mguess.findViewById(R.id.tv_confirm_xiazhu);

        guess_rl = (RelativeLayout) mguess.findViewById(R.id.guess_rl);
        rl_xiahzu = (RelativeLayout) mguess.findViewById(R.id.rl_xiazhu);
        flowlayout = (FlowLayout) mguess.findViewById(R.id.flowlayout);
        gengduo = (ImageView) mguess.findViewById(R.id.gengduo);

        guess_rules = (LinearLayout) mguess.findViewById(R.id.guess_rules);
        tv_jcgz = (TextView) mguess.findViewById(R.id.tv_jcgz);

        paihang = (TextView) mguess.findViewById(R.id.paihang);
        marqueeView1 = (MarqueeView) mguess.findViewById(R.id.marqueeView1);
        rl_zoumadeng = (RelativeLayout) mguess.findViewById(R.id.rl_zoumadeng);
        //设置文本的下划线
        tv_jcgz.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

    }

    private void initdata() {

        // Fills the odds, top bettors and status text from the activity's current match entity and
        // status.
        initResult(activity.everyItemBean, activity.everyItemBean.getState(), activity.clickPosition);

        gengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the ranking screen for the current match, passed as duizhenId from the
                // activity.
                Intent intent = new Intent(getContext(), TouZhuRankActivity.class);
                String duizhenId = activity.everyBeanId;
                intent.putExtra("duizhenId", duizhenId);
                startActivity(intent);
            }
        });

        fl_user_icon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user goes to login with the "xiazhu" flag, and a logged-in user
                // goes to the profile screen.
                if (activity.userId.equals("-1") && activity.loginKey.equals("-1")) {
                    Intent intentt = new Intent(activity, LoginHomePageActivity.class);
                    intentt.putExtra("LoginFlag", "xiazhu");
                    startActivity(intentt);
                } else {
                    Intent intentt = new Intent(activity, MineActivity.class);
                    startActivity(intentt);
                }

            }
        });

        // Same header logic as onResume. It runs here so the header is filled as soon as the view
        // is created.
        if (activity.userId.equals("-1") && activity.loginKey.equals("-1")) {
            fl_user_icon1.setBackgroundResource(R.drawable.touxiang1);
            userName.setText("未登录");
            hero_money.setText("0金币");
        } else {
            if (activity.name.equals("")) {
                userName.setText(activity.phonenumber);
            } else {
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
     * Rebuilds the panel for one match: it clears the avatar row, hides the bet panel, greys both
     * sides, and then shows odds, top bettors and status text. The host can call it again to show
     * another match.
     */
    public void initResult(final DuizhenEntity bean, String statue, int position) {
        // Clears old avatars so repeated calls do not stack images from a previous match.
        flowlayout.removeAllViews();
        mPosition = position;
        rl_xiazhu_view.setVisibility(View.GONE);
        ll_left_result.setBackgroundResource(R.drawable.guess_corners);
        ll_right_result.setBackgroundResource(R.drawable.guess_corners);
        blue_sheng.setTextColor(getResources().getColor(R.color.gray_text));
        peilv_right.setTextColor(getResources().getColor(R.color.gray_text));
        red_sheng.setTextColor(getResources().getColor(R.color.gray_text));
        peilv_left.setTextColor(getResources().getColor(R.color.gray_text));

        // Locale.US keeps the decimal point as "." so the substring cut below works on any device
        // locale.
        decimalFormat = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US));//构造方法的字符格式这里如果小数不足3位,会以0补足.
        String A_distanceString = decimalFormat.format(Double.parseDouble(bean.getRed_peilv()));
        String B_distanceString = decimalFormat.format(Double.parseDouble(bean.getBlue_peilv()));
        // Keeps the first four characters of the three-decimal text. For example 1.8567 becomes
        // "1.857" and then "1.85", and 12.5 becomes "12.500" and then "12.5". A tap later parses
        // this shortened text back as the odds.
        String redPeilvText = A_distanceString.substring(0, 4);
        String bluePeilvText = B_distanceString.substring(0, 4);
        peilv_left.setText(redPeilvText);
        peilv_right.setText(bluePeilvText);

        List<DuizhenEntity.BetTopEntity> topList = bean.getBet_top();
        List<String> stringList = new ArrayList<>();
        stringList.clear();
        // Only a non-null empty list hides the marquee row. A null list leaves it visible and adds
        // nothing.
        if ((topList != null && topList.size() == 0)) {
            rl_zoumadeng.setVisibility(View.GONE);
        } else {
            rl_zoumadeng.setVisibility(View.VISIBLE);
        }

        // Every bettor goes into the marquee text, but only the first six (indexes 0 to 5) also
        // get an avatar in the flow layout.
        for (int i = 0; topList != null && i < topList.size(); i++) {
            if (i < 6) {
                addImage(topList.get(i).getHead_url());
            }
            String gold = topList.get(i).getGold();
            String name = topList.get(i).getNickname();
            stringList.add("◇ “" + name + "” 竞猜" + gold + "金币");
            // The marquee restarts with the growing list on each pass, so after the loop it holds
            // every entry.
            marqueeView1.startWithList(stringList);
        }

        // The status codes as this method uses them: "1" means guessing is open, "2" means the
        // match is running and guessing has stopped, "3" means the match is over.
        if (statue.equals("2")) {
            matches_results.setText("比赛进行中，停止竞猜！");
        } else if (statue.equals("1")) {
            matches_results.setText("竞猜比赛胜负");
        } else if (statue.equals("3")) {
            String result = bean.getVs_res();
            // For a finished match a positive result id is compared with the blue id held by the
            // activity. A match names blue the winner and any other positive id names red.
            if (result != null && Integer.valueOf(result) > 0) {
                if (result.equals(activity.buleIds)) {
                    matches_results.setText("蓝方胜，竞猜已结束！");
                } else {
                    matches_results.setText("红方胜，竞猜已结束！");
                }
            } else if ("-1".equals(result)) {
            }

        }

        // A finished match shows a profit ranking label, and every other status shows the guessing
        // ranking label.
        if (statue != null && statue.equals("3")) {
            paihang.setText("盈利排行：");
        } else {
            paihang.setText("竞猜排行：");
        }
        // Only an open match shows the odds as current. Every other status labels them as final.
        if (statue.equals("1")) {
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
     * Handles every bound click. The two side panels open the bet panel, and the other ids handle
     * dismiss, records, stake popup, confirm and rules.
     */
    @OnClick({R.id.ll_left_result, R.id.iv_dismiss, R.id.tv_guessRecord, R.id.ll_money_select, R.id.tv_confirm_xiazhu, R.id.guess_rules, R.id.ll_right_result})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_result:
                Log.d("oooo", "" + activity.statu);
                // Picking a side is allowed for any status except "2" and "3", so the bet panel
                // does not open once guessing has stopped.
                if (activity.statu != null && !activity.statu.equals("3") && !activity.statu.equals("2")) {
                    left_resultStatu = 1;
                    right_resultStatu = 0;
                    rl_xiazhu_view.setVisibility(View.VISIBLE);
                    ll_left_result.setBackgroundResource(R.drawable.sqdl_bg);
                    red_sheng.setTextColor(getResources().getColor(R.color.login_text));
                    peilv_left.setTextColor(getResources().getColor(R.color.login_text));
                    bilv_left.setTextColor(getResources().getColor(R.color.login_text));
                    ll_right_result.setBackgroundResource(R.drawable.guess_corners);
                    blue_sheng.setTextColor(getResources().getColor(R.color.gray_text));
                    peilv_right.setTextColor(getResources().getColor(R.color.gray_text));
                    tv_yazhu.setText("我猜：红方胜");
                    // Reads the odds back from the shortened label text. With odds 1.85 and the
                    // default stake of 50, 1.85 × 50 = 92.5, which formats as "92.50" and shows as
                    // "92", because everything after the point is dropped.
                    left_peilv = Double.valueOf(peilv_left.getText().toString());
                    double winss = left_peilv * moneyNumber;
                    decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));//构造方法的字符格式这里如果小数不足2位,会以0补足.
                    String left_distance = decimalFormat.format(winss);
                    tv_win.setText(left_distance.substring(0, left_distance.indexOf(".")));
                }
                break;
            case R.id.ll_right_result:
                // Same as the red branch but for blue: it sets the flags the other way round,
                // highlights the right panel and greys the left one.
                if (activity.statu != null && !activity.statu.equals("3") && !activity.statu.equals("2")) {
                    left_resultStatu = 0;
                    right_resultStatu = 1;
                    rl_xiazhu_view.setVisibility(View.VISIBLE);
                    tv_yazhu.setText("我猜：蓝方胜");
                    ll_right_result.setBackgroundResource(R.drawable.sqdl_bg);
                    blue_sheng.setTextColor(getResources().getColor(R.color.login_text));
                    peilv_right.setTextColor(getResources().getColor(R.color.login_text));
                    bilv_right.setTextColor(getResources().getColor(R.color.login_text));
                    red_sheng.setTextColor(getResources().getColor(R.color.gray_text));
                    peilv_left.setTextColor(getResources().getColor(R.color.gray_text));
                    ll_left_result.setBackgroundResource(R.drawable.guess_corners);

                    // Payout for blue works like red. For example 2.10 × 200 = 420.0, which
                    // formats as "420.00" and shows "420".
                    right_peilv = Double.valueOf(peilv_right.getText().toString());
                    double win = right_peilv * moneyNumber;
                    decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));//构造方法的字符格式这里如果小数不足2位,会以0补足.
                    String right_distance = decimalFormat.format(win);
                    tv_win.setText(right_distance.substring(0, right_distance.indexOf(".")));
                }
                break;
            case R.id.tv_guessRecord:
                // Guess records need a login. A logged-out user is sent to login with the "xiazhu"
                // flag instead.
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
            case R.id.iv_dismiss:
                // Closing the bet panel restores both sides to the unselected style. The side
                // flags keep their last values.
                rl_xiazhu_view.setVisibility(View.GONE);
                ll_left_result.setBackgroundResource(R.drawable.guess_corners);
                ll_right_result.setBackgroundResource(R.drawable.guess_corners);
                blue_sheng.setTextColor(getResources().getColor(R.color.gray_text));
                peilv_right.setTextColor(getResources().getColor(R.color.gray_text));
                red_sheng.setTextColor(getResources().getColor(R.color.gray_text));
                peilv_left.setTextColor(getResources().getColor(R.color.gray_text));
                break;
            case R.id.ll_money_select:
                // A second tap on the stake selector closes the open popup.
                if (pwMyPopWindow != null && pwMyPopWindow.isShowing()) {
                    pwMyPopWindow.dismiss();
                } else {
                    if (pwMyPopWindow != null) {
                        int popupWidth = lvPopupList.getMeasuredWidth();
                        int popupHeight = lvPopupList.getMeasuredHeight();
                        // Filled with the selector's x and y on screen. Subtracting the popup's
                        // fixed height from y places the popup directly above the selector.
                        int[] location = new int[2];
                        // 获取需要在其上方显示的控件的位置信息
                        view.getLocationOnScreen(location);
                        // 在控件上方显示
                        pwMyPopWindow.showAtLocation(view,
                                Gravity.NO_GRAVITY, (location[0]), (location[1] - pwMyPopWindow.getHeight()));
                    }
                }
                break;
            case R.id.tv_confirm_xiazhu:
                doXiazhu();
                break;
            case R.id.guess_rules:
                doGuessRules();
                break;
            default:
                break;
        }
    }

    /**
     * 竞猜规则
     */
    private void doGuessRules() {
        // Fetches the rules page. On status "ok" it opens the returned "html" value in
        // WebViewActivity as the page url. Network errors and other statuses do nothing.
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
                        try {
                            JSONObject jsonobjest = new JSONObject(response);
                            if (jsonobjest != null) {
                                if (jsonobjest.getString("status").equals("ok")) {
                                    String html = jsonobjest.getString("html");
                                    Intent intent = new Intent(activity, WebViewActivity.class);
                                    intent.putExtra("url", html);
                                    intent.putExtra("title", "竞猜规则");
                                    startActivity(intent);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 初始化下注金额选择弹窗
     */
    private void iniPopupWindow() {
        // Clearing first keeps the list at six rows even if the view is created again.
        moreList.clear();
        String[] moneyLabels = new String[]{"猜5000金币", "猜1000金币", "猜500金币", "猜200金币", "猜100金币", "猜50金币"};
        moneyValues = new String[]{"5000", "1000", "500", "200", "100", "50"};
        for (int i = 0; i < moneyLabels.length; i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("测试", moneyLabels[i]);
            moreList.add(map);
        }
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popView = layoutInflater.inflate(R.layout.task_detail_popupwindow, null);
        lvPopupList = (ListView) popView.findViewById(R.id.lv_popup_list);
        // Measuring with unspecified specs (0, 0) gives the list a size before it is ever shown,
        // which the popup dimensions need.
        lvPopupList.measure(0, 0);
        // The last argument makes the popup focusable, so it takes touches and closes when the
        // user touches outside it.
        pwMyPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pwMyPopWindow.setFocusable(true);
        lvPopupList.setAdapter(new SimpleAdapter(activity, moreList, R.layout.list_item_popupwindow,
                new String[]{"测试"}, new int[]{R.id.tv_list_item}));
        // 下拉框列表点击监听事件
        lvPopupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Shows the tapped label and stores the matching stake from moneyValues. For
                // example position 2 gives "猜500金币" and a stake of 500.0.
                tv_money.setText(moreList.get(position).get("测试"));
                pwMyPopWindow.dismiss();
                moneyNumber = Double.valueOf(moneyValues[position]);
                // Recomputes the payout for the new stake with the chosen side's odds. Any state
                // other than red chosen uses the blue odds.
                if (left_resultStatu == 1 && right_resultStatu == 0) {
                    String left_distance = decimalFormat.format(moneyNumber * left_peilv);
                    tv_win.setText(left_distance.substring(0, left_distance.indexOf(".")));
                } else {
                    String right_distance = decimalFormat.format(moneyNumber * right_peilv);
                    tv_win.setText(right_distance.substring(0, right_distance.indexOf(".")));
                }
            }
        });
        lvPopupList.measure(0, 0);
        pwMyPopWindow.setWidth(lvPopupList.getMeasuredWidth());
        // Height is one measured row times the row count. With six rows of height h the popup is
        // 6h tall, which the selector click uses to place it above the view.
        pwMyPopWindow.setHeight(lvPopupList.getMeasuredHeight() * moreList.size());
        // A background drawable is set along with outside-touchable so a touch outside the popup
        // dismisses it.
        pwMyPopWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.two_corners_white));
        pwMyPopWindow.setOutsideTouchable(true);
    }

    /**
     * 下注竞猜
     */
    private void doXiazhu() {
        // Red is bet on only when left_resultStatu is 1. Otherwise the blue player id is sent,
        // including when no side was tapped.
        if (left_resultStatu == 1) {
            playerId = activity.red_player_id;
        } else {
            playerId = activity.blue_player_id;
        }
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.XiazhuUrl)
                .addParams("uid", activity.userId)
                .addParams("loginKey", activity.loginKey)
                .addParams("gold", "" + moneyNumber)
                .addParams("duizhenId", activity.everyBeanId)
                .addParams("saichengId", activity.saicheng_id)
                .addParams("betPlayerId", playerId)
                .addParams("saishiId", activity.saiid)
                .addParams("device", "2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast(activity, "竞猜失败，请检查网络！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("HHHHH", response);
                        XiazhuBean mbean;
                        try {
                            // A body Gson cannot parse is logged and ignored, and the bet panel
                            // stays open.
                            mbean = new Gson().fromJson(response, XiazhuBean.class);
                        } catch (JsonParseException e) {
                            Log.e("HHHHH", "parse error", e);
                            return;
                        }
                        // On "ok" the server returns fresh odds for both sides. The labels and the
                        // activity's copy are updated, and the gold refresh starts the share
                        // chain.
                        if (mbean.getState() != null && mbean.getState().equals("ok")) {
                            rl_xiazhu_view.setVisibility(View.GONE);
                            String blue_peilv = mbean.getPeilv().getBlue();
                            String red_peilv = mbean.getPeilv().getRed();
                            peilv_left.setText(red_peilv);
                            peilv_right.setText(blue_peilv);
                            activity.setOddsStr(red_peilv, blue_peilv, mPosition);
                            UIUtils.showToast(activity, "竞猜成功！");
                            doJinbi(false);
                        } else if (mbean.getState() != null && mbean.getState().equals("error")) {
                            String msg = mbean.getMsg();
                            // A "余额不足" error opens a non-cancelable dialog. Any other error
                            // message is shown as a toast.
                            if (msg != null && msg.equals("余额不足")) {
                                dialogs = new NormalDialog(activity);
                                dialogs.content("余额不足！\n先去充值吧？")
                                        .isTitleShow(false)
                                        .widthScale(0.7f)
                                        .style(1)
                                        .contentGravity(Gravity.CENTER)
                                        .btnText("否", "是")
                                        .titleTextSize(23)
                                        .show();

                                dialogs.setCancelable(false);
                                dialogs.setCanceledOnTouchOutside(false);

                                // The first button ("否") closes the dialog and refreshes gold,
                                // then continues into the share chain. The second button ("是")
                                // refreshes gold and then opens the top-up screen.
                                dialogs.setOnBtnClickL(
                                        new OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                                dialogs.dismiss();
                                                doJinbi(false);
                                            }
                                        },
                                        new OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                                doJinbi(true);
                                                dialogs.dismiss();
                                            }
                                        });
                            } else {
                                UIUtils.showToast(activity, mbean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 添加图片
     *
     * @param mString
     */

    private void addImage(String mString) {

        // Builds one avatar view sized 70 dp by 70 dp with dip2px and adds it to the flow layout
        // before the image loads into it.
        ImageView imageView = new ImageView(activity);
        FlowLayout.LayoutParam layoutParams = new FlowLayout.LayoutParam(dip2px(activity, 70), dip2px(activity, 70));
        imageView.setPadding(10, 10, 10, 10);
        imageView.setLayoutParams(layoutParams);
        flowlayout.addView(imageView);
        // A missing or empty URL shows the bundled default avatar cut to a circle, and any other
        // URL is loaded as a circle image.
        if (TextUtils.isEmpty(mString)){
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.touxiang1);
            Bitmap circleimg = MakeRoundCornerUtils.makeRoundCorner(bmp);
            imageView.setImageBitmap(circleimg);
        }else{
            ImageUtils.getCirclePic(mString, imageView, activity);
        }

    }

    /**
     * Divides by 1.5 after scaling, so on a screen with density 3.0 a value of 70 gives 0.5 + 70 ×
     * 3.0 / 1.5 = 140.5, which truncates to 140 px.
     */
    private static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (0.5D + dpValue * scale / 1.5D);
    }

    /**
     * 获取 金币数量
     *
     * @param isTrue
     */
    private void doJinbi(final boolean isTrue) {
        // Fetches the user's gold, shows it, and then either opens the top-up screen (isTrue) or
        // continues to the activity gold request.
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.GetJinBIUrl)
                .addParams("uid", activity.userId)
                .addParams("loginKey", activity.loginKey)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (obj != null) {
                                // Only status "ok" continues. Any other status, a network error or
                                // invalid JSON ends the chain here without a message.
                                if (obj.getString("status") != null && obj.getString("status").equals("ok")) {
                                    String jinbi = obj.getString("gold");
                                    hero_money.setText(jinbi + "金币");
                                    if (isTrue) {
                                        Intent intent = new Intent(activity, JinBinInputActivity.class);
                                        // The top-up screen receives the balance just returned by
                                        // the server, not the value shown earlier.
                                        intent.putExtra("myjinbi", jinbi+"");
                                        startActivity(intent);
                                    } else {

                                        getHuoDongJinBi();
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
     * 获取活动金币数
     */
    private void getHuoDongJinBi() {
        // Requests the activity reward amount. On "ok" the whole bean is passed on so the dialog
        // can show its share bonus.
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.GET_HDJB)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            HuoDongJinBiBean mbean = new Gson().fromJson(response, HuoDongJinBiBean.class);
                            // A null or non-"ok" status stops the chain quietly. Parse errors are
                            // printed and ignored.
                            if (mbean.getStatus() != null) {
                                if (mbean.getStatus().equals("ok")) {
                                    //微信分享
                                    getShareCsj(mbean);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取分享微信 文案msg
     *
     * @param hdjb
     */
    private void getShareCsj(final HuoDongJinBiBean hdjb) {
        // Requests the share text with type "2". On "ok" the reward bean and this share bean go to
        // the reward dialog.
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.SHARE_SJC)
                .addParams("type", "2")
                .build()
                .execute(new StringCallback() {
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
     * 分享微信
     *
     * @param hdjb
     */
    @SuppressLint("SetTextI18n")
    private void goShareWeChat(final HuoDongJinBiBean hdjb, final ShareSjcBean fxsjc) {
        // The dialog appears only when nothing is cached for this saichengId. After the user
        // closes it ("0") or chooses to share ("1") it is not offered again for that schedule.
        final String saicheng = mAcache.getAsString(saichengId);
        if (saicheng == null) {
            AlertDialog.Builder abuilder = new AlertDialog.Builder(activity);
            View view = LayoutInflater.from(activity).inflate(R.layout.touzhu_dialog, null);
            TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
            TextView tv_share = (TextView) view.findViewById(R.id.tv_share);
            TextView tv_scjc_jl = (TextView) view.findViewById(R.id.tv_scjc_jl);
            ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
            // Shows the share bonus from the activity gold response followed by "金币！".
            tv_scjc_jl.setText(hdjb.getData().getBetShare() + "金币！");
            abuilder.setView(view);
            abuilder.setCancelable(false);
            final AlertDialog dialog = abuilder.create();
            if (!"1".equals(saicheng)) {
                dialog.show();
                //点击关闭按钮 取消对话框
                tv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both close controls store "0" so the offer is not shown again for this
                        // saichengId.
                        mAcache.put(saichengId, "0");
                        dialog.cancel();
                    }
                });
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAcache.put(saichengId, "0");
                        dialog.cancel();
                    }
                });

                tv_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        // Stores "1" before sharing, so leaving the share board without sharing
                        // still counts as offered.
                        mAcache.put(saichengId, "1");
                        showShare(fxsjc);
                    }
                });
            }
        }
    }

    private void showShare(ShareSjcBean fxsjc) {
        try {
            // The share title is the title passed to setSaiChengBean followed by the server's
            // share text. The link and image come from the match at clickPosition in duizhenList.
            final String title = titles + fxsjc.getMsg();
            // The link is built from the event id, the schedule id and the match's vs_order, so
            // all three values must be set before sharing.
            final String url = "http://m.quiz-site.example/index.php/Bet/bet_quiz/saishi_id/"+saishiId+"/saicheng_id/"+saichengId+"/vs_order/"+duizhenList.get(clickPosition).getVs_order();
            final String imgUrl = duizhenList.get(clickPosition).getRed_player_photo() + "";
            CustomShareBoard shareBoard=new CustomShareBoard(activity);
            shareBoard.shareAllPlatform(url,title,imgUrl,new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    mHandler.sendEmptyMessage(WEIXIN_SHARE_CALLBACK);
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    Message msg = Message.obtain();
                    msg.obj = "分享失败";
                    msg.what = WEIXIN_SHARE_FAILED;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onCancel(Platform platform, int i) {

                }
            });
            // The share board is anchored to the bottom of the activity's whole window.
            shareBoard.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } catch (IndexOutOfBoundsException e1) {
            ToastUtils.showToast(activity, "数组越界");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * The share listener's callbacks are posted here so the cache write, toast and follow-up
     * request run on the thread that created this handler.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case WEIXIN_SHARE_CALLBACK:
                    // A completed share stores "1" again and reports the share to the server for a
                    // reward.
                    mAcache.put(saichengId, "1");
                   shareCompleteCallback();
                    break;
                case WEIXIN_SHARE_FAILED:
                    // The failure message carries its toast text in obj, set by the share
                    // listener's onError.
                    String error = (String) msg.obj;
                    ToastUtils.showToast(activity, error);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 分享完成以后回调
     */
    private void shareCompleteCallback() {
        // Unlike the other requests, uid and loginKey are read from SharedPreferences here, with
        // "" as the default when missing.
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.SHARE_JCCG)
                .addParams("uid", (String) SPUtils.get(activity, "user_ID", ""))
                .addParams("loginKey", (String) SPUtils.get(activity, "user_login_key", ""))
                .addParams("saichengId", "" + saichengId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            ShareResultCallBackBean mbean = new Gson().fromJson(response, ShareResultCallBackBean.class);
                            // On "ok" it opens the success screen with the gold reward, schedule
                            // id and match order. Any other status shows the server message as a
                            // toast.
                            if (mbean.getStatus() != null && mbean.getStatus().equals("ok")) {
                                Intent intent = new Intent(activity, ShareSuccessCallBackActivity.class);
                                intent.putExtra("gold", "" + mbean.getGold());
                                intent.putExtra("saichengId", "" + saichengId);
                                intent.putExtra("vsorder", "" + duizhenList.get(clickPosition).getVs_order());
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

}
