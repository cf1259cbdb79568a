/*
 * Shows the user's saved delivery addresses in a list and lets the user pick one, open the add or
 * edit screen, or delete an entry. onResume fetches the list from the server each time the screen
 * comes to the foreground, so an address saved in AddAddressDetailActivity shows up on return. The
 * reply is parsed with Gson into XuniGoodsAddressBean, and entries with an empty addr are dropped.
 * The remaining list is then shared by the row-click handler, the adapter's edit and delete
 * buttons, and doDel. Tapping a row hands that entry back to the caller through setResult with
 * code 1 and the extra "addressdetail".
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.bradetor.blackbears.bean.XuniGoodsAddressBean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**选择地址
 */
public class AddAddressActivity extends Activity {

    @Bind(R.id.title_back)
    RelativeLayout titleBack;
    @Bind(R.id.lv_add_address)
    ListView lvAddAddress;
    @Bind(R.id.rl_add_newAddress)
    RelativeLayout rl_add_newAddress;

    /**
     * Both this and loginKey are read from SPUtils in initData, with "-1" when nothing is stored,
     * and both are sent with every request here.
     */
    private String userId;
    private String loginKey;
    private AddressAdapter adapter;
    /**
     * Holds the last list from the server. It is replaced on each successful load and changed in
     * place by doDel, and the row click and the edit button both read from it by position.
     */
    private List<XuniGoodsAddressBean.DataEntity> dataList;
    /**
     * Scratch holder reassigned by getView on every call; it only refers to the row being bound at
     * that moment.
     */
    private ViewHolder vh1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // Must follow setContentView so the ids exist in the view tree; it fills titleBack,
        // lvAddAddress and rl_add_newAddress.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        userId = (String) SPUtils.get(this, "user_ID", "-1");
        loginKey = (String) SPUtils.get(this, "user_login_key", "-1");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again whenever the user comes back, for example after saving in
        // the detail screen, so the list is fetched fresh each time.
        doAddress();
    }

    private void doAddress() {
        Log.d("AddAddressActivity", "uid" + userId + "key" + loginKey);
        // Posts loginKey, uid and an empty id; the reply arrives asynchronously in the callback
        // below.
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.GetShouhuoAddressUrl)
                .addParams("loginKey", loginKey)
                .addParams("uid", userId)
                .addParams("id", "")
                .build()
                .execute(new StringCallback() {
                    // A network failure leaves the list as it was, or empty on the first load.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("AddAddressActivity", response + "url=" + NetUrlUtils.GetShouhuoAddressUrl);
                        XuniGoodsAddressBean xuniBean = new Gson().fromJson(response, XuniGoodsAddressBean.class);
                        // Gson can yield null for an empty body, hence the null check before
                        // status is read. Any status other than "ok" leaves the list unchanged.
                        if (xuniBean != null && xuniBean.getStatus() != null) {
                            if (xuniBean.getStatus().equals("ok")) {
                                dataList = xuniBean.getData();
                                if (dataList != null) {
                                    //remove掉脏地址
                                    for (int i = 0; i < dataList.size(); i++) {
                                        if (dataList.get(i).getAddr().equals("")) {
                                            dataList.remove(i);
                                            // Removing an entry shifts the later ones left, so i
                                            // is stepped back to recheck the same index. With
                                            // addrs ["a", "", "", "b"], index 1 is removed twice,
                                            // leaving ["a", "b"].
                                            i--;
                                        }
                                    }

                                    // A new adapter is built over the same dataList on each load,
                                    // so the adapter's rows and the click positions index one
                                    // list.
                                    AddressAdapter adapter = new AddressAdapter(AddAddressActivity.this, dataList);
                                    lvAddAddress.setAdapter(adapter);

                                    // position is an index into dataList, which lines up with the
                                    // rows because the adapter wraps that same list.
                                    lvAddAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            //将选择的地址作为结果返回
                                            Intent intent = new Intent();
                                            // The cast fails at run time unless DataEntity
                                            // implements Serializable.
                                            intent.putExtra("addressdetail", (Serializable) dataList.get(position));
                                            // Result code 1 equals RESULT_FIRST_USER, so it is
                                            // neither RESULT_OK nor RESULT_CANCELED.
                                            setResult(1, intent);
                                            finish();
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
    }

    /**
     * The generated binder also wires both ids to this method; the switch on the view id decides
     * which action runs.
     */
    @OnClick({R.id.title_back, R.id.rl_add_newAddress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_add_newAddress:
                //跳到添加或修改新地址的界面
                Intent intent = new Intent(AddAddressActivity.this, AddAddressDetailActivity.class);
                //标记
                intent.putExtra("biaoji", "add");
                // No result is requested here; the new address appears because onResume reloads
                // the list when this screen returns.
                startActivity(intent);
                break;
        }
    }

    /**
     * 删除联系人地址
     *
     * @param clickID
     */
    private void doDel(final String clickID, final int position) {
        // position is the row index when the row was bound. On success the entry with clickID is
        // dropped locally instead of reloading from the server.
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.DelectAddressUrl)
                .addParams("uid", userId)
                .addParams("loginKey", loginKey)
                .addParams("id", clickID)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("删除地址失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("AddAddressActivity", "删除:" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A reply without status makes getString throw JSONException, which is
                            // handled by the catch below.
                            if (jsonObject != null && jsonObject.getString("status") != null) {
                                if (jsonObject.getString("status").equals("ok")) {
                                    UIUtils.showToast("删除地址成功");
                                    // Stops at the first matching id, so at most one entry is
                                    // removed even if ids repeat.
                                    for (int i = 0; i < dataList.size(); i++) {
                                        if (clickID.equals(dataList.get(i).getId())) {
                                            dataList.remove(i);
                                            break;
                                        }
                                    }
                                    // A fresh adapter over the shortened list makes the ListView
                                    // redraw, with the later rows moved up one position.
                                    AddressAdapter adapters = new AddressAdapter(AddAddressActivity.this, dataList);
                                    lvAddAddress.setAdapter(adapters);
                                } else {
                                    // For any status other than "ok", the server's msg text is
                                    // shown and the list is left as it was.
                                    UIUtils.showToast(jsonObject.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            UIUtils.showToast("删除地址异常 ：" + e);
                        }
                    }
                });
    }

    /**
     * Row adapter over a list it does not copy. getCount treats a null list as empty, while
     * getItem and getView expect a non-null list.
     */
    public class AddressAdapter extends BaseAdapter {
        private final List<XuniGoodsAddressBean.DataEntity> mList;
        private LayoutInflater mInflater;
        private Context context;

        public AddressAdapter(Context context, final List<XuniGoodsAddressBean.DataEntity> mList) {
            this.mInflater = LayoutInflater.from(context);
            this.context = context;
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they shift when an earlier row is removed.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Child views are looked up only when a new row is inflated; a recycled convertView
            // brings its ViewHolder back through getTag, which avoids findViewById on every
            // scroll.
            if (convertView == null) {
                vh1 = new ViewHolder();
                convertView = mInflater.inflate(R.layout.add_address_item, null);
                vh1.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
                vh1.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
                vh1.tv_youbian = (TextView) convertView.findViewById(R.id.tv_youbian);
                vh1.tv_name = (TextView) convertView.findViewById(R.id.tv_name);

                vh1.tv_edit = (TextView) convertView.findViewById(R.id.tv_edit);
                vh1.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);

                convertView.setTag(vh1);
            } else {
                vh1 = (ViewHolder) convertView.getTag();
            }

            Log.d("AddAddressActivity", "mlist..." + mList.size());
            // A recycled row is filled again from mList at this position and also gets new click
            // listeners. This replaces the handlers it carried for its previous row.
            vh1.tv_address.setText(mList.get(position).getAddr());
            vh1.tv_phone.setText(mList.get(position).getMobile());
            vh1.tv_name.setText(mList.get(position).getName());
            vh1.tv_youbian.setText(mList.get(position).getYouzhengbianhao());

            vh1.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks for confirmation first. The dialog cannot be closed with back or an
                    // outside tap, so the user must press one of its two buttons.
                    final NormalDialog dialog = new NormalDialog(AddAddressActivity.this);
                    dialog.content("确认要删除吗？")//
                            .style(1)//
                            .btnText("取消", "确定")//
                            .titleTextSize(23)//
                            .show();
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    // The first listener belongs to the first button text and only closes the
                    // dialog; the second closes it and then calls doDel.
                    dialog.setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                }
                            },
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                    // position was captured when this row was bound, and the id is
                                    // read from mList at that index when the button is tapped.
                                    String clickID = mList.get(position).getId();
                                    doDel(clickID, position);
                                }
                            });
                }
            });

            vh1.tv_edit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    String clickID = mList.get(position).getId();
//                    修改地址
                    Intent inttent = new Intent(AddAddressActivity.this, AddAddressDetailActivity.class);
                    inttent.putExtra("biaoji", "xiugai");
                    // Passes the whole entry so the detail screen can fill in its fields and keep
                    // the id for the edit request; the "xiugai" value of biaoji selects that mode
                    // there.
                    inttent.putExtra("AddressItem", (Serializable) dataList.get(position));
                    startActivity(inttent);
                }
            });
            return convertView;
        }
    }

    /**
     * Holds one row's child views and is stored as that row's tag.
     */
    private static class ViewHolder {
        public TextView tv_name;
        public TextView tv_address;
        public TextView tv_youbian;
        public TextView tv_phone;
        public TextView tv_delete;
        public TextView tv_edit;
    }
}
