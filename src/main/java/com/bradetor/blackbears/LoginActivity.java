/*
 * Runs phone-number login with an SMS code. The user types a number, and tv_send validates it,
 * requests a code and starts a 60-second resend countdown on a background thread. tv_next checks
 * both fields and posts mobile plus code to the login endpoint. On an "ok" status it stores the
 * uid, login key, nickname, gold and first-login gold in SPUtils, then opens MainActivity on
 * fragId 3. initView must run before initListener and initData, because both use the views it
 * binds.
 */
package com.bradetor.blackbears;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.bradetor.blackbears.bean.LoginBean;
import com.bradetor.blackbears.utils.AppUtils;
import com.bradetor.blackbears.utils.Constants;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.utils.ScreenUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
	private static final String TAG = "LoginActivity";

	private EditText phoneNum;
	private EditText codeSms;
	private ImageView clear;
	private TextView tv_send;
	private TextView tv_next;
	private ImageView title_back;

	private String phoneNumber;
	private String codesms;
	/**
	 * Sent unchanged as the "biaoshi" parameter of every SMS request.
	 */
	private String biaoshi = "haha";//就是一个标识

	/**
	 * Written by the countdown thread and read inside runOnUiThread runnables. Each runnable reads
	 * the value when it executes, not when it was posted.
	 */
	private volatile int count = 60;
	/**
	 * -1 means no first-login gold was received. Only a server value other than -1 replaces it and
	 * gets saved.
	 */
	private int gold = -1;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * 获取layout
	 */
	@Override
	public int getLayoutResID() {
		return R.layout.activity_login;
	}

	/**
	 * 初始化控件
	 */

	@Override
	public void initView() {
		phoneNum = (EditText) findViewById(R.id.phoneNum);
		codeSms = (EditText) findViewById(R.id.code_sms);
		clear = (ImageView) findViewById(R.id.iv_clear);//X号
		tv_send = (TextView) findViewById(R.id.tv_send);
		tv_next = (TextView) findViewById(R.id.tv_next);
		title_back = (ImageView) findViewById(R.id.title_back);
	}

	/**
	 * 设置控件事件监听
	 */

	@Override
	public void initListener() {
		title_back.setOnClickListener(this);
		codeSms.setOnClickListener(this);
		tv_send.setOnClickListener(this);
		tv_next.setOnClickListener(this);
		clear.setOnClickListener(this);
	}

	/**
	 * 初始化数据
	 */
	@Override
	public void initData() {
		//输入框中事件
		phoneNum.addTextChangedListener(new TextWatcher() {
			/**
			 * 输入前的回调
			 * @param s: 输入框中文字内容
			 * @param start	: 变化的起始位置
			 * @param count	:	将被替换的字符数
			 * @param after	:	新输入的字符数
			 */
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			/**
			 * 输入中的变化回调
			 * @param s	输入框中文字内容
			 * @param start	变化的起始位置
			 * @param before	被替换的字符数
			 * @param count		新输入的字符数
			 */
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any edit to the phone field, including deleting everything, makes the send
				// button visible. Nothing hides it again here.
				tv_send.setVisibility(View.VISIBLE);

			}

			/**
			 * 输入完成后的回调
			 * @param s
			 */
			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		/**
		 * 改变文本框中的状态
		 */
		codeSms.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				// Any change lights the next button. afterTextChanged reverts both the clear icon
				// and the button colour when the field ends up empty.
				clear.setVisibility(View.VISIBLE);

				tv_next.setBackgroundResource(R.drawable.next_light);
			}

			@Override
			public void afterTextChanged(final Editable s) {
				if (TextUtils.isEmpty(s)) {
					clear.setVisibility(View.GONE);
					tv_next.setBackgroundResource(R.drawable.next_grey);

				}
				// Each edit re-installs a listener on the clear icon that empties this code
				// field's Editable. This replaces the activity listener from initListener, and
				// onClick has no case for that icon anyway.
				clear.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						s.clear();
					}
				});

			}
		});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.title_back:   //返回
				finish();

				break;

			case R.id.tv_send://发送短信获取验证码
				// Unlike the tv_next branch, this number is not trimmed, so surrounding spaces
				// make the regex check fail.
				phoneNumber = phoneNum.getText().toString();//获得手机号
				// getCode shows its own toasts for an empty or malformed number. The focus moves
				// to the code field only when the number matches the pattern.
				getCode(phoneNumber);//获得验证码
				if (isPhoneNumberValid(phoneNumber)) {
					phoneNum.setFocusable(false);
					codeSms.setFocusable(true);
				}


				break;


			case R.id.tv_next://点击下一步


				// Any exception in this branch is caught and dropped, leaving the screen
				// unchanged.
				try {
					StatService.onEvent(this, "tel_login", "手机号登录", 1);

					phoneNumber = phoneNum.getText().toString().trim();
					codesms = codeSms.getText().toString().trim();
					// An empty code stops here. The phone number itself is validated later, by
					// checkInput inside doLogin.
					if (codesms == null || codesms.equals("")) {
						UIUtils.showToast("请输入短信验证码");
						return;
					} else {
						Log.d(TAG, "执行了登录的网络请求······");
						doLogin(phoneNumber, codesms);
					}
				} catch (Exception e) {

				}
				break;
		}
	}

	/**
	 * 登录的网络请求
	 *
	 * @param phoneNumber
	 * @param codesms
	 */
	private void doLogin(String phoneNumber, String codesms) {
		Log.d(TAG, "mobile===" + phoneNumber);
		// Reads both fields again instead of using the arguments. They hold the same trimmed
		// values onClick just passed in.
		if (checkInput(phoneNum.getText().toString().trim(), codeSms.getText().toString().trim())) {
			MakerApplication.okHttpUtilsPost.url(NetUrlUtils.PhoneLoginUrl)
					.addParams("mobile", phoneNumber)
					.addParams("code", codesms)
					.addParams("device", "2")
					.addParams("appShouciLogin", "1")
					.addParams("deviceVersion", android.os.Build.MODEL + "," + android.os.Build.VERSION.RELEASE + ",heixiongboji" + AppUtils.getVersionCode(this))
					.build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {
					UIUtils.showToast("网络连接失败，请重新检查网络...");
				}

				@Override
				public void onResponse(String response, int id) {
					Log.d(TAG, "登录....");
					try {
						LoginBean loginbean = new Gson().fromJson(response, LoginBean.class);
						// Any status other than "ok", including a missing one, falls through to
						// showing the response's "msg" field.
						if (loginbean.getStatus() != null && loginbean.getStatus().equals("ok")) {
							String uid = loginbean.getData().getUid();
							String loginKey = loginbean.getData().getLoginKey(); //登陆的key
							Log.d("ppii", loginbean.getData().getIs_do_enable_app_shouci_gold() + "eeeee");
							// The server uses -1 for "no first-login gold". Any other value is
							// kept in gold and persisted under Constants.FIRST_LOGIN.
							if (loginbean.getData().getIs_do_enable_app_shouci_gold() != -1) {
								gold = loginbean.getData().getIs_do_enable_app_shouci_gold();
								Log.d("ppii", gold + "uuuu");
								SPUtils.put(LoginActivity.this, Constants.FIRST_LOGIN, gold);
							}
							SPUtils.put(LoginActivity.this, "user_ID", uid);
							SPUtils.put(LoginActivity.this, "user_login_key", loginKey);
							SPUtils.put(LoginActivity.this, Constants.USER_Name, loginbean.getData().getNickname());
							SPUtils.put(LoginActivity.this, Constants.HERO_MONEY, loginbean.getData().getGold());

							ScreenUtils.closeKeybord(codeSms, LoginActivity.this);//点击登录关闭小键盘
							finish();
							// Closes the earlier login home screen through its static instance so
							// Back does not return to it. This runs after this activity's own
							// finish().
							LoginHomePageActivity.instance.finish();
							Intent intent = new Intent(LoginActivity.this, MainActivity.class);
							intent.putExtra("fragId", 3);
							startActivity(intent);
							// A phone account that no WeChat is related to (no unionid) is offered the binding.
							if (TextUtils.isEmpty(loginbean.getData().getUnionid())) {
								// Started after MainActivity, so the binding screen opens on top
								// of it.
								startActivity(new Intent(LoginActivity.this, RelateWeixinActivity.class));
							}
						} else {
							try {
								JSONObject jsonObject = new JSONObject(response);
								String msg = jsonObject.getString("msg");
								UIUtils.showToast(LoginActivity.this, msg);  //如果没有登陆成功，那么就弹出来失败信息
							} catch (JSONException e) {
								e.printStackTrace();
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
	 * 获取手机验证码，发送短信
	 *
	 * @param phoneNum
	 */
	private void getCode(String phoneNum) {
		// A null or empty number gets the "enter phone number" toast, and no request is sent.
		if (phoneNum != null && !TextUtils.isEmpty(phoneNum)) {
			if (isPhoneNumberValid(phoneNum)) {
				MakerApplication.okHttpUtilsPost.url(NetUrlUtils.SendSmsUrl)
						.addParams("biaoshi", biaoshi)
						.addParams("mobile", phoneNum)
						.addParams("device", "2")
						.addParams("type", "1")
						.build().execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
					}

					@Override
					public void onResponse(String response, int id) {
						Log.d(TAG, "获取验证码" + response);
						try {
							JSONObject jsonObject = new JSONObject(response);
							String status = jsonObject.getString("status");
							if (status != null && status.equals("ok")) {

								UIUtils.showToast(LoginActivity.this, "获取验证码成功");
								// 开始倒计时
								tv_send.setClickable(false);
								new Thread(new Runnable() {
									@Override
									public void run() {
										// Trace: at 1 s count is 60 and the label shows "60s后失效";
										// then count drops to 59. At 59 s the label shows 2 and
										// count drops to 1. At 60 s count <= 1, so the button is
										// restored.
										count = 60;
										while (count > 0) {
											try {
												Thread.sleep(1000);
											} catch (Exception e) {
												// 等待被打断时照常刷新倒计时
											} finally {
												// 倒计时结束时恢复按钮并退出
												if (count <= 1) {
													runOnUiThread(new Runnable() {
														@Override
														public void run() {
															tv_send.setText("重新发送");
															tv_send.setBackgroundResource(R.drawable.second_light);
															tv_send.setTextColor(getResources().getColor(R.color.login_text));
															tv_send.setClickable(true);
														}
													});
													// Returning from the finally block ends run() at
													// once, so the final decrement never happens.
													return;
												}
												runOnUiThread(new Runnable() {
													@Override
													public void run() {
														tv_send.setBackgroundResource(R.drawable.second_grey);
														tv_send.setText(count + "s后失效");
													}
												});
											}
											// Decrements even when the sleep was interrupted, so
											// an interruption shortens the wait by up to one
											// second but keeps the countdown moving.
											count--;
										}
									}
								}).start();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
			} else {
				UIUtils.showToast("手机格式不正确");
			}

		} else {
			UIUtils.showToast("请输入手机号");
		}
	}

	/**
	 * 正则表达式验证电话号码
	 * @param phoneNumber
	 * @return
	 */
	public boolean isPhoneNumberValid(String phoneNumber) {
		boolean isValid = false;

		CharSequence inputStr = phoneNumber;
		// Requires exactly 11 digits. The first three must be 130–139, 150–159 except 154, 170,
		// 177 or 180–189. For example, 13912345678 matches, but 17112345678 and 1391234567 do not.
		String expression = "^((13[0-9])|(15[^4,\\D])|(17[07])|(18[0-9]))\\d{8}$";
		Pattern pattern = Pattern.compile(expression);
		Matcher matcher = pattern.matcher(inputStr);//正则表达式的匹配
		if (matcher.matches()) {
			isValid = true;
		}
		return isValid;
	}
	/**
	 *判断手机号和密码是否为空
	 * @param mobile //手机号
	 * @param pwd   //输入框的值
	 * @return
	 */
	public boolean checkInput(String mobile, String pwd) {
		// TextUtils.isEmpty treats both null and "" as missing.
		if (TextUtils.isEmpty(mobile)) {
			Log.d(TAG, "mobile=" + mobile);
			UIUtils.showToast("请输入手机号");
			return false;
		} else if (pwd != null && pwd.equals("")) {
			UIUtils.showToast("密码不能为空");
			return false;
		} else if (isPhoneNumberValid(mobile) == false) {
			UIUtils.showToast("手机格式不正确");
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 点击屏幕上键的处理方法
	 *
	 * @param keyCode
	 * @param event
	 * @return
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Routes the first Back press through the title-bar back button, which finishes the
		// activity. Repeated key events from a held key go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			title_back.performClick(); // 调用左上角返回按钮的点击事件
			return true; // 返回true,不执行父类点击事件
		}
		return super.onKeyDown(keyCode, event); // 继续执行父类其他点击事件
	}
}
