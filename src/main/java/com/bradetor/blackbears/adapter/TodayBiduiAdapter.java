/*
 * Shows the jinribidui entries of a DuiHuanPageBean in an AdapterView using bidui_item rows,
 * recycling each row through the holder cached in its tag. Each bind fills in the image, shangpin
 * name, gold value and money.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.DuiHuanPageBean;
import com.bradetor.blackbears.utils.ImageUtils;

import java.util.List;

public class TodayBiduiAdapter extends BaseAdapter{

    private final Context context;
    /**
     * Must be non-null, since getCount calls size() on it directly.
     */
    private final List<DuiHuanPageBean.DataEntity.JinribiduiEntity> dataList;
    private TodayBiduiAdapter.ViewHolder vh1;

    public TodayBiduiAdapter(Context context, List<DuiHuanPageBean.DataEntity.JinribiduiEntity> dataList) {

        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the entry, so getItem yields an Integer index.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Views are looked up only when a new row is inflated; recycled rows reuse the cached
        // holder.
        if (view == null) {
            vh1 = new TodayBiduiAdapter.ViewHolder();
            view = View.inflate(context, R.layout.bidui_item, null);
            vh1.iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
            vh1.tv_things = (TextView) view.findViewById(R.id.tv_things);
            vh1.tv_jinbi = (TextView) view.findViewById(R.id.tv_jinbi);
            vh1.tv_money = (TextView) view.findViewById(R.id.tv_money);
            view.setTag(vh1);
        } else {
            vh1 = (TodayBiduiAdapter.ViewHolder) view.getTag();
        }
        ImageUtils.getPic(dataList.get(position).getShangpin_img(), vh1.iv_pic, context);
        vh1.tv_things.setText(dataList.get(position).getShangpin_name());
        vh1.tv_jinbi.setText(dataList.get(position).getGold());
        // The money value is shown after a ¥ sign, so a value of 12 displays as ¥12.
        vh1.tv_money.setText("¥"+dataList.get(position).getMoney());
        return view;
    }

    private static class ViewHolder {
        public ImageView iv_pic;
        public TextView tv_things;
        public TextView tv_jinbi;
        public TextView tv_money;
    }
}
