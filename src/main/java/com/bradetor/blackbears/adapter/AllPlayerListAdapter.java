/*
 * Binds player entries to all_player_item rows. Each row shows "name/weightKG" and a photo placed
 * through ImageUtils.getCirclePic. The constructor's list is kept as given, with null turned into
 * an empty list. Row taps go to the registered onItemClickListener with the bound position.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.AllPlayerBean;
import com.bradetor.blackbears.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class AllPlayerListAdapter extends RecyclerView.Adapter<AllPlayerListAdapter.ViewHolder> {

    private final Context context;
    private final List<AllPlayerBean.DataEntity> dataList;
    /**
     * Each bind overwrites this, so it holds the player id of whichever row was bound most
     * recently, not the id of a tapped row.
     */
    private String playerid;
    public AllPlayerListAdapter.onItemClickListener onItemClickListener;

    public void setOnItemClickListener(AllPlayerListAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {

        public void myOnItemClickListener(View v, int position);
    }

    public AllPlayerListAdapter(List<AllPlayerBean.DataEntity> allPlayerBeanData, Context context) {
        this.context = context;
        // Null input becomes an empty list, so getItemCount and binding see no rows.
        if (allPlayerBeanData == null) {
            allPlayerBeanData = new ArrayList<>();
        }
        this.dataList = allPlayerBeanData;
    }

    @Override
    public ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.all_player_item, null);
        ViewHolder holderView = new ViewHolder(view);
        return holderView;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (dataList != null && !dataList.isEmpty()) {
            String name = dataList.get(position).getName();
            String Photo = dataList.get(position).getPhoto();
            String weight = dataList.get(position).getWeight();
            // Weight is added as stored, so a name "A" with weight "70" shows "A/70KG"; a null
            // weight prints "null".
            holder.tv_weight.setText(name + "/" + weight + "KG");
            String club_name = dataList.get(position).getClub_name();
            playerid = dataList.get(position).getPlayer_id();
            // The photo URL, target view and context are handed to ImageUtils, which does the
            // loading.
            ImageUtils.getCirclePic(Photo, holder.iv_usericon, context);
            // The listener is read at tap time, so one set after binding still receives taps;
            // position is the value from bind time.
            holder.rl_player_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.myOnItemClickListener(view, position);

                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView iv_usericon;
        public TextView tv_weight;
        public RelativeLayout rl_player_info;

        public ViewHolder(View itemview) {
            super(itemview);
            iv_usericon = (ImageView) itemview.findViewById(R.id.iv_usericon);
            tv_weight = (TextView) itemview.findViewById(R.id.tv_weight);
            rl_player_info = (RelativeLayout) itemview.findViewById(R.id.rl_player_info);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
