/*
 * Shows one redemption record passed in by Intent and, when its state is "待领取", offers a button
 * that claims it on the server. onCreate binds the views through ButterKnife and then calls
 * initData, which reads the saved user id and login key, fills the views from the record and sets
 * the claim button's visibility. A click on that button calls doLingqu, which posts uid, loginKey
 * and logId. A reply with status "ok" hides the button and sets the state text to "已发货"; any other
 * reply shows the server's msg.
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradetor.blackbears.bean.DuihuanRecordBean;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.utils.TimeUtiles;
import com.bradetor.blackbears.utils.UIUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class JinbiLingquActivity extends Activity {

    @Bind(R.id.title_back)
    RelativeLayout titleBack;
    @Bind(R.id.iv_pic_bg)
    ImageView ivPicBg;
    @Bind(R.id.goodsName)
    TextView goodsName;
    @Bind(R.id.tv_jinbi)
    TextView tvJinbi;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.text_state)
    TextView textState;
    @Bind(R.id.tv_phoneNum)
    TextView tvPhoneNum;
    @Bind(R.id.ll_lijiLingqu)
    LinearLayout ll_lijiLingqu;
    /**
     * userId and loginKey come from SPUtils, defaulting to "-1", and are sent with every claim
     * request.
     */
    private String userId;
    private String loginKey;
    /**
     * state holds the "statu" Intent extra as received and decides whether the claim button shows.
     */
    private String state;
    /**
     * logId is the record id that the claim request sends; it is overwritten in initData before
     * any click can happen.
     */
    private String logId="";
    private DuihuanRecordBean.DataEntity itemBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinbi_lingqu);
        // Views must be bound before initData, which writes to them right away.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
         userId = (String) SPUtils.get(this, "user_ID", "-1");
         loginKey = (String) SPUtils.get(this, "user_login_key", "-1");

        // The record must arrive as a Serializable "itemBean" extra; if it is absent, itemBean is
        // null and the next line throws.
        itemBean =(DuihuanRecordBean.DataEntity) getIntent().getSerializableExtra("itemBean");
         state = getIntent().getStringExtra("statu");
        logId = itemBean.getId();
        ImageUtils.getPic(itemBean.getShangpin().getImg(), ivPicBg, this);
        goodsName.setText(itemBean.getShangpin().getName());
        tvJinbi.setText(itemBean.getGold());
        String time = itemBean.getTime();
        tvTime.setText(TimeUtiles.getTimes(time));
        textState.setText(state);
        // Only the exact text "待领取" shows the claim button; null or any other value hides it with
        // GONE, so it takes no space in the layout.
        if (state != null && state.equals("待领取")) {
            ll_lijiLingqu.setVisibility(View.VISIBLE);
        } else {
            ll_lijiLingqu.setVisibility(View.GONE);
        }
    }


    /**
     * One handler serves both bound views; title_back closes the screen and ll_lijiLingqu sends
     * the claim.
     */
    @OnClick({R.id.title_back, R.id.ll_lijiLingqu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_lijiLingqu:
                //去领取商品方法
                doLingqu();
                break;
        }
    }

    //------去领取商品方法--------/
    private void doLingqu() {
        Log.d("领取商品","uid="+userId+"  logId="+logId);
        // The POST runs asynchronously; the callbacks below report the result and change the views
        // only after the server replies.
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.LingquDuihuangoodsUrl)
                .addParams("uid", userId).addParams("loginKey", loginKey)
                .addParams("logId", logId).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("领取失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("领取商品",response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException when "status" is absent, so a reply
                            // without it reaches the catch block and shows the generic failure
                            // toast.
                            if (jsonObject!=null&&jsonObject.getString("status")!=null&&jsonObject.getString("status").equals("ok")){
                                UIUtils.showToast("领取成功");
                                // After a successful claim the button is hidden and the state text
                                // is changed locally, so a second claim cannot be sent from this
                                // screen.
                                ll_lijiLingqu.setVisibility(View.GONE);
                                textState.setText("已发货");
                            }else{
                                // A non-ok reply shows the server's "msg" text; if "msg" is
                                // missing, getString throws and the catch shows "领取失败".
                                UIUtils.showToast(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            UIUtils.showToast("领取失败");
                        }
                    }
                });
    }
}
