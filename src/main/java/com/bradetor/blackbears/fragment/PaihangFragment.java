package com.bradetor.blackbears.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.adapter.QWBadapter;
import com.bradetor.blackbears.bean.QWBbean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 排行: the fighters' boards over all events (全网榜), in three tabs: overall (type 1), KO (type 2)
 * and wins and losses (type 3), each paged with load-more. The same address serves one event's
 * boards in BoxingDetailActivity; here no event is named.
 */
@SuppressLint("ValidFragment")
public class PaihangFragment extends Fragment implements XRecyclerView.LoadingListener, View.OnClickListener {
    private static final String TAG = "PaihangFragment";

    private View mpaihang;
    private XRecyclerView xRecyclerview;
    private TextView tvZHPM, tvKoBang, tvWinLoseBang;
    private View ZHPMLine, koBangLine, winLoseBangLine;

    private String type = "1"; //1 排名榜  2 KO  3 胜负榜
    private int page = 1;
    /**
     * True means the next response replaces listDatas; a tab change sets it, load-more clears it.
     */
    private boolean isRefresh = true;
    /**
     * Shared with the adapter, so it is changed in place and never reassigned.
     */
    private List<QWBbean.DataEntity> listDatas = new ArrayList<>();
    private QWBadapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mpaihang = inflater.inflate(R.layout.frag_paihang, container, false);
        initView();
        initData();
        doPaihang();
        return mpaihang;
    }

    private void initView() {
        xRecyclerview = (XRecyclerView) mpaihang.findViewById(R.id.x_recyclerview);
        tvZHPM = (TextView) mpaihang.findViewById(R.id.tv_ZHPM);
        tvKoBang = (TextView) mpaihang.findViewById(R.id.tv_ko_bang);
        tvWinLoseBang = (TextView) mpaihang.findViewById(R.id.tv_winLose_bang);
        ZHPMLine = mpaihang.findViewById(R.id.ZHPM_line);
        koBangLine = mpaihang.findViewById(R.id.ko_bang_line);
        winLoseBangLine = mpaihang.findViewById(R.id.winLose_bang_line);
        mpaihang.findViewById(R.id.rl_ZHPM).setOnClickListener(this);
        mpaihang.findViewById(R.id.rl_ko_bang).setOnClickListener(this);
        mpaihang.findViewById(R.id.rl_winLose_bang).setOnClickListener(this);
    }

    private void initData() {
        xRecyclerview.setLoadingMoreEnabled(true);
        xRecyclerview.setPullRefreshEnabled(false);
        xRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        xRecyclerview.setLoadingListener(this);
        // The medal icons of the first three places, by id, as BoxingDetailActivity passes them.
        List<String> mingciList = new ArrayList<>();
        mingciList.add(String.valueOf(R.drawable.mingci_1));
        mingciList.add(String.valueOf(R.drawable.mingci_2));
        mingciList.add(String.valueOf(R.drawable.mingci_3));
        adapter = new QWBadapter(listDatas, mingciList, getActivity());
        xRecyclerview.setAdapter(adapter);
    }

    /**
     * 全网榜接口: the board of the current type, page by page; an empty saishiId means all events.
     */
    private void doPaihang() {
        Log.d(TAG, "type" + type + "page" + page);
        final String requestType = type;
        final int requestPage = page;
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.QuanwangbangUrl)
                .addParams("type", type)
                .addParams("saishiId", "")
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        xRecyclerview.refreshComplete();
                        xRecyclerview.loadMoreComplete();
                        if (requestType.equals(type) && requestPage == page && requestPage > 1) {
                            page--;
                        }
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!requestType.equals(type) || requestPage != page) {
                            return;
                        }
                        xRecyclerview.loadMoreComplete();
                        QWBbean qwbBean = new Gson().fromJson(response, QWBbean.class);
                        if (isRefresh) {
                            listDatas.clear();
                        }
                        if (qwbBean != null && "ok".equals(qwbBean.getStatus()) && qwbBean.getData() != null) {
                            listDatas.addAll(qwbBean.getData());
                        } else if (qwbBean != null && "empty".equals(qwbBean.getStatus())) {
                            // No more pages of this board; a tab change turns load-more on again.
                            xRecyclerview.setLoadingMoreEnabled(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        String newType;
        switch (view.getId()) {
            case R.id.rl_ZHPM:
                newType = "1";
                break;
            case R.id.rl_ko_bang:
                newType = "2";
                break;
            case R.id.rl_winLose_bang:
                newType = "3";
                break;
            default:
                return;
        }
        selectTab(newType);
        // Each tab starts again at page 1 and replaces the rows.
        type = newType;
        page = 1;
        isRefresh = true;
        xRecyclerview.setLoadingMoreEnabled(true);
        doPaihang();
    }

    /**
     * The chosen tab turns yellow and shows its underline; the other two are reset.
     */
    private void selectTab(String newType) {
        int yellow = getResources().getColor(R.color.yellow_text);
        int gray = getResources().getColor(R.color.editTextcolor);
        tvZHPM.setTextColor("1".equals(newType) ? yellow : gray);
        ZHPMLine.setVisibility("1".equals(newType) ? View.VISIBLE : View.GONE);
        tvKoBang.setTextColor("2".equals(newType) ? yellow : gray);
        koBangLine.setVisibility("2".equals(newType) ? View.VISIBLE : View.GONE);
        tvWinLoseBang.setTextColor("3".equals(newType) ? yellow : gray);
        winLoseBangLine.setVisibility("3".equals(newType) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        page++;
        doPaihang();
    }
}
