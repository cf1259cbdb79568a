// Part of the backend stand-in (see StubServer): the live chat's socket. It takes lines of text
// (UTF-8, each ending in \n) from each connection and passes each line to the other connections,
// not back to its sender, as socket/HeiXiongSocketClient expects.
package server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

class ChatRelay {
    private final ServerSocket listener;
    private final List<Socket> connections = new ArrayList<>();

    private ChatRelay(int port) throws IOException {
        listener = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    }

    /** Listens on the port (0 for a free one), points the app's socket setting at it and returns it. */
    static int start(int port) throws IOException {
        ChatRelay relay = new ChatRelay(port);
        daemon(relay::accept);
        System.setProperty("blackbears.socket.port", String.valueOf(relay.listener.getLocalPort()));
        return relay.listener.getLocalPort();
    }

    private static void daemon(Runnable work) {
        Thread thread = new Thread(work, "ChatRelay");
        thread.setDaemon(true);
        thread.start();
    }

    private void accept() {
        try {
            while (true) {
                Socket socket = listener.accept();
                synchronized (connections) {
                    connections.add(socket);
                }
                daemon(() -> relay(socket));
            }
        } catch (IOException e) {
            // the listener was closed
        }
    }

    private void relay(Socket from) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(from.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                byte[] bytes = (line + "\n").getBytes(StandardCharsets.UTF_8);
                synchronized (connections) {
                    for (Socket to : connections) {
                        if (to != from) {
                            try {
                                OutputStream out = to.getOutputStream();
                                out.write(bytes);
                                out.flush();
                            } catch (IOException e) {
                                // that connection is going; its own reader removes it
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            // the connection dropped
        }
        synchronized (connections) {
            connections.remove(from);
        }
        try {
            from.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
