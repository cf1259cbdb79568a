/*
 * Checks the manifest's receivers with Robolectric. broadcast() sends an action through the
 * application, runs the main looper, and returns the next service started, or null if none was.
 * Boot and audio-becoming-noisy must each start HeiXiongDaemonService with its own toast.
 * Power-connected must start nothing. The refresh action must resolve first to AppRegister without
 * starting a service.
 */
package com.bradetor.blackbears;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import com.bradetor.blackbears.reciver.AppRegister;
import com.bradetor.blackbears.service.HeiXiongDaemonService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The parts that run without a screen, as the manifest registers them. */
public class AccountBackgroundTest extends AppTest {

    private static Intent broadcast(String action) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action));
        // Receivers run on the main looper, so idling it is what delivers the broadcast before the
        // started service is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void bootAndHeadsetBroadcastsStartThePushDaemon() {
        assertEquals(HeiXiongDaemonService.class.getName(), broadcast(Intent.ACTION_BOOT_COMPLETED).getComponent().getClassName());
        assertEquals("开机自启动", ShadowToast.getTextOfLatestToast());
        assertEquals(HeiXiongDaemonService.class.getName(), broadcast(AudioManager.ACTION_AUDIO_BECOMING_NOISY).getComponent().getClassName());
        assertEquals("媒体广播", ShadowToast.getTextOfLatestToast());
        assertNull(broadcast(Intent.ACTION_POWER_CONNECTED));
    }

    @Test
    public void weChatsRefreshBroadcastReachesAppRegister() {
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        assertEquals(AppRegister.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryBroadcastReceivers(refresh, 0).get(0).activityInfo.name);
        assertNull(broadcast(refresh.getAction()));
    }
}
