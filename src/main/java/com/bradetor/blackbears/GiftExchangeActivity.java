/*
 * Runs the gift exchange screen. onCreate binds the views and fires two independent POST requests:
 * one for banner image URLs, and one for page data that fills a scrolling log in the ViewFlipper
 * and three product grids. Each onResume re-reads the stored user id and login key and either
 * shows 0 gold or requests the balance, so the count refreshes whenever the screen returns to the
 * front. onClick opens other screens, and for two of them uses the userId read by onResume to send
 * a logged-out user to login first.
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bradetor.blackbears.adapter.DuobaoAdapter;
import com.bradetor.blackbears.adapter.PutongDuihuanAdapter;
import com.bradetor.blackbears.adapter.TodayBiduiAdapter;
import com.bradetor.blackbears.bean.DuiHuanPageBean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.view.MyGrideview;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftExchangeActivity extends Activity {

	/**
	 * Rebuilt on each banner response and handed to the Banner; imageUrl only holds the element
	 * being copied.
	 */
	private List<String> imageList;
	private String imageUrl;
	@Bind(R.id.title_back)
	RelativeLayout titleBack;
	@Bind(R.id.banner)
	Banner banner;
	@Bind(R.id.iv_jinbi)
	ImageView ivJinbi;
	@Bind(R.id.tv_jinbi)
	TextView tvJinbi;
	@Bind(R.id.duobao_Grideview)
	MyGrideview duobao_Grideview;
	@Bind(R.id.bidui_Grideview)
	MyGrideview bidui_Grideview;
	@Bind(R.id.normal_Grideview)
	MyGrideview normal_Grideview;
	@Bind(R.id.duobao_more)
	RelativeLayout duobao_more;
	@Bind(R.id.bidui_more)
	RelativeLayout bidui_more;
	@Bind(R.id.normal_more)
	RelativeLayout normal_more;
	@Bind(R.id.ll_putong_duihuan)
	LinearLayout ll_putong_duihuan;
	@Bind(R.id.ll_today_bidui)
	LinearLayout ll_today_bidui;
	@Bind(R.id.ll_happy_duobao)
	LinearLayout ll_happy_duobao;
	@Bind(R.id.duihuan_record)
	LinearLayout duihuan_record;
	@Bind(R.id.ll_lucky_zhuanpan)
	LinearLayout ll_lucky_zhuanpan;
	@Bind(R.id.viewfli)
	ViewFlipper viewfli;

	/**
	 * Loaded in onResume with "-1" as the default when nothing is stored; onResume and onClick
	 * treat "-1" as logged out.
	 */
	private String userId;
	private String loginKey;
	/**
	 * Kept after parsing so the grid item listeners can map a clicked position back to that
	 * entry's id.
	 */
	private DuiHuanPageBean duihuanBean;

	private static final String TAG = "GiftExchangeActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gift_exchange);
		// Must follow setContentView, because the required lookups search the content view and
		// throw if an id is missing. It must also precede initData, which uses the bound grids.
		ButterKnife.bind(this);
		initData();
	}

	/**
	 * Called only from onCreate, so both requests and the flipper fill happen once per activity
	 * instance. The two responses touch different views, so they can arrive in either order.
	 */
	private void initData() {
		//把Gridview设置成不可获得焦点
		duobao_Grideview.setFocusable(false);
		bidui_Grideview.setFocusable(false);
		normal_Grideview.setFocusable(false);

		//获取轮播图
		doBanner();

		//获取兑换页面的信息
		doDuihuAN();
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onPageStart(this, PageMtjConstants.LIPINDUIHUAN_PAGE);
		// SPUtils.get returns the default when the key is absent; the cast expects the stored
		// values to be Strings.
		userId = (String) SPUtils.get(this, "user_ID", "-1");
		loginKey = (String) SPUtils.get(this, "user_login_key", "-1");
		// Only the literal "-1" shows 0 without a request; a null id falls to the else branch and
		// is sent as uid.
		if (userId != null && userId.equals("-1")) {
			tvJinbi.setText("0");
		} else {
			//获取金币数
			doJinbi();
		}

	}

	/**
	 * Posts uid and loginKey. For a reply such as {"status":"ok","gold":120}, getString converts
	 * the number, so the label shows "120". Any other status, a missing key (a JSONException,
	 * caught below) or a network error (empty onError) leaves the label as it was.
	 */
	private void doJinbi() {
		MakerApplication.okHttpUtilsPost
				.url(NetUrlUtils.GetJinBIUrl)
				.addParams("uid", userId)
				.addParams("loginKey", loginKey)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {

					}

					@Override
					public void onResponse(String response, int id) {
						try {
							JSONObject obj = new JSONObject(response);
							if (obj != null) {
								if (obj.getString("status") != null && obj.getString("status").equals("ok")) {
									String jinbi = obj.getString("gold");
									Log.d("10000", jinbi);
									tvJinbi.setText(jinbi);
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	private void doDuihuAN() {
		MakerApplication.okHttpUtilsPost.url(NetUrlUtils.DuihuanUrl).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {

			}

			@Override
			public void onResponse(String response, int id) {
				Log.d(TAG, "兑换：" + response);
				// The response is parsed before any check. The flipper, grids and item listeners
				// are set up only when status is "ok"; otherwise the page stays empty and the
				// grids take no clicks.
				duihuanBean = new Gson().fromJson(response, DuiHuanPageBean.class);
				if (duihuanBean != null) {
					if (duihuanBean.getStatus() != null && duihuanBean.getStatus().equals("ok")) {
						//设置中奖log滚动
						List<DuiHuanPageBean.DataEntity.DuihuanLogEntity> duihuanLog = duihuanBean.getData().getDuihuan_log();
						List<TextView> list = new ArrayList<TextView>();
						// Builds one TextView per log entry with the text "恭喜" + nickname + "获得" +
						// item name + "一个". Two entries give two lines that the flipper cycles
						// through.
						for (int i = 0; i < duihuanLog.size(); i++) {
							TextView tv = new TextView(GiftExchangeActivity.this);
							String jinbi = duihuanLog.get(i).getShangpin_name();
							String name = duihuanLog.get(i).getNickname();
							String content = "恭喜" + name + "获得" + jinbi + "一个";
							tv.setText(content);
							tv.setTextColor(getResources().getColor(R.color.textLog));
							tv.setGravity(Gravity.CENTER_VERTICAL);
							tv.setTextSize(14);
							list.add(tv);
						}
						// Views are added in list order after all are built. The flipper is not
						// cleared first; this code runs once per activity instance because
						// initData is only called from onCreate.
						for (int i = 0; i < duihuanLog.size(); i++) {
							viewfli.addView(list.get(i));
						}

						//设置Viewfilpper滚动的时候动画
						viewfli.setInAnimation(GiftExchangeActivity.this, R.anim.push_up_in);
						// Both animations are set before startFlipping, so the very first
						// transition already slides up.
						viewfli.setOutAnimation(GiftExchangeActivity.this, R.anim.push_up_out);

						//Viewfilpper开始滚动
						viewfli.startFlipping();

						//设置夺宝的信息
						List<DuiHuanPageBean.DataEntity.DuobaoEntity> duobaoList = duihuanBean.getData().getDuobao();
						DuobaoAdapter duobaoadapter = new DuobaoAdapter(GiftExchangeActivity.this, duobaoList);
						duobao_Grideview.setAdapter(duobaoadapter);


						//设置今日必兑的信息
						List<DuiHuanPageBean.DataEntity.JinribiduiEntity> biduiList = duihuanBean.getData().getJinribidui();
						TodayBiduiAdapter biduiadapter = new TodayBiduiAdapter(GiftExchangeActivity.this, biduiList);
						bidui_Grideview.setAdapter(biduiadapter);

						//设置普通兑换的信息
						List<DuiHuanPageBean.DataEntity.PutongduihuanEntity> putongList = duihuanBean.getData().getPutongduihuan();
						PutongDuihuanAdapter putongadapter = new PutongDuihuanAdapter(GiftExchangeActivity.this, putongList);
						normal_Grideview.setAdapter(putongadapter);


						//===========================下面设置点击事件===============================
						duobao_Grideview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								//夺宝详情
								Intent intent = new Intent(GiftExchangeActivity.this, DuobaoDetilsActivity.class);
								// position is the grid index, so this relies on getDuobao()
								// listing entries in the same order as the list given to
								// DuobaoAdapter. The chosen id goes to the detail screen as
								// "duobaoid".
								intent.putExtra("duobaoid", duihuanBean.getData().getDuobao().get(position).getId());
								startActivity(intent);
							}
						});

						normal_Grideview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								//普通兑换详情
								Intent intent = new Intent(GiftExchangeActivity.this, NormalDuihuanDetailActivity.class);
								// Uses the same index mapping against getPutongduihuan(), passed
								// on as "duihuanid".
								intent.putExtra("duihuanid", duihuanBean.getData().getPutongduihuan().get(position).getId());
								startActivity(intent);
							}
						});

						bidui_Grideview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								//今日必兑详情
								Intent intent = new Intent(GiftExchangeActivity.this, TodayBiduiDetailActivity.class);
								// Uses the same index mapping against getJinribidui(), passed on
								// as "jinriBiduiid".
								intent.putExtra("jinriBiduiid", duihuanBean.getData().getJinribidui().get(position).getId());
								startActivity(intent);
							}
						});

					}
				}

			}
		});
	}

	private void doBanner() {
		MakerApplication.okHttpUtilsPost.url(NetUrlUtils.DuihuanBannerUrl).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {

			}

			@Override
			public void onResponse(String response, int id) {
				Log.d(TAG, "轮播图：" + response);
				try {
					JSONObject jsonObject = new JSONObject(response);
					if (jsonObject != null) {
						// getString throws JSONException when "status" is missing; it is caught
						// below like any other parse error.
						if (jsonObject.getString("status").equals("ok")) {
							imageList = new ArrayList<String>();
							JSONArray imgList = jsonObject.getJSONArray("data");
							imageList.clear();
							for (int i = 0; i < imgList.length(); i++) {
								// Each element of "data" is cast directly to String, so the array
								// is expected to hold image URL strings in display order.
								imageUrl = (String) imgList.get(i);
								imageList.add(imageUrl);
							}
							// The loader, animation, autoplay and 3000 ms delay are all set before
							// start(), which then shows the images. Each image stays about three
							// seconds before the next.
							banner.setImageLoader(new GlideImageLoader());
							Log.d("333",""+imageList.size());
							banner.setImages(imageList);
							banner.setBannerAnimation(Transformer.Default);
							banner.isAutoPlay(true);
							banner.setDelayTime(3000);
							banner.start();
						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * One handler for all ten clickable views; the binder attaches it to each id listed here.
	 */
	@OnClick({R.id.title_back, R.id.duobao_more, R.id.bidui_more, R.id.normal_more, R.id.ll_putong_duihuan, R.id.ll_today_bidui,
			R.id.ll_happy_duobao, R.id.duihuan_record, R.id.ll_lucky_zhuanpan, R.id.iv_jinbi})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.title_back:
				finish();
				break;
			case R.id.iv_jinbi:
				Intent recharge = new Intent(this, RechargeActivity.class);
				// Passes the gold text as currently shown, not a fresh value: for example "0" when
				// logged out, or the old value before doJinbi replies.
				recharge.putExtra("jinbi", tvJinbi.getText().toString());
				startActivity(recharge);
				break;
			// userId comes from the last onResume. A logged-in user opens the wheel; anyone else
			// goes to the login page with LoginFlag "lipin". duihuan_record below uses the same
			// check and fallback.
			case R.id.ll_lucky_zhuanpan:
				//判断是否登录
				if (userId != null && !userId.equals("-1")) {
					Intent intentd = new Intent(GiftExchangeActivity.this, LuckyZhuanpanActivity.class);
					startActivity(intentd);
				} else {
					Intent intent = new Intent(this, LoginHomePageActivity.class);
					intent.putExtra("LoginFlag", "lipin");
					startActivity(intent);
				}

				break;
			case R.id.duihuan_record:

				//判断是否登录
				if (userId != null && !userId.equals("-1")) {
					Intent intent = new Intent(this, DuobaoRecordActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(this, LoginHomePageActivity.class);
					intent.putExtra("LoginFlag", "lipin");
					startActivity(intent);
				}

				break;
			// Opens the same screen as duobao_more. ll_putong_duihuan and ll_today_bidui likewise
			// share targets with normal_more and bidui_more.
			case R.id.ll_happy_duobao:
				//开心夺宝
				Intent intent6 = new Intent(this, AllduobaoActivity.class);
				startActivity(intent6);
				break;
			case R.id.duobao_more:
				//全部夺宝
				Intent intent1 = new Intent(this, AllduobaoActivity.class);
				startActivity(intent1);
				break;
			case R.id.bidui_more:
				//今日必兑列表
				Intent intent2 = new Intent(this, ToadyDuihuanListActivity.class);
				startActivity(intent2);
				break;
			case R.id.normal_more:
				//普通兑换列表
				Intent intent3 = new Intent(this, NormalDuihuanListActivity.class);
				startActivity(intent3);
				break;
			case R.id.ll_putong_duihuan:
				Intent intent4 = new Intent(this, NormalDuihuanListActivity.class);
				startActivity(intent4);
				break;
			case R.id.ll_today_bidui:
				Intent intent5 = new Intent(this, ToadyDuihuanListActivity.class);
				startActivity(intent5);
				break;

		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the statistics page started in onResume; it uses the same constant so the two calls
		// pair up.
		StatService.onPageEnd(this, PageMtjConstants.LIPINDUIHUAN_PAGE);
	}

	/**
	 * Non-static so displayImage can hand the activity to Glide, which ties each load to the
	 * activity's lifecycle.
	 */
	public class GlideImageLoader extends ImageLoader {
		@Override
		public void displayImage(Context context, Object path, ImageView imageView) {
			//Glide 加载图片
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// FIT_XY stretches the image to the view bounds without keeping its aspect ratio. path
			// is one of the URL strings from imageList.
			Glide.with(GiftExchangeActivity.this).load(path).into(imageView);
		}
	}


}
