/*
 * Shows the competition tab: a looping banner with a row of indicator dots, then grids of hot
 * competitions, clubs and players. Tapping a grid item opens its detail screen, and each "more"
 * label opens a full list. onCreateView sends two POST requests whose callbacks fill the banner
 * and the three grids. It then binds pointGroup and viewPager with ButterKnife, and only the
 * callbacks use those two fields. A Handler turns the banner one page at a time while isRunning is
 * true, and onDestroyView stops it. The activity field, set by the constructor or by onAttach, is
 * the Context for banner views and the thread hop in the banner callback.
 */
package com.bradetor.blackbears.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.bradetor.blackbears.AllClubActivity;
import com.bradetor.blackbears.AllCompetitionActivity;
import com.bradetor.blackbears.AllPlayersActivity;
import com.bradetor.blackbears.BoxingActivity;
import com.bradetor.blackbears.ClubDetailActivity;
import com.bradetor.blackbears.HotPlayerDetailActivity;
import com.bradetor.blackbears.HotSaishiDetailActivity;
import com.bradetor.blackbears.MainActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.adapter.HotClubAdapter;
import com.bradetor.blackbears.adapter.HotSaishiAdapter;
import com.bradetor.blackbears.adapter.LunboAdapter;
import com.bradetor.blackbears.bean.HotSaishiBean;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.bradetor.blackbears.view.RollViewPager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint check is suppressed because this fragment takes its activity through a constructor;
 * the no-argument one is for the system's rebuild, which gets the activity in onAttach.
 */
@SuppressLint("ValidFragment")
public class CompetitionFragment extends Fragment {

    private static final String TAG = "CompetitionFragment";
    @Bind(R.id.point_group)
    LinearLayout pointGroup;
    @Bind(R.id.viewpager)
    RollViewPager viewPager;
    private View view;
    /**
     * Becomes true once the banner adapter is set; the handler reposts itself only while this
     * stays true.
     */
    private boolean isRunning = false;

    /**
     * Used as the Context for banner image views and dots, and for runOnUiThread in the banner
     * callback.
     */
    private MainActivity activity;
    /**
     * Index in pointGroup of the dot that is currently enabled; each banner load resets it to 0.
     */
    protected int lastPosition;
    private GridView hot_club_grid;
    private GridView hot_plarer_grid;
    private GridView hot_saishi_grid;
    private TextView hot_player_more;
    private TextView hot_saishi_more;
    private TextView quanwangbang_more;
    /**
     * One holder shared by every row; getView reassigns it on each call, so it is valid only
     * inside that call.
     */
    private ViewHolder vh;
    /**
     * These three lists keep the order of the last hot response, and the grid click listeners
     * index them by item position.
     */
    private List<HotSaishiBean.DataEntity.PlayerEntity> player;
    private List<HotSaishiBean.DataEntity.ClubEntity> club;
    private List<HotSaishiBean.DataEntity.SaishiEntity> saishi;
    /**
     * Averaged club grades as formatted strings, kept so the club click listener can pass the
     * tapped row's grade on.
     */
    private List<String> club_gradeList;
    /**
     * Banner ImageViews, one per image URL; a page position modulo its size picks the matching
     * dot.
     */
    private List imageList;

    public CompetitionFragment(Activity activity) {
        this.activity = (MainActivity) activity;
    }

    public CompetitionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored before initview runs, because initview finds every grid and label through this
        // view.
        view = inflater.inflate(R.layout.frag_competition, container, false);

        //初始化控件
        initview();
        //初始化数据
        initData();
        //获取广告栏信息
        dobanner();
        //获取热门赛事,球员和球队
        doHotSaishi();
        // Fills pointGroup and viewPager and attaches the three "more" handlers; nothing earlier
        // in this method reads those fields.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Only the grids and the "more" labels are looked up by hand. pointGroup, viewPager and the
     * "more" click handlers come from the ButterKnife binding; the 全网榜 link's is set here.
     */
    private void initview() {
        hot_saishi_grid = (GridView) view.findViewById(R.id.hot_saishi_grid);
        hot_saishi_more = (TextView) view.findViewById(R.id.hot_saishi_more);
        hot_plarer_grid = (GridView) view.findViewById(R.id.hot_plarer_grid);
        hot_player_more = (TextView) view.findViewById(R.id.hot_player_more);
        hot_club_grid = (GridView) view.findViewById(R.id.hot_club_grid);
        quanwangbang_more = (TextView) view.findViewById(R.id.quanwangbang_more);
        quanwangbang_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), BoxingActivity.class));
            }
        });
        hot_saishi_grid.setFocusable(false);
        hot_plarer_grid.setFocusable(false);
        hot_club_grid.setFocusable(false);
    }

    private void initData() {

    }

    /*
        广告栏
    */
    private void dobanner() {

        // Expects a JSON body whose "status" is "ok" and whose "data" is an array of image URL
        // strings. Each URL yields a full-size banner image plus one dot, so dot k stands for
        // image k.
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.saishiBannerUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d(TAG, "00000" + e);
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "00000" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A missing status key throws JSONException, which the catch below
                            // only prints; any other status leaves the banner empty.
                            if (jsonObject != null && jsonObject.getString("status").equals("ok")) {
                                imageList = new ArrayList<ImageView>();
                                lastPosition = 0;
                                JSONArray imgList = jsonObject.getJSONArray("data");
                                for (int i = 0; i < imgList.length(); i++) {
                                    ImageView imageView = new ImageView(activity);
                                    imageView.setScaleType(ImageView.ScaleType.FIT_XY); // 填充满父容器.将图片扩展到控件的尺寸

                                    String imageUrl = (String) imgList.get(i);
                                    ImageUtils.getPic(imageUrl, imageView, activity);
                                    imageList.add(imageView);
                                    // 加点
                                    ImageView point = new ImageView(activity);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // Margins in LayoutParams are in pixels, so the dots sit 20 px
                                    // apart.
                                    params.rightMargin = 20;
                                    point.setLayoutParams(params); // 给imageview设置布局参数
                                    point.setBackgroundResource(R.drawable.point_bg);
                                    // Only the first dot starts enabled, matching page 0 shown
                                    // when the adapter is set.
                                    if (i == 0) {
                                        point.setEnabled(true);
                                    } else {
                                        point.setEnabled(false);
                                    }
                                    pointGroup.addView(point);

                                }
                                // Sets the adapter and starts auto-scrolling; the first turn comes
                                // after 2000 ms and later ones every 3000 ms via the handler.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LunboAdapter adapter = new LunboAdapter(imageList);
                                        viewPager.setAdapter(adapter);
                                        isRunning = true;
                                        handler.sendEmptyMessageDelayed(0, 2000);
                                    }
                                });

                                // The pager position can run past the image count, so it is
                                // reduced modulo the list size. With 3 images, position 7 gives
                                // dot 1: dot 1 is enabled, the previous dot is disabled, and 1 is
                                // saved as lastPosition.
                                viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                                    @Override
                                    public void onPageSelected(int position) {
                                        // position:当前页面的索引[0,Integer.max]
                                        int i = position % imageList.size();
                                        pointGroup.getChildAt(i).setEnabled(true);
                                        pointGroup.getChildAt(lastPosition).setEnabled(false);
                                        lastPosition = i;
                                    }

                                    @Override
                                    public void onPageScrolled(int position, float positionOffset,
                                                               int positionOffsetPixels) {

                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {

                                    }

                                });

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                });
    }

    /**
     * Each message moves the banner one page forward and, while isRunning holds, queues the next
     * one 3000 ms later. The chain ends when isRunning is false or onDestroyView removes pending
     * messages.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            if (isRunning == true) {
                handler.sendEmptyMessageDelayed(0, 3000);
            }

        }
    };


    /**
     * Parses the response into HotSaishiBean with Gson and needs status "ok". It then fills the
     * three grids and sets their click listeners, all from the same saishi, club and player lists.
     */
    private void doHotSaishi() {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.HotSaishiUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "111" + response);
                        final HotSaishiBean hotsaishiBean;
                        try {
                            // Malformed JSON throws a JsonParseException subtype, which is logged
                            // and ends the callback, so no grid is touched.
                            hotsaishiBean = new Gson().fromJson(response, HotSaishiBean.class);
                        } catch (JsonParseException e) {
                            Log.e(TAG, "parse error", e);
                            return;
                        }
                        // Status must equal "ok"; any other value, or a null, leaves all three
                        // grids empty.
                        if (hotsaishiBean.getStatus() != null && hotsaishiBean.getStatus().equals("ok")) {

                            saishi = hotsaishiBean.getData().getSaishi();
                            club = hotsaishiBean.getData().getClub();
                            player = hotsaishiBean.getData().getPlayer();

                            //热门赛事
                            List<String> PicList = new ArrayList<>();
                            List<String> nameList = new ArrayList<>();
                            List<String> gradeList = new ArrayList<>();
                            // Builds three parallel lists in saishi order, so adapter position i
                            // and saishi.get(i) are the same competition.
                            for (int i = 0; i < saishi.size(); i++) {
                                String name = saishi.get(i).getName();
                                String pic = saishi.get(i).getFengmiantu();
                                String grade = saishi.get(i).getPingfen_shili();
                                nameList.add(name);
                                PicList.add(pic);
                                gradeList.add(grade);
                            }
                            HotSaishiAdapter hotsaishiAdapter = new HotSaishiAdapter(getActivity(), PicList, nameList, gradeList);
                            hot_saishi_grid.setAdapter(hotsaishiAdapter);

                            //热门球队
                            List<String> club_PicList = new ArrayList<>();
                            List<String> club_nameList = new ArrayList<>();
                            club_gradeList = new ArrayList<>();

                            for (int i = 0; i < club.size(); i++) {
                                String name = club.get(i).getName();
                                String pic = club.get(i).getIcon();
                                // Each of the four grade strings is parsed as a double; a
                                // non-numeric value throws NumberFormatException, which nothing
                                // here catches.
                                double shili = Double.valueOf(club.get(i).getPingfen_shili());
                                double guige = Double.valueOf(club.get(i).getPingfen_guige());
                                double jiaolian = Double.valueOf(club.get(i).getPingfen_jiaolian());
                                double shuliang = Double.valueOf(club.get(i).getPingfen_shuliang());
                                // Plain mean of the four grades, printed with one decimal place:
                                // 8, 7, 9 and 6 give 30 / 4 = 7.5, shown as "7.5", and a mean of 7
                                // shows as "7.0".
                                double pingjun = (shili + guige + jiaolian + shuliang) / 4;
                                DecimalFormat df   = new DecimalFormat("##0.0");
                                String PJ = df.format(pingjun);
                                club_nameList.add(name);
                                club_PicList.add(pic);
                                club_gradeList.add(PJ);

                            }
                            HotClubAdapter mAdapter = new HotClubAdapter(getActivity(), club_PicList, club_nameList, club_gradeList);

                            hot_club_grid.setAdapter(mAdapter);


                            //热门球员
                            HotPlayerAdapter playerdapter = new HotPlayerAdapter();
                            hot_plarer_grid.setAdapter(playerdapter);

                            //详情页 --》球队详情页
                            hot_club_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                //gridview itemclick 取得当前item内容的方法
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                                    // Position i indexes both club and club_gradeList, so the
                                    // grade sent under "gride" is the averaged string shown in
                                    // that cell.
                                    Intent intent = new Intent(getActivity(), ClubDetailActivity.class);
                                    intent.putExtra("id", club.get(i).getId());
                                    intent.putExtra("gride", club_gradeList.get(i));
                                    Log.d("ClubDe", "///" + club.get(i).getId());
                                    intent.putExtra("name", club.get(i).getName());
                                    startActivity(intent);
                                }
                            });

                            //详情页-- >赛事详情页
                            hot_saishi_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                //gridview itemclick 取得当前item内容的方法
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    // Position i maps straight into saishi, whose order the
                                    // adapter lists were built in.
                                    Intent intent2 = new Intent(getActivity(), HotSaishiDetailActivity.class);
                                    intent2.putExtra("id", saishi.get(i).getId());
                                    intent2.putExtra("name", saishi.get(i).getName());
                                    startActivity(intent2);
                                }
                            });

                            //详情 --》球员详情页
                            hot_plarer_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                //gridview itemclick 取得当前item内容的方法
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    // Position i maps straight into player, the same list
                                    // HotPlayerAdapter draws from.
                                    Intent intent3 = new Intent(getActivity(), HotPlayerDetailActivity.class);
                                    intent3.putExtra("id", player.get(i).getId());
                                    intent3.putExtra("name", player.get(i).getName());
                                    startActivity(intent3);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Called through the ButterKnife binder's debounced listeners; each label id opens its
     * full-list screen, and any other id does nothing.
     */
    @OnClick({R.id.hot_saishi_more, R.id.hot_player_more, R.id.hot_club_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hot_saishi_more:
                //查看全部赛事
                Intent intent = new Intent(getActivity(), AllCompetitionActivity.class);
                startActivity(intent);
                break;
            case R.id.hot_player_more:
                //全部球员
                Intent intent2 = new Intent(getActivity(), AllPlayersActivity.class);
                startActivity(intent2);
                break;
            case R.id.hot_club_more:
                //全部球队
                Intent intent3 = new Intent(getActivity(), AllClubActivity.class);
                startActivity(intent3);
                break;
        }
    }

    /**
     * Clears isRunning and drops the queued message, so the banner handler stops once the view is
     * gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isRunning = false;
        handler.removeMessages(0);
    }


    /**
     * Covers the no-argument constructor path, where activity is otherwise never set.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (MainActivity) activity;
    }

    //热门球员适配器
    public class HotPlayerAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Row count follows the player list from the last successful hot response.
            return player.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not a player entry.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row inflates the item layout and stores its holder in the view's tag; a
            // recycled row gets the holder back from the tag instead.
            if (view == null) {
                vh = new ViewHolder();
                // With a null parent, the item root's own layout_* attributes are not applied.
                view = getActivity().getLayoutInflater().inflate(R.layout.hotplayer_item, null);
                vh.user_icon = (ImageView) view.findViewById(R.id.user_icon);
                vh.tv_name = (TextView) view.findViewById(R.id.tv_name);
                vh.tv_content = (TextView) view.findViewById(R.id.tv_content);

                view.setTag(vh);
            } else {
                vh = (ViewHolder) view.getTag();
            }
            // Fills row i from player.get(i): photo, name, and club name.
            ImageUtils.getCirclePic(player.get(i).getPhoto(), vh.user_icon, getActivity());
            vh.tv_name.setText(player.get(i).getName());
            vh.tv_content.setText(player.get(i).getClub_name());
            return view;
        }
    }

    /**
     * Caches one row's three child views so a recycled row skips findViewById.
     */
    private static class ViewHolder {
        public ImageView user_icon;
        public TextView tv_name;
        public TextView tv_content;
    }


}
