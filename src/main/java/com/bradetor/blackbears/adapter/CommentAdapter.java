/*
 * Binds each comment to a row through the CommonAdapter convert hook, showing the commenter's
 * circular avatar, nickname, formatted time and message. The caller chooses the row layout through
 * layoutId.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.CommentItem;
import com.bradetor.blackbears.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 评论的apater
 */
public class CommentAdapter extends CommonAdapter<CommentItem.DataBean> {
    /**
     * Kept separately because ImageUtils needs a Context to load the avatar.
     */
    public Context context;

    public CommentAdapter(Context context, int layoutId, List<CommentItem.DataBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, CommentItem.DataBean dataBean, int position) {

        ImageView user_icon = holder.getView(R.id.user_icon);
        ImageUtils.getCirclePic(dataBean.getHead_url(), user_icon, context);
        holder.setText(R.id.user_name, dataBean.getNickname());
        holder.setText(R.id.fatie_time, dataBean.getFormat_time());
        holder.setText(R.id.pinglun_content, dataBean.getMsg());

    }
}
