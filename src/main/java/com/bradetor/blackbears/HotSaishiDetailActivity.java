/*
 * Shows one event's detail screen: onCreate reads the name and id from the Intent and posts the id
 * to the detail endpoint. The response fills the header, the average score and the foldable basic
 * info, then creates the four tab fragments and shows the schedule one in fl_content. The tab
 * rows, the score popup, the fold bar and the back button all reach onClick; the tab rows go on to
 * switchContent, which marks the chosen tab and shows its fragment. currentFragment,
 * fragmentManager and the four fragment fields are shared between the response handler and
 * switchContent, so tab switching has an effect only once a response has arrived. The public
 * getters hand the bean, the video list, the id and the uid to code holding this activity.
 */
package com.bradetor.blackbears;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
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
import com.bradetor.blackbears.bean.SaishiDetailBean;
import com.bradetor.blackbears.fragment.SaishiQuanwangFragment;
import com.bradetor.blackbears.fragment.SaishiSaichengFragment;
import com.bradetor.blackbears.fragment.SaishiVideoFragment;
import com.bradetor.blackbears.fragment.SaishiZixunFragment;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * 赛事详细页面
 */

public class HotSaishiDetailActivity extends BaseActivity {

    /**
     * Log tag for the raw response and the score parse messages.
     */
    private static final String TAG = "HotSaishiDetailActivity";
    private String name;
    @Bind(R.id.rl_video)
    RelativeLayout rlVideo;
    /**
     * Not bound by ButterKnife: initView finds it by id, and onCreate writes the Intent's name
     * into it.
     */
    private TextView title;
    @Bind(R.id.title_back)
    RelativeLayout titleBack;

    @Bind(R.id.iv_pic)
    ImageView ivPic;

    @Bind(R.id.tv_video)
    TextView tvVideo;

    @Bind(R.id.tv_name)
    TextView tv_name;

    @Bind(R.id.video_line)
    View videoLine;

    @Bind(R.id.tv_saicheng)
    TextView tvsaicheng;
    @Bind(R.id.saicheng_line)
    View saicheng_line;

    @Bind(R.id.tv_zixun)
    TextView tvZixun;
    @Bind(R.id.zixun_line)
    View zixunLine;
    @Bind(R.id.rl_zixun)
    RelativeLayout rlZixun;

    @Bind(R.id.tv_QWbang)
    TextView tvQWbang;
    @Bind(R.id.QWbang_line)
    View QWbangLine;
    @Bind(R.id.lv_video_listview)
    ListView lvVideoListview;

    private String id;// 赛事的ID
    /**
     * Public and also returned by getSaishiBean; null until the response has been parsed.
     */
    public SaishiDetailBean saishiBean;
    private String icon;// 图片地址
    private String pic;// 赛事图标
    private String company;

    @Bind(R.id.quanwangbang)
    RelativeLayout quanwangbang;

    @Bind(R.id.rl_zhedie)
    RelativeLayout rl_zhedie;//折叠栏
    @Bind(R.id.iv_jiantou)
    ImageView iv_jiantou;//箭头
    /**
     * true stands for the folded state with basic_info hidden; each rl_zhedie click flips it
     * before the views are updated.
     */
    private boolean iszhedie = true;
    @Bind(R.id.basic_info)
    LinearLayout basic_info;//基本信息的父布局

    @Bind(R.id.tv_pindao)
    TextView tvPindao;//首播频道
    @Bind(R.id.tv_time)
    TextView tvTime;//首播时间

    private String pindao;// 首播频道
    private String time;// 首播时间
    private String presenter;// 主持人
    private String jieshuo;// 经常解说

    @Bind(R.id.rl_all)
    RelativeLayout rl_all;

    @Bind(R.id.tv_presenter)
    TextView tv_presenter;//主持人
    @Bind(R.id.tv_jieshuo)
    TextView tvJieshuo;//经常解说
    @Bind(R.id.tv_describe)
    TextView tv_describe;//赛事描述

    private String fengmian;// 赛事封面
    private String jianjie;// 赛事简介
    private String guige;// 赛事规格评分
    private String shili;// 赛事实力评分
    private String pingjia;// 赛事评价评分
    private String renshu;// 赛事人气评分
    @Bind(R.id.tv_zanwu1)
    TextView tv_zanwu1;
    @Bind(R.id.tv_zanwu2)
    TextView tv_zanwu2;
    @Bind(R.id.tv_zanwu3)
    TextView tv_zanwu3;

    @Bind(R.id.rl_saicheng)
    RelativeLayout rl_saicheng;
    @Bind(R.id.listview1)
    ListView listview1;
    @Bind(R.id.loadmore1)
    RelativeLayout loadmore1;

    @Bind(R.id.listview2)
    ListView listview2;
    @Bind(R.id.loadmore2)
    RelativeLayout loadmore2;

    @Bind(R.id.listview3)
    ListView listview3;
    @Bind(R.id.loadmore3)
    RelativeLayout loadmore3;

    @Bind(R.id.tv_fenshu)
    TextView tvFenshu;
    @Bind(R.id.rl_fenshu)
    RelativeLayout rlFenshu;

    @Bind(R.id.rl_QWbang)
    RelativeLayout rlQWbang;

    @Bind(R.id.tv_guige)
    TextView tvGuige;
    @Bind(R.id.tv_shili)
    TextView tvShili;
    @Bind(R.id.tv_people)
    TextView tvPeople;
    @Bind(R.id.tv_pingjia)
    TextView tvPingjia;

    private String uid;
    private List<SaishiDetailBean.DataEntity.QuanwangbangEntity.WinbangEntity> winbang;
    private List<SaishiDetailBean.DataEntity.QuanwangbangEntity.KobangEntity> kObang;
    private List<SaishiDetailBean.DataEntity.QuanwangbangEntity.ZonghebangEntity> zonghebang;
    @Bind(R.id.fenshu_dialog)
    RelativeLayout fenshuDialog;

    @Bind(R.id.fl_content)
    FrameLayout fl_content;

    /**
     * Created in the response handler, not in onCreate, so these stay null until the detail
     * arrives; fragment1 is added and shown first, and the other three are added on their first
     * selection.
     */
    private SaishiSaichengFragment fragment1;
    private SaishiVideoFragment fragment2;
    private SaishiZixunFragment fragment3;
    private SaishiQuanwangFragment fragment4;

    private FragmentManager fragmentManager;
    /**
     * switchContent compares the requested fragment with this one to skip reselecting the shown
     * tab, and callers pass it in as the fragment to hide.
     */
    private Fragment currentFragment;// 当前显示的碎片
    private List<Fragment> fragmentList = new ArrayList<>();

    private List<SaishiDetailBean.DataEntity.SaishiShipinEntity> videoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the views of the getLayoutResID layout to exist already; everything below uses
        // bound fields or title.
        ButterKnife.bind(this);
        String names = getIntent().getStringExtra("name");
        // title is found in initView, not by ButterKnife, so it must be set before this line; a
        // missing name extra leaves the text empty.
        title.setText(names);//顶栏赛事名称
        id = getIntent().getStringExtra("id");//通过上级页面Intent传得赛事ID
        // The saved state is passed on so the response handler can tell a fresh start from a
        // rebuild when it sets up the fragments.
        doSaishiDetail(savedInstanceState);

    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_hot_saishi_detail;
    }

    @Override
    public void initView() {
        // Only title is looked up by hand; all other views come from ButterKnife.bind in onCreate.
        title = (TextView) findViewById(R.id.title);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * 获取赛事详情网络信息
     */
    private void doSaishiDetail(final Bundle savedInstanceState) {
        // Sends the event id as the saishiId parameter; id must already hold the Intent value, as
        // onCreate sets it just before this call.
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.SaishiDetailUrl)
                .addParams("saishiId", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only a toast appears: no field is filled and no fragment is
                        // created, so the tab rows have nothing to switch to.
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG,"111"+response);
                        saishiBean = new Gson().fromJson(response, SaishiDetailBean.class);
                        // A response without a status, or with any status other than "ok", skips
                        // every field update but still reaches the fragment setup below.
                        if (saishiBean.getStatus() != null) {
                            if (saishiBean.getStatus().equals("ok")) {
                                // Each value is kept as the server sent it, null included; guige,
                                // shili, pingjia and renshu also become the popup's texts in
                                // onClick.
                                name = saishiBean.getData().getSaishi_jiben().getName();
                                icon = saishiBean.getData().getSaishi_jiben().getFang_icon();// 标
                                fengmian = saishiBean.getData().getSaishi_jiben().getFengmiantu();// 封面图
                                ImageUtils.getCirclePic(icon, ivPic, HotSaishiDetailActivity.this);
                                tv_name.setText(name);
                                pic = saishiBean.getData().getSaishi_jiben().getIcon();
                                jieshuo = saishiBean.getData().getSaishi_jiben().getJieshuo();
                                time = saishiBean.getData().getSaishi_jiben().getShoubo_time();
                                pindao = saishiBean.getData().getSaishi_jiben().getShoubo();
                                presenter = saishiBean.getData().getSaishi_jiben().getZhuchiren();
                                jianjie = saishiBean.getData().getSaishi_jiben().getJianjie();
                                guige = saishiBean.getData().getSaishi_jiben().getPingfen_guige();
                                shili = saishiBean.getData().getSaishi_jiben().getPingfen_shili();
                                pingjia = saishiBean.getData().getSaishi_jiben().getPingfen_pingjia();
                                renshu = saishiBean.getData().getSaishi_jiben().getPingfen_renqun();
                                // uid is read from the hid field and is served by getUid.
                                uid = saishiBean.getData().getSaishi_jiben().getHid();
                                // The average needs all four scores as numbers; a missing or
                                // non-numeric one leaves the score unshown. Example: scores of 8,
                                // 7, 9 and 7.5 sum to 31.5, which gives an average of 7.875.
                                try {
                                    double pingjun = (Double.valueOf(guige) + Double.valueOf(shili) + Double.valueOf(pingjia) + Double.valueOf(renshu)) / 4;
                                    // "##0.0" prints exactly one decimal and at least one integer
                                    // digit, with half-even rounding, so 7.875 prints as 7.9 and
                                    // 0.25 as 0.2; in a locale that uses a comma the result is
                                    // "7,9", which is why the split below reads the separator from
                                    // df.
                                    DecimalFormat df = new DecimalFormat("##0.0");
                                    String PJ = df.format(pingjun);
                                    // Splitting "7.9" on the locale's decimal separator gives ["7", "9"].
                                    // The separator is quoted because a bare dot in a regex matches any character.
                                    String[] split = PJ.split(Pattern.quote(String.valueOf(df.getDecimalFormatSymbols().getDecimalSeparator())));
                                    SpannableString ss = new SpannableString(PJ);
                                    if (split != null) {
                                        if (split.length > 0) {
                                            // Enlarges the integer part plus the separator,
                                            // indices 0 to split[0].length()+1: for "7.9" that is
                                            // "7.", while the last digit keeps the view's own
                                            // size. The pattern always prints a separator, so
                                            // split has two parts and this end index stays inside
                                            // the text.
                                            ss.setSpan(new AbsoluteSizeSpan(UIUtils.dip2px(HotSaishiDetailActivity.this, 23)), 0, split[0].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            tvFenshu.setText(ss);
                                        }
                                    }
                                } catch (NumberFormatException e) {
                                    Log.d(TAG, "score parse failed", e);
                                } catch (NullPointerException e) {
                                    Log.d(TAG, "score missing", e);
                                }
                                // initBasicInfo reads the fields assigned above, so it has to stay
                                // after them.
                                initBasicInfo();
                                // Set after the score block, so the video list is filled even when
                                // the score parse fails and is logged.
                                videoList = saishiBean.getData().getSaishi_shipin();//视频集合
                            }
                        }

                        // Runs on every response, whatever its status. Each fragment is given this
                        // activity, whose public getters expose the parsed detail.
                        fragmentManager = getSupportFragmentManager();
                        fragment1 = new SaishiSaichengFragment(HotSaishiDetailActivity.this);// 赛程
                        fragment2 = new SaishiVideoFragment(HotSaishiDetailActivity.this);// 视频
                        fragment3 = new SaishiZixunFragment(HotSaishiDetailActivity.this);// 资讯
                        fragment4 = new SaishiQuanwangFragment(HotSaishiDetailActivity.this);// 全网榜
                        if (savedInstanceState == null) {
                            // Fresh start: only the schedule fragment is added, and
                            // commitAllowingStateLoss lets this run even if the response arrives
                            // after the activity's state was saved.
                            fragmentManager.beginTransaction().add(R.id.fl_content, fragment1).commitAllowingStateLoss();
                            currentFragment = fragment1;
                        } else {
                            // Rebuilt (e.g. rotated): the tabs take the fragments that the manager
                            // has put back, and the schedule shows as on a fresh start.
                            for (Fragment restored : fragmentManager.getFragments()) {
                                if (restored instanceof SaishiSaichengFragment) {
                                    fragment1 = (SaishiSaichengFragment) restored;
                                } else if (restored instanceof SaishiVideoFragment) {
                                    fragment2 = (SaishiVideoFragment) restored;
                                } else if (restored instanceof SaishiZixunFragment) {
                                    fragment3 = (SaishiZixunFragment) restored;
                                } else if (restored instanceof SaishiQuanwangFragment) {
                                    // Built before the detail came, so it has no boards: its tab
                                    // adds a new one.
                                    fragmentManager.beginTransaction().remove(restored).commitAllowingStateLoss();
                                }
                            }
                            // A restored schedule fragment is already attached, and adding it a
                            // second time would throw, so it is added only when none was restored.
                            if (!fragment1.isAdded()) {
                                fragmentManager.beginTransaction().add(R.id.fl_content, fragment1).commitAllowingStateLoss();
                            }
                            currentFragment = fragment1;
                            // Makes the shown fragment match currentFragment and the schedule
                            // tab's marks; fragment4 here is always the new instance, as any
                            // restored one was removed in the loop.
                            fragmentManager.beginTransaction()
                                    .show(fragment1)
                                    .hide(fragment2)
                                    .hide(fragment3)
                                    .hide(fragment4)
                                    .commitAllowingStateLoss();
                        }

                    }
                });

    }

    /**
     * from is the fragment now shown (callers pass currentFragment), and to is one of the four
     * fragments; choosing the shown one again returns at once. Before the response both are null,
     * so a tab click compares null with null and does nothing.
     */
    public void switchContent(Fragment from, Fragment to) {
        if (currentFragment != to) {
            currentFragment = to;
            // Fragment equality is identity, so only these exact instances match. The chosen tab
            // gets yellow_text and its underline, the other three get editTextcolor with their
            // underlines gone; the four branches differ only in which tab is chosen.
            if (to.equals(fragment1)) {
                tvsaicheng.setTextColor(getResources().getColor(R.color.yellow_text));
                saicheng_line.setVisibility(View.VISIBLE);
                tvVideo.setTextColor(getResources().getColor(R.color.editTextcolor));
                videoLine.setVisibility(View.GONE);
                tvZixun.setTextColor(getResources().getColor(R.color.editTextcolor));
                zixunLine.setVisibility(View.GONE);
                tvQWbang.setTextColor(getResources().getColor(R.color.editTextcolor));
                QWbangLine.setVisibility(View.GONE);
            } else if (to.equals(fragment2)) {
                tvsaicheng.setTextColor(getResources().getColor(R.color.editTextcolor));
                saicheng_line.setVisibility(View.GONE);
                tvVideo.setTextColor(getResources().getColor(R.color.yellow_text));
                videoLine.setVisibility(View.VISIBLE);
                tvZixun.setTextColor(getResources().getColor(R.color.editTextcolor));
                zixunLine.setVisibility(View.GONE);
                tvQWbang.setTextColor(getResources().getColor(R.color.editTextcolor));
                QWbangLine.setVisibility(View.GONE);
            } else if (to.equals(fragment3)) {
                tvVideo.setTextColor(getResources().getColor(R.color.editTextcolor));
                videoLine.setVisibility(View.GONE);
                tvsaicheng.setTextColor(getResources().getColor(R.color.editTextcolor));
                saicheng_line.setVisibility(View.GONE);
                tvZixun.setTextColor(getResources().getColor(R.color.yellow_text));
                zixunLine.setVisibility(View.VISIBLE);
                tvQWbang.setTextColor(getResources().getColor(R.color.editTextcolor));
                QWbangLine.setVisibility(View.GONE);
            } else if (to.equals(fragment4)) {
                tvVideo.setTextColor(getResources().getColor(R.color.editTextcolor));
                videoLine.setVisibility(View.GONE);
                tvsaicheng.setTextColor(getResources().getColor(R.color.editTextcolor));
                saicheng_line.setVisibility(View.GONE);
                tvZixun.setTextColor(getResources().getColor(R.color.editTextcolor));
                zixunLine.setVisibility(View.GONE);
                tvQWbang.setTextColor(getResources().getColor(R.color.yellow_text));
                QWbangLine.setVisibility(View.VISIBLE);
            }
            // currentFragment is already updated, so a quick second click is compared with the new
            // tab even before this commit is carried out.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // A fragment can be added only once; every later selection just shows it again. It is
            // shown when added too, as the rebuilt screen has hidden the ones not yet added.
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.fl_content, to).show(to).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        }

    }

    /**
     * 赋予基本信息的数据
     */
    private void initBasicInfo() {
        // A value the server left out is appended as the text "null", giving for example
        // "主持人：null"; the description gets three leading spaces as an indent.
        tv_presenter.setText("主持人：" + presenter);
        tvJieshuo.setText("常驻解说：" + jieshuo);
        tvPindao.setText("首播频道：" + pindao);
        tvTime.setText("首播时间：" + time);
        tv_describe.setText("   " + jianjie);
    }

    /**
     * java对象的获取
     */
    public SaishiDetailBean getSaishiBean() {
        // Null until the response has been parsed.
        return saishiBean;
    }

    /**
     * 视频List集合的获取
     */
    public List<SaishiDetailBean.DataEntity.SaishiShipinEntity> getVideoList() {
        // Null until a response with status "ok" arrives, and also null if that response carries
        // no video list.
        return videoList;
    }

    /**
     * 赛事ID
     */
    public String getId() {
        // Taken from the Intent in onCreate, before the request that sends it.
        return id;
    }

    /**
     * UID
     */
    public String getUid() {
        // Null until a response with status "ok" arrives.
        return uid;
    }

    /**
     * 各种点击事件
     */
    @OnClick({R.id.title_back, R.id.rl_video, R.id.rl_zhedie, R.id.rl_QWbang, R.id.rl_fenshu, R.id.rl_all, R.id.rl_saicheng, R.id.rl_zixun, R.id.loadmore1, R.id.loadmore2, R.id.loadmore3})
    @Override
    public void onClick(View view) {
        // One handler for all eleven bound ids; the four tab rows pass currentFragment and their
        // own fragment to switchContent.
        switch (view.getId()) {

            case R.id.title_back:
                finish();
                break;
            case R.id.rl_all://点击分数对话框外部
                // A tap on the backdrop hides rl_all again, closing the score popup.
                rl_all.setVisibility(View.GONE);
                break;
            case R.id.rl_fenshu://赛事评分
                // StatService logs the event under its id and label with a count of 1, then the
                // popup opens.
                StatService.onEvent(this,"match_score","赛事评分",1);
                rl_all.setVisibility(View.VISIBLE);
                // Fills the popup from the strings kept in onResponse; before a response with
                // status "ok" each one reads "null分".
                tvGuige.setText(guige + "分");
                tvShili.setText(shili + "分");
                tvPeople.setText(renshu + "分");
                tvPingjia.setText(pingjia + "分");
                break;
            case R.id.rl_zhedie://折叠信息栏
                StatService.onEvent(this,"match_info_read","赛事信息查看",1);
                // Flip first, then apply: starting from true, the first click sets false, shows
                // basic_info and switches the arrow to zhankai_down, and the next click hides it
                // again with zhankai_up.
                iszhedie = !iszhedie;
                if (iszhedie) {
                    basic_info.setVisibility(View.GONE);
                    iv_jiantou.setBackgroundResource(R.drawable.zhankai_up);
                } else {
                    basic_info.setVisibility(View.VISIBLE);
                    iv_jiantou.setBackgroundResource(R.drawable.zhankai_down);
                }

                break;
            case R.id.rl_saicheng://赛程布局
                switchContent(currentFragment, fragment1);
                break;
            case R.id.rl_video://视频布局
                switchContent(currentFragment, fragment2);
                break;
            case R.id.rl_zixun://资讯布局
                switchContent(currentFragment, fragment3);
                break;
            case R.id.rl_QWbang://全网榜布局
                switchContent(currentFragment, fragment4);
                break;
            default:
                break;
        }
    }


}
