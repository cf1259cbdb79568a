/*
 * Shows a comparison of the red and blue fighters of one matchup: their names, match totals,
 * animated win and KO rates, age, weight and height bars, and each side's last results.
 * onCreateView binds the views and calls initData, which loads colors, finds the host activity and
 * passes its current matchup to initName. initName stores the matchup id and posts it to
 * NetUrlUtils.PlayerFenxiUrl. The response callback parses the JSON into PlayerFenxiBean and fills
 * each section in turn, starting four progress animators and giving each side's result list to a
 * lastsixAdapter. onDestroyView nulls the bound views, and the callback and animators check a
 * bound field for null before they touch views.
 */
package com.bradetor.blackbears.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bradetor.blackbears.LiveGuessDetailActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.DuizhenEntity;
import com.bradetor.blackbears.bean.PlayerFenxiBean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.TimeUtiles;
import com.bradetor.blackbears.view.CircleProgressBar;
import com.bradetor.blackbears.view.MyGrideview;
import com.bradetor.blackbears.view.ShowPercenView;
import com.bradetor.blackbears.view.ShowPercenViews;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * Lint would otherwise reject the constructor that takes an argument, so the annotation turns that
 * check off. That constructor sets activity, or initData takes it from the host; both initData and
 * the list adapter read it.
 */
@SuppressLint("ValidFragment")
public class LiveGuessDataFragments extends Fragment {
    @Bind(R.id.red_grideview)
    MyGrideview redGrideview;
    @Bind(R.id.red_nojilu)
    TextView redNojilu;
    @Bind(R.id.blue_grideview)
    MyGrideview blueGrideview;
    @Bind(R.id.blue_nojilu)
    TextView blueNojilu;
    @Bind(R.id.red_name)
    TextView redName;
    @Bind(R.id.blue_name)
    TextView blueName;
    /**
     * solidProgress1 and solidProgress2 show the red side's win rate and KO rate. solidProgress3
     * and solidProgress4 show the same two rates for the blue side.
     */
    @Bind(R.id.solid_progress1)
    CircleProgressBar solidProgress1;
    @Bind(R.id.red_chang)
    TextView redChang;
    @Bind(R.id.red_win)
    TextView redWin;
    @Bind(R.id.solid_progress2)
    CircleProgressBar solidProgress2;
    @Bind(R.id.red_lose)
    TextView redLose;
    @Bind(R.id.red_ko)
    TextView redKo;
    @Bind(R.id.solid_progress3)
    CircleProgressBar solidProgress3;
    @Bind(R.id.blue_chang)
    TextView blueChang;
    @Bind(R.id.blue_win)
    TextView blueWin;
    @Bind(R.id.solid_progress4)
    CircleProgressBar solidProgress4;
    @Bind(R.id.blue_lose)
    TextView blueLose;
    @Bind(R.id.blue_ko)
    TextView blueKo;
    @Bind(R.id.red_age)
    TextView redAge;
    /**
     * Each statistic pairs a red ShowPercenViews, which is given the complement of the value in
     * gray, with a blue ShowPercenView, which is given the value itself in the blue color.
     */
    @Bind(R.id.percent1_red)
    ShowPercenViews percent1Red;
    @Bind(R.id.percent1_blue)
    ShowPercenView percent1Blue;
    @Bind(R.id.blue_age)
    TextView blueAge;
    @Bind(R.id.age)
    TextView age;
    @Bind(R.id.rl_age)
    RelativeLayout rlAge;
    @Bind(R.id.red_weigh)
    TextView redWeigh;
    @Bind(R.id.percent2_red)
    ShowPercenViews percent2Red;
    @Bind(R.id.percent2_blue)
    ShowPercenView percent2Blue;
    @Bind(R.id.blue_weigh)
    TextView blueWeigh;
    @Bind(R.id.weigh)
    TextView weigh;
    @Bind(R.id.rl_weigh)
    RelativeLayout rlWeigh;
    @Bind(R.id.red_tall)
    TextView redTall;
    @Bind(R.id.percent3_red)
    ShowPercenViews percent3Red;
    @Bind(R.id.percent3_blue)
    ShowPercenView percent3Blue;
    @Bind(R.id.blue_tall)
    TextView blueTall;
    @Bind(R.id.high)
    TextView high;
    @Bind(R.id.rl_tall)
    RelativeLayout rlTall;
    /**
     * Written only by the red win-rate animator; the other three listeners use a local variable of
     * the same name.
     */
    private int progress;
    /**
     * The color fields are resolved in initData before the request is sent, so they are set by the
     * time the response arrives. Inside onResponse, a local String named red hides the red field.
     */
    private int blues;
    private int gray;
    private int red;
    /**
     * Set by initName and sent as the duizhenId request parameter.
     */
    private String duizhenId;
    private LiveGuessDetailActivity activity;
    /**
     * Created inside onResponse and then reused there for the age, weight and height fractions, so
     * it has to be assigned before those steps run.
     */
    private DecimalFormat df;
    private float shenglv, kolv, blue_shenglv, blue_kolv;
    /**
     * Shared by both adapters. Every getView call assigns it before using it, so it never carries
     * a value from one row to the next.
     */
    private ViewHolder vh1;

    /**
     * The framework uses this constructor when it recreates the fragment. In that case activity
     * stays null until initData takes it from getActivity.
     */
    public LiveGuessDataFragments() {
    }

    public LiveGuessDataFragments(LiveGuessDetailActivity activity) {
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Inflates without attaching to the container, as onCreateView requires. Binding has to
        // happen before initData, because initName writes redName and blueName right away.
        View mData = inflater.inflate(R.layout.data_layout, container, false);
        ButterKnife.bind(this, mData);
        initData();
        return mData;
    }


    /**
     * When activity was not passed in, the host is cast to LiveGuessDetailActivity, so any other
     * host type throws ClassCastException here. The host's everyItemBean must be non-null when
     * this runs.
     */
    private void initData() {
        blues = getResources().getColor(R.color.guessblue);
        red = getResources().getColor(R.color.red);
        gray = getResources().getColor(R.color.guessgray);
        if (activity == null) {
            activity = (LiveGuessDetailActivity) getActivity();
        }
        // 获取红蓝对阵姓名及对阵id
        initName(activity.everyItemBean);

    }

    /**
     * Public, so it can be called again for another matchup. Each call sends a new request, and
     * its response overwrites every section of the views.
     */
    public void initName(DuizhenEntity everyItemBean) {
        redName.setText(everyItemBean.getRed_player_name());
        blueName.setText(everyItemBean.getBlue_player_name());
        duizhenId = everyItemBean.getDuizhen_id();
        doPlayerFenxi();
    }

    // 玩家资料
    private void doPlayerFenxi() {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.PlayerFenxiUrl).addParams("duizhenId", duizhenId).build().execute(new StringCallback() {
            @Override
            public void onError(final Call call, final Exception e, final int id) {

            }

            @Override
            public void onResponse(final String response, final int id) {
                // When the response arrives after onDestroyView, the bound fields are null and the
                // whole update is skipped.
                if (redWin == null) {
                    return;
                }
                Log.d("DataFragment", response);
                // Every later step follows getData(), getRed_player() and getBlue_player() without
                // null checks, so the JSON must contain all three.
                PlayerFenxiBean mbean = new Gson().fromJson(response, PlayerFenxiBean.class);
                // 红色方 对战情况
                df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                String red_ko = mbean.getData().getRed_player().getKo_times();
                String red_lose = mbean.getData().getRed_player().getLose_times();
                String red_win = mbean.getData().getRed_player().getWin_times();
                String red_ping = mbean.getData().getRed_player().getPing_times();
                String red_shuangyue = mbean.getData().getRed_player().getShuangyue_times();
                // The total adds win, lose, ping and shuangyue counts; the KO count is not part of
                // it. Integer.parseInt throws NumberFormatException if any count is null or not
                // numeric.
                int chang = Integer.parseInt(red_win) + Integer.parseInt(red_lose) + Integer.parseInt(red_ping) + Integer.parseInt(red_shuangyue);
                redWin.setText("胜" + red_win);
                redLose.setText("负" + red_lose);
                redKo.setText("KO" + red_ko);
                redChang.setText("场" + chang + "");
                // A zero total skips the divisions below and animates both red bars to 0.
                if (chang == 0) {
                    shenglv = 0.0f;
                    kolv = 0.0f;
                    red_a_simulateProgress(0);
                    red_b_simulateProgress(0);
                } else {
                    // Example: 7 wins, 2 losses, 1 ping and 0 shuangyue give chang = 10. With 3
                    // KOs, shenglv = 0.7 and kolv = 0.3, which format to "0.70" and "0.30".
                    shenglv = Float.parseFloat(red_win) / (float) chang;
                    kolv = Float.parseFloat(red_ko) / (float) chang;
                    String s = df.format(shenglv);
                    String k = df.format(kolv);

                    // The US percent format turns 0.70 into "70%". Cutting at "%" leaves "70",
                    // which becomes the animator's end value. Rounding to two decimals first means
                    // the bar shows whole percent steps.
                    NumberFormat nt = NumberFormat.getPercentInstance(Locale.US);
                    String baifenbi = nt.format(Double.parseDouble(s));
                    String a = baifenbi.substring(0, baifenbi.indexOf("%"));
                    String ko_baifenbi = nt.format(Double.parseDouble(k));
                    String b = ko_baifenbi.substring(0, ko_baifenbi.indexOf("%"));
                    red_a_simulateProgress(Integer.valueOf(a));
                    red_b_simulateProgress(Integer.valueOf(b));
                }

                // 蓝色方 对战情况
                String blue_ko = mbean.getData().getBlue_player().getKo_times();
                String blue_lose = mbean.getData().getBlue_player().getLose_times();
                String blue_win = mbean.getData().getBlue_player().getWin_times();
                String blue_ping = mbean.getData().getBlue_player().getPing_times();
                String blue_shuangyue = mbean.getData().getBlue_player().getShuangyue_times();
                int blue_chang = Integer.parseInt(blue_win) + Integer.parseInt(blue_lose) + Integer.parseInt(blue_ping) + Integer.parseInt(blue_shuangyue);
                blueWin.setText("胜" + blue_win);
                blueLose.setText("负" + blue_lose);
                blueKo.setText("KO" + blue_ko);
                blueChang.setText("场" + blue_chang + "");
                // The blue side repeats the red calculation with its own counts. A zero total
                // again animates both blue bars to 0.
                if (blue_chang == 0) {
                    blue_shenglv = 0.0f;
                    blue_kolv = 0.0f;
                    blue_a_simulateProgress(0);
                    blue_b_simulateProgress(0);
                } else {
                    blue_shenglv = Float.parseFloat(blue_win) / (float) blue_chang;
                    blue_kolv = Float.parseFloat(blue_ko) / (float) blue_chang;
                    // A separate formatter with the same pattern and locale, so blue values round
                    // exactly as red values do.
                    DecimalFormat dfs = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                    String ss = dfs.format(blue_shenglv);
                    String kk = dfs.format(blue_kolv);


                    NumberFormat nts = NumberFormat.getPercentInstance(Locale.US);
                    String blue_baifenbi = nts.format(Double.parseDouble(ss));
                    String aa = blue_baifenbi.substring(0, blue_baifenbi.indexOf("%"));
                    String blue_ko_baifenbi = nts.format(Double.parseDouble(kk));
                    String bb = blue_ko_baifenbi.substring(0, blue_ko_baifenbi.indexOf("%"));
                    blue_a_simulateProgress(Integer.valueOf(aa));
                    blue_b_simulateProgress(Integer.valueOf(bb));

                }


                // 玩家个人资料 年龄
                String red_age = mbean.getData().getRed_player().getBirthday();
                String blue_age = mbean.getData().getBlue_player().getBirthday();
                // 获取当前年份
                Calendar c = Calendar.getInstance();
                // Ages count only whole calendar years: the current year minus the birth year,
                // ignoring month and day.
                int year = c.get(Calendar.YEAR);
                // A missing birthday shows 未知 and fills that side's bar entirely with gray.
                if(red_age == null || TextUtils.isEmpty(red_age)){
                    redAge.setText("未知");
                    percent1Red.clear();
                    percent1Red.addPart(gray, 1.0f);
                    percent1Red.commit();
                }
                if(blue_age == null || TextUtils.isEmpty(blue_age)){
                    blueAge.setText("未知");
                    percent1Blue.clear();
                    percent1Blue.addPart(gray, 1.0f);
                    percent1Blue.commit();
                }
                // Values are drawn only when both birthdays are present. If only one is missing,
                // the present side keeps whatever text and bar it had before.
                if (red_age != null && !TextUtils.isEmpty(red_age)  && blue_age != null && !TextUtils.isEmpty(blue_age)) {
                    // Each birthday must begin with a four-digit year. A string shorter than 4
                    // characters throws StringIndexOutOfBoundsException, and non-digits throw
                    // NumberFormatException.
                    String blue_nian = blue_age.substring(0, 4);
                    String red_nian = red_age.substring(0, 4);
                    int red_nianling = year - Integer.valueOf(red_nian);
                    int blue_nianling = year - Integer.valueOf(blue_nian);
                    redAge.setText(red_nianling + "");
                    blueAge.setText(blue_nianling + "");
                    // 绘制百分比
                    float red_baifen = (float) red_nianling / 40f;
                    float blue_baifen = (float) blue_nianling / 40f;
                    Log.d("DataFra", red_baifen + "\\\\//" + blue_baifen);
                    String red = df.format(red_baifen);
                    String blue = df.format(blue_baifen);
                    Log.d("DataFra", (1.0f - Float.parseFloat(red)) + "////" + Float.parseFloat(blue));
                    Log.d("uuuuu", (1.0f - Float.parseFloat(red)) + "----" + Float.parseFloat(blue));
                    percent1Red.clear();
                    percent1Blue.clear();
                    // clear, addPart and commit run in that order, so each bar holds only the
                    // single part added here.
                    percent1Red.addPart(gray, 1.0f - Float.parseFloat(red));
                    percent1Blue.addPart(blues, Float.parseFloat(blue));
                    percent1Red.commit();
                    percent1Blue.commit();
                }
                // 体重
                String red_weigh = mbean.getData().getRed_player().getWeight();
                String blue_weigh = mbean.getData().getBlue_player().getWeight();

                if(red_weigh == null || TextUtils.isEmpty(red_weigh)){
                    redWeigh.setText("未知");
                    percent2Red.clear();
                    percent2Red.addPart(gray, 1.0f);
                    percent2Red.commit();
                }
                if(blue_weigh == null || TextUtils.isEmpty(blue_weigh)){
                    blueWeigh.setText("未知");
                    percent2Blue.clear();
                    percent2Blue.addPart(gray, 1.0f);
                    percent2Blue.commit();
                }
                if (red_weigh != null && !TextUtils.isEmpty(red_weigh) && blue_weigh != null && !TextUtils.isEmpty(blue_weigh) ) {
                    redWeigh.setText(red_weigh);
                    blueWeigh.setText(blue_weigh);
                    //绘制百分比
                    float red_weigh_baifen = Float.parseFloat(red_weigh) /100f;
                    float blue_weigh_baifen = Float.parseFloat(blue_weigh) /100f;
                    String red_w = df.format(red_weigh_baifen);
                    String blue_w = df.format(blue_weigh_baifen);
                    percent2Red.clear();
                    percent2Blue.clear();
                    percent2Red.addPart(gray, 1.0f - Float.parseFloat(red_w));
                    percent2Blue.addPart(blues, Float.parseFloat(blue_w));
                    percent2Red.commit();
                    percent2Blue.commit();
                }

                // 身高
                String red_tall = mbean.getData().getRed_player().getTall();
                String blue_tall = mbean.getData().getBlue_player().getTall();
                if(red_tall == null || TextUtils.isEmpty(red_tall)){
                    redTall.setText("未知");
                    percent3Red.clear();
                    percent3Red.addPart(gray, 1.0f);
                    percent3Red.commit();
                }
                if(blue_tall == null || TextUtils.isEmpty(blue_tall)){
                    blueTall.setText("未知");
                    percent3Blue.clear();
                    percent3Blue.addPart(gray, 1.0f);
                    percent3Blue.commit();
                }
                if (red_tall != null && !TextUtils.isEmpty(red_tall) && blue_tall != null && !TextUtils.isEmpty(blue_tall)) {
                    redTall.setText(red_tall);
                    blueTall.setText(blue_tall);
                    //绘制百分比
                    float red_tall_baifen = Float.parseFloat(red_tall) /200f;
                    float blue_tall_baifen = Float.parseFloat(blue_tall) /200f;
                    String red_t = df.format(red_tall_baifen);
                    String blue_t = df.format(blue_tall_baifen);
                    percent3Red.clear();
                    percent3Blue.clear();
                    percent3Red.addPart(gray, 1.0f - Float.parseFloat(red_t));
                    percent3Blue.addPart(blues, Float.parseFloat(blue_t));
                    percent3Red.commit();
                    percent3Blue.commit();
                }

                // 历史赛迹
                List<PlayerFenxiBean.DataEntity.RedPlayerEntity.Last6Entity> red_list6 = mbean.getData().getRed_player().getLast_6();
                List<PlayerFenxiBean.DataEntity.BluePlayerEntity.Last6Entity> blue_list6 = mbean.getData().getBlue_player().getLast_6();
                // A null or empty list hides the grid and shows the no-record text in its place.
                if (red_list6 == null || red_list6.size() == 0) {
                    redGrideview.setVisibility(View.GONE);
                    redNojilu.setVisibility(View.VISIBLE);
                } else {
                    redGrideview.setVisibility(View.VISIBLE);
                    redNojilu.setVisibility(View.GONE);
                    // The "RED" tag tells the adapter which entity type to cast to. The whole bean
                    // is passed so the adapter can compare each result with the red player's id.
                    lastsixAdapter<PlayerFenxiBean.DataEntity.RedPlayerEntity.Last6Entity> redAdapter = new lastsixAdapter<>(red_list6, "RED", mbean);
                    redGrideview.setAdapter(redAdapter);
                }
                if (blue_list6 == null || blue_list6.size() == 0) {
                    blueGrideview.setVisibility(View.GONE);
                    blueNojilu.setVisibility(View.VISIBLE);
                } else {
                    blueGrideview.setVisibility(View.VISIBLE);
                    blueNojilu.setVisibility(View.GONE);
                    lastsixAdapter<PlayerFenxiBean.DataEntity.BluePlayerEntity.Last6Entity> blueAdapter = new lastsixAdapter<>(blue_list6, "BLUE", mbean);
                    blueGrideview.setAdapter(blueAdapter);
                }
            }
        });
    }

    /**
     * One adapter class serves both sides. biaoji chooses whether the items are treated as red or
     * blue entries, and getCount throws if the list is null.
     */
    public class lastsixAdapter<T> extends BaseAdapter {
        private final List<T> mList;
        private final String biaoji;
        private PlayerFenxiBean mBean;

        public lastsixAdapter(List<T> mList, String biaoji, PlayerFenxiBean bean) {
            this.mList = mList;
            this.biaoji = biaoji;
            mBean = bean;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(final int position) {
            // Returns the position rather than the list entry, so callers of getItem receive an
            // Integer.
            return position;
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // Inflates a row only when no recycled view is given, and keeps the three text views
            // in a holder stored as the tag. Recycled rows reuse the same views instead of calling
            // findViewById again.
            if (convertView == null) {
                vh1 = new ViewHolder();
                // Inflates with the activity's inflater, so activity must have been set before
                // the list is shown.
                convertView = activity.getLayoutInflater().inflate(R.layout.lastsix_item, null);
                vh1.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                vh1.tv_win = (TextView) convertView.findViewById(R.id.tv_win);
                vh1.tv_data = (TextView) convertView.findViewById(R.id.tv_data);
                convertView.setTag(vh1);
            } else {
                vh1 = (ViewHolder) convertView.getTag();
            }
            // 填充历史赛迹：对手、时间、胜负
            if (biaoji != null && biaoji.equals("RED")) {
                List<PlayerFenxiBean.DataEntity.RedPlayerEntity.Last6Entity> bean = (List<PlayerFenxiBean.DataEntity.RedPlayerEntity.Last6Entity>) mList;
                PlayerFenxiBean.DataEntity.RedPlayerEntity redPlayerEntities = mBean.getData().getRed_player();
                vh1.tv_name.setText(bean.get(position).getDuishou_name());
                String time = TimeUtiles.getTimeed(bean.get(position).getStart_time());
                vh1.tv_data.setText(time);
                String vs_res = bean.get(position).getVs_res();
                // vs_res "0" shows a draw. A value equal to this player's id shows a win. Anything
                // else, including null, shows a loss, each with its own background.
                if (vs_res != null && vs_res.equals("0")) {
                    vh1.tv_win.setText("平");
                    vh1.tv_win.setBackgroundResource(R.drawable.ko_bg);
                } else if (vs_res != null && vs_res.equals(redPlayerEntities.getId())) {
                    vh1.tv_win.setText("胜");
                    vh1.tv_win.setBackgroundResource(R.drawable.green_bg);
                } else {
                    vh1.tv_win.setText("负");
                    vh1.tv_win.setBackgroundResource(R.drawable.grey_bg);
                }
            } else {
                // This branch mirrors the red branch, but compares vs_res with the blue player's
                // id.
                List<PlayerFenxiBean.DataEntity.BluePlayerEntity.Last6Entity> bean = (List<PlayerFenxiBean.DataEntity.BluePlayerEntity.Last6Entity>) mList;
                PlayerFenxiBean.DataEntity.BluePlayerEntity bluePlayerEntity = mBean.getData().getBlue_player();
                vh1.tv_name.setText(bean.get(position).getDuishou_name());
                String time = TimeUtiles.getTimeed(bean.get(position).getStart_time());
                vh1.tv_data.setText(time);
                String vs_res = bean.get(position).getVs_res();
                if (vs_res != null && vs_res.equals("0")) {
                    vh1.tv_win.setText("平");
                    vh1.tv_win.setBackgroundResource(R.drawable.ko_bg);
                } else if (vs_res != null && vs_res.equals(bluePlayerEntity.getId())) {
                    vh1.tv_win.setText("胜");
                    vh1.tv_win.setBackgroundResource(R.drawable.green_bg);
                } else {
                    vh1.tv_win.setText("负");
                    vh1.tv_win.setBackgroundResource(R.drawable.grey_bg);
                }

            }
            return convertView;
        }
    }


    /**
     * Each of the four animators counts from 0 up to the given percent over 3000 ms and pushes
     * every step to one progress bar. An end value of 0 leaves the bar at 0.
     */
    private void red_a_simulateProgress(int A_num) {
        ValueAnimator a_animator = ValueAnimator.ofInt(0, A_num);
        a_animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            public void onAnimationUpdate(ValueAnimator animation) {
                // Stores the step in the progress field before the null check. A bar destroyed
                // mid-animation is simply skipped on every later step.
                progress = (Integer) animation.getAnimatedValue();
                if (solidProgress1 == null) return;
                solidProgress1.setProgress(progress);

            }
        });
        // A repeat count of 0 plays the animation once.
        a_animator.setRepeatCount(0);
        a_animator.setDuration(3000);
        a_animator.start();
    }

    private void red_b_simulateProgress(int B_num) {
        ValueAnimator b_animator = ValueAnimator.ofInt(0, B_num);
        b_animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (Integer) animation.getAnimatedValue();
                if (solidProgress2 == null) return;
                solidProgress2.setProgress(progress);

            }
        });
        b_animator.setRepeatCount(0);
        b_animator.setDuration(3000);
        b_animator.start();
    }

    private void blue_a_simulateProgress(int A_num) {
        ValueAnimator a_animator = ValueAnimator.ofInt(0, A_num);
        a_animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (Integer) animation.getAnimatedValue();
                if (solidProgress3 == null) return;
                solidProgress3.setProgress(progress);

            }
        });
        a_animator.setRepeatCount(0);
        a_animator.setDuration(3000);
        a_animator.start();
    }

    private void blue_b_simulateProgress(int B_num) {
        ValueAnimator b_animator = ValueAnimator.ofInt(0, B_num);
        b_animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (Integer) animation.getAnimatedValue();
                if (solidProgress4 == null) return;
                solidProgress4.setProgress(progress);

            }
        });
        b_animator.setRepeatCount(0);
        b_animator.setDuration(3000);
        b_animator.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, which the pending response callback and the running animators
        // test before they update views.
        ButterKnife.unbind(this);
    }

    /**
     * Holds the three text views of one row so a recycled row does not look them up again.
     */
    private static class ViewHolder {
        public TextView tv_name;
        public TextView tv_win;
        public TextView tv_data;
    }
}
