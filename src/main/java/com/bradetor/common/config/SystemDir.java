package com.bradetor.common.config;

import android.os.Environment;

/**
 * The app's directories on external storage. They lie in the app's own external cache
 * (Android/data/&lt;package&gt;/cache), which the app may write without a storage permission.
 */
public class SystemDir {

    private static final String PACKAGE_NAME = "com.bradetor.blackbears";

    public static final String DIR_ROOT = Environment.getExternalStorageDirectory().getPath()
            + "/Android/data/" + PACKAGE_NAME + "/cache";
    /** Downloaded images, each under the last segment of its URL. */
    public static final String DIR_IMAGE = DIR_ROOT + "/image";
}
