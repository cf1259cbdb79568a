/*
 * Lists years as NianFenBean entries from the base AFinalRecyclerViewAdapter. Each row shows the
 * year text, yellow when the bean is marked selected and grey otherwise. A tap reports the view,
 * position and bean to the base item listener. This adapter does not change the selection itself,
 * so the caller must update isSelect and refresh for the highlight to move.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.NianFenBean;
import com.bradetor.common.utils.ToastUtils;

/**
 * 年份列表的适配器
 */
public class NianFenListAdapter extends AFinalRecyclerViewAdapter<NianFenBean> {


    /**
     * Holds the same Context that the base class keeps as m_Context; both are used for colour
     * lookups below.
     */
    private final Context context;

    public NianFenListAdapter(Context mContext) {
        super(mContext);
        this.context = mContext;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(m_Context, R.layout.item_nianfen, null);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {

            // Any exception in the bind, including a position outside the list, is caught below
            // and shown as a toast.
            final NianFenBean strTime = getList().get(position);

            int yellow = context.getResources().getColor(R.color.yellow_text);

            // Both branches set a colour because recycled holders keep the colour of their
            // previous year.
            if (strTime.isSelect())//选中了
            {
                myViewHolder.tv_nianfen.setTextColor(yellow);
            } else//没选中
            {
                myViewHolder.tv_nianfen.setTextColor(m_Context.getResources().getColor(R.color.textColor_assist_999999));
            }
            myViewHolder.tv_nianfen.setText(strTime.getTime());


            myViewHolder.rlyt_nianfen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The bean captured at bind time is passed along. Its select flag is not
                    // touched here, so the highlight changes only after the caller updates it and
                    // rebinds.
                    mOnItemClickListener.onItemClick(v, position, strTime);

                }
            });

        } catch (Exception e) {
            ToastUtils.showToast(m_Context, "出现异常");
        }
    }


    public static class MyViewHolder extends BaseRecyclerViewHolder {
        public TextView tv_nianfen;
        public RelativeLayout rlyt_nianfen;


        public MyViewHolder(View itemView) {
            super(itemView);
            rlyt_nianfen = (RelativeLayout) itemView.findViewById(R.id.rlyt_nianfen);

            tv_nianfen = (TextView) itemView.findViewById(R.id.tv_nianfen);
        }
    }
}
