package com.bradetor.common.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** A stack of activities of one flow (e.g. paying), finished together by clear(). */
public class ActivityManagerUtils {

    private static final List<WeakReference<Activity>> activityList = new ArrayList<>();

    public static synchronized void addOneActivity(Activity activity) {
        activityList.add(new WeakReference<>(activity));
    }

    /** Finishes every activity added and empties the stack. */
    public static synchronized void clear() {
        for (WeakReference<Activity> ref : activityList) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }
}
