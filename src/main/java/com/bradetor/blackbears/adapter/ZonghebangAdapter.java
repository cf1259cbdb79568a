/*
 * Feeds a ListView with one ranking row per ZonghebangEntity, showing rank, player name, win, KO
 * and loss counts, and a total match count. getView inflates ranking1 only when no recycled view
 * is passed in, stores a ViewHolder as that view's tag, and takes the holder back from the tag on
 * later calls. The total is computed at bind time from the entity's count strings.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.SaishiDetailBean;

import java.util.List;

public class ZonghebangAdapter extends BaseAdapter {
    private final Context context;
    private final List<SaishiDetailBean.DataEntity.QuanwangbangEntity.ZonghebangEntity> mList;
    /**
     * Reassigned at the start of every getView call, so it only ever holds the holder of the row
     * being bound.
     */
    private ViewHolder vh1;

    public ZonghebangAdapter(Context context, List<SaishiDetailBean.DataEntity.QuanwangbangEntity.ZonghebangEntity> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the entity.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if(convertView==null){
            vh1 = new ViewHolder();
            convertView = View.inflate(context, R.layout.ranking1,null);
            vh1.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            vh1.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            vh1.tv_cishu = (TextView) convertView.findViewById(R.id.tv_cishu);
            vh1.tv_lose = (TextView) convertView.findViewById(R.id.tv_lose);
            vh1.tv_win = (TextView) convertView.findViewById(R.id.tv_win);
            vh1.tv_KO = (TextView) convertView.findViewById(R.id.tv_KO);
            // The tag ties the holder to the view, so a recycled convertView skips the
            // findViewById calls.
            convertView.setTag(vh1);
        }else{
            vh1 = (ViewHolder) convertView.getTag();
        }
        // The rank is 1-based: i = 0 shows "1".
        vh1.tv_number.setText(""+(i+1));
        vh1.tv_name.setText(mList.get(i).getPlayer_name());
        vh1.tv_win.setText(mList.get(i).getWin_times());
        vh1.tv_KO.setText(mList.get(i).getKo_times());
        vh1.tv_lose.setText(mList.get(i).getLose_times());
        // The total adds the KO, win, lose and ping counts, so 3 + 5 + 2 + 1 shows "11"; each
        // string must be a decimal integer, or Integer.valueOf throws NumberFormatException.
        vh1.tv_cishu.setText(""+ (Integer.valueOf(mList.get(i).getKo_times()) + Integer.valueOf(mList.get(i).getWin_times())+ Integer.valueOf(mList.get(i).getLose_times()) + Integer.valueOf(mList.get(i).getPing_times())));


        return convertView;
    }

    private static class ViewHolder {

        public TextView tv_number;
        public TextView tv_name;
        public TextView tv_cishu;
        public TextView tv_lose;
        public TextView tv_win;
        public TextView tv_KO;
    }
}
