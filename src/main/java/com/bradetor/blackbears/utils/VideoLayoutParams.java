package com.bradetor.blackbears.utils;

import android.content.Context;
import android.widget.RelativeLayout;

public class VideoLayoutParams {

    /**
     * Layout params for a player as wide as the screen, with the height from the width and the
     * ratio: ratio 16:9 on a 1080 px wide screen gives 1080x607.
     */
    public static RelativeLayout.LayoutParams computeContainerSize(Context context, int ratioWidth, int ratioHeight) {
        int width = ScreenUtils.getScreenWidth(context);
        return new RelativeLayout.LayoutParams(width, width * ratioHeight / ratioWidth);
    }
}
