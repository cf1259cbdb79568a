/*
 * Coin top-up screen that shows the balance from the launching intent, a two-column grid of eight
 * fixed packages and a field for a custom amount. Either choice opens SurePayActivity with a coin
 * count and a yuan string. jinbiInfoList holds the packages and is rebuilt on each tap, so only
 * the tapped item is marked. The activity is also the WeChat SDK event handler: onCreate and
 * onNewIntent pass each intent to the API, which reports payment results to onResp.
 */
package com.bradetor.blackbears.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.adapter.AFinalRecyclerViewAdapter;
import com.bradetor.blackbears.adapter.JinBiInputAdapter;
import com.bradetor.blackbears.bean.JinbiInfo;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.view.MarginDecoration;
import com.bradetor.common.utils.ActivityManagerUtils;
import com.bradetor.common.utils.OnClickEventUtils;
import com.bradetor.common.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class JinBinInputActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate, which must run before onNewIntent uses it.
     */
    private IWXAPI api;
    private JinBiInputAdapter mJinBiInputAdapter;
    private List<JinbiInfo> jinbiInfoList = new ArrayList<JinbiInfo>();
    /**
     * Balance string from the "myjinbi" extra; if the extra is absent it is null and the label
     * shows "null".
     */
    private String jinbi;
    @Bind(R.id.title_back)
    RelativeLayout title_back;
    @Bind(R.id.tv_wdjbze)
    TextView tv_wdjbze;
    @Bind(R.id.rlyt_ckjbxq)
    RelativeLayout rlyt_ckjbxq;
    @Bind(R.id.rlv_jinbi_input)
    RecyclerView rlv_jinbi_input;
    @Bind(R.id.edt_qrczje)
    EditText edt_qrczje;
    @Bind(R.id.rlyt_qtcz)
    RelativeLayout rlyt_qtcz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinbin_input);
        ButterKnife.bind(this);
        /**
         * 添加到容器里面去
         */
        ActivityManagerUtils.addOneActivity(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID"); //初始化微信
        api.handleIntent(getIntent(), this);
        initData();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent, but initData is not rerun, so the
        // balance label keeps the first value.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    private void initData() {
        jinbi = getIntent().getStringExtra("myjinbi");
        tv_wdjbze.setText("我的金币:"+jinbi);
        initSelectJinBiData();
        mJinBiInputAdapter = new JinBiInputAdapter(this);
        rlv_jinbi_input.addItemDecoration(new MarginDecoration(this));
        rlv_jinbi_input.setHasFixedSize(true);
        rlv_jinbi_input.setLayoutManager(new GridLayoutManager(this, 2));
        rlv_jinbi_input.setAdapter(mJinBiInputAdapter);
        // The first package (50 coins for 5 yuan) starts selected before the adapter receives the
        // list.
        jinbiInfoList.get(0).setSelect(true);
        mJinBiInputAdapter.appendToList(jinbiInfoList);
        mJinBiInputAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<JinbiInfo>() {
            @Override
            public void onItemClick(View view, int position, JinbiInfo model) {
                resetSelectItem(position);
                try {
                    // Unit suffixes are stripped before parsing: "100金币" gives 100.0 coins and
                    // "10元" gives the string "10"; a parse failure shows a toast instead of
                    // opening payment.
                    gotoSurePay(Double.parseDouble(model.getStrJinbi().replace("金币","")), ""+model.getStrYuan().replace("元",""));
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(JinBinInputActivity.this,"数据异常");
                }

            }

            @Override
            public void onItemLongClick(View view, int position, JinbiInfo model) {

            }
        });

    }

    private void resetSelectItem(int position){
        // Rebuilding drops every earlier selection; without the clear, each tap would append eight
        // more packages.
        jinbiInfoList.clear();
        initSelectJinBiData();
        jinbiInfoList.get(position).setSelect(true);
        // The adapter is emptied and refilled so its rows match the rebuilt list.
        mJinBiInputAdapter.clear();
        mJinBiInputAdapter.appendToList(jinbiInfoList);
        mJinBiInputAdapter.notifyDataSetChanged();
    }

    /**
     * Appends and never replaces, so callers must clear jinbiInfoList first. Every package gives
     * ten coins per yuan, the same rate onClick uses for custom amounts.
     */
    private void initSelectJinBiData() {

        JinbiInfo jibi = new JinbiInfo();
        jibi.setStrJinbi("50金币");
        jibi.setStrYuan("5元");
        jinbiInfoList.add(jibi);
        JinbiInfo jibi1 = new JinbiInfo();
        jibi1.setStrJinbi("100金币");
        jibi1.setStrYuan("10元");
        jinbiInfoList.add(jibi1);
        JinbiInfo jibi2 = new JinbiInfo();
        jibi2.setStrJinbi("200金币");
        jibi2.setStrYuan("20元");
        jinbiInfoList.add(jibi2);
        JinbiInfo jibi3 = new JinbiInfo();
        jibi3.setStrJinbi("500金币");
        jibi3.setStrYuan("50元");
        jinbiInfoList.add(jibi3);
        JinbiInfo jibi4 = new JinbiInfo();
        jibi4.setStrJinbi("1000金币");
        jibi4.setStrYuan("100元");
        jinbiInfoList.add(jibi4);
        JinbiInfo jibi5 = new JinbiInfo();
        jibi5.setStrJinbi("5000金币");
        jibi5.setStrYuan("500元");
        jinbiInfoList.add(jibi5);
        JinbiInfo jibi6 = new JinbiInfo();
        jibi6.setStrJinbi("10000金币");
        jibi6.setStrYuan("1000元");
        jinbiInfoList.add(jibi6);
        JinbiInfo jibi7 = new JinbiInfo();
        jibi7.setStrJinbi("20000金币");
        jibi7.setStrYuan("2000元");
        jinbiInfoList.add(jibi7);

    }
    @OnClick({R.id.title_back, R.id.rlyt_ckjbxq,R.id.rlyt_qtcz})
    public void onClick(View view) {
        // Clicks have already passed the binder's debouncing listener; isFastClick is a second
        // check that drops the click when it returns true.
        if (OnClickEventUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rlyt_ckjbxq:
                Intent intent = new Intent(this,JinBiMingXiListActivity.class);
                // The balance goes on as the raw string under "glod"; gotoSurePay uses the same
                // key with a double.
                intent.putExtra("glod",jinbi);
                startActivity(intent);
                break;
            case R.id.rlyt_qtcz:
                try{
                    String je = edt_qrczje.getText().toString().trim();
                    // An empty or non-numeric field throws NumberFormatException here and gets its
                    // own toast.
                    double dje = Double.parseDouble(je);
                    if(dje<5){
                        ToastUtils.showToast(JinBinInputActivity.this, "您至少需要充值5元");
                        return;
                    }
                    // Ten coins per yuan: entering "8.5" sends 85.0 coins plus "8.5" exactly as
                    // typed. An amount below 5, such as "4.99", stops at the toast above.
                    double djb = dje*10;
                    gotoSurePay(djb,je);

                }catch(NumberFormatException e){
                    ToastUtils.showToast(JinBinInputActivity.this,"请输入正确的金额");

                }catch(Exception e){
                    ToastUtils.showToast(JinBinInputActivity.this,"服务器异常");
                }

                break;
            default:
        }
    }

    /**
     * 确认支付
     */
    private void gotoSurePay(double djb, String je) {
        // djb is put as a double extra, so "glod" holds a double here but a string in the
        // detail-list launch.
        Intent intent = new Intent(JinBinInputActivity.this,SurePayActivity.class);
        intent.putExtra("glod",djb);
        intent.putExtra("je",je);
        startActivity(intent);
    }


    /**
     * Required by IWXAPIEventHandler; incoming requests are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Other response types, and error codes other than the three below, get no reaction.
        if(baseResp.getType() == 5){	//微信支付与分享消息区分
            if("0".equals(baseResp.errCode+"") ){//正确返回
                ActivityManagerUtils.clear();
            }else if("-2".equals(baseResp.errCode+"") ){//取消付钱
                ToastUtils.showToast(JinBinInputActivity.this,"您已取消");
            }else if("-1".equals(baseResp.errCode+"") ){//付款失败
                ToastUtils.showToast(JinBinInputActivity.this,"支付失败,请稍后再试");
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Ends the page that onResume started under the same constant, so each visit is measured
        // from resume to pause.
        StatService.onPageEnd(this, PageMtjConstants.CHONGZHI_PAGE);
    }

    @Override
    public void onResume() {
        super.onResume();

        StatService.onPageStart(this, PageMtjConstants.CHONGZHI_PAGE);

    }
}
