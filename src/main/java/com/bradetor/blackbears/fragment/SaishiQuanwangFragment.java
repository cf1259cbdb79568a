/*
 * Shows two boards from the host activity's SaishiDetailBean, each in a ListView sized to its
 * rows. Each board has empty-state text and a "load more" row that opens BoxingDetailActivity.
 * onCreateView inflates the layout and finds the views, then fills them only when the host already
 * has the bean. onResume and onPause report page start and end to Baidu Mobile Stats using the
 * activity saved in onAttach.
 */
package com.bradetor.blackbears.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bradetor.blackbears.BoxingDetailActivity;
import com.bradetor.blackbears.HotSaishiDetailActivity;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.adapter.KObangAdapter;
import com.bradetor.blackbears.bean.SaishiDetailBean;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.listviewUtils;

import java.util.List;

/**
 * Needs the hosting HotSaishiDetailActivity, because all data comes from it. When Android re-creates
 * it through the no-arg constructor, it takes the host in onCreateView and shows the boards only
 * once the host has the detail.
 */
@SuppressLint("ValidFragment")
public class SaishiQuanwangFragment extends Fragment implements View.OnClickListener {

	/**
	 * Root view of the inflated layout. Every view lookup goes through it.
	 */
	private View mVideo;
	private ListView listview2, listview3;
	private RelativeLayout loadmore1, loadmore2, loadmore3;
	private TextView tv_zanwu1, tv_zanwu2, tv_zanwu3;
	private List<SaishiDetailBean.DataEntity.QuanwangbangEntity.KobangEntity> kObang;
	private List<SaishiDetailBean.DataEntity.QuanwangbangEntity.WinbangEntity> winbang;
	private List<SaishiDetailBean.DataEntity.QuanwangbangEntity.ZonghebangEntity> zonghebang;

	/**
	 * Set in onAttach and used only for the stats calls.
	 */
	private Activity m_Activity;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		m_Activity=activity;
	}
	/**
	 * Detail id copied from the host in initdata and passed to BoxingDetailActivity.
	 */
	private String id;
	private HotSaishiDetailActivity activity;

	/**
	 * Keeps the host as given. The no-arg constructor leaves it null until onCreateView.
	 */
	public SaishiQuanwangFragment(HotSaishiDetailActivity activity) {
		this.activity = activity;

	}

	public SaishiQuanwangFragment() {
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mVideo = inflater.inflate(R.layout.quanwangbang, container, false);
		if (activity == null) {
			activity = (HotSaishiDetailActivity) getActivity();
		}
		initview();
		// Without a bean, the lists and empty-state text keep the layout's initial state.
		if (activity.getSaishiBean() != null) {
			initdata();
		}
		return mVideo;
	}

	private void initview() {

		listview2 = (ListView) mVideo.findViewById(R.id.listview2);
		listview3 = (ListView) mVideo.findViewById(R.id.listview3);
		tv_zanwu1 = (TextView) mVideo.findViewById(R.id.tv_zanwu1);
		tv_zanwu2 = (TextView) mVideo.findViewById(R.id.tv_zanwu2);
		tv_zanwu3 = (TextView) mVideo.findViewById(R.id.tv_zanwu3);


		loadmore1 = (RelativeLayout) mVideo.findViewById(R.id.loadmore1);
		loadmore2 = (RelativeLayout) mVideo.findViewById(R.id.loadmore2);
		loadmore3 = (RelativeLayout) mVideo.findViewById(R.id.loadmore3);

	}

	private void initdata() {
		SaishiDetailBean saishiBean = activity.getSaishiBean();
		id = activity.getId();
        // Throws NullPointerException if the bean's data or quanwangbang is null.
        zonghebang = saishiBean.getData().getQuanwangbang().getZonghebang();
		kObang=saishiBean.getData().getQuanwangbang().getKobang();
		winbang=saishiBean.getData().getQuanwangbang().getWinbang();

		// Both adapters receive both lists. Only the final argument differs, 1 here and 2 for
		// listview3.
		KObangAdapter kOAdapter = new KObangAdapter(activity, kObang,winbang,1);
		listview2.setAdapter(kOAdapter);
		listviewUtils.setListViewHeightBasedOnChildren(listview2);


		KObangAdapter SFAdapter = new KObangAdapter(activity, kObang,winbang,2);
		listview3.setAdapter(SFAdapter);
		listviewUtils.setListViewHeightBasedOnChildren(listview3);
		// Only loadmore2 and loadmore3 get a listener, so loadmore1 does nothing when tapped.
		loadmore2.setOnClickListener(this);
		loadmore3.setOnClickListener(this);

		// An empty list hides its ListView and load-more row and shows the empty text. A null list
		// throws here.
		if (kObang.size() == 0) {
			listview2.setVisibility(View.GONE);
			tv_zanwu2.setVisibility(View.VISIBLE);
			loadmore2.setVisibility(View.GONE);
		}
		if (winbang.size() == 0){
			listview3.setVisibility(View.GONE);
			tv_zanwu3.setVisibility(View.VISIBLE);
			loadmore3.setVisibility(View.GONE);
		}

	}

	@Override
	public void onClick(View v) {
		// Each load-more row opens BoxingDetailActivity with the same id. The type extra is "2"
		// for loadmore2 and "3" for loadmore3.
		switch (v.getId()) {

			case R.id.loadmore3:
				Intent intent3 = new Intent(activity, BoxingDetailActivity.class);
				intent3.putExtra("type", "3");
				intent3.putExtra("id", id);
				startActivity(intent3);
				break;
			case R.id.loadmore2:
				Intent intent2 = new Intent(activity, BoxingDetailActivity.class);
				intent2.putExtra("type", "2");
				intent2.putExtra("id", id);
				startActivity(intent2);
				break;
			default:
				break;
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with the onPageStart in onResume under the same page constant, so each visible
		// period is reported once.
		StatService.onPageEnd(m_Activity,PageMtjConstants.SAISHI_QUANWANGBANG);

	}

	@Override
	public void onResume() {
		super.onResume();

		StatService.onPageStart(m_Activity,PageMtjConstants.SAISHI_QUANWANGBANG);

	}
}
