/*
 * Shows one of two rankings for a match, each requested with num=10, switched by two tabs: betting
 * (Jingcai) and profit (Yingli). initData picks the pair of endpoints and the form params from the
 * intent, then loads the betting ranking. Each tab tap restyles both tabs, changes the total
 * caption and posts to that tab's endpoint. Both requests share the params map and the requestSeq
 * counter. Each response either fills lv_paihang with a fresh adapter or shows the meishuju empty
 * view.
 */
package com.bradetor.blackbears.wxapi;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bradetor.blackbears.BaseActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.adapter.RankAdapter;
import com.bradetor.blackbears.adapter.YingliRankAdapter;
import com.bradetor.blackbears.bean.Jingcai;
import com.bradetor.blackbears.bean.Yingli;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TouZhuRankActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout title_back;
    private TextView jingcairank;
    private TextView yinglirank;
    private ListView lv_paihang;
    private String duizhenId;
    private String jingCaiIf;
    private String yingliIf;
    /**
     * Form params shared by both requests. initData fills them once with num=10 and either
     * duizhenId or saichengId.
     */
    private Map<String, String> map = new HashMap<>();
    private String type;
    private RelativeLayout linearLayout;
    private String saichengId;
    private RankAdapter rankAdapter;
    private YingliRankAdapter yinglirankAdapter;
    private List<Yingli.DataBean> data;
    private TextView total;
    private LinearLayout meishuju;
    /**
     * Counts the requests sent. Each callback captures the value current when its request was sent
     * and drops itself if a newer request has been sent since.
     */
    private int requestSeq;

    List<Jingcai.DataBean> mlist;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_touzhurank;
    }

    @Override
    public void initView() {
        title_back = (RelativeLayout) findViewById(R.id.title_back);
        title_back.setOnClickListener(this);

        jingcairank = (TextView) findViewById(R.id.jingcairank);
        jingcairank.setOnClickListener(this);

        yinglirank = (TextView) findViewById(R.id.yinglirank);
        yinglirank.setOnClickListener(this);
        linearLayout = (RelativeLayout) findViewById(R.id.linearLayout);
        linearLayout.setOnClickListener(this);

        lv_paihang = (ListView) findViewById(R.id.lv_paihang);
        total = (TextView) findViewById(R.id.total);
        meishuju = (LinearLayout) findViewById(R.id.meishuju);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

        duizhenId = getIntent().getStringExtra("duizhenId");
        saichengId = getIntent().getStringExtra("saichengId");
        type = getIntent().getStringExtra("live");
        // With no "live" extra, the match endpoints keyed by duizhenId are used; with "live", the
        // schedule endpoints keyed by saichengId are used. Any other value matches neither branch,
        // which leaves both endpoint fields null and map empty.
        try {
            if (type == null) {
                jingCaiIf = NetUrlUtils.JINGCAI;
                yingliIf = NetUrlUtils.YINGLI;
                map.put("num", "10");
                map.put("duizhenId", duizhenId);
            } else if (type.equals("live")) {
                //直播时传数据过来
                jingCaiIf = NetUrlUtils.GET_SAICHENG_BET_TOP;
                yingliIf = NetUrlUtils.GET_SAICHENG_YINGLI_TOP;
                map.put("num", "10");
                map.put("saichengId", saichengId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            jingCaiIf = NetUrlUtils.JINGCAI;
            yingliIf = NetUrlUtils.YINGLI;
        }
        // Runs after the assignments above, so the first request already has its endpoint and
        // params; it takes requestSeq 1.
        doJingCai();//默认请求竞猜数据
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Each tap sends a new request, even for the tab already selected. Only the
            // response to the latest request is shown.
            case R.id.jingcairank:            //竞猜选中，盈利被动
                jingcairank.setBackgroundColor(getResources().getColor(R.color.title_color_bg));
                jingcairank.setTextColor(getResources().getColor(R.color.login_text));
                yinglirank.setBackgroundResource(0);
                yinglirank.setTextColor(getResources().getColor(R.color.quanwang));
                total.setText("总投注");
                doJingCai();//选择竞猜之后也要请求接口
                break;
            case R.id.yinglirank:            //盈利选中，竞猜被动
                yinglirank.setBackgroundColor(getResources().getColor(R.color.title_color_bg));
                yinglirank.setTextColor(getResources().getColor(R.color.login_text));
                jingcairank.setBackgroundResource(0);
                jingcairank.setTextColor(getResources().getColor(R.color.quanwang));
                total.setText("总盈利");
                doYingLi();//选择盈利之后也要请求接口
                break;
            default:
                break;
        }
    }

    private void doYingLi() {
        // Example: the initial betting load is 1, and a tap on profit makes this 2. If the betting
        // response arrives afterwards, its seq 1 no longer equals requestSeq 2, so it is ignored
        // and cannot fill the list for the wrong tab.
        final int seq = ++requestSeq;
        PostFormBuilder formBuilder = MakerApplication.okHttpUtilsPost.url(yingliIf).params(map);
        formBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (seq != requestSeq) return;
                // A network failure on the latest request hides the list and shows the empty view.
                meishuju.setVisibility(View.VISIBLE);
                lv_paihang.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                if (seq != requestSeq) return;
                Log.d("ffff1", "" + response);
                ParseJson1(response);
            }
        });
    }

    private void ParseJson1(String response) {
        Log.d("7778888", response);
        Gson gson = new Gson();
        Yingli bean1 = gson.fromJson(response, Yingli.class);
        // The status must be exactly "ok". A missing status, or a null result (Gson returns null
        // for empty input), counts as failure and shows the empty view.
        if (bean1 != null && bean1.getStatus() != null && bean1.getStatus().equals("ok")) {
            data = bean1.getData();
            // Only a non-empty list gets a new YingliRankAdapter. An ok response with no rows
            // still shows the list view, which keeps whatever adapter it had before.
            if (data != null && data.size() != 0) {
                meishuju.setVisibility(View.GONE);
                lv_paihang.setVisibility(View.VISIBLE);
                yinglirankAdapter = new YingliRankAdapter(this, data);
                lv_paihang.setAdapter(yinglirankAdapter);
            } else {
                meishuju.setVisibility(View.GONE);
                lv_paihang.setVisibility(View.VISIBLE);
            }

        } else {
            meishuju.setVisibility(View.VISIBLE);
            lv_paihang.setVisibility(View.GONE);
        }
    }

    private void doJingCai() {
        // Follows the same sequence rule as doYingLi, so a late profit response cannot overwrite
        // the betting list.
        final int seq = ++requestSeq;
        PostFormBuilder formBuilder = MakerApplication.okHttpUtilsPost.url(jingCaiIf).params(map);
        formBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (seq != requestSeq) return;
                meishuju.setVisibility(View.VISIBLE);
                lv_paihang.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                if (seq != requestSeq) return;
                Log.d("ffff2", "" + response);
                ParseJson(response);
            }
        });
    }

    private void ParseJson(String response) {
        Gson gson = new Gson();
        Jingcai bean = gson.fromJson(response, Jingcai.class);
        // Unlike the profit parser, any ok response shows the list and installs a RankAdapter over
        // the data, even when that data is empty or null.
        if (bean != null && "ok".equals(bean.getStatus())) {
            meishuju.setVisibility(View.GONE);
            lv_paihang.setVisibility(View.VISIBLE);
            mlist = bean.getData();
            rankAdapter = new RankAdapter(this, mlist);
            lv_paihang.setAdapter(rankAdapter);
        } else {
            meishuju.setVisibility(View.VISIBLE);
            lv_paihang.setVisibility(View.GONE);
        }

    }


}
