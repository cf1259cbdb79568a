/*
 * Supplies a RecyclerView with ranking rows built from a list of TopEntity records, each showing
 * an avatar, nickname, win count and winnings. onCreateViewHolder inflates ranking_listview_item
 * and ViewHolder finds its child views once, then onBindViewHolder fills them for one position.
 * The first three positions show a medal image whose drawable id is read from picList at the same
 * index, and later positions show their 1-based rank as text. The list passed to the constructor
 * is stored as is and read on every bind, and a null list counts as empty.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.YingliBean;
import com.bradetor.blackbears.utils.ImageUtils;

import java.util.List;

public class YingliRankingAdapter extends RecyclerView.Adapter<YingliRankingAdapter.ViewHolder> {
    private final List<YingliBean.DataEntity.TopEntity> mlist;
    private final Context context;
    private final List<String> picList;

    public YingliRankingAdapter(List<YingliBean.DataEntity.TopEntity> mlist, List<String> picList, Context context) {
        this.mlist = mlist;
        this.context = context;
        this.picList = picList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null parent does not apply the root's layout params at inflate time.
        View view = View.inflate(context,R.layout.ranking_listview_item,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The avatar is loaded into user_icon through ImageUtils.getCirclePic.
        ImageUtils.getCirclePic(mlist.get(position).getHead_url(),holder.user_icon,context);
        holder.tv_name.setText(mlist.get(position).getNickname());
        holder.tv_changci.setText(mlist.get(position).getWin_times());
        holder.tv_yingli.setText(mlist.get(position).getWin_gold());
        // the top three ranks show a medal picture instead of a number
        if(position<=2){
            // Both branches set the visibility of tv_number and iv_mingci, because a holder bound
            // to a top-three row can later be reused for a lower rank, and the reverse.
            holder.tv_number.setVisibility(View.GONE);
            holder.iv_mingci.setVisibility(View.VISIBLE);
            // picList entries are drawable resource ids kept as strings, so picList needs a
            // numeric entry at each index from 0 to 2 that the list reaches; a non-numeric entry
            // makes parseInt throw NumberFormatException.
            int pic =Integer.parseInt(picList.get(position));
            // The layout params are reset to WRAP_CONTENT before the background is applied, so the
            // medal view takes its size from its content.
            ViewGroup.LayoutParams lp = holder.iv_mingci.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.iv_mingci.setLayoutParams(lp);
            holder.iv_mingci.setBackgroundResource(pic);
        } else {
            holder.iv_mingci.setVisibility(View.GONE);
            holder.tv_number.setVisibility(View.VISIBLE);
            // The rank is 1-based, so position 3 shows "4".
            holder.tv_number.setText((position+1)+"");
        }

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so nothing is bound.
        return mlist == null ? 0 : mlist.size();
    }

    /**
     * Holds the six child views of one inflated row so that a bind does no lookups.
     */
    public  class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView user_icon;
        public TextView tv_name;
        public TextView tv_yingli;
        public TextView tv_changci;
        public TextView tv_number;
        public ImageView iv_mingci;

        public ViewHolder(View view) {
            super(view);
            iv_mingci = (ImageView) view.findViewById(R.id.iv_mingci);
            user_icon = (ImageView) view.findViewById(R.id.user_icon);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_yingli = (TextView)view.findViewById(R.id.tv_yingli);
            tv_changci = (TextView) view.findViewById(R.id.tv_changci);
            tv_number = (TextView) view.findViewById(R.id.tv_number);
        }
    }
}
