/*
 * Shows a bottom popup of share targets and hands the chosen target to a OnekeyShare instance that
 * the caller fills in beforehand. One of the shareAllPlatform overloads sets the title, link,
 * image, text and callback on that instance. A tap on a target then names the platform, opens the
 * share UI and closes the popup. The cancel row and any touch above the panel also dismiss it.
 */
package com.bradetor.blackbears.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bradetor.blackbears.R;
import com.bradetor.common.utils.OnClickEventUtils;

@SuppressLint("InflateParams")
public class CustomShareBoard extends PopupWindow implements OnClickListener {
	/**
	 * Holds the share content across calls: it is built once in the constructor, filled by
	 * shareAllPlatform and read by share.
	 */
	private OnekeyShare onekeyShare;
	private Activity mContext;
	private LinearLayout ll_share;
	private LinearLayout ll_share_friend;
	private LinearLayout ll_share_wetquan;
	private LinearLayout ll_share_shoucang;
	private RelativeLayout rl_cancle;
	private View mMenuView;

	@SuppressWarnings({ "deprecation", "InflateParams" })
	public CustomShareBoard(Activity mContext) {
		super(mContext);
		this.mContext = mContext;
		onekeyShare = new OnekeyShare();
		initView();
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the popup's size comes from the setWidth and setHeight calls
		// below rather than from the layout's root parameters.
		mMenuView = inflater.inflate(R.layout.share_pop, null);
		ll_share = (LinearLayout) mMenuView.findViewById(R.id.ll_share);
		ll_share_friend = (LinearLayout) mMenuView
				.findViewById(R.id.ll_share_friend);
		ll_share_wetquan = (LinearLayout) mMenuView
				.findViewById(R.id.ll_share_wetquan);
		ll_share_shoucang = (LinearLayout) mMenuView
				.findViewById(R.id.ll_share_shoucang);
		rl_cancle = (RelativeLayout) mMenuView.findViewById(R.id.rl_cancle);
		//返回
		rl_cancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		ll_share_friend.setOnClickListener(this);
		ll_share_wetquan.setOnClickListener(this);
		ll_share_shoucang.setOnClickListener(this);

		this.setContentView(mMenuView);
		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimBottom);
		ColorDrawable dw = new ColorDrawable(0x20000000);
		this.setBackgroundDrawable(dw);

		// Touches land on the root view, which covers more than the panel. An ACTION_UP whose y is
		// above the top of pop_layout counts as a tap outside the panel and dismisses the popup.
		// Returning true consumes the touches that reach the root.
		mMenuView.setOnTouchListener(new OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {
				int height = mMenuView.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				return true;
			}
		});
	}

	@Override
	public void onClick(View v) {

		// Taps that OnClickEventUtils.isFastClick reports as fast are ignored. Each of the three
		// row ids maps to one WeChat platform constant.
		if (!OnClickEventUtils.isFastClick()) {
			switch (v.getId()) {
			case R.id.ll_share_shoucang:
				share(WechatFavorite.NAME);
				break;
			case R.id.ll_share_friend:
				share(Wechat.NAME);
				break;
			case R.id.ll_share_wetquan:
				share(WechatMoments.NAME);
				break;
			default:
				break;
			}
		}
	}


	/**
	 * Sets the platform before show, so the share UI opens straight at that target with whatever
	 * content shareAllPlatform set. If the library throws, the exception is printed and dismiss is
	 * skipped, so the popup stays open.
	 */
	private void share(String name) {
		try {
			onekeyShare.setPlatform(name);
			onekeyShare.show(mContext);
			dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void shareAllPlatform(String url, String title,
								 String imagePath, PlatformActionListener l) {
		try {
			onekeyShare.disableSSOWhenAuthorize();
			onekeyShare.setTitle(title);
			onekeyShare.setUrl(url);
			onekeyShare.setImageUrl(imagePath);
			onekeyShare.setCallback(l);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does the same as the shorter overloads and also sets a title link and body text. Every
	 * overload turns off SSO during authorization, and one of them has to run before a target is
	 * tapped for the content to be in place.
	 */
	public void shareAllPlatform(String url, String titleurl, String title,
								 String imagePath, String content, PlatformActionListener l) {
		try {
			onekeyShare.disableSSOWhenAuthorize();
			onekeyShare.setTitle(title);
			onekeyShare.setUrl(url);
			onekeyShare.setImageUrl(imagePath);
			onekeyShare.setTitleUrl(titleurl);
			onekeyShare.setText(content);
			onekeyShare.setCallback(l);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void shareAllPlatform(String url, String title,
								 String imagePath, String content, PlatformActionListener l) {
		try {
			onekeyShare.disableSSOWhenAuthorize();
			onekeyShare.setTitle(title);
			onekeyShare.setUrl(url);
			onekeyShare.setImageUrl(imagePath);
			onekeyShare.setText(content);
			onekeyShare.setCallback(l);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
