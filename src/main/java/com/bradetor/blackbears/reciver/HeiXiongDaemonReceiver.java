/*
 * Starts HeiXiongDaemonService when the device finishes booting, the screen turns on, or audio is
 * about to become noisy, and shows a toast naming which one it was. Other actions are ignored.
 */
package com.bradetor.blackbears.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bradetor.blackbears.service.HeiXiongDaemonService;
import com.bradetor.common.utils.ToastUtils;

/**
 * description: 监听开机广播，亮屏广播，耳机广播
 */
public class HeiXiongDaemonReceiver extends BroadcastReceiver {

    /**
     * These must match the platform action strings exactly, since onReceive compares them with
     * equals.
     */
    private final String ACTION_BOOT = "android.intent.action.BOOT_COMPLETED";
    private final String SCREEN_ON = "android.intent.action.SCREEN_ON";
    private final String AUDIO_BECOMING_NOISY = "android.media.AUDIO_BECOMING_NOISY";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling startService on a service that is already running does not create a second one,
        // so repeated screen-on broadcasts are harmless.
        if (ACTION_BOOT.equals(intent.getAction())) {
            ToastUtils.showToast(context, "开机自启动");
            // 开启黑熊守护
            context.startService(new Intent(context, HeiXiongDaemonService.class));
        } else if (SCREEN_ON.equals(intent.getAction())) {
            ToastUtils.showToast(context, "亮屏广播");
            // 开启黑熊守护
            context.startService(new Intent(context, HeiXiongDaemonService.class));
        } else if (AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            ToastUtils.showToast(context, "媒体广播");
            // 开启黑熊守护
            context.startService(new Intent(context, HeiXiongDaemonService.class));
        }
    }
}
