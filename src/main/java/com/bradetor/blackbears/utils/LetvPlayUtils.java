package com.bradetor.blackbears.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.lecloud.sdk.videoview.IMediaDataVideoView;
import com.lecloud.skin.videoview.vod.UIVodVideoView;

import java.util.HashMap;

/** Starts LeCloud on-demand playback in a container, for the feeds that play videos in place. */
public class LetvPlayUtils {

    private static LetvPlayUtils instance;

    private LetvPlayUtils() {
    }

    public static synchronized LetvPlayUtils getInstance() {
        if (instance == null) {
            instance = new LetvPlayUtils();
        }
        return instance;
    }

    /**
     * Puts a new player, screen wide at 16:9, into the container in place of what it held, and
     * starts the video named by the parameters "uu", "vu" and "pu" of its play URL.
     */
    public IMediaDataVideoView letvVodPlayAndView(HashMap<String, String> params, RelativeLayout container, Context context) {
        container.removeAllViews();
        IMediaDataVideoView videoView = new UIVodVideoView(context);
        container.addView((View) videoView, VideoLayoutParams.computeContainerSize(context, 16, 9));
        Bundle bundle = new Bundle();
        bundle.putInt("playMode", 10000);
        bundle.putString("uuid", params.get("uu"));
        bundle.putString("vuid", params.get("vu"));
        bundle.putString("pu", params.get("pu"));
        videoView.setDataSource(bundle);
        videoView.onResume();
        return videoView;
    }
}
