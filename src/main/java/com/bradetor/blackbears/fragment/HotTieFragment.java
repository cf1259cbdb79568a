/*
 * Shows a paged, pull-to-refresh list of hot posts, fetched by POST with an empty board id.
 * initData resets paging and binds CommunitysAdapter to the shared Datas list. onRefresh and
 * onLoadMore adjust page and isRefresh before calling doCommunityData, which copies them for its
 * callbacks. An "ok" reply replaces or appends posts, an "empty" reply turns load-more off, and
 * tapping a post opens DetailActivity with that post's id. MyAdapter and ViewHolder render
 * pinned-post rows from a list of DingzhiEntity items passed to the adapter's constructor.
 */
package com.bradetor.blackbears.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bradetor.blackbears.DetailActivity;
import com.bradetor.blackbears.MainActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.adapter.CommunitysAdapter;
import com.bradetor.blackbears.bean.CommunityData;
import com.bradetor.blackbears.utils.IlistView;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

@SuppressLint("ValidFragment")
public class HotTieFragment extends Fragment implements XRecyclerView.LoadingListener{
    private View mtiezi;
    private XRecyclerView xRecyclerview;
    private IlistView lv_listview;
    private View mguess;
    private ViewHolder vh1;
    private List<CommunityData.DingzhiEntity> zhiding;
    private CommunitysAdapter communityAdapter;
    /**
     * Paging state read by doCommunityData: page is the page to request, and isRefresh tells
     * whether its reply replaces the list or adds to it.
     */
    public int page = 1;//请求第一页
    public boolean isRefresh = true;//刷新  加载
    private MainActivity activity;
    private List<CommunityData.DataBean> Datas = new ArrayList<>();
    private RelativeLayout ll_pb;
    private XRecyclerView mrecyclerview;
    private MyAdapter adapter;
    public HotTieFragment(){}
    /**
     * Stores the given MainActivity in activity; the no-argument constructor leaves that field
     * null.
     */
    public HotTieFragment(MainActivity activity)
    {
        this.activity = activity;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mtiezi = inflater.inflate(R.layout.frag_retie, container, false);
        initView();
        initData();
        return mtiezi;
    }
    private void initView() {
        xRecyclerview = (XRecyclerView)mtiezi. findViewById(R.id.x_recyclerview);
        xRecyclerview.setLoadingListener(this);
        xRecyclerview.setPullRefreshEnabled(true);
        //设置刷新样式
        xRecyclerview.setRefreshProgressStyle(22);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        xRecyclerview.setLoadingMoreEnabled(true);
        xRecyclerview.setLayoutManager(linearLayoutManager);

    }

    private void initData() {
        // Resetting here means a newly built view starts from page 1 and replaces the list rather
        // than appending to it.
        isRefresh = true;
        page = 1;
        // Bound over Datas by reference, so later replies only change this list and call
        // notifyDataSetChanged.
        communityAdapter = new CommunitysAdapter(Datas, getActivity());
        xRecyclerview.setAdapter(communityAdapter);
        Log.d("kkk", Datas.size() + "hhhhhot");
        doCommunityData();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        doCommunityData();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // The page number is raised before the request so that the request carries the next page;
        // onError undoes this if the request fails.
        page++;
        Log.d("uuuu", "page==" + page);
        doCommunityData();
    }
    private void doCommunityData() {
        // Copies of the paging state at the moment of the request. The callbacks compare them with
        // the live page to recognise replies that a newer request has made out of date.
        final boolean refresh = isRefresh;
        final int requestPage = page;
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.ReTieUrl)
                .addParams("page", page + "").addParams("bankuaiId", "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Example: a load-more for page 3 fails while page is still 3, so page drops to 2
                // and the next load-more asks for 3 again. If a refresh has already reset page to
                // 1, page is left alone.
                if (!refresh && page == requestPage) {
                    page--;
                }
                xRecyclerview.refreshComplete();
                xRecyclerview.loadMoreComplete();
                UIUtils.showToast("网络连接失败，请重新检查网络...");
            }
            @Override
            public void onResponse(String response, int id) {
                Log.d("7777777777777", "page=======" + page + response);
                xRecyclerview.refreshComplete();
                xRecyclerview.loadMoreComplete();
                // All handling sits inside the try block, so an exception while parsing or
                // updating skips the adapter notification and the list keeps its previous rows.
                try {
                    CommunityData communityData = new Gson().fromJson(response, CommunityData.class);
                    if (communityData != null && communityData.getStatus() != null && communityData.getStatus().equals("ok")) {
                        if (refresh) {
                            Datas.clear();
                            Datas.addAll(communityData.getData());
                            xRecyclerview.setLoadingMoreEnabled(true);
                        } else if (page == requestPage) {
                            Datas.addAll(communityData.getData());
                        }
                    } else if (communityData != null && communityData.getStatus() != null && communityData.getStatus().equals("empty")) {
                        // Load-more stays off after an "empty" reply until a refresh gets an "ok"
                        // reply.
                        xRecyclerview.setLoadingMoreEnabled(false);
                        UIUtils.showToast("没有更多数据");
                    } else {
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }
                    if (communityAdapter == null) {
                        communityAdapter = new CommunitysAdapter(Datas, getActivity());
                        xRecyclerview.setAdapter(communityAdapter);
                    } else {
                        communityAdapter.notifyDataSetChanged();
                    }
                    // Registered again after each reply, and it looks up Datas when tapped, so the
                    // id passed on comes from the current list.
                    communityAdapter.setOnItemClickListener(new CommunitysAdapter.onItemClickListener() {
                        @Override
                        public void myOnItemClickListener(View view, int position) {
                            Intent intent = new Intent(getActivity(), DetailActivity.class);
                            intent.putExtra("id", Datas.get(position).getId());
                            startActivity(intent);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Renders pinned-post rows from the list given to its constructor, reusing recycled row views
     * through the ViewHolder kept in each view's tag.
     */
    public class MyAdapter extends BaseAdapter {
        private final List<CommunityData.DingzhiEntity> mlist;
        public MyAdapter(List<CommunityData.DingzhiEntity> mlist){
            this.mlist = mlist;
        }
        @Override
        public int getCount() {
            // Both branches return the list size, so an empty list yields zero rows.
            return mlist.size() == 0 ? 0 : mlist.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the boxed position rather than the list entry, and getItemId also returns
            // the position; to get an entity, index mlist directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // vh1 is a fragment field that is overwritten on every call, so it only holds the
            // holder of the row bound most recently.
            if (convertView == null) {
                vh1 = new ViewHolder();
                convertView = getActivity().getLayoutInflater().inflate(R.layout.tiezi_zhiding, null);
                vh1.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                vh1.ll_bg = (LinearLayout) convertView.findViewById(R.id.ll_bg);
                convertView.setTag(vh1);
            } else {
                vh1 = (ViewHolder) convertView.getTag();
            }
            // Only the title text is set for each position; everything else in the row keeps
            // whatever the inflated or recycled view already had.
            vh1.tv_title.setText(mlist.get(position).getTitle());
            return convertView;
        }
    }
    private static class ViewHolder {
        public TextView tv_title;
        public LinearLayout ll_bg;
    }
}
