/*
 * Hosts a two-page pager inside the community screen: page 0 holds a QuanziFragment and page 1 a
 * HotTieziFragment, switched either by swiping or by the two header buttons. The header labels
 * come in pairs, and both the click handlers and OntieziPageChangeListener show one member of each
 * pair and hide the other to mark the current page. initData loads the stored user avatar and
 * builds a fresh pair of child fragments and a new adapter. It runs on view creation and again
 * whenever the fragment is shown or becomes visible to the user. Page start and end are reported
 * to Baidu mobile statistics in onResume and onPause.
 */
package com.bradetor.blackbears.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bradetor.blackbears.MineActivity;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.adapter.CommunitysAdapter;
import com.bradetor.blackbears.adapter.MyFragmentPagerAdapter;
import com.bradetor.blackbears.utils.Constants;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.view.RollViewPager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CommunitysFragment extends Fragment{

    private View view;
    private XRecyclerView xRecyclerview;
    private CommunitysAdapter communityAdapter;
    private RollViewPager viewPager;
    private ImageView title_back;
    /**
     * Host activity captured in onAttach and used as the Context for the statistics calls.
     */
    private Activity mainActivity;
    private View headerView;
    private List<String> uriData;
    private List<Fragment> fragmentList = new ArrayList<>();
    private MyFragmentPagerAdapter adapter;
    private ImageView user_icon;
    private ViewPager shequ_viewpager;
    private TextView tv_hotTie1,tv_hotTie2,tv_quanzi1,tv_quanzi2;
    private RelativeLayout rl_retieBg,rl_quanzi_bg;
    private QuanziFragment mdata;
    private HotTieziFragment mHotTie;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_communitys, container,false);
        initView();
        initData();
        initListener();
        return view;
    }
    private void initListener() {
        // Selects page 0. OntieziPageChangeListener sets the same label states again when the page
        // changes.
        rl_retieBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_hotTie1.setVisibility(View.VISIBLE);
                tv_hotTie2.setVisibility(View.GONE);
                tv_quanzi1.setVisibility(View.VISIBLE);
                tv_quanzi2.setVisibility(View.GONE);
                shequ_viewpager.setCurrentItem(0);
            }
        });
        rl_quanzi_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_hotTie1.setVisibility(View.GONE);
                tv_hotTie2.setVisibility(View.VISIBLE);
                tv_quanzi1.setVisibility(View.GONE);
                tv_quanzi2.setVisibility(View.VISIBLE);
                shequ_viewpager.setCurrentItem(1);
            }
        });

        // Opens MineActivity when the avatar is tapped.
        user_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MineActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(mainActivity, PageMtjConstants.SHEQU_PAGE);

    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(mainActivity, PageMtjConstants.SHEQU_PAGE);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming hidden does nothing; being shown again rebuilds the avatar, the child fragments
        // and the adapter through initData.
        if (hidden){

        }else {
            initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView has bound the pager. The null check keeps
        // initData, which dereferences shequ_viewpager and user_icon, from running before then.
        if (isVisibleToUser && shequ_viewpager != null){
            initData();
        }
    }
    private void initData() {
        // The stored avatar URL defaults to "-1", which marks that none is saved, so the view
        // keeps its layout image.
        String userimg = (String) SPUtils.get(getActivity(), Constants.USER_ICON, "-1");
        if (userimg != null && !userimg.equals("-1")){
            ImageUtils.getCirclePic(userimg,user_icon,getActivity());
        }
        // Each call discards the previous child fragments and adapter and starts again on page 0.
        // fragmentList is cleared first, so repeated calls never grow it past two entries.
        shequ_viewpager.setCurrentItem(0);
        fragmentList.clear();
        mdata = new QuanziFragment();
        fragmentList.add(mdata);
        mHotTie = new HotTieziFragment();
        fragmentList.add(mHotTie);
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList);
        shequ_viewpager.setAdapter(adapter);
        shequ_viewpager.setOnPageChangeListener(new OntieziPageChangeListener());
    }

    private void initView() {
        user_icon = (ImageView) view.findViewById(R.id.user_icon);
        title_back = (ImageView) view.findViewById(R.id.title_back);
        shequ_viewpager = (ViewPager) view.findViewById(R.id.shequ_viewpager);
        tv_hotTie1 = (TextView) view.findViewById(R.id.tv_hotTie1);
        tv_hotTie2 = (TextView) view.findViewById(R.id.tv_hotTie2);
        tv_quanzi1 = (TextView) view.findViewById(R.id.tv_quanzi1);
        tv_quanzi2 = (TextView) view.findViewById(R.id.tv_quanzi2);
        rl_retieBg = (RelativeLayout) view.findViewById(R.id.rl_retieBg);
        rl_quanzi_bg = (RelativeLayout) view.findViewById(R.id.rl_quanzi_bg);

    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the support library's private child FragmentManager field by reflection, so a
        // later attach gets a fresh one. The field name is tied to that library's internals; if
        // the field is absent, every detach throws a RuntimeException.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private final class OntieziPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public void onPageSelected(int position) {
            // Position 0 shows the first label of each pair, and every other position shows the
            // second. The setCurrentItem call targets the page that is already selected.
            if(position==0){
                tv_hotTie1.setVisibility(View.VISIBLE);
                tv_hotTie2.setVisibility(View.GONE);
                tv_quanzi1.setVisibility(View.VISIBLE);
                tv_quanzi2.setVisibility(View.GONE);
                shequ_viewpager.setCurrentItem(0);
            }else {
                tv_hotTie1.setVisibility(View.GONE);
                tv_hotTie2.setVisibility(View.VISIBLE);
                tv_quanzi1.setVisibility(View.GONE);
                tv_quanzi2.setVisibility(View.VISIBLE);
                shequ_viewpager.setCurrentItem(1);
            }

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
