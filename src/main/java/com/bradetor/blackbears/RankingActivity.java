/*
 * Shows three leaderboards (profit, wealth and guessing) in one XRecyclerView, with a header that
 * holds the three tab buttons and the current user's own rank, gold and avatar. onCreate loads
 * page 1 of the profit board. A tab click restyles the header, sets type, resets page and the
 * tab's adapter, then fetches page 1. onLoadMore bumps page and calls the fetch for the current
 * type. Each fetch records type and page when sent, drops responses that no longer match, and on
 * failure steps page back so the same page is asked for again. All of this state lives in shared
 * fields read and written by the callbacks.
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bradetor.blackbears.adapter.CaifuRankingAdapter;
import com.bradetor.blackbears.adapter.GuessRankingAdapter;
import com.bradetor.blackbears.adapter.YingliRankingAdapter;
import com.bradetor.blackbears.bean.CaifuBean;
import com.bradetor.blackbears.bean.GuessBean;
import com.bradetor.blackbears.bean.YingliBean;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.MakeRoundCornerUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 排行Activity
 */

public class RankingActivity extends Activity implements XRecyclerView.LoadingListener {


    private static final String TAG = "RankingActivity";
    private String loginKey;
    private String userId;
    /**
     * Three fixed strings added in initData and handed unchanged to every ranking adapter.
     */
    private List<String> mingciList;

    private XRecyclerView xRecyclerview;
    private GuessRankingAdapter adapter;
    private YingliRankingAdapter yingli_adapter;
    private CaifuRankingAdapter rankAdapter;
    /**
     * Row count of the latest profit page; guessNum and caifuNum below hold the same count for the
     * other two boards.
     */
    private int paihangnum;
    private int guessNum;
    private int caifuNum;
    private RelativeLayout rlCaifu;
    private RelativeLayout rlGuess;
    private RelativeLayout rlYingli;
    private ImageView caifuBg2;
    private ImageView caifuBg1;
    private ImageView yingliBg2;
    private ImageView yingliBg1;
    private ImageView guessBg1;
    private ImageView guessBg2;
    private TextView tvCaifu;
    private TextView tvYingli;
    private TextView tvGuess;
    private ImageView iv_bg1;
    private FrameLayout fl_icon1;
    private TextView tvpaiming;
    private TextView tvHeroMoney;
    private ImageView fl_user_icon1;
    private FrameLayout fl_icon2;
    private RelativeLayout title_back;
    private ImageView user_icon_below;
    private TextView caifu_text;
    private TextView tv_yingli4;
    private TextView tv_guesschangci;
    private TextView tvMingci;

    /**
     * Starts at 2 so the profit board is the one fetched in onCreate; every response callback
     * compares it with the value captured at send time.
     */
    private int type = 2;//排行种类 1代表财富 2 代表赢利 3代表竞猜
    /**
     * One-based page number. onLoadMore raises it before sending, each tab click resets it to 1,
     * and a failed load-more lowers it again.
     */
    private int page = 1;//分页标记
    /**
     * When true, the next accepted response replaces the tab's list instead of appending to it.
     * Tab clicks and onRefresh set it; onLoadMore clears it.
     */
    private boolean isRefresh = false;

    /**
     * One list per board. Each adapter is built on the list itself, so changing a list and then
     * calling notifyDataSetChanged updates the screen.
     */
    private List<YingliBean.DataEntity.TopEntity> listDatas = new ArrayList<>();
    private List<GuessBean.DataEntity.TopEntity> guessDatas = new ArrayList<>();
    private List<CaifuBean.DataEntity.TopEntity> caifuDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because window features can only be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ranking);
        //获取当前用户的ID和当前用户的loginkey
        userId = getIntent().getStringExtra("userid");
        loginKey = getIntent().getStringExtra("loginKey");
        Log.d(TAG, userId+"qqqq");


        // initData must run first so the views and the header exist before doYingli's response
        // binds to them.
        initData();
        doYingli();
        inclisener();
    }

    private void initData() {
        xRecyclerview = (XRecyclerView) findViewById(R.id.x_recyclerview);
        title_back = (RelativeLayout) findViewById(R.id.title_back);


        // Pull-to-refresh is off, so new data comes only from load-more and the tab clicks.
        xRecyclerview.setLoadingMoreEnabled(true);
        xRecyclerview.setPullRefreshEnabled(false);
        // Inflated with a parent only to get layout params, and not attached. Its child views are
        // then looked up on the header itself, since they are not in the activity's view tree yet.
        View header = LayoutInflater.from(this).inflate(R.layout.rank_header, (ViewGroup) findViewById(android.R.id.content), false);
        xRecyclerview.addHeaderView(header);
        rlCaifu = (RelativeLayout) header.findViewById(R.id.rl_caifu);
        rlGuess = (RelativeLayout) header.findViewById(R.id.rl_guess);
        rlYingli = (RelativeLayout) header.findViewById(R.id.rl_yingli);
        tv_guesschangci = (TextView) header.findViewById(R.id.tv_Guesschangci);
        tv_yingli4 = (TextView) header.findViewById(R.id.tv_yingli4);
        tvMingci = (TextView) header.findViewById(R.id.tv_mingci);
        tvHeroMoney = (TextView) header.findViewById(R.id.tv_hero_money);
        caifuBg1 = (ImageView) header.findViewById(R.id.caifu_bg1);
        caifuBg2 = (ImageView) header.findViewById(R.id.caifu_bg2);
        yingliBg2 = (ImageView) header.findViewById(R.id.yingli_bg2);
        fl_user_icon1 = (ImageView) header.findViewById(R.id.fl_user_icon1);
        iv_bg1 = (ImageView) header.findViewById(R.id.iv_bg1);
        guessBg2 = (ImageView) header.findViewById(R.id.guess_bg2);
        guessBg1 = (ImageView) header.findViewById(R.id.guess_bg1);
        yingliBg1 = (ImageView) header.findViewById(R.id.yingli_bg1);
        fl_icon2 = (FrameLayout) header.findViewById(R.id.fl_icon2);
        fl_icon1 = (FrameLayout) header.findViewById(R.id.fl_icon1);
        user_icon_below = (ImageView) header.findViewById(R.id.user_icon_below);
        caifu_text = (TextView) header.findViewById(R.id.caifu_text);
        tvpaiming = (TextView) header.findViewById(R.id.tv_paiming);
        tvGuess = (TextView) header.findViewById(R.id.tv_guess);
        tvYingli = (TextView) header.findViewById(R.id.tv_yingli);
        tvCaifu = (TextView) header.findViewById(R.id.tv_caifu);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xRecyclerview.setLayoutManager(layoutManager);

        xRecyclerview.setLoadingListener(this);
        ArrowRefreshHeader refreshHeader = new ArrowRefreshHeader(this, true);
        xRecyclerview.setRefreshHeader(refreshHeader);

        // The same list instance is shared by all three adapters.
        mingciList = new ArrayList<>();
        mingciList.add("2130837741");
        mingciList.add("2130838115");
        mingciList.add("2130837811");
        // The starting labels match the profit tab, which is the default type.
        caifu_text.setText("我的盈利");
        tvMingci.setText("我的排名");



    }

    private void inclisener() {
        // Every tab handler follows the same steps: restyle the header, set type, reset page to 1
        // with isRefresh true, drop that tab's adapter, re-enable load-more, then fetch.
        rlCaifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                caifu_text.setText("我的财富");
                tvCaifu.setTextColor(getResources().getColor(R.color.paihang_press_text));
                tvYingli.setTextColor(getResources().getColor(R.color.paihang_nopress_text));
                tvGuess.setTextColor(getResources().getColor(R.color.paihang_nopress_text));
                caifuBg2.setVisibility(View.VISIBLE);
                caifuBg1.setVisibility(View.GONE);
                yingliBg2.setVisibility(View.VISIBLE);
                yingliBg1.setVisibility(View.GONE);
                guessBg1.setVisibility(View.VISIBLE);
                guessBg2.setVisibility(View.GONE);
                iv_bg1.setBackgroundResource(R.drawable.banner_cf);
                fl_icon2.setVisibility(View.VISIBLE);
                fl_icon1.setVisibility(View.GONE);
                tv_guesschangci.setText("竞猜场次");
                tv_yingli4.setText("财富值");
                page = 1;
                isRefresh = true;
                type = 1;
                // Nulling the adapter makes the next response call setAdapter, which puts this
                // tab's adapter back on the recycler. Otherwise the response would only notify an
                // adapter that is not attached.
                rankAdapter = null;
                // An "empty" response on any tab turns load-more off, so each tab switch turns it
                // back on.
                xRecyclerview.setLoadingMoreEnabled(true);
                doCaifu();
            }
        });
        rlYingli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                caifu_text.setText("我的盈利");
                tvCaifu.setTextColor(getResources().getColor(R.color.paihang_nopress_text));
                tvYingli.setTextColor(getResources().getColor(R.color.paihang_press_text));
                tvGuess.setTextColor(getResources().getColor(R.color.paihang_nopress_text));
                caifuBg1.setVisibility(View.VISIBLE);
                caifuBg2.setVisibility(View.GONE);
                yingliBg1.setVisibility(View.VISIBLE);
                yingliBg2.setVisibility(View.GONE);
                guessBg1.setVisibility(View.VISIBLE);
                guessBg2.setVisibility(View.GONE);
                iv_bg1.setBackgroundResource(R.drawable.banner_yl);
                fl_icon2.setVisibility(View.GONE);
                fl_icon1.setVisibility(View.VISIBLE);
                tv_guesschangci.setText("猜中场次");
                tv_yingli4.setText("当前盈利");
                type = 2;
                page = 1;
                isRefresh = true;
                yingli_adapter = null;
                xRecyclerview.setLoadingMoreEnabled(true);

                doYingli();
            }
        });
        rlGuess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                caifu_text.setText("我的竞猜");
                tvCaifu.setTextColor(getResources().getColor(R.color.paihang_nopress_text));
                tvYingli.setTextColor(getResources().getColor(R.color.paihang_nopress_text));
                tvGuess.setTextColor(getResources().getColor(R.color.paihang_press_text));
                caifuBg1.setVisibility(View.VISIBLE);
                caifuBg2.setVisibility(View.GONE);
                yingliBg2.setVisibility(View.VISIBLE);
                yingliBg1.setVisibility(View.GONE);
                guessBg2.setVisibility(View.VISIBLE);
                guessBg1.setVisibility(View.GONE);
                iv_bg1.setBackgroundResource(R.drawable.banner_hy);
                fl_icon2.setVisibility(View.VISIBLE);
                fl_icon1.setVisibility(View.GONE);
                tv_guesschangci.setText("竞猜场次");
                tv_yingli4.setText("总竞猜");
                page = 1;
                isRefresh = true;
                type = 3;
                adapter = null;
                xRecyclerview.setLoadingMoreEnabled(true);

                doGuess();
            }
        });

        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen and returns to the previous one.
                finish();
            }
        });
    }

    /**
     * Fetches one page of the profit board for the current page and merges it into listDatas.
     */
    private void doYingli() {
        // With userId "-1" no request is sent, but loadMoreComplete still runs so the load-more
        // footer stops spinning.
        if (!userId.equals("-1")){
        // The values when the request is sent. The callbacks compare them with the live fields to
        // detect a tab switch or a newer page.
        final int reqType = type;
        final int reqPage = page;
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.YingliUrl)
                .addParams("uid",userId)
                .addParams("loginKey",loginKey)
                .addParams("page",""+page)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Called before any check, so the footer resets even for a request that is stale
                // or has failed.
                xRecyclerview.loadMoreComplete();
                // Rolls back only a load-more that is still current. Example: loading page 3
                // fails, page becomes 2, and the next load-more asks for 3 again. A failed page 1
                // stays at 1.
                if (reqType == type && reqPage == page && page > 1) {
                    page--;
                }
                UIUtils.showToast("网络连接失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "盈利"+response);
                xRecyclerview.loadMoreComplete();
                // A response for a tab or page that is no longer current is dropped.
                if (reqType != type || reqPage != page) {
                    return;
                }
                Gson gson = new Gson();
                YingliBean yingliBean = gson.fromJson(response, YingliBean.class);
                // Only "ok" changes the list and "empty" stops paging. Any other status leaves the
                // list as it was, but the adapter is still created or notified below.
                if (yingliBean!=null&&yingliBean.getStatus()!=null&&yingliBean.getStatus().equals("ok")) {
                    YingliBean.DataEntity data = yingliBean.getData();
                    paihangnum = data.getTop().size();
                    String heromoney = yingliBean.getData().getMy().getWin_gold();
                    String usericon = yingliBean.getData().getMy().getHead_url();
                    int paiming = yingliBean.getData().getMy().getXuhao();
                    // The user's own rank, gold and avatar come only from the page 1 response;
                    // later pages only add rows.
                    if (page==1){
                        tvpaiming.setText(""+paiming);
                        tvHeroMoney.setText(heromoney+"金币");
                        setUserIcon(fl_user_icon1,usericon);
                    }

                    // Example: a tab click sets isRefresh, so page 1 replaces the old rows.
                    // onLoadMore clears it, so page 2 is appended after them.
                    if (isRefresh) {
                        listDatas.clear();
                        listDatas.addAll(yingliBean.getData().getTop());
                    } else {
                        listDatas.addAll(yingliBean.getData().getTop());
                    }
                }else if(yingliBean!=null&&yingliBean.getStatus()!=null&&yingliBean.getStatus().equals("empty")){
                    // Load-more stays off until a tab click turns it on again.
                    xRecyclerview.setLoadingMoreEnabled(false);
                    UIUtils.showToast(yingliBean.getMsg());
                }
                // The adapter is created on the first response after its tab is chosen, even if
                // that response had no rows, so the recycler switches to this board at once.
                if (yingli_adapter==null) {
                    yingli_adapter = new YingliRankingAdapter(listDatas, mingciList, RankingActivity.this);
                    xRecyclerview.setAdapter(yingli_adapter);
                }else{
                    yingli_adapter.notifyDataSetChanged();
                }
            }

        });
    }else{
        xRecyclerview.loadMoreComplete();
    }
    }

    /**
     * Same request and merge flow as doYingli, for the guessing board. It has no "-1" check on
     * userId, so it always sends.
     */
    private void doGuess() {
        final int reqType = type;
        final int reqPage = page;
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.guessBangUrl)
                .addParams("uid",userId)
                .addParams("loginKey",loginKey)
                .addParams("page",""+page)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                xRecyclerview.loadMoreComplete();
                if (reqType == type && reqPage == page && page > 1) {
                    page--;
                }
                UIUtils.showToast("网络连接失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "竞猜"+response);
                xRecyclerview.loadMoreComplete();
                if (reqType != type || reqPage != page) {
                    return;
                }
                Gson gson = new Gson();
                final GuessBean guessBean = gson.fromJson(response, GuessBean.class);

                if (guessBean!=null&&guessBean.getStatus()!=null&&guessBean.getStatus().equals("ok")) {

                    guessNum = guessBean.getData().getTop().size();
                    int guesspaiming =guessBean.getData().getMy().getXuhao();
                    // The header amount for this board is the user's bet gold. The avatar goes to
                    // user_icon_below rather than fl_user_icon1.
                    String guessmoney = guessBean.getData().getMy().getBet_gold();
                    String icon = guessBean.getData().getMy().getHead_url();
                    if (page==1) {
                        tvpaiming.setText("" + guesspaiming);
                        tvHeroMoney.setText(guessmoney + "金币");
                        setUserIcon(user_icon_below, icon);
                    }
                    if (isRefresh) {
                        guessDatas.clear();
                        guessDatas.addAll(guessBean.getData().getTop());
                    }else {
                        guessDatas.addAll(guessBean.getData().getTop());
                    }
                }else if(guessBean!=null&&guessBean.getStatus()!=null&&guessBean.getStatus().equals("empty")){
                    UIUtils.showToast(guessBean.getMsg());
                    xRecyclerview.setLoadingMoreEnabled(false);
                }
                    if (adapter==null) {
                        adapter = new GuessRankingAdapter(guessDatas,mingciList , RankingActivity.this);
                        xRecyclerview.setAdapter(adapter);
                    }else{
                        adapter.notifyDataSetChanged();
                    }
            }
        });
    }

    /**
     * Same flow as doYingli for the wealth board. Here parsing and binding run inside a try block.
     */
    private void doCaifu() {
        if (!userId.equals("-1")){
        final int reqType = type;
        final int reqPage = page;
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.caifuUrl)
                .addParams("uid",userId)
                .addParams("loginKey",loginKey)
                .addParams("page",""+page)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                xRecyclerview.loadMoreComplete();
                if (reqType == type && reqPage == page && page > 1) {
                    page--;
                }
                UIUtils.showToast("网络连接失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "财富"+response);
                xRecyclerview.loadMoreComplete();
                if (reqType != type || reqPage != page) {
                    return;
                }
                Gson gson = new Gson();
                // Any exception while parsing or binding is printed and dropped, which leaves the
                // list and adapter as they were.
                try {
                    CaifuBean caifuBean = gson.fromJson(response, CaifuBean.class);
                if (caifuBean!=null&&caifuBean.getStatus()!=null&&caifuBean.getStatus().equals("ok")) {

                    caifuNum = caifuBean.getData().getTop().size();
                    int caifupaiming = caifuBean.getData().getMy().getXuhao();
                    // The header amount for this board is the user's gold total.
                    String caifumoney = caifuBean.getData().getMy().getGold();
                    String icon = caifuBean.getData().getMy().getHead_url();
                    if (page==1) {
                        tvpaiming.setText("" + caifupaiming);
                        tvHeroMoney.setText(caifumoney + "金币");
                        setUserIcon(user_icon_below, icon);
                    }
                    if (isRefresh) {
                        caifuDatas.clear();
                        caifuDatas.addAll(caifuBean.getData().getTop());
                    }else {
                        caifuDatas.addAll(caifuBean.getData().getTop());
                    }
                }else if(caifuBean!=null&&caifuBean.getStatus()!=null&&caifuBean.getStatus().equals("empty")){
                    xRecyclerview.setLoadingMoreEnabled(false);
                    UIUtils.showToast(caifuBean.getMsg());
                }
                    if (rankAdapter==null) {
                        // This adapter also gets the page number when it is built. That is 1
                        // unless the page 1 request failed and a later load-more built it instead.
                        rankAdapter = new CaifuRankingAdapter(caifuDatas,mingciList,page,RankingActivity.this);
                        xRecyclerview.setAdapter(rankAdapter);
                    }else{
                        rankAdapter.notifyDataSetChanged();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }else{
        xRecyclerview.loadMoreComplete();
    }
    }

    /**
     * Only sets flags and re-enables load-more; no request is sent here, so the next fetch
     * replaces the current list.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        xRecyclerview.setLoadingMoreEnabled(true);
    }

    /**
     * Raises page and fetches the next page of the active board with isRefresh false, so its rows
     * are appended. Example: on the profit tab after page 1, page becomes 2 and doYingli asks for
     * 2.
     */
    @Override
    public void onLoadMore() {
        isRefresh = false;
        if (type == 1) {
            page ++;
            doCaifu();
            Log.d(TAG, "page---" + page );
        }else if(type == 2){
            page ++;
            doYingli();
        }else if(type == 3){
            page ++;
            doGuess();
        }
    }

    /**
     * Sets a round avatar on the given view. An empty URL uses the bundled touxiang1 drawable,
     * rounded by MakeRoundCornerUtils. Any other URL is loaded by ImageUtils.getCirclePic.
     */
    private void setUserIcon(ImageView v,String url){
        if (url.equals("")){
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.touxiang1);
            Bitmap circleimg = MakeRoundCornerUtils.makeRoundCorner(bmp);
            v.setImageBitmap(circleimg);
        }else{
            ImageUtils.getCirclePic(url,v,RankingActivity.this);
        }
    }
}
