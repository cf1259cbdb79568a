/*
 * Binds prize entries to duobao_itemx rows. Each row shows the item image and name, the gold cost,
 * the total number of participants needed, how many are still needed and a progress bar showing
 * how full the entry is. Counts arrive as strings and are parsed during binding. Taps on a row go
 * to the registered onItemClickListener with the row's position.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.AllDuoBaoBean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class AllduobaoListAdapter extends RecyclerView.Adapter<AllduobaoListAdapter.ViewHolder> {

    private final Context context;
    private final List<AllDuoBaoBean.DataEntity> dataList;
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    public AllduobaoListAdapter.onItemClickListener onItemClickListener;

    public void setOnItemClickListener(AllduobaoListAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list is stored without a null check, so callers must pass a non-null list; getItemCount
     * reads its size directly.
     */
    public AllduobaoListAdapter(List<AllDuoBaoBean.DataEntity> dataList, Context context)
    {
        this.context=context;
        this.dataList=dataList;
    }

    @Override
    public AllduobaoListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
       View view=View.inflate(context, R.layout.duobao_itemx,null);
        AllduobaoListAdapter.ViewHolder holderView = new AllduobaoListAdapter.ViewHolder(view);
        return holderView;
    }

    @Override
    public void onBindViewHolder(AllduobaoListAdapter.ViewHolder holder, final int position)
    {
         String pic=dataList.get(position).getShangpin_img();
        Glide.with(context).load(pic).into(holder.iv_pic);
         holder.tv_things.setText(dataList.get(position).getShangpin_name());
         holder.tv_jinbi.setText(dataList.get(position).getGold());
         // The total needed comes straight from renci; the same string is parsed below.
         holder.tv_zongxu.setText("总需:"+dataList.get(position).getRenci()+"人");
          String yicanyu=  dataList.get(position).getYicanyu();
           String renshu=dataList.get(position).getRenci();
        // Remaining = renci − yicanyu: 50 needed with 20 joined shows 30; a value that
        // Integer.valueOf cannot parse throws.
        holder.tv_shengyu.setText("剩余"+(Integer.valueOf(renshu)-Integer.valueOf(yicanyu))+"人");
        // Fraction joined, e.g. 20 / 50 = 0.4.
        float aa=Float.parseFloat(yicanyu)/ Float.parseFloat(renshu);
        // Rounding to two decimals with US symbols and then parsing back turns the fraction into a
        // whole percentage: 0.4 → "0.40" → 0.4 → progress 40.
        DecimalFormat df=new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        String s=df.format(aa);
        float ss=Float.parseFloat(s);
        holder.progressbar.setProgress((int) (ss*100));
        // position is captured at bind time and passed unchanged to the listener.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null)
                {
                    onItemClickListener.myOnItemClickListener(view,position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
         public ImageView iv_pic;
          public TextView tv_things;
          public TextView tv_jinbi;
          public ProgressBar progressbar;
          public TextView tv_zongxu;
          public TextView tv_shengyu;
          public LinearLayout ll_item;
        public ViewHolder (View itemview)
        {
            super(itemview);
            iv_pic=(ImageView) itemview.findViewById(R.id.iv_pic);
            tv_things=(TextView) itemview.findViewById(R.id.tv_things);
            tv_jinbi=(TextView) itemview.findViewById(R.id.tv_jinbi);
            progressbar= (ProgressBar) itemview.findViewById(R.id.progressbar);
            tv_zongxu= (TextView) itemview.findViewById(R.id.tv_zongxu);
            tv_shengyu=(TextView) itemview.findViewById(R.id.tv_shengyu);
            ll_item=(LinearLayout)itemview.findViewById(R.id.ll_item);

        }
        @Override
        public void onClick(View v)
        {



        }
    }
    /**
     * Callback for row taps, given the tapped view and the bound position.
     */
    public interface onItemClickListener
    {

        public void myOnItemClickListener(View v,int position);
    }



}
