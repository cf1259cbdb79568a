/*
 * Lets the user enter a new delivery address or change an existing one, then posts it to the
 * server. The extra biaoji picks the mode: "xiugai" fills the fields from the passed DataEntity,
 * keeps its id and sets the label of tv_add, while any other value leaves the form as laid out.
 * Tapping rl_xiugai copies the trimmed field texts into name, phone, address and youbian and
 * checks them with checkInput. It then calls doAddAddress or doXiugaiAddress based on the current
 * label of tv_add. When the server answers with status "ok", the screen finishes and the list
 * screen reloads in its onResume.
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradetor.blackbears.bean.XuniGoodsAddressBean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**添加或者修改地址
 */
public class AddAddressDetailActivity extends Activity {

    @Bind(R.id.title_back)
    RelativeLayout titleBack;
    @Bind(R.id.edt_name)
    EditText edtName;
    @Bind(R.id.edt_phone)
    EditText edtPhone;
    @Bind(R.id.edt_address)
    EditText edtAddress;
    @Bind(R.id.moren_state)
    ImageView morenState;
    @Bind(R.id.rl_xiugai)
    RelativeLayout rlXiugai;

    @Bind(R.id.edt_youbian)
    EditText edtYoubian;
    @Bind(R.id.tv_add)
    TextView tv_add;

    private String name;
    private String phone;
    private String address;
    private String userId;
    private String loginKey;
    private String youbian;
    /**
     * 1 marks the entry as default and 0 does not; it is sent as the default parameter. It starts
     * at 1, so a new address is default unless the user toggles it.
     */
    private int picstate=1;
    /**
     * Set only in edit mode; doXiugaiAddress sends it as id.
     */
    private String xiugaiId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address_detail);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        userId = (String) SPUtils.get(this, "user_ID", "-1");
        loginKey = (String) SPUtils.get(this, "user_login_key", "-1");

        String biaoji=getIntent().getStringExtra("biaoji");
        if(biaoji!=null&&biaoji.equals("xiugai")){
            // Edit mode needs the AddressItem extra; the edit button in AddAddressActivity sends
            // it together with biaoji "xiugai".
            XuniGoodsAddressBean.DataEntity addressItem= (XuniGoodsAddressBean.DataEntity) getIntent().getSerializableExtra("AddressItem");
            edtName.setText(addressItem.getName());
            edtPhone.setText(addressItem.getMobile());
            edtAddress.setText(addressItem.getAddr());
            edtYoubian.setText(addressItem.getYouzhengbianhao());
            xiugaiId=addressItem.getId();
            tv_add.setText("修改");
            // Only the exact string "1" counts as default; null or any other value shows the
            // weixuan image and sets picstate to 0.
            if (addressItem.getIs_default()!=null&&addressItem.getIs_default().equals("1")) {
                picstate = 1;
                morenState.setBackgroundResource(R.drawable.moren);
            }else{
                picstate = 0;
                morenState.setBackgroundResource(R.drawable.weixuan);
            }
        }
    }

    @OnClick({R.id.title_back, R.id.moren_state, R.id.rl_xiugai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.moren_state:
                // Flips between 1 and 0 and swaps the image with it, so the stored value and the
                // drawn state stay in step.
                if (picstate == 1) {
                    picstate=0;
                    morenState.setBackgroundResource(R.drawable.weixuan);
                } else {
                    picstate=1;
                    morenState.setBackgroundResource(R.drawable.moren);
                }
                break;
            case R.id.rl_xiugai:
                // The kind of request depends on the label of tv_add, not on the intent. A label
                // that is neither "添加" nor "修改" sends nothing.
                String addtext=tv_add.getText().toString().trim();
                name = edtName.getText().toString().trim();
                phone = edtPhone.getText().toString().trim();
                address = edtAddress.getText().toString().trim();
                // youbian goes through no checks, so an empty value is sent as it is.
                youbian = edtYoubian.getText().toString().trim();
                if(checkInput(name, address, phone)){
                    if(addtext!=null&&addtext.equals("添加")) {
                        doAddAddress();
                    }else if(addtext!=null&&addtext.equals("修改")){
                        doXiugaiAddress();
                    }
                }
                break;
        }
    }

    private void doXiugaiAddress() {
        // Sends the same fields as doAddAddress plus the stored id. On "ok" it shows a toast and
        // finishes; otherwise the screen stays open so the user can retry.
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.EditAddressUrl)
                .addParams("uid", userId)
                .addParams("loginKey", loginKey)
                .addParams("id", xiugaiId)
                .addParams("name", name)
                .addParams("mobile", phone)
                .addParams("addr", address)
                .addParams("youzhengbianhao", youbian)
                .addParams("default", picstate + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("修改失败，请检查网络");
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("AddAddress", "修改地址：" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // A reply without status makes getString throw JSONException, which is
                            // only printed, so the screen stays open.
                            if(object!=null&&object.getString("status")!=null){
                                if(object.getString("status").equals("ok")) {
                                    UIUtils.showToast("修改成功");
                                    finish();
                                }else{
                                    UIUtils.showToast(object.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Creates an entry from the fields copied in onClick. Success finishes without a toast, while
     * a server msg or a network failure is shown as a toast.
     */
    private void doAddAddress() {
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.AddAddressUrl)
                .addParams("uid", userId)
                .addParams("loginKey", loginKey)
                .addParams("name", name)
                .addParams("mobile", phone)
                .addParams("addr", address)
                .addParams("youzhengbianhao", youbian)
                .addParams("default", picstate + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("添加失败，请检查网络");
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("AddAddress", "添加地址：" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            if(object!=null&&object.getString("status")!=null){
                                if(object.getString("status").equals("ok")) {
                                    finish();
                                }else{
                                    UIUtils.showToast(object.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * 验证手机格式
     * @param phoneNumber 手机号码串
     * @return true:是；false：不是
     */
    public boolean isPhoneNumberValid(String phoneNumber)
    {
        boolean isValid = false;
        // Accepts exactly 11 digits: a prefix of 13x, 15x with x not 4, 170, 177 or 18x, then
        // eight more digits. For example "13812345678" matches, while "15412345678" and the
        // ten-digit "1381234567" do not.
        String expression = "^((13[0-9])|(15[^4,\\D])|(17[07])|(18[0-9]))\\d{8}$";
        CharSequence inputStr = phoneNumber;
        Pattern p = Pattern.compile(expression);
        Matcher m = p.matcher(inputStr);
        // matches() must cover the whole string, so a valid number with extra characters around it
        // is rejected.
        if (m.matches())
            isValid = true;
        return isValid;
    }
    /*
    * 验证输入是否正确
    * */
    public boolean checkInput(String name, String address, String phone){
        // The checks run in the order name, phone, address, then phone format. Only the first
        // failure gets a toast, and the result is true only when every check passes.
        boolean isOK=false;
        if (TextUtils.isEmpty(name)) {
            UIUtils.showToast("请输入姓名");
        } else if (phone!=null&&"".equals(phone)) {
            UIUtils.showToast("请输入手机号");
        } else if (address!=null&&"".equals(address)) {
            UIUtils.showToast("请输入地址");
        } else if(isPhoneNumberValid(phone)){
            isOK = true;
        }else{
            UIUtils.showToast("手机格式不正确");
        }
        return isOK;
    }

}
