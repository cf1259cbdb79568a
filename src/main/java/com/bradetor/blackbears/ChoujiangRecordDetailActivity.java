/*
 * Shows the details of one draw record. It reads the record from the launching intent and the
 * current user's name and icon from shared preferences, then fills the header, the result state,
 * the winning number and a grid of the user's numbers. The layout must be inflated and bound
 * before `initData` runs, because `initData` writes straight into the bound view fields. The grid
 * adapter reads the `choujiangNumList` field of the activity each time it is queried, so that list
 * has to be set before the adapter is attached.
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradetor.blackbears.bean.DuobaoRecordsBean;
import com.bradetor.blackbears.utils.Constants;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.view.MyGrideview;

import java.util.List;

public class ChoujiangRecordDetailActivity extends Activity {

    /**
     * Record passed in by the caller under the extra key "itemBean"; it supplies all the product
     * and number data on this screen.
     */
    private DuobaoRecordsBean.DataEntity itemBean;
    /**
     * Result label passed in under the extra key "statu"; it may be null, in which case the state
     * views keep their layout defaults.
     */
    private String state;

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
    @Bind(R.id.ll_Record)
    RelativeLayout llRecord;
    @Bind(R.id.iv_state)
    ImageView ivState;
    @Bind(R.id.text_state)
    TextView textState;
    @Bind(R.id.tv_lucky_num)
    TextView tvLuckyNum;
    @Bind(R.id.user_icon)
    ImageView userIcon;
    @Bind(R.id.tv_userName)
    TextView tvUserName;
    @Bind(R.id.tv_choujiang_times)
    TextView tvChoujiangTimes;
    @Bind(R.id.choujiang_times2)
    TextView choujiangTimes2;
    @Bind(R.id.choujiang_number)
    MyGrideview choujiangNumber;
    private String logId;
    private String name;
    private String userimg;
    private List<String> choujiangNumList;
    /**
     * View holder for the row currently being bound; it is reassigned on every `getView` call
     * instead of being kept per row.
     */
    private ViewHolder vh1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choujiang_record_detail);
        // Binding must follow `setContentView` so the ids exist, and must come before `initData`,
        // which uses the bound fields right away.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
         // If nothing has been stored yet, both preference lookups fall back to "-1". That string
         // is then what `tvUserName` shows and what is passed to the image loader.
         name = (String) SPUtils.get(ChoujiangRecordDetailActivity.this, Constants.USER_Name, "-1");
         userimg = (String) SPUtils.get(ChoujiangRecordDetailActivity.this, Constants.USER_ICON, "-1");

        // The caller must supply this extra, because the next lines call methods on `itemBean`
        // without checking it.
        itemBean = (DuobaoRecordsBean.DataEntity)getIntent().getSerializableExtra("itemBean");
        state = getIntent().getStringExtra("statu");
        logId = itemBean.getDuobao_info().getShangpin_id();
        ImageUtils.getPic(itemBean.getShangpin().getImg(),ivPicBg,this);
        goodsName.setText(itemBean.getShangpin().getName());
        tvJinbi.setText(itemBean.getDuobao_info().getGold());
        if(state != null){
            textState.setText(state);
            // Only this exact label shows the happy image; any other non-null label shows the sad
            // one.
            if(state.equals("已中奖")){
                ivState.setImageResource(R.drawable.happy);
            }else {
                ivState.setImageResource(R.drawable.sad);
            }
        }
        // A value of 0 means the winning number is not drawn yet, so the placeholder text is
        // shown. Otherwise the number is turned into a string by concatenation, for example
        // 10000023 becomes "10000023".
        int luckyNum=itemBean.getWin_bianhao();
        if(luckyNum==0){
            tvLuckyNum.setText("未开奖");
        }else {
            tvLuckyNum.setText(""+luckyNum);
        }
        tvUserName.setText(name);
        ImageUtils.getCirclePic(userimg, userIcon, this);
        tvChoujiangTimes.setText(itemBean.getBianhao_times());
        choujiangTimes2.setText(itemBean.getBianhao_times());
        // Both count views and the grid come from the same record; the grid shows one cell per
        // entry in this list.
        choujiangNumList = itemBean.getBianhao();
        choujiangNumAdapter adapter=new choujiangNumAdapter();
        choujiangNumber.setAdapter(adapter);

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             finish();
            }
        });
    }

    public class choujiangNumAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null list gives an empty grid instead of a crash.
            return choujiangNumList == null ? 0 : choujiangNumList.size();
        }
        @Override
        public Object getItem(int position) {
            return choujiangNumList.get(position);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A null convertView means a new cell: inflate it and cache its TextView in the tag. A
            // recycled cell already has its holder in the tag, which avoids calling `findViewById`
            // again.
            if (convertView == null) {
                vh1 = new ViewHolder();
                convertView = View.inflate(ChoujiangRecordDetailActivity.this,R.layout.choujiangnumber_item, null);
                vh1.number = (TextView) convertView.findViewById(R.id.number);
                // 设置tag
                convertView.setTag(vh1);
            } else {
                // 若convertView不为null, 通过getTag获得viewHolder
                vh1 = (ViewHolder) convertView.getTag();
            }
            vh1.number.setText(choujiangNumList.get(position));
            return convertView;
        }
    }
    /**
     * Static holder for the one TextView in each grid cell, stored as the cell's tag.
     */
    private static class ViewHolder {
        public TextView number;
    }
}
