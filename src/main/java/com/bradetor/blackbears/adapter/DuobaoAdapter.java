/*
 * Binds treasure-draw entries to list rows showing the product image and name, gold cost, total
 * and remaining participant counts, and a progress bar of how full the draw is. Rows reuse a
 * ViewHolder kept in the view tag.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.DuiHuanPageBean;
import com.bradetor.blackbears.utils.ImageUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class DuobaoAdapter extends BaseAdapter {
    private final List<DuiHuanPageBean.DataEntity.DuobaoEntity> dataList;
    private final Context context;
    /**
     * Holder of the row being bound, kept as a field and reassigned on every getView call.
     */
    private ViewHolder vh1;

    public DuobaoAdapter(Context context, List<DuiHuanPageBean.DataEntity.DuobaoEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Items are identified only by position: getItem returns the boxed position and getItemId
        // returns the same value.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            vh1 = new ViewHolder();
            convertView = View.inflate(context, R.layout.duobao_item, null);
            vh1.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
            vh1.tv_things = (TextView) convertView.findViewById(R.id.tv_things);
            vh1.tv_jinbi = (TextView) convertView.findViewById(R.id.tv_jinbi);
            vh1.progressbar = (ProgressBar) convertView.findViewById(R.id.progressbar);
            vh1.tv_zongxu = (TextView) convertView.findViewById(R.id.tv_zongxu);
            vh1.tv_shengyu = (TextView) convertView.findViewById(R.id.tv_shengyu);
            convertView.setTag(vh1);
        }else {
            vh1 = (ViewHolder) convertView.getTag();
        }

        vh1.tv_jinbi.setText(dataList.get(position).getGold());

        ImageUtils.getPic(dataList.get(position).getShangpin_img(),vh1.iv_pic,context);
        vh1.tv_things.setText(dataList.get(position).getShangpin_name());
        vh1.tv_zongxu.setText("总需:"+dataList.get(position).getRenci()+"人");

        String yicanyu = dataList.get(position).getYicanyu();
        String renshu = dataList.get(position).getRenci();
        // Remaining equals total minus joined, so a total of "120" and joined of "37" give 剩余83人.
        // Both strings must be plain integers, or Integer.valueOf throws NumberFormatException.
        vh1.tv_shengyu.setText("剩余"+(Integer.valueOf(renshu)-Integer.valueOf(yicanyu))+"人");
        float aa = Float.parseFloat(yicanyu) / Float.parseFloat(renshu);
        // US symbols keep the decimal separator a dot, so Float.parseFloat can read the text back
        // whatever the device locale.
        DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        String s = df.format(aa);
        // The ratio is rounded to two places and scaled to a whole percent: 37 / 120 ≈ 0.3083
        // formats as "0.31" and sets the progress to 31.
        vh1.progressbar.setProgress((int) (Float.parseFloat(s)*100));
        return convertView;
    }

    private static class ViewHolder{
        public ImageView iv_pic;
        public TextView tv_things;
        public TextView tv_jinbi;
        public ProgressBar progressbar;
        public TextView tv_zongxu;
        public TextView tv_shengyu;
    }
}
