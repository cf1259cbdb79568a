/*
 * Shows a paged list of players under a three-tab drop-down filter whose tabs are labelled 拳种, 量级
 * and 俱乐部. On creation, four separate POST requests go out: the first page of players, plus the
 * three filter option lists. Each option list fills its own name and id lists and its own ListView
 * adapter when its response arrives. Choosing a filter row sets at most one filter id, clears the
 * other two, goes back to page one in refresh mode and reloads the players. Scrolling to the end
 * requests and appends the next page. Tapping a player opens HotPlayerDetailActivity with that
 * player's name and id.
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bradetor.blackbears.adapter.AllPlayerListAdapter;
import com.bradetor.blackbears.adapter.PopAdapter;
import com.bradetor.blackbears.bean.AllPlayerBean;
import com.bradetor.blackbears.bean.LiJiBean;
import com.bradetor.blackbears.bean.QuanzhongBean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.yyydjk.library.DropDownMenu;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class AllPlayersActivity extends Activity implements  XRecyclerView.LoadingListener{
    private static final String TAG = "AllPlayersActivity";
    /**
     * ButterKnife.bind assigns this field directly through the generated binder, so it cannot be
     * private.
     */
    @Bind(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * The tab titles, in the same order as the three ListViews added to list. A tab also shows its
     * title again when row 0 of its menu is chosen.
     */
    private String[] strings = { "拳种", "量级","俱乐部" };
    private ListView liangjilv;
    private PopAdapter popAdapter,popAdapter1,popAdapter2;
    /**
     * The popup content for each tab: type list, weight list, then club list. The order must match
     * strings.
     */
    private List<View> list = new ArrayList<View>();
    private XRecyclerView xRecyclerView;
    private RelativeLayout title_back;
    private ViewHolder vh1 ;
    private ListView typelistview;
    /**
     * When true, the next player response replaces listDatas, as after a filter change. When
     * false, the response is appended, as on load-more, and a failed request rolls page back.
     */
    private boolean isRefresh = false;
    /**
     * The 1-based page number sent with the player request. onLoadMore raises it before the
     * request, and onError lowers it again.
     */
    private int page = 1;
    private List<AllPlayerBean.DataEntity> listDatas = new ArrayList<>();
    private AllPlayerListAdapter adapter;
    /**
     * Each name list gets "全部" inserted at index 0 after loading, but the id lists do not. Menu
     * row i therefore maps to name index i and to id index i-1.
     */
    private List<String> Qz_nameList = new ArrayList<>();
    private List<String> Qz_idList = new ArrayList<>();
    private List<String> lJ_nameList = new ArrayList<>();
    private List<String> club_idList = new ArrayList<>();
    private List<String> club_nameList = new ArrayList<>();
    private List<String> LJ_idList = new ArrayList<>();
    private ListView clubelv;
    /**
     * 0 means no filter is applied: doAllPlayer blanks all three ids before sending. Any row other
     * than 0 sets it to 1.
     */
    private int flag = 0 ;
    /**
     * The three filter ids sent with the player request. Every row click other than row 0 sets one
     * of them and clears the other two.
     */
    private String quanzhongId = "";
    private String weightLevelId = "" ;
    private String clubId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_players);
        // Binding must come before initData, which calls methods on dropDownMenu.
        ButterKnife.bind(this);
        // initData creates the three filter ListViews, so it must run before initListener attaches
        // click listeners to them.
        initData();
        initListener();
    }

    private void initListener() {
        typelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                popAdapter.setCheckItem(i);
                // Row 0 restores the tab title. Any other row shows the name at the same index,
                // which lines up because Qz_nameList starts with "全部".
                dropDownMenu.setTabText(i == 0 ? strings[0] : Qz_nameList.get(i));
                dropDownMenu.closeMenu();
                if (i == 0){
                    flag = 0;
                }else {
                    flag = 1 ;
                    weightLevelId = "";
                    clubId = "";
                    // For example, tapping row 2 takes Qz_idList.get(1), the second style returned
                    // by the server.
                    quanzhongId = Qz_idList.get(i-1);
                }
                // Refresh mode makes the response replace the list, and page 1 starts the filtered
                // results from the beginning.
                isRefresh = true ;
                page =  1 ;
                doAllPlayer();
            }
        });
        liangjilv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                popAdapter1.setCheckItem(i);
                dropDownMenu.setTabText(i == 0 ? strings[1] : lJ_nameList.get(i));
                dropDownMenu.closeMenu();
                if (i == 0){
                    flag = 0;
                }else {
                    flag = 1 ;
                    // Same offset as the style menu: row i reads weight id i-1, while the style
                    // and club ids are cleared.
                    weightLevelId = LJ_idList.get(i-1) ;
                    clubId = "";
                    quanzhongId = "";
                }
                page = 1;
                isRefresh = true ;
                doAllPlayer();
            }
        });
        clubelv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                popAdapter2.setCheckItem(i);
                dropDownMenu.setTabText(i == 0 ? strings[2] : club_nameList.get(i));
                dropDownMenu.closeMenu();
                if (i == 0){
                    flag = 0;
                }else {
                    flag = 1 ;
                    weightLevelId = "";
                    // Row i selects club id i-1, and the style and weight ids are cleared.
                    clubId = club_idList.get(i-1);
                    quanzhongId = "";
                }
                page = 1;
                isRefresh = true ;
                doAllPlayer();
            }
        });
    }

    private void initData() {
        title_back = (RelativeLayout) findViewById(R.id.title_back);
        // The four requests complete asynchronously, so their callbacks run after the rest of
        // initData has created the recycler and the ListViews they update.
        doAllPlayer();
        doQuanzhong();
        doLiji();
        doClub();
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        dropDownMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(AllPlayersActivity.this, "点击了", Toast.LENGTH_SHORT).show();
            }
        });
        // The recycler is built in code and handed to the drop-down menu as its content view, not
        // found in the layout.
        xRecyclerView = new XRecyclerView(this);
        xRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        xRecyclerView.setLoadingMoreEnabled(true);
        // Pull-to-refresh is off. The list is reloaded by filter selections and paged by
        // onLoadMore.
        xRecyclerView.setPullRefreshEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setLoadingListener(this);
        typelistview = new ListView(this);
        typelistview.setDividerHeight(0);
        liangjilv = new ListView(this);
        liangjilv.setDividerHeight(0);
        clubelv = new ListView(this);
        clubelv.setDividerHeight(0);
        list.add(typelistview);
        list.add(liangjilv);
        list.add(clubelv);
        // Gives the menu its tab titles, the popup view for each tab in the same order, and the
        // content view shown under the tabs.
        dropDownMenu.setDropDownMenu(Arrays.asList(strings), list, xRecyclerView);
    }

    /**
     * Loads the club options with a LiJiBean response. It appends each id and name in server
     * order, then prefixes the names with "全部". The adapter is created on the first success and
     * only notified after that. A null or non-"ok" status leaves the lists untouched.
     */
    private void doClub() {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.ClubUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                UIUtils.showToast("网络连接失败，请重新检查网络...");
            }

            @Override
            public void onResponse(String response, int i) {
                LiJiBean mbean = new Gson().fromJson(response,LiJiBean.class);
                if (mbean.getStatus() != null && mbean.getStatus().equals("ok")){
                    for (int j = 0; j < mbean.getData().size(); j++) {
                        String clubId = mbean.getData().get(j).getId();
                        String clubName = mbean.getData().get(j).getName();
                        club_nameList.add(clubName);
                        club_idList.add(clubId);
                    }
                    // Only the name list gets the extra row, which is where the i-1 lookup in the
                    // club click listener comes from.
                    club_nameList.add(0,"全部");
                    if (popAdapter2 == null ){
                        popAdapter2 = new PopAdapter(club_nameList, AllPlayersActivity.this);
                        clubelv.setAdapter(popAdapter2);
                    }else {
                        popAdapter2.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Loads the weight options in the same way as doClub, also parsing a LiJiBean. It fills
     * lJ_nameList and LJ_idList and then feeds popAdapter1.
     */
    private void doLiji() {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.LijiUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                UIUtils.showToast("网络连接失败，请重新检查网络...");
            }

            @Override
            public void onResponse(String response, int i) {
                LiJiBean mbean = new Gson().fromJson(response,LiJiBean.class);
                if (mbean.getStatus() != null && mbean.getStatus().equals("ok")){
                    for (int j = 0; j < mbean.getData().size(); j++) {
                        String LJPlayerId = mbean.getData().get(j).getId();
                        String LJPlayerName = mbean.getData().get(j).getName();
                        lJ_nameList.add(LJPlayerName);
                        LJ_idList.add(LJPlayerId);
                        Log.d(TAG,"*******"+Qz_idList.size());
                    }
                    lJ_nameList.add(0,"全部");
                    if (popAdapter1 == null ){
                        Log.d("ooo",lJ_nameList.size()+"55");
                        popAdapter1 = new PopAdapter(lJ_nameList, AllPlayersActivity.this);
                        liangjilv.setAdapter(popAdapter1);
                    }else {
                        Log.d("ooo",lJ_nameList.size()+"99");
                        popAdapter1.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Loads the style options, parsing a QuanzhongBean and taking each name from
     * getQuanzhong_name. It then prefixes "全部" and feeds popAdapter the same way doClub does.
     */
    private void doQuanzhong() {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.QuanZhognUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                UIUtils.showToast("网络连接失败，请重新检查网络...");
            }

            @Override
            public void onResponse(String response, int i) {
                Log.d(TAG,"111"+response);
                QuanzhongBean mbean = new Gson().fromJson(response,QuanzhongBean.class);
                if (mbean.getStatus() != null && mbean.getStatus().equals("ok")){
                    for (int j = 0; j < mbean.getData().size(); j++) {
                        String QzPlayerId = mbean.getData().get(j).getId();
                        String QzPlayerName = mbean.getData().get(j).getQuanzhong_name();
                        Qz_nameList.add(QzPlayerName);
                        Qz_idList.add(QzPlayerId);
                        Log.d(TAG,"*******"+Qz_idList.size());
                    }
                    Qz_nameList.add(0,"全部");
                    if (popAdapter == null ){
                        Log.d("ooo",Qz_nameList.size()+"44");
                        popAdapter = new PopAdapter(Qz_nameList, AllPlayersActivity.this);
                        typelistview.setAdapter(popAdapter);
                    }else {
                        Log.d("ooo",Qz_nameList.size()+"99");
                        popAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Sends the page number and the three filter ids, with empty strings for filters not in use.
     * The result is either merged into or swapped for listDatas, depending on isRefresh.
     */
    private void doAllPlayer() {
        Log.d(TAG,"page=="+page);
        if (flag == 0){
            quanzhongId = "";
            weightLevelId = "";
            clubId = "";
        }
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.PlayerListUrl)
                .addParams("quanzhongId",quanzhongId).addParams("page",page+"")
                .addParams("weightLevel",weightLevelId).addParams("clubId",clubId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                UIUtils.showToast("网络连接失败，请重新检查网络...");
                // Stops the load-more spinner even on failure. In append mode the page is then
                // rolled back: if page 3 fails it returns to 2, so the next load-more asks for 3
                // again.
                xRecyclerView.loadMoreComplete();
                if (!isRefresh){
                    page--;
                }
            }
            @Override
            public void onResponse(String response, int i) {
                Log.d(TAG,"111"+response);
                xRecyclerView.loadMoreComplete();
                AllPlayerBean PlayerListBean = new Gson().fromJson(response,AllPlayerBean.class);
                // After a filter change, an "empty" status still clears the list, so the previous
                // filter's players do not stay on screen.
                if (isRefresh){
                    if (PlayerListBean.getStatus().equals("empty")){
                        listDatas.clear();
                    }else {
                        listDatas.clear();
                        listDatas.addAll(PlayerListBean.getData()) ;
                        Log.d(TAG,"vvvvv"+listDatas.size());
                    }
                }else {
                    Log.d(TAG,"eeeeeee"+listDatas.size());
                    // When appending, a page with status "empty" adds nothing.
                    if (!"empty".equals(PlayerListBean.getStatus())){
                        listDatas.addAll(PlayerListBean.getData()) ;
                    }
                }
                // Empty status means there are no more pages. Load-more stays off until a response
                // with data turns it back on.
                if (PlayerListBean != null && PlayerListBean.getStatus() != null && PlayerListBean.getStatus().equals("empty")){
                    xRecyclerView.setLoadingMoreEnabled(false);
                }else {
                    xRecyclerView.setLoadingMoreEnabled(true);
                }
                // The adapter is built once over listDatas itself. Later clears and appends appear
                // through notifyDataSetChanged without a new adapter.
                if (adapter == null) {
                    adapter = new AllPlayerListAdapter(listDatas,AllPlayersActivity.this);
                    xRecyclerView.setAdapter(adapter);
                }else {
                    adapter.notifyDataSetChanged();
                }
                //添加点击事件
                adapter.setOnItemClickListener(new AllPlayerListAdapter.onItemClickListener() {
                    @Override
                    public void myOnItemClickListener(View view, int position) {
                        Intent intent = new Intent(AllPlayersActivity.this,HotPlayerDetailActivity.class);
                        intent.setAction("AllPlayersActivity");
                        intent.putExtra("name",listDatas.get(position).getName());
                        intent.putExtra("playerid",listDatas.get(position).getPlayer_id());
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Only switches to refresh mode and turns load-more back on. No request is sent from here.
     */
    @Override
    public void onRefresh() {
        isRefresh = true ;
        xRecyclerView.setLoadingMoreEnabled(true);

    }


    /**
     * The page is raised before the request. From page 1, this asks for page 2 and appends it,
     * since isRefresh is false.
     */
    @Override
    public void onLoadMore() {
        isRefresh = false;
        page++;
        Log.d(TAG,"page,,,,,"+page);
        doAllPlayer();
    }

    /**
     * Caches the row views found in an all_player_item layout for MyAdapter.
     */
    private static class ViewHolder{
        public ImageView iv_usericon;
        public ImageView iv_flag;
        public TextView tv_weight;
        public TextView tv_playerName;
    }

    /**
     * A fixed nine-row adapter whose items and ids are their own positions.
     */
    public class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return 9;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated and its views are looked up once, with the holder stored in
            // the view's tag. A recycled row just reads the holder back from the tag.
            if (view == null){
                vh1 = new ViewHolder();
                view =  getLayoutInflater().inflate(R.layout.all_player_item, null);
                vh1.iv_usericon = (ImageView) view.findViewById(R.id.iv_usericon);
                vh1.iv_flag = (ImageView) view.findViewById(R.id.iv_flag);
                vh1.tv_weight = (TextView) view.findViewById(R.id.tv_weight);
                view.setTag(vh1);
            } else{
                vh1 = (ViewHolder) view.getTag();
            }
            return view;
        }
    }
}
