// Stand-in for the LeCloud video player SDK (com.letv), which no registry serves: a plain
// stand-in that plays nothing. The action live player view.
package com.letv.android.client.skin.videoview.live;

import android.content.Context;

import com.lecloud.sdk.videoview.StandInVideoView;

public class UICPActionLiveVideoView extends StandInVideoView {
    public UICPActionLiveVideoView(Context context) {
        super(context);
    }
}
