/*
 * Shows the video replay list by filling each row from a ShiPinHuiGu video entry taken from the
 * base adapter's list. The base AFinalRecyclerViewAdapter supplies m_Context, getList() and
 * mOnItemClickListener. This class only inflates item_shipinhuigu and binds image, title, play
 * count and duration. A row tap passes the view, position and bean to the base item listener.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.ShiPinHuiGu;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.common.utils.ToastUtils;

public class LiveWangqiAdapter extends AFinalRecyclerViewAdapter<ShiPinHuiGu.DataBean.VideoListBean> {

    public LiveWangqiAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout params in the XML are not applied.
        View view = View.inflate(m_Context, R.layout.item_shipinhuigu, null);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
            // A position outside the list throws IndexOutOfBoundsException. The catch below turns
            // it into a toast instead of a crash and leaves the row as it was.
            final ShiPinHuiGu.DataBean.VideoListBean dataBean = (ShiPinHuiGu.DataBean.VideoListBean) getList().get(position);
            ImageUtils.getPic(dataBean.getImg(), myViewHolder.video_pic,m_Context);
            myViewHolder.video_title.setText(dataBean.getTitle());
            myViewHolder.tv_look_num.setText(dataBean.getBofangliang());
            myViewHolder.tv_shichang.setText(dataBean.getShichang());
            myViewHolder.rl_shipin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean captured at bind time is passed along, so the handler gets the
                    // row's data without looking it up again.
                    mOnItemClickListener.onItemClick(v, position, dataBean);
                }
            });




        } catch (NumberFormatException e) {
            // Parse errors during binding show a toast and stop the bind part way, so some fields
            // may keep a recycled row's values.
            ToastUtils.showToast(m_Context, "时间格式解析异常");
        } catch (IndexOutOfBoundsException e) {
            ToastUtils.showToast(m_Context, "数组越界");
        }
    }

    public static class MyViewHolder extends BaseRecyclerViewHolder {
        public ImageView video_pic;
        public TextView video_title;
        public TextView tv_look_num;
        public TextView tv_shichang;
        public RelativeLayout rl_shipin;

        public MyViewHolder(View itemView) {
            super(itemView);
            rl_shipin = (RelativeLayout) itemView.findViewById(R.id.rl_shipin);
            video_pic = (ImageView) itemView.findViewById(R.id.video_pic);
            video_title = (TextView) itemView.findViewById(R.id.video_title);
            tv_look_num = (TextView) itemView.findViewById(R.id.tv_look_num);
            tv_shichang = (TextView) itemView.findViewById(R.id.tv_shichang);

        }
    }
}
