/*
 * Callback that receives one danmu message string.
 */
package com.bradetor.blackbears.socket;

public interface DanMuDataListener {
    void onReceive(String msg);
}
