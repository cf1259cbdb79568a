/*
 * Binds a list of comments to rows that show a floor label, nickname, time, text, avatar, a like
 * icon and a nested list of replies. Each row is inflated once, and its subviews are kept in a
 * ViewHolder stored as the row's tag, so recycled rows skip the lookups. Like state comes from
 * zanlist, which holds row positions as strings. Taps on the like icon go to the
 * OnZanClicklistener set after construction. Taps on the reply button go to the click listener
 * passed to the constructor, which can read the row position from the button's tag.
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

/**评论适配器
 *
 */
public class DetailAdapter extends BaseAdapter {
    ViewHolder viewHolder = null;
    public List<CommentItem.DataBean> commentItems;
    public Context context;
    /**
     * Positions of liked rows, stored as decimal strings, for example "3" for the fourth row. Only
     * the reference is stored, so changes the owner makes to the list show on the next bind.
     */
    private final List<String> zanlist;
    public OnZanClicklistener onZanClicklistener;
    private View.OnClickListener replyToCommentListener;
    private View.OnClickListener replyToReplyListener;

    public DetailAdapter(Context context, List<CommentItem.DataBean> commentItems,
                         List<String> zanlist, View.OnClickListener replyToCommentListener, View.OnClickListener replyToReplyListener) {
        this.commentItems = commentItems;
        this.context = context;
        this.zanlist = zanlist;
        this.replyToCommentListener = replyToCommentListener;
        this.replyToReplyListener = replyToReplyListener;
    }
    /**
     * A null argument keeps the current list, but the adapter is notified either way. Callers can
     * therefore also use this just to redraw after changing the list or zanlist in place.
     */
    public void setCommentItems(List<CommentItem.DataBean> commentItems) {
        if (commentItems!=null){
            this.commentItems = commentItems;
        }
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        return commentItems.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.pinglun_item, null);
            viewHolder.imageView = (ImageView) convertView
                    .findViewById(R.id.user_icon);
            viewHolder.nickName = (TextView) convertView
                    .findViewById(R.id.user_name);
            viewHolder.time = (TextView) convertView
                    .findViewById(R.id.fatie_time);
            viewHolder.tv_louceng = (TextView) convertView.findViewById(R.id.tv_louceng);
            viewHolder.msg = (TextView) convertView.findViewById(R.id.pinglun_content);
            viewHolder.iv_zan= (ImageView) convertView.findViewById(R.id.iv_zan);
            viewHolder.btn_comment_reply = (ImageView) convertView.findViewById(R.id.btn_comment_reply);
            viewHolder.lv_user_comment_replys = (MyListView) convertView.findViewById(R.id.lv_user_comment_replys);
            
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Floor numbers are one-based: position 0 is labelled 第1楼.
        viewHolder.tv_louceng.setText("第"+(position+1)+"楼");
        viewHolder.nickName.setText(commentItems.get(position).getNickname());

        // Only a non-null, empty time shows 刚刚; any other value, null included, is passed to
        // setText unchanged.
        if (commentItems.get(position).getFormat_time()!=null&&commentItems.get(position).getFormat_time().isEmpty()) {
            viewHolder.time.setText("刚刚");
        } else {
            viewHolder.time.setText(commentItems.get(position).getFormat_time());
        }
        viewHolder.msg.setText(commentItems.get(position).getMsg());//评论内容

        ImageUtils.getCirclePic(commentItems.get(position).getHead_url(),viewHolder.imageView,context);
        //点赞的颜色
        if (!zanlist.contains(position+"")){
            // The like icon is chosen on every bind, so a recycled row never keeps another row's
            // state. Position 2 shows as liked only if zanlist holds "2".
            viewHolder.iv_zan.setBackgroundResource(R.drawable.genzan);
        }else {
            viewHolder.iv_zan.setBackgroundResource(R.drawable.genyizan);
        }

        //点赞功能
        viewHolder.iv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setOnZanClicklistener has been called. The tapped icon
                // view is passed along with the position.
                if (onZanClicklistener!=null){
                    onZanClicklistener.onZanClicklistener(position,v);
                }
            }
        });

        //加载回复评论
        viewHolder.lv_user_comment_replys.setAdapter(new CommentReplyAdapter(context, commentItems.get(position).getHuifu()==null?null: commentItems.get(position).getHuifu(),position,replyToReplyListener));
        // All rows share one reply listener, so the row position travels in the button's tag. The
        // tag is reset on every bind because recycled buttons keep their old tags.
        viewHolder.btn_comment_reply.setTag(position);
        viewHolder.btn_comment_reply.setOnClickListener(replyToCommentListener);
        
        return convertView;
    }
    
    /**
     * Subviews found once when a row is inflated and reached again through the row's tag when the
     * row is reused.
     */
    public class ViewHolder {
        ImageView imageView;
        TextView nickName;
        TextView time;
        TextView tv_louceng;
        TextView msg;
        ImageView iv_zan;
        ImageView btn_comment_reply;
        MyListView lv_user_comment_replys;
    }
    
    /**
     * 点赞的接口回调
     */
    public interface OnZanClicklistener{
        public void onZanClicklistener(int position, View iv_zan);
    }
    
    public void setOnZanClicklistener(OnZanClicklistener onZanClicklistener) {
        this.onZanClicklistener = onZanClicklistener;
    }
}
