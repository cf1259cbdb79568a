/*
 * Shows a pull-to-refresh, paged list of posts under a header that holds a grid of recommended
 * accounts and a "look more" link. onCreateView builds the views, then initData sends two separate
 * POST requests: doZixunList fills the shared Datas list that the post adapter reads, and
 * doHaoList fills the header grid once from page 1. The refresh and load-more callbacks set the
 * page and isRefresh fields before calling doZixunList, which copies both so its reply knows
 * whether to replace or append. Tapping a post or a grid item opens a detail screen, passing that
 * item's id or hid as an extra.
 */
package com.bradetor.blackbears.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.bradetor.blackbears.HaoZixunDetailActivity;
import com.bradetor.blackbears.HeiXiongMxListActivity;
import com.bradetor.blackbears.HotTuijianActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.adapter.HeixiongAdapter;
import com.bradetor.blackbears.adapter.HotTuijainAdapter;
import com.bradetor.blackbears.bean.HaoListBean;
import com.bradetor.blackbears.bean.ZixunListBean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.UIUtils;
import com.bradetor.common.utils.OnClickEventUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HeixionghaoFragment extends Fragment implements XRecyclerView.LoadingListener, View.OnClickListener {
    private Activity activity;
    private View mheixiong;
    private XRecyclerView xRecyclerview;
    /**
     * The 1-based page most recently requested: onRefresh resets it to 1 and onLoadMore raises it
     * by one before each request.
     */
    public int page = 1;
    public boolean isRefresh = true;
    /**
     * Handed to HeixiongAdapter by reference, so replies change this same list in place and then
     * notify the adapter instead of swapping in a new list.
     */
    private List<ZixunListBean.DataEntity> Datas = new ArrayList<>();
    private HeixiongAdapter heixiongAdapter;
    private RelativeLayout tv_lookmore;
    private GridView gride_tuijian;
    private HaoListBean mBean;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mheixiong = inflater.inflate(R.layout.frag_heixiong, container, false);
        // initView must come first, because initData sets the adapter on xRecyclerview and
        // initListener uses tv_lookmore, which is found inside the header.
        initView();
        initData();
        initListener();
        return mheixiong;
    }

    private void initView() {
        xRecyclerview = (XRecyclerView) mheixiong.findViewById(R.id.x_recyclerview);
        xRecyclerview.setLoadingListener(this);
        xRecyclerview.setPullRefreshEnabled(true);
        //设置刷新样式
        xRecyclerview.setRefreshProgressStyle(22);
        // The header is inflated without attaching and then added through addHeaderView, so it
        // scrolls above the posts as part of the list. The grid and the link are therefore looked
        // up in header, not in mheixiong.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.zixun_header, (ViewGroup) mheixiong.findViewById(android.R.id.content), false);
        xRecyclerview.addHeaderView(header);
        tv_lookmore = (RelativeLayout) header.findViewById(R.id.tv_lookmore);
        gride_tuijian = (GridView) header.findViewById(R.id.gride_tuijian);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        xRecyclerview.setLoadingMoreEnabled(true);
        xRecyclerview.setLayoutManager(linearLayoutManager);
    }

    private void initData() {

        // The adapter is bound over the still-empty Datas before any request, so the list exists
        // at once and the first reply only has to fill it.
        heixiongAdapter = new HeixiongAdapter(Datas, getActivity(), "Heixionghao");
        xRecyclerview.setAdapter(heixiongAdapter);

        doZixunList();
        doHaoList();
    }

    private void initListener() {
        tv_lookmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看更多
                Intent intent = new Intent(getActivity(), HotTuijianActivity.class);
                startActivity(intent);
            }
        });
    }

    //黑雄号列表--gridview
    private void doHaoList() {
        // Always asks for page 1, and the grid has no load-more. Errors are ignored, so on failure
        // the grid simply stays empty.
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.HAO_LIST).addParams("page", "1").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(final String response, int id) {
                Log.d("heixiong", "列表L:" + response);
                try {
                    mBean = new Gson().fromJson(response, HaoListBean.class);
                    // A null bean, a missing status or any status other than "ok" leaves the grid
                    // without an adapter.
                    if (mBean == null || mBean.getStatus() == null) {

                    } else if (mBean.getStatus().equals("ok")) {
                        HotTuijainAdapter mAdapter = new HotTuijainAdapter(getActivity(), mBean.getData());
                        gride_tuijian.setAdapter(mAdapter);
                        // The click handler reads the mBean field at tap time, so a position
                        // indexes the same data the grid adapter was built from.
                        gride_tuijian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(getActivity(), HeiXiongMxListActivity.class);
                                intent.putExtra("hid", mBean.getData().get(position).getHid());
                                startActivity(intent);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //黑熊号-为父布局
    private void doZixunList() {
        // Copies of the paging state at request time; the callbacks compare them with the live
        // fields to detect replies that arrive out of date.
        final boolean refresh = isRefresh;
        final int requestPage = page;
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.ZIXUN_List)
                .addParams("page", page + "")
                .addParams("hid", "")//获取全部帖子，所以不带参，更多帖子获取参数需要黑雄号
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both spinners are stopped on every outcome, because either a pull refresh or a
                // load-more may have started this request.
                xRecyclerview.refreshComplete();
                xRecyclerview.loadMoreComplete();
                // Uses the fields as they are when the error arrives. Example: a load-more moved
                // page from 1 to 2 and failed, so page drops back to 1 and the next load-more asks
                // for page 2 again.
                if (!isRefresh && page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                xRecyclerview.refreshComplete();
                xRecyclerview.loadMoreComplete();
                ZixunListBean mZixunBean = null;
                try {
                    // If parsing fails, mZixunBean stays null and the reply falls through to the
                    // network-failure toast, but the adapter below is still refreshed.
                    mZixunBean = new Gson().fromJson(response, ZixunListBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mZixunBean != null && mZixunBean.getStatus() != null && mZixunBean.getStatus().equals("ok")) {
                    List<ZixunListBean.DataEntity> mdata = mZixunBean.getData();
                    // A refresh reply always replaces the list. A load-more reply is appended only
                    // while page still equals the page it asked for. Example: page 3 is requested,
                    // then a pull refresh resets page to 1, so the late page-3 reply is dropped.
                    if (refresh) {
                        Datas.clear();
                        Datas.addAll(mdata);
                    } else if (page == requestPage) {
                        Datas.addAll(mdata);
                    }
                } else if (mZixunBean != null && mZixunBean.getStatus() != null && mZixunBean.getStatus().equals("empty")) {
                    // Load-more stays off until a pull refresh turns it back on.
                    xRecyclerview.setLoadingMoreEnabled(false);
                    UIUtils.showToast("没有更多数据");
                } else {
                    UIUtils.showToast("网络连接失败，请重新检查网络...");
                }
                if (heixiongAdapter == null) {
                    heixiongAdapter = new HeixiongAdapter(Datas, getActivity(), "Heixionghao");
                    xRecyclerview.setAdapter(heixiongAdapter);
                } else {
                    heixiongAdapter.notifyDataSetChanged();
                }
                // The listener is set again after each reply and reads Datas when tapped, so it
                // always matches the current rows.
                heixiongAdapter.setOnItemClickListener(new HeixiongAdapter.onItemClickListener() {
                    @Override
                    public void myOnItemClickListener(View view, int position) {
                        Intent intent = new Intent(getActivity(), HaoZixunDetailActivity.class);
                        intent.putExtra("id", Datas.get(position).getId());
                        startActivity(intent);
                    }
                });
            }
        });
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        // Load-more is turned back on before the request, since an "empty" reply turns it off.
        xRecyclerview.setLoadingMoreEnabled(true);
        doZixunList();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        page++;
        doZixunList();

    }

    @Override
    public void onClick(View v) {
        if (OnClickEventUtils.isFastClick()) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same page key, so each stretch during
        // which the fragment is resumed is timed once.
        StatService.onPageStart(activity, PageMtjConstants.FIRST_HEIXIONGHAO);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(activity, PageMtjConstants.FIRST_HEIXIONGHAO);
    }
}
