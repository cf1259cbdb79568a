/*
 * Shows one bet record in detail, using three serialized objects passed in the starting Intent: a
 * DataEntity, one of its DuizhenEntity entries and one of that entry's BetEntity entries. onCreate
 * inflates the layout, initView binds the views, and initData then fills them, so the view lookups
 * have to run first. The bet's state string chooses which icon frame, banner image and background
 * are shown, and also what kaijiang_result reads. The user's avatar URL comes from SPUtils storage
 * rather than from the Intent.
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradetor.blackbears.bean.GuessRecordBean;
import com.bradetor.blackbears.utils.Constants;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.SPUtils;

public class GuessRecordDetailActivity extends Activity {

	private RelativeLayout rl_bg;
	private ImageView iv_pic;
	private RelativeLayout title_back;
	private ImageView user_icon,user_icon2;
	private FrameLayout fl_icon1,fl_icon2;
	private LinearLayout ll_1;
	private TextView heromoney,playerA,tv_cityname,touzhu_result,kaijiang_result,touzhu_num,touzhu_peilv,touzhu_time;

	//data
	private String goldNum;
	private String imgurl;
	private String errorState,rightState,waitState;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guess_record_detail);
		// Must come before initData, which dereferences every view field bound here.
		initView();
		initData();
	}

	private void initView() {
		rl_bg=(RelativeLayout) findViewById(R.id.rl_bg);
		iv_pic=(ImageView) findViewById(R.id.iv_pic);
		title_back=(RelativeLayout) findViewById(R.id.title_back);
		user_icon=(ImageView) findViewById(R.id.user_icon);
		user_icon2=(ImageView) findViewById(R.id.user_icon2);
		fl_icon1=(FrameLayout) findViewById(R.id.fl_icon1);
		fl_icon2=(FrameLayout) findViewById(R.id.fl_icon2);
		ll_1=(LinearLayout) findViewById(R.id.ll_1);
		heromoney=(TextView) findViewById(R.id.heromoney);
		playerA=(TextView) findViewById(R.id.playerA);
		tv_cityname=(TextView) findViewById(R.id.tv_cityname);
		touzhu_result=(TextView) findViewById(R.id.touzhu_result);
		kaijiang_result=(TextView) findViewById(R.id.kaijiang_result);
		touzhu_num=(TextView) findViewById(R.id.touzhu_num);
		touzhu_peilv=(TextView) findViewById(R.id.touzhu_peilv);
		touzhu_time=(TextView) findViewById(R.id.touzhu_time);
	}

	private void initData() {
		title_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// These three extra keys match the ones GuessRecordsActivity puts when a bet row is
		// tapped; an absent extra leaves its variable null.
		GuessRecordBean.DataEntity databean = (GuessRecordBean.DataEntity) getIntent().getSerializableExtra("DataBean");
		GuessRecordBean.DataEntity.DuizhenEntity duizhenbean = (GuessRecordBean.DataEntity.DuizhenEntity) getIntent().getSerializableExtra("Duizhenbean");
		GuessRecordBean.DataEntity.DuizhenEntity.BetEntity betbean = (GuessRecordBean.DataEntity.DuizhenEntity.BetEntity) getIntent().getSerializableExtra("Betbean");
		// Falls back to "-1" when nothing is stored, so only a stored empty string selects the
		// bundled touxiang1 image below; any other value is handed to ImageUtils.getCirclePic.
		String imgurl=(String) SPUtils.get(GuessRecordDetailActivity.this, Constants.USER_ICON, "-1");
		Log.d("bet","imgurl=="+imgurl);
		String states=betbean.getState();
		// States "0" and "1" share one layout (fl_icon1 shown, fl_icon2 and ll_1 hidden) and
		// differ only in the iv_pic drawable; "2" switches to fl_icon2 plus ll_1 with the jianying
		// background. Any other state matches no branch and keeps the layout's defaults.
		if (states.equals("0")){
			fl_icon1.setVisibility(View.VISIBLE);
			fl_icon2.setVisibility(View.GONE);
			ll_1.setVisibility(View.GONE);
			iv_pic.setBackgroundDrawable(getResources().getDrawable(R.drawable.result));
			rl_bg.setBackgroundDrawable(getResources().getDrawable(R.drawable.result_bg));
			if(imgurl.equals("")){
				user_icon.setImageResource(R.drawable.touxiang1);
			}else{
				ImageUtils.getCirclePic(imgurl,user_icon, GuessRecordDetailActivity.this);
			}

		}else if (states.equals("2")){
			fl_icon1.setVisibility(View.GONE);
			fl_icon2.setVisibility(View.VISIBLE);
			ll_1.setVisibility(View.VISIBLE);
			iv_pic.setBackgroundDrawable(getResources().getDrawable(R.drawable.result_r));
			rl_bg.setBackgroundDrawable(getResources().getDrawable(R.drawable.jianying));
			if(imgurl.equals("")){
				user_icon2.setImageResource(R.drawable.touxiang1);
			}else{
				ImageUtils.getCirclePic(imgurl,user_icon2, GuessRecordDetailActivity.this);
			}
		}else if (states.equals("1")){
			fl_icon1.setVisibility(View.VISIBLE);
			fl_icon2.setVisibility(View.GONE);
			ll_1.setVisibility(View.GONE);
			iv_pic.setBackgroundDrawable(getResources().getDrawable(R.drawable.result_f));
			rl_bg.setBackgroundDrawable(getResources().getDrawable(R.drawable.result_bg));
			if(imgurl.equals("")){
				user_icon.setImageResource(R.drawable.touxiang1);
			}else{
				ImageUtils.getCirclePic(imgurl,user_icon, GuessRecordDetailActivity.this);
			}
		}

		playerA.setText(duizhenbean.getTitle());
		// Joins the DataEntity name with the DuizhenEntity vs_order, e.g. a name X with vs_order 3
		// gives X第3场.
		tv_cityname.setText(databean.getSaicheng_name()+"第"+duizhenbean.getVs_order()+"场");
		touzhu_result.setText(betbean.getBet_player_name()+"胜");
		touzhu_time.setText(betbean.getBet_time_format());
		touzhu_num.setText(betbean.getGold());
		touzhu_peilv.setText(betbean.getPeilv());
		heromoney.setText(betbean.getWin_gold());
		// Follows the same state string: "0" shows a dash pair, "1" and "2" show the DuizhenEntity
		// winner name with the suffix appended, and any other state leaves the layout's text.
		if (states!=null && states.equals("0")){
			kaijiang_result.setText("--");
		}else if ((states != null && states.equals("1"))||(states != null && states.equals("2"))){
			kaijiang_result.setText(duizhenbean.getWin_player_name()+"胜");
		}
	}


}
