/*
 * Shows a paged three-column grid of players under a drop-down with three filter tabs, and opens a
 * player's detail screen when a row is tapped. onCreateView builds the views, loads page 1 and
 * fetches the three filter lists; each list is kept as names with a leading 全部 row plus a parallel
 * id list without it. Pull-down, pull-up and panel taps each set page and isRefresh, panel taps
 * also set the filter fields, and then each calls doAllPlayer. The doAllPlayer callback replaces
 * or extends listDatas, which the grid adapter shows. A request counter lets only the callback of
 * the most recent player request change the list or the page.
 */
package com.bradetor.blackbears.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.bradetor.blackbears.HotPlayerDetailActivity;
import com.bradetor.blackbears.MainActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.adapter.AllPlayerListAdapter;
import com.bradetor.blackbears.adapter.PopAdapter;
import com.bradetor.blackbears.bean.AllPlayerBean;
import com.bradetor.blackbears.bean.LiJiBean;
import com.bradetor.blackbears.bean.QuanzhongBean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.UIUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.yyydjk.library.DropDownMenu;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

@SuppressLint("ValidFragment")
public class Playerfragment extends Fragment implements XRecyclerView.LoadingListener {
    private static final String TAG = "Playerfragment";
    /**
     * Filled by the generated view binder during ButterKnife.bind in onCreateView; initData needs
     * it set.
     */
    @Bind(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;


    private XRecyclerView xRecyclerView;
    private AllPlayerListAdapter adapter;

    /**
     * Tab titles in panel order; a tab shows its title again when its 全部 row is picked.
     */
    private String strings[] = {"拳种", "量级", "俱乐部"};
    private ListView typelistview, liangjilv, clubelv;

    /**
     * The three panel ListViews in tab order, passed with strings to the drop-down menu.
     */
    private List<View> list = new ArrayList<>();
    /**
     * Adapters for the style, weight and club panels; each stays null until its list request
     * returns an ok status.
     */
    private PopAdapter popAdapter;
    private PopAdapter popAdapter1;
    private PopAdapter popAdapter2;
    private View mplayer;
    /**
     * True when the pending player request should replace listDatas, false when it should append a
     * page; both callbacks read it.
     */
    private boolean isRefresh = false;
    /**
     * Page number sent with each player request; pages start at 1.
     */
    private int page = 1;
    /**
     * Raised by each player request; a callback whose captured number no longer matches is
     * ignored, so a late older response cannot overwrite newer results.
     */
    private int requestSeq = 0;
    /**
     * Passed to the grid adapter; the callbacks change it in place and then call
     * notifyDataSetChanged.
     */
    private List<AllPlayerBean.DataEntity> listDatas = new ArrayList<AllPlayerBean.DataEntity>();

    /**
     * Each name list has a leading 全部 row that its id list lacks, so the name at position p pairs
     * with the id at p - 1.
     */
    private List<String> Qz_nameList = new ArrayList<>();
    private List<String> Qz_idList = new ArrayList<>();
    private List<String> lJ_nameList = new ArrayList<>();
    private List<String> club_idList = new ArrayList<>();
    private List<String> club_nameList = new ArrayList<>();
    private List<String> LJ_idList = new ArrayList<>();
    private MainActivity activity;
    /**
     * 0 means no filter, and doAllPlayer blanks all three ids before sending; 1 means the id set
     * by the last panel tap is sent.
     */
    private int flag = 0;
    /**
     * After any panel tap at most one of these three holds an id, since each panel clears the
     * other two.
     */
    private String quanzhongId = "";
    private String weightLevelId = "";
    private String clubId = "";

    /**
     * Kept from onAttach for the page statistics calls in onPause and onResume.
     */
    private Activity m_Activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        m_Activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mplayer = inflater.inflate(R.layout.frag_player, container, false);
        ButterKnife.bind(this, mplayer);
        // Must follow ButterKnife.bind, since it uses dropDownMenu, and come before onRefresh,
        // which uses the xRecyclerView it creates.
        initData();


        list.clear();
        // A refresh, not a next page: the pager rebuilds this view while listDatas keeps the old rows.
        // The menus are new and unpicked, so no filter either (doAllPlayer blanks the ids).
        flag = 0;
        onRefresh();
        // These three filter requests are asynchronous like the player request; each panel stays
        // empty until its response arrives.
        doQuanzhong();
        doLiji();
        doClub();
        // The panel ListViews exist once initData has run, though their adapters may still be
        // loading.
        initListener();
        return mplayer;
    }

    private void initListener() {
        // Style panel: with Qz_nameList [全部, A, B] and Qz_idList [1, 2], tapping position 2 shows
        // B on the tab and sets quanzhongId to Qz_idList.get(1), which is 2, while the weight and
        // club ids are cleared.
        typelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? strings[0] : Qz_nameList.get(position));
                dropDownMenu.closeMenu();
                if (position == 0) {
                    flag = 0;
                } else {
                    flag = 1;
                    weightLevelId = "";
                    clubId = "";
                    quanzhongId = Qz_idList.get(position - 1);
                }
                // Same reset as onRefresh: the filtered list starts again at page 1 and replaces
                // listDatas.
                isRefresh = true;
                // Turned back on because an earlier empty response may have switched loading more
                // off.
                xRecyclerView.setLoadingMoreEnabled(true);
                page = 1;
                doAllPlayer();
            }
        });
        // Weight panel: same scheme as the style panel, setting only weightLevelId.
        liangjilv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popAdapter1.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? strings[1] : lJ_nameList.get(position));
                dropDownMenu.closeMenu();
                if (position == 0) {
                    flag = 0;
                } else {
                    flag = 1;
                    weightLevelId = LJ_idList.get(position - 1);
                    clubId = "";
                    quanzhongId = "";
                }
                page = 1; //每次联网请求都从第一页开始
                isRefresh = true; //表明如果联网的话 他的数据集当前页是第一页 所以还得需要清空之前的list集合
                xRecyclerView.setLoadingMoreEnabled(true);
                doAllPlayer();
            }
        });
        // Club panel: same scheme, setting only clubId.
        clubelv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popAdapter2.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? strings[2] : club_nameList.get(position));
                dropDownMenu.closeMenu();
                if (position == 0) {
                    flag = 0;
                } else {
                    flag = 1;
                    weightLevelId = "";
                    clubId = club_idList.get(position - 1);
                    quanzhongId = "";
                }
                page = 1;
                isRefresh = true;
                xRecyclerView.setLoadingMoreEnabled(true);
                doAllPlayer();
            }

        });
    }

    /**
     * Builds the drop-down content in code: a three-column grid with pull refresh and load more
     * reporting to this fragment, and three divider-less ListViews as the tab panels.
     */
    private void initData() {
        xRecyclerView = new XRecyclerView(getActivity());
        xRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setPullRefreshEnabled(true);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setLoadingListener(this);
        typelistview = new ListView(getActivity());
        typelistview.setDividerHeight(0);

        liangjilv = new ListView(getActivity());
        liangjilv.setDividerHeight(0);

        clubelv = new ListView(getActivity());
        clubelv.setDividerHeight(0);

        list.add(typelistview);
        list.add(liangjilv);
        list.add(clubelv);
        dropDownMenu.setDropDownMenu(Arrays.asList(strings), list, xRecyclerView);

        // Built over the still empty listDatas; rows appear once doAllPlayer fills it.
        adapter = new AllPlayerListAdapter(listDatas, getActivity());
        xRecyclerView.setAdapter(adapter);
    }

    /**
     * Fetches clubs into club_nameList and club_idList and installs a fresh panel adapter; a
     * failed request only shows a toast.
     */
    private void doClub() {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.ClubUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        LiJiBean mbean = gson.fromJson(response, LiJiBean.class);
                        // Only an ok status rebuilds the lists; any other status leaves the
                        // previous lists and adapter as they were.
                        if (mbean.getStatus() != null) {
                            if (mbean.getStatus().equals("ok")) {
                                // Cleared first so a repeat fetch, as on each onCreateView, does
                                // not duplicate rows.
                                club_nameList.clear();
                                club_idList.clear();
                                for (int i = 0; i < mbean.getData().size(); i++) {
                                    String clubId = mbean.getData().get(i).getId();
                                    String clubName = mbean.getData().get(i).getName();
                                    club_nameList.add(clubName);
                                    club_idList.add(clubId);
                                }
                                // Added after the loop so the ids stay unshifted; the listeners
                                // read ids at position - 1.
                                club_nameList.add(0, "全部");
                                popAdapter2 = new PopAdapter(club_nameList, getActivity());
                                clubelv.setAdapter(popAdapter2);

                            }
                        }
                    }
                });

    }

    /**
     * Same flow as doClub for weight classes, but any exception thrown while parsing or filling
     * the lists is caught and dropped.
     */
    private void doLiji() {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.LijiUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {

                            Gson gson = new Gson();
                            LiJiBean mbean = gson.fromJson(response, LiJiBean.class);
                            if (mbean.getStatus() != null) {
                                if (mbean.getStatus().equals("ok")) {
                                    lJ_nameList.clear();
                                    LJ_idList.clear();
                                    for (int i = 0; i < mbean.getData().size(); i++) {
                                        String LJPlayerId = mbean.getData().get(i).getId();
                                        String LJPlayerName = mbean.getData().get(i).getName();
                                        lJ_nameList.add(LJPlayerName);
                                        LJ_idList.add(LJPlayerId);
                                        Log.d(TAG, "*******" + Qz_idList.size());
                                    }
                                    lJ_nameList.add(0, "全部");
                                    popAdapter1 = new PopAdapter(lJ_nameList, getActivity());
                                    liangjilv.setAdapter(popAdapter1);
                                    popAdapter1.notifyDataSetChanged();

                                }

                            }
                        } catch (Exception E) {

                        }


                    }
                });
    }

    /**
     * Same flow as doClub for fighting styles, taking the names from getQuanzhong_name.
     */
    private void doQuanzhong() {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.QuanZhognUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "111" + response);
                        Gson gson = new Gson();
                        QuanzhongBean mbean = gson.fromJson(response, QuanzhongBean.class);
                        if (mbean.getStatus() != null) {
                            if (mbean.getStatus().equals("ok")) {
                                Qz_nameList.clear();
                                Qz_idList.clear();
                                for (int i = 0; i < mbean.getData().size(); i++) {
                                    String QzPlayerId = mbean.getData().get(i).getId();
                                    String QzPlayerName = mbean.getData().get(i).getQuanzhong_name();
                                    Qz_nameList.add(QzPlayerName);
                                    Qz_idList.add(QzPlayerId);
                                    Log.d(TAG, "*******" + Qz_idList.size());
                                }
                                Qz_nameList.add(0, "全部");
                                popAdapter = new PopAdapter(Qz_nameList, getActivity());
                                typelistview.setAdapter(popAdapter);
                                popAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                });
    }


    /**
     * Sends page and the three filter ids; callers set page and isRefresh first, and with flag 0
     * the ids are blanked here.
     */
    private void doAllPlayer() {
        Log.d(TAG, "page==" + page);
        if (flag == 0) {
            quanzhongId = "";
            weightLevelId = "";
            clubId = "";
        }

        // Captured by both callbacks to tell whether a newer request has been made since.
        final int seq = ++requestSeq;
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.PlayerListUrl)
                .addParams("quanzhongId", quanzhongId)
                .addParams("page", page + "")
                .addParams("weightLevel", weightLevelId)
                .addParams("clubId", clubId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                        // The toast shows for any failure, but only the latest request stops the
                        // indicators and adjusts page.
                        if (seq != requestSeq) return;
                        xRecyclerView.loadMoreComplete();
                        xRecyclerView.refreshComplete();
                        // Undoes the increment from onLoadMore so the next pull-up asks for the
                        // same page: page 3 fails, page goes back to 2, and the retry requests 3
                        // again.
                        if (!isRefresh) page--;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "111" + response);
                        if (seq != requestSeq) return;
                        // Both indicators stop before parsing, so an exception caught below cannot
                        // leave a spinner running.
                        xRecyclerView.loadMoreComplete();
                        xRecyclerView.refreshComplete();
                        try {
                            AllPlayerBean PlayerListBean = new Gson().fromJson(response, AllPlayerBean.class);
                            // An "ok" status, or an "empty" one on a refresh, changes listDatas.
                            if (PlayerListBean != null && PlayerListBean.getStatus() != null && PlayerListBean.getStatus().equals("ok")) {
                                if (isRefresh) {  //true 如果这个数据是重新刷新或者重新加载

                                    if (PlayerListBean.getStatus().equals("empty")) {
                                        //把列表情况
                                        listDatas.clear();
                                    } else {
                                        //添加成功。。目前是第一页
                                        listDatas.clear();
                                        listDatas.addAll(PlayerListBean.getData());
                                        Log.d(TAG, "vvvvv" + listDatas.size());
                                    }

                                } else {  //加载更多数据过来
                                    Log.d(TAG, "eeeeeee" + listDatas.size());
                                    // Load more appends the new page after the rows already shown.
                                    listDatas.addAll(PlayerListBean.getData());
                                }

                            } else if (PlayerListBean != null && PlayerListBean.getStatus() != null && PlayerListBean.getStatus().equals("empty")) {
                                // An empty status means no further rows, so load more stays off
                                // until onRefresh or a panel tap turns it on again.
                                xRecyclerView.setLoadingMoreEnabled(false);
                                if (isRefresh) listDatas.clear();
                            }
                            // Every response status reaches this point, so the grid is notified
                            // even when listDatas did not change.
                            if (adapter == null) {
                                adapter = new AllPlayerListAdapter(listDatas, getActivity());
                                xRecyclerView.setAdapter(adapter);

                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            // Set again after each response; it reads listDatas at tap time, so
                            // position maps to the row now shown.
                            adapter.setOnItemClickListener(new AllPlayerListAdapter.onItemClickListener() {
                                @Override
                                public void myOnItemClickListener(View view, int position) {
                                    //跳到球员详情
                                    Intent intent = new Intent(getActivity(), HotPlayerDetailActivity.class);
                                    intent.setAction("AllPlayersActivity");
                                    // Passes the tapped row's name and player_id under the keys
                                    // name and playerid.
                                    intent.putExtra("name", listDatas.get(position).getName());
                                    intent.putExtra("playerid", listDatas.get(position).getPlayer_id());
                                    startActivity(intent);
                                }
                            });
                        } catch (Exception e) {
                            // Parsing or filling failures are only printed; the indicators were
                            // already stopped above.
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Called on pull-down and from onCreateView: page 1 replaces listDatas, and load more is
     * turned back on.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        xRecyclerView.setLoadingMoreEnabled(true);
        page = 1;
        doAllPlayer();
    }

    /**
     * Called by XRecyclerView on pull-up; page is raised before the request and lowered again in
     * onError if the request fails.
     */
    @Override
    public void onLoadMore() {
        isRefresh = false;  //表示加载更多数据。。所以不是重新刷新
        page++; //获取下一页
        Log.d(TAG, "page,,,,," + page);
        doAllPlayer(); //当你上拉加载的时候，去联网请求后代的数据
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the statistics period opened in onResume, under the same page constant.
        StatService.onPageEnd(m_Activity, PageMtjConstants.FIRST_QUANSHOU);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a statistics period for this page each time the fragment resumes.
        StatService.onPageStart(m_Activity, PageMtjConstants.FIRST_QUANSHOU);
    }

}
