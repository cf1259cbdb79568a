// Stand-in for the LeCloud video player SDK (com.lecloud), which no registry serves: a plain
// stand-in that plays nothing. The listener a player view reports its events to.
package com.lecloud.sdk.videoview;

import android.os.Bundle;

import java.util.LinkedHashMap;

public interface VideoViewListener {
    void onStateResult(int event, Bundle bundle);

    String onGetVideoRateList(LinkedHashMap<String, String> rates);
}
