/*
 * Binds the current user's treasure-draw records to cards that reuse the exchange-record layout,
 * showing the product image, name, gold cost and a draw result. The result compares the draw's
 * winner id with the user id stored under "user_ID", and the status text is coloured to match. The
 * shown status is read back and passed to the item click listener, which is set after
 * construction.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.DuobaoRecordsBean;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.SPUtils;

import java.util.List;

public class DuobaoRecordAdapter extends RecyclerView.Adapter<DuobaoRecordAdapter.ViewHolder> {
    private final List<DuobaoRecordsBean.DataEntity> dataList;
    private final Context context;
    public onItemClickListener onItemClickListener;

    public DuobaoRecordAdapter(List<DuobaoRecordsBean.DataEntity> dataList, Context context) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context,R.layout.duihuan_record_item,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        ImageUtils.getPic(dataList.get(position).getShangpin().getImg(),holder.iv_pic_bg,context);
        holder.goodsName.setText(dataList.get(position).getShangpin().getName());
        holder.tv_jinbi.setText(dataList.get(position).getDuobao_info().getGold());

        String isopen = dataList.get(position).getDuobao_info().getIs_open();
        String win_uid = dataList.get(position).getDuobao_info().getWin_uid();
        // When no id is stored, the default "-1" is used, which matches a winner id only if that
        // id is also "-1".
        String userId = (String) SPUtils.get(context, "user_ID", "-1");
        // An open flag of "1" means the draw has taken place; any other value, null included,
        // shows 未开奖 in the yellow_text colour.
        if (isopen!=null&&isopen.equals("1")){
            //已开奖
           if (win_uid!=null&&win_uid.equals(userId)){
               //中奖了
               holder.tv_statue.setText("已中奖");
               // Winning rows go back to the layout's own status colours, because a recycled card
               // may still carry the colour set for another result.
               holder.tv_statue.setTextColor(holder.statueColors);
           }else {
               //未中奖
               holder.tv_statue.setText("未中奖");
               // A drawn entry whose winner is null or another user shows 未中奖 in the nozhongjiang
               // colour.
               int nozhongjiang = context.getResources().getColor(R.color.nozhongjiang);
               holder.tv_statue.setTextColor(nozhongjiang);
           }
        }else {
            holder.tv_statue.setText("未开奖");
            int yellow_text = context.getResources().getColor(R.color.yellow_text);
            holder.tv_statue.setTextColor(yellow_text);
        }

        // The status is read from the view after the branches above, each of which sets it, and is
        // also stored as the card's tag.
        final String statue = holder.tv_statue.getText().toString().trim();
        holder.ll_item.setTag(statue);

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.myOnItemClickListener(v,position,statue);
                }            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        public  ImageView iv_pic_bg;
        public  TextView goodsName;
        public  TextView tv_jinbi;
        public  TextView tv_money;
        public  TextView tv_statue;
        public LinearLayout ll_item;
        /**
         * The status view's colours as inflated, captured once per holder so winning rows can
         * restore them.
         */
        private final ColorStateList statueColors;

        public ViewHolder(View view) {
            super(view);
            iv_pic_bg = (ImageView) view.findViewById(R.id.iv_pic_bg);
            goodsName = (TextView) view.findViewById(R.id.goodsName);
            tv_jinbi = (TextView) view.findViewById(R.id.tv_jinbi);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            tv_statue = (TextView) view.findViewById(R.id.tv_statue);
            statueColors = tv_statue.getTextColors();
            ll_item= (LinearLayout) view.findViewById(R.id.ll_item);
        }
    }



    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * 接口回调
     */
    public interface onItemClickListener{

        void myOnItemClickListener(View view, int position, String statue);
    }
}
