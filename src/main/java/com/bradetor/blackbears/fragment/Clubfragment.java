/*
 * Shows a two-column grid of clubs fetched page by page from the club-list URL, with
 * pull-to-refresh and load-more. onCreateView builds the view and asks for page 1 as a refresh.
 * onRefresh and onLoadMore set page and isRefresh and call doClub, whose callback clears or
 * extends listDatas, the list the adapter draws. A load-more answer is kept only if page still
 * matches the page it asked for, and a failed load-more steps page back. A tapped club opens
 * ClubDetailActivity with its id, name and average rating.
 */
package com.bradetor.blackbears.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.bradetor.blackbears.ClubDetailActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.adapter.AllClubAdapter;
import com.bradetor.blackbears.bean.AllClubBean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 俱乐部: clubs in a two-column grid, page by page, with pull-to-refresh and load-more. A tap opens
 * the club's details.
 */
@SuppressLint("ValidFragment")
public class Clubfragment extends Fragment implements XRecyclerView.LoadingListener {
    private static final String TAG = "Clubfragment";

    private View mclub;
    private XRecyclerView xRecyclerview;
    /**
     * The page last asked for; page 1 is the first, and onLoadMore raises it before each request.
     */
    private int page = 1;
    /**
     * True means the next "ok" response replaces listDatas, false that it is appended as the next
     * page.
     */
    private boolean isRefresh = false;
    private AllClubAdapter adapter;

    /**
     * Shared with the adapter, so it is changed in place and never reassigned.
     */
    private List<AllClubBean.DataEntity> listDatas = new ArrayList<AllClubBean.DataEntity>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mclub = inflater.inflate(R.layout.frag_club, container, false);
        initView();
        initData();
        // A refresh, not a next page: the pager rebuilds this view while listDatas keeps the old rows.
        onRefresh();
        return mclub;
    }

    private void initView() {
        xRecyclerview = (XRecyclerView) mclub.findViewById(R.id.x_recyclerview);
        xRecyclerview.setLoadingMoreEnabled(true);
        xRecyclerview.setPullRefreshEnabled(true);
    }

    private void initData() {
        GridLayoutManager mgr = new GridLayoutManager(getActivity(), 2);
        xRecyclerview.setLayoutManager(mgr);
        xRecyclerview.setLoadingListener(this);
        // The adapter gets listDatas itself, so the grid is updated by calling clear and addAll on
        // it, followed by notifyDataSetChanged.
        adapter = new AllClubAdapter(listDatas, getActivity());
        xRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new AllClubAdapter.onItemClickListener() {
            @Override
            public void myOnItemClickListener(View view, int position) {
                AllClubBean.DataEntity club = listDatas.get(position);
                Intent intent = new Intent(getActivity(), ClubDetailActivity.class);
                intent.putExtra("id", club.getId());
                intent.putExtra("name", club.getName());
                // The average of the four ratings, with one decimal, as AllClubActivity sends it.
                double pingjun = (Double.valueOf(club.getPingfen_shili())
                        + Double.valueOf(club.getPingfen_guige())
                        + Double.valueOf(club.getPingfen_jiaolian())
                        + Double.valueOf(club.getPingfen_shuliang())) / 4;
                // The pattern keeps one decimal and at least one integer digit; for example,
                // ratings 4, 5, 4 and 4 give 17 / 4 = 4.25, which DecimalFormat's default
                // half-even rounding writes as "4.2".
                intent.putExtra("gride", new DecimalFormat("##0.0").format(pingjun));
                startActivity(intent);
            }
        });
    }

    private void doClub() {
        Log.d(TAG, "page==" + page);
        // Copied now because isRefresh and page can change before the answer arrives, and the
        // success path compares against these copies.
        final boolean refresh = isRefresh;
        final int requestPage = page;
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.AllClubUrl).addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both stop calls are made because either a refresh or a load-more may be
                        // running.
                        xRecyclerview.refreshComplete();
                        xRecyclerview.loadMoreComplete();
                        // Undoes onLoadMore's increment so the same page is asked for again; for
                        // example, if page 3 fails, page returns to 2 and the next load-more asks
                        // for 3 again. page never drops below 1.
                        if (!isRefresh && page > 1) {
                            page--;
                        }
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        xRecyclerview.loadMoreComplete();
                        xRecyclerview.refreshComplete();
                        AllClubBean clubBean;
                        try {
                            // A body that is not valid JSON counts as no answer: nothing is
                            // cleared or added, and the grid is only redrawn.
                            clubBean = new Gson().fromJson(response, AllClubBean.class);
                        } catch (JsonSyntaxException e) {
                            clubBean = null;
                        }
                        if (clubBean != null && clubBean.getStatus() != null && clubBean.getStatus().equals("ok")) {
                            if (refresh) {
                                listDatas.clear();
                            } else if (page != requestPage) {
                                return;
                            }
                            if (clubBean.getData() != null) {
                                listDatas.addAll(clubBean.getData());
                            }
                        } else if (clubBean != null && clubBean.getStatus() != null && clubBean.getStatus().equals("empty")) {
                            // No more pages; a refresh turns load-more on again.
                            xRecyclerview.setLoadingMoreEnabled(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Turns load-more back on in case an "empty" answer switched it off, then restarts from
        // page 1.
        xRecyclerview.setLoadingMoreEnabled(true);
        page = 1;
        doClub();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Raised before the request; onError lowers it again if the request fails.
        page++;
        doClub();
    }
}
