/*
 * Feeds an AdapterView from a list of entries, one putong_item row per entry, showing its picture
 * through ImageUtils.getPic, its name and its gold value. getView reuses a recycled row when one
 * is passed in. The row's looked-up child views are kept in a ViewHolder stored as the row's tag,
 * and all three fields are rebound on every call.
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

    public class PutongDuihuanAdapter extends BaseAdapter {
       private final Context context;
        private final List<DuiHuanPageBean.DataEntity.PutongduihuanEntity> dataList;
    /**
     * Holds whichever holder getView handled last; each call overwrites it and reads it only
     * within that call.
     */
    private  ViewHolder holder;

    public PutongDuihuanAdapter(Context context, List<DuiHuanPageBean.DataEntity.PutongduihuanEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, rather than the entry at that
        // position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        if (convertView == null) {
            holder = new ViewHolder();

            convertView = View.inflate(context, R.layout.putong_item, null);
            holder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
            holder.tv_things = (TextView) convertView.findViewById(R.id.tv_things);
            holder.tv_jinbi = (TextView) convertView.findViewById(R.id.tv_jinbi);
            // The tag is what lets the else branch recover the holder from a recycled row.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // bind on every call so recycled views show the current item
        ImageUtils.getPic(dataList.get(position).getShangpin_img(), holder.iv_pic, context);
        holder.tv_things.setText(dataList.get(position).getShangpin_name());
        holder.tv_jinbi.setText(dataList.get(position).getGold());

        return convertView;

    }

    private static class ViewHolder {
        public ImageView iv_pic;
        public TextView tv_things;
        public TextView tv_jinbi;
    }
}
