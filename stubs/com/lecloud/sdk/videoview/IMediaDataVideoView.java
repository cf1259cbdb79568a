// Stand-in for the LeCloud video player SDK (com.lecloud), which no registry serves: a plain
// stand-in that plays nothing. What the app calls on a player view.
package com.lecloud.sdk.videoview;

import android.content.res.Configuration;
import android.os.Bundle;

public interface IMediaDataVideoView {
    void setVideoViewListener(VideoViewListener listener);

    void setDataSource(Bundle bundle);

    void setDataSource(String url);

    void setCacheWatermark(int landscapeRes, int portraitRes);

    void resetPlayer();

    boolean isPlaying();

    void onStart();

    void onResume();

    void onPause();

    void stopAndRelease();

    void onDestroy();

    void onConfigurationChanged(Configuration newConfig);
}
