/*
 * Lists the user's bet records as a filterable, page-by-page expandable tree and opens a detail
 * screen for a tapped bet. Tab clicks and the first load call doGuess, which posts uid, loginKey,
 * the state filter and the page number. The response is parsed with Gson into GuessRecordBean and
 * merged into listDatas, and the whole ParentAdapter tree is then rebuilt from listDatas. page,
 * state and isRefresh are shared between the tab handler, the bottom-pull handler and the response
 * callbacks; isRefresh decides whether a response replaces or extends listDatas.
 */
package com.bradetor.blackbears;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.bradetor.blackbears.adapter.ParentAdapter;
import com.bradetor.blackbears.adapter.SuperTreeViewAdapter;
import com.bradetor.blackbears.adapter.TreeViewAdapter;
import com.bradetor.blackbears.bean.GuessRecordBean;
import com.bradetor.blackbears.utils.ChildEntity;
import com.bradetor.blackbears.utils.ListUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.ParentEntity;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Passed as the click listener for the tabs and the back button, so the onClick below serves all
 * four; it also receives row taps from ParentAdapter through onClickPosition.
 */
public class GuessRecordsActivity extends BaseActivity implements ExpandableListView.OnGroupExpandListener,ParentAdapter.OnChildTreeViewClickListener {
    private static final String TAG ="GuessRecordsActivity" ;
    TreeViewAdapter adapter;
    SuperTreeViewAdapter superAdapter;
    /**
     * Filter sent with each request: empty for the all tab, "2" and "1" for the other two tabs;
     * the first load uses the empty value.
     */
    String state = "";

    private ExpandableListView elv_listview;
    private RelativeLayout title_back,rl_all,rl_daikaijiang,rl_caizhong,rl_all1;
    private SwipyRefreshLayout mswipyrefreshlayout;
    private TextView tv_all,tv_daikaijiang,tv_caizhong;
    private View all_line,caizhong_line,daikaijiang_line;
    //data
    private String userId;
    /**
     * Rebuilt from scratch on every response, so it mirrors the whole of listDatas rather than
     * only the last page.
     */
    private ArrayList<ParentEntity> parents ;
    private GuessRecordBean bean;
    /**
     * True when the next response should replace listDatas (tab clicks), false when it should be
     * appended (bottom pulls). It starts false, which for the first load appends to an empty list
     * and so has the same effect as replacing.
     */
    private boolean isRefresh = false;
    private String loginKey;
    /**
     * Page number sent to the server, starting at 1; bottom pulls raise it before requesting.
     */
    private int page = 1;
    private List<GuessRecordBean.DataEntity> listDatas = new ArrayList<GuessRecordBean.DataEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_guess_records;
    }

    @Override
    public void initView() {
        title_back=(RelativeLayout) findViewById(R.id.title_back);
        rl_all=(RelativeLayout) findViewById(R.id.rl_all);
        rl_daikaijiang=(RelativeLayout) findViewById(R.id.rl_daikaijiang);
        rl_caizhong=(RelativeLayout) findViewById(R.id.rl_caizhong);
        // Looks up the same id as rl_all, so both fields refer to one view.
        rl_all1=(RelativeLayout) findViewById(R.id.rl_all);
        tv_all=(TextView) findViewById(R.id.tv_all);
        tv_daikaijiang=(TextView) findViewById(R.id.tv_daikaijiang);
        tv_caizhong=(TextView) findViewById(R.id.tv_caizhong);
        all_line = (View) findViewById(R.id.all_line);
        caizhong_line=(View) findViewById(R.id.caizhong_line);
        daikaijiang_line=(View) findViewById(R.id.daikaijiang_line);
        elv_listview = (ExpandableListView) findViewById(R.id.ExpandableListView);
        mswipyrefreshlayout = (SwipyRefreshLayout) findViewById(R.id.swipyrefreshlayout);
    }

    @Override
    public void initListener() {
        rl_all.setOnClickListener(this);
        rl_daikaijiang.setOnClickListener(this);
        rl_caizhong.setOnClickListener(this);
        title_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Each tab colours its own label with yellow_text and shows its line, greys the other
            // two, and resets page to 1 with isRefresh set so that the response replaces the
            // current rows.
            case R.id.rl_all:
                tv_all.setTextColor(getResources().getColor(R.color.yellow_text));
                all_line.setVisibility(View.VISIBLE);
                tv_daikaijiang.setTextColor(getResources().getColor(R.color.editTextcolor));
                daikaijiang_line.setVisibility(View.GONE);
                tv_caizhong.setTextColor(getResources().getColor(R.color.editTextcolor));
                caizhong_line.setVisibility(View.GONE);
                state = "";
                page=1;
                isRefresh=true;
                doGuess();
                break;
            case R.id.rl_daikaijiang:
                tv_all.setTextColor(getResources().getColor(R.color.editTextcolor));
                all_line.setVisibility(View.GONE);
                tv_daikaijiang.setTextColor(getResources().getColor(R.color.yellow_text));
                daikaijiang_line.setVisibility(View.VISIBLE);
                tv_caizhong.setTextColor(getResources().getColor(R.color.editTextcolor));
                caizhong_line.setVisibility(View.GONE);
                isRefresh=true;
                page=1;
                state = "2";
                doGuess();
                break;
            case R.id.rl_caizhong:
                tv_all.setTextColor(getResources().getColor(R.color.editTextcolor));
                all_line.setVisibility(View.GONE);
                tv_daikaijiang.setTextColor(getResources().getColor(R.color.editTextcolor));
                daikaijiang_line.setVisibility(View.GONE);
                tv_caizhong.setTextColor(getResources().getColor(R.color.yellow_text));
                caizhong_line.setVisibility(View.VISIBLE);
                state = "1";
                page=1;
                isRefresh=true;
                doGuess();
                break;
        }
    }

    @Override
    public void initData() {
        // Both extras are sent unchanged as the uid and loginKey request parameters.
        userId = getIntent().getStringExtra("userid");
        loginKey = getIntent().getStringExtra("loginKey");
        doGuess();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with StatService.onPageEnd in onPause under the same page constant.
        StatService.onPageStart(this, PageMtjConstants.JINGCAIJILU_PAGE);
    }

    private void doGuess() {
        // page is sent as a decimal string, e.g. page 3 becomes "3". The callback runs later and
        // reads the shared fields then, so a tab click or pull made while a request is pending
        // changes the isRefresh it sees.
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.GuessrecordUrl)
                .addParams("uid", userId)
                .addParams("loginKey", loginKey)
                .addParams("state",state)
                .addParams("page",page+"")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Undoes the increment made by a failed bottom pull, so the next pull asks
                        // for the same page again: e.g. page 3 fails, page returns to 2, and the
                        // next pull requests 3. After a failed first load, page drops from 1 to 0,
                        // so the next pull requests 1.
                        if (!isRefresh) {
                            page--;
                        }
                        // Registered here as well, so pull-to-load still becomes available when a
                        // request fails.
                        registerPullListener();
                    }
                    @Override
                    public void onResponse(final String response, int id) {
                        Log.d("abc","竞猜记录"+response);
                        try {
                            bean=new Gson().fromJson(response,GuessRecordBean.class);
                            // A fresh parents list is made even when the status is not ok, and the
                            // empty branch hands that list to its new adapter.
                            parents = new ArrayList<ParentEntity>();
                            if (bean!=null && bean.getStatus()!=null && bean.getStatus().equals("ok")){
                                if(isRefresh){
                                    // Clearing before adding keeps rows from another filter from
                                    // mixing with the new result.
                                    listDatas.clear();
                                    listDatas.addAll(bean.getData());
                                }else{
                                    listDatas.addAll(bean.getData());
                                    Log.d("ooooooo000",""+listDatas.size());
                                }

                                elv_listview.setVisibility(View.VISIBLE);
                                if (bean.getData()!=null){
                                    // Build the three-level tree: event -> match -> bets
                                    for (int i = 0; i < listDatas.size(); i++) {
                                        GuessRecordBean.DataEntity dataList=listDatas.get(i);
                                        // Each DataEntity becomes one ParentEntity, each of its
                                        // DuizhenEntity entries one ChildEntity, and that entry's
                                        // BetEntity list becomes the ChildEntity's child names;
                                        // list order is kept at every level, which onClickPosition
                                        // relies on.
                                        ParentEntity parent = new ParentEntity();
                                        parent.setGroupName(dataList);
                                        ArrayList<ChildEntity> childs = new ArrayList<ChildEntity>();
                                        for (int j = 0; j < listDatas.get(i).getDuizhen().size(); j++) {
                                            GuessRecordBean.DataEntity.DuizhenEntity duizhenList=listDatas.get(i).getDuizhen().get(j);
                                            ChildEntity child = new ChildEntity();
                                            child.setGroupName(duizhenList);
                                            ArrayList<GuessRecordBean.DataEntity.DuizhenEntity.BetEntity> childNames = new ArrayList<GuessRecordBean.DataEntity.DuizhenEntity.BetEntity>();
                                            for (int k = 0; k <listDatas.get(i).getDuizhen().get(j).getBet().size(); k++) {
                                                GuessRecordBean.DataEntity.DuizhenEntity.BetEntity betList=listDatas.get(i).getDuizhen().get(j).getBet().get(k);
                                                childNames.add(betList);
                                            }
                                            child.setChildNames(childNames);
                                            childs.add(child);
                                        }
                                        parent.setChilds(childs);
                                        parents.add(parent);
                                    }
                                    elv_listview.setOnGroupExpandListener(GuessRecordsActivity.this);
                                    // A new ParentAdapter replaces the previous one on every ok
                                    // response, so appended pages are shown by redrawing the whole
                                    // tree.
                                    ParentAdapter adapter = new ParentAdapter(GuessRecordsActivity.this, parents);
                                    elv_listview.setAdapter(adapter);
                                    adapter.setOnChildTreeViewClickListener(GuessRecordsActivity.this);
                                    elv_listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                                        @Override
                                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                                            // Returning false lets ExpandableListView apply its
                                            // default expand and collapse on group clicks.
                                            return false;
                                        }
                                    });
                                }
                            }else if (bean.getStatus()!=null && bean.getStatus().equals("empty")) {
                                // A filter with no bets shows an empty list; an empty bottom pull keeps the rows.
                                if (isRefresh){
                                    listDatas.clear();
                                    elv_listview.setAdapter(new ParentAdapter(GuessRecordsActivity.this, parents));
                                }
                            }
                            // The pull listener is registered after each response or failed
                            // request. Each registration replaces the earlier listener.
                            registerPullListener();
                        } catch (Exception e) {
                            // Because the registration call sits inside the try, an exception in
                            // parsing or tree building skips it, and the previously registered
                            // listener stays in place.
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void registerPullListener() {
        mswipyrefreshlayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
                    // Loads the next page in append mode; e.g. with page at 2 the pull requests
                    // page 3, and its rows are added after the existing ones.
                    page++;
                    isRefresh = false;
                    doGuess();
                    // Hides the pull indicator right away instead of waiting for the response.
                    mswipyrefreshlayout.setRefreshing(false);
                } else if(direction == SwipyRefreshLayoutDirection.TOP){
                }
            }
        });
    }

    @Override
    public void onClickPosition(int parentPosition, int groupPosition, int childPosition) {
        try{
            // The three positions from ParentAdapter index straight into listDatas, which works
            // because parents is built from listDatas in the same order; an out-of-range index is
            // caught below.
            String state=listDatas.get(parentPosition).getDuizhen().get(groupPosition).getBet().get(childPosition).getState();
            // Null states and states "3" to "6" open nothing; any other state opens the detail
            // screen.
            if (state!=null && !state.equals("3") && state!=null && !state.equals("4")&& state!=null && !state.equals("5") && state!=null && !state.equals("6")){
                Intent intent = new Intent(GuessRecordsActivity.this, GuessRecordDetailActivity.class);

                GuessRecordBean.DataEntity databean = listDatas.get(parentPosition);
                GuessRecordBean.DataEntity.DuizhenEntity duizhenbean = listDatas.get(parentPosition).getDuizhen().get(groupPosition);
                GuessRecordBean.DataEntity.DuizhenEntity.BetEntity betbean = listDatas.get(parentPosition).getDuizhen().get(groupPosition).getBet().get(childPosition);

                // These keys must match the ones GuessRecordDetailActivity reads back with
                // getSerializableExtra.
                intent.putExtra("DataBean", databean);
                intent.putExtra("Duizhenbean", duizhenbean);
                intent.putExtra("Betbean", betbean);

                startActivity(intent);
            }

        }catch(Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onGroupExpand(int i) {

    }


    /**
     * Sets collapse and expand listeners that recompute the list's height through ListUtils for
     * the affected group. Whichever of this and the onResponse expand registration runs last stays
     * in effect.
     */
    private void refreshHeight() {
        elv_listview.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                ListUtils.setCollapseListViewHeightBasedOnChildren(elv_listview, groupPosition);
                ListUtils.setListViewHeight(elv_listview);
            }
        });
        elv_listview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                ListUtils.setExpandedListViewHeightBasedOnChildren(elv_listview, groupPosition);
                ListUtils.setListViewHeight(elv_listview);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, PageMtjConstants.JINGCAIJILU_PAGE);

    }
}
