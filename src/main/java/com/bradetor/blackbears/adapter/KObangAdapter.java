/*
 * Fills a ListView ranking of players from one of two lists. Each row shows a rank starting at 1,
 * the player's name, a headline count and the total of all recorded outcomes. The lists and the
 * flag are fixed at construction and stored as given, so the chosen list must be non-null. A later
 * change to that list shows only after notifyDataSetChanged. Row views are reused through a holder
 * kept in the view's tag.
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

/**
 * 类 名: KObangAdapter
 */

public class KObangAdapter extends BaseAdapter {

    private final Context context;
    private final List<SaishiDetailBean.DataEntity.QuanwangbangEntity.KobangEntity> KOList;
    /**
     * A flag of 1 lists KOList; any other value lists winList.
     */
    private final int flag;
    private final List<SaishiDetailBean.DataEntity.QuanwangbangEntity.WinbangEntity> winList;
    /**
     * Holder of the row that getView most recently built or reused; it is only meaningful during a
     * single getView call.
     */
    private ViewHolder vh1;

    public KObangAdapter(Context context, List<SaishiDetailBean.DataEntity.QuanwangbangEntity.KobangEntity> KOList,
                         List<SaishiDetailBean.DataEntity.QuanwangbangEntity.WinbangEntity> winList,int flag) {
        this.context = context;
        this.KOList = KOList;
        this.winList = winList;
        this.flag = flag;
    }

    @Override
    public int getCount() {
        // Counts only the list that flag picks, so the other list is never read and may be null.
        return flag==1?KOList.size():winList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the entry.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A new row is inflated and its four text views are looked up once, then stored on the
        // view's tag; reused rows take them back from the tag.
        if (convertView==null){
            vh1 = new ViewHolder();
            convertView = View.inflate(context, R.layout.kobang_item,null);
            vh1.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            vh1.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            vh1.tv_cishu = (TextView) convertView.findViewById(R.id.tv_cishu);
            vh1.tv_KO = (TextView) convertView.findViewById(R.id.tv_KO);
            convertView.setTag(vh1);
        } else{
            vh1 = (ViewHolder) convertView.getTag();
        }

        // Bind every time so recycled rows show the current item
        if (flag == 1){
            // The rank is the position plus one, so position 0 shows "1".
            vh1.tv_number.setText(""+(i+1));
            vh1.tv_name.setText(KOList.get(i).getPlayer_name());
            vh1.tv_KO.setText(KOList.get(i).getKo_times());
            // The total column comes from the same KO row. Each count string is parsed with
            // Integer.valueOf, and non-numeric text throws NumberFormatException. Example: KO "2",
            // win "5", lose "1", ping "0" shows "8".
            vh1.tv_cishu.setText(""+((Integer.valueOf(KOList.get(i).getKo_times())+
                    Integer.valueOf(KOList.get(i).getWin_times())+
                    Integer.valueOf(KOList.get(i).getLose_times()))+
                    Integer.valueOf(KOList.get(i).getPing_times())));
        } else {
            vh1.tv_number.setText(""+(i+1));
            vh1.tv_name.setText(winList.get(i).getPlayer_name());
            // In this branch, the headline column shows win_times instead of ko_times.
            vh1.tv_KO.setText(winList.get(i).getWin_times());
            // The total uses the same four-count sum as the KO branch, read from the win row, and
            // it throws in the same way on non-numeric text.
            vh1.tv_cishu.setText(""+((Integer.valueOf(winList.get(i).getKo_times())+
                    Integer.valueOf(winList.get(i).getWin_times())+
                    Integer.valueOf(winList.get(i).getLose_times()))+
                    Integer.valueOf(winList.get(i).getPing_times())));
        }
        return convertView;
    }

    /**
     * Holds one row's four text views.
     */
    private static class ViewHolder{
        public TextView tv_number;
        public TextView tv_name;

        public TextView tv_cishu;
        public TextView tv_KO;

    }
}
