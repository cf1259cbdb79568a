/*
 * Renders a ranked list of player records in a RecyclerView using boxing_item rows. Each row holds
 * a round photo, the player's name, the KO, win and loss counts, a total match count and a 1-based
 * rank number. The counts arrive as strings and are shown as given, except the total, which is
 * summed from them. getItemCount follows dataList alone, so each position indexes only that list.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.QWBbean;
import com.bradetor.blackbears.utils.ImageUtils;

import java.util.List;

public class QWBadapter extends RecyclerView.Adapter<QWBadapter.ViewHolder> {

    private final Context context;
    private final List<QWBbean.DataEntity> dataList;
    private final List<String> picList;

    public QWBadapter(List<QWBbean.DataEntity> dataList, List<String> picList, Context context) {
        this.context = context;
        this.dataList = dataList;
        this.picList = picList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.boxing_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Each getter is read from dataList at bind time, so a row shows the entry's values as
        // they are when it scrolls into view.
        holder.playerName.setText(dataList.get(position).getPlayer_name());//选手姓名
        ImageUtils.getCirclePic(dataList.get(position).getPlayer_photo(), holder.user_icon, context);
        String ko = dataList.get(position).getKo_times();
        String win = dataList.get(position).getWin_times();
        String lose = dataList.get(position).getLose_times();
        String ping = dataList.get(position).getPing_times();
        // The total is the sum of the ko, lose, ping and win strings parsed as integers; for
        // example, 3, 1, 0 and 5 display as "9". A null or non-numeric count makes Integer.valueOf
        // throw NumberFormatException and the bind fails.
        holder.tv_changci.setText("" + (Integer.valueOf(ko) + Integer.valueOf(lose) + Integer.valueOf(ping) + Integer.valueOf(win)));

        holder.tv_KO.setText(ko);
        holder.tv_win.setText(win);
        holder.tv_lose.setText(lose);
        // Visibility is set on every bind so a recycled row always shows its number; position 0
        // shows "1".
        holder.tv_number.setVisibility(View.VISIBLE);
        holder.tv_number.setText((position+1)+"");
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView iv_paiming_icon;
        public TextView tv_number;
        public ImageView user_icon;
        public TextView playerName;
        public TextView tv_changci;
        public TextView tv_win;
        public TextView tv_lose;
        public TextView tv_KO;
        public ViewHolder(View view) {
            super(view);
            iv_paiming_icon= (ImageView) view.findViewById(R.id.iv_paiming_icon);
            user_icon = (ImageView) view.findViewById(R.id.user_icon);
            playerName = (TextView) view.findViewById(R.id.tv_playName);
            tv_changci = (TextView) view.findViewById(R.id.tv_changci);
            tv_win = (TextView) view.findViewById(R.id.tv_win);
            tv_lose = (TextView) view.findViewById(R.id.tv_lose);
            tv_KO = (TextView) view.findViewById(R.id.tv_KO);
            tv_number = (TextView) view.findViewById(R.id.tv_number);
        }

        @Override
        public void onClick(View v) {


        }
    }
}
