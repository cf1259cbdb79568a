/*
 * Lists coin top-up options as selectable tiles, each JinbiInfo supplying a coin amount and a yuan
 * price. Binding styles each tile from isSelect, which the adapter only reads. A tap hands the
 * view, the position and the item to the inherited mOnItemClickListener.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.JinbiInfo;

public class JinBiInputAdapter extends AFinalRecyclerViewAdapter<JinbiInfo> {
    public JinBiInputAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Each tile view is inflated from item_jinbi_input with no parent attached.
        View view = m_Inflater.inflate(R.layout.item_jinbi_input, null,false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.tv_jinbi_value.setText(getList().get(position).getStrJinbi());
        myViewHolder.tv_dy_rmb.setText(getList().get(position).getStrYuan());
        // Both branches set the background and both text colours, so a reused view never keeps the
        // other state's styling. Selected tiles get the orange shape with white text, and the rest
        // get the default shape with grey text.
        if (getList().get(position).isSelect()){
            myViewHolder.rlyt_item_content.setBackgroundResource(R.drawable.shape_orange_btn_2radius);
            myViewHolder.tv_jinbi_value.setTextColor(m_Context.getResources().getColor(R.color.textColor_white_ffffff));
            myViewHolder.tv_dy_rmb.setTextColor(m_Context.getResources().getColor(R.color.textColor_white_ffffff));
        }else{
            myViewHolder.rlyt_item_content.setBackgroundResource(R.drawable.shape_jinbi_pay_btn_default);
            myViewHolder.tv_jinbi_value.setTextColor(m_Context.getResources().getColor(R.color.textColor_main_c0c0c0));
            myViewHolder.tv_dy_rmb.setTextColor(m_Context.getResources().getColor(R.color.textColor_assist_666666));
        }
        myViewHolder.rlyt_item_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mOnItemClickListener must be set before any tap, because it is called without a
                // null check. The item is looked up again at tap time, using the position captured
                // at bind.
                mOnItemClickListener.onItemClick(v,position,getList().get(position));
            }
        });
    }

    /**
     * Holds a tile's three views so that binding skips repeated lookups.
     */
    public static class MyViewHolder extends BaseRecyclerViewHolder {
        TextView tv_jinbi_value;
        TextView tv_dy_rmb;
        RelativeLayout rlyt_item_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_jinbi_value = (TextView) itemView.findViewById(R.id.tv_jinbi_value);
            tv_dy_rmb = (TextView) itemView.findViewById(R.id.tv_dy_rmb);
            rlyt_item_content = (RelativeLayout) itemView.findViewById(R.id.rlyt_item_content);
        }
    }


}
