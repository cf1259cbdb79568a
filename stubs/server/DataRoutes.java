// Part of the backend stand-in (see StubServer): the data tab's addresses (players, clubs,
// competitions, rankings), from datatab.json. The match days and their bouts are the guess routes'
// (GuessRoutes.matches), whose fighters are these players: the schedule, replays, records and
// rankings are worked out from them (who met whom when, and how it ended); images are made-up addresses.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class DataRoutes {
    private static final String IMG = StubServer.SELF + "img/";
    /** The one set of competitions and players in this JVM, for the guess routes. */
    static DataRoutes tab;

    private final JsonObject db = StubServer.load("datatab.json");

    static void register(StubServer server) {
        DataRoutes d = new DataRoutes();
        tab = d;
        server.route("saishiBannerUrl", d::banner);
        server.route("HotSaishiUrl", d::hot);
        server.route("SaishiListUrl", d::saishiList);
        server.route("AllSaishiNameUrl", p -> StubServer.ok(d.names("saishi")));
        server.route("SaishiDetailUrl", d::saishiDetail);
        server.route("GET_SAIAHI_SAICHENG", d::saicheng);
        server.route("GET_SAIAHI_VIDEO", d::videos);
        server.route("GET_NIANFEN_LIST", d::years);
        server.route("QuanwangbangUrl", d::ranking);
        server.route("PlayerListUrl", d::players);
        server.route("PlayerDetailUrl", d::playerDetail);
        server.route("QuanZhognUrl", p -> StubServer.ok(d.db.get("quanzhong")));
        server.route("LijiUrl", p -> StubServer.ok(d.db.get("weights")));
        server.route("ClubUrl", p -> StubServer.ok(d.names("clubs")));
        server.route("AllClubUrl", p -> page(d.clubRows(), p.get("page"), 6));
        server.route("ClubDetailUrl", d::clubDetail);
        server.route("QuanshouUrl", d::clubPlayers);
        server.route("JULEBU_TUJI", d::gallery);
    }

    // ---- competitions ----

    private Object banner(Map<String, String> p) {
        JsonArray pics = new JsonArray();
        for (JsonObject s : hotSaishi()) {
            pics.add(IMG + "saishi" + str(s, "id") + "_cover.jpg");
        }
        return StubServer.ok(pics);
    }

    /** The three most popular competitions, the four best-rated clubs, the eight busiest fighters. */
    private Object hot(Map<String, String> p) {
        JsonObject data = new JsonObject();
        JsonArray saishi = new JsonArray();
        for (JsonObject s : hotSaishi()) {
            saishi.add(saishi(s));
        }
        data.add("saishi", saishi);
        List<JsonObject> clubs = objects(clubRows());
        clubs.sort(Comparator.comparingDouble(DataRoutes::clubScore).reversed());
        data.add("club", array(clubs.subList(0, 4)));
        List<JsonObject> players = objects(db.getAsJsonArray("players"));
        final Map<String, int[]> records = records("");
        players.sort(Comparator.comparingInt((JsonObject o) -> -bouts(records.get(str(o, "id")))));
        JsonArray hotPlayers = new JsonArray();
        for (JsonObject o : players.subList(0, 8)) {
            JsonObject row = pick(o, "id", "name");
            row.addProperty("photo", IMG + "player" + str(o, "id") + ".jpg");
            row.addProperty("club_name", str(find("clubs", str(o, "club_id")), "name"));
            hotPlayers.add(row);
        }
        data.add("player", hotPlayers);
        return StubServer.ok(data);
    }

    private List<JsonObject> hotSaishi() {
        List<JsonObject> all = objects(db.getAsJsonArray("saishi"));
        all.sort(Comparator.comparingDouble((JsonObject s) -> -Double.parseDouble(str(s, "pingfen_renqun"))));
        return all.subList(0, 3);
    }

    private Object saishiList(Map<String, String> p) {
        String num = p.containsKey("num") ? p.get("num") : "15";
        JsonArray rows = new JsonArray();
        for (JsonElement s : db.getAsJsonArray("saishi")) {
            rows.add(saishi(s.getAsJsonObject()));
        }
        JsonObject answer = page(rows, p.get("page"), Integer.parseInt(num));
        JsonObject param = new JsonObject();
        param.addProperty("num", Integer.parseInt(num));
        param.addProperty("page", p.get("page"));
        answer.add("param", param);
        return answer;
    }

    private Object saishiDetail(Map<String, String> p) {
        JsonObject s = find("saishi", p.get("saishiId"));
        if (s == null) {
            return StubServer.error("赛事不存在");
        }
        JsonObject data = new JsonObject();
        data.add("param", param("saishi_id", str(s, "id")));
        data.add("saishi_jiben", saishi(s));
        JsonObject bang = new JsonObject();
        bang.add("zonghebang", top(rankRows(str(s, "id"), "1"), 5));
        bang.add("kobang", top(rankRows(str(s, "id"), "2"), 5));
        bang.add("winbang", top(rankRows(str(s, "id"), "3"), 5));
        data.add("quanwangbang", bang);
        data.add("saishi_shipin", array(replays(str(s, "id"))));
        return StubServer.ok(data);
    }

    /** A competition as every list shows it; its "hid" is the account (home.json) whose news it shows. */
    private static JsonObject saishi(JsonObject s) {
        JsonObject o = s.deepCopy();
        String id = str(s, "id");
        o.addProperty("icon", IMG + "saishi" + id + ".png");
        o.addProperty("fang_icon", IMG + "saishi" + id + "_fang.png");
        o.addProperty("fengmiantu", IMG + "saishi" + id + "_cover.jpg");
        o.addProperty("sort", id);
        return o;
    }

    /** Page 1 holds the coming and live match days, then the replays, newest first, 10 a page. */
    private Object saicheng(Map<String, String> p) {
        String page = p.get("page") == null ? "1" : p.get("page");
        JsonArray zhibo = new JsonArray();
        for (JsonObject sc : days(p.get("saishiId"))) {
            if ("1".equals(page) && !"3".equals(str(sc, "state"))) {
                JsonObject z = sc.deepCopy();
                z.remove("duizhen");
                zhibo.add(z);
            }
        }
        JsonObject videos = StubServer.page(array(replays(p.get("saishiId"))), page, 10);
        if (zhibo.size() == 0 && !videos.has("data")) {
            return videos;
        }
        JsonObject data = new JsonObject();
        data.add("zhibo", zhibo);
        data.add("video", videos.has("data") ? videos.get("data") : new JsonArray());
        return StubServer.ok(data);
    }

    /** The replays of one year of a competition, 10 a page. */
    private Object videos(Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonObject v : replays(p.get("saishiId"))) {
            if (str(v, "year").equals(p.get("year"))) {
                JsonObject row = pick(v, "saicheng_id", "saishi_id", "type", "img", "bofangliang", "shichang");
                row.addProperty("name", str(v, "title"));
                rows.add(row);
            }
        }
        return page(rows, p.get("page"), 10);
    }

    /** The years that a competition has replays of, newest first. */
    private Object years(Map<String, String> p) {
        JsonArray years = new JsonArray();
        for (JsonObject v : replays(p.get("saishiId"))) {
            if (!years.contains(v.get("year"))) {
                years.add(v.get("year"));
            }
        }
        return StubServer.ok(years);
    }

    /** The finished match days of a competition as replays, newest first. */
    private List<JsonObject> replays(String saishiId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sc : days(saishiId)) {
            if ("3".equals(str(sc, "state"))) {
                String id = str(sc, "saicheng_id");
                JsonObject v = sc.deepCopy();
                v.remove("duizhen");
                v.addProperty("id", id);
                v.addProperty("type", "1");
                v.addProperty("name", str(sc, "saishi_name"));
                v.addProperty("img", IMG + "saicheng" + id + ".jpg");
                v.addProperty("url", StubServer.SELF + "video/saicheng" + id + ".mp4");
                v.addProperty("zhibo_time", str(sc, "start_time"));
                v.addProperty("year", str(sc, "start_time_format").substring(0, 4));
                v.addProperty("is_show", "1");
                v.addProperty("is_video_file", "1");
                list.add(v);
            }
        }
        return list;
    }

    /** The matches (GuessRoutes.matches), latest first: of one competition, or all when saishiId is "". */
    private static List<JsonObject> days(String saishiId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sc : GuessRoutes.matches.saicheng()) {
            if ("".equals(saishiId) || str(sc, "saishi_id").equals(saishiId)) {
                list.add(sc);
            }
        }
        return list;
    }

    /** The decided bouts of those match days, latest first: over with a result, or called off (state "0"). */
    private static List<JsonObject> decided(String saishiId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sc : days(saishiId)) {
            for (JsonElement e : sc.getAsJsonArray("duizhen")) {
                JsonObject b = e.getAsJsonObject();
                if ("3".equals(str(b, "state")) && !"-1".equals(str(b, "vs_res")) || "0".equals(str(b, "state"))) {
                    list.add(b);
                }
            }
        }
        return list;
    }

    // ---- rankings ----

    /** Type 1 overall, 2 KO, 3 wins; an empty saishiId ranks over all competitions. 10 a page. */
    private Object ranking(Map<String, String> p) {
        String saishiId = p.get("saishiId") == null ? "" : p.get("saishiId");
        JsonObject answer = page(array(rankRows(saishiId, p.get("type"))), p.get("page"), 10);
        JsonObject param = param("saishi_id", saishiId);
        param.addProperty("type", p.get("type"));
        param.addProperty("num", 10);
        param.addProperty("page", p.get("page"));
        answer.add("param", param);
        return answer;
    }

    private List<JsonObject> rankRows(String saishiId, String type) {
        Map<String, int[]> records = records(saishiId);
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, int[]> e : records.entrySet()) {
            JsonObject player = find("players", e.getKey());
            JsonObject row = record(e.getValue());
            row.addProperty("player_id", e.getKey());
            row.addProperty("player_name", str(player, "name"));
            row.addProperty("player_photo", IMG + "player" + e.getKey() + ".jpg");
            rows.add(row);
        }
        // record: win, lose, draw, KO, no contest
        Comparator<JsonObject> order;
        if ("2".equals(type)) {
            order = Comparator.comparingInt((JsonObject r) -> -num(r, "ko_times")).thenComparingInt(r -> -num(r, "win_times"));
        } else if ("3".equals(type)) {
            order = Comparator.comparingInt((JsonObject r) -> -num(r, "win_times")).thenComparingInt(r -> num(r, "lose_times"));
        } else {
            order = Comparator.comparingInt((JsonObject r) -> -(3 * num(r, "win_times") + num(r, "ping_times") + num(r, "ko_times")));
        }
        rows.sort(order);
        // The boards count a fighter's bouts as ko + win + lose + ping, so their wins are those not by KO.
        for (JsonObject row : rows) {
            row.addProperty("win_times", String.valueOf(num(row, "win_times") - num(row, "ko_times")));
        }
        return rows;
    }

    /** Each fighter's win, loss, draw, KO and no-contest counts over the bouts of a competition (all when empty). */
    private Map<String, int[]> records(String saishiId) {
        Map<String, int[]> records = new LinkedHashMap<>();
        for (JsonObject b : decided(saishiId)) {
            String result = str(b, "vs_res");
            for (String side : new String[]{"red", "blue"}) {
                String id = str(b, side + "_player_id");
                int[] r = records.computeIfAbsent(id, k -> new int[5]);
                if ("0".equals(str(b, "state"))) {
                    r[4]++;
                } else if (result.equals(id)) {
                    r[0]++;
                    r[3] += b.has("ko") ? 1 : 0;
                } else if ("0".equals(result)) {
                    r[2]++;
                } else {
                    r[1]++;
                }
            }
        }
        return records;
    }

    private static JsonObject record(int[] r) {
        JsonObject o = new JsonObject();
        r = r == null ? new int[5] : r;
        o.addProperty("win_times", String.valueOf(r[0]));
        o.addProperty("lose_times", String.valueOf(r[1]));
        o.addProperty("ping_times", String.valueOf(r[2]));
        o.addProperty("ko_times", String.valueOf(r[3]));
        o.addProperty("shuangyue_times", String.valueOf(r[4]));
        return o;
    }

    private static int bouts(int[] r) {
        return r == null ? 0 : r[0] + r[1] + r[2] + r[4];
    }

    // ---- fighters ----

    /** Filtered by one of quanzhongId, weightLevel or clubId, 9 a page; page 1 is "ok" even when none match. */
    private Object players(Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("players")) {
            JsonObject o = e.getAsJsonObject();
            if (matches(p.get("quanzhongId"), o, "quanzhong_id") && matches(p.get("weightLevel"), o, "weight_level")
                    && matches(p.get("clubId"), o, "club_id")) {
                JsonObject row = pick(o, "name", "guoqi_id", "weight", "club_id");
                row.addProperty("player_id", str(o, "id"));
                row.addProperty("photo", IMG + "player" + str(o, "id") + ".jpg");
                row.addProperty("guoqi_img", str(db.getAsJsonObject("guoqi"), str(o, "guoqi_id")));
                row.addProperty("club_name", str(find("clubs", str(o, "club_id")), "name"));
                rows.add(row);
            }
        }
        String page = p.get("page") == null ? "1" : p.get("page");
        return rows.size() == 0 && "1".equals(page) ? StubServer.ok(rows) : page(rows, page, 9);
    }

    private static boolean matches(String wanted, JsonObject o, String key) {
        return wanted == null || wanted.isEmpty() || wanted.equals(str(o, key));
    }

    /** A player with the record over all bouts, as the player page and the guess pages show them; null when unknown. */
    JsonObject fighter(String id) {
        JsonObject player = find("players", id);
        if (player == null) {
            return null;
        }
        JsonObject f = player.deepCopy();
        f.remove("images");
        f.addProperty("photo", IMG + "player" + id + ".jpg");
        f.addProperty("guoqi_img", str(db.getAsJsonObject("guoqi"), str(player, "guoqi_id")));
        for (Map.Entry<String, JsonElement> e : record(records("").get(id)).entrySet()) {
            f.add(e.getKey(), e.getValue());
        }
        return f;
    }

    private Object playerDetail(Map<String, String> p) {
        JsonObject player = find("players", p.get("playerId"));
        if (player == null) {
            return StubServer.error("拳手不存在");
        }
        String id = str(player, "id");
        JsonObject jiben = fighter(id);
        jiben.addProperty("club_name", str(find("clubs", str(player, "club_id")), "name"));
        jiben.addProperty("quanzhong_name", str(find("quanzhong", str(player, "quanzhong_id")), "quanzhong_name"));
        jiben.addProperty("weightLevel", str(find("weights", str(player, "weight_level")), "name"));
        Calendar born = Calendar.getInstance();
        born.setTime(parse(str(player, "birthday"), "yyyy-MM-dd"));
        jiben.addProperty("age", Calendar.getInstance().get(Calendar.YEAR) - born.get(Calendar.YEAR));
        JsonObject image = new JsonObject();
        JsonArray imgs = new JsonArray();
        for (JsonElement url : player.getAsJsonArray("images")) {
            JsonObject img = new JsonObject();
            img.add("img", url);
            imgs.add(img);
        }
        image.addProperty("imgcount", String.valueOf(imgs.size()));
        image.add("img", imgs);

        JsonArray zhanji = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("saishi")) {
            JsonObject s = e.getAsJsonObject();
            int[] r = records(str(s, "id")).get(id);
            if (r != null) {
                JsonObject row = record(r);
                row.addProperty("id", str(s, "id") + "-" + id);
                row.addProperty("player_id", id);
                row.addProperty("saishi_id", str(s, "id"));
                row.addProperty("saishi_name", str(s, "name"));
                row.addProperty("sort", str(s, "id"));
                zhanji.add(row);
            }
        }
        // The last ten bouts, newest first, and beside each the video of that bout ("url" empty when none).
        List<JsonObject> bouts = new ArrayList<>();
        for (JsonObject b : decided("")) {
            if (id.equals(str(b, "red_player_id")) || id.equals(str(b, "blue_player_id"))) {
                bouts.add(b);
            }
        }
        JsonArray last = new JsonArray();
        JsonArray shipin = new JsonArray();
        for (JsonObject b : bouts.subList(0, Math.min(10, bouts.size()))) {
            JsonObject sc = GuessRoutes.matches.saicheng(str(b, "saicheng_id"));
            JsonObject s = find("saishi", str(sc, "saishi_id"));
            String other = str(b, (id.equals(str(b, "red_player_id")) ? "blue" : "red") + "_player_id");
            String result = str(b, "vs_res");
            JsonObject row = pick(b, "duizhen_id", "saicheng_id", "title", "red_player_id", "blue_player_id", "vs_res");
            row.addProperty("saishi_id", str(s, "id"));
            row.addProperty("vs_order", "第" + str(b, "vs_order") + "场");
            row.addProperty("start_time", str(sc, "start_time"));
            row.addProperty("start_time_format", str(sc, "start_time_format").substring(0, 10));
            row.addProperty("saishi_name", str(s, "name"));
            row.addProperty("duishou_name", str(find("players", other), "name"));
            row.addProperty("saiguo", "0".equals(str(b, "state")) ? "无效" : result.equals(id) ? (b.has("ko") ? "KO胜" : "胜")
                    : "0".equals(result) ? "平" : "负");
            last.add(row);
            JsonObject video = pick(row, "saishi_id", "saicheng_id", "title");
            video.addProperty("id", str(b, "duizhen_id"));
            video.addProperty("type", "1");
            video.addProperty("name", str(sc, "title"));
            video.addProperty("img", IMG + "bout" + str(b, "duizhen_id") + ".jpg");
            video.addProperty("player_ids", str(b, "red_player_id") + "," + str(b, "blue_player_id"));
            video.addProperty("duizhen_ids", str(b, "duizhen_id"));
            video.addProperty("url", b.has("url") ? str(b, "url") : StubServer.SELF + "video/" + str(b, "duizhen_id") + ".mp4");
            video.addProperty("shichang", str(sc, "shichang"));
            video.addProperty("bofangliang", str(sc, "bofangliang"));
            video.addProperty("is_show", "1");
            shipin.add(video);
        }
        JsonObject data = new JsonObject();
        data.add("param", param("playerId", id));
        data.add("player_jiben", jiben);
        data.add("image", image);
        data.add("shipin", shipin);
        data.add("zhanji", zhanji);
        data.add("last_vs_10", last);
        return StubServer.ok(data);
    }

    // ---- clubs ----

    private JsonArray clubRows() {
        JsonArray rows = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("clubs")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject row = pick(c, "id", "name", "pingfen_shili", "pingfen_guige", "pingfen_jiaolian", "pingfen_shuliang");
            row.addProperty("icon", IMG + "club" + str(c, "id") + ".png");
            rows.add(row);
        }
        return rows;
    }

    private static double clubScore(JsonObject c) {
        return Double.parseDouble(str(c, "pingfen_shili")) + Double.parseDouble(str(c, "pingfen_guige"))
                + Double.parseDouble(str(c, "pingfen_jiaolian")) + Double.parseDouble(str(c, "pingfen_shuliang"));
    }

    private Object clubDetail(Map<String, String> p) {
        JsonObject club = find("clubs", p.get("clubId"));
        if (club == null) {
            return StubServer.error("俱乐部不存在");
        }
        JsonObject jiben = club.deepCopy();
        JsonArray gallery = (JsonArray) jiben.remove("tuji");
        jiben.addProperty("icon", IMG + "club" + str(club, "id") + ".png");
        jiben.addProperty("sort", str(club, "id"));
        jiben.addProperty("is_show", "1");
        JsonObject cover = new JsonObject();
        cover.addProperty("img", gallery.size() == 0 ? "" : gallery.get(0).getAsString());
        JsonObject tuji = new JsonObject();
        tuji.add("img", cover);
        tuji.addProperty("imgcount", gallery.size());
        JsonObject data = new JsonObject();
        data.add("club_jiben", jiben);
        data.add("tuji", tuji);
        data.add("param", param("club_id", str(club, "id")));
        data.add("quanshou", fighters(str(club, "id")));
        return StubServer.ok(data);
    }

    private JsonArray fighters(String clubId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("players")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "club_id").equals(clubId)) {
                JsonObject row = pick(o, "name", "weight");
                row.addProperty("player_id", str(o, "id"));
                row.addProperty("photo", IMG + "player" + str(o, "id") + ".jpg");
                rows.add(row);
            }
        }
        return rows;
    }

    /** A club's fighters, 20 a page. */
    private Object clubPlayers(Map<String, String> p) {
        JsonObject answer = page(fighters(p.get("clubId")), p.get("page"), 20);
        JsonObject param = param("clubId", p.get("clubId"));
        param.addProperty("num", 20);
        param.addProperty("page", p.get("page"));
        answer.add("param", param);
        return answer;
    }

    /** A club's pictures, "num" a page (the app sends its page under "page "). */
    private Object gallery(Map<String, String> p) {
        JsonObject club = find("clubs", p.get("clubId"));
        JsonArray rows = new JsonArray();
        for (JsonElement url : club == null ? new JsonArray() : club.getAsJsonArray("tuji")) {
            JsonObject row = new JsonObject();
            row.add("img", url);
            rows.add(row);
        }
        String page = p.containsKey("page") ? p.get("page") : p.get("page ");
        return page(rows, page, p.containsKey("num") ? Integer.parseInt(p.get("num")) : 20);
    }

    // ---- helpers ----

    /** As StubServer.page, with an empty data list past the end, which the list screens append. */
    private static JsonObject page(JsonArray items, String page, int size) {
        JsonObject answer = StubServer.page(items, page, size);
        if (!answer.has("data")) {
            answer.add("data", new JsonArray());
        }
        return answer;
    }

    private JsonArray names(String list) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : db.getAsJsonArray(list)) {
            rows.add(pick(e.getAsJsonObject(), "id", "name"));
        }
        return rows;
    }

    JsonObject find(String list, String id) {
        return StubServer.find(db.getAsJsonArray(list), "id", id);
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) ? "" : o.get(key).getAsString();
    }

    private static int num(JsonObject o, String key) {
        return Integer.parseInt(str(o, key));
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) {
            o.add(key, from.get(key));
        }
        return o;
    }

    private static JsonObject param(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static JsonArray top(List<JsonObject> rows, int n) {
        return array(rows.subList(0, Math.min(n, rows.size())));
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) {
            a.add(o);
        }
        return a;
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : a) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }
}
