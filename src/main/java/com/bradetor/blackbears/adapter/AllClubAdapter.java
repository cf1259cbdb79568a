/*
 * Binds a list of club entries to club_item rows. Each row shows the club name, an icon loaded by
 * Glide and an average score whose integer part and point are drawn larger. The list given to the
 * constructor is kept as it is and read by position. Row taps are passed on with the bound
 * position to the listener registered through setOnItemClickListener, if there is one.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.AllClubBean;
import com.bradetor.blackbears.utils.UIUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AllClubAdapter extends RecyclerView.Adapter<AllClubAdapter.ViewHolder> {

    private final Context context;
    private final List<AllClubBean.DataEntity> dataList;
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    public onItemClickListener onItemClickListener;

    public void setOnItemClickListener(AllClubAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {

        public void myOnItemClickListener(View v, int position);
    }

    public AllClubAdapter(List<AllClubBean.DataEntity> list, Context context) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        if (list == null) {
            list = new ArrayList<>();
        }
        // The caller's list is kept, not copied, so later changes to it show once the adapter is
        // notified.
        this.dataList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.club_item, null);
        ViewHolder holderView = new ViewHolder(view);
        return holderView;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (dataList != null && !dataList.isEmpty()) {
            String name = dataList.get(position).getName();
            String pic = dataList.get(position).getIcon();
            holder.tv_name.setText(name);
            // SOURCE caches the original downloaded image on disk.
            Glide.with(context).load(pic).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.iv_pic);
            // Each rating is a string parsed with Double.valueOf; a null or non-numeric value
            // throws, and the row fails to bind.
            double d = Double.valueOf(dataList.get(position).getPingfen_shili()) + Double.valueOf(dataList.get(position).getPingfen_guige()) + Double.valueOf(dataList.get(position).getPingfen_jiaolian());
            // The score is the mean of four ratings: 8, 9, 7 and 6 give 30 / 4 = 7.5.
            double    pingjun = (Double.valueOf(dataList.get(position).getPingfen_shuliang()) + d) / 4;
            // US symbols fix the decimal separator as '.', which the split below depends on;
            // "##0.0" keeps one decimal, so 7.5 prints as "7.5" and 10 as "10.0".
            DecimalFormat df = new DecimalFormat("##0.0", DecimalFormatSymbols.getInstance(Locale.US));
            String PJ = df.format(pingjun);
            String[] split = PJ.split("\\.");
            SpannableString ss = new SpannableString(PJ);
            if (split != null && split.length > 0) {
                // The span covers the integer digits plus the point, so in "7.5" the "7." is drawn
                // at 20dp and the last digit keeps the view's size.
                ss.setSpan(new AbsoluteSizeSpan(UIUtils.dip2px(context, 20)), 0, split[0].length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_fenshu.setText(ss);
            }

            // position is captured at bind time and passed unchanged to the listener, which is
            // read at tap time.
            holder.ll_a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.myOnItemClickListener(view, position);

                    }
                }
            });
            Log.d("asd", name + position);

        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView iv_pic;
        public TextView tv_name;
        public LinearLayout ll_a;
        public TextView tv_fenshu;

        public ViewHolder(View itemview) {
            super(itemview);
            iv_pic = (ImageView) itemview.findViewById(R.id.iv_pic);
            tv_name = (TextView) itemview.findViewById(R.id.tv_name);
            ll_a = (LinearLayout) itemview.findViewById(R.id.ll_a);
            tv_fenshu = (TextView) itemview.findViewById(R.id.tv_fenshu);
        }

        @Override
        public void onClick(View v) {


        }
    }
}
