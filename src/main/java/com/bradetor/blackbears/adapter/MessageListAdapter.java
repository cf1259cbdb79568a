/*
 * Binds personal-center system messages to rows of item_sys_message using the base
 * AFinalRecyclerViewAdapter's list, context and item listener. Each row shows title, body, time,
 * an optional image and an optional tv_ckxq view. The title colour depends on the read flag.
 * Tapping the content area marks the bean as read and then hands it to the item listener, so the
 * next rebind shows the read colour.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.MessageDataBean;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.common.utils.StringUtils;
import com.bradetor.common.utils.ToastUtils;

/**
 * 描述:主页-个人中心-消息
 */
public class MessageListAdapter extends AFinalRecyclerViewAdapter<MessageDataBean> {

    public MessageListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(m_Context, R.layout.item_sys_message, null);
        MyViewHolder viewHolder = new MyViewHolder(v);
        return viewHolder;
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
            // Exceptions in the bind, including a position outside the list, are caught below, so
            // a bad entry leaves the row partly filled rather than crashing.
            final MessageDataBean dataBean = getList().get(position);

            // Appending an empty string turns a null title into the text "null" rather than
            // failing.
            myViewHolder.tv_title.setText(dataBean.getTitle() + "");
            // Read messages get the 999999 colour and unread ones the c0c0c0 colour. Both branches
            // are set because recycled holders keep their previous colour.
            if (dataBean.getIsRead()) {
                myViewHolder.tv_title.setTextColor(m_Context.getResources().getColor(R.color.textColor_assist_999999));
            } else {
                myViewHolder.tv_title.setTextColor(m_Context.getResources().getColor(R.color.textColor_main_c0c0c0));
            }

            // Only literal <p> and </p> tags are removed; other markup stays. A null body is
            // shown as empty text.
            myViewHolder.tv_coutent.setText(dataBean.getContents() == null ? "" : dataBean.getContents().replace("<p>", "").replace("</p>", "") + "");
            myViewHolder.tv_time.setText(dataBean.getFormat_time());

            // An empty image URL hides pic_1. Otherwise it is shown again before loading, since a
            // recycled row may have hidden it.
            String imgUrl = dataBean.getImg();
            if (StringUtils.isEmpty(imgUrl)) {
                myViewHolder.pic_1.setVisibility(View.GONE);
            } else {
                myViewHolder.pic_1.setVisibility(View.VISIBLE);
                ImageUtils.getPic(imgUrl, myViewHolder.pic_1,m_Context);
            }

            // tv_ckxq is visible only when getAndroid_tiaozhuan_url is non-empty.
            String tiaozhuanUrl = dataBean.getAndroid_tiaozhuan_url();
            if (StringUtils.isEmpty(tiaozhuanUrl)){
                myViewHolder.tv_ckxq.setVisibility(View.GONE);
            }else {
                myViewHolder.tv_ckxq.setVisibility(View.VISIBLE);
            }

            myViewHolder.llyt_message_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The read flag is changed on the bean before the callback, but no notify is
                    // sent here, so the title colour updates only after the row is rebound.
                    dataBean.setIsRead(true);
                    mOnItemClickListener.onItemClick(myViewHolder.llyt_message_content, position, dataBean);
                }
            });


        } catch (NumberFormatException e) {
            // Each failure shows a toast, except other exception types, which are only printed.
            ToastUtils.showToast(m_Context, "时间格式解析异常");
        } catch (IndexOutOfBoundsException e) {
            ToastUtils.showToast(m_Context, "数组越界");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static class MyViewHolder extends BaseRecyclerViewHolder {

        TextView tv_title,  tv_coutent,  tv_time, tv_ckxq;
        LinearLayout llyt_message_content;
        ImageView pic_1;


        public MyViewHolder(View itemView) {
            super(itemView);

            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_coutent = (TextView) itemView.findViewById(R.id.tv_coutent);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_ckxq = (TextView) itemView.findViewById(R.id.tv_ckxq);
            pic_1= (ImageView) itemView.findViewById(R.id.pic_1);
            llyt_message_content= (LinearLayout) itemView.findViewById(R.id.llyt_message_content);
        }
    }
}
