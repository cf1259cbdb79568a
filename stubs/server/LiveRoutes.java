// Part of the backend stand-in (see StubServer): the live screens' addresses, from live.json. The
// matches themselves are the guess routes' (GuessRoutes.matches), so a match's id is the same
// everywhere; this file adds the live lists, the replays and the chat of each match.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;

class LiveRoutes {
    private final StubServer server;
    private final JsonObject store = StubServer.load("live.json");
    private final JsonArray chat = store.getAsJsonArray("chat");

    private LiveRoutes(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        LiveRoutes live = new LiveRoutes(server);
        server.route("zhiboListUrl", p -> live.list(p, false));
        server.route("HuiguListUrl", p -> live.list(p, true));
        server.route("ZhiboInfoUrl", p -> GuessRoutes.matches.onlySaicheng(p));
        server.route("HUIGUXiangQing", p -> GuessRoutes.matches.onlySaicheng(p));
        server.route("HUIGU", live::videos);
        server.route("GetChatUrl", live::chat);
        server.route("SendChatUrl", live::sendChat);
        server.route("GET_LAST_LOGIN_USER", live::lastLogin);
        server.route("SHARE_ZBCG", p -> GuessRoutes.matches.shareReward(p, "zhiboShare"));
    }

    /**
     * The live list (matches coming or on, the first to start first; its first page carries the
     * notice) or the replays (matches over, the latest first), three a page.
     */
    private Object list(Map<String, String> p, boolean over) {
        List<JsonObject> matches = GuessRoutes.matches.saicheng();
        if (!over) {
            Collections.reverse(matches);
        }
        JsonArray rows = new JsonArray();
        for (JsonObject s : matches) {
            if ("3".equals(GuessRoutes.str(s, "state")) == over) {
                JsonObject row = s.deepCopy();
                row.remove("duizhen");
                rows.add(row);
            }
        }
        JsonObject answer = StubServer.page(rows, p.get("page"), 3);
        if (!over && GuessRoutes.num(p.get("page"), 1) == 1) {
            for (Map.Entry<String, JsonElement> e : store.getAsJsonObject("notice").entrySet()) {
                answer.add(e.getKey(), e.getValue());
            }
        }
        return answer;
    }

    /**
     * HUIGU: with a year, the replays of the competition's matches over in that year; without, the
     * match's own videos: the whole match once over, and each bout that is over.
     */
    private Object videos(Map<String, String> p) {
        JsonObject match = GuessRoutes.matches.saicheng(p.get("saichengId"));
        String saishi = p.get("saishiId") == null || p.get("saishiId").isEmpty() ? (match == null ? null : GuessRoutes.str(match, "saishi_id")) : p.get("saishiId");
        JsonArray all = new JsonArray();
        for (JsonObject s : GuessRoutes.matches.saicheng()) {
            boolean over = "3".equals(GuessRoutes.str(s, "state"));
            if (p.get("year") != null) {
                if (over && GuessRoutes.str(s, "saishi_id").equals(saishi) && GuessRoutes.str(s, "start_time_format").startsWith(p.get("year"))) {
                    all.add(video(s, GuessRoutes.str(s, "saicheng_id"), GuessRoutes.str(s, "title"), "02:10:00"));
                }
            } else if (s == match) {
                if (over) {
                    all.add(video(s, GuessRoutes.str(s, "saicheng_id"), GuessRoutes.str(s, "title") + " 全场回看", "02:10:00"));
                }
                for (JsonElement d : s.getAsJsonArray("duizhen")) {
                    if ("3".equals(GuessRoutes.str(d, "state"))) {
                        all.add(video(s, GuessRoutes.str(d, "duizhen_id"), "第" + GuessRoutes.str(d, "vs_order") + "场 " + GuessRoutes.str(d, "title"), "00:15:00"));
                    }
                }
            }
        }
        JsonObject answer = StubServer.page(all, p.get("page"), GuessRoutes.num(p.get("num"), 10));
        if (answer.has("data") || GuessRoutes.num(p.get("page"), 1) == 1) {
            JsonObject data = new JsonObject();
            data.add("videoList", answer.has("data") ? answer.get("data") : new JsonArray());
            answer = StubServer.ok(data);
        }
        return answer;
    }

    /** A replay, played on demand by its uu/vu/pu parameters (url_type "2"). */
    private static JsonObject video(JsonObject s, String id, String title, String length) {
        JsonObject v = new JsonObject();
        v.add("saicheng_id", s.get("saicheng_id"));
        v.addProperty("title", title);
        v.addProperty("img", StubServer.SELF + "img/video" + id + ".jpg");
        v.addProperty("url", StubServer.SELF + "vod/play?uu=blackbears&vu=v" + id + "&pu=0");
        v.addProperty("url_type", "2");
        v.addProperty("is_tiaozhuan", "0");
        v.addProperty("bofangliang", String.valueOf(1000 + Integer.parseInt(id) * 37 % 9000));
        v.addProperty("shichang", length);
        return v;
    }

    /** Users for the online strip: those logged in first. */
    private Object lastLogin(Map<String, String> p) {
        JsonArray online = new JsonArray();
        JsonArray others = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray("users")) {
            JsonObject u = new JsonObject();
            u.add("nickname", e.getAsJsonObject().get("nickname"));
            u.add("head_url", e.getAsJsonObject().get("head_url"));
            u.add("z_gold", e.getAsJsonObject().get("gold"));
            (GuessRoutes.str(e, "loginKey").isEmpty() ? others : online).add(u);
        }
        online.addAll(others);
        JsonArray answer = new JsonArray();
        for (int i = 0; i < online.size() && i < GuessRoutes.num(p.get("num"), 30); i++) {
            answer.add(online.get(i));
        }
        return StubServer.ok(answer);
    }

    /**
     * The match's messages, oldest first: the latest num of them, or with order "asc" the ones
     * after lastid; lastid in the answer is the last one given (the one asked after if none).
     */
    private Object chat(Map<String, String> p) {
        String lastid = p.get("lastid") == null || p.get("lastid").isEmpty() ? "0" : p.get("lastid");
        int num = GuessRoutes.num(p.get("num"), 20);
        JsonArray found = new JsonArray();
        for (JsonElement e : chat) {
            if (GuessRoutes.str(e, "saicheng_id").equals(p.get("saichengId"))
                    && (!"asc".equals(p.get("order")) || Integer.parseInt(GuessRoutes.str(e, "id")) > Integer.parseInt(lastid))) {
                found.add(e);
            }
        }
        JsonArray data = new JsonArray();
        int from = "asc".equals(p.get("order")) ? 0 : Math.max(0, found.size() - num);
        for (int i = from; i < found.size() && data.size() < num; i++) {
            JsonObject m = found.get(i).getAsJsonObject().deepCopy();
            JsonObject user = server.userById(GuessRoutes.str(m, "uid"));
            m.add("nickname", user.get("nickname"));
            m.add("head_url", user.get("head_url"));
            data.add(m);
            lastid = GuessRoutes.str(m, "id");
        }
        JsonObject answer = StubServer.ok(data);
        answer.addProperty("lastid", lastid);
        return answer;
    }

    /** Only a known user may write, into a match that exists, and not an empty message. */
    private Object sendChat(Map<String, String> p) {
        String msg = p.get("msg") == null ? "" : p.get("msg").trim();
        String refused = server.userById(p.get("uid")) == null ? "请先登录"
                : GuessRoutes.matches.saicheng(p.get("saichengId")) == null ? "赛程不存在"
                : msg.isEmpty() ? "请输入内容" : null;
        if (refused != null) {
            return StubServer.error(refused);
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", String.valueOf(chat.size() + 1));
        m.addProperty("saicheng_id", p.get("saichengId"));
        m.addProperty("uid", p.get("uid"));
        m.addProperty("msg", msg);
        m.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        m.addProperty("is_show", "1");
        chat.add(m);
        return StubServer.ok(null);
    }
}
