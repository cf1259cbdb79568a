/*
 * Shows one player's profile screen. After binding views it picks the player id from the launching
 * intent, posts it to the player-detail endpoint, and fills a header, three switchable tab panels,
 * two animated rings and three lists from the parsed response. onClick switches tabs by toggling
 * text colors and visibility on the bound fields, while the network callback writes into the same
 * fields and into videoList, last10List and shipinList. Two inner adapters build photo and video
 * rows and share the activity's ViewHolder fields. onResume and onPause bracket the page for Baidu
 * statistics.
 */
package com.bradetor.blackbears;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.bradetor.blackbears.adapter.BisaiRecordAdapter;
import com.bradetor.blackbears.adapter.zhanjiAdapter;
import com.bradetor.blackbears.bean.PlayerDetailBean;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.UIUtils;
import com.bradetor.blackbears.utils.listviewUtils;
import com.bradetor.blackbears.view.CircleProgressBar;
import com.bradetor.blackbears.view.MyGrideview;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class HotPlayerDetailActivity extends Activity {
    private static final String TAG = "HotPlayerDetailActivity";

    @Bind(R.id.title_back)
    RelativeLayout titleBack;
    @Bind(R.id.iv_usericon)
    ImageView ivUsericon;
    @Bind(R.id.iv_flag)
    ImageView ivFlag;
    @Bind(R.id.player_name)
    TextView player_name;
    @Bind(R.id.weight_jianji)
    TextView weight_jianji;
    @Bind(R.id.title)
    TextView title;
    /**
     * zanwuJilu is made visible in the response handler only when the response carries no photos.
     */
    @Bind(R.id.zanwuJilu)
    RelativeLayout zanwuJilu;
    @Bind(R.id.tv_club)
    TextView tvClub;
    @Bind(R.id.tv_data)
    TextView tvData;
    @Bind(R.id.data_line)
    View dataLine;
    @Bind(R.id.rl_data)
    RelativeLayout rlData;
    @Bind(R.id.bisai_data)
    RelativeLayout bisai_data;
    @Bind(R.id.tv_basic_info)
    TextView tvBasicInfo;
    @Bind(R.id.basic_info_line)
    View basicInfoLine;
    @Bind(R.id.rl_basic_info)
    RelativeLayout rlBasicInfo;
    @Bind(R.id.tv_videoPics)
    TextView tvVideoPics;
    @Bind(R.id.videoPics_line)
    View videoPicsLine;
    @Bind(R.id.rl_videoPics)
    RelativeLayout rlVideoPics;
    @Bind(R.id.rl_player_info)
    RelativeLayout rlPlayerInfo;
    /**
     * VideoPics is the panel shown only while the rl_videoPics tab is selected; rlPlayerInfo and
     * bisai_data are its two sibling panels.
     */
    @Bind(R.id.rl_video_pics)
    RelativeLayout VideoPics;
    @Bind(R.id.ll_Picmore)
    LinearLayout llPicmore;
    @Bind(R.id.pics_grid)
    MyGrideview picsGrid;
    @Bind(R.id.ll_videomore)
    LinearLayout llVideomore;
    @Bind(R.id.lv_video)
    ListView lvVideo;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_weight)
    TextView tvWeight;
    @Bind(R.id.tv_height)
    TextView tvHeight;
    @Bind(R.id.tv_country)
    TextView tvCountry;
    @Bind(R.id.tv_jianjie)
    TextView tvJianjie;
    @Bind(R.id.tv_zongji)
    TextView tvZongji;
    @Bind(R.id.tv_win)
    TextView tvWin;
    @Bind(R.id.tv_lose)
    TextView tvLose;
    @Bind(R.id.tv_KO)
    TextView tvKO;
    @Bind(R.id.lv_saishi)
    ListView lvSaishi;
    @Bind(R.id.lv_cansia_record)
    ListView lvCansiaRecord;
    @Bind(R.id.solid_progress1)
    CircleProgressBar solidProgress1;
    @Bind(R.id.solid_progress2)
    CircleProgressBar solidProgress2;

    /**
     * Filled by initData from one of three intent extras before the request is sent, and posted as
     * the request's only parameter.
     */
    private String id; // 球手id
    /**
     * vh1 and vh2 hold the holder last used by MyPicsAdapter.getView and MyvideoAdapter.getView
     * respectively; each call overwrites its field before using it, so no state carries between
     * rows.
     */
    private ViewHolder vh1;
    private ViewHolder vh2;
    /**
     * Both adapters start null and are created on the first successful response; the null checks
     * in onResponse depend on that.
     */
    private zhanjiAdapter zjAdapter;
    private BisaiRecordAdapter mdapter;
    /**
     * videoList is the same list handed to MyvideoAdapter, so the video item click can index it by
     * row position; shipinList is read from the same getShipin() call and passed to
     * BisaiRecordAdapter.
     */
    private List<PlayerDetailBean.DataEntity.ShipinEntity> videoList;
    private List<PlayerDetailBean.DataEntity.LastVs10Entity> last10List;
    private List<PlayerDetailBean.DataEntity.ShipinEntity> shipinList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, since Android rejects
        // window features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_hot_player_detail);
        // Binding after setContentView fills the @Bind fields; initData runs last because it
        // immediately writes to title and lvVideo.
        ButterKnife.bind(this);

        initData();
    }

    /**
     * Six ids are routed here, but only the back button and the three tab headers change anything.
     * Every tab case sets all three headers and all three panels, so the screen always ends with
     * one highlighted header, one underline and one visible panel whatever the previous state was.
     */
    @OnClick({R.id.title_back, R.id.rl_data, R.id.rl_basic_info, R.id.rl_videoPics, R.id.ll_Picmore, R.id.ll_videomore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_data:
                tvData.setTextColor(getResources().getColor(R.color.yellow_text));
                dataLine.setVisibility(View.VISIBLE);

                tvBasicInfo.setTextColor(getResources().getColor(R.color.editTextcolor));
                basicInfoLine.setVisibility(View.GONE);

                tvVideoPics.setTextColor(getResources().getColor(R.color.editTextcolor));
                videoPicsLine.setVisibility(View.GONE);

                // Panel map: rl_data shows bisai_data, rl_basic_info shows rlPlayerInfo,
                // rl_videoPics shows VideoPics; the other two panels are set to GONE each time.
                rlPlayerInfo.setVisibility(View.GONE);
                VideoPics.setVisibility(View.GONE);
                bisai_data.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_basic_info:
                tvData.setTextColor(getResources().getColor(R.color.editTextcolor));
                dataLine.setVisibility(View.GONE);

                tvBasicInfo.setTextColor(getResources().getColor(R.color.yellow_text));
                basicInfoLine.setVisibility(View.VISIBLE);

                tvVideoPics.setTextColor(getResources().getColor(R.color.editTextcolor));
                videoPicsLine.setVisibility(View.GONE);

                rlPlayerInfo.setVisibility(View.VISIBLE);
                VideoPics.setVisibility(View.GONE);
                bisai_data.setVisibility(View.GONE);
                break;
            case R.id.rl_videoPics:
                tvData.setTextColor(getResources().getColor(R.color.editTextcolor));
                dataLine.setVisibility(View.GONE);

                tvBasicInfo.setTextColor(getResources().getColor(R.color.editTextcolor));
                basicInfoLine.setVisibility(View.GONE);

                tvVideoPics.setTextColor(getResources().getColor(R.color.yellow_text));
                videoPicsLine.setVisibility(View.VISIBLE);

                rlPlayerInfo.setVisibility(View.GONE);
                VideoPics.setVisibility(View.VISIBLE);
                bisai_data.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the display name and player id from the launching intent, then starts the request; id
     * must be assigned first because doPlayerDetail reads the field.
     */
    private void initData() {
        String name = getIntent().getStringExtra("name");
        title.setText(name);
        String action = getIntent().getAction();
        // The extra key depends on the action: "QuanshouAdapter" uses playerId with a capital I,
        // "GuessDetailsActivity" and "AllPlayersActivity" use playerid, and any other action falls
        // back to id. Comparing from the literal side means a null action just fails each test and
        // lands in the last branch.
        if ("GuessDetailsActivity".equals(action)){
            id = getIntent().getStringExtra("playerid");
        }else if ("QuanshouAdapter".equals(action)){
            id = getIntent().getStringExtra("playerId");
        }else if ("AllPlayersActivity".equals(action)){
            id = getIntent().getStringExtra("playerid");
        }else {
            id = getIntent().getStringExtra("id");
        }
        lvVideo.setFocusable(false);//让ListView失去焦点
        Log.d(TAG, "id----" + id);
        doPlayerDetail();
    }

    /**
     * 环形加载动画
     *
     * @param A_num 百分比A
     */
    private void a_simulateProgress(int A_num) {
        // Animates solidProgress1 from 0 up to A_num over 3000 ms, pushing each intermediate int
        // to setProgress; a repeat count of 0 plays it once. Example: A_num 60 climbs through
        // 0..60 in three seconds, and an A_num of 0 stays at 0.
        ValueAnimator a_animator = ValueAnimator.ofInt(0, A_num);
        a_animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                solidProgress1.setProgress(progress);
            }
        });
        a_animator.setRepeatCount(0);
        a_animator.setDuration(3000);
        a_animator.start();
    }

    /**
     * 环形加载动画
     *
     * @param B_num 百分比B
     */
    private void b_simulateProgress(int B_num) {
        // Same as the ring above but for solidProgress2, which is fed the KO percentage; both are
        // started back to back with equal durations, so they fill over the same three seconds
        // toward their own targets.
        ValueAnimator b_animator = ValueAnimator.ofInt(0, B_num);
        b_animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                solidProgress2.setProgress(progress);
            }
        });
        b_animator.setRepeatCount(0);
        b_animator.setDuration(3000);
        b_animator.start();
    }

    //获取球手详情
    private void doPlayerDetail() {
        // Posts playerId to PlayerDetailUrl and fills the whole screen in onResponse; the
        // callbacks' own int id parameter hides the field of the same name inside them.
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.PlayerDetailUrl)
                .addParams("playerId", id)
                .build()
                .execute(new StringCallback() {
                    // On a request failure only a toast appears; the views keep their layout
                    // defaults and nothing retries.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.d(TAG, 111 + response);
                        // Any exception from parsing or from filling views, such as a non-numeric
                        // count, is caught below and only printed, so views set before the failing
                        // step keep their new values and later ones stay untouched.
                        try {
                            PlayerDetailBean mBean = new Gson().fromJson(response, PlayerDetailBean.class);
                            // Only a status of exactly "ok" fills the screen; any other status
                            // shows the server's msg as a toast.
                            if (mBean != null && mBean.getStatus() != null && mBean.getStatus().equals("ok")) {
                                String flag = mBean.getData().getPlayer_jiben().getGuoqi_img();
                                ImageUtils.getPic(flag, ivFlag, HotPlayerDetailActivity.this);
                                String palyerName = mBean.getData().getPlayer_jiben().getName();
                                player_name.setText(palyerName);
                                ImageUtils.getCirclePic(mBean.getData().getPlayer_jiben().getPhoto(), ivUsericon, HotPlayerDetailActivity.this);
                                // The club line is hidden only for an empty string; a null club
                                // name goes to the else branch and is passed to setText as is.
                                if (mBean.getData().getPlayer_jiben().getClub_name() != null && mBean.getData().getPlayer_jiben().getClub_name().equals("")){
                                    tvClub.setVisibility(View.GONE);
                                }else {
                                    tvClub.setText(mBean.getData().getPlayer_jiben().getClub_name());
                                }
                                // Weight level and weight are joined with no separator and
                                // followed by the KG unit.
                                weight_jianji.setText(mBean.getData().getPlayer_jiben().getWeightLevel() + mBean.getData().getPlayer_jiben().getWeight()+"KG");
                                tvName.setText(palyerName);
                                tvWeight.setText(mBean.getData().getPlayer_jiben().getWeight()+"KG");
                                tvHeight.setText(mBean.getData().getPlayer_jiben().getTall()+"CM");
                                tvCountry.setText(mBean.getData().getPlayer_jiben().getGuojia());
                                tvJianjie.setText(mBean.getData().getPlayer_jiben().getText());

                                PlayerDetailBean.DataEntity.ImageEntity imgList = mBean.getData().getImage();
                                videoList = mBean.getData().getShipin();

                                //设置照片grideview的数据
                                MyPicsAdapter adapter = new MyPicsAdapter(imgList == null ? null : imgList.getImg());
                                // A null image section hands the adapter a null list, which its
                                // getCount treats as zero photos.
                                picsGrid.setAdapter(adapter);

                                //设置视频Listview的数据
                                MyvideoAdapter madapter = new MyvideoAdapter(videoList);
                                lvVideo.setAdapter(madapter);

                                // The video list's height call follows setAdapter so it runs with
                                // the adapter attached; the same call follows the adapters of
                                // lvSaishi and lvCansiaRecord below.
                                listviewUtils. setListViewHeightBasedOnChildren(lvVideo);

                                //没有照片时显示暂无记录
                                if (imgList != null && imgList.getImg().size() > 0){
                                    // Reached only when the image section exists and holds at
                                    // least one photo; otherwise the empty notice is shown.
                                    zanwuJilu.setVisibility(View.GONE);
                                }else {
                                    zanwuJilu.setVisibility(View.VISIBLE);
                                }
                                //点击视频条目跳转到视频详情
                                lvVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    // Opens HuiguDetailActivity for the tapped row, passing its
                                    // saicheng and saishi ids, type and title; position indexes
                                    // videoList, the same list MyvideoAdapter displays, so row and
                                    // entity line up.
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent(HotPlayerDetailActivity.this, HuiguDetailActivity.class);
                                        intent.putExtra("saichengId", videoList.get(position).getSaicheng_id());
                                        intent.putExtra("saishiId", videoList.get(position).getSaishi_id());
                                        intent.putExtra("type", videoList.get(position).getType());
                                        intent.putExtra("name", videoList.get(position).getTitle());
                                        startActivity(intent);
                                    }
                                });

                                //设置胜利数、KO数、总场次
                                String win = mBean.getData().getPlayer_jiben().getWin_times();
                                // The counts arrive as strings; a null or non-numeric one makes
                                // parseInt below throw, and the catch then stops the update before
                                // the stats and rings are set.
                                String ping = mBean.getData().getPlayer_jiben().getPing_times();
                                String lose = mBean.getData().getPlayer_jiben().getLose_times();
                                String ko = mBean.getData().getPlayer_jiben().getKo_times();
                                String shuangyue = mBean.getData().getPlayer_jiben().getShuangyue_times();
                                // The total adds wins, losses, ping and shuangyue; ko is not part
                                // of it. Example: win 6, lose 3, ping 1, shuangyue 0 gives zongji
                                // 10.
                                int zongji = Integer.parseInt(win) + Integer.parseInt(lose) + Integer.parseInt(ping) + Integer.parseInt(shuangyue);

                                tvWin.setText(win);
                                tvLose.setText(lose);
                                tvKO.setText(ko);
                                tvZongji.setText(zongji + "");

                                //胜率a和KO率b
                                float shenglv = Float.parseFloat(win) / zongji;
                                // Float division: with the example above and ko 4, the win rate is
                                // 6/10 = 0.6 and the KO rate 4/10 = 0.4. When zongji is 0 both
                                // divisions are 0f/0, which is NaN.
                                float kolv = Float.parseFloat(ko) / zongji;
                                // The two-decimal pattern with US symbols rounds each rate to a
                                // dot-decimal string that Double.parseDouble reads back, e.g. 2/3
                                // becomes "0.67"; this rounding is what makes the later percentage
                                // a whole number.
                                DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                                String s = df.format(shenglv);
                                String k = df.format(kolv);
                                // getPercentInstance uses the default locale and multiplies by
                                // 100, so "0.67" becomes "67%" where the locale writes the sign
                                // after the number; the substring calls below depend on that sign
                                // being present.
                                NumberFormat nt = NumberFormat.getPercentInstance();
                                String baifenbi = nt.format(Double.parseDouble(s));
                                // A "NaN" percent string stands for a zero total, and both rings
                                // are animated to 0 instead of parsing a number.
                                if (baifenbi.equals("NaN")){
                                    a_simulateProgress(0);
                                    b_simulateProgress(0);
                                }else {
                                    // The text before the percent sign becomes the ring's target,
                                    // e.g. "67%" gives 67; the KO rate goes through the same
                                    // format to produce b.
                                    String a = baifenbi.substring(0, baifenbi.indexOf("%"));
                                    String ko_baifenbi = nt.format(Double.parseDouble(k));
                                    String b = ko_baifenbi.substring(0, ko_baifenbi.indexOf("%"));
                                    a_simulateProgress(Integer.valueOf(a));
                                    b_simulateProgress(Integer.valueOf(b));
                                }

                                //设置比赛战绩数据
                                List<PlayerDetailBean.DataEntity.ZhanjiEntity> zhanjiList = mBean.getData().getZhanji();

                                // last10List and shipinList are kept in fields and passed to
                                // BisaiRecordAdapter, which thus gets the same shipin data lvVideo
                                // shows.
                                last10List = mBean.getData().getLast_vs_10();
                                shipinList = mBean.getData().getShipin();

                                // These logs call size() on the zhanji and shipin lists, so a null
                                // list here throws and ends the update before either record list
                                // is filled.
                                Log.d("ccccccshipinList",zhanjiList.size()+"zhanjiList");
                                Log.d("ccccccshipinList",shipinList.size()+"");

                                // Only the first successful response builds and attaches the
                                // adapter; on any later response the existing adapter is notified
                                // instead.
                                if (zjAdapter == null) {
                                    zjAdapter = new zhanjiAdapter(HotPlayerDetailActivity.this, zhanjiList);
                                    lvSaishi.setAdapter(zjAdapter);
                                } else {
                                    zjAdapter.notifyDataSetChanged();
                                }
                                listviewUtils. setListViewHeightBasedOnChildren(lvSaishi);

                                //设置近期比赛数据
                                if (mdapter == null) {
                                    mdapter = new BisaiRecordAdapter(HotPlayerDetailActivity.this,last10List,shipinList);
                                    lvCansiaRecord.setAdapter(mdapter);
                                } else {
                                    mdapter.notifyDataSetChanged();
                                }
                                listviewUtils. setListViewHeightBasedOnChildren(lvCansiaRecord);

                            } else {
                                UIUtils.showToast(mBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //页面百度统计
    @Override
    public void onPause() {
        // onPageEnd here pairs with onPageStart in onResume under the same page key, so every span
        // between resume and pause is bracketed once.
        super.onPause();
        StatService.onPageEnd(this, PageMtjConstants.QUANSHOU_DETAILS);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, PageMtjConstants.QUANSHOU_DETAILS);
    }

    /**
     * Feeds picsGrid one cell per ImgEntity; getCount returns 0 for a null list, so the grid never
     * asks getView for a row of a missing list.
     */
    public class MyPicsAdapter extends BaseAdapter {
        private final List<PlayerDetailBean.DataEntity.ImageEntity.ImgEntity> imgList;

        public MyPicsAdapter(List<PlayerDetailBean.DataEntity.ImageEntity.ImgEntity> imgList) {
            this.imgList = imgList;
        }

        @Override
        public int getCount() {
            return imgList == null ? 0 : imgList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the ImgEntity, so getItem yields an Integer;
            // getItemId does the same.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // A new cell inflates player_pic_grideitem and keeps its ImageView in a holder stored
            // as the view's tag; a recycled cell reuses that holder, so findViewById runs once per
            // cell view.
            if (convertView == null) {
                vh1 = new ViewHolder();
                convertView = getLayoutInflater().
                        inflate(R.layout.player_pic_grideitem, null);
                //初始化内部组件
                vh1.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
                //设置标签
                convertView.setTag(vh1);
            } else {
                vh1 = (ViewHolder) convertView.getTag();
            }

            // The image is requested on every call, new or recycled, so a reused cell is repointed
            // at the photo for position i.
            ImageUtils.getPic(imgList.get(i).getImg(), vh1.iv_pic, HotPlayerDetailActivity.this);

            return convertView;
        }
    }

    /**
     * Feeds lvVideo one row per ShipinEntity with the same null-list and holder handling as
     * MyPicsAdapter; its videoList is the constructor argument and hides the activity field of the
     * same name.
     */
    public class MyvideoAdapter extends BaseAdapter {
        private final List<PlayerDetailBean.DataEntity.ShipinEntity> videoList;

        public MyvideoAdapter(List<PlayerDetailBean.DataEntity.ShipinEntity> videoList) {
            this.videoList = videoList;
        }

        @Override
        public int getCount() {
            return videoList == null ? 0 : videoList.size();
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
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            if (convertView == null) {
                vh2 = new ViewHolder();
                convertView = getLayoutInflater().
                        inflate(R.layout.video_listview_item, null);
                //初始化内部组件
                vh2.iv_picture = (ImageView) convertView.findViewById(R.id.iv_picture);
                vh2.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                vh2.tv_contente = (TextView) convertView.findViewById(R.id.tv_contente);
                //设置标签
                convertView.setTag(vh2);
            } else {
                vh2 = (ViewHolder) convertView.getTag();
            }
            //通过实体类，获取数据更新视图
            ImageUtils.getPic(videoList.get(i).getImg(), vh2.iv_picture, HotPlayerDetailActivity.this);
            // tv_title shows the entity's name and tv_contente its title; that title is also what
            // the item click passes on as the name extra.
            vh2.tv_title.setText(videoList.get(i).getName());
            vh2.tv_contente.setText(videoList.get(i).getTitle());

            return convertView;
        }
    }

    /**
     * Holds views for both adapters: photo cells fill only iv_pic, video rows fill iv_picture,
     * tv_title and tv_contente, and each row view keeps its own instance as its tag. Being static,
     * it holds no reference to the activity.
     */
    private static class ViewHolder {
        public TextView tv_title;
        public TextView tv_contente;
        public ImageView iv_pic;
        public ImageView iv_picture;
    }
}
