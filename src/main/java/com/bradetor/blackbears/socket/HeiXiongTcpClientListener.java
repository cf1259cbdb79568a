/*
 * Callbacks for TCP connection state, incoming messages and failed validation for an IP.
 */
package com.bradetor.blackbears.socket;

public interface HeiXiongTcpClientListener {

    void onConnected(boolean isConnected);

    void onReceive(String msg);

    void onValidationFail(String ip);
}
