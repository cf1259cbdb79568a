/*
 * Lists coin transaction records, one row per JinBiMingXiBean.DataBean, showing its text, its time
 * converted by TimeUtiles.getTimes, and its gold count.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.JinBiMingXiBean;
import com.bradetor.blackbears.utils.TimeUtiles;
import com.bradetor.common.utils.ToastUtils;

import java.text.SimpleDateFormat;

public class JinBiMingXiListAdapter extends AFinalRecyclerViewAdapter<JinBiMingXiBean.DataBean> {
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");      //# 注意格式化的表达式

    public JinBiMingXiListAdapter(Context context){
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null root returns a row view that is not attached to any parent.
        View view = View.inflate(m_Context, R.layout.item_jinbinmingxi, null);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;}

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Fields are set in order, so if the time conversion throws NumberFormatException, a toast
        // appears and the gold text is not updated for this bind. A reused view then keeps its old
        // gold value.
        try {
            myViewHolder.tv_biaoti.setText(""+getList().get(position).getText());
            myViewHolder.tv_shijian.setText(TimeUtiles.getTimes(getList().get(position).getTime()));
            // Gold is shown with the 个 suffix; for example, 10 becomes "10个".
            myViewHolder.tv_jinbigs.setText(getList().get(position).getGold()+"个");
        }catch (NumberFormatException e){
            ToastUtils.showToast(m_Context, "时间格式解析异常");
        }
    }

    /**
     * Holds a row's three text views so they are looked up only once.
     */
    public static class MyViewHolder extends BaseRecyclerViewHolder{
        TextView tv_biaoti;
        TextView tv_shijian;
        TextView tv_jinbigs;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_biaoti  = (TextView) itemView.findViewById(R.id.tv_biaoti);
            tv_shijian  = (TextView) itemView.findViewById(R.id.tv_shijian);
            tv_jinbigs  = (TextView) itemView.findViewById(R.id.tv_jinbigs);
        }
    }

}
