/*
 * Shows eight tabbed child pages under a SlidingTabLayout and ViewPager. It also holds a user
 * icon, a dismissible dialog view and a message entry with an unread badge. onCreateView binds the
 * views, then initData loads the saved avatar, builds the pages and opens the two GreenDao DAOs.
 * initData also reads the cached MessageBean and calls loadMessage, which fetches messages newer
 * than that bean's lastId and stores them. Each page change, tab selection and view teardown tells
 * the video and Toutiao pages to release their resources.
 */
package com.bradetor.blackbears.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.bradetor.blackbears.MainActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.MineActivity;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.MessageBean;
import com.bradetor.blackbears.bean.MessageDataBean;
import com.bradetor.blackbears.db.MessageBeanDao;
import com.bradetor.blackbears.db.MessageDataBeanDao;
import com.bradetor.blackbears.jsonutils.JSONUtils;
import com.bradetor.blackbears.ui.JinBiMingXiListActivity;
import com.bradetor.blackbears.ui.MessageActivity;
import com.bradetor.blackbears.utils.Constants;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.utils.SystemHelper;
import com.bradetor.blackbears.utils.UIUtils;
import com.bradetor.common.badgeview.BGABadgeRelativeLayout;
import com.bradetor.common.dbutils.GreenDaoUtils;
import com.bradetor.common.utils.LogUtils;
import com.bradetor.common.utils.OnClickEventUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Lint is silenced for the activity-taking constructor. Its argument is lost when Android
 * re-creates the fragment through the no-arg constructor, which is why onCreateView falls back to
 * getActivity().
 */
@SuppressLint("ValidFragment")
public class SaishiFragment extends Fragment implements OnTabSelectListener {

    private View view;

    @SuppressWarnings("unused")
	private static final String TAG = "CompetitionFragment";
    @Bind(R.id.tl_SlidingTabLayout)
    SlidingTabLayout tl_SlidingTabLayout;
    @Bind(R.id.vp)
    ViewPager vp;
    @Bind(R.id.user_icon)
    ImageView user_icon;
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
    @Bind(R.id.rlyt_message)
    RelativeLayout rlyt_message;
    @Bind(R.id.brlyt_message)
    BGABadgeRelativeLayout brlyt_message;
    private List imageList;
    /**
     * mVideo and mToutiao are kept as fields so releaseVideoRes can reach those two pages.
     */
    private VideoFragment mVideo;
    Toutiaofragment mToutiao;
    /**
     * The adapter takes pages from this list and titles from mTitles by the same position. Both
     * need the same order, and mFragments must not be longer than mTitles, or getPageTitle goes
     * out of bounds.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private final String[] mTitles = {"头条", "热帖", "黑熊号", "视频", "图集", "赛事", "拳手", "俱乐部"};
    /**
     * Cached row from MessageBeanDao. It stays null until a row exists, and loadMessage then sends
     * lastId "0".
     */
    MessageBean messageBean;
    MessageBeanDao messageBeanDao;
    MessageDataBeanDao messageDataBeanDao;
    /**
     * The constructor casts to MainActivity, so a host of another type throws ClassCastException.
     */
    private MainActivity activity;


    public SaishiFragment(Activity activity) {
    	this.activity = (MainActivity) activity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_saishi, container, false);
        ButterKnife.bind(this,view);
        // activity is null here only when Android used the no-arg constructor.
        if (activity == null) {
            activity = (MainActivity) getActivity();
        }
        // initData needs both the bound views and activity, so it runs only after both are set.
        initData();
        return view;
    }

    /**
     * Android uses this constructor when it re-creates the fragment; activity is then taken from
     * getActivity() in onCreateView.
     */
    public SaishiFragment(){

    }


    /**
     * Re-reads the stored messages on every resume, so the badge matches the isRead flags at that
     * moment. The DAO used here was set by initData during onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(isShowPointBadge()){
            brlyt_message.showCirclePointBadge();
        }else{
            brlyt_message.hiddenBadge();
        }
    }

    /**
     * Posts num=20 and lastId to the message list URL when the device is connected. Offline, it
     * only shows a toast.
     */
    private void loadMessage(){
        if (!SystemHelper.isConnected(activity)) {
            UIUtils.showToast("请检查网络");
        } else {
            MakerApplication.okHttpUtilsPost.url(NetUrlUtils.GET_MESSAGE_LIST)
                    .addParams("num", "20")
                    .addParams("lastId", messageBean == null ? "0" : messageBean.getLastId())
                    .build()
                    .execute(new StringCallback() {
                        // A failed request leaves the stored messages and the badge as they are.
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                LogUtils.d(JinBiMingXiListActivity.class, response);
                                // This local variable hides the field, so the field keeps the
                                // lastId read in initData until the view is created again.
                                MessageBean messageBean = JSONUtils.jsonString2Bean(response, MessageBean.class);
                                if (messageBean.getStatus() != null && messageBean.getStatus().equals("ok")) {
                                    // deleteAll followed by an insert keeps at most one
                                    // MessageBean row, which initData reads back as element 0.
                                    messageBeanDao.deleteAll();
                                    messageBeanDao.insertOrReplace(messageBean);
                                    // The bean's data holds a JSON string that is parsed into
                                    // rows. insertOrReplaceInTx writes them in one transaction and
                                    // replaces rows whose key already exists. Any new row shows
                                    // the badge, whatever its isRead value.
                                    List<MessageDataBean> list = JSONUtils.jsonString2Beans(messageBean.getData(), MessageDataBean.class);
                                    if (list != null && !list.isEmpty()) {
                                        messageDataBeanDao.insertOrReplaceInTx(list);
                                        brlyt_message.showCirclePointBadge();
                                    }
                                } else if(messageBean.getStatus() != null && !messageBean.getStatus().equals("ok")){
                                    if(isShowPointBadge()){
                                        brlyt_message.showCirclePointBadge();
                                    }else{
                                        brlyt_message.hiddenBadge();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Returns true at the first stored message whose isRead is false. A null or empty table, or a
     * query that throws, such as one made before the DAO is set, gives false.
     */
    private boolean isShowPointBadge(){
        try {
            List<MessageDataBean> messageDataBeanList = messageDataBeanDao.queryBuilder().list();
            if(messageDataBeanList != null && !messageDataBeanList.isEmpty()){
                for (int i = 0; i < messageDataBeanList.size(); i++) {
                    if(!messageDataBeanList.get(i).getIsRead()){
                        return true;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    private void initData() {
        // The default "-1" means no icon is saved. The image view then keeps its layout drawable.
        String userimg = (String) SPUtils.get(getActivity(), Constants.USER_ICON, "-1");
        if (userimg == null || userimg.equals("-1")) {
        } else {
            ImageUtils.getCirclePic(userimg, user_icon, getActivity());
        }
        // Clearing first means that when the view is rebuilt, the pager gets eight new instances
        // instead of sixteen.
        mFragments.clear();
        mToutiao=new Toutiaofragment();
        HotTieFragment mHottie=new HotTieFragment();
        HeixionghaoFragment mHeixiong=new HeixionghaoFragment();
        mVideo=new VideoFragment();
        Tujifragment mTuji=new Tujifragment();
        Playerfragment mplayer=new Playerfragment();
        Clubfragment mclub=new Clubfragment();
        Competfragment mcompet=new Competfragment();

        mFragments.add(mToutiao);
        mFragments.add(mHottie);
        mFragments.add(mHeixiong);
        mFragments.add(mVideo);
        mFragments.add(mTuji);
        mFragments.add(mcompet);
        mFragments.add(mplayer);
        mFragments.add(mclub);
        // The child fragment manager makes the pages belong to this fragment, not to the activity.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        vp.setAdapter(mAdapter);
        tl_SlidingTabLayout.setViewPager(vp);
        int yellow = getResources().getColor(R.color.yellow_text);
        int gray = getResources().getColor(R.color.saishi_text_color);
        tl_SlidingTabLayout.setTextSelectColor(yellow);
        tl_SlidingTabLayout.setTextUnselectColor(gray);
        tl_SlidingTabLayout.setIndicatorColor(yellow);
        tl_SlidingTabLayout.setIndicatorWidth(60);
        tl_SlidingTabLayout.setOnTabSelectListener(this);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Release runs on every page selection, whichever page becomes current.
                releaseVideoRes(mVideo,mToutiao);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The DAOs are assigned only here. Both loadMessage and isShowPointBadge depend on them.
        messageDataBeanDao = GreenDaoUtils.getSingleTon(activity).getDaoSession(activity).getMessageDataBeanDao();
        messageBeanDao = GreenDaoUtils.getSingleTon(activity).getDaoSession(activity).getMessageBeanDao();
        List<MessageBean> messageBeanList = messageBeanDao.queryBuilder().list();
        if (messageBeanList != null && !messageBeanList.isEmpty()) {
            messageBean = messageBeanList.get(0);
        }

        loadMessage();

    }

    /**
     * Either page may be null before initData has run, hence the separate checks.
     */
    private void releaseVideoRes(VideoFragment videoFragment,Toutiaofragment fragment) {
        if(videoFragment != null){
            videoFragment.handleReleaseRes();
        }
        if(fragment != null){
            fragment.handleReleaseRes();
        }
    }

    /**
     * getItem returns the prebuilt instances from mFragments instead of creating new ones.
     * FragmentPagerAdapter asks for a page only when the child manager does not already hold it.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @OnClick({R.id.user_icon, R.id.rlyt_message, R.id.tv_goGuess, R.id.iv_close})
    public void onClick(View view) {
        // A click that isFastClick flags is dropped before any navigation.
        if(OnClickEventUtils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.user_icon:
                Intent intent = new Intent(activity, MineActivity.class);
                startActivity(intent);
                break;
            // Closing the dialog and choosing "go guess" both only hide login_dialog_view.
            case R.id.iv_close:
                login_dialog_view.setVisibility(View.GONE);
                break;
            case R.id.tv_goGuess:
                login_dialog_view.setVisibility(View.GONE);
                break;
            case R.id.rlyt_message:
                Intent intent1 = new Intent(activity, MessageActivity.class);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pages are released before unbinding, while the page fields are still set.
        releaseVideoRes(mVideo,mToutiao);
        ButterKnife.unbind(this);
    }

    @Override
    public void onTabSelect(int position) {
        // A tab tap releases the same two pages as a swipe does.
        releaseVideoRes(mVideo,mToutiao);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
