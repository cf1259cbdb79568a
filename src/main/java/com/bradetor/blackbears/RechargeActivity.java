/*
 * Shows seven top-up packs in a list and sends the chosen pack to SurePayActivity. initView binds
 * the views and initListener sets click listeners on them, so initView has to run first. initData
 * fills two arrays that line up by index and installs the adapter. Tapping a row's rl_get area
 * shows pay_dialog_view, writes the amount into payfor and labels the pay button with its price.
 * Tapping that button then starts payment with payfor, which is the only state the adapter and
 * onClick share.
 */
package com.bradetor.blackbears;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradetor.blackbears.ui.SurePayActivity;

public class RechargeActivity extends BaseActivity {

    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.tv_return)
    ImageView tvReturn;
    private ImageView close;
    private TextView tv_hero_money;
    private TextView tv_dialog_money;
    private TextView tv_payfor;
    private ListView heroListview;
    private EditText chongzhi_edtv;
    private int[] img;
    private String[] heromoney;
    private RelativeLayout pay_dialog_view;
    private RelativeLayout rl_get;
    /**
     * Amount of the last pack picked. It stays 0 until a row is tapped, so paying before any pick
     * sends 0 gold and a price of "0".
     */
    private int payfor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        heroListview = (ListView) findViewById(R.id.hero_listview);
        chongzhi_edtv = (EditText) findViewById(R.id.chongzhi_edtv);
        tv_hero_money = (TextView) findViewById(R.id.tv_hero_money);
        pay_dialog_view = (RelativeLayout) findViewById(R.id.pay_dialog_view);
        close = (ImageView) findViewById(R.id.iv_close);
        tv_dialog_money = (TextView) findViewById(R.id.tv_dialog_money);
        tv_payfor = (TextView) findViewById(R.id.tv_payfor);
    }

    @Override
    public void initListener() {
        // close, titleBack and tv_payfor must already be set by initView, or these calls throw a
        // NullPointerException.
        close.setOnClickListener(this);
        titleBack.setOnClickListener(this);
        tv_payfor.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_close:
                pay_dialog_view.setVisibility(View.GONE);
                break;
            case R.id.tv_payfor:
                // On to payment as JinBinInputActivity goes: the pack's gold and its price in yuan.
                Intent intent = new Intent(this, SurePayActivity.class);
                intent.putExtra("glod", (double) payfor);
                // Integer division turns gold into yuan at ten to one. For example, 500 becomes
                // "50", and an amount under 10 becomes "0".
                intent.putExtra("je", "" + payfor / 10);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void initData() {
        // Index-aligned with heromoney. The last two entries are both bg5000, so the 5000 and
        // 10000 packs share a background.
        img = new int[]{R.drawable.bg50, R.drawable.bg100, R.drawable.bg200,
                R.drawable.bg500, R.drawable.bg1000, R.drawable.bg5000,
                R.drawable.bg5000};
        heromoney = new String[]{"50", "100", "200", "500", "1000", "5000", "10000"};
        // If the extra is missing, string concatenation shows the text "null" after the label.
        String jinbi=getIntent().getStringExtra("jinbi");
        tv_hero_money.setText("我的英雄币:"+jinbi);
        MyAdapter madapter = new MyAdapter();
        heroListview.setAdapter(madapter);
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Fixed at 7 to match both arrays. A longer count, or shorter arrays, makes getView
            // index past their end.
            return 7;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates only when there is no recycled row. The row's child views are cached in a
            // ViewHolder stored as the view's tag, so reused rows skip findViewById.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.hero_money_item, null);
                holder = new ViewHolder();
                holder.hero_num = (TextView) convertView.findViewById(R.id.tv_hero_num);
                holder.iv_bg = (RelativeLayout) convertView.findViewById(R.id.iv_bg);
                holder.rl_get = (RelativeLayout) convertView.findViewById(R.id.rl_get);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.hero_num.setText(heromoney[position]);
            Resources res = getResources();
            Drawable btnDrawable = res.getDrawable(img[position]);
            holder.iv_bg.setBackgroundDrawable(btnDrawable);
            // A new listener is set on every bind, so a recycled row always acts on its current
            // position, not the one it was first inflated for.
            holder.rl_get.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pay_dialog_view.setVisibility(View.VISIBLE);
                    tv_dialog_money.setText(heromoney[position]);
                    // If parsing fails, payfor keeps its previous pick and the button label is
                    // built from that.
                    try {
                        payfor = Integer.parseInt(heromoney[position]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // For example, the 1000 pack gives "100元，立即支付".
                    tv_payfor.setText((payfor / 10) + "元，立即支付");
                }
            });
            return convertView;
        }


    }

    /**
     * Caches one row's child views so getView can reuse them.
     */
    private class ViewHolder {

        public TextView hero_num;
        public RelativeLayout iv_bg, rl_get;
    }
}
