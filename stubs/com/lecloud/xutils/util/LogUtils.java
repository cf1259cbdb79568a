// Stand-in for the LeCloud SDK's LogUtils (com.lecloud.xutils), which no registry serves: it writes
// to the Android log.
package com.lecloud.xutils.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
