package com.bradetor.common.utils;

import android.content.Context;
import android.util.Log;

import com.bradetor.common.config.SystemDir;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Downloads each image URL to SystemDir.DIR_IMAGE, named after the URL's last path segment
 * (".../img/red7.png" becomes DIR_IMAGE/red7.png). Files already there are not fetched again.
 * Run it on a worker thread.
 */
public class DownLoadImageService implements Runnable {

    private static final String TAG = "DownLoadImageService";

    private final Context context;
    private final List<String> urlList;

    public DownLoadImageService(Context context, List<String> urlList) {
        this.context = context.getApplicationContext();
        this.urlList = urlList;
    }

    @Override
    public void run() {
        // Makes the system create the app's external cache directory that DIR_IMAGE lies in.
        context.getExternalCacheDir();
        File dir = new File(SystemDir.DIR_IMAGE);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "cannot create " + dir);
            return;
        }
        for (String url : urlList) {
            if (StringUtils.isEmpty(url)) {
                continue;
            }
            File file = new File(dir, url.substring(url.lastIndexOf("/") + 1));
            if (file.exists()) {
                continue;
            }
            try {
                download(url, file);
            } catch (IOException e) {
                Log.e(TAG, "download failed: " + url, e);
            }
        }
    }

    /** Writes to a temporary file first, so a broken download never stands under the final name. */
    private void download(String url, File file) throws IOException {
        File tmp = new File(file.getPath() + ".tmp");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
                in.close();
            }
            if (!tmp.renameTo(file)) {
                throw new IOException("cannot rename " + tmp);
            }
        } finally {
            conn.disconnect();
            tmp.delete();
        }
    }
}
