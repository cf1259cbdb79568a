// Part of the backend stand-in (see StubServer): the guess screens' addresses, from guess.json.
// It holds every match (saicheng) with its bouts (duizhen), the odds and the bets, which the live and
// data screens read too (see matches); the fighters are the data tab's players (DataRoutes.tab), by
// id. A bout may say it was won by knockout ("ko") or that it has no video ("url" empty); one without
// odds opens at 1.90 on each side. A bet spends the user's gold and moves the odds;
// once a bout is over (state "3") its bets are settled by the winner in vs_res: a winning bet gets
// its stake times the odds it was placed at, a draw ("0") or a withdrawn bout gives the stake back.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class GuessRoutes {
    /** The one dataset of matches in this JVM, for the live and data routes. */
    static GuessRoutes matches;

    private final StubServer server;
    final JsonObject store = StubServer.load("guess.json");
    private final Map<String, JsonObject> bouts = new HashMap<>();
    private final Map<String, JsonObject> boutMatch = new HashMap<>();
    private final JsonArray bets = store.getAsJsonArray("bets");
    private int nextBet = 1;

    private GuessRoutes(StubServer server) {
        this.server = server;
        long now = System.currentTimeMillis() / 1000;
        SimpleDateFormat minutes = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        for (JsonElement e : store.getAsJsonArray("saicheng")) {
            JsonObject s = e.getAsJsonObject();
            String id = str(s, "saicheng_id");
            // A match is at a fixed time, or "start" hours from now.
            long start;
            try {
                start = s.has("time") ? minutes.parse(str(s, "time")).getTime() / 1000 : now + s.get("start").getAsLong() * 3600;
            } catch (java.text.ParseException x) {
                throw new IllegalStateException(x);
            }
            s.addProperty("start_time", String.valueOf(start));
            s.addProperty("end_time", String.valueOf(start + 4 * 3600));
            s.addProperty("start_time_format", minutes.format(new Date(start * 1000)));
            s.addProperty("saicheng_name", str(s, "title"));
            s.addProperty("saishi_name", str(DataRoutes.tab.find("saishi", str(s, "saishi_id")), "name"));
            s.addProperty("saishi_fang_icon", StubServer.SELF + "img/saishi" + str(s, "saishi_id") + "_fang.png");
            s.addProperty("zhibo_id", id);
            s.addProperty("image", StubServer.SELF + "img/saicheng" + id + ".jpg");
            s.addProperty("saicheng_img", str(s, "image"));
            // Shown in the mobile live player (type "2"); a preview plays by its address (type "4"), or
            // opens as a web page when yugao_url_is_tiaozhuan is "1".
            s.addProperty("video_type", "1");
            s.addProperty("type", "2");
            s.addProperty("url", StubServer.SELF + "live/saicheng" + id + ".m3u8");
            s.addProperty("is_tiaozhuan", "0");
            s.addProperty("is_letv_biaozhun", "0");
            fill(s, "yugao_url", "");
            s.addProperty("yugao_url_type", "4");
            fill(s, "yugao_url_is_tiaozhuan", "0");
            JsonObject venue = s.getAsJsonObject("venue");
            venue.add("city", s.get("city"));
            s.add("changguan_id", venue.get("id"));
            JsonObject place = new JsonObject();
            for (String k : new String[]{"city", "saicheng_name", "title", "changguan_id"}) {
                place.add(k, s.get(k));
            }
            place.add("changguan", venue);
            s.add("saicheng", place);
            for (JsonElement b : s.getAsJsonArray("duizhen")) {
                JsonObject d = b.getAsJsonObject();
                fill(d, "enable_bet", "1");
                fill(d, "label", "");
                fill(d, "vs_res", "-1");
                fill(d, "red_peilv", "1.90");
                fill(d, "blue_peilv", "1.90");
                d.addProperty("saicheng_id", id);
                d.addProperty("title", name(str(d, "red_player_id")) + " VS " + name(str(d, "blue_player_id")));
                // Gold staked on each side, started from the opening odds: odds = 0.9 × pool / side.
                d.addProperty("red_gold", Math.round(9000 / Double.parseDouble(str(d, "red_peilv"))));
                d.addProperty("blue_gold", Math.round(9000 / Double.parseDouble(str(d, "blue_peilv"))));
                bouts.put(str(d, "duizhen_id"), d);
                boutMatch.put(str(d, "duizhen_id"), s);
            }
        }
        for (JsonElement b : bets) {
            JsonObject bet = b.getAsJsonObject();
            bet.addProperty("bet_id", String.valueOf(nextBet++));
            bet.addProperty("time", String.valueOf(Long.parseLong(str(boutMatch.get(str(bet, "duizhen_id")), "start_time")) - 86400 + nextBet * 60));
        }
    }

    static void register(StubServer server) {
        GuessRoutes g = new GuessRoutes(server);
        matches = g;
        // The operators' address, not the app's: ends a bout with its winner and settles its bets.
        server.route("operator/endBout", g::endBout);
        g.route("GuessbannerUrl", p -> StubServer.ok(g.store.get("banner")));
        g.route("SPLASHIMG", p -> StubServer.ok(g.store.get("splash")));
        g.route("GUESS_RELUS", p -> {
            JsonObject a = StubServer.ok(null);
            a.add("html", g.store.get("rules"));
            return a;
        });
        g.route("GET_HDJB", p -> StubServer.ok(g.store.get("share")));
        g.route("SHARE_SJC", p -> {
            JsonObject a = StubServer.ok(null);
            a.add("msg", g.store.getAsJsonObject("share").get("text" + ("1".equals(p.get("type")) ? 1 : 2)));
            return a;
        });
        g.route("SHARE_JCCG", p -> g.shareReward(p, "betShare"));
        g.route("DUIZHEN_TUIJIAN", p -> StubServer.ok(g.store.get("tuijian")));
        g.route("GuessSaichengUrl", g::saichengList);
        g.route("GET_ONLY_SAICHENG", g::onlySaicheng);
        g.route("XiazhuUrl", g::xiazhu);
        g.route("GuessrecordUrl", g::records);
        g.route("PlayerFenxiUrl", g::fenxi);
        g.route("GuessPaihangUrl", p -> {
            JsonObject top = new JsonObject();
            top.add("top_caifu", g.ranking("gold", 10));
            top.add("top_bet", g.ranking("bet_gold", 10));
            top.add("top_win", g.ranking("win_gold", 10));
            return StubServer.ok(top);
        });
        g.route("caifuUrl", p -> g.rankingPage(p, "gold"));
        g.route("guessBangUrl", p -> g.rankingPage(p, "bet_gold"));
        g.route("YingliUrl", p -> g.rankingPage(p, "win_gold"));
        g.route("JINGCAI", p -> StubServer.ok(g.topOn(p.get("duizhenId"), null, false, p.get("num"))));
        g.route("YINGLI", p -> StubServer.ok(g.topOn(p.get("duizhenId"), null, true, p.get("num"))));
        g.route("GET_SAICHENG_BET_TOP", p -> StubServer.ok(g.topOn(null, p.get("saichengId"), false, p.get("num"))));
        g.route("GET_SAICHENG_YINGLI_TOP", p -> StubServer.ok(g.topOn(null, p.get("saichengId"), true, p.get("num"))));
    }

    /** Every answer first settles the bets of bouts that are over. */
    private void route(String name, StubServer.Route route) {
        server.route(name, p -> {
            settle();
            return route.answer(p);
        });
    }

    /** The matches, the latest start first. */
    List<JsonObject> saicheng() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : store.getAsJsonArray("saicheng")) {
            all.add(e.getAsJsonObject());
        }
        Collections.sort(all, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(b.get("start_time").getAsLong(), a.get("start_time").getAsLong());
            }
        });
        return all;
    }

    JsonObject saicheng(String id) {
        for (JsonObject s : saicheng()) {
            if (str(s, "saicheng_id").equals(id)) {
                return s;
            }
        }
        return null;
    }

    /** The match as the app reads it: its fields, and its bouts with fighters, bettors and odds. */
    JsonObject group(JsonObject s) {
        settle();
        JsonObject g = s.deepCopy();
        JsonArray duizhen = new JsonArray();
        for (JsonElement d : s.getAsJsonArray("duizhen")) {
            duizhen.add(bout(d.getAsJsonObject()));
        }
        g.add("duizhen", duizhen);
        return g;
    }

    /** GET_ONLY_SAICHENG, ZhiboInfoUrl and HUIGUXiangQing: the match with its players' records. */
    Object onlySaicheng(Map<String, String> p) {
        JsonObject s = saicheng(p.get("saichengId"));
        if (s == null) {
            return StubServer.error("赛程不存在");
        }
        JsonObject g = group(s);
        JsonObject info = new JsonObject();
        info.addProperty("enable_bet", s.has("enable_bet") ? str(s, "enable_bet") : "1");
        g.add("saicheng_info", info);
        JsonArray shuju = new JsonArray();
        for (JsonElement d : s.getAsJsonArray("duizhen")) {
            JsonObject row = new JsonObject();
            for (String side : new String[]{"red", "blue"}) {
                String id = str(d, side + "_player_id");
                JsonObject f = DataRoutes.tab.fighter(id);
                JsonObject i = new JsonObject();
                i.addProperty(side + "_player_id", id);
                i.addProperty("name", str(f, "name"));
                i.add("guoqi_image", f.get("guoqi_img"));
                for (String k : new String[]{"win_times", "lose_times", "ko_times"}) {
                    i.add(k, f.get(k));
                }
                i.addProperty("win_lv", percent(f, "win_times"));
                i.addProperty("ko_lv", percent(f, "ko_times"));
                row.add(side + "_player_info", i);
            }
            shuju.add(row);
        }
        g.add("shuju", shuju);
        return StubServer.ok(g);
    }

    private Object saichengList(Map<String, String> p) {
        List<JsonObject> all = saicheng();
        JsonArray groups = new JsonArray();
        for (JsonObject s : all) {
            groups.add(group(s));
        }
        return StubServer.page(groups, p.get("page"), num(p.get("num"), 20));
    }

    private JsonObject bout(JsonObject d) {
        JsonObject b = d.deepCopy();
        for (String side : new String[]{"red", "blue"}) {
            JsonObject f = DataRoutes.tab.fighter(str(d, side + "_player_id"));
            b.add(side + "_player_name", f.get("name"));
            b.add(side + "_player_photo", f.get("photo"));
            b.add(side + "_player_guoqi_img", f.get("guoqi_img"));
            for (String k : new String[]{"win_times", "lose_times", "ko_times"}) {
                b.add(side + "_" + k, f.get(k));
            }
        }
        Map<String, Integer> staked = staked(str(d, "duizhen_id"), null, false);
        b.addProperty("bet_renshu", String.valueOf(staked.size()));
        JsonArray top = new JsonArray();
        for (JsonObject t : top(staked, 6)) {
            t.add("gold", t.remove("z_gold"));
            top.add(t);
        }
        b.add("bet_top", top);
        return b;
    }

    /** The recommended bouts as the home page's cards show them, under their match's title. */
    JsonArray recommendedBouts() {
        settle();
        JsonArray cards = new JsonArray();
        for (JsonElement t : store.getAsJsonArray("tuijian")) {
            JsonObject card = bout(bouts.get(str(t, "duizhen_id")));
            card.add("title", boutMatch.get(str(t, "duizhen_id")).get("title"));
            cards.add(card);
        }
        return cards;
    }

    private Object xiazhu(Map<String, String> p) {
        JsonObject user = server.user(p);
        JsonObject d = bouts.get(p.get("duizhenId"));
        String side = d == null ? null : str(d, "red_player_id").equals(p.get("betPlayerId")) ? "red"
                : str(d, "blue_player_id").equals(p.get("betPlayerId")) ? "blue" : null;
        int gold = p.get("gold") == null ? 0 : (int) Double.parseDouble(p.get("gold"));
        String refused = user == null ? "请先登录" : d == null ? "对阵不存在"
                : !"1".equals(str(d, "state")) || "0".equals(str(d, "enable_bet")) ? "本场竞猜已停止"
                : side == null ? "请选择竞猜的选手" : gold <= 0 ? "请选择竞猜金币"
                : gold > StubServer.gold(user) ? "余额不足" : null;
        JsonObject a = new JsonObject();
        if (refused != null) {
            a.addProperty("state", "error");
            a.addProperty("msg", refused);
            return a;
        }
        JsonObject bet = new JsonObject();
        bet.addProperty("bet_id", String.valueOf(nextBet++));
        bet.addProperty("uid", str(user, "uid"));
        bet.addProperty("duizhen_id", str(d, "duizhen_id"));
        bet.addProperty("bet_player_id", p.get("betPlayerId"));
        bet.addProperty("gold", String.valueOf(gold));
        bet.addProperty("peilv", str(d, side + "_peilv"));
        bet.addProperty("state", "0");
        bet.addProperty("win_gold", "0");
        bet.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        bets.add(bet);
        server.addGold(user, -gold, "竞猜下注");
        d.addProperty(side + "_gold", d.get(side + "_gold").getAsLong() + gold);
        double pool = 0.9 * (d.get("red_gold").getAsLong() + d.get("blue_gold").getAsLong());
        JsonObject peilv = new JsonObject();
        for (String s : new String[]{"red", "blue"}) {
            String odds = String.format("%.2f", Math.max(1.01, pool / d.get(s + "_gold").getAsLong()));
            d.addProperty(s + "_peilv", odds);
            peilv.addProperty(s, odds);
        }
        a.addProperty("state", "ok");
        a.addProperty("msg", "竞猜成功");
        a.add("peilv", peilv);
        return a;
    }

    /** operator/endBout: duizhenId, and winner, the winning fighter's id or "0" for a draw. */
    private Object endBout(Map<String, String> p) {
        JsonObject d = bouts.get(p.get("duizhenId"));
        String winner = p.get("winner");
        if (d == null) {
            return StubServer.error("对阵不存在");
        }
        if (!"0".equals(winner) && !str(d, "red_player_id").equals(winner) && !str(d, "blue_player_id").equals(winner)) {
            return StubServer.error("胜者不是本场的选手");
        }
        d.addProperty("state", "3");
        d.addProperty("vs_res", winner);
        settle();
        return StubServer.ok(null);
    }

    /** Settles the open bets of bouts that are over or withdrawn. */
    void settle() {
        for (JsonElement e : bets) {
            JsonObject bet = e.getAsJsonObject();
            JsonObject d = bouts.get(str(bet, "duizhen_id"));
            String state = str(d, "state");
            boolean over = "3".equals(state) && !"-1".equals(str(d, "vs_res"));
            if (!"0".equals(str(bet, "state")) || !over && !"0".equals(state)) {
                continue;
            }
            JsonObject user = server.userById(str(bet, "uid"));
            int gold = Integer.parseInt(str(bet, "gold"));
            int win = 0;
            if ("0".equals(state) || "0".equals(str(d, "vs_res"))) {
                bet.addProperty("state", "3");
                win = gold;
            } else if (str(d, "vs_res").equals(str(bet, "bet_player_id"))) {
                bet.addProperty("state", "2");
                win = (int) (gold * Double.parseDouble(str(bet, "peilv")));
            } else {
                bet.addProperty("state", "1");
            }
            bet.addProperty("win_gold", String.valueOf(win));
            if (win > 0 && user != null) {
                server.addGold(user, win, "3".equals(str(bet, "state")) ? "竞猜退还" : "竞猜猜中");
            }
        }
    }

    /** The user's bets as event, bout and bets; state "2" keeps the open ones, "1" the won ones. */
    private Object records(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) {
            return StubServer.error("请先登录");
        }
        String want = "2".equals(p.get("state")) ? "0" : "1".equals(p.get("state")) ? "2" : null;
        Map<JsonObject, Map<JsonObject, JsonArray>> tree = new LinkedHashMap<>();
        List<JsonObject> all = saicheng();
        for (JsonObject s : all) {
            for (JsonElement d : s.getAsJsonArray("duizhen")) {
                for (JsonElement e : bets) {
                    JsonObject bet = e.getAsJsonObject();
                    if (str(bet, "uid").equals(str(user, "uid")) && str(bet, "duizhen_id").equals(str(d, "duizhen_id"))
                            && (want == null || want.equals(str(bet, "state")))) {
                        if (!tree.containsKey(s)) {
                            tree.put(s, new LinkedHashMap<JsonObject, JsonArray>());
                        }
                        if (!tree.get(s).containsKey(d.getAsJsonObject())) {
                            tree.get(s).put(d.getAsJsonObject(), new JsonArray());
                        }
                        JsonObject b = bet.deepCopy();
                        b.addProperty("bet_player_name", name(str(bet, "bet_player_id")));
                        b.addProperty("bet_time_format", new SimpleDateFormat("yyyy-MM-dd HH:mm")
                                .format(new Date(Long.parseLong(str(bet, "time")) * 1000)));
                        tree.get(s).get(d.getAsJsonObject()).add(b);
                    }
                }
            }
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<JsonObject, Map<JsonObject, JsonArray>> s : tree.entrySet()) {
            JsonObject g = new JsonObject();
            for (String k : new String[]{"saicheng_id", "saicheng_name", "start_time_format"}) {
                g.add(k, s.getKey().get(k));
            }
            JsonArray duizhen = new JsonArray();
            for (Map.Entry<JsonObject, JsonArray> d : s.getValue().entrySet()) {
                JsonObject b = d.getKey().deepCopy();
                String res = str(b, "vs_res");
                b.addProperty("win_player_name", name(res));
                b.add("bet", d.getValue());
                duizhen.add(b);
            }
            g.add("duizhen", duizhen);
            data.add(g);
        }
        return StubServer.page(data, p.get("page"), 3);
    }

    /** Both fighters of a bout: records, body, and their last six bouts that are over. */
    private Object fenxi(Map<String, String> p) {
        JsonObject d = bouts.get(p.get("duizhenId"));
        if (d == null) {
            return StubServer.error("对阵不存在");
        }
        JsonObject data = new JsonObject();
        for (String side : new String[]{"red", "blue"}) {
            String id = str(d, side + "_player_id");
            JsonObject f = DataRoutes.tab.fighter(id);
            JsonArray last = new JsonArray();
            for (JsonObject s : saicheng()) {
                for (JsonElement e : s.getAsJsonArray("duizhen")) {
                    boolean red = id.equals(str(e, "red_player_id"));
                    if (last.size() < 6 && "3".equals(str(e, "state")) && (red || id.equals(str(e, "blue_player_id")))) {
                        JsonObject l = new JsonObject();
                        for (String k : new String[]{"duizhen_id", "red_player_id", "blue_player_id", "vs_res"}) {
                            l.add(k, e.getAsJsonObject().get(k));
                        }
                        l.add("start_time", s.get("start_time"));
                        String other = str(e, (red ? "blue" : "red") + "_player_id");
                        l.addProperty("duishou_id", other);
                        l.addProperty("duishou_name", name(other));
                        last.add(l);
                    }
                }
            }
            f.add("last_6", last);
            data.add(side + "_player", f);
        }
        JsonObject a = StubServer.ok(data);
        a.addProperty("state", "ok");
        return a;
    }

    /**
     * Per user: the gold they hold, staked ("bet_gold") or won ("win_gold"), most first, with the
     * count of their bets (of the won ones for "win_gold").
     */
    private List<JsonObject> ranks(String by) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            int sum = 0;
            int times = 0;
            for (JsonElement b : bets) {
                if (str(b, "uid").equals(str(u, "uid")) && (!"win_gold".equals(by) || "2".equals(str(b, "state")))) {
                    sum += Integer.parseInt(str(b, "win_gold".equals(by) ? "win_gold" : "gold"));
                    times++;
                }
            }
            if ("gold".equals(by) || times > 0) {
                JsonObject r = new JsonObject();
                for (String k : new String[]{"uid", "nickname", "head_url", "gold"}) {
                    r.add(k, u.get(k));
                }
                if (!"gold".equals(by)) {
                    r.addProperty(by, String.valueOf(sum));
                }
                r.addProperty("win_times", times);
                rows.add(r);
            }
        }
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Integer.compare(Integer.parseInt(str(b, by)), Integer.parseInt(str(a, by)));
            }
        });
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("xuhao", i + 1);
        }
        return rows;
    }

    private JsonArray ranking(String by, int num) {
        JsonArray top = new JsonArray();
        for (JsonObject r : ranks(by)) {
            if (top.size() < num) {
                top.add(r);
            }
        }
        return top;
    }

    /** caifuUrl, guessBangUrl, YingliUrl: ten rows a page, and where the user stands. */
    private Object rankingPage(Map<String, String> p, String by) {
        JsonObject user = server.user(p);
        if (user == null) {
            return StubServer.error("请先登录");
        }
        JsonArray rows = new JsonArray();
        JsonObject my = null;
        for (JsonObject r : ranks(by)) {
            rows.add(r);
            if (str(r, "uid").equals(str(user, "uid"))) {
                my = r;
            }
        }
        if (my == null) {
            my = new JsonObject();
            for (String k : new String[]{"uid", "nickname", "head_url", "gold"}) {
                my.add(k, user.get(k));
            }
            my.addProperty(by, "0");
            my.addProperty("xuhao", 0);
        }
        JsonObject page = StubServer.page(rows, p.get("page"), 10);
        if (page.has("data")) {
            JsonObject data = new JsonObject();
            data.add("my", my);
            data.add("top", page.get("data"));
            page.add("data", data);
        }
        return page;
    }

    /** Gold staked (or won) per user on one bout or on a whole match, in the order of the bets. */
    private Map<String, Integer> staked(String duizhenId, String saichengId, boolean won) {
        Map<String, Integer> sums = new LinkedHashMap<>();
        for (JsonElement e : bets) {
            String d = str(e, "duizhen_id");
            if ((d.equals(duizhenId) || str(boutMatch.get(d), "saicheng_id").equals(saichengId))
                    && (!won || "2".equals(str(e, "state")))) {
                Integer sum = sums.get(str(e, "uid"));
                sums.put(str(e, "uid"), (sum == null ? 0 : sum) + Integer.parseInt(str(e, won ? "win_gold" : "gold")));
            }
        }
        return sums;
    }

    /** JINGCAI, YINGLI and the match's tops: nickname, head_url and z_gold, most first. */
    JsonArray topOn(String duizhenId, String saichengId, boolean won, String num) {
        JsonArray top = new JsonArray();
        for (JsonObject t : top(staked(duizhenId, saichengId, won), num(num, 10))) {
            top.add(t);
        }
        return top;
    }

    private List<JsonObject> top(final Map<String, Integer> sums, int num) {
        List<String> uids = new ArrayList<>(sums.keySet());
        Collections.sort(uids, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return sums.get(b) - sums.get(a);
            }
        });
        List<JsonObject> top = new ArrayList<>();
        for (String uid : uids.subList(0, Math.min(num, uids.size()))) {
            JsonObject u = server.userById(uid);
            JsonObject t = new JsonObject();
            t.add("nickname", u.get("nickname"));
            t.add("head_url", u.get("head_url"));
            t.addProperty("z_gold", String.valueOf(sums.get(uid)));
            top.add(t);
        }
        return top;
    }

    /** SHARE_JCCG and SHARE_ZBCG: the share reward, once per user, match and kind. */
    Object shareReward(Map<String, String> p, String kind) {
        JsonObject user = server.user(p);
        if (user == null) {
            return StubServer.error("请先登录");
        }
        if (saicheng(p.get("saichengId")) == null) {
            return StubServer.error("赛程不存在");
        }
        if (!store.has("shared")) {
            store.add("shared", new JsonArray());
        }
        String key = str(user, "uid") + "/" + kind + "/" + p.get("saichengId");
        for (JsonElement e : store.getAsJsonArray("shared")) {
            if (e.getAsString().equals(key)) {
                return StubServer.error("已领取过分享奖励");
            }
        }
        store.getAsJsonArray("shared").add(key);
        String gold = str(store.getAsJsonObject("share"), kind);
        server.addGold(user, Integer.parseInt(gold), "分享奖励");
        JsonObject a = StubServer.ok(null);
        a.addProperty("gold", gold);
        return a;
    }

    /** The fighter's name, "" for none (a vs_res of "0" or "-1"). */
    private String name(String fighterId) {
        JsonObject f = DataRoutes.tab.find("players", fighterId);
        return f == null ? "" : str(f, "name");
    }

    private static String percent(JsonObject f, String k) {
        int all = 0;
        for (String t : new String[]{"win_times", "lose_times", "ping_times", "shuangyue_times"}) {
            all += Integer.parseInt(str(f, t));
        }
        return (all == 0 ? 0 : 100 * Integer.parseInt(str(f, k)) / all) + "%";
    }

    private static void fill(JsonObject o, String k, String value) {
        if (!o.has(k) || o.get(k).isJsonNull()) {
            o.addProperty(k, value);
        }
    }

    static int num(String value, int otherwise) {
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
    }

    static String str(JsonElement o, String k) {
        JsonElement v = o.getAsJsonObject().get(k);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }
}
