/*
 * Background service that, once created, may start a pool task to keep JPush push running.
 */
package com.bradetor.blackbears.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.JPushInterface;

import com.bradetor.common.utils.LogUtils;
import com.bradetor.common.utils.ThreadPoolUtils;

/**
 * description: 后台守护
 */
public class HeiXiongDaemonService extends Service {

    private boolean isStartJpush = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // The watch loop runs only if push was already stopped when the service was created.
        // Nothing resets this flag, so the loop ends only when an exception leaves it.
        isStartJpush = JPushInterface.isPushStopped(getApplicationContext());
        ThreadPoolUtils.newInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    while (isStartJpush) {
                        // Checks every 20 seconds (20 × 1000 ms) and calls init again when push is
                        // found stopped.
                        Thread.sleep(20 * 1000);
                        if (JPushInterface.isPushStopped(getApplicationContext())) {
                            LogUtils.d(HeiXiongDaemonService.class, "重启极光推送");
                            // 重启推送
                            JPushInterface.init(getApplicationContext());
                        }
                    }
                } catch (Exception e) {

                }

            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can start this service but cannot bind to it.
        return null;
    }
}
