/*
 * Binds each recommended account to a grid cell. getView reuses a recycled cell when one is given.
 * It writes the nickname and starts the round avatar load on every call, so a reused cell never
 * keeps the previous account's data.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.HaoListBean;
import com.bradetor.blackbears.utils.ImageUtils;

import java.util.List;

/**
 * The recommended accounts grid: a circular avatar over the nickname, in the same row layout as
 * HotTuijianAdapter's list.
 */
public class HotTuijainAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Kept by the caller's reference, so changes to it show after notifyDataSetChanged; a null
     * list gives a count of zero.
     */
    private final List<HaoListBean.DataEntity> dataList;

    public HotTuijainAdapter(Context context, List<HaoListBean.DataEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when there is no recycled cell; the lookups below run on each bind.
            convertView = View.inflate(context, R.layout.hottuijian_item, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(dataList.get(position).getNickname());
        ImageUtils.getCirclePic(dataList.get(position).getHead_url(),
                (ImageView) convertView.findViewById(R.id.user_icon), context);
        return convertView;
    }
}
