package com.bradetor.blackbears.bean;

/**
 * Answer of VIDEO_GENTIE: a video's comments, in the same shape as CommentItem.
 */
public class VideoListGenTieBean extends CommentItem {
}
