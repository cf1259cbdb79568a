/*
 * Feeds an AdapterView from a list of video entries, inflating item_shipinhuigu rows and reusing
 * them through the holder kept in each row's tag. Each bind shows the entry's image through
 * ImageUtils, plus its title, bofangliang and shichang text.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.ShiPinHuiGu;
import com.bradetor.blackbears.utils.ImageUtils;

import java.util.List;

public class ShiPinAdapter extends BaseAdapter{

    /**
     * Stored as passed and not null-checked; getCount calls size() on it.
     */
    private List<ShiPinHuiGu.DataBean.VideoListBean> videoList;
    /**
     * Points at the holder of whichever row was built or bound last; getView reassigns it on every
     * call before using it.
     */
    private ViewHolder vh;
    private Context context;

    public ShiPinAdapter(List<ShiPinHuiGu.DataBean.VideoListBean> videoList, Context context) {
        this.videoList = videoList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return videoList.size();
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
        // A null convertView means there is no row to recycle, so a new one is inflated, its views
        // are looked up once and the result is cached in the tag; otherwise the cached holder is
        // read back.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_shipinhuigu, null);
            vh.rl_shipin = (RelativeLayout) convertView.findViewById(R.id.rl_shipin);
            vh.video_pic = (ImageView) convertView.findViewById(R.id.video_pic);
            vh.video_title = (TextView) convertView.findViewById(R.id.video_title);
            vh.tv_look_num = (TextView) convertView.findViewById(R.id.tv_look_num);
            vh.tv_shichang = (TextView) convertView.findViewById(R.id.tv_shichang);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Every field is rebound on each call because a recycled row still shows the previous
        // entry's values.
        ImageUtils.getPic(videoList.get(position).getImg(),vh.video_pic,context);
        vh.video_title.setText(videoList.get(position).getTitle());
        vh.tv_look_num.setText(videoList.get(position).getBofangliang());
        vh.tv_shichang.setText(videoList.get(position).getShichang());
        return convertView;
    }

    private static class ViewHolder {
        public RelativeLayout rl_shipin;
        public ImageView video_pic;
        public TextView video_title;
        public TextView tv_look_num;
        public TextView tv_shichang;
    }
}
