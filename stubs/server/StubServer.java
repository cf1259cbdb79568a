// Stand-in for the app's backend, which is not here: a small HTTP server on the JDK that answers
// the addresses of NetUrlUtils (base address + the constant's name) with JSON in the shapes the
// app reads. Its content starts from data.json beside it; actions change that state in memory.
// Each group of addresses is a *Routes class that registers its handlers here. Pictures are named
// under the server's own address (SELF in the data and the routes); each one it names is answered
// with one placeholder image (picture.png), an uploaded one with its bytes. ChatRelay, started with
// it, passes the live chat's lines between the app's connections.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    /** One address: takes the request's parameters and returns the answer, turned into JSON. */
    public interface Route {
        Object answer(Map<String, String> params);
    }

    /** Stands for this server's own address in the data and the answers: SELF + "img/a.jpg". */
    static final String SELF = "{server}/";
    /** The folders whose addresses are pictures. */
    private static final Pattern PICTURE = Pattern.compile("(img|quanzi|shequ|shop)/.*");

    private static StubServer running;

    final JsonObject data;
    /** The SMS codes sent and not used yet, by phone number. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** Uploaded pictures by their path under this server's address. */
    final Map<String, byte[]> pictures = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;

    public StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        AccountRoutes.register(this);
        ShopRoutes.register(this);
        CommunityRoutes.register(this);
        DataRoutes.register(this);
        LiveRoutes.register(this);
        GuessRoutes.register(this);
        HomeRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    void route(String name, Route route) {
        routes.put(name, route);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** This server's own address, which SELF stands for. */
    String address() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Starts one server in this JVM on a free port and points the app's base address at it. */
    public static synchronized StubServer startForApp() throws IOException {
        if (running == null) {
            running = new StubServer(0);
            System.setProperty("blackbears.server", running.address());
            ChatRelay.start(0);
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        int relay = ChatRelay.start(args.length > 1 ? Integer.parseInt(args[1]) : 9500);
        System.out.println("stub server on " + server.address() + ", chat relay on port " + relay
                + " (-Dblackbears.socket.port=" + relay + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseParts(new String(readAll(exchange.getRequestBody()), StandardCharsets.ISO_8859_1),
                    type.substring(type.indexOf("boundary=") + 9), params);
        } else {
            parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        }
        Route route = routes.get(name);
        if (route == null && PICTURE.matcher(name).matches()) {
            byte[] picture;
            synchronized (this) {
                picture = pictures.get(name);
            }
            if (picture == null) {
                try (InputStream in = StubServer.class.getResourceAsStream("picture.png")) {
                    picture = readAll(in);
                }
            }
            send(exchange, 200, picture);
            return;
        }
        Object answer;
        int code = 200;
        if (route == null) {
            code = 404;
            answer = error("unknown address " + name);
        } else {
            synchronized (this) {
                answer = route.answer(params);
            }
        }
        byte[] body = (answer instanceof String ? (String) answer : new Gson().toJson(answer))
                .replace(SELF, address()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, code, body);
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * A multipart form's fields (the body read as ISO-8859-1, byte for byte): a text part gives its
     * text, a file part its file name, and its bytes under the field's name + ":bytes".
     */
    private static void parseParts(String body, String boundary, Map<String, String> into) {
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
            if (end >= 0 && name.find() && name.start() < end) {
                String content = part.substring(end + 4).replaceAll("\r\n$", "");
                String text = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                into.put(name.group(1), name.group(3) != null ? name.group(3) : text);
                if (name.group(3) != null) {
                    into.put(name.group(1) + ":bytes", content);
                }
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    private static void parse(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** The content of one of the data files beside this class. */
    static JsonObject load(String file) {
        try (InputStream in = StubServer.class.getResourceAsStream(file)) {
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(file, e);
        }
    }

    /** The user whose uid and loginKey the request carries, or null when it is not logged in. */
    JsonObject user(Map<String, String> params) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            String key = user.get("loginKey").getAsString();
            if (user.get("uid").getAsString().equals(params.get("uid")) && !key.isEmpty()
                    && key.equals(params.get("loginKey"))) {
                return user;
            }
        }
        return null;
    }

    /** The user with this uid, logged in or not, or null. */
    JsonObject userById(String uid) {
        return find(data.getAsJsonArray("users"), "uid", uid);
    }

    /** The first object of the list whose key holds the value, or null. */
    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static int gold(JsonObject user) {
        return Integer.parseInt(user.get("gold").getAsString());
    }

    /** Changes the user's gold by delta and writes it into the gold history with its reason. */
    void addGold(JsonObject user, int delta, String text) {
        user.addProperty("gold", String.valueOf(gold(user) + delta));
        JsonObject entry = new JsonObject();
        entry.addProperty("uid", user.get("uid").getAsString());
        entry.addProperty("text", text);
        entry.addProperty("gold", (delta > 0 ? "+" : "") + delta);
        entry.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        data.getAsJsonArray("goldLog").add(entry);
    }

    /**
     * One page (counted from 1) of the items: ok with the page, or "empty" past the end.
     */
    static JsonObject page(JsonArray items, String page, int size) {
        int from = (page == null || page.isEmpty() ? 0 : Integer.parseInt(page) - 1) * size;
        JsonArray part = new JsonArray();
        for (int i = Math.max(from, 0); i < items.size() && i < from + size; i++) {
            part.add(items.get(i));
        }
        if (part.size() == 0) {
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "empty");
            answer.addProperty("msg", "没有更多了");
            return answer;
        }
        return ok(part);
    }

    static JsonObject ok(Object payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "ok");
        if (payload != null) {
            answer.add("data", new Gson().toJsonTree(payload));
        }
        return answer;
    }

    static JsonObject error(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "error");
        answer.addProperty("msg", msg);
        return answer;
    }
}
