package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.CommentItem;

import java.util.List;

/**
 * The replies under one comment (楼中楼). A tap on a reply hands replyToReplyListener the row
 * with the comment's position in tag_first and the reply's position in tag_second.
 */
public class CommentReplyAdapter extends BaseAdapter {
    private final Context context;
    private final List<CommentItem.DataBean.HuifuBean> replys;
    private final int parentPosition;
    private final View.OnClickListener replyToReplyListener;

    /** replys may be null: the comment then shows no replies. */
    public CommentReplyAdapter(Context context, List<CommentItem.DataBean.HuifuBean> replys, int parentPosition,
                               View.OnClickListener replyToReplyListener) {
        this.context = context;
        this.replys = replys;
        this.parentPosition = parentPosition;
        this.replyToReplyListener = replyToReplyListener;
    }

    @Override
    public int getCount() {
        return replys == null ? 0 : replys.size();
    }

    @Override
    public Object getItem(int position) {
        return replys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_comment_reply, null);
        }
        CommentItem.DataBean.HuifuBean reply = replys.get(position);
        ((TextView) convertView.findViewById(R.id.tv_reply)).setText(
                replyText(reply.getFrom_nickname(), reply.getTo_nickname(), reply.getMsg()));
        convertView.setTag(R.id.tag_first, parentPosition);
        convertView.setTag(R.id.tag_second, position);
        convertView.setOnClickListener(replyToReplyListener);
        return convertView;
    }

    /** "A 回复 B：text", or "A：text" when the reply names no one. */
    static String replyText(String from, String to, String msg) {
        return from + (to == null || to.isEmpty() ? "" : " 回复 " + to) + "：" + msg;
    }
}
