/*
 * Shows a wealth ranking in a RecyclerView, with each row carrying the user's circular avatar,
 * nickname, win count and gold from the top list. The first three rows display a medal image whose
 * drawable id is read from a parallel list of strings. All later rows display their 1-based rank
 * number instead.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.CaifuBean;
import com.bradetor.blackbears.utils.ImageUtils;

import java.util.List;

public class CaifuRankingAdapter extends RecyclerView.Adapter<CaifuRankingAdapter.ViewHolder> {
    private final List<CaifuBean.DataEntity.TopEntity> mlist;
    private final int  page;
    private final Context  context;
    /**
     * Drawable resource ids stored as decimal strings. It needs one entry per top position for as
     * many of the first three rows as exist.
     */
    private final List<String > picList;
    public CaifuRankingAdapter(List<CaifuBean.DataEntity.TopEntity> mlist, List<String> picList, int page, Context context) {
        this.mlist = mlist;
        this.context = context;
        this.page = page;
        this.picList = picList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.ranking_listview_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ImageUtils.getCirclePic(mlist.get(position).getHead_url(), holder.user_icon, context);
        // Prefixing an empty string passes a CharSequence, so setText never treats a number as a
        // resource id. A null value shows as the text "null".
        holder.tv_name.setText(""+mlist.get(position).getNickname());
        holder.tv_changci.setText(""+mlist.get(position).getWin_times());
        holder.tv_yingli.setText(""+ mlist.get(position).getGold());

          // Both branches set both visibilities, because holders are recycled between top rows and
          // other rows.
          if (position<=2){
              holder.iv_mingci.setVisibility(View.VISIBLE );
              holder.tv_number.setVisibility(View.GONE);
              // Throws NumberFormatException if the entry is not a plain integer.
              int pic = Integer.parseInt(picList.get(position));
              ViewGroup.LayoutParams lp = holder.iv_mingci.getLayoutParams();
              // The size is reset to wrap content so the medal drawable decides the image's
              // bounds.
              lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
              lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
              holder.iv_mingci.setLayoutParams(lp);
              holder.iv_mingci.setBackgroundResource(pic);

          }else{
              holder.iv_mingci.setVisibility(View.GONE);
              holder.tv_number.setVisibility(View.VISIBLE);
              // The rank is the position plus one, so position 3 shows "4".
              holder.tv_number.setText(""+(position+1));
          }

    }

    @Override
    public int getItemCount() {
        // A null list gives an empty ranking instead of failing.
        return mlist == null ? 0 : mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public      ImageView iv_mingci;
        public      ImageView user_icon;
        public      TextView tv_name;
        public      TextView tv_yingli;
        public      TextView tv_changci;
        public      TextView tv_number;
        public ViewHolder(View view) {
            super(view);
            iv_mingci = (ImageView) view.findViewById(R.id.iv_mingci);
            user_icon = (ImageView) view.findViewById(R.id.user_icon);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_yingli = (TextView) view.findViewById(R.id.tv_yingli);
            tv_changci = (TextView) view.findViewById(R.id.tv_changci);
            tv_number = (TextView) view.findViewById(R.id.tv_number);
        }
    }
}
