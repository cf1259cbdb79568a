/*
 * Hosts the data section: a ViewPager of five child fragments with a SlidingTabLayout strip, plus
 * a round user avatar that opens MineActivity. ButterKnife binds the views in onCreateView, before
 * initData uses them, and unbinds them in onDestroyView. The pager starts on index 2. The first
 * two tabs only show a "not yet available" toast, and any scroll toward pages 0 or 1 is forced
 * back to page 2.
 */
package com.bradetor.blackbears.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.bradetor.blackbears.MainActivity;
import com.bradetor.blackbears.MineActivity;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.utils.Constants;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.bradetor.common.utils.OnClickEventUtils;

import java.util.ArrayList;

/**
 *  数据
 */

public class Shujufragment extends Fragment implements OnTabSelectListener {

    private final MainActivity activity;
    @Bind(R.id.tl_SlidingTabLayout)
    SlidingTabLayout tlSlidingTabLayout;
    @Bind(R.id.vp)
    ViewPager vp;
    @Bind(R.id.user_icon)
    ImageView user_icon;
    private View mshuju;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * getPageTitle indexes this array by pager position, so it must keep the same length and order
     * as mFragments. For example, index 2 "赛事" pairs with Competfragment.
     */
    private final String[] mTitles = {"比赛", "排行", "赛事", "拳手", "俱乐部"};

    private MyPagerAdapter mAdapter;

    public Shujufragment(Activity activity) {
        // Throws ClassCastException if the given activity is not a MainActivity.
        this.activity = (MainActivity) activity;
    }

    public Shujufragment() {
        this.activity = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mshuju = inflater.inflate(R.layout.frag_shuju, container, false);
        // Must run before initData, which reads the bound tab strip, pager and avatar.
        ButterKnife.bind(this, mshuju);

        initData();
        return mshuju;
    }

    private void initData() {

        // "-1" is the default when no avatar URL is stored, and in that case the image view is
        // left as it is.
        String userimg = (String) SPUtils.get(getActivity(), Constants.USER_ICON, "-1");
        if (userimg != null && !userimg.equals("-1")) {
            ImageUtils.getCirclePic(userimg, user_icon, getActivity());
        }
        // onCreateView runs again each time the view is rebuilt. Clearing first keeps the list at
        // five pages instead of growing on every rebuild.
        mFragments.clear();

        DatashujuFragment mdata = new DatashujuFragment();
        PaihangFragment mpaihang = new PaihangFragment();
        Playerfragment mplayer = new Playerfragment();
        Clubfragment mclub = new Clubfragment();
        Competfragment mcompet = new Competfragment();
        mFragments.add(mdata);
        mFragments.add(mpaihang);
        // Competfragment is added third, so it sits at index 2, the page selected below and the
        // only one of the first three that can be reached.
        mFragments.add(mcompet);
        mFragments.add(mplayer);
        mFragments.add(mclub);

        // The child fragment manager is used because the pages are nested inside this fragment.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        vp.setAdapter(mAdapter);
        tlSlidingTabLayout.setViewPager(vp);
        // Both pager and tab strip are set to index 2 so that the strip highlight matches the
        // shown page.
        vp.setCurrentItem(2);
        tlSlidingTabLayout.setCurrentTab(2);

        int yellow = getResources().getColor(R.color.yellow_text);
        int gray = getResources().getColor(R.color.saishi_text_color);
        tlSlidingTabLayout.setTextSelectColor(yellow);
        tlSlidingTabLayout.setTextUnselectColor(gray);
        tlSlidingTabLayout.setIndicatorColor(yellow);
        tlSlidingTabLayout.setIndicatorWidth(60);

        tlSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // Tabs 0 and 1 only show a toast. The pager move they trigger is reverted by the
                // page-change listener below.
                if (position == 0) {
                    UIUtils.MyToast(getActivity(), "该功能暂未开通");

                } else if (position == 1) {
                    UIUtils.MyToast(getActivity(), "该功能暂未开通");

                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled reports the leftmost visible page. Any drag from page 2 toward
                // page 1 reports position 1 with an offset and snaps back to 2, so pages 0 and 1
                // are never shown.
                if (position == 0) {
                    vp.setCurrentItem(2);
                }else if (position == 1){
                    vp.setCurrentItem(2);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Equals the number of fragments added in initData, five.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated binder, after which they are null
        // until the next onCreateView.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.user_icon})
    public void onClick(View view) {
        // Taps that isFastClick reports as too quick are ignored, on top of the binder's own
        // debouncing.
        if (!OnClickEventUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.user_icon:
                    // 个人中心
                    Intent intent = new Intent(getActivity(), MineActivity.class);
                    startActivity(intent);
                    break;

                default:
                    break;
            }
        }
    }
}
