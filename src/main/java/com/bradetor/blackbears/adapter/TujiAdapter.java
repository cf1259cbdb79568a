/*
 * Shows a list of photo sets in a RecyclerView, one row per entry of the list it is given. Each
 * bind fills in title, reply count, open count and time, then picks how many preview pictures to
 * show from the size of the entry's image list and loads them with Glide. A tap on a row's ll_bg
 * view is passed, with the position captured at bind time, to the onItemClickListener set through
 * setOnItemClickListener.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.TujiListBean;

import java.util.List;

/**
 * 图集
 */
public class TujiAdapter extends RecyclerView.Adapter<TujiAdapter.ViewHolder> {

    private final Context context;
    private final List<TujiListBean.DataEntity> dataList;

    /**
     * The list is kept as given, not copied, so changes to it show once the caller notifies the
     * adapter; it must not be null, because getItemCount reads its size.
     */
    public TujiAdapter(List<TujiListBean.DataEntity> dataList, Context context) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; RecyclerView attaches the view itself when it lays out the
        // row.
        View view = View.inflate(context, R.layout.tuji_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_title.setText(dataList.get(position).getTitle());
        holder.tv_pinglun.setText(dataList.get(position).getHuifu_times());
        holder.tv_dianzan.setText(dataList.get(position).getOpen_times());

        holder.tv_time.setText(dataList.get(position).getFormat_time());
        // Visibility is reset on each bind because holders are reused: a holder last bound to a
        // one-image entry would otherwise keep pic_2 and rl_second hidden.
        holder.ll_picbg.setVisibility(View.VISIBLE);
        holder.pic_2.setVisibility(View.VISIBLE);
        holder.rl_second.setVisibility(View.VISIBLE);

        // Three or more images load the first three and show the total, e.g. five images give
        // "5张". Exactly two images hide rl_second, one image hides pic_2 and rl_second, and a null
        // or empty list hides the whole picture strip.
        if (dataList.get(position).getImgs() != null
                && dataList.get(position).getImgs().size() >= 3) {
            Glide.with(context).load(dataList.get(position).getImgs().get(0).getUrl()).into(holder.pic_1);
            Glide.with(context).load(dataList.get(position).getImgs().get(1).getUrl()).into(holder.pic_2);
            Glide.with(context).load(dataList.get(position).getImgs().get(2).getUrl()).into(holder.pic_3);
            String sizestr=dataList.get(position).getImgs().size()+"张";
            holder.piv_num.setText(sizestr);
        } else if (dataList.get(position).getImgs() != null
                &&  dataList.get(position).getImgs().size() == 2) {
            Glide.with(context).load(dataList.get(position).getImgs().get(0).getUrl()).into(holder.pic_1);
            Glide.with(context).load(dataList.get(position).getImgs().get(1).getUrl()).into(holder.pic_2);
            holder.rl_second.setVisibility(View.GONE);
        } else if (dataList.get(position).getImgs() != null
                && dataList.get(position).getImgs().size() == 1) {
            Glide.with(context).load(dataList.get(position).getImgs().get(0).getUrl()).into(holder.pic_1);//加载网络图片
            holder.pic_2.setVisibility(View.GONE);
            holder.rl_second.setVisibility(View.GONE);
        } else {
            holder.ll_picbg.setVisibility(View.GONE);
        }

        // A new listener is set on each bind and reads onItemClickListener at tap time, so a
        // listener set after binding still gets taps, and nothing is called while it is null.
        holder.ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.myOnItemClickListener(v, position);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tv_title;
        public TextView tv_pinglun;
        public ImageView pic_1, pic_2, pic_3;
        public TextView tv_time;
        public TextView tv_dianzan;
        public TextView piv_num;
        public LinearLayout ll_picbg, ll_bg;
        public RelativeLayout rl_second;


        public ViewHolder(View view) {
            super(view);
            ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
            ll_picbg = (LinearLayout) view.findViewById(R.id.ll_picbg);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            pic_1 = (ImageView) view.findViewById(R.id.pic_1);
            pic_2 = (ImageView) view.findViewById(R.id.pic_2);
            pic_3 = (ImageView) view.findViewById(R.id.pic_3);
            piv_num= (TextView) view.findViewById(R.id.piv_num);
            tv_time= (TextView) view.findViewById(R.id.tv_time);
            tv_pinglun= (TextView) view.findViewById(R.id.tv_pinglun);
            tv_dianzan= (TextView) view.findViewById(R.id.tv_dianzan);
            rl_second= (RelativeLayout) view.findViewById(R.id.rl_second);
        }

        @Override
        public void onClick(View view) {

        }
    }

    public TujiAdapter.onItemClickListener onItemClickListener;

    public void setOnItemClickListener(TujiAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped ll_bg view and the row's position as it was when the row was last bound.
     */
    public interface onItemClickListener {
        void myOnItemClickListener(View view, int position);
    }
}
