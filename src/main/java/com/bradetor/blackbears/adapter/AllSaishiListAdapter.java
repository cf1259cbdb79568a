/*
 * Binds competition entries to hotcompetition_item rows. Each row shows a name, a cover image
 * loaded by Glide and an average score whose integer part and point are drawn larger. Null input
 * becomes an empty list, and the given list is kept as it is. Row taps reach the registered
 * listener with the bound position.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.allSaishiListBean;
import com.bradetor.blackbears.utils.UIUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AllSaishiListAdapter extends RecyclerView.Adapter<AllSaishiListAdapter.ViewHolder> {

    private final Context context;
    private final List<allSaishiListBean.DataEntity> dataList;
    /**
     * Null until setOnItemClickListener is called; taps do nothing while it is null.
     */
    public AllSaishiListAdapter.onItemClickListener onItemClickListener;

    public void setOnItemClickListener(AllSaishiListAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {

        public void myOnItemClickListener(View v, int position);
    }

    public AllSaishiListAdapter(List<allSaishiListBean.DataEntity> AllSaishiListBeanDate, Context context) {
        this.context = context;
        if (AllSaishiListBeanDate == null) {
            AllSaishiListBeanDate = new ArrayList<>();
        }
        this.dataList = AllSaishiListBeanDate;
    }

    @Override
    public ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.hotcompetition_item, null);
        ViewHolder holderView = new ViewHolder(view);
        return holderView;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (dataList != null && !dataList.isEmpty()) {
            String name = dataList.get(position).getName();
            String pic = dataList.get(position).getFengmiantu();
            // Ratings are strings parsed with Double.valueOf; a null or non-numeric one throws
            // during binding.
            double d = Double.valueOf(dataList.get(position).getPingfen_guige()) + Double.valueOf(dataList.get(position).getPingfen_pingjia()) + Double.valueOf(dataList.get(position).getPingfen_renqun());
            // Mean of four ratings: 9, 8, 7 and 8 give 32 / 4 = 8.0.
            double pingjun = (Double.valueOf(dataList.get(position).getPingfen_shili()) + d) / 4;
            // US symbols keep '.' as the separator, so split finds the integer part; "##0.0"
            // prints one decimal, so 8.0 becomes "8.0".
            DecimalFormat df = new DecimalFormat("##0.0", new DecimalFormatSymbols(Locale.US));
            String PJ = df.format(pingjun);
            String[] split = PJ.split("\\.");
            SpannableString ss = new SpannableString(PJ);
            if (split != null && split.length > 0) {
                // The span runs from index 0 to just past the point, so in "8.0" the "8." is drawn
                // at 20dp and the trailing digit keeps the default size.
                ss.setSpan(new AbsoluteSizeSpan(UIUtils.dip2px(context, 20)), 0, split[0].length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.fenshu.setText(ss);
                // The click listener is set only inside this branch, together with the score text.
                holder.rv_rel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.myOnItemClickListener(view, position);

                        }
                    }
                });
            }
            // Name and image are set for every bound row, after the score.
            holder.tv_name.setText(name);
            // Glide is called here without a disk cache strategy, so its default caching applies.
            Glide.with(context).load(pic).into(holder.iv_pic);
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
        public TextView fenshu;
        public RelativeLayout rv_rel;

        public ViewHolder(View itemview) {
            super(itemview);

            iv_pic = (ImageView) itemview.findViewById(R.id.iv_pic);
            tv_name = (TextView) itemview.findViewById(R.id.tv_name);
            fenshu = (TextView) itemview.findViewById(R.id.tv_fenshu);
            rv_rel = (RelativeLayout) itemview.findViewById(R.id.rv_rel);
        }

        @Override
        public void onClick(View v) {


        }
    }
}
