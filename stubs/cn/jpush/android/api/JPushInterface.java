// Stand-in for JPush (cn.jpush.android), a push service that no registry serves: a plain stand-in
// that receives no pushes. Push counts as stopped until init() starts it; it only logs.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static volatile boolean stopped = true;

    public static void init(Context context) {
        stopped = false;
        Log.d(TAG, "init " + context.getPackageName() + ": push started (no pushes arrive here)");
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }
}
