/*
 * Keeps one TCP connection to the live room's server and exchanges newline-terminated UTF-8 text
 * lines over it. connect queues the opening on the single sender thread, so sends queued after it
 * reach a writer that already exists. A separate thread per connection reads lines and posts each
 * one to both listeners on the main thread. onDestory sets a flag that stops every later report
 * and closes the socket.
 */
package com.bradetor.blackbears.socket;

import android.os.Handler;
import android.os.Looper;

import com.bradetor.blackbears.utils.Constants;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 直播间的长连接：连接主播小服，按行收发文本消息（UTF-8，每条以\n结尾）。
 * The address is read from the settings blackbears.socket.host and blackbears.socket.port
 * (defaults: this machine and Constants.REMOTE_PORT). Connecting and sending run on one background
 * thread, reading on another; the listeners are called on the main thread.
 */
public class HeiXiongSocketClient {
    /**
     * Ten seconds for the TCP connect; a timeout counts as a failed connection.
     */
    private static final int CONNECT_TIMEOUT = 10000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread runs tasks in the order queued, so the opening and the sends never overlap.
     */
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private HeiXiongTcpClientListener tcpClientListener;
    private DanMuDataListener danMuDataListener;
    private Socket socket;
    private Writer writer;
    /**
     * Volatile because the background threads and the main thread both read it.
     */
    private volatile boolean destroyed;

    public void setDanMuDataListener(DanMuDataListener danMuDataListener) {
        this.danMuDataListener = danMuDataListener;
    }

    /** Connects in the background and reports the result through listener.onConnected. */
    public void connect(HeiXiongTcpClientListener listener) {
        this.tcpClientListener = listener;
        sender.execute(new Runnable() {
            @Override
            public void run() {
                open();
            }
        });
    }

    /** Sends one message as a line; messages sent before the connection is up follow it. */
    public void send(final String msg) {
        sender.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (writer != null) {
                        writer.write(msg + "\n");
                        writer.flush();
                    }
                } catch (IOException e) {
                    closeSocket();
                }
            }
        });
    }

    /** Closes the connection; no listener is called afterwards. */
    public void onDestory() {
        destroyed = true;
        // Drops queued sends and interrupts the one running.
        sender.shutdownNow();
        closeSocket();
    }

    private void open() {
        final String host = System.getProperty("blackbears.socket.host", "127.0.0.1");
        InetSocketAddress address;
        try {
            int port = Integer.parseInt(System.getProperty("blackbears.socket.port", Constants.REMOTE_PORT));
            address = new InetSocketAddress(InetAddress.getByName(host), port);
        } catch (UnknownHostException | IllegalArgumentException e) {
            post(new Runnable() {
                @Override
                public void run() {
                    tcpClientListener.onValidationFail(host);
                }
            });
            return;
        }
        final BufferedReader reader;
        try {
            Socket s = new Socket();
            s.connect(address, CONNECT_TIMEOUT);
            // This shares closeSocket's monitor, so a destroy during the connect either finds the
            // socket here or makes this code close it.
            synchronized (this) {
                if (destroyed) {
                    s.close();
                    return;
                }
                socket = s;
            }
            writer = new BufferedWriter(new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8));
            reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            closeSocket();
            postConnected(false);
            return;
        }
        postConnected(true);
        // Reads on a thread of its own, so a blocked readLine never holds up sends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                read(reader);
            }
        }, "HeiXiongSocketClient").start();
    }

    private void read(BufferedReader reader) {
        try {
            String line;
            // readLine strips the newline and returns null when the server closes the stream.
            while ((line = reader.readLine()) != null) {
                final String msg = line;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (tcpClientListener != null) {
                            tcpClientListener.onReceive(msg);
                        }
                        if (danMuDataListener != null) {
                            danMuDataListener.onReceive(msg);
                        }
                    }
                });
            }
        } catch (IOException e) {
            // the connection dropped or was closed
        }
        // Any end of reading closes the socket and reports it as disconnected.
        closeSocket();
        postConnected(false);
    }

    private void postConnected(final boolean isConnected) {
        post(new Runnable() {
            @Override
            public void run() {
                if (tcpClientListener != null) {
                    tcpClientListener.onConnected(isConnected);
                }
            }
        });
    }

    private void post(final Runnable report) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked when the task runs, so reports queued before onDestory are dropped too.
                if (!destroyed) {
                    report.run();
                }
            }
        });
    }

    /**
     * Can be called more than once; after the first call the socket is null and nothing happens.
     */
    private synchronized void closeSocket() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            socket = null;
        }
    }
}
