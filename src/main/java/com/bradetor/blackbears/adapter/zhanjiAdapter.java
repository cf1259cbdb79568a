/*
 * Feeds a ListView with one row per ZhanjiEntity record, showing the event name, a total match
 * count, and the win, loss and KO counts. getView inflates saishi_item only when no recycled view
 * is passed in, keeps its text views in a ViewHolder set as the view's tag, and takes the holder
 * back from the tag on recycled views. The total is summed from the entity's count strings at bind
 * time.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.PlayerDetailBean;

import java.util.List;

public class zhanjiAdapter extends BaseAdapter {
    private final Context context;
    private final List<PlayerDetailBean.DataEntity.ZhanjiEntity> mList;
    /**
     * Reassigned on every getView call, so it only holds the holder of the row being bound.
     */
    private ViewHolder vh1;

    public zhanjiAdapter(Context context, List<PlayerDetailBean.DataEntity.ZhanjiEntity> mList) {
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
            convertView = View.inflate(context, R.layout.saishi_item,null);
            vh1.saishi_name = (TextView) convertView.findViewById(R.id.saishi_name);
            vh1.tv_cishu = (TextView) convertView.findViewById(R.id.tv_cishu);
            vh1.tv_win = (TextView) convertView.findViewById(R.id.tv_win);
            vh1.tv_lose = (TextView) convertView.findViewById(R.id.tv_lose);
            vh1.tv_KO = (TextView) convertView.findViewById(R.id.tv_KO);
            convertView.setTag(vh1);
        }else{
            vh1 = (ViewHolder) convertView.getTag();
        }
        vh1.saishi_name.setText(mList.get(i).getSaishi_name());
        // The counts arrive as strings and are read into locals, so each is fetched once and then
        // used both for the sum and for display.
        String ko_times = mList.get(i).getKo_times();
        String win_times = mList.get(i).getWin_times();
        String lose_times = mList.get(i).getLose_times();
        String ping_times = mList.get(i).getPing_times();
        String shuangyue_times = mList.get(i).getShuangyue_times();
        // The total adds the ping, win, lose and shuangyue counts and leaves KO out, so 2 + 4 + 1
        // + 0 shows "7"; each string must be a decimal integer, or parseInt throws
        // NumberFormatException.
        vh1.tv_cishu.setText(""+ (Integer.parseInt(ping_times)+Integer.parseInt(win_times)+Integer.parseInt(lose_times)+Integer.parseInt(shuangyue_times)));
        vh1.tv_win.setText(win_times);
        vh1.tv_lose.setText(lose_times);
        vh1.tv_KO.setText(ko_times);
        return convertView;
    }

    private static class ViewHolder {

        public TextView saishi_name;
        public TextView tv_cishu;
        public TextView tv_win;
        public TextView tv_lose;
        public TextView tv_KO;
    }
}
