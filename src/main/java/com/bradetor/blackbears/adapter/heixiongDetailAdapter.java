/*
 * Backs a ListView of comments, where each row shows the commenter's avatar, nickname, time,
 * message, floor label, like icon and a nested list of replies. getView inflates hao_pinglun_item
 * once per new view and keeps its children in a ViewHolder stored as the view's tag. Like state is
 * read from zanlist, which holds liked row positions as strings, and a tap on the like icon goes
 * to the listener set through setOnZanClicklistener. Every reply button shares
 * replyToCommentListener, and each row's nested list gets a new CommentReplyAdapter that is given
 * replyToReplyListener.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.CommentItem;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.view.MyListView;

import java.util.List;

public class heixiongDetailAdapter extends BaseAdapter {
/**
 * Reassigned on every getView call, so it only holds the holder of the row being bound.
 */
ViewHolder viewHolder =null;
    public List<CommentItem.DataBean> commentItems;
    public Context context;
    private final List<String> zanlist;
    /**
     * Stays null until setOnZanClicklistener is called, and like taps are ignored while it is
     * null.
     */
    public OnZanClicklistener onZanClicklistener;
    private View.OnClickListener replyToCommentListener;
    private View.OnClickListener replyToReplyListener;

    public heixiongDetailAdapter(Context context, List<CommentItem.DataBean> commentItems, List<String> zanlist, View.OnClickListener replyToCommentListener, CommentReplyAdapter myAdapter,
                                 View.OnClickListener replyToReplyListener) {
        this.commentItems = commentItems;
        this.context = context;
        this.zanlist = zanlist;
        this.replyToCommentListener=replyToCommentListener;
        this.replyToReplyListener = replyToReplyListener;
    }

    @Override
    public int getCount() {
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
        if(view==null) {
            viewHolder = new ViewHolder();
            view = View.inflate(context, R.layout.hao_pinglun_item, null);
            viewHolder.imageView = (ImageView) view.findViewById(R.id.user_icon);
            viewHolder.nickName = (TextView) view.findViewById(R.id.user_name);
            viewHolder.time = (TextView) view.findViewById(R.id.fatie_time);
            viewHolder.msg = (TextView) view.findViewById(R.id.pinglun_content);
            viewHolder.tv_louceng = (TextView) view.findViewById(R.id.tv_louceng);
            viewHolder.iv_zan = (ImageView) view.findViewById(R.id.iv_zan);
            viewHolder.btn_comment_reply = (ImageView) view.findViewById(R.id.btn_comment_reply);
            viewHolder.lv_user_comment_replys = (MyListView)view.findViewById(R.id.lv_user_comment_replys);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The floor label uses the 1-based position, so position 2 gives 第3楼.
        viewHolder.tv_louceng.setText("第"+(position+1)+"楼");
        viewHolder.nickName.setText(commentItems.get(position).getNickname());
        // Only a non-null, empty format time is replaced with 刚刚 ("just now"); any other value is
        // shown as it is.
        if(commentItems.get(position).getFormat_time()!=null&&commentItems.get(position).getFormat_time().isEmpty()){
            viewHolder.time.setText("刚刚");
        }else{
            viewHolder.time.setText(commentItems.get(position).getFormat_time());
        }

        viewHolder.msg.setText(commentItems.get(position).getMsg());
        // zanlist holds positions as strings, so row 0 counts as liked when it contains "0". Both
        // branches set a background, so a recycled view does not keep the previous row's icon.
        if(!zanlist.contains(position+"")) {
            viewHolder.iv_zan.setBackgroundResource(R.drawable.genzan);
        } else {
            viewHolder.iv_zan.setBackgroundResource(R.drawable.genyizan);
        }

        ImageUtils.getCirclePic(commentItems.get(position).getHead_url(),viewHolder.imageView,context);
        // A new listener is set on every bind, so the captured position matches the row now shown
        // and not the one the recycled view first held. The listener field is read at click time,
        // so a listener set after binding still gets taps.
        viewHolder.iv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onZanClicklistener!=null){
                    onZanClicklistener.onZanClicklistener(position, view);
                }
            }
        });
        //回复
        viewHolder.lv_user_comment_replys.setAdapter(new CommentReplyAdapter(context,commentItems.get(position).getHuifu(),position,replyToReplyListener));
        // The row position is stored as the reply button's tag because one shared
        // replyToCommentListener serves every row and has only the clicked view to tell which row
        // was tapped.
        viewHolder.btn_comment_reply.setTag(position);
        viewHolder.btn_comment_reply.setOnClickListener(replyToCommentListener);
        return view;
    }


    /**
     * Replaces any earlier listener, since only one is held at a time.
     */
    public void setOnZanClicklistener(OnZanClicklistener onZanClicklistener){
        this.onZanClicklistener = onZanClicklistener;
    }
    public interface OnZanClicklistener {
        void onZanClicklistener(int position, View view);
    }
    /**
     * Caches the child views of one inflated comment row, including the nested reply list.
     */
    public class ViewHolder {
        ImageView imageView;
        TextView nickName,time,msg,tv_louceng;
        ImageView iv_zan;
        ImageView btn_comment_reply ;
        MyListView lv_user_comment_replys ;
    }
}
