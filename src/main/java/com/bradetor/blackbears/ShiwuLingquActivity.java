/*
 * Shows one exchange record passed in through the intent. It fetches a shipping address for that
 * record and, when the record is in the 待领取 state, lets the user pick an address and submit a
 * claim. onCreate binds the views and calls initData, which fills the views from the record,
 * chooses claim mode or view-only mode, and then calls doAddress. The address id that is finally
 * sent (souhuoid) is written by the doAddress callback and by onActivityResult, whichever runs
 * last. doLingqu posts that id together with the record's logId.
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.content.Intent;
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

import com.google.gson.Gson;
import com.bradetor.blackbears.bean.DuihuanRecordBean;
import com.bradetor.blackbears.bean.GoodsLingquSuccessBean;
import com.bradetor.blackbears.bean.XuniGoodsAddressBean;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.utils.TimeUtiles;
import com.bradetor.blackbears.utils.UIUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class ShiwuLingquActivity extends Activity {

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
    @Bind(R.id.iv_rifht)
    ImageView ivRifht;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.text_state)
    TextView textState;
    @Bind(R.id.rl_addAddress)
    RelativeLayout rlAddAddress;
    @Bind(R.id.tv_receive)
    TextView tvReceive;
    @Bind(R.id.tv_phoneNum)
    TextView tvPhoneNum;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.ll_address_view)
    LinearLayout llAddressView;
    @Bind(R.id.rl_lijiLingqu)
    RelativeLayout rlLijiLingqu;
    /**
     * Read from SPUtils with a default of "-1" when nothing is stored, and sent with both
     * requests.
     */
    private String userId;
    private String loginKey;
    /**
     * Filled from the "itemBean" extra and dereferenced at once in initData, so the launching
     * screen must supply it.
     */
    private DuihuanRecordBean.DataEntity itemBean;
    /**
     * Display text from the "statu" extra. Equality with 待领取 switches both initData and doAddress
     * into claim mode.
     */
    private String state;
    private boolean isMorenAddress = false;
    private XuniGoodsAddressBean.DataEntity data;
    /**
     * Sent as addrId in doLingqu. It starts empty, takes the default address's id in doAddress,
     * and is replaced by a picked address in onActivityResult.
     */
    private String    souhuoid  = "";
    private String    logId     = "";
    /**
     * Sent as "id" to the address lookup. It comes from the record, but is blanked in claim mode.
     */
    private String    address_id;
    /**
     * Used by both the add-address row and the address block. onActivityResult checks neither this
     * code nor the result code.
     */
    public  static final int    REQUEST_FOR_ADDRESS = 10;
    public  static final int    RESULT_FOR_ADDRESS  = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before ButterKnife.bind can find the views, and initData
        // needs the bound fields.
        setContentView(R.layout.activity_shiwu_lingqu);
        ButterKnife.bind(this);
        initData();


    }


    /**
     * Reached from the listeners set in the generated binder. The switch picks the action by view
     * id.
     */
    @OnClick({R.id.title_back, R.id.rl_addAddress, R.id.rl_lijiLingqu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_addAddress://添加收货地址
                Intent intent = new Intent(this, AddAddressActivity.class);
                // The chosen address comes back through onActivityResult.
                startActivityForResult(intent, REQUEST_FOR_ADDRESS);
                break;
            case R.id.rl_lijiLingqu://立即领取
                doLingqu();
                break;
        }
    }

    private void initData() {
        userId = (String) SPUtils.get(this, "user_ID", "-1");
        loginKey = (String) SPUtils.get(this, "user_login_key", "-1");
        itemBean = (DuihuanRecordBean.DataEntity) getIntent().getSerializableExtra("itemBean");
        state = getIntent().getStringExtra("statu");

        // The type controls tvMoney: "1" and "3" hide it, and "2" shows it with a yuan sign, so
        // money "9.9" is shown as "¥9.9". Null or any other value leaves the layout's own
        // visibility.
        String Duihuan_type = itemBean.getDuihuan_type();//兑换类型

        String money = itemBean.getMoney();//兑换需要的money
        logId = itemBean.getId();
        //商品图片
        ImageUtils.getPic(itemBean.getShangpin().getImg(), ivPicBg,
                this);
        goodsName.setText(itemBean.getShangpin().getName());
        tvJinbi.setText(itemBean.getGold());

        // Taken from the record. In claim mode it is overwritten with "" before doAddress sends
        // it.
        address_id = itemBean.getUser_addr_id();
        String time = itemBean.getTime();
        tvTime.setText(TimeUtiles.getTimes(time));

        textState.setText(state);
        if (Duihuan_type != null && Duihuan_type.equals("1")) {
            tvMoney.setVisibility(View.GONE);
        } else if (Duihuan_type != null && Duihuan_type.equals("2")) {
            tvMoney.setVisibility(View.VISIBLE);
            tvMoney.setText("¥" + money);
        } else if (Duihuan_type != null && Duihuan_type.equals("3")) {
            tvMoney.setVisibility(View.GONE);
        }
        // Claim mode shows the claim button, drops the record's address id, and makes the address
        // block open the picker as well.
        if (state != null && state.equals("待领取")) {
            rlLijiLingqu.setVisibility(View.VISIBLE);
            address_id ="";
            //跳转到选择地址的/管理地址界面
            llAddressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ShiwuLingquActivity.this, AddAddressActivity.class);
                    startActivityForResult(intent, REQUEST_FOR_ADDRESS);
                }
            });
        } else {
            rlLijiLingqu.setVisibility(View.GONE);
        }
        // Called last, so the request uses the address_id that was just settled.
        doAddress();
    }


    private void doAddress() {

        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.GetShouhuoAddressUrl)
                .addParams("loginKey", loginKey)
                .addParams("uid", userId)
                .addParams("id", address_id)//地址id
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("shiwu", response);
                        // The null checks cover an empty body and a missing status. Only "ok"
                        // updates the screen.
                        XuniGoodsAddressBean xuniBean = new Gson().fromJson(response, XuniGoodsAddressBean.class);
                        if (xuniBean != null && xuniBean.getStatus() != null && xuniBean.getStatus().equals("ok")) {

                            List<XuniGoodsAddressBean.DataEntity> dataList = xuniBean.getData();


                            if (state != null && state.equals("待领取")) {
                                if (dataList != null) {
                                    // Every entry is scanned. If several are marked default "1",
                                    // the last one wins: for flags "0","1","1", data becomes the
                                    // third entry.
                                    for (int i = 0; i < dataList.size(); i++) {
                                        if (dataList.get(i).getIs_default() != null && dataList.get(i).getIs_default().equals("1")) {
                                            isMorenAddress = true;
                                            data = dataList.get(i);
                                            Log.d("shiwu", "getIs_default=" + dataList.get(i).getIs_default());
                                        }
                                    }

                                } else {
                                    // With no list, the add-address row and the claim button are
                                    // shown and the address block is hidden.
                                    rlAddAddress.setVisibility(View.VISIBLE);
                                    llAddressView.setVisibility(View.GONE);
                                    rlLijiLingqu.setVisibility(View.VISIBLE);
                                }
                                Log.d("shiwu", "默认收货地址=" + isMorenAddress);
                                // Finding a default address fills souhuoid, so the user can claim
                                // without opening the picker.
                                if (isMorenAddress) {

                                    llAddressView.setVisibility(View.VISIBLE);
                                    rlAddAddress.setVisibility(View.GONE);
                                    souhuoid = data.getId();
                                    tvAddress.setText("地址：" + data.getAddr());
                                    tvPhoneNum.setText("手机：" + data.getMobile());
                                    tvReceive.setText("收货人：" + data.getName());

                                }else {
                                    // With no default, souhuoid is emptied and the user is pointed
                                    // to the add-address row.
                                    souhuoid ="";
                                    rlAddAddress.setVisibility(View.VISIBLE);
                                    llAddressView.setVisibility(View.GONE);
                                    rlLijiLingqu.setVisibility(View.VISIBLE);
                                }

                            } else if (dataList != null && !dataList.isEmpty()) {
                                llAddressView.setVisibility(View.VISIBLE);
                                rlAddAddress.setVisibility(View.GONE);
                                tvAddress.setText("地址：" + dataList.get(0).getAddr());

                                tvPhoneNum.setText("手机：" + dataList.get(0).getMobile());
                                tvReceive.setText("收货人：" + dataList.get(0).getName());
                            }


                        }
                    }
                });
    }

    private void doLingqu() {
        // souhuoid can still be empty here if no default was found and nothing was picked.
        Log.d("领取商品", "uid=" + userId + "  logId=" + logId + "souhuoid  " + souhuoid);
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.LingquDuihuangoodsUrl)
                .addParams("uid", userId)
                .addParams("loginKey", loginKey)
                .addParams("logId", logId)
                .addParams("addrId", souhuoid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("领取失败，请检查网络");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("领取商品", response);
                        GoodsLingquSuccessBean bean = new Gson().fromJson(response, GoodsLingquSuccessBean.class);
                        // On "ok" the button is hidden and the state text is changed locally to
                        // 未发货, without reloading the record.
                        if (bean != null && bean.getStatus() != null && bean.getStatus().equals("ok")) {
                            UIUtils.showToast("领取成功！");
                            rlLijiLingqu.setVisibility(View.GONE);
                            textState.setText("未发货");
                        } else {
                            // A parsed failure shows the server's msg. A null parse shows the
                            // fixed fallback text.
                            UIUtils.showToast(bean != null ? bean.getMsg() : "领取失败");
                        }


                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 未选择地址直接返回时没有数据
        if (data == null) {
            return;
        }
        final XuniGoodsAddressBean.DataEntity datas = (XuniGoodsAddressBean.DataEntity) data.getSerializableExtra("addressdetail");
        if (datas == null) {
            return;
        }
        //设置界面显示对应的地址
        llAddressView.setVisibility(View.VISIBLE);
        rlAddAddress.setVisibility(View.GONE);
        // The picked address replaces any default from doAddress as the id that doLingqu sends.
        souhuoid = datas.getId();
        tvReceive.setText("收货人：" + datas.getName());
        tvPhoneNum.setText("手机：" + datas.getMobile());
        tvAddress.setText("地址：" + datas.getAddr());

    }
}
