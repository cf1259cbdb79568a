/*
 * Lists the current user's posts in an XRecyclerView with pull-to-refresh and load-more. initData
 * reads the user id, sets page to 1, attaches an adapter over the Datas list and starts the first
 * fetch. onRefresh and onLoadMore set isRefresh and page before calling getMyTiezi, which posts
 * page and uid. The response either replaces or extends Datas, or, on status "empty", turns off
 * load-more. After that the adapter is notified and the item click handler is set again; a tap
 * opens DetailActivity with the post's id.
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.bradetor.blackbears.adapter.CommunitysAdapter;
import com.bradetor.blackbears.bean.CommunityData;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyTieziActivity extends Activity implements XRecyclerView.LoadingListener {

    private RelativeLayout title_back;
    private XRecyclerView xRecyclerview;
    private CommunitysAdapter communityAdapter;
    /**
     * getMyTiezi reads page and isRefresh when it is called, so callers have to set both first.
     */
    public int page;
    public boolean isRefresh = true;
    /**
     * The adapter holds this same list. It is therefore changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<CommunityData.DataBean> Datas = new ArrayList<>();
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_tiezi);

        initView();
        initData();
    }

    private void initView() {
        title_back = (RelativeLayout) findViewById(R.id.title_back);
        xRecyclerview = (XRecyclerView) findViewById(R.id.x_recyclerview);
//设置下拉刷新是否可见
        xRecyclerview.setPullRefreshEnabled(true);
//设置刷新样式
        xRecyclerview.setRefreshProgressStyle(22);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
//监听下拉刷新和上拉加载的动作
        xRecyclerview.setLoadingListener(this);
//是否开启上拉加载功能
        xRecyclerview.setLoadingMoreEnabled(true);

        xRecyclerview.setLayoutManager(linearLayoutManager);
    }

    private void initData() {
        //获取用户ID
        userId = (String) SPUtils.get(this, "user_ID", "-1");

        // The first load and a refresh request page 1; onLoadMore counts up from the page
        // requested last.
        page = 1;
        // The adapter is attached before the first request so the response has a list to fill.
        communityAdapter = new CommunitysAdapter(Datas, this);
        xRecyclerview.setAdapter(communityAdapter);
        getMyTiezi();//获取我的帖子

        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        getMyTiezi();//获取我的帖子
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // page is increased before the request. For example, after page 1 has loaded, a load-more
        // asks for page 2.
        page++;
        Log.d("uuuu", "page==" + page);
        getMyTiezi();//获取我的帖子
    }

    /**
     * 获取我的帖子
     */
    public void getMyTiezi() {
        // Copies of isRefresh and page as they were when the request was sent. The response
        // callback uses them to know what this request was for.
        final boolean refresh = isRefresh;
        final int requestPage = page;
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.QUANZI_MyTiezi)
                .addParams("page", page + "")
                .addParams("uid", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both completion calls run so that whichever indicator is spinning,
                        // refresh or load-more, stops.
                        xRecyclerview.refreshComplete();
                        xRecyclerview.loadMoreComplete();
                        // Looks at the current fields, not the copies. After a failed load-more,
                        // page goes back by one, so the next load-more asks again for the same
                        // page. For example, page 3 fails, page returns to 2, and the next
                        // load-more requests 3.
                        if (!isRefresh && page > 1) {
                            page--;
                        }
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("777", response);
                        xRecyclerview.refreshComplete();
                        xRecyclerview.loadMoreComplete();
                        CommunityData communityData;
                        // A body that Gson cannot parse becomes null and falls through to the
                        // network-failure toast.
                        try {
                            communityData = new Gson().fromJson(response, CommunityData.class);
                        } catch (JsonParseException e) {
                            communityData = null;
                        }
                        if (communityData != null && (communityData.getStatus() != null && communityData.getStatus().equals("ok"))) {
                            xRecyclerview.setLoadingMoreEnabled(true);
                            // A refresh replaces the list. A load-more result is appended only
                            // while page still equals the page it asked for. For example, a page 2
                            // reply that arrives after a refresh has reset page to 1 is dropped.
                            if (refresh) {
                                Datas.clear();
                                Datas.addAll(communityData.getData());
                            } else if (page == requestPage) {
                                Datas.addAll(communityData.getData());
                            }
                        } else if (communityData != null && (communityData.getStatus() != null && communityData.getStatus().equals("empty"))) {
                            // The "empty" status turns off load-more until a later "ok" reply
                            // turns it back on.
                            xRecyclerview.setLoadingMoreEnabled(false);
                            UIUtils.showToast("没有更多数据");
                        } else {
                            UIUtils.showToast("网络连接失败，请重新检查网络...");
                        }
                        Log.d("uuuu", "" + Datas.size());

                        communityAdapter.notifyDataSetChanged();
                        // The listener is installed again after every response. It reads Datas
                        // when the tap happens and uses position directly as the index into it.
                        communityAdapter.setOnItemClickListener(new CommunitysAdapter.onItemClickListener() {
                            @Override
                            public void myOnItemClickListener(View view, int position) {
                                Log.d("321", position + "");
                                Intent intent = new Intent(MyTieziActivity.this, DetailActivity.class);
                                intent.putExtra("id", Datas.get(position).getId());
                                startActivity(intent);
                            }
                        });
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();

        // onPageStart and onPageEnd are paired across onResume and onPause with the WODETIEZI
        // constant.
        StatService.onPageStart(this, PageMtjConstants.WODETIEZI);//统计百度移动统计
    }

    @Override
    public void onPause() {
        super.onPause();

        StatService.onPageEnd(this, PageMtjConstants.WODETIEZI);
    }
}
