// Stand-in for the LeCloud video player SDK (com.lecloud), which no registry serves: a plain
// stand-in that plays nothing. The mobile live player view.
package com.lecloud.skin.videoview.mobile;

import android.content.Context;

import com.lecloud.sdk.videoview.StandInVideoView;

public class UIMobileLiveVideoView extends StandInVideoView {
    public UIMobileLiveVideoView(Context context, String liveId) {
        super(context);
    }
}
