// Stand-in for the LeCloud video player SDK (com.lecloud), which no registry serves: a plain
// stand-in that plays nothing. The player views share this black box: a data source is answered
// on the main thread with event 208 (ready, the app then calls onStart), and onStart with
// EVENT_NO_PLAYER, after which the box says that no player is here. Lifecycle calls do nothing.
package com.lecloud.sdk.videoview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class StandInVideoView extends FrameLayout implements IMediaDataVideoView {
    public static final int EVENT_PREPARED = 208;
    public static final int EVENT_NO_PLAYER = -1;

    private static final String TAG = "VideoView";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView label;
    private VideoViewListener listener;
    private String title = "";
    private String source;

    protected StandInVideoView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTitle(String title) {
        this.title = title;
        label.setText(title);
    }

    @Override
    public void setVideoViewListener(VideoViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDataSource(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(sb.length() == 0 ? "" : ", ").append(key).append('=').append(bundle.get(key));
        }
        open(sb.toString());
    }

    @Override
    public void setDataSource(String url) {
        open(url);
    }

    private void open(String source) {
        this.source = source;
        Log.d(TAG, "source " + source + ": no player here");
        // Nothing is fetched or decoded, so any source is answered as ready, even one a real
        // player would fail to open.
        report(EVENT_PREPARED, new Bundle());
    }

    private void report(final int event, final Bundle bundle) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStateResult(event, bundle);
                }
            }
        });
    }

    @Override
    public void onStart() {
        if (source == null) {
            return;
        }
        label.setText(title + "\n此处没有视频播放器，无法播放");
        Bundle bundle = new Bundle();
        bundle.putString("error", "no video player here");
        report(EVENT_NO_PLAYER, bundle);
    }

    @Override
    public void setCacheWatermark(int landscapeRes, int portraitRes) {
    }

    @Override
    public void resetPlayer() {
        handler.removeCallbacksAndMessages(null);
        source = null;
        label.setText(title);
    }

    @Override
    public boolean isPlaying() {
        // Always false, since nothing ever plays here; a real player view reports whether its
        // video is playing.
        return false;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void stopAndRelease() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }
}
