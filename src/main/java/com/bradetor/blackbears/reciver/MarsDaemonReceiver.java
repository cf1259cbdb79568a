/*
 * Receiver with an empty constructor whose onReceive ignores every broadcast it gets.
 */
package com.bradetor.blackbears.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MarsDaemonReceiver extends BroadcastReceiver {
    public MarsDaemonReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
