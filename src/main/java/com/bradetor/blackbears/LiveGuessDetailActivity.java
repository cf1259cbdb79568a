/*
 * Shows a list of matches in a horizontal strip, a header with the red and blue players of the
 * selected match, and a three-page pager of fragments. initData reads the intent extras, fills the
 * pager, selects the match at the passed position and fills the header. Tapping another match
 * repeats the header fill and passes that match to two of the fragments. The selection lives in
 * everyItemBean, in the id fields copied from it, and in each entry's select flag, which the strip
 * draws. Tab taps move the pager and page changes recolor the tabs, so the two stay in step from
 * both sides.
 */
package com.bradetor.blackbears;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.GoogleApiClient;
import com.bradetor.blackbears.adapter.MyFragmentPagerAdapter;
import com.bradetor.blackbears.bean.DuizhenEntity;
import com.bradetor.blackbears.bean.LiveDetailBean;
import com.bradetor.blackbears.fragment.LiveGoJingcaiFragments;
import com.bradetor.blackbears.fragment.LiveGuessChatFragments;
import com.bradetor.blackbears.fragment.LiveGuessDataFragments;
import com.bradetor.blackbears.utils.Constants;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.view.HorizontalListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LiveGuessDetailActivity extends FragmentActivity {

    /**
     * One holder slot shared by all getView calls; each call overwrites it and uses it only until
     * it returns.
     */
    private ViewHolder vh;
    public String saicheng_id;
    public String everyBeanId;
    public String saiid;
    /**
     * Matches shown in the strip, in drawing order; each entry's select flag decides which row is
     * highlighted.
     */
    public List<DuizhenEntity> groupBean;
    /**
     * The currently selected match; onClick reads player ids and names from it, so it is replaced
     * whenever the strip selection changes.
     */
    public DuizhenEntity everyItemBean;
    /**
     * State string of the selected match, compared with "3" to decide whether winner markers may
     * show.
     */
    public String statu;
    public String saishiId;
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
    @Bind(R.id.iv_sheng_right)
    ImageView ivShengRight;
    @Bind(R.id.iv_zhuangtai)
    ImageView iv_zhuangtai;
    @Bind(R.id.tv_playerB_name)
    TextView tvPlayerBName;
    @Bind(R.id.ll_2)
    LinearLayout ll2;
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
    public String name;
    public String phonenumber;
    public String imgurl;
    public String userId;
    public String loginKey;
    /**
     * Stays "1" unless the intent's type extra is exactly "2"; a missing or other value keeps "1",
     * which is what the guess fragment receives.
     */
    private String strType = "1";
    private GoogleApiClient client;
    /**
     * Holds a row's views and travels with the row as its tag, so a recycled row skips
     * findViewById.
     */
    private static class ViewHolder {

        public TextView tv_changci;
        public TextView tv_guess_statue;
        public RelativeLayout rl_width;
        public LinearLayout rl_content;

        public ImageView user_icon2;



    }

    @Bind(R.id.title_back)
    RelativeLayout titleBack;
    @Bind(R.id.horizon_listview)
    HorizontalListView horizonListview;
    private HorizontalListViewAdapter adapters;
    public String blue_player_id;
    public String red_player_id;
    private DecimalFormat decimalFormat;
    /**
     * Copies of the selected match's blue and red player ids; vs_res is compared against buleIds
     * to pick the winner side.
     */
    public String buleIds;
    public String redIds;
    public String heroMoney;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window instead of resizing the layout when the soft keyboard opens,
        // so a focused input stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_guess_details);
        // Must follow setContentView, since views are looked up in that layout, and precede
        // initData, which uses the bound fields.
        ButterKnife.bind(this);

        initData();

    }
    @Bind(R.id.B_shenglv)
    TextView BShenglv;
    @Bind(R.id.A_shenglv)
    TextView AShenglv;
    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so values written to preferences by another screen while this
        // one was paused are picked up; "-1" is the default for an absent key.
        userId = (String) SPUtils.get(this, "user_ID", "-1");
        loginKey = (String) SPUtils.get(this, "user_login_key", "-1");
        name = (String) SPUtils.get(this, Constants.USER_Name, "-1");
        phonenumber = (String) SPUtils.get(this, Constants.USER_PHONE, "-1");
        imgurl = (String) SPUtils.get(this, Constants.USER_ICON, "-1");
        heroMoney = (String) SPUtils.get(this, Constants.HERO_MONEY, "-1");
    }

    private void initData() {

        fragmentManager = getSupportFragmentManager();

        // The adapter receives fragmentList while it is still empty. The three fragments are added
        // afterwards and notifyDataSetChanged follows, so pages 0, 1 and 2 match the
        // setCurrentItem calls in onClick.
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        guessViewpager.setAdapter(adapter);
        guessViewpager.setOnPageChangeListener(new OnVideoPageChangeListener());
        // These two fragments are kept in fields because the item click listener later pushes the
        // newly selected match into them.
        mJingcai= new LiveGoJingcaiFragments(this);
        mdata = new LiveGuessDataFragments(this);
        fragmentList.add(mJingcai);
        fragmentList.add(mdata);
        fragmentList.add(new LiveGuessChatFragments(this));
        adapter.notifyDataSetChanged();
        // Index into groupBean of the match selected on entry, also used to scroll the strip; -1
        // when the extra is absent. The data, everyItemBean and groupBean extras are used directly
        // below.
        int clickPosition = getIntent().getIntExtra("position", -1);
        data = (LiveDetailBean.DataBean) getIntent().getSerializableExtra("data");
        everyItemBean = (DuizhenEntity) getIntent().getSerializableExtra("everyItemBean");
        groupBean = (List<DuizhenEntity>) getIntent().getSerializableExtra("groupBean");
        String nbType = getIntent().getStringExtra("type");

        // The status icon follows the event in data, not the selected match. State "3" shows
        // huikan_btn2, "2" shows zhibo2, and anything else, including null, hides it. onClick
        // opens a screen only for those same two states.
        if (data.getState() != null && data.getState().equals("3")) {
            iv_zhuangtai.setVisibility(View.VISIBLE);
            iv_zhuangtai.setBackgroundResource(R.drawable.huikan_btn2);
        } else if (data.getState() != null && data.getState().equals("2")) {
            iv_zhuangtai.setVisibility(View.VISIBLE);
            iv_zhuangtai.setBackgroundResource(R.drawable.zhibo2);
        } else {
            iv_zhuangtai.setVisibility(View.GONE);
        }

        if("2".equals(nbType)){
            strType = nbType;
        }
        saicheng_id = data.getSaicheng_id();
        saiid = data.getSaishi_id();
        mJingcai.setSaiChengBean(data, clickPosition,strType);

        everyBeanId = everyItemBean.getDuizhen_id();
        red_player_id = everyItemBean.getRed_player_id();
        blue_player_id = everyItemBean.getBlue_player_id();
        statu = everyItemBean.getState();
        Log.d("aaaaa",statu);
        buleIds = everyItemBean.getBlue_player_id();
        redIds = everyItemBean.getRed_player_id();
        // For a match in state "3", a positive vs_res is compared with the blue id: equal shows
        // the right-hand marker, anything else the left-hand one. Example: vs_res "57" with blue
        // id "57" shows ivShengRight; with blue id "12" it shows ivShengLeft. A null or "-1"
        // result leaves the markers as laid out.
        if(statu.equals("3")){
            String result = everyItemBean.getVs_res();
            if(result != null && Integer.valueOf(result)>0){
                Log.d("kl",result +"   "+ buleIds+"   "+ redIds);
                if(result.equals(buleIds)){
                    ivShengRight.setVisibility(View.VISIBLE);
                    ivShengLeft.setVisibility(View.GONE);
                }else{
                    ivShengLeft.setVisibility(View.VISIBLE);
                    ivShengRight.setVisibility(View.GONE);
                }
            }else if("-1".equals(result)){

            }

        }
        // The strip adapter reads groupBean directly, so the flags set in the loop below are what
        // it draws.
        adapters=new HorizontalListViewAdapter();
        horizonListview.setAdapter(adapters);
        horizonListview.scrollTo(clickPosition);
        // Marks only the clicked position as selected. Example: clickPosition 2 of 5 entries
        // leaves flags false, false, true, false, false.
        for (int i = 0; i < groupBean.size(); i++) {
            if(i == clickPosition){
                groupBean.get(i).setSelect(true);
            }else{
                groupBean.get(i).setSelect(false);
            }

        }
        groupBean.get(clickPosition).setSelect(true);
        adapter.notifyDataSetChanged();

        // Red goes on the left and blue on the right for photos, flags, names and records; the
        // item click listener and onClick's player cases use the same mapping.
        ImageUtils.getCirclePic(everyItemBean.getRed_player_photo(), ivPlayerIconLeft,this);
        ImageUtils.getCirclePic(everyItemBean.getBlue_player_photo(), ivPlayerIconRight,this);
        ImageUtils.getPic(everyItemBean.getRed_player_guoqi_img(), ivCountryLeft,this);
        ImageUtils.getPic(everyItemBean.getBlue_player_guoqi_img(), ivCountryRight,this);
        tvPlayerAName.setText(everyItemBean.getRed_player_name());
        tvPlayerBName.setText(everyItemBean.getBlue_player_name());
        // Joins the win, lose and KO counts with fixed separators. Example: 10, 2 and 5 give "10胜-
        // 2败- 5KO ".
        AShenglv.setText(everyItemBean.getRed_win_times()+"胜- "+everyItemBean.getRed_lose_times()+"败- "+everyItemBean.getRed_ko_times()+"KO ");
        BShenglv.setText(everyItemBean.getBlue_win_times()+"胜- "+everyItemBean.getBlue_lose_times()+"败- "+everyItemBean.getBlue_ko_times()+"KO ");
        // Switches the selection: clears all flags, marks the tapped entry, redraws the strip,
        // refills the header, updates the ids and winner markers, then hands the match to the
        // fragments.
        horizonListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                initSelectView();
                statu = groupBean.get(position).getState();
                everyBeanId = groupBean.get(position).getDuizhen_id();
                red_player_id = groupBean.get(position).getRed_player_id();
                blue_player_id = groupBean.get(position).getBlue_player_id();

				groupBean.get(position).setSelect(true);
                adapters.notifyDataSetChanged();
                DuizhenEntity beans = groupBean.get(position);
                ImageUtils.getCirclePic(beans.getRed_player_photo(), ivPlayerIconLeft,LiveGuessDetailActivity.this);
                ImageUtils.getCirclePic(beans.getBlue_player_photo(), ivPlayerIconRight,LiveGuessDetailActivity.this);
                ImageUtils.getPic(beans.getRed_player_guoqi_img(), ivCountryLeft,LiveGuessDetailActivity.this);
                ImageUtils.getPic(beans.getBlue_player_guoqi_img(), ivCountryRight,LiveGuessDetailActivity.this);
                tvPlayerAName.setText(beans.getRed_player_name());
                tvPlayerBName.setText(beans.getBlue_player_name());
                AShenglv.setText(beans.getRed_win_times() + "胜- " + beans.getRed_lose_times() + "败- " + beans.getRed_ko_times() + "KO ");
                BShenglv.setText(beans.getBlue_win_times() + "胜- " + beans.getBlue_lose_times() + "败- " + beans.getBlue_ko_times() + "KO ");
                everyItemBean = groupBean.get(position);
                buleIds = everyItemBean.getBlue_player_id();
                redIds = everyItemBean.getRed_player_id();
                // Both markers are hidden first, so a marker left from the previous match cannot
                // remain when the new result points to the other side or to neither.
                if(statu.equals("3")){
                    ivShengRight.setVisibility(View.GONE);
                    ivShengLeft.setVisibility(View.GONE);
                    String result = everyItemBean.getVs_res();
                    if(result != null && Integer.valueOf(result)>0){
                        Log.d("kl",result +"   "+ buleIds+"   "+ redIds);
                        if(result.equals(buleIds)){
                            ivShengRight.setVisibility(View.VISIBLE);
                            ivShengLeft.setVisibility(View.GONE);
                        }else{
                            ivShengLeft.setVisibility(View.VISIBLE);
                            ivShengRight.setVisibility(View.GONE);
                        }
                    }else if("-1".equals(result)){
                        
                    }
                }else{
                    // A match not in state "3" never shows a winner marker.
                    ivShengRight.setVisibility(View.GONE);
                    ivShengLeft.setVisibility(View.GONE);
                }
                //传状态给赛程结果
                mJingcai.initResult(everyItemBean, groupBean.get(position).getState());
                // The data fragment gets the same match, so its page follows the strip selection.
                mdata.initName(groupBean.get(position));


            }


        });
    }

    /**
     * Clears the select flag on all entries; the caller then sets the new one, so calling this
     * alone leaves no row highlighted.
     */
    private void initSelectView() {
        for (int i = 0; i < groupBean.size(); i++) {
            groupBean.get(i).setSelect(false);
        }

    }

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Instance state is deliberately not saved.
	}


    /**
     * getItem and getItemId both return the position itself, so clicks are resolved by indexing
     * groupBean.
     */
    public class HorizontalListViewAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return groupBean.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates and tags a new row only when none is recycled; a recycled row gets its
            // holder back from its tag.
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.hl_changci_item, null);

                vh.tv_changci = (TextView) convertView.findViewById(R.id.tv_changci);
                vh.tv_guess_statue = (TextView) convertView.findViewById(R.id.tv_guess_statue);

                vh.rl_width = (RelativeLayout) convertView.findViewById(R.id.rl_width);
                vh.rl_content = (LinearLayout) convertView.findViewById(R.id.rl_content);
                vh.tv_guess_statue = (TextView) convertView.findViewById(R.id.tv_guess_statue);

                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            DisplayMetrics dm = getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            int heightPixels = dm.heightPixels;

            // Each cell is a quarter of the screen width, so four matches fit across; a 1080 px
            // wide screen gives 270 px cells.
            vh.rl_width.getLayoutParams().width = width / 4;
            vh.rl_width.requestLayout();
            // Puts vs_order between fixed characters. Example: 3 gives "第3场".
            vh.tv_changci.setText("第" + groupBean.get(position).getVs_order() + "场");

            String status = groupBean.get(position).getState();
            String bluePlayerId = groupBean.get(position).getBlue_player_id();
            String redPlayerId = groupBean.get(position).getRed_player_id();

            // States "2", "1", "3" and "0" each map to a fixed label; any other value leaves
            // whatever label the recycled row last showed.
            if (status.equals("2")) {
                vh.tv_guess_statue.setText("比赛中");
            } else if (status.equals("1")) {
                vh.tv_guess_statue.setText("未开赛");
            } else if (status.equals("3")) {
                vh.tv_guess_statue.setText("已结束");
                groupBean.get(position).getVs_res();

            } else if (status.equals("0")) {
                vh.tv_guess_statue.setText("已退赛");
            }
            // Colors and background are set in both branches so a recycled row drops the highlight
            // of the row it showed before.
            if (groupBean.get(position).isSelect()) {
                vh.tv_changci.setTextColor(getResources().getColor(R.color.login_text));
                vh.tv_guess_statue.setTextColor(getResources().getColor(R.color.login_text));
                vh.rl_width.setBackgroundResource(R.drawable.visited_bg);
            } else {
                vh.tv_changci.setTextColor(getResources().getColor(R.color.changci));
                vh.tv_guess_statue.setTextColor(getResources().getColor(R.color.changci));
                vh.rl_width.setBackgroundResource(R.color.touming);
            }

            return convertView;
        }
    }
    private LiveDetailBean.DataBean data;

    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private LiveGoJingcaiFragments mJingcai;
    private LiveGuessDataFragments mdata;

    @OnClick({R.id.title_back, R.id.iv_zhuangtai, R.id.iv_player_icon_left, R.id.iv_player_icon_right, R.id.rl_guess, R.id.rl_data, R.id.rl_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_zhuangtai:
                // Mirrors the state test in initData. "3" opens HuiguDetailActivity and "2" opens
                // LiveDetailActivity, both with the event's saicheng and saishi ids and its title,
                // under the key "name" for the first and "title" for the second. Any other state
                // does nothing.
                if (data.getState() != null && data.getState().equals("3")) {
                    Intent intent3 = new Intent(LiveGuessDetailActivity.this, HuiguDetailActivity.class);
                    intent3.putExtra("saichengId", data.getSaicheng_id());
                    intent3.putExtra("saishiId", data.getSaishi_id());
                    intent3.putExtra("name", data.getTitle());
                    startActivity(intent3);
                } else if (data.getState() != null && data.getState().equals("2")) {
                    Intent intent4 = new Intent(LiveGuessDetailActivity.this, LiveDetailActivity.class);
                    intent4.putExtra("saichengId", data.getSaicheng_id());
                    intent4.putExtra("saishiId", data.getSaishi_id());
                    intent4.putExtra("title", data.getTitle());
                    startActivity(intent4);
                }
                break;

            // The player screens read everyItemBean, so they follow the last match picked in the
            // strip. The intent carries the action "GuessDetailsActivity" along with the player id
            // and name.
            case R.id.iv_player_icon_left://红方
                String playerid = everyItemBean.getRed_player_id();
                Intent intent = new Intent(LiveGuessDetailActivity.this,HotPlayerDetailActivity.class);
                intent.putExtra("playerid", playerid);
                intent.putExtra("name", everyItemBean.getRed_player_name());
                intent.setAction("GuessDetailsActivity");
                startActivity(intent);
                break;
            case R.id.iv_player_icon_right://蓝方
                String playerids = everyItemBean.getBlue_player_id();
                Intent intent2 = new Intent(LiveGuessDetailActivity.this,HotPlayerDetailActivity.class);
                intent2.putExtra("playerid", playerids);
                intent2.putExtra("name", everyItemBean.getBlue_player_name());
                intent2.setAction("GuessDetailsActivity");
                startActivity(intent2);
                break;

            // Each tab tap styles the tabs and underline directly and then moves the pager. Once
            // the page changes, onPageSelected applies the same styling, so both paths end with
            // the same look.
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
     * ViewPager切换监听方法
     */
    private final class OnVideoPageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageScrolled(int position, float arg1, int arg2) {
        }

        /**
         * ViewPager calls this both for swipes and for setCurrentItem when the page changes. The
         * tab whose index equals position gets login_text color and a visible underline, and the
         * other two get editTextcolor with the underline gone.
         */
        public void onPageSelected(int position) {
            int red = getResources().getColor(R.color.login_text);
            int gray = getResources().getColor(R.color.editTextcolor);
            tvGuess.setTextColor(position == 0 ? red : gray);
            tvData.setTextColor(position == 1 ? red : gray);
            tvChat.setTextColor(position == 2 ? red : gray);
            guessLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            dataLine.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            chatLine.setVisibility(position == 2 ? View.VISIBLE : View.GONE);

        }

        public void onPageScrollStateChanged(int arg0) {
        }

    }
}
