/*
 * Shows one match picked from a list passed in by intent. initData reads the extras and builds one
 * or three pager pages depending on the type extra. It then sorts the match list by vs_order,
 * selects the tapped match in a horizontal RecyclerView, and fills both fighters' photos, flags,
 * names and records. Tapping another list item refills the header and passes that entry to the
 * fragments. Tab taps and page swipes keep tab colors and lines in step with the ViewPager, and
 * indexes into duizhenList always refer to its sorted order.
 */
package com.bradetor.blackbears;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradetor.blackbears.adapter.GuessChangciAdapter;
import com.bradetor.blackbears.adapter.MyFragmentPagerAdapter;
import com.bradetor.blackbears.bean.DuizhenEntity;
import com.bradetor.blackbears.fragment.DataFragment;
import com.bradetor.blackbears.fragment.JingcaiFragment;
import com.bradetor.blackbears.fragment.LiveChatFragment;
import com.bradetor.blackbears.utils.Constants;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.view.HorizontalListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GuessDetailsActivity extends FragmentActivity{
    @Bind(R.id.title_back)
    RelativeLayout titleBack;
    @Bind(R.id.horizon_listview)
    HorizontalListView horizonListview;
    @Bind(R.id.iv_player_icon_left)
    ImageView ivPlayerIconLeft;
    @Bind(R.id.iv_country_left)
    ImageView ivCountryLeft;
    @Bind(R.id.tv_playerA_name)
    TextView tvPlayerAName;
    @Bind(R.id.iv_sheng_left)
    ImageView ivShengLeft;
    @Bind(R.id.iv_player_icon_right)
    ImageView ivPlayerIconRight;
    @Bind(R.id.iv_country_right)
    ImageView ivCountryRight;
    @Bind(R.id.tv_playerB_name)
    TextView tvPlayerBName;
    @Bind(R.id.ll_2)
    LinearLayout ll2;
    @Bind(R.id.B_shenglv)
    TextView BShenglv;
    @Bind(R.id.A_shenglv)
    TextView AShenglv;
    @Bind(R.id.iv_sheng_right)
    ImageView ivShengRight;
    @Bind(R.id.iv_zhuangtai)
    ImageView iv_zhuangtai;
    @Bind(R.id.rl_11)
    RelativeLayout rl11;
    @Bind(R.id.tv_guess)
    TextView tvGuess;
    @Bind(R.id.guess_line)
    View guessLine;
    @Bind(R.id.rl_guess)
    RelativeLayout rlGuess;
    @Bind(R.id.tv_data)
    TextView tvData;
    @Bind(R.id.data_line)
    View dataLine;
    @Bind(R.id.rl_data)
    RelativeLayout rlData;
    @Bind(R.id.tv_chat)
    TextView tvChat;
    @Bind(R.id.chat_line)
    View chatLine;
    @Bind(R.id.rl_chat)
    RelativeLayout rlChat;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.guess_viewpager)
    ViewPager guessViewpager;
    @Bind(R.id.recycler_view)
    RecyclerView recycler_view;
    @Bind(R.id.tv_title)
    TextView tv_title;
    private LinearLayoutManager mLayoutManager;
    /**
     * Pages for the ViewPager; the adapter is built over this same list while it is still empty,
     * then notified once the pages have been added.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private JingcaiFragment mJingcai;
    private DataFragment mdata;
    /**
     * Index of the tapped match in the incoming, unsorted duizhenList, taken from the position
     * extra; -1 when the extra is absent.
     */
    public int clickPosition;
    private GuessChangciAdapter mAdapter;
    /**
     * Match list from the intent; initData sorts it in place, so every later index into it refers
     * to vs_order order.
     */
    private List<DuizhenEntity> duizhenList;
    /**
     * Match currently shown in the header; it starts as the everyItemBean extra and is replaced on
     * each list tap.
     */
    public DuizhenEntity everyItemBean;
    public  String everyBeanId ;
    public String red_player_id;
    public String blue_player_id;
    /**
     * The user fields are filled in onResume from SPUtils, with "-1" as the default when a key is
     * absent.
     */
    public  String userId;
    public  String imgurl;
    public  String name;
    public  String phonenumber;
    public  String loginKey;
    public  String saishiId;
    public String statu;
    public String heroMoney;
    public String buleIds;
    public String redIds;
    public String saicheng_id;
    public String saiid;
    /**
     * Value of the statue extra: "3" and "2" make iv_zhuangtai visible and decide which screen it
     * opens, while any other value or null hides it.
     */
    private String datastate;
    private String title1;
    private String biaoji;
    private String saichengname;
    /**
     * Index of the chosen match after sorting, located by its vs_order; it stays 0 if no entry
     * matches.
     */
    private int newPosition;
    /**
     * The type extra: "0" selects the single-page mode holding only DataFragment, and anything
     * else, including null, gives the three-page mode.
     */
    private String type;

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    /**
     * The soft keyboard pans the window instead of resizing it. ButterKnife.bind must follow
     * setContentView because initData reads the bound views immediately.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_guess_details);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the user fields on every resume, so values stored while another screen was in
        // front are current when this one returns.
        userId = (String) SPUtils.get(GuessDetailsActivity.this, "user_ID", "-1");
        loginKey = (String) SPUtils.get(GuessDetailsActivity.this, "user_login_key", "-1");
        name = (String) SPUtils.get(GuessDetailsActivity.this, Constants.USER_Name, "-1");
        phonenumber = (String) SPUtils.get(GuessDetailsActivity.this, Constants.USER_PHONE, "-1");
        imgurl = (String) SPUtils.get(GuessDetailsActivity.this, Constants.USER_ICON, "-1");
        heroMoney=(String) SPUtils.get(GuessDetailsActivity.this, Constants.HERO_MONEY, "-1");
    }

    /**
     * Reads the extras and builds the whole screen. It uses everyItemBean, duizhenList and the
     * entry at clickPosition without checks, so callers must supply all three.
     */
    private void initData() {
        saichengname = getIntent().getStringExtra("saichengname");
        // Falls back to a fixed default title when saichengname is null or empty.
        tv_title.setText((saichengname != null && !saichengname.equals("") )? saichengname:"黑熊搏击");
        mLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setHasFixedSize(true);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        type = getIntent().getStringExtra("type");
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),fragmentList);
        guessViewpager.setAdapter(adapter);
        guessViewpager.setOnPageChangeListener(new OnVideoPageChangeListener());
         mJingcai = new JingcaiFragment();
        mdata = new DataFragment(GuessDetailsActivity.this);
        // In mode "0" only DataFragment is added and the title layout is hidden. Otherwise the
        // pages are JingcaiFragment, DataFragment and LiveChatFragment at indexes 0, 1 and 2,
        // which the tab clicks and onPageSelected rely on.
        if (type != null && type.equals("0")){
            fragmentList.add(mdata);
            title.setVisibility(View.GONE);
        }else {
            fragmentList.add(mJingcai);
            fragmentList.add(mdata);
            fragmentList.add(new LiveChatFragment());
        }

        adapter.notifyDataSetChanged();
        clickPosition = getIntent().getIntExtra("position",-1);
        everyItemBean = (DuizhenEntity) getIntent().getSerializableExtra("everyItemBean");
        duizhenList = (List<DuizhenEntity>) getIntent().getSerializableExtra("duizhenList");
        saicheng_id = getIntent().getStringExtra("saichengId");
        saiid = getIntent().getStringExtra("saishiId");
        datastate = getIntent().getStringExtra("statue");
        title1 =  getIntent().getStringExtra("title");
        biaoji = getIntent().getStringExtra("biaoji");
        // LiveChatFragment exists only at index 2 in three-page mode. With fewer pages, a fresh
        // instance that is never added to the pager takes the id, so the next call needs no
        // branch.
        LiveChatFragment saiChengBean = fragmentList.size() > 2 ? (LiveChatFragment) fragmentList.get(2) : new LiveChatFragment();
        saiChengBean.setCurrentSaichengId(saicheng_id);
        // The vs_order of the tapped entry must be read before sorting, because clickPosition
        // indexes the unsorted order.
        String chang =  duizhenList.get(clickPosition).getVs_order();
        // Sorts ascending by vs_order parsed as an int, so every vs_order must be numeric or
        // parseInt throws; for example, orders "3", "1", "2" become "1", "2", "3".
        Collections.sort(duizhenList, new Comparator<DuizhenEntity>() {
            @Override
            public int compare(DuizhenEntity lhs, DuizhenEntity rhs) {
                return Integer.parseInt(lhs.getVs_order()) > Integer.parseInt(rhs.getVs_order()) ? 1 : (Integer.parseInt(lhs.getVs_order()) == Integer.parseInt(rhs.getVs_order()) ? 0 : -1);
            }
        });

        mAdapter = new GuessChangciAdapter(duizhenList,this);
        recycler_view.setAdapter(mAdapter);
        // Finds the tapped match's new index as the first sorted entry whose vs_order contains the
        // saved string; for example, a saved "2" in the sorted "1", "2", "3" gives index 1.
        for (int i=0;i < duizhenList.size();i++){
            if (duizhenList.get(i).getVs_order().contains(chang)){
                newPosition = i;
                break;
            }
        }
        MoveToPosition(mLayoutManager,recycler_view,newPosition);
        // JingcaiFragment receives the sorted list and the new index, so its positions line up
        // with the adapter's.
        mJingcai.setSaiChengBean(saicheng_id, saiid, title1, newPosition,duizhenList);
        everyBeanId = everyItemBean.getDuizhen_id();
        red_player_id = everyItemBean.getRed_player_id();
        blue_player_id = everyItemBean.getBlue_player_id();
        statu = everyItemBean.getState();
        buleIds = everyItemBean.getBlue_player_id();
        redIds = everyItemBean.getRed_player_id();
        if (datastate!=null&&datastate.equals("3")){
            iv_zhuangtai.setVisibility(View.VISIBLE);
            iv_zhuangtai.setBackgroundResource(R.drawable.huikan_btn2);
        }else if (datastate!=null&&datastate.equals("2")){
            iv_zhuangtai.setVisibility(View.VISIBLE);
            iv_zhuangtai.setBackgroundResource(R.drawable.zhibo2);
        }else {
            iv_zhuangtai.setVisibility(View.GONE);
        }
        // For state "3", a positive numeric vs_res picks the mark: a value equal to the blue
        // player id shows the right one, and any other positive value shows the left. A null or
        // non-positive value leaves both marks as the layout set them, and a non-numeric vs_res
        // makes Integer.valueOf throw.
        if (statu.equals("3")){
            String result = everyItemBean.getVs_res();
            if (result != null && Integer.valueOf(result)>0){
                Log.d("kl", result+"   "+buleIds+"   "+redIds);
                if (result.equals(buleIds)){
                    ivShengRight.setVisibility(View.VISIBLE);
                    ivShengLeft.setVisibility(View.GONE);
                }else {
                    ivShengLeft.setVisibility(View.VISIBLE);
                    ivShengRight.setVisibility(View.GONE);
                }
            }else {
                if ("-1".equals(result)){
                }
            }
        }
        // Flags only newPosition as selected so the adapter highlights it; the set after the loop
        // repeats the same flag.
        for (int i=0;i < duizhenList.size();i++){
            if (i == newPosition){
                duizhenList.get(i).setSelect(true);
            }else {
                duizhenList.get(i).setSelect(false);
            }

        }
        duizhenList.get(newPosition).setSelect(true);
        mAdapter.notifyDataSetChanged();
        ImageUtils.getCirclePic(everyItemBean.getRed_player_photo(),ivPlayerIconLeft,GuessDetailsActivity.this);
        ImageUtils.getCirclePic(everyItemBean.getBlue_player_photo(),ivPlayerIconRight,GuessDetailsActivity.this);
        ImageUtils.getPic(everyItemBean.getRed_player_guoqi_img(),ivCountryLeft,GuessDetailsActivity.this);
        ImageUtils.getPic(everyItemBean.getBlue_player_guoqi_img(),ivCountryRight,GuessDetailsActivity.this);
        tvPlayerAName.setText(everyItemBean.getRed_player_name());
        tvPlayerBName.setText(everyItemBean.getBlue_player_name());
        // Opens HotPlayerDetailActivity for the red player. It reads everyItemBean at tap time, so
        // after a list tap it opens the fighter of the newly chosen match.
        ivPlayerIconLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String playerid = everyItemBean.getRed_player_id();
                Intent intentLeftPlayer = new Intent(GuessDetailsActivity.this,HotPlayerDetailActivity.class);
                intentLeftPlayer.putExtra("playerid",playerid);
                intentLeftPlayer.putExtra("name",everyItemBean.getRed_player_name());
                intentLeftPlayer.setAction("GuessDetailsActivity");
                startActivity(intentLeftPlayer);
            }
        });
        ivPlayerIconRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String playerid = everyItemBean.getBlue_player_id();
                Intent intentRightPlayer = new Intent(GuessDetailsActivity.this,HotPlayerDetailActivity.class);
                intentRightPlayer.putExtra("playerid",playerid);
                intentRightPlayer.setAction("GuessDetailsActivity");
                intentRightPlayer.putExtra("name",everyItemBean.getBlue_player_name());
                startActivity(intentRightPlayer);
            }
        });
        // Record text is built from the win, loss and KO counts; for example, 5, 2 and 1 give "5胜-
        // 2败- 1KO ".
        AShenglv.setText(everyItemBean.getRed_win_times()+"胜- "+everyItemBean.getRed_lose_times()+ "败- "+everyItemBean.getRed_ko_times()+"KO ");
        BShenglv.setText(everyItemBean.getBlue_win_times()+"胜- "+everyItemBean.getBlue_lose_times()+ "败- "+everyItemBean.getBlue_ko_times()+"KO ");


        // On a list tap the selection moves and the header is refilled from the tapped entry.
        // everyItemBean is also replaced, so the photo listeners and later checks see the new
        // match.
        mAdapter.setOnItemClickListener(new GuessChangciAdapter.onItemClickListener() {
            @Override
            public void myOnItemClickListener(View view, int position) {
                initSelectView();
                statu = duizhenList.get(position).getState();
                everyBeanId = duizhenList.get(position).getDuizhen_id();
                red_player_id = duizhenList.get(position).getRed_player_id();
                blue_player_id = duizhenList.get(position).getBlue_player_id();
                duizhenList.get(position).setSelect(true);
                mAdapter.notifyDataSetChanged();
                DuizhenEntity beans = duizhenList.get(position);
                ImageUtils.getCirclePic(beans.getRed_player_photo(), ivPlayerIconLeft, GuessDetailsActivity.this);
                ImageUtils.getCirclePic(beans.getBlue_player_photo(), ivPlayerIconRight, GuessDetailsActivity.this);
                ImageUtils.getPic(beans.getRed_player_guoqi_img(), ivCountryLeft, GuessDetailsActivity.this);
                ImageUtils.getPic(beans.getBlue_player_guoqi_img(), ivCountryRight, GuessDetailsActivity.this);
                tvPlayerAName.setText(beans.getRed_player_name());
                tvPlayerBName.setText(beans.getBlue_player_name());
                AShenglv.setText(beans.getRed_win_times() + "胜- " + beans.getRed_lose_times() + "败- " + beans.getRed_ko_times() + "KO ");
                BShenglv.setText(beans.getBlue_win_times() + "胜- " + beans.getBlue_lose_times() + "败- " + beans.getBlue_ko_times() + "KO ");
                everyItemBean = duizhenList.get(position);
                buleIds = everyItemBean.getBlue_player_id();
                redIds = everyItemBean.getRed_player_id();
                // Unlike initData, this branch hides both marks when vs_res is null or
                // non-positive and when the state is not "3", so a mark from the previously shown
                // match does not linger.
                if (statu.equals("3")){
                    String result = everyItemBean.getVs_res();
                    if (result != null && Integer.valueOf(result)>0){
                        Log.d("kl", result+"   "+buleIds+"   "+redIds);
                        if (result.equals(buleIds)){
                            ivShengRight.setVisibility(View.VISIBLE);
                            ivShengLeft.setVisibility(View.GONE);
                        }else {
                            ivShengLeft.setVisibility(View.VISIBLE);
                            ivShengRight.setVisibility(View.GONE);
                        }
                    }else {
                        ivShengRight.setVisibility(View.GONE);
                        ivShengLeft.setVisibility(View.GONE);
                        if ("-1".equals(result)){
                        }
                    }
                }else {
                    ivShengRight.setVisibility(View.GONE);
                    ivShengLeft.setVisibility(View.GONE);
                }
                // DataFragment is told about the new match in both modes; JingcaiFragment is told
                // only in three-page mode, where it is one of the pages.
                if (type != null && type.equals("0")){
                    mdata.initName(duizhenList.get(position));
                }else {
                    mdata.initName(duizhenList.get(position));
                    mJingcai.initResult(duizhenList.get(position),duizhenList.get(position).getState(),position);
                }
            }


        });

    }

    /**
     * Returns the saichengId extra as read in initData; it is null before initData runs or when
     * the extra is absent.
     */
    public   String getSaichengId() {
        return saicheng_id;
    }


    /**
     * Brings item n into view. If n is at or before the first visible item, or after the last,
     * scrollToPosition jumps to it. If n is visible, the child at n - firstItem is scrolled by its
     * top; for example, with first 2, last 5 and n 4, that is child 2. Before the first layout
     * both positions are -1, so any n reaches the final scrollToPosition.
     */
    public  static void MoveToPosition(LinearLayoutManager manager,RecyclerView mRecyclerView, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if ( n <= lastItem ){
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }

    /**
     * Handles the five ids bound for clicks. The three tab cases set colors and lines, then call
     * setCurrentItem, which also fires onPageSelected with the same styling when the page changes.
     */
    @OnClick({R.id.title_back, R.id.iv_zhuangtai,R.id.rl_guess,R.id.rl_data,R.id.rl_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_zhuangtai:
                // Uses the same statue values as initData. "3" opens HuiguDetailActivity with a
                // name extra, "2" opens LiveDetailActivity with a title extra, and both carry
                // saichengId and saishiId; other values do nothing.
                if (datastate!=null&&datastate.equals("3")){
                    Intent intentHuikan = new Intent(GuessDetailsActivity.this, HuiguDetailActivity.class);
                    intentHuikan.putExtra("saichengId", saicheng_id);
                    intentHuikan.putExtra("saishiId", saiid);
                    intentHuikan.putExtra("name", title1);
                    startActivity(intentHuikan);
                }else if (datastate!=null&&datastate.equals("2")){
                    Intent intentZhibo = new Intent(GuessDetailsActivity.this, LiveDetailActivity.class);
                    intentZhibo.putExtra("saichengId", saicheng_id);
                    intentZhibo.putExtra("saishiId", saiid);
                    intentZhibo.putExtra("title", title1);
                    startActivity(intentZhibo);
                }
                break;
            case R.id.rl_guess:
                tvGuess.setTextColor(getResources().getColor(R.color.login_text));
                tvChat.setTextColor(getResources().getColor(R.color.editTextcolor));
                tvData.setTextColor(getResources().getColor(R.color.editTextcolor));
                guessLine.setVisibility(View.VISIBLE);
                dataLine.setVisibility(View.GONE);
                chatLine.setVisibility(View.GONE);
                guessViewpager.setCurrentItem(0);
                break;
            case R.id.rl_data:
                tvGuess.setTextColor(getResources().getColor(R.color.editTextcolor));
                tvChat.setTextColor(getResources().getColor(R.color.editTextcolor));
                tvData.setTextColor(getResources().getColor(R.color.login_text));
                guessLine.setVisibility(View.GONE);
                dataLine.setVisibility(View.VISIBLE);
                chatLine.setVisibility(View.GONE);
                guessViewpager.setCurrentItem(1);
                break;
            case R.id.rl_chat:
                tvGuess.setTextColor(getResources().getColor(R.color.editTextcolor));
                tvChat.setTextColor(getResources().getColor(R.color.login_text));
                tvData.setTextColor(getResources().getColor(R.color.editTextcolor));
                guessLine.setVisibility(View.GONE);
                dataLine.setVisibility(View.GONE);
                chatLine.setVisibility(View.VISIBLE);
                guessViewpager.setCurrentItem(2);
                break;
        }
    }

    /**
     * Clears the selection flag on every entry; the item listener calls this before flagging the
     * tapped entry, so exactly one stays selected.
     */
    private void initSelectView() {
        for (int i=0;i < duizhenList.size();i++){
            duizhenList.get(i).setSelect(false);
        }
    }

    /**
     * Stores odds on the entry at position in duizhenList, the list object also handed to the
     * adapter and JingcaiFragment; position must index the sorted order.
     */
    public void setOddsStr(String redOdds, String blueOdds, int position) {
        duizhenList.get(position).setRed_peilv(redOdds);
        duizhenList.get(position).setBlue_peilv(blueOdds);
    }


    /**
     * Keeps the tabs in step with swipes: the selected page index decides which of the three texts
     * gets the login_text color and which line is visible, with 0, 1 and 2 matching guess, data
     * and chat.
     */
    private final class OnVideoPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            int login_text = getResources().getColor(R.color.login_text);
            int editTextcolor = getResources().getColor(R.color.editTextcolor);
            tvGuess.setTextColor(position==0?login_text:editTextcolor);
            tvData.setTextColor(position==1?login_text:editTextcolor);
            tvChat.setTextColor(position==2?login_text:editTextcolor);
            guessLine.setVisibility(position ==0?View.VISIBLE:View.GONE);
            dataLine.setVisibility(position ==1?View.VISIBLE:View.GONE);
            chatLine.setVisibility(position ==2?View.VISIBLE:View.GONE);

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

    }
}
