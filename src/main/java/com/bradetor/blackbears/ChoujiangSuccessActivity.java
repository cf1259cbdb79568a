/*
 * Confirmation screen after a draw, listing the numbers the user got in a grid. It reads them from
 * the Integer list extra "bainhaoList". The views are looked up first, then the adapter is
 * attached, and last the three links are wired. The links go to gift exchange, the profile and the
 * draw record. The adapter reads `biaohaoList` each time the grid asks for data.
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradetor.blackbears.view.MyGrideview;

import java.util.List;

public class ChoujiangSuccessActivity extends Activity {
    private MyGrideview choujiang_number;
    private List<Integer> biaohaoList;
    private TextView tv_duobao_record;
    private TextView tv_gungguang;
    private TextView tv_wanshan_info;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choujiang_success);
        // This order matters: `initData` and `initClickListener` both use the views that
        // `initView` finds.
        initView();
        initData();
        initClickListener();
    }
    private void initView() {

        choujiang_number = (MyGrideview) findViewById(R.id.choujiang_number);

        tv_duobao_record = (TextView) findViewById(R.id.tv_duobao_record);
        tv_gungguang = (TextView) findViewById(R.id.tv_gungguang);
        tv_wanshan_info = (TextView) findViewById(R.id.tv_wanshan_info);
    }
    private void initData() {
        // The launching intent must supply this list, because `getCount` calls `size()` on it
        // without a null check.
        biaohaoList = getIntent().getIntegerArrayListExtra("bainhaoList");
        choujiangAdapter adapter=new choujiangAdapter();
        choujiang_number.setAdapter(adapter);
    }
    public class  choujiangAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return biaohaoList.size();
        }
        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the number at that position.
            return position;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.choujiangnumber_item, null);
                vh.number = (TextView) convertView.findViewById(R.id.number);
                // 设置tag
                convertView.setTag(vh);
            } else {
                // 若convertView不为null, 通过getTag获得viewHolder
                vh = (ViewHolder) convertView.getTag();
            }
            // Appending "" turns the Integer into text, for example 17 becomes "17". This makes
            // the call use `setText(CharSequence)` and not `setText(int)`, which would treat the
            // value as a string resource id.
            vh.number.setText(biaohaoList.get(position)+"");
            return convertView;
        }

    }
    private static class ViewHolder {
        public TextView number;

    }
    /**
     * The gift exchange and draw record links close this screen after starting the next one. The
     * profile link leaves it open, so pressing back returns here.
     */
    private void initClickListener() {
        tv_gungguang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChoujiangSuccessActivity.this, GiftExchangeActivity.class);
                startActivity(intent);
                finish();
            }
        });
        tv_wanshan_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChoujiangSuccessActivity.this, MineInfoActivity.class);
                startActivity(intent);
            }
        });
        tv_duobao_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChoujiangSuccessActivity.this, DuobaoRecordActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Shared by every `getView` call and overwritten each time; it only holds the holder of the
     * cell being bound at that moment.
     */
    private  ViewHolder vh;
}
