/*
 * Shows a community feed: a header holding an auto-rolling image carousel and five category tabs
 * sits above a paged list, and a speed-dial button opens the posting screen. onCreateView inflates
 * the layout, then initView binds the header and list, initData starts the carousel request and
 * the first page request, and initListener wires the tabs, dial and item clicks. That order
 * matters because initListener uses the adapter that initData creates. Every list request goes
 * through getCommunityData, which reads the shared fields page, type and isRefresh; each reply
 * either replaces or extends Datas, the list the adapter shows. The carousel reply fills imageList
 * and the dot row, and a Handler then advances the pager on a timer until onDestroyView stops it.
 */
package com.bradetor.blackbears.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.bradetor.blackbears.DetailActivity;
import com.bradetor.blackbears.MainActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.PostedActivity;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.adapter.CommunityAdapter;
import com.bradetor.blackbears.adapter.LunboAdapter;
import com.bradetor.blackbears.bean.CommunityData;
import com.bradetor.blackbears.bean.CommunityUrlData;
import com.bradetor.blackbears.utils.FullyLinearLayoutManager;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.bradetor.blackbears.view.RollViewPager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import io.github.yavski.fabspeeddial.FabSpeedDial;
import io.github.yavski.fabspeeddial.SimpleMenuListenerAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The lint check is suppressed because of the extra constructor. `initView`, the adapters and the
 * intents all use `mainActivity` as their Context; an instance the system rebuilds through the
 * no-arg constructor takes it from its host.
 */
@SuppressLint("ValidFragment")
public class CommunityFragment extends Fragment implements XRecyclerView.LoadingListener {

    private View view;
    /**
     * Page number sent with the next list request. The tabs reset it to 1, onRefresh sets it to 0,
     * and onLoadMore advances it by one.
     */
    public int page;
    private XRecyclerView xRecyclerview;
    private FabSpeedDial fabSpeedDial;

    private CommunityAdapter communityAdapter;

    /**
     * When true, the next successful reply replaces Datas; when false, the reply is appended. The
     * tabs and onRefresh set it true, and onLoadMore sets it false.
     */
    public boolean isRefresh = true;
    private RollViewPager viewPager;
    private ImageView title_back;
    private MainActivity mainActivity;
    private View headerView;
    private List<CommunityUrlData> uriDatas = new ArrayList<>();
    /**
     * Backing list shared by reference with communityAdapter, so it is changed in place and never
     * reassigned; notifyDataSetChanged must follow each change.
     */
    private List<CommunityData.DataBean> Datas = new ArrayList<>();
    private TextView tv_all, tv_zixun, tv_zhishi, tv_quanshou, tv_action;
    /**
     * Category code posted as the type parameter: empty for tv_all, "1" for tv_zixun, "2" for
     * tv_zhishi, "3" for tv_quanshou and "4" for tv_action.
     */
    private String type = "";
    //小圆点
    private LinearLayout pointGroup;
    //上一个下标
    protected int lastPosition;
    private List<String> uriData;
    /**
     * Carousel ImageViews, one per URL. onPageSelected divides by its size, so it is read only
     * after getImageUrl has filled it.
     */
    private List imageList; //imageData
    /**
     * Keeps the handler loop alive. It is set true once the carousel adapter is installed and
     * false in onDestroyView.
     */
    private boolean isRunning = false;
    /**
     * Created without an explicit Looper, so messages run on the thread that builds the fragment.
     * Each message moves the pager forward one page and, while isRunning holds, queues the next
     * message 4000 ms later, giving a self-repeating slide loop.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            //切换到下一个条目
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            if (isRunning){
                handler.sendEmptyMessageDelayed(0, 4000);
            }
        }
    };

    /**
     * Used when the system recreates the fragment; mainActivity stays null until onCreateView
     * fills it from getActivity().
     */
    public CommunityFragment(){}

    public CommunityFragment(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Covers the no-arg constructor path, where the field was never set; the cast assumes the
        // host is a MainActivity.
        if (mainActivity == null) {
            mainActivity = (MainActivity) getActivity();
        }
        view = inflater.inflate(R.layout.frag_community, container,false);
        initView();
        initData();
        initListener();
        return view;
    }
    /**
     * Each tab click highlights its own tab in yellow and greys the other four. It then restarts
     * the list at page 1 of its category with isRefresh set, so the reply replaces the current
     * items instead of being appended.
     */
    private void initListener() {
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_all.setBackgroundResource(R.drawable.shequ_corner_yellow);
                tv_zixun.setBackgroundResource(R.drawable.shequ_corner_gray);
                tv_zhishi.setBackgroundResource(R.drawable.shequ_corner_gray);
                tv_action.setBackgroundResource(R.drawable.shequ_corner_gray);
                tv_quanshou.setBackgroundResource(R.drawable.shequ_corner_gray);
                page = 1;
                isRefresh = true;
                type = "";
                getCommunityData();
            }
        });
        tv_zixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_zixun.setBackgroundResource(R.drawable.shequ_corner_yellow);
                tv_all.setBackgroundResource(R.drawable.shequ_corner_gray);
                tv_zhishi.setBackgroundResource(R.drawable.shequ_corner_gray);
                tv_action.setBackgroundResource(R.drawable.shequ_corner_gray);
                tv_quanshou.setBackgroundResource(R.drawable.shequ_corner_gray);
                isRefresh = true;
                page = 1;
                type = "1";
                getCommunityData();
            }
        });
        tv_quanshou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_quanshou.setBackgroundResource(R.drawable.shequ_corner_yellow);
                tv_all.setBackgroundResource(R.drawable.shequ_corner_gray);
                tv_zhishi.setBackgroundResource(R.drawable.shequ_corner_gray);
                tv_action.setBackgroundResource(R.drawable.shequ_corner_gray);
                tv_zixun.setBackgroundResource(R.drawable.shequ_corner_gray);
                isRefresh = true;
                page = 1;
                type = "3";
                getCommunityData();
            }
        });
        tv_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_action.setBackgroundResource(R.drawable.shequ_corner_yellow);
                tv_all.setBackgroundResource(R.drawable.shequ_corner_gray);
                tv_zhishi.setBackgroundResource(R.drawable.shequ_corner_gray);
                tv_quanshou.setBackgroundResource(R.drawable.shequ_corner_gray);
                tv_zixun.setBackgroundResource(R.drawable.shequ_corner_gray);
                isRefresh = true;
                page = 1;
                type = "4";
                getCommunityData();
            }
        });
        tv_zhishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_zhishi.setBackgroundResource(R.drawable.shequ_corner_yellow);
                tv_all.setBackgroundResource(R.drawable.shequ_corner_gray);
                tv_action.setBackgroundResource(R.drawable.shequ_corner_gray);
                tv_quanshou.setBackgroundResource(R.drawable.shequ_corner_gray);
                tv_zixun.setBackgroundResource(R.drawable.shequ_corner_gray);
                isRefresh = true;
                page = 1;
                type = "2";
                getCommunityData();
            }
        });

        // Each dial entry opens PostedActivity with a type extra: action_1 passes "4", action_2
        // passes "3" and action_3 passes "2". Any other item id starts nothing.
        fabSpeedDial.setMenuListener(new SimpleMenuListenerAdapter() {
            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.action_1:
                        Intent intent1 = new Intent(mainActivity, PostedActivity.class);
                        intent1.putExtra("type", "4");
                        startActivity(intent1);
                        break;
                    case R.id.action_2:
                        Intent intent2 = new Intent(mainActivity, PostedActivity.class);
                        intent2.putExtra("type", "3");
                        startActivity(intent2);
                        break;
                    case R.id.action_3:
                        Intent intent3 = new Intent(mainActivity, PostedActivity.class);
                        intent3.putExtra("type", "2");
                        startActivity(intent3);
                        break;
                }
                return false;
            }
        });
        communityAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mainActivity, DetailActivity.class);
                // Converts the adapter position into an index into Datas by subtracting two for
                // any position above zero, so position 2 opens Datas.get(0) and position 5 opens
                // Datas.get(3).
                if (position > 0){
                    intent.putExtra("id", Datas.get(position - 2).getId());
                }else {
                    intent.putExtra("id", Datas.get(position - 1).getId());
                }
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * getImageUrl and getCommunityData both return before their replies arrive. The adapter is
     * attached to the still-empty Datas, so the list reply only has to notify it.
     */
    private void initData() {
        getImageUrl();
        page = 1;
        communityAdapter = new CommunityAdapter(mainActivity, R.layout.community_item, Datas);
        xRecyclerview.setAdapter(communityAdapter);
        getCommunityData();
    }

    private void initView() {
        title_back = (ImageView) view.findViewById(R.id.title_back);
        xRecyclerview = (XRecyclerView) view.findViewById(R.id.x_recyclerview);
        fabSpeedDial = (FabSpeedDial) view.findViewById(R.id.fab_speed_dial);
        // Registers onRefresh and onLoadMore. Pull-to-refresh is switched off right after, which
        // leaves load-more at the end of the list as the gesture that requests further pages.
        xRecyclerview.setLoadingListener(this);
        xRecyclerview.setPullRefreshEnabled(false);
        // The tabs, the dot row and the carousel live in this header rather than in the fragment
        // layout, so they are looked up on header.
        View header = LayoutInflater.from(mainActivity).inflate(R.layout.header_item, (ViewGroup) view.findViewById(android.R.id.content), false);
        xRecyclerview.addHeaderView(header);
        tv_all = (TextView) header.findViewById(R.id.tv_all);
        tv_zixun = (TextView) header.findViewById(R.id.tv_zixun);
        tv_zhishi = (TextView) header.findViewById(R.id.tv_zhishi);
        tv_quanshou = (TextView) header.findViewById(R.id.tv_quanshou);
        tv_action = (TextView) header.findViewById(R.id.tv_action);
        pointGroup = (LinearLayout) header.findViewById(R.id.point_group);
        viewPager = (RollViewPager)header.findViewById(R.id.viewpager);

        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(mainActivity);
        xRecyclerview.setNestedScrollingEnabled(true);
        xRecyclerview.setLoadingMoreEnabled(true);
        xRecyclerview.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag alone would still let an already queued message run against the
        // destroyed view; removing every queued message ends the loop at once.
        isRunning = false;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Unlike the tab clicks, which start at page 1, a refresh asks for page 0.
        page = 0;
        getCommunityData();
    }

    /**
     * `page` is advanced before the request; a failed request moves it back, an "empty" reply
     * does not.
     */
    @Override
    public void onLoadMore() {
        isRefresh = false;
        page++;
        Log.d("uuuu","page=="+page);
        getCommunityData();
    }

    /**
     * The request posts the current `page` and `type`. `isRefresh` is captured when the request is
     * sent, and a reply for a category other than the current one is dropped.
     */
    public void getCommunityData(){
        // These snapshots are taken now because the fields can change before the reply arrives: a
        // tab click during the request changes type, and a later onLoadMore changes page.
        final boolean refresh = isRefresh;
        final int requestPage = page;
        final String requestType = type;
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.SheQuData)
                .addParams("page",""+page)
                .addParams("type",type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        xRecyclerview.refreshComplete();
                        xRecyclerview.loadMoreComplete();
                        // Only a failed load-more whose page and category are still current is
                        // rolled back. For example, onLoadMore moves page from 2 to 3 and the
                        // request fails; page returns to 2, so the next onLoadMore asks for page 3
                        // again. A failed refresh or a superseded request leaves page unchanged.
                        if (!refresh && page == requestPage && requestType.equals(type)) {
                            page = requestPage - 1;
                        }
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("777",  response);
                        xRecyclerview.refreshComplete();
                        xRecyclerview.loadMoreComplete();
                        // A reply for a category the user has since left is ignored once the
                        // loading indicators are cleared, so its items never mix into the new
                        // category's list and the adapter is not notified.
                        if (!requestType.equals(type)) {
                            return;
                        }
                        // Gson returns null for an empty body and an unparsable body leaves it
                        // null; the null check below routes both to the failure toast.
                        CommunityData communityData = null;
                        try {
                            communityData = new Gson().fromJson(response, CommunityData.class);
                        } catch (JsonParseException e) {
                            Log.d("777", "parse failed", e);
                        }
                        if (communityData != null && communityData.getStatus() != null && communityData.getStatus().equals("ok")) {
                            // An ok reply turns load-more back on, since an earlier empty reply
                            // may have turned it off.
                            xRecyclerview.setLoadingMoreEnabled(true);
                            if (refresh){
                                Datas.clear();
                                Datas.addAll(communityData.getData());
                            }else {
                                Datas.addAll(communityData.getData());
                            }
                        } else if (communityData != null && communityData.getStatus() != null && communityData.getStatus().equals("empty")){
                            // An empty reply leaves Datas unchanged and stops further load-more
                            // requests until the next ok reply.
                            xRecyclerview.setLoadingMoreEnabled(false);
                            UIUtils.showToast("没有更多数据");
                        } else {
                            UIUtils.showToast("网络连接失败，请重新检查网络...");
                        }
                        Log.d("uuuu",""+Datas.size());
                        // The adapter is notified on every reply for the current category,
                        // including failures.
                        communityAdapter.notifyDataSetChanged();
                    }
                });
    }
    /**
     * Fetches the carousel URLs, builds one FIT_XY ImageView and one dot per URL, then installs
     * the pager adapter and starts the slide loop. A failed request is ignored and leaves the
     * carousel empty.
     */
    public void getImageUrl(){
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.SheQuLunBoUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CommunityUrlData communityUrlData = null;
                        try {
                            communityUrlData = new Gson().fromJson(response, CommunityUrlData.class);
                        } catch (JsonParseException e) {
                            Log.d("777", "parse failed", e);
                        }
                        if (communityUrlData != null && communityUrlData.getStatus() != null && communityUrlData.getStatus().equals("ok")) {
                            uriData = communityUrlData.getData();
                            imageList = new ArrayList<ImageView>();
                            // Reset to match the first dot, which is the only one created enabled
                            // below.
                            lastPosition = 0;
                            for (int i = 0; i < uriData.size(); i++) {
                                //图片集合
                                ImageView imageView = new ImageView(mainActivity);
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                String imageUrl = uriData.get(i);
                                ImageUtils.getPic(imageUrl,imageView,mainActivity);
                                imageList.add(imageView);
                                //小圆点
                                ImageView point = new ImageView(mainActivity);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params.rightMargin = 20;
                                point.setLayoutParams(params);
                                point.setBackgroundResource(R.drawable.point_bg);
                                if (i == 0){
                                    point.setEnabled(true);
                                }else {
                                    point.setEnabled(false);
                                }
                                pointGroup.addView(point);
                            }
                            // The adapter is set and the first slide is queued 2000 ms out; after
                            // that the handler repeats every 4000 ms.
                            mainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LunboAdapter adapter = new LunboAdapter(imageList);
                                    viewPager.setAdapter(adapter);
                                    isRunning = true;

                                    handler.sendEmptyMessageDelayed(0, 2000);
                                }
                            });
                            //监听页面改变
                            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // Maps the pager position onto a dot index, enables that dot
                                    // and disables the previous one. With three images, position 7
                                    // gives dot 1, and lastPosition then becomes 1.
                                    int newPosition = position % imageList.size();
                                    pointGroup.getChildAt(newPosition).setEnabled(true);
                                    pointGroup.getChildAt(lastPosition).setEnabled(false);
                                    lastPosition = newPosition;
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                        } else if (communityUrlData != null && communityUrlData.getStatus() != null && communityUrlData.getStatus().equals("ok")) {

                        }
                    }
                });
    }
}
