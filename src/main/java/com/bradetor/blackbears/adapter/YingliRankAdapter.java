/*
 * Feeds a ListView with a profit ranking, one row per entry showing round avatar, nickname and
 * z_gold value. The first three positions show a medal drawable at wrap-content size and hide the
 * rank number. Later positions restore the icon's size from the layout and show the rank number
 * instead. Because ListView reuses rows, each branch sets visibility, size and drawable in full.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.Yingli;
import com.bradetor.blackbears.utils.ImageUtils;

import java.util.List;

/**
 * 盈利排名adapter
 */
public class YingliRankAdapter extends BaseAdapter {

    //数据源
    List<Yingli.DataBean> mlist;
    //上下文
    private Context context;
    //缓存
    private ViewHolder vh1;

    public YingliRankAdapter(Context context, List<Yingli.DataBean> mlist) {
        this.mlist = mlist;
        this.context = context;
    }

    @Override
    public int getCount() {
        // mlist must not be null; its size is the row count.
        return mlist.size();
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
        if (convertView == null) {
            vh1 = new ViewHolder();
            convertView = View.inflate(context,
                    R.layout.item_ranking_listview, null);
            vh1.iv_mingci = (ImageView) convertView.findViewById(R.id.iv_mingci);
            // The icon's size is read right after inflation, before any bind has changed it, so it
            // keeps the layout's own size for later restoring.
            vh1.mingciWidth = vh1.iv_mingci.getLayoutParams().width;
            vh1.mingciHeight = vh1.iv_mingci.getLayoutParams().height;
            vh1.user_icon = (ImageView) convertView.findViewById(R.id.user_icon);
            vh1.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            vh1.tv_yingli=(TextView) convertView.findViewById(R.id.tv_yingli);
            vh1.tv_number=(TextView) convertView.findViewById(R.id.tv_number);
            convertView.setTag(vh1);
        } else {
            vh1 = (ViewHolder) convertView.getTag();
        }

        ImageUtils.getCirclePic(mlist.get(position).getHead_url(), vh1.user_icon, context);
        vh1.tv_name.setText(mlist.get(position).getNickname());
        vh1.tv_yingli.setText(mlist.get(position).getZ_gold());

        // Positions 0, 1 and 2 map to guangjun, yajun and jijun.
        if (position == 0) {
            vh1.tv_number.setVisibility(View.GONE);
            ViewGroup.LayoutParams lp = vh1.iv_mingci.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            vh1.iv_mingci.setLayoutParams(lp);
            vh1.iv_mingci.setBackgroundResource(R.drawable.guangjun);
        } else if (position==1){
            vh1.tv_number.setVisibility(View.GONE);

            ViewGroup.LayoutParams lp = vh1.iv_mingci.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            vh1.iv_mingci.setLayoutParams(lp);
            vh1.iv_mingci.setBackgroundResource(R.drawable.yajun);

        }else if (position==2){
            vh1.tv_number.setVisibility(View.GONE);

            ViewGroup.LayoutParams lp = vh1.iv_mingci.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            vh1.iv_mingci.setLayoutParams(lp);
            vh1.iv_mingci.setBackgroundResource(R.drawable.jijun);

        } else {
            vh1.tv_number.setVisibility(View.VISIBLE);
            // Rank is one-based: position 3 shows "4".
            vh1.tv_number.setText(position+1+"");
            ViewGroup.LayoutParams lp = vh1.iv_mingci.getLayoutParams();
            // A row reused from the top three still has wrap-content size; the saved values put
            // the layout's size back.
            lp.height = vh1.mingciHeight;
            lp.width = vh1.mingciWidth;
            vh1.iv_mingci.setLayoutParams(lp);
            vh1.iv_mingci.setBackgroundResource(R.drawable.touxiang_img);

        }

        return convertView;
    }

    /**
     * Cached in each row's tag; vh1 is reassigned to the holder of the row being bound.
     */
    public class ViewHolder {
        //用户头像
        public ImageView user_icon;
        //用户名称
        public TextView tv_name;
        //用户盈利数值
        public TextView tv_yingli;
        //排名图标
        public ImageView iv_mingci;
        //排名数值
        public TextView tv_number;
        //排名图标原始尺寸
        public int mingciWidth;
        /**
         * Set once per inflated row view and never changed afterwards, so a reused view still
         * carries them.
         */
        public int mingciHeight;
    }
}
