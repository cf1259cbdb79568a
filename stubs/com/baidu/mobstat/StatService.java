// Stand-in for Baidu Mobile Statistics (com.baidu.mobstat), an analytics service that no registry
// serves: it only logs the events and page views the app reports.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
    private static final String TAG = "StatService";
    private static boolean debug;

    public static void setDebugOn(boolean on) {
        debug = on;
    }

    public static void start(Context context) {
        Log.d(TAG, "start " + context.getPackageName() + (debug ? " (debug)" : ""));
    }

    public static void onEvent(Context context, String eventId, String label, int count) {
        Log.d(TAG, "event " + eventId + " " + label + " x" + count);
    }

    public static void onPageStart(Context context, String page) {
        Log.d(TAG, "page start " + page);
    }

    public static void onPageEnd(Context context, String page) {
        Log.d(TAG, "page end " + page);
    }
}
