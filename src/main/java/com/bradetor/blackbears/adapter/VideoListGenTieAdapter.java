/*
 * Feeds a ListView with comments, one row per entry: floor number, nickname, time, message, round
 * avatar, like icon and a nested list of replies built with VideoListGenTieReplyAdapter. Liked
 * rows are looked up in zanlist by position. Taps are not handled here: like taps go to the
 * OnZanClicklistener, and reply taps go to the two View.OnClickListener objects given to the
 * constructor, the comment-reply one learning the row from the button's tag.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.VideoListGenTieBean;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.view.MyListView;

import java.util.List;

/**
 * 跟帖适配器
 */
public class VideoListGenTieAdapter extends BaseAdapter {
    public Context context;

    public List<VideoListGenTieBean.DataBean> commentItems;
    /**
     * Shared by every getView call and reassigned each time, so it only points at the row being
     * bound.
     */
    ViewHolder viewHolder = null;
    private View.OnClickListener replyToCommentListener;//跟帖回复事件
    private View.OnClickListener replyToReplyListener;//回复回复事件
    private final List<String> zanlist;

    public VideoListGenTieAdapter(Context context, List<VideoListGenTieBean.DataBean> commentItems, List<String> zanlist,
                                  View.OnClickListener replyToCommentListener,
                                  View.OnClickListener replyToReplyListener) {
        this.commentItems = commentItems;
        this.context = context;
        this.zanlist = zanlist;
        this.replyToCommentListener = replyToCommentListener;
        this.replyToReplyListener = replyToReplyListener;
    }

    /**
     * A null list keeps the current comments but still refreshes the view.
     */
    public void setCommentItems(List<VideoListGenTieBean.DataBean> list) {
        if (list != null) {
            commentItems = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // commentItems must not be null, since its size is read directly.
        return commentItems.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A fresh row is inflated and its views cached in the tag; a reused row gets them back
        // from the tag, so every field below must be set again on each call.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(context, R.layout.pinglun_item, null);
            viewHolder.imageView = (ImageView) view.findViewById(R.id.user_icon);
            viewHolder.nickName = (TextView) view.findViewById(R.id.user_name);
            viewHolder.time = (TextView) view.findViewById(R.id.fatie_time);
            viewHolder.tv_louceng = (TextView) view.findViewById(R.id.tv_louceng);
            viewHolder.msg = (TextView) view.findViewById(R.id.pinglun_content);
            viewHolder.iv_zan = (ImageView) view.findViewById(R.id.iv_zan);
            viewHolder.btn_comment_reply = (ImageView) view.findViewById(R.id.btn_comment_reply);
            viewHolder.lv_user_comment_replys = (MyListView) view.findViewById(R.id.lv_user_comment_replys);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Floors count from one: position 0 shows "第1楼".
        viewHolder.tv_louceng.setText("第" + (position + 1) + "楼");
        viewHolder.nickName.setText(commentItems.get(position).getNickname());
        // Only an empty, non-null time shows "刚刚"; a null time goes to the else branch and is
        // passed to setText as it is.
        if (commentItems.get(position).getFormat_time()!=null && commentItems.get(position).getFormat_time().isEmpty()) {
            viewHolder.time.setText("刚刚");
        } else {
            viewHolder.time.setText(commentItems.get(position).getFormat_time());
        }

        viewHolder.msg.setText(commentItems.get(position).getMsg());
        ImageUtils.getCirclePic(commentItems.get(position).getHead_url(), viewHolder.imageView, context);
        // zanlist holds positions as strings, so "3" marks the fourth row as liked; rows not
        // listed get the unliked drawable.
        if (!zanlist.contains(position + "")) {
            viewHolder.iv_zan.setBackgroundResource(R.drawable.genzan);
        } else {
            viewHolder.iv_zan.setBackgroundResource(R.drawable.genyizan);
        }
        //点赞
        viewHolder.iv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still gets taps;
                // nothing fires while it is null.
                if (onZanClicklistener != null) {
                    onZanClicklistener.onZanClicklistener(position, v);
                }
            }
        });

        //回复区域
        viewHolder.lv_user_comment_replys.setAdapter(new VideoListGenTieReplyAdapter(context,
                (commentItems.get(position).getHuifu() == null ? null : commentItems.get(position).getHuifu()),
                position, replyToReplyListener));

        // The comment-reply listener is shared by all rows and can only tell them apart by this
        // tag, which holds the row position.
        viewHolder.btn_comment_reply.setTag(position);
        viewHolder.btn_comment_reply.setOnClickListener(replyToCommentListener);
        return view;
    }

    public class ViewHolder {
        ImageView btn_comment_reply;
        ImageView imageView;
        TextView nickName;
        TextView msg;
        MyListView lv_user_comment_replys;
        TextView time;
        TextView tv_louceng;
        ImageView iv_zan;
    }

    public OnZanClicklistener onZanClicklistener;

    public void setOnZanClicklistener(OnZanClicklistener onZanClicklistener) {
        this.onZanClicklistener = onZanClicklistener;
    }

    public interface OnZanClicklistener {
        void onZanClicklistener(int position, View view);
    }
}
