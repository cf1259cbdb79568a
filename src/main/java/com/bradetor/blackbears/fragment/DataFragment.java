/*
 * Shows a side-by-side statistics panel for the red and blue players of one matchup. onCreateView
 * inflates and binds the layout, then initData loads colors and resolves the host. The host's
 * everyItemBean gives initName the names and the duizhen id, which it sends in one POST to
 * NetUrlUtils.PlayerFenxiUrl. All further work happens in the response callback: it parses a
 * PlayerFenxiBean, writes win, loss, KO and total counts, and animates win and KO percentages into
 * four CircleProgressBar views. It also scales age, weight and height into paired percent bars and
 * fills two last-six grids through lastsixAdapter. The colors from initData and the formatter df
 * made in the callback are shared state, so the colors must be loaded before any response arrives.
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
import com.google.gson.JsonParseException;
import com.bradetor.blackbears.GuessDetailsActivity;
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
 * Holds the bound views, the color ints loaded in initData, the red and blue win and KO ratios,
 * and the shared DecimalFormat. Apart from the colors, these are written from the network callback
 * rather than from the lifecycle methods.
 */
@SuppressLint("ValidFragment")
public class DataFragment extends Fragment {
    @Bind(R.id.weigh)
    TextView weigh;
    @Bind(R.id.high)
    TextView high;
    @Bind(R.id.red_nojilu)
    TextView redNojilu;
    @Bind(R.id.blue_nojilu)
    TextView blueNojilu;
    @Bind(R.id.age)
    TextView age;
    @Bind(R.id.rl_age)
    RelativeLayout rlAge;
    @Bind(R.id.rl_weigh)
    RelativeLayout rlWeigh;
    @Bind(R.id.rl_tall)
    RelativeLayout rlTall;
    @Bind(R.id.red_grideview)
    MyGrideview redGrideview;
    @Bind(R.id.blue_grideview)
    MyGrideview blueGrideview;
    @Bind(R.id.red_name)
    TextView redName;
    @Bind(R.id.blue_name)
    TextView blueName;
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
    @Bind(R.id.percent1_red)
    ShowPercenViews percent1Red;
    @Bind(R.id.percent1_blue)
    ShowPercenView percent1Blue;
    @Bind(R.id.blue_age)
    TextView blueAge;
    @Bind(R.id.red_weigh)
    TextView redWeigh;
    @Bind(R.id.percent2_red)
    ShowPercenViews percent2Red;
    @Bind(R.id.percent2_blue)
    ShowPercenView percent2Blue;
    @Bind(R.id.blue_weigh)
    TextView blueWeigh;
    @Bind(R.id.red_tall)
    TextView redTall;
    @Bind(R.id.percent3_red)
    ShowPercenViews percent3Red;
    @Bind(R.id.percent3_blue)
    ShowPercenView percent3Blue;
    @Bind(R.id.blue_tall)
    TextView blueTall;
    /**
     * Host screen. initData reads everyItemBean from it. It is set through the one-argument
     * constructor, or taken from the host when the system recreates the fragment.
     */
    private GuessDetailsActivity activity;
    /**
     * Red player's win ratio and KO ratio as fractions of total bouts. For example, 7 wins and 3
     * KOs in 10 bouts give 0.7 and 0.3; both are 0 when the total is 0.
     */
    private float shenglv;
    private float kolv;
    /**
     * Resolved color ints, set in initData before the request is sent. gray and blues are the ones
     * passed to the percent bars.
     */
    private int red;
    private int blues;
    private int gray;
    /**
     * Last value from the red win-rate animator; the other three animators keep their value in
     * locals.
     */
    private int progress;
    /**
     * Bout id read from everyItemBean by initName and sent as the duizhenId request parameter.
     */
    private String duizhenId;
    /**
     * Two-decimal formatter with a '.' separator. It is built on each response, before the rate,
     * age, weight and height paths use it, and is null until the first response.
     */
    private DecimalFormat df;
    /**
     * Blue player's counterparts of shenglv and kolv, computed the same way from the blue counts.
     */
    private float blue_shenglv;
    private float blue_kolv;
    /**
     * Scratch holder shared by both adapters' getView. It is reassigned at the start of every
     * call, so its value only matters within that call.
     */
    private ViewHolder vh1;

    /**
     * Lets the host pass itself in, so initData need not look it up.
     */
    @SuppressLint("ValidFragment")
    public DataFragment(GuessDetailsActivity activity) {
        this.activity = activity;
    }

    public DataFragment() {
    }

    /**
     * Inflates data_layout without attaching it, binds the fields to it, then starts loading.
     * Binding must come first, because initData leads straight to writes on redName and blueName.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mData = inflater.inflate(R.layout.data_layout, container, false);
        ButterKnife.bind(this, mData);
        initData();
        return mData;
    }

    /**
     * Must run while attached, since getResources and getActivity both need a host. The colors it
     * loads are read later by the response callback.
     */
    private void initData() {
        this.blues = getResources().getColor(R.color.guessblue);
        this.red = getResources().getColor(R.color.red);
        this.gray = getResources().getColor(R.color.guessgray);
        // The cast throws ClassCastException if the host is any other activity. everyItemBean is
        // then read directly, so the host must have set it before this view is created.
        if (activity == null) {
            activity = (GuessDetailsActivity) getActivity();
        }
        initName(activity.everyItemBean);
    }

    //初始化姓名
    public void initName(DuizhenEntity everyItemBean) {
        // Public, so the host can call it again with another entry. Each call rewrites both names,
        // replaces duizhenId and sends a fresh request.
        redName.setText(everyItemBean.getRed_player_name());
        blueName.setText(everyItemBean.getBlue_player_name());
        duizhenId = everyItemBean.getDuizhen_id();
        doPlayerFenxi();
    }

    //最新的数据
    private void doPlayerFenxi() {
        // Sends one POST per call, with duizhenId as the only parameter. Every view update happens
        // in the callback, so the panel shows its layout defaults until a response arrives.
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.PlayerFenxiUrl)
                .addParams("duizhenId", duizhenId)
                .build().execute(new StringCallback() {
            // A failed request does nothing: counts, bars and grids keep whatever they last
            // showed.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("DataFragment", response);
                PlayerFenxiBean mbean;
                // Malformed JSON is logged and the response is dropped, leaving the views
                // unchanged.
                try {
                    mbean = new Gson().fromJson(response, PlayerFenxiBean.class);
                } catch (JsonParseException e) {
                    Log.e("DataFragment", "parse error", e);
                    return;
                }
                // Built here rather than in initData, so every later df.format call in this
                // callback depends on this line running first.
                df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                String red_ko = mbean.getData().getRed_player().getKo_times();
                String red_lose = mbean.getData().getRed_player().getLose_times();
                String red_win = mbean.getData().getRed_player().getWin_times();
                String red_ping = mbean.getData().getRed_player().getPing_times();
                String red_shuangyue = mbean.getData().getRed_player().getShuangyue_times();
                // Total bouts is wins plus losses plus ping plus shuangyue; KO times are not part
                // of the sum. For example, win 7, lose 2, ping 0 and shuangyue 1 give 10.
                int chang = Integer.parseInt(red_win) + Integer.parseInt(red_lose) + Integer.parseInt(red_ping) + Integer.parseInt(red_shuangyue);
                redWin.setText("胜" + red_win);
                redLose.setText("负" + red_lose);
                redKo.setText("KO" + red_ko);
                redChang.setText("场" + chang + "");
                // A total of zero would make the divisions below divide by zero, so both red bars
                // animate to 0 instead.
                if (chang == 0) {
                    shenglv = 0;
                    kolv = 0;
                    red_a_simulateProgress(0);//胜率
                    red_b_simulateProgress(0);//KO率
                } else {
                    // Rate to whole percent: 2 wins of 3 gives 0.6667, which df.format rounds to
                    // "0.67". The percent format then gives "67%", and cutting before '%' leaves
                    // "67", which drives the bar from 0 to 67.
                    shenglv = Float.parseFloat(red_win) / chang;
                    kolv = Float.parseFloat(red_ko) / chang;
                    String s = df.format(shenglv);//返回的是String类型
                    String k = df.format(kolv);//返回的是String类型
                    // Both this percent text and the two-decimal text above use the US locale, so
                    // the parse and the cut at "%" see a '.' separator and a sign after the
                    // digits.
                    NumberFormat nt = NumberFormat.getPercentInstance(Locale.US);
                    String baifenbi = nt.format(Double.parseDouble(s));
                    String a = baifenbi.substring(0, baifenbi.indexOf("%"));

                    String ko_baifenbi = nt.format(Double.parseDouble(k));
                    String b = ko_baifenbi.substring(0, ko_baifenbi.indexOf("%"));
                    // Win rate goes to solidProgress1 and KO rate to solidProgress2, each on its
                    // own three-second animator started at once.
                    red_a_simulateProgress(Integer.valueOf(a));//胜率
                    red_b_simulateProgress(Integer.valueOf(b));//KO率
                }
                String blue_ko = mbean.getData().getBlue_player().getKo_times();
                String blue_lose = mbean.getData().getBlue_player().getLose_times();
                String blue_win = mbean.getData().getBlue_player().getWin_times();
                String blue_ping = mbean.getData().getBlue_player().getPing_times();
                String blue_shuangyue = mbean.getData().getBlue_player().getShuangyue_times();
                // The blue side repeats the red steps with its own formatters and drives
                // solidProgress3 and solidProgress4.
                int blue_chang = Integer.parseInt(blue_win) + Integer.parseInt(blue_lose) + Integer.parseInt(blue_ping) + Integer.parseInt(blue_shuangyue);
                blueWin.setText("胜" + blue_win);
                blueLose.setText("负" + blue_lose);
                blueKo.setText("KO" + blue_ko);
                blueChang.setText("场" + blue_chang + "");
                if (blue_chang == 0) {
                    blue_shenglv = 0;
                    blue_kolv = 0;
                    blue_a_simulateProgress(0);//胜率
                    blue_b_simulateProgress(0);//KO率
                } else {
                    blue_shenglv = Float.parseFloat(blue_win) / blue_chang;
                    blue_kolv = Float.parseFloat(blue_ko) / blue_chang;
                    DecimalFormat dfs = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                    String ss = dfs.format(blue_shenglv);//返回的是String类型
                    String kk = dfs.format(blue_kolv);//返回的是String类型
                    NumberFormat nts = NumberFormat.getPercentInstance(Locale.US);
                    String blue_baifenbi = nts.format(Double.parseDouble(ss));
                    String aa = blue_baifenbi.substring(0, blue_baifenbi.indexOf("%"));

                    String blue_ko_baifenbi = nts.format(Double.parseDouble(kk));
                    String bb = blue_ko_baifenbi.substring(0, blue_ko_baifenbi.indexOf("%"));
                    blue_a_simulateProgress(Integer.valueOf(aa));//胜率
                    blue_b_simulateProgress(Integer.valueOf(bb));//KO率
                }
                //年龄计算
                String red_age = mbean.getData().getRed_player().getBirthday();
                String blue_age = mbean.getData().getBlue_player().getBirthday();
                // Age is the current calendar year minus the first four characters of the
                // birthday, so month and day are ignored.
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);

                // A missing birthday shows 未知 and one full gray part on that side's bar. If only
                // one side is missing, the other side's text and bar are not set by this response,
                // because the next block needs both.
                if (red_age == null || TextUtils.isEmpty(red_age)) {
                    redAge.setText("未知");
                    percent1Red.clear();
                    percent1Red.addPart(gray, 1);
                    percent1Red.commit();
                }
                if (blue_age == null || TextUtils.isEmpty(blue_age)) {
                    blueAge.setText("未知");
                    percent1Blue.clear();
                    percent1Blue.addPart(gray, 1);
                    percent1Blue.commit();
                }
                if (red_age != null && !TextUtils.isEmpty(red_age) && blue_age != null && !TextUtils.isEmpty(blue_age)) {
                    // Both birthdays must begin with four digits, or substring or valueOf throws
                    // inside the callback.
                    String blue_nian = blue_age.substring(0, 4);
                    String red_nian = red_age.substring(0, 4);
                    int red_nianling = year - Integer.valueOf(red_nian);
                    int blue_nianling = year - Integer.valueOf(blue_nian);
                    redAge.setText(red_nianling + "");
                    blueAge.setText(blue_nianling + "");
                    // Ages are scaled against 40: an age of 30 gives 0.75, formatted as "0.75".
                    // The red bar then gets a gray part of 1 - 0.75 = 0.25, and the blue bar a
                    // blues part of 0.75.
                    float red_baifen = (float) ((float) red_nianling / 40);
                    float blue_baifen = (float) ((float) blue_nianling / 40);
                    Log.d("DataFra", red_baifen + "\\\\//" + blue_baifen);
                    // Inside this block, red and blue are local strings that hide the color fields
                    // of the same names.
                    String red = df.format(red_baifen);
                    String blue = df.format(blue_baifen);
                    Log.d("DataFra", (1 - Float.parseFloat(red)) + "////" + Float.parseFloat(blue));
                    Log.d("uuuuu", (1 - Float.parseFloat(red)) + "----" + Float.parseFloat(blue));
                    percent1Red.clear();
                    percent1Blue.clear();
                    percent1Red.addPart(gray, 1 - Float.parseFloat(red));
                    percent1Blue.addPart(blues, Float.parseFloat(blue));
                    percent1Red.commit();
                    percent1Blue.commit();
                }

                //体重开始
                String red_weigh = mbean.getData().getRed_player().getWeight();
                String blue_weigh = mbean.getData().getBlue_player().getWeight();

                // Same missing-value rule as age: that side shows 未知 and a full gray bar, and the
                // scaled bars are set only when both weights are present.
                if (red_weigh == null || TextUtils.isEmpty(red_weigh)) {
                    redWeigh.setText("未知");
                    percent2Red.clear();
                    percent2Red.addPart(gray, 1);
                    percent2Red.commit();
                }

                if (blue_weigh == null || TextUtils.isEmpty(blue_weigh)) {
                    blueWeigh.setText("未知");
                    percent2Blue.clear();
                    percent2Blue.addPart(gray, 1);
                    percent2Blue.commit();
                }

                if (red_weigh != null && !TextUtils.isEmpty(red_weigh) && blue_weigh != null && !TextUtils.isEmpty(blue_weigh)) {
                    redWeigh.setText(red_weigh);
                    blueWeigh.setText(blue_weigh);
                    // Weight is scaled against 100: "70" gives "0.70", a red gray part of about
                    // 0.3 and a blue part of 0.7. The text views show the raw strings, which must
                    // parse as floats.
                    float red_weigh_baifen = Float.parseFloat(red_weigh) / 100;
                    float blue_weigh_baifen = Float.parseFloat(blue_weigh) / 100;
                    String red_w = df.format(red_weigh_baifen);
                    String blue_w = df.format(blue_weigh_baifen);
                    percent2Red.clear();
                    percent2Blue.clear();
                    percent2Red.addPart(gray, 1 - Float.parseFloat(red_w));
                    percent2Blue.addPart(blues, Float.parseFloat(blue_w));
                    percent2Red.commit();
                    percent2Blue.commit();
                }

                //身高开始
                String red_tall = mbean.getData().getRed_player().getTall();
                String blue_tall = mbean.getData().getBlue_player().getTall();

                // Same missing-value rule for height, with the third pair of bars.
                if (red_tall == null || TextUtils.isEmpty(red_tall)) {
                    redTall.setText("未知");
                    percent3Red.clear();
                    percent3Red.addPart(gray, 1);
                    percent3Red.commit();
                }

                if (blue_tall == null || TextUtils.isEmpty(blue_tall)) {
                    blueTall.setText("未知");
                    percent3Blue.clear();
                    percent3Blue.addPart(gray, 1);
                    percent3Blue.commit();
                }

                if (red_tall != null && !TextUtils.isEmpty(red_tall) && blue_tall != null && !TextUtils.isEmpty(blue_tall)) {
                    redTall.setText(red_tall);
                    blueTall.setText(blue_tall);
                    // Height is scaled against 200: "180" gives "0.90", a red gray part of about
                    // 0.1 and a blue part of 0.9.
                    float red_tall_baifen = Float.parseFloat(red_tall) / 200;
                    float blue_tall_baifen = Float.parseFloat(blue_tall) / 200;
                    String red_t = df.format(red_tall_baifen);
                    String blue_t = df.format(blue_tall_baifen);
                    percent3Red.clear();
                    percent3Blue.clear();
                    percent3Red.addPart(gray, 1 - Float.parseFloat(red_t));
                    percent3Blue.addPart(blues, Float.parseFloat(blue_t));
                    percent3Red.commit();
                    percent3Blue.commit();
                }


                //最近六场
                List<PlayerFenxiBean.DataEntity.RedPlayerEntity.Last6Entity> red_list6 = mbean.getData().getRed_player().getLast_6();
                List<PlayerFenxiBean.DataEntity.BluePlayerEntity.Last6Entity> blue_list6 = mbean.getData().getBlue_player().getLast_6();
                mbean.getData().getRed_player();
                mbean.getData().getBlue_player();

                // A null or empty list swaps the grid for the no-record text. Any other
                // value is handed to an adapter.
                if (red_list6 == null || red_list6.size() == 0) {
                    redGrideview.setVisibility(View.GONE);
                    redNojilu.setVisibility(View.VISIBLE);
                } else {
                    redGrideview.setVisibility(View.VISIBLE);
                    redNojilu.setVisibility(View.GONE);
                    // Each adapter also gets the whole parsed bean, so it can compare each result
                    // with that player's id. The "RED" tag selects the red cast inside getView.
                    lastsixAdapter redAdapter = new lastsixAdapter<>(red_list6, "RED", mbean);
                    redGrideview.setAdapter(redAdapter);
                }
                if (blue_list6 == null || blue_list6.size() == 0) {
                    blueGrideview.setVisibility(View.GONE);
                    blueNojilu.setVisibility(View.VISIBLE);
                } else {
                    blueGrideview.setVisibility(View.VISIBLE);
                    blueNojilu.setVisibility(View.GONE);
                    lastsixAdapter blueAdapter = new lastsixAdapter<>(blue_list6, "BLUE", mbean);
                    blueGrideview.setAdapter(blueAdapter);
                }



            }
        });
    }

    //红色A数据开发=================================================================
    private void red_a_simulateProgress(int A_num) {
        // Counts from 0 to the given percent over three seconds, once, pushing each step into
        // solidProgress1. A target of 0 still runs and leaves the bar at 0.
        ValueAnimator a_animator = ValueAnimator.ofInt(0, A_num);
        a_animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (int) animation.getAnimatedValue();
                solidProgress1.setProgress(progress);
            }
        });
        a_animator.setRepeatCount(0);
        a_animator.setDuration(3000);
        a_animator.start();
    }

    private void red_b_simulateProgress(int B_num) {
        // Same animation for the red KO rate on solidProgress2.
        ValueAnimator b_animator = ValueAnimator.ofInt(0, B_num);
        b_animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                solidProgress2.setProgress(progress);
            }
        });
        b_animator.setRepeatCount(0);
        b_animator.setDuration(3000);
        b_animator.start();
    }

    //蓝色A数据开发=================================================================
    private void blue_a_simulateProgress(int A_num) {
        // Blue win rate on solidProgress3, with the same timing as the red ones, so all four bars
        // fill together.
        ValueAnimator a_animator = ValueAnimator.ofInt(0, A_num);
        a_animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                solidProgress3.setProgress(progress);
            }
        });

        a_animator.setRepeatCount(0);
        a_animator.setDuration(3000);
        a_animator.start();
    }

    private void blue_b_simulateProgress(int B_num) {
        // Blue KO rate on solidProgress4.
        ValueAnimator b_animator = ValueAnimator.ofInt(0, B_num);
        b_animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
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

    }

    //最近六次
    public class lastsixAdapter<T> extends BaseAdapter {
        /**
         * Rows come from mList. biaoji decides which bean type mList is cast to in getView, and
         * playerFenxiBean supplies that side's player id.
         */
        private final List<T> mList;
        private final String biaoji;
        private PlayerFenxiBean playerFenxiBean;

        public lastsixAdapter(List<T> mList, String biaoji, PlayerFenxiBean bean) {
            // The list is stored as given, from the parsed bean, and its size fixes the cell
            // count.
            this.mList = mList;
            this.biaoji = biaoji;
            this.playerFenxiBean = bean;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position boxed, not the list entry.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a cell only when the grid has none to recycle, and caches its three
            // TextViews in a ViewHolder on the tag. Recycled cells reuse that holder.
            if (convertView == null) {
                vh1 = new ViewHolder();
                // Inflated with no parent, so layout parameters on the item's root element are not
                // applied.
                convertView = activity.getLayoutInflater().inflate(R.layout.lastsix_item, null);
                vh1.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                vh1.tv_win = (TextView) convertView.findViewById(R.id.tv_win);
                vh1.tv_data = (TextView) convertView.findViewById(R.id.tv_data);
                convertView.setTag(vh1);
            } else {
                vh1 = (ViewHolder) convertView.getTag();
            }

            // Only the exact string "RED" takes this branch; any other tag, null included, treats
            // mList as blue entries.
            if (biaoji != null && biaoji.equals("RED")) {
                List<PlayerFenxiBean.DataEntity.RedPlayerEntity.Last6Entity> bean = (List<PlayerFenxiBean.DataEntity.RedPlayerEntity.Last6Entity>) mList;
                PlayerFenxiBean.DataEntity.RedPlayerEntity redPlayerEntities = playerFenxiBean.getData().getRed_player();
                vh1.tv_name.setText(bean.get(position).getDuishou_name());
                String time = TimeUtiles.getTimeed(bean.get(position).getStart_time());
                vh1.tv_data.setText(time);
                String vs_res = bean.get(position).getVs_res();
                // A vs_res of "0" shows 平 on ko_bg, and one equal to this player's id shows 胜 on
                // green_bg. Anything else, null included, shows 负 on grey_bg.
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
                // Mirrors the red branch, using the blue player's entries and id.
                List<PlayerFenxiBean.DataEntity.BluePlayerEntity.Last6Entity> bean = (List<PlayerFenxiBean.DataEntity.BluePlayerEntity.Last6Entity>) mList;
                PlayerFenxiBean.DataEntity.BluePlayerEntity bluePlayerEntity = playerFenxiBean.getData().getBlue_player();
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
     * Per-cell cache of the three TextViews, stored as the view's tag so recycled cells skip
     * findViewById.
     */
    private static class ViewHolder {
        public TextView tv_name;
        public TextView tv_win;
        public TextView tv_data;
    }

}
