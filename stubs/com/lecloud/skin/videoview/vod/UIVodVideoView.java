// Stand-in for the LeCloud video player SDK (com.lecloud), which no registry serves: a plain
// stand-in that plays nothing. The on-demand player view.
package com.lecloud.skin.videoview.vod;

import android.content.Context;

import com.lecloud.sdk.videoview.StandInVideoView;

public class UIVodVideoView extends StandInVideoView {
    public UIVodVideoView(Context context) {
        super(context);
    }

    /** The stand-in has no rate button to hide. */
    public void isHideChgBtn(boolean hide) {
    }
}
