/*
 * Shows a user's records in one list that switches between two tabs, the duihuan records and the
 * choujiang records, with their pages loaded from the server. Each tab has its own page counter,
 * backing list and adapter, while the two tabs share one isRefresh flag and the selected-tab
 * marker dianji_biaoji. onResume and tab clicks reload page 1, and the list's load-more callback
 * raises the page number and then calls the same request method. Each response either replaces or
 * extends the backing list, then notifies or creates the adapter and sets the row-click handler
 * that opens a detail screen for the tapped record.
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.bradetor.blackbears.adapter.DuihuanRecordAdapter;
import com.bradetor.blackbears.adapter.DuobaoRecordAdapter;
import com.bradetor.blackbears.bean.DuihuanRecordBean;
import com.bradetor.blackbears.bean.DuobaoRecordsBean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DuobaoRecordActivity extends Activity implements XRecyclerView.LoadingListener {
    @Bind(R.id.title_back)
    RelativeLayout titleBack;
    @Bind(R.id.tv_duihuan)
    TextView tvDuihuan;
    @Bind(R.id.duihuan_line)
    View duihuanLine;
    @Bind(R.id.rl_duihuan)
    RelativeLayout rlDuihuan;
    @Bind(R.id.tv_choujiang)
    TextView tvChoujiang;
    @Bind(R.id.choujiang_line)
    View choujiangLine;
    @Bind(R.id.rl_choujiang)
    RelativeLayout rlChoujiang;
    @Bind(R.id.x_recyclerview)
    XRecyclerView xRecyclerview;
    /**
     * Read from SPUtils in initData and sent with every request. Both default to "-1" when nothing
     * is stored.
     */
    private String userId;
    private String loginKey;

    private static final String TAG = "DuobaoRecordActivity";
    /**
     * Page number for the duihuan requests. It starts at 1 and only onLoadMore raises it.
     */
    private int page = 1;
    // Selected tab: 1 = exchange records, 2 = lottery records
    private int dianji_biaoji = 1;
    private DuihuanRecordAdapter Duihuanadapter;
    private DuobaoRecordAdapter duobaoAdaoter;
    /**
     * Page number for the choujiang requests, kept apart from page so that each tab pages on its
     * own.
     */
    private int choujiangpage =1;
    /**
     * True when the next response must replace the list, false when it must be appended. Both tabs
     * share this flag, so it must be set before each request is sent.
     */
    private boolean isRefresh = true;


    /**
     * Backing lists handed to the adapters. They are changed in place and never replaced, so an
     * adapter built earlier still sees the new rows after notifyDataSetChanged.
     */
    private List<DuihuanRecordBean.DataEntity> listDatas = new ArrayList<>();
    private List<DuobaoRecordsBean.DataEntity> listData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duobao_record);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the screen, reloading page 1 of the selected
        // tab's list in place of the old rows.
        isRefresh=true;
        if(dianji_biaoji ==1){
            page=1;
            doDuihuanRecord();
        }else{
            choujiangpage=1;
            doChoujiangRecord();
        }
    }

    private void initData() {
        // The default "-1" is sent to the server as-is when no user is stored.
        userId = (String) SPUtils.get(this, "user_ID", "-1");
        loginKey = (String) SPUtils.get(this, "user_login_key", "-1");
        xRecyclerview.setLoadingMoreEnabled(true);
        // Pull-to-refresh is turned off, so rows change only through onResume, tab clicks and
        // load-more. onRefresh does not send a request.
        xRecyclerview.setPullRefreshEnabled(false);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xRecyclerview.setLayoutManager(layoutManager);
        xRecyclerview.setLoadingListener(this);
        xRecyclerview.setRefreshHeader(new ArrowRefreshHeader(this, true));
    }

    @OnClick({R.id.title_back, R.id.rl_duihuan, R.id.rl_choujiang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_duihuan:
                tvDuihuan.setTextColor(getResources().getColor(R.color.yellow_text));
                tvChoujiang.setTextColor(getResources().getColor(R.color.quanwang));
                duihuanLine.setVisibility(View.VISIBLE);
                choujiangLine.setVisibility(View.GONE);
                // A new adapter is built over the same listDatas, so the rows already held for
                // this tab appear at once, before the request for page 1 returns.
                Duihuanadapter = new DuihuanRecordAdapter(listDatas, DuobaoRecordActivity.this);
                xRecyclerview.setAdapter(Duihuanadapter);
                xRecyclerview.setLoadingMoreEnabled(true);
                page=1;
                dianji_biaoji =1;
                isRefresh=true;
                doDuihuanRecord();
                break;

            case R.id.rl_choujiang:
                tvDuihuan.setTextColor(getResources().getColor(R.color.quanwang));
                tvChoujiang.setTextColor(getResources().getColor(R.color.yellow_text));
                duihuanLine.setVisibility(View.GONE);
                choujiangLine.setVisibility(View.VISIBLE);
                duobaoAdaoter = new DuobaoRecordAdapter(listData, DuobaoRecordActivity.this);
                xRecyclerview.setAdapter(duobaoAdaoter);
                xRecyclerview.setLoadingMoreEnabled(true);
                choujiangpage=1;
                dianji_biaoji=2;
                isRefresh=true;
                doChoujiangRecord();
                break;
        }
    }

    //抽奖记录请求
    private void doChoujiangRecord() {
        // Sends choujiangpage, userId and loginKey as POST parameters. The result comes back
        // through the callback below, where the rows are merged into listData.
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.DuobaoRecordUrl)
                .addParams("page", choujiangpage + "")
                .addParams("uid", userId)
                .addParams("loginKey", loginKey)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // onLoadMore raised the page before this request was sent, so a failed load-more
                // lowers it again: with choujiangpage at 2 and an error, the next scroll asks for
                // page 2 again. A failed refresh keeps the page at 1.
                if(!isRefresh){
                    choujiangpage--;
                }
                xRecyclerview.refreshComplete();
                xRecyclerview.loadMoreComplete();

                UIUtils.showToast("网络连接失败，请重新检查网络...");
            }

            @Override
            public void onResponse(final String response, int id) {
                Log.d(TAG, "choujiang记录：" + response);
                // Ends the load-more spinner before parsing, so it also stops when the body cannot
                // be parsed.
                xRecyclerview.loadMoreComplete();
                DuobaoRecordsBean duobaoRecordsBean = null;
                try {
                    duobaoRecordsBean = new Gson().fromJson(response, DuobaoRecordsBean.class);
                } catch (JsonParseException e) {
                    Log.e(TAG, "choujiang记录 parse failed", e);
                }

                // A body that does not parse, or one with no status, leaves listData as it was.
                // The adapter below is still notified.
                if (duobaoRecordsBean == null
                        || duobaoRecordsBean.getStatus() == null) {

                } else if (duobaoRecordsBean
                        .getStatus().equals("ok")) {
                    // A refresh swaps in the new page, while a load-more adds it after the rows
                    // already shown.
                    if(isRefresh){
                        listData.clear();
                        listData.addAll(duobaoRecordsBean.getData());
                    }else{
                        listData.addAll(duobaoRecordsBean.getData());

                    }
                }else if (duobaoRecordsBean
                        .getStatus().equals("empty")) {
                    // An "empty" status stops further load-more calls until a tab click or
                    // onRefresh turns it back on.
                    xRecyclerview.setLoadingMoreEnabled(false);
                }

                // Builds the adapter here only when this tab was never clicked, as on the first
                // load from onResume.
                if(duobaoAdaoter==null){
                    Log.d(TAG, "choujiang记录："+listData.size()+"new");
                    duobaoAdaoter = new DuobaoRecordAdapter(listData, DuobaoRecordActivity.this);
                    xRecyclerview.setAdapter(duobaoAdaoter);
                }else{
                    Log.d(TAG, "choujiang记录："+listData.size()+"shuaxin");
                    duobaoAdaoter.notifyDataSetChanged();
                }
                // Set again on each response. The position given to the listener indexes listData,
                // so that list has to match what the adapter shows.
                duobaoAdaoter.setOnItemClickListener(new DuobaoRecordAdapter.onItemClickListener() {
                    @Override
                    public void myOnItemClickListener(View view, int position,String statue) {
                        Intent intent = new Intent(DuobaoRecordActivity.this, ChoujiangRecordDetailActivity.class);
                        intent.putExtra("itemBean", listData.get(position) );
                        intent.putExtra("statu", statue);
                        startActivity(intent);
                    }
                });

            }
        });
    }

    //兑换记录请求
    private void doDuihuanRecord() {
        // Works like doChoujiangRecord but uses the page counter, listDatas and Duihuanadapter,
        // and the row click chooses the detail screen by goods type.
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.DuihuanRecordUrl)
                .addParams("page", page + "")
                .addParams("uid", userId)
                .addParams("loginKey", loginKey)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Undoes the page++ from onLoadMore when the request fails, so the same page is
                // asked for again on the next scroll.
                if(!isRefresh){
                    page--;
                }
                xRecyclerview.refreshComplete();
                xRecyclerview.loadMoreComplete();

                UIUtils.showToast("网络连接失败，请重新检查网络...");
            }

            @Override
            public void onResponse(final String response, int id) {
                Log.d(TAG, "兑换记录：" + response);
                xRecyclerview.loadMoreComplete();
                DuihuanRecordBean duihuanRecordsBean = null;
                try {
                    duihuanRecordsBean = new Gson().fromJson(response, DuihuanRecordBean.class);
                } catch (JsonParseException e) {
                    Log.e(TAG, "兑换记录 parse failed", e);
                }

                // Unparseable or status-less bodies change nothing in listDatas, but the adapter
                // is still notified below.
                if (duihuanRecordsBean == null
                        || duihuanRecordsBean.getStatus() == null) {

                } else if (duihuanRecordsBean
                        .getStatus().equals("ok")) {
                    // isRefresh true replaces the rows with this page, and false appends them.
                    if(isRefresh){
                        listDatas.clear();
                        listDatas.addAll(duihuanRecordsBean.getData());
                    }else{
                        listDatas.addAll(duihuanRecordsBean.getData());

                    }
                }else if (duihuanRecordsBean
                        .getStatus().equals("empty")) {
                    xRecyclerview.setLoadingMoreEnabled(false);
                }
                // Creates and attaches the adapter when none exists yet. Otherwise the shared
                // listDatas has already changed in place and only needs a notify.
                if(Duihuanadapter==null){
                    Log.d(TAG, "兑换记录："+listDatas.size()+"new");
                    Duihuanadapter = new DuihuanRecordAdapter(listDatas, DuobaoRecordActivity.this);
                    xRecyclerview.setAdapter(Duihuanadapter);
                }else{
                    Log.d(TAG, "兑换记录："+listDatas.size()+"shuxin");
                    Duihuanadapter.notifyDataSetChanged();
                }
                Duihuanadapter.setOnItemClickListener(new DuihuanRecordAdapter.onItemClickListener() {
                    @Override
                    public void myOnItemClickListener(View view, int position, String statue, String goodsType) {
                        Log.d("2222","chuanzhi   statue="+statue+"goodsType="+goodsType);
                        // goodsType "1", "2" and "3" each open a different screen with the record
                        // and its status. A null or any other value opens nothing.
                        if(goodsType!=null&&goodsType.equals("1")){
                            Intent intent = new Intent(DuobaoRecordActivity.this, ShiwuLingquActivity.class);
                            intent.putExtra("itemBean", (Serializable) listDatas.get(position) );
                            intent.putExtra("statu", statue);
                            startActivity(intent);
                        }else if(goodsType!=null&&goodsType.equals("2")){
                            Intent intent = new Intent(DuobaoRecordActivity.this, LingquDetailActivity.class);
                            intent.putExtra("itemBean", (Serializable) listDatas.get(position) );
                            intent.putExtra("statu", statue);
                            startActivity(intent);
                        }else if(goodsType!=null&&goodsType.equals("3")){
                            Intent intent = new Intent(DuobaoRecordActivity.this, JinbiLingquActivity.class);
                            intent.putExtra("itemBean", (Serializable) listDatas.get(position) );
                            intent.putExtra("statu", statue);
                            startActivity(intent);
                        }

                    }
                });
            }
        });
    }

    @Override
    public void onRefresh() {
        // Turns load-more back on after an "empty" response, but sends no request of its own.
        isRefresh=true;
        xRecyclerview.setLoadingMoreEnabled(true);

    }

    @Override
    public void onLoadMore() {
        // A load-more appends to the list, so the response handler must not clear it.
        isRefresh=false;

        // The page number goes up before the request is sent, and the onError handler lowers it
        // again if the request fails.
        if(dianji_biaoji ==1){
            page++;
            doDuihuanRecord();
            Log.d(TAG, "page---" + page);

        }else{
            choujiangpage++;
            doChoujiangRecord();
        }

    }
}
