/*
 * Collects a feedback text and posts it to the server. initData reads the stored user id and login
 * key once. A tap on tv_submit checks the text in onInnerClick and, if any is left after trimming,
 * hands it to doSuggestion, which sends the request and handles the reply in its callback. The
 * submit view is the shared state: it is disabled while a request is out and enabled again by
 * either callback.
 */
package com.bradetor.blackbears;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradetor.blackbears.utils.Constants;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈：the logged-in user's text, sent with the phone's parameters (Constants.getPhoneParams).
 * An empty text is refused before any request.
 */
public class SuggestionActivity extends BaseActivity {
    private static final String TAG = "SuggestionActivity";
    private EditText et_suggestion;
    private TextView tv_submit;
    private String userId;
    private String loginKey;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_suggestion;
    }

    @Override
    public void initView() {
        et_suggestion = (EditText) findViewById(R.id.et_suggestion);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
    }

    @Override
    public void initData() {
        // "-1" is passed as the default for both values. They are read only here, so a login made
        // while this screen is open is not seen.
        userId = (String) SPUtils.get(this, Constants.USER_ID, "-1");
        loginKey = (String) SPUtils.get(this, Constants.USER_LOGIN_KEY, "-1");
    }

    @Override
    public void initListener() {
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onInnerClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            // Trimming first means a text of only spaces counts as empty and is refused too.
            String content = et_suggestion.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                UIUtils.showToast(this, "请输入您的意见或建议");
            } else {
                doSuggestion(content);
            }
        }
    }

    /**
     * Sends the text. Status "ok" thanks the user and closes the page; any other status shows the
     * server's msg, and the text stays for another try.
     */
    private void doSuggestion(String content) {
        // Disabling the button keeps a second tap from sending the same text twice while this
        // request is pending.
        tv_submit.setEnabled(false);
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.SuggestionUrl)
                .addParams("uid", userId)
                .addParams("loginKey", loginKey)
                .addParams("content", content)
                .addParams("phoneParams", Constants.getPhoneParams(this))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure keeps the typed text and frees the button for another
                        // try.
                        tv_submit.setEnabled(true);
                        UIUtils.showToast(SuggestionActivity.this, "网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "意见反馈" + response);
                        tv_submit.setEnabled(true);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optString gives "" when status is missing, so such a reply takes the
                            // failure branch; a missing msg falls back to 提交失败.
                            if ("ok".equals(jsonObject.optString("status"))) {
                                UIUtils.showToast(SuggestionActivity.this, "提交成功，感谢您的反馈");
                                finish();
                            } else {
                                UIUtils.showToast(SuggestionActivity.this, jsonObject.optString("msg", "提交失败"));
                            }
                        } catch (JSONException e) {
                            // A reply that is not a JSON object lands here and shows the generic
                            // failure toast.
                            e.printStackTrace();
                            UIUtils.showToast(SuggestionActivity.this, "提交失败");
                        }
                    }
                });
    }
}
