/*
 * Writes error-level log lines under one tag; String.valueOf prints a null message as "null".
 */
package com.bradetor.blackbears.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "blackbears";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
