package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.view.View;

import com.bradetor.blackbears.bean.VideoListGenTieBean;

import java.util.List;

/**
 * The replies under one video comment. A video comment's replies are CommentItem's, so they are
 * shown and tagged as CommentReplyAdapter shows them.
 */
public class VideoListGenTieReplyAdapter extends CommentReplyAdapter {

    public VideoListGenTieReplyAdapter(Context context, List<VideoListGenTieBean.DataBean.HuifuBean> replys,
                                       int parentPosition, View.OnClickListener replyToReplyListener) {
        super(context, replys, parentPosition, replyToReplyListener);
    }
}
