/*
 * Binds a ranking list in which each row shows a player's avatar, nickname, win count and bet gold
 * from a TopEntity. The first three positions show a medal image at wrap_content size, whose
 * drawable id comes from picList as a string. Later positions show the rank number beside a
 * default image at the size the layout first declared.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.GuessBean;
import com.bradetor.blackbears.utils.ImageUtils;

import java.util.List;

public class GuessRankingAdapter extends RecyclerView.Adapter<GuessRankingAdapter.ViewHolder> {


    private final List<GuessBean.DataEntity.TopEntity> mlist;
    private final Context context;
    /**
     * Drawable resource ids written as decimal strings. Entries 0 to 2 are read for the top three
     * rows, and a non-numeric entry makes Integer.parseInt throw.
     */
    private final List<String> picList;

    public GuessRankingAdapter(List<GuessBean.DataEntity.TopEntity> mlist, List<String> picList, Context context) {
        this.mlist = mlist;
        this.context = context;
        this.picList = picList;
    }

    @Override
    public GuessRankingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.ranking_listview_item, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(GuessRankingAdapter.ViewHolder holder, int position) {


        ImageUtils.getCirclePic(mlist.get(position).getHead_url(), holder.user_icon, context);
        holder.tv_name.setText(mlist.get(position).getNickname());
        holder.tv_changci.setText(mlist.get(position).getWin_times());
        holder.tv_yingli.setText(mlist.get(position).getBet_gold());

        // For example, position 0 uses picList.get(0) and hides the number, while position 3 shows
        // "4".
        if (position <= 2) {
            holder.tv_number.setVisibility(View.GONE);
            int pic = Integer.parseInt(picList.get(position));
            ViewGroup.LayoutParams lp= holder.iv_mingci.getLayoutParams();
            lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.width=ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.iv_mingci.setLayoutParams(lp);
            holder.iv_mingci.setBackgroundResource(pic);
        } else {
            holder.tv_number.setVisibility(View.VISIBLE);
            holder.tv_number.setText((position + 1) + "");
            // Restoring the saved size matters because a recycled holder may still carry the
            // wrap_content size set for a top-three row.
            ViewGroup.LayoutParams lp = holder.iv_mingci.getLayoutParams();
            lp.height = holder.mingciHeight;
            lp.width = holder.mingciWidth;
            holder.iv_mingci.setLayoutParams(lp);
            holder.iv_mingci.setBackgroundResource(R.drawable.touxiang_img);
        }

    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_mingci, user_icon;
        public TextView tv_changci, tv_name, tv_yingli, tv_number;
        /**
         * Width and height are read from the inflated layout before any bind changes them, and are
         * used to restore the image size for rows below third place.
         */
        int mingciWidth;
        int mingciHeight;

        public ViewHolder(View view) {
            super(view);
            iv_mingci = (ImageView) view.findViewById(R.id.iv_mingci);
            mingciWidth = iv_mingci.getLayoutParams().width;
            mingciHeight = iv_mingci.getLayoutParams().height;
            user_icon = (ImageView) view.findViewById(R.id.user_icon);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_yingli = (TextView) view.findViewById(R.id.tv_yingli);
            tv_changci = (TextView) view.findViewById(R.id.tv_changci);
            tv_number = (TextView) view.findViewById(R.id.tv_number);
        }
    }
}
