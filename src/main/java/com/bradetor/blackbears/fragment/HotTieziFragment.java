/*
 * Shows a hot-post list with pull to refresh and load more, fetched page by page from the server,
 * and opens a posting screen or a post's detail screen from it. Building the view fires a page-1
 * request. Pull to refresh, returning from any activity started here, and reaching the list's end
 * each set page and isRefresh and then call doCommunityData; those two fields are the request
 * state all of them share. Each response is parsed with Gson into Datas, which is replaced on
 * refresh and extended on load more. The recycler adapter is built on the first response and only
 * notified after that.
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.bradetor.blackbears.DetailActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.PostedActivity;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.adapter.CommunitysAdapter;
import com.bradetor.blackbears.bean.CommunityData;
import com.bradetor.blackbears.utils.IlistView;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.UIUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HotTieziFragment extends Fragment implements XRecyclerView.LoadingListener {

    /**
     * Request code used when starting the posting screen; onActivityResult reloads page 1 without
     * checking this or the result code.
     */
    public static final int REQUEST_FOR_TIEZII=30;
    public static final int RESULT_FOR_TIEZII=3;
    /**
     * Kept from onAttach and used as the context for stats events, intents, the layout manager and
     * the adapters.
     */
    private Activity activity;
    private View mguess;
    private FabSpeedDial fab_speed_dial;
    private ViewHolder vh1;
    /**
     * One-based page number sent to the server as a string; onLoadMore raises it and a refresh
     * resets it to 1.
     */
    public int page = 1;
    /**
     * True when the next response should replace Datas, and false when it should append to it.
     */
    public boolean isRefresh = true;
    private XRecyclerView mrecyclerview;
    private CommunitysAdapter communityAdapter;
    private ImageView fatie_icon;
    private  XRecyclerView xRecyclerview;
    /**
     * Fragment-level list that outlives view recreation; it is cleared and refilled in place
     * rather than replaced.
     */
    private List<CommunityData.DataBean> Datas=new ArrayList<>();
    private List<CommunityData.DingzhiEntity> zhiding;
    private MyAdapter adapter;
    private IlistView lv_listview;
    private RelativeLayout ll_pb;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * 热帖fragment的初始化操作
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mguess = inflater.inflate(R.layout.hottiezi_layout,container,false);
        // Order matters: initview must find the views before initdata's request can complete
        // against xRecyclerview and ll_pb, and before initListener uses fatie_icon.
        initview();
        initdata();
        initListener();
        ll_pb.setVisibility(View.VISIBLE);
        return mguess;
    }

    /**
     * 初始化控件
     */
    private void initview() {
        ll_pb = (RelativeLayout) mguess.findViewById(R.id.ll_pb);
        xRecyclerview = (XRecyclerView) mguess.findViewById(R.id.x_recyclerview);
        // Dropping any adapter from an earlier view makes the next response build a fresh one and
        // attach it to the newly inflated recycler view.
        communityAdapter = null;
        fatie_icon = (ImageView) mguess.findViewById(R.id.fatie_icon);
        xRecyclerview.setLoadingListener(this);
        xRecyclerview.setLoadingMoreEnabled(true);
        xRecyclerview.setPullRefreshEnabled(true);
        //设置RecyclerView下拉刷新时候的动画
        xRecyclerview.setRefreshProgressStyle(22);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        xRecyclerview.setLayoutManager(linearLayoutManager);
    }

    /**
     * 初始化数据
     */
    private void initdata() {
        isRefresh = true;
        page = 1;
        Log.d("kkk",Datas.size()+"hhhhhot");
        doCommunityData();
    }

    private void initListener() {

        fatie_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(activity, "bbs_hot_release", "热帖发帖", 1);
                Intent intent1 = new Intent(activity, PostedActivity.class);
                intent1.putExtra("type","27");
                // Started for a result so that coming back from posting triggers onActivityResult,
                // which reloads the list from page 1.
                startActivityForResult(intent1, REQUEST_FOR_TIEZII);
            }
        });
    }

    /*
      下拉刷新时的回调方法
       */
    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        // Turns load more back on, undoing the shutoff applied when the server answered "empty".
        xRecyclerview.setLoadingMoreEnabled(true);
        doCommunityData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visible stretch of the page is reported as one
        // page visit.
        StatService.onPageStart(activity, PageMtjConstants.RETIE_PAGE);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(activity, PageMtjConstants.RETIE_PAGE);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // The page is raised before the request; onError lowers it again so a failed page is asked
        // for again next time.
        page++;
        Log.d("uuuu","page=="+page);
        doCommunityData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        page = 1;
        isRefresh = true;
        doCommunityData();
    }

    /**
     * 热帖的列表数据请求
     */
    private void doCommunityData() {
        // Copies the request mode and page at call time so the response can be matched to the
        // request that produced it.
        final boolean refresh = isRefresh;
        final int requestPage = page;
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.ReTieUrl)
                .addParams("page", page + "")
                .addParams("bankuaiId", "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                xRecyclerview.refreshComplete();
                xRecyclerview.loadMoreComplete();
                ll_pb.setVisibility(View.GONE);
                // Reads the current field rather than the captured copy; when in load-more mode,
                // the page goes back down, e.g. a failed request for page 3 leaves page at 2 so
                // the next load more asks for 3 again.
                if (!isRefresh) {
                    page--;
                }
                UIUtils.showToast("网络连接失败，请重新检查网络...");

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("7777777777777","page======="+page+response);
                xRecyclerview.refreshComplete();
                xRecyclerview.loadMoreComplete();
                //解析热帖列表信息

                CommunityData communityData = null;
                try {
                    // A malformed body is only logged; communityData stays null and falls through
                    // to the failure toast below.
                    communityData = new Gson().fromJson(response, CommunityData.class);
                } catch (JsonParseException e) {
                    Log.d("7777777777777", "parse failed", e);
                }
                // Status is checked for null before equals, so a response without a status also
                // reaches the failure branch.
                if (communityData != null && communityData.getStatus() != null && communityData.getStatus().equals("ok")) {
                    if (refresh) {
                        Datas.clear();
                        Datas.addAll(communityData.getData());
                    } else if (page == requestPage) {
                        Datas.addAll(communityData.getData());

                    }
                }else if (communityData != null && communityData.getStatus() != null && communityData.getStatus().equals("empty")){
                    // "empty" turns off loading more until the next pull to refresh.
                    xRecyclerview.setLoadingMoreEnabled(false);
                    UIUtils.showToast("没有更多数据");
                }else {
                    UIUtils.showToast("网络连接失败，请重新检查网络...");
                }
                // Runs on every outcome, including failures, so the first response always attaches
                // an adapter even when Datas is empty.
                if (communityAdapter == null) {
                    communityAdapter = new CommunitysAdapter(Datas,activity);
                    xRecyclerview.setAdapter(communityAdapter);
                } else {
                    communityAdapter.notifyDataSetChanged();
                }
                ll_pb.setVisibility(View.GONE);
                // The listener is set again on each response; clicks read Datas by position, so it
                // reflects the list's current contents.
                communityAdapter.setOnItemClickListener(new CommunitysAdapter.onItemClickListener() {
                    @Override
                    public void myOnItemClickListener(View view, int position) {
                        Log.d("321hh",""+position);
                        Intent intent=new Intent(activity,DetailActivity.class);
                        intent.putExtra("id",Datas.get(position).getId());
                        intent.putExtra("biaoji","hottie");
                        startActivity(intent);
                    }
                });

            }
        });
    }

    private static class ViewHolder {
        public TextView tv_title;
        public LinearLayout ll_bg;
    }
    /**
     * Plain list adapter that shows one title row per pinned entry, reusing inflated rows through
     * the view tag.
     */
    public class MyAdapter extends BaseAdapter {
        private final List<CommunityData.DingzhiEntity> mlist;

        public MyAdapter(List<CommunityData.DingzhiEntity> mlist) {
            this.mlist = mlist;
        }

        @Override
        public int getCount() {
            return mlist.size() == 0 ? 0 : mlist.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the entry at that position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row is inflated and its views looked up once; a recycled row gets its holder
            // back from the tag, which skips repeated findViewById calls.
            if (convertView == null) {
                vh1 = new ViewHolder();
                convertView = activity.getLayoutInflater().inflate(R.layout.tiezi_zhiding, null);
                vh1.tv_title = (TextView) convertView.findViewById(R.id.tv_title);

                vh1.ll_bg = (LinearLayout) convertView.findViewById(R.id.ll_bg);

                convertView.setTag(vh1);
            } else {
                vh1 = (ViewHolder) convertView.getTag();
            }
            // Only the title is bound; ll_bg is looked up but left as inflated.
            vh1.tv_title.setText(mlist.get(position).getTitle());

            return convertView;
        }
    }
}
