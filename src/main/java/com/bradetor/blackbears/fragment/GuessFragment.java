/*
 * Drives the guess home screen: a banner image, three leaderboard panels flipping in a
 * ViewFlipper, the user's avatar and gold, and a list of saicheng groups with their duizhen.
 * onAttach stores the activity used by every request, preference read and intent. onCreateView
 * inflates frag_guess, binds the annotated fields, then fires separate POST requests whose
 * callbacks fill views as answers arrive, in no fixed order. onResume reloads userId and loginKey
 * from SPUtils, and onClick uses them to pick a target screen or the login screen. A pending
 * first-login gold notice is shown before the recommended-duizhen request.
 */
package com.bradetor.blackbears.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.bradetor.blackbears.GiftExchangeActivity;
import com.bradetor.blackbears.GuessDetailsActivity;
import com.bradetor.blackbears.GuessRecordsActivity;
import com.bradetor.blackbears.LoginHomePageActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.MineActivity;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.RankingActivity;
import com.bradetor.blackbears.TodayAwardctivity;
import com.bradetor.blackbears.TuiJianDuiZhenActivity;
import com.bradetor.blackbears.adapter.GuessMainAdapter;
import com.bradetor.blackbears.bean.DuiZhenTuiJianBean;
import com.bradetor.blackbears.bean.DuizhenEntity;
import com.bradetor.blackbears.bean.GuessSaichengBean;
import com.bradetor.blackbears.bean.GuessTopBean;
import com.bradetor.blackbears.bean.UserInfoBean;
import com.bradetor.blackbears.db.DuiZhenTuiJianBeanDao;
import com.bradetor.blackbears.jsonutils.JSONResult;
import com.bradetor.blackbears.jsonutils.JSONUtils;
import com.bradetor.blackbears.listener.OnItemClickListener;
import com.bradetor.blackbears.ui.JinBinInputActivity;
import com.bradetor.blackbears.utils.BitmapUtils;
import com.bradetor.blackbears.utils.Constants;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.utils.SystemHelper;
import com.bradetor.blackbears.utils.UIUtils;
import com.bradetor.blackbears.utils.ViewUtils;
import com.bradetor.common.config.SystemDir;
import com.bradetor.common.dbutils.GreenDaoUtils;
import com.bradetor.common.utils.ACache;
import com.bradetor.common.utils.DownLoadImageService;
import com.bradetor.common.utils.StringUtils;
import com.bradetor.common.utils.ThreadPoolUtils;
import com.bradetor.common.utils.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

public class GuessFragment extends Fragment{

    /**
     * Stored login key, read together with userId in onResume; the value "-1" for both marks a
     * logged-out user in onResume and for the chongzhi click.
     */
    private String loginKey;

    private static final String TAG = "GuessFragment";
    private List imageList;
    private ViewFlipper vf;

    private LinearLayout pointGroup;
    private List<String> picList = new ArrayList<String>();
    private List<String> picIdList = new ArrayList<String>();
    private ImageView user_icon1, user_icon2, user_icon3, user_icon4, small_icon3;


    private ImageView yingli_icon1, yingli_icon2, yingli_icon3, yingli_icon4, yinglismall_icon3;
    private ImageView jing_icon1, jing_icon2, jing_icon3, jingsmall_icon3, jing_icon4;
    private LinearLayout yinglirank, jingcairank, caifurank;

    private TextView hero_money;
    private ImageView iv_lipin;
    private RecyclerView elv_listview;

    private GuessMainAdapter mGuessMainAdapter;
    public boolean isShowAll = false;
    private ImageView user_icon;
    /**
     * Saicheng groups from the last successful list response, after empty groups are dropped; the
     * adapter and its click listener both index into this same list by groupPosition, so replacing
     * it without rebuilding the adapter would desynchronise them.
     */
    private List<GuessSaichengBean.DataEntity> mathnumber;
    private Handler timeHandler;
    private boolean isRun = true;
    private long mSecond = 0;
    private int gapCount;
    private String saishiId = "";
    private ACache mAcache;
    private long day;
    private long hour;
    private long min;
    private long second;
    private Date data;
    /**
     * Set in onAttach and used as the Context everywhere, including inside network callbacks.
     */
    public Activity activity;
    /**
     * Loading layer shown in onCreateView and hidden when the saicheng request succeeds, fails or
     * throws.
     */
    private RelativeLayout ll_pb;
    private LinearLayout caifu_paiming;
    private int gussing = 0;
    private boolean isVisibility = false;
    private int clickFlag = 1;
    private String heromoney;
    private int goldlogin;
    private NormalDialog dialogs;
    private int counts;
    private List<String> aaa = new ArrayList<String>();
    private String userId;
    private String username;
    private String phone;
    private String userimg;
    private DisplayImageOptions options;
    /**
     * Annotated fields are package-private so the view binder in this package can assign and clear
     * them.
     */
    @Bind(R.id.ll_caifu_paiming)
    LinearLayout llCaifuPaiming;
    @Bind(R.id.ll_task)
    LinearLayout llTask;
    @Bind(R.id.my_guess)
    LinearLayout myGuess;
    @Bind(R.id.ll_guess_active)
    LinearLayout llGuessActive;
    @Bind(R.id.ll_add_chongzhi)
    LinearLayout chongzhi;
    @Bind(R.id.login_dialog_view)
    RelativeLayout login_dialog_view;
    @Bind(R.id.iv_close)
    ImageView iv_close;
    @Bind(R.id.tv_goGuess)
    TextView tv_goGuess;
    @Bind(R.id.tv_jinbi)
    TextView tv_jinbi;
    @Bind(R.id.tv_jinbi2)
    TextView tv_jinbi2;

    /**
     * An ImageView, not a pager: doBanner loads one banner picture into it.
     */
    private ImageView viewPager;


    private List<DuizhenEntity> vsList;
    /**
     * Local table of recommended duizhen; assigned in onCreateView before any guessTuiJIanShow
     * call, which reads and writes it.
     */
    private DuiZhenTuiJianBeanDao duiZhenTuiJianBeanDao;

    protected int lastPosition;
    private OkHttpClient mOkHttpClient;

    /**
     * Keeps the host activity before onCreateView runs; all later Context uses go through this
     * field rather than getActivity().
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Showing or hiding the fragment triggers no reload here; user info is refreshed in onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 判断有没有金币
     */
    private void firstLoginDialob() {
        // FIRST_LOGIN holds -1 when no notice is pending and otherwise the gold amount to
        // announce; this local shadows the goldlogin field, which stays unchanged.
        int goldlogin = (int) SPUtils.get(activity, Constants.FIRST_LOGIN, -1);
        Log.d("ppii", goldlogin + "fffffff");
        if (goldlogin != -1) {
            //设置层为可见
            login_dialog_view.setVisibility(View.VISIBLE);
            // With a stored 50, tv_jinbi shows "+50" and tv_jinbi2 shows "50", each followed by
            // the same gold suffix.
            tv_jinbi.setText("+" + goldlogin + "金币");
            tv_jinbi2.setText(goldlogin + "金币");
            // Writing -1 back makes the notice appear once per stored amount.
            SPUtils.put(activity, Constants.FIRST_LOGIN, -1);
        }
    }

    /**
     * Fetches recommended duizhen, saves new ones locally, and queues their images for download.
     * It then opens TuiJianDuiZhenActivity for at most one saved bean that has both images on disk
     * and is_show "1". Errors from the request are ignored.
     */
    private void guessTuiJIanShow() {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.DUIZHEN_TUIJIAN).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {


            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "banner===" + response);
                try {
                    JSONResult jsonResult = JSONUtils.getJsonResult(response);
                    // Only status "ok" proceeds; any other status leaves the table untouched.
                    if (jsonResult.status.equals("ok")) {
                        List<DuiZhenTuiJianBean> list = JSONUtils.jsonString2Beans(jsonResult.data, DuiZhenTuiJianBean.class);
                        // 放进数据
                        for (int i = 0; i < list.size(); i++) {
                            // Rows match on the saicheng_id plus duizhen_id pair; only pairs with
                            // no row yet are inserted, so a saved bean keeps its local is_show
                            // value instead of taking the server's again.
                            List<DuiZhenTuiJianBean> duizhenList = duiZhenTuiJianBeanDao
                                    .queryBuilder().where(DuiZhenTuiJianBeanDao.Properties.Saicheng_id.eq(list.get(i).getSaicheng_id()),
                                            DuiZhenTuiJianBeanDao.Properties.Duizhen_id.eq(list.get(i).getDuizhen_id()))
                                    .build().list();

                            if (duizhenList == null || duizhenList.isEmpty()) {
                                DuiZhenTuiJianBean bean = list.get(i);
                                duiZhenTuiJianBeanDao.insertOrReplace(bean);
                            }
                        }
                        // 看是否有不存在的图片
                        List<DuiZhenTuiJianBean> localList = duiZhenTuiJianBeanDao.queryBuilder().list();
                        // All saved rows are scanned, not only those from this response, so a bean
                        // saved earlier can be shown now.
                        if (localList != null && !localList.isEmpty()) {
                            List<String> urlList = getUrlList(localList);
                            // Both image URLs of every saved bean are handed to the download
                            // service on the thread pool.
                            ThreadPoolUtils.newInstance().execute(new DownLoadImageService(activity, urlList));

                            for (int i = 0; i < localList.size(); i++) {
                                DuiZhenTuiJianBean duiZhenTuiJianBean = localList.get(i);
                                // Local files are named by the text after the last '/' of each
                                // URL: a red_img ending in "/r1.png" is looked up as DIR_IMAGE +
                                // "/r1.png"; a bean with either bitmap missing is skipped.
                                Bitmap redFile = BitmapUtils.getBitmapByPath(SystemDir.DIR_IMAGE + "/" + duiZhenTuiJianBean.getRed_img().substring(duiZhenTuiJianBean.getRed_img().lastIndexOf("/") + 1));
                                Bitmap blueFile = BitmapUtils.getBitmapByPath(SystemDir.DIR_IMAGE + "/" + duiZhenTuiJianBean.getBlue_img().substring(duiZhenTuiJianBean.getBlue_img().lastIndexOf("/") + 1));

                                if (redFile != null && blueFile != null && !StringUtils.isEmpty(duiZhenTuiJianBean.getIs_show()) && "1".equals(duiZhenTuiJianBean.getIs_show())) {

                                    // is_show is set to "0" and saved before the screen opens, and
                                    // the loop breaks, so each bean is shown at most once and one
                                    // call opens at most one screen.
                                    duiZhenTuiJianBean.setIs_show("0");
                                    duiZhenTuiJianBeanDao.insertOrReplace(duiZhenTuiJianBean);//保存信息
                                    Intent intent = new Intent(activity, TuiJianDuiZhenActivity.class);
                                    // The bean itself travels as the "dzjc" extra, already
                                    // carrying is_show "0".
                                    intent.putExtra("dzjc",duiZhenTuiJianBean);
                                    startActivity(intent);
                                    break;
                                }
                            }


                        }
                    }
                } catch (Exception e) {
                    // Parse errors and null image fields end the whole handler here without
                    // opening anything.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 获取 开机页面
     */
    private void getSplashUrl() {

        // Reads url and type from the response and stores url in preferences under the key named
        // by type; the image is queued for download only when the url differs from the stored one
        // and type is "splash".
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.SPLASHIMG).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "banner===" + response);
                try {
                    JSONResult jsonResult = JSONUtils.getJsonResult(response);
                    if (jsonResult.status.equals("ok")) {
                        String url = JSONUtils.getNoteJson(jsonResult.data,"url");
                        String type = JSONUtils.getNoteJson(jsonResult.data,"type");
                        String localUrl = (String) SPUtils.get(activity,type,"");
                        // An unchanged url stops here, so the same image is not downloaded again
                        // on later creations.
                        if(!url.equals(localUrl)){
                            SPUtils.put(activity,type,url);
                            if("splash".equals(type)){
                                List<String> picUrlList=new ArrayList<String>();
                                picUrlList.add(url);
                                ThreadPoolUtils.newInstance().execute(new DownLoadImageService(activity,picUrlList));
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Returns two URLs per bean, red then blue, so three beans give six entries in that order.
     */
    private List<String> getUrlList(List<DuiZhenTuiJianBean> localList) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < localList.size(); i++) {
            list.add(localList.get(i).getRed_img());
            list.add(localList.get(i).getBlue_img());
        }
        return list;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run right after inflation, since firstLoginDialob below reads the
        // bound login_dialog_view and tv_jinbi fields.
        View mguess = inflater.inflate(R.layout.frag_guess, container, false);
        ButterKnife.bind(this, mguess);

        mAcache = ACache.get(activity);
        vf = (ViewFlipper) mguess.findViewById(R.id.vf);

        yingli_icon1 = (ImageView) mguess.findViewById(R.id.yingli_icon1);
        yingli_icon2 = (ImageView) mguess.findViewById(R.id.yingli_icon2);
        yingli_icon3 = (ImageView) mguess.findViewById(R.id.yingli_icon3);
        yinglismall_icon3 = (ImageView) mguess.findViewById(R.id.yinglismall_icon3);
        yingli_icon4 = (ImageView) mguess.findViewById(R.id.yingli_icon4);
        yinglirank = (LinearLayout) mguess.findViewById(R.id.yinglirank);

        caifurank = (LinearLayout) mguess.findViewById(R.id.caifurank);
        jing_icon1 = (ImageView) mguess.findViewById(R.id.jing_icon1);
        jing_icon2 = (ImageView) mguess.findViewById(R.id.jing_icon2);
        jing_icon3 = (ImageView) mguess.findViewById(R.id.jing_icon3);
        jingsmall_icon3 = (ImageView) mguess.findViewById(R.id.jingsmall_icon3);
        jing_icon4 = (ImageView) mguess.findViewById(R.id.jing_icon4);
        jingcairank = (LinearLayout) mguess.findViewById(R.id.jingcairank);
        user_icon1 = (ImageView) mguess.findViewById(R.id.user_icon1);
        user_icon2 = (ImageView) mguess.findViewById(R.id.user_icon2);
        user_icon3 = (ImageView) mguess.findViewById(R.id.user_icon3);
        user_icon4 = (ImageView) mguess.findViewById(R.id.user_icon4);
        small_icon3 = (ImageView) mguess.findViewById(R.id.small_icon3);
        iv_lipin = (ImageView) mguess.findViewById(R.id.iv_lipin);
        elv_listview = (RecyclerView) mguess.findViewById(R.id.elv_listview);
        pointGroup = (LinearLayout) mguess.findViewById(R.id.point_group);
        viewPager = (ImageView) mguess.findViewById(R.id.viewpager);
        ll_pb = (RelativeLayout) mguess.findViewById(R.id.ll_pb);
        elv_listview.setFocusable(false);
        //堆积式礼品按钮
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_wddh2);
        // The decoded drawable is cut to a round bitmap before it becomes the gift button image.
        Bitmap bitmap = ImageUtils.toRoundBitmap(bmp);
        iv_lipin.setImageBitmap(bitmap);
        // 金币
        hero_money = (TextView) mguess.findViewById(R.id.hero_money);
        // 头像
        user_icon = (ImageView) mguess.findViewById(R.id.user_icon);

        caifu_paiming = (LinearLayout) mguess.findViewById(R.id.ll_caifu_paiming);
        // The loading layer stays up until doGuessSaicheng's callback hides it.
        ll_pb.setVisibility(View.VISIBLE);
        saishiId = "";
        isShowAll = false;


        // The DAO must exist before guessTuiJIanShow can run, whether called below or from the
        // iv_close click.
        duiZhenTuiJianBeanDao = GreenDaoUtils.getSingleTon(activity).getDaoSession(activity).getDuiZhenTuiJianBeanDao();

        // These three requests run on every view creation, including restores, and their callbacks
        // may finish in any order.
        doBanner();
        doguessTop();
        doGuessSaicheng();
        // The loads below run only on a fresh creation, not when restoring from saved state.
        if (savedInstanceState == null) {
            firstLoginDialob();
            // The recommendation is requested here only if no gold notice was shown; otherwise the
            // iv_close click requests it after the notice closes.
            if (login_dialog_view.getVisibility() == View.GONE) {
                guessTuiJIanShow();
            }
            //获取开机页面
            getSplashUrl();
        }


        return mguess;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Page timing starts here and ends in onPause, pairing the two calls for each visible
        // period.
        StatService.onPageStart(activity, PageMtjConstants.GUESS);

        // Login state is reread on every resume, so coming back from the login screen updates
        // avatar and gold; only when both values are "-1" is the logged-out display used, and any
        // other pair triggers doUserinfo.
        userId = (String) SPUtils.get(activity, "user_ID", "-1");
        loginKey = (String) SPUtils.get(activity, "user_login_key", "-1");
        Log.d(TAG, "userId==" + userId + "loginKey==" + loginKey);
        if (userId.equals("-1") && loginKey.equals("-1")) {
            user_icon.setBackgroundResource(R.drawable.touxiang1);
            hero_money.setText("0");
        } else {
            doUserinfo();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(activity, PageMtjConstants.GUESS);
    }

    // 请求banner
    private void doBanner() {

        // Expects status "ok" and a data array of image URLs; the loop body runs once and reads
        // index 0, so only the first URL is loaded into viewPager, and an empty array throws into
        // the catch below.
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.GuessbannerUrl).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {


            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "banner===" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject != null) {
                        if (jsonObject.getString("status").equals("ok")) {
                            imageList = new ArrayList<>();
                            JSONArray imgList = jsonObject.getJSONArray("data");
                            for (int i = 0; i < 1; i++) {
                                final String imageUrl = (String) imgList.get(0);
                                ImageUtils.getPic(imageUrl, viewPager, activity);


                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    // 请求排行
    private void doguessTop() {
        // On status "ok" fills the twelve leaderboard avatars, four each for caifu, bet and win;
        // any other status toasts the message. In both cases startflip then runs.
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.GuessPaihangUrl).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // Each list (top_caifu, top_bet, top_win) is read at indexes 0 to 3. With fewer than
                    // four entries, an IndexOutOfBoundsException is caught below and startflip is
                    // never reached.
                    GuessTopBean mbean = new Gson().fromJson(response, GuessTopBean.class);
                    // Status must be non-null and "ok" before any list is read.
                    if (mbean != null && mbean.getStatus() != null && mbean.getStatus().equals("ok")) {
                        //财富
                        String img_1 = mbean.getData().getTop_caifu().get(0).getHead_url();
                        String img_2 = mbean.getData().getTop_caifu().get(1).getHead_url();
                        String img_3 = mbean.getData().getTop_caifu().get(2).getHead_url();
                        String img_4 = mbean.getData().getTop_caifu().get(3).getHead_url();
                        ImageUtils.getCirclePic(img_1, user_icon1, activity);
                        ImageUtils.getCirclePic(img_2, user_icon2, activity);
                        ImageUtils.getCirclePic(img_3, user_icon3, activity);
                        ImageUtils.getCirclePic(img_4, user_icon4, activity);

                        //竞猜
                        String jingimg_1 = mbean.getData().getTop_bet().get(0).getHead_url();
                        String jingimg_2 = mbean.getData().getTop_bet().get(1).getHead_url();
                        String jingimg_3 = mbean.getData().getTop_bet().get(2).getHead_url();
                        String jingimg_4 = mbean.getData().getTop_bet().get(3).getHead_url();
                        ImageUtils.getCirclePic(jingimg_1, jing_icon1, activity);
                        ImageUtils.getCirclePic(jingimg_2, jing_icon2, activity);
                        ImageUtils.getCirclePic(jingimg_3, jing_icon3, activity);
                        ImageUtils.getCirclePic(jingimg_4, jing_icon4, activity);


                        //盈利
                        String yingimg_1 = mbean.getData().getTop_win().get(0).getHead_url();
                        String yingimg_2 = mbean.getData().getTop_win().get(1).getHead_url();
                        String yingimg_3 = mbean.getData().getTop_win().get(2).getHead_url();
                        String yingimg_4 = mbean.getData().getTop_win().get(3).getHead_url();
                        ImageUtils.getCirclePic(yingimg_1, yingli_icon1, activity);
                        ImageUtils.getCirclePic(yingimg_2, yingli_icon2, activity);
                        ImageUtils.getCirclePic(yingimg_3, yingli_icon3, activity);
                        ImageUtils.getCirclePic(yingimg_4, yingli_icon4, activity);

                    } else {
                        UIUtils.showToast(mbean.getMsg());
                    }

                    startflip();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    // 排行榜翻页效果
    private void startflip() {

        // Each panel is detached from its current parent first, because a View that already has a
        // parent cannot be added to another.
        ViewUtils.removeFromParent(jingcairank);
        ViewUtils.removeFromParent(caifurank);
        ViewUtils.removeFromParent(yinglirank);
        // Inserting yinglirank at index 1 pushes caifurank to 2, so the flip order is jingcairank,
        // yinglirank, caifurank.
        vf.addView(jingcairank, 0);
        vf.addView(caifurank, 1);
        vf.addView(yinglirank, 1);
        // Autostart plus startFlipping keeps the panels cycling with the putout and putin
        // animations.
        vf.setAutoStart(true);
        vf.setOutAnimation(activity, R.anim.putout);
        vf.setInAnimation(activity, R.anim.putin);
        vf.startFlipping();

    }

    // 请求个人信息,头像，金币，名字
    private void doUserinfo() {

        // Sends uid and loginKey as form params. On status "ok" the nickname, mobile, head_url and
        // gold are saved to preferences, and the avatar and gold label are updated. The heromoney
        // kept here is what the chongzhi click passes on.
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.GetUserInfoUrl)
                .addParams("uid", userId).addParams("loginKey", loginKey)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "doUserinfo----" + response);
                try {
                    // Gson maps the whole reply onto UserInfoBean; a reply without status leaves
                    // all views and preferences unchanged.
                    UserInfoBean userBean = new Gson().fromJson(response,
                            UserInfoBean.class);
                    if (userBean.getStatus() != null) {
                        if (userBean.getStatus().equals("ok")) {
                            heromoney = userBean.getData().getGold();
                            username = userBean.getData().getNickname();
                            phone = userBean.getData().getMobile();
                            userimg = userBean.getData().getHead_url();

                            SPUtils.put(activity, Constants.USER_Name, username);
                            SPUtils.put(activity, Constants.USER_PHONE, phone);
                            SPUtils.put(activity, Constants.USER_ICON, userimg);
                            SPUtils.put(activity, Constants.HERO_MONEY, heromoney);
                            // An empty head_url falls back to the default avatar drawable.
                            if (userimg.equals("")) {
                                user_icon.setImageResource(R.drawable.touxiang1);
                            } else {
                                ImageUtils.getCirclePic(userimg, user_icon, activity);
                            }
                            hero_money.setText(heromoney);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });

    }

    /**
     * Gated cases decide login by userId alone, except chongzhi, which needs both userId and
     * loginKey to be "-1" to count as logged out, matching onResume.
     */
    @OnClick({R.id.ll_caifu_paiming, R.id.ll_task, R.id.my_guess, R.id.ll_guess_active, R.id.user_icon, R.id.ll_add_chongzhi, R.id.tv_goGuess, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_icon:
                // The avatar opens MineActivity with no login check.
                Intent intent = new Intent(activity, MineActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_close:
                login_dialog_view.setVisibility(View.GONE);
                // Closing the gold notice triggers the recommendation request that onCreateView
                // deferred while the notice was visible.
                guessTuiJIanShow();
                break;
            case R.id.ll_add_chongzhi:
                //直接跳
                if (userId.equals("-1") && loginKey.equals("-1")) {
                    // Logged-out users go to login with LoginFlag "Mine"; otherwise the current
                    // gold string is passed as myjinbi.
                    intent = new Intent(activity, LoginHomePageActivity.class);
                    intent.putExtra("LoginFlag", "Mine");
                    startActivity(intent);
                } else {
                    intent = new Intent(activity, JinBinInputActivity.class);
                    intent.putExtra("myjinbi", "" + heromoney);
                    startActivity(intent);
                }
                break;
            // This path only hides the notice and does not request the recommendation, unlike
            // iv_close.
            case R.id.tv_goGuess:
                //去竞猜，设置隐藏
                login_dialog_view.setVisibility(View.GONE);
                break;
            case R.id.ll_caifu_paiming:
                // A logged-out user is sent to login with LoginFlag "Guess"; the same rule applies
                // to ll_task below.
                if (userId != null && !userId.equals("-1")) {

                    intent = new Intent(activity, RankingActivity.class);
                    intent.putExtra("userid", userId);
                    intent.putExtra("loginKey", loginKey);
                    activity.startActivity(intent);
                } else {
                    Intent intent3 = new Intent(activity, LoginHomePageActivity.class);
                    intent3.putExtra("LoginFlag", "Guess");
                    startActivity(intent3);
                }
                break;
            case R.id.ll_task:
                if (userId != null && !userId.equals("-1")) {
                    Intent intent2 = new Intent(activity, TodayAwardctivity.class);
                    intent2.putExtra("userid", userId);
                    intent2.putExtra("loginKey", loginKey);
                    activity.startActivity(intent2);
                } else {
                    Intent intent3 = new Intent(activity, LoginHomePageActivity.class);
                    intent3.putExtra("LoginFlag", "Guess");
                    startActivity(intent3);
                }
                break;
            case R.id.my_guess:
                // With no login this case does nothing.
                if (userId != null && !userId.equals("-1")) {
                    Intent intent3 = new Intent(activity, GuessRecordsActivity.class);
                    intent3.putExtra("userid", userId);
                    intent3.putExtra("loginKey", loginKey);
                    activity.startActivity(intent3);
                }
                break;
            case R.id.ll_guess_active:
                // Gift exchange opens without any login check.
                intent = new Intent(activity, GiftExchangeActivity.class);
                startActivity(intent);
                break;
        }
    }

    // 请求赛场
    private void doGuessSaicheng() {
        // Without a connection only a toast is shown; the request is still sent, and onError then
        // hides the loading layer.
        if (!SystemHelper.isConnected(activity)) {
            UIUtils.showToast("请检查网络");
        }
        Log.d(TAG, "------" + saishiId);

        // Always asks for page 1 with 20 items; no other page is requested from this screen.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("num", "20");
        map.put("duizhenIsShowLabel", "1");

        // The cast to PostFormBuilder gives access to params(map) for the form fields.
        PostFormBuilder post = (PostFormBuilder) MakerApplication.okHttpUtilsPost.url(NetUrlUtils.GuessSaichengUrl);

        post.params(map).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request hides the loading layer and toasts, leaving the list as it was.
                ll_pb.setVisibility(View.GONE);
                UIUtils.showToast("请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "doGuessSaicheng===" + response);
                try {

                    GuessSaichengBean saichengBean = new Gson().fromJson(response,
                            GuessSaichengBean.class);
                    // Only status "ok" makes the list visible and replaces the adapter, building a
                    // new one each time the request succeeds.
                    if (saichengBean.getStatus() != null && saichengBean.getStatus().equals("ok")) {

                        elv_listview.setVisibility(View.VISIBLE);
                        mathnumber = saichengBean.getData();
                        //判断是否有对阵，没有就不让它显示
                        for (int i = 0; i < mathnumber.size(); i++) {
                            // Removing at i shifts the next group into slot i, so i-- makes the
                            // loop check it; for [A empty, B empty, C] the loop removes A,
                            // rechecks slot 0 and removes B, then keeps C.
                            if (mathnumber.get(i).getDuizhen() == null || mathnumber.get(i).getDuizhen().isEmpty()) {
                                mathnumber.remove(i);
                                i--;
                            }
                        }

                        // Groups with three or fewer duizhen are marked not visible: a group of 3
                        // gets setVisible(false), while a group of 4 keeps the value it came with.
                        for (int i = 0; i < mathnumber.size(); i++) {
                            if (mathnumber.get(i).getDuizhen() == null || mathnumber.get(i).getDuizhen().size() <= 3) {
                                mathnumber.get(i).setVisible(false);
                            }
                        }

                        // Each group prepares its temp duizhen list before the adapter is built
                        // from these groups.
                        for (int i = 0; i < mathnumber.size(); i++) {
                            mathnumber.get(i).setDuizhenTempBeans();
                        }

                        mGuessMainAdapter = new GuessMainAdapter(mathnumber,activity);
                        // Vertical scrolling is disabled in the layout manager, so this
                        // RecyclerView never scrolls vertically by itself.
                        RecyclerView.LayoutManager layout = new LinearLayoutManager(activity) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        // Layout manager and adapter are set together each time, replacing any
                        // earlier ones.
                        elv_listview.setLayoutManager(layout);
                        elv_listview.setAdapter(mGuessMainAdapter);

                        mGuessMainAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int groupPosition, int childPosition) {
                                // The adapter's group and child positions index into mathnumber;
                                // the intent carries the clicked duizhen, the whole duizhen list
                                // of its group, and the group's ids, title, state and name.
                                Intent intent = new Intent(activity, GuessDetailsActivity.class);
                                intent.putExtra("everyItemBean", (Serializable) mathnumber.get(groupPosition).getDuizhen().get(childPosition));
                                intent.putExtra("duizhenList", (Serializable) mathnumber.get(groupPosition).getDuizhen());
                                intent.putExtra("saichengId", mathnumber.get(groupPosition).getSaicheng_id());
                                intent.putExtra("saishiId", mathnumber.get(groupPosition).getSaishi_id());
                                intent.putExtra("title", mathnumber.get(groupPosition).getTitle());
                                intent.putExtra("statue", mathnumber.get(groupPosition).getState());
                                intent.putExtra("saichengname", mathnumber.get(groupPosition).getSaicheng_name());
                                intent.putExtra("groupBean", mathnumber.get(groupPosition));
                                intent.putExtra("position", childPosition);
                                intent.putExtra("biaoji", "guess");
                                startActivity(intent);
                            }

                            @Override
                            public void onItemLoadMoreClick(ListView listview, int groupPosition) {
                                StatService.onEvent(activity, "guess_more", "竞猜加载更多", 1);
                                // The more-toggle flips isShow. When true it becomes false and the
                                // temp list is reset through setDuizhenTempBeans(getDuizhen());
                                // when false it becomes true and the temp list becomes the full
                                // duizhen list. Only that group's row is rebound.
                                boolean isShow = mathnumber.get(groupPosition).isShow();
                                if (isShow) {
                                    mathnumber.get(groupPosition).setShow(false);
                                    mathnumber.get(groupPosition).setDuizhenTempBeans(mathnumber.get(groupPosition).getDuizhen());
                                    mathnumber.get(groupPosition).duizhenTempBeans = mathnumber.get(groupPosition).getDuizhenTempBeans();
                                    mGuessMainAdapter.notifyItemChanged(groupPosition);
                                } else {
                                    mathnumber.get(groupPosition).setShow(true);
                                    mathnumber.get(groupPosition).duizhenTempBeans = mathnumber.get(groupPosition).getDuizhen();
                                    mGuessMainAdapter.notifyItemChanged(groupPosition);
                                }
                            }
                        });

                        // The loading layer is hidden only after the adapter and listener are in
                        // place.
                        ll_pb.setVisibility(View.GONE);
                    } else if (saichengBean.getStatus() != null && saichengBean.getStatus().equals("empty")) {
                        // An "empty" status only toasts; the list and the loading layer are left
                        // as they were.
                        ToastUtils.showToast(activity, "已经到底了");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception during parsing or list setup still hides the loading layer.
                    ll_pb.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Only defers to the default implementation.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
