// Part of the backend stand-in (see StubServer): the home screens' addresses, from home.json:
// the news feed of articles, galleries and videos, the accounts that post them, topics, banners,
// and the comments, replies and likes under each item. The feed's live and bout cards come from the
// shared matches (GuessRoutes.matches), as the live and guess tabs show them.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class HomeRoutes {
    private final StubServer server;
    private final JsonObject home = StubServer.load("home.json");
    /** Comment likes, as "commentId:uid". */
    private final Set<String> commentZans = new HashSet<>();

    private HomeRoutes(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        final HomeRoutes h = new HomeRoutes(server);
        server.route("HOME_PAGE_BANNER", h::banners);
        server.route("TUIJIAN_Main", p -> h.feed(p, null, null, 6));
        server.route("HAO_HUNHELIST", p -> h.feed(p, "hid", p.get("hid"), 3));
        server.route("ZHUANTI_LIST", p -> h.feed(p, "zhuanti_id", p.get("zhuantiId"), 6));
        server.route("HAO_LIST", h::haoList);
        server.route("GET_HUSER_INFO", h::huserInfo);
        server.route("ZIXUN_List", h::zixunList);
        server.route("TUJI_List", p -> h.typeList(p, "tuji", 3));
        server.route("VIDEO_List", p -> h.typeList(p, "video", 3));
        server.route("ZIXUN_Detail", p -> h.detail(p, "news"));
        server.route("TUJI_Detail", p -> h.detail(p, "tuji"));
        server.route("VIDEO_LIST_INFO", p -> h.detail(p, "video"));
        server.route("ZIXUN_GENTIE", h::comments);
        server.route("TUJI_GENTIE", h::comments);
        server.route("VIDEO_GENTIE", h::comments);
        server.route("ZIXUN_pinglun", h::sendComment);
        server.route("ZIXUN_ZANZHUTIE", h::zanItem);
        server.route("ZIXUN_ZANGENTIE", h::zanComment);
    }

    private Object banners(Map<String, String> p) {
        JsonObject answer = StubServer.ok(null);
        answer.add("data2", home.get("banners"));
        return answer;
    }

    private JsonArray items() {
        return home.getAsJsonArray("items");
    }

    private JsonObject item(String id) {
        return StubServer.find(items(), "id", id);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** An account as the lists show it, with its counts of articles, galleries and videos. */
    private JsonObject hao(String hid) {
        JsonObject hao = StubServer.find(home.getAsJsonArray("hao"), "hid", hid).deepCopy();
        hao.addProperty("news_count", String.valueOf(count(hid, "news")));
        hao.addProperty("img_list_count", String.valueOf(count(hid, "tuji")));
        hao.addProperty("video_list_count", String.valueOf(count(hid, "video")));
        return hao;
    }

    private int count(String hid, String type) {
        int n = 0;
        for (JsonElement e : items()) {
            if (str(e.getAsJsonObject(), "hid").equals(hid) && str(e.getAsJsonObject(), "type_").equals(type)) {
                n++;
            }
        }
        return n;
    }

    /** An item in the fields every list of items reads; galleries and videos in both shapes. */
    private JsonObject listItem(JsonObject item) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "type_", "hid", "title", "label", "zan_times", "huifu_times",
                "open_times", "img", "time", "zhuanti_id"}) {
            o.add(key, item.get(key));
        }
        o.addProperty("type", str(item, "type_"));
        o.addProperty("format_time", new SimpleDateFormat("MM-dd HH:mm")
                .format(new Date(Long.parseLong(str(item, "time")) * 1000)));
        o.add("huser", hao(str(item, "hid")));
        o.addProperty("contents", str(item, "contents"));
        o.addProperty("title_contents", str(item, "contents").replaceAll("<[^>]*>", ""));
        o.addProperty("fengmiantu", "news".equals(str(item, "type_")) ? str(item, "img") : "");
        JsonArray imgs = new JsonArray();
        if (item.has("imgs")) {
            for (JsonElement url : item.getAsJsonArray("imgs")) {
                JsonObject img = new JsonObject();
                img.addProperty("id", String.valueOf(imgs.size() + 1));
                img.add("url", url);
                img.addProperty("img_list_id", str(item, "id"));
                imgs.add(img);
            }
        }
        o.add("imgs", imgs);
        o.add("img_contents", item.has("imgs") ? item.get("imgs") : new JsonArray());
        if (item.has("video")) {
            JsonObject video = new JsonObject();
            video.add("url", item.get("video"));
            o.add("videos", video);
        }
        return o;
    }

    /** One page of the feed: the home page's, an account's (key hid) or a topic's. */
    private Object feed(Map<String, String> p, String key, String value, int size) {
        JsonArray chosen = new JsonArray();
        for (JsonElement e : items()) {
            JsonObject item = e.getAsJsonObject();
            if ((key == null || str(item, key).equals(value))
                    && ("1".equals(p.get("isGetVideo")) || !"video".equals(str(item, "type_")))) {
                chosen.add(listItem(item));
            }
        }
        JsonObject page = StubServer.page(chosen, p.get("page"), size);
        if (!"ok".equals(page.get("status").getAsString())) {
            return page;
        }
        JsonArray news = page.getAsJsonArray("data");
        JsonObject data = new JsonObject();
        data.add("news", news);
        data.addProperty("lastNewsId", str(news.get(news.size() - 1).getAsJsonObject(), "id"));
        // The home page's first page also carries the live shows, the bouts and the topics.
        if (key == null && (empty(p.get("page")) || "1".equals(p.get("page")))) {
            data.add("zhibo", liveCards());
            data.add("duizhen", GuessRoutes.matches.recommendedBouts());
            data.add("zhuanti", home.get("zhuanti"));
        }
        page.add("data", data);
        return page;
    }

    /**
     * The match on now or next to start, and the latest one over, from the shared matches (which
     * run latest first, so the last one not over is the next).
     */
    private static JsonArray liveCards() {
        JsonObject next = null;
        JsonObject last = null;
        for (JsonObject s : GuessRoutes.matches.saicheng()) {
            if (!"3".equals(str(s, "state"))) {
                next = s;
            } else if (last == null) {
                last = s;
            }
        }
        JsonArray cards = new JsonArray();
        for (JsonObject s : new JsonObject[]{next, last}) {
            if (s != null) {
                JsonObject card = s.deepCopy();
                card.remove("duizhen");
                cards.add(card);
            }
        }
        return cards;
    }

    private Object haoList(Map<String, String> p) {
        JsonArray all = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("hao")) {
            all.add(hao(str(e.getAsJsonObject(), "hid")));
        }
        return StubServer.page(all, p.get("page"), 4);
    }

    private Object huserInfo(Map<String, String> p) {
        if (StubServer.find(home.getAsJsonArray("hao"), "hid", String.valueOf(p.get("hid"))) == null) {
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "empty");
            return answer;
        }
        JsonObject hao = hao(p.get("hid"));
        hao.add("news_num", hao.get("news_count"));
        return StubServer.ok(hao);
    }

    /** Articles, five a page: of one competition (saishiId) or one account (hid) when sent. */
    private Object zixunList(Map<String, String> p) {
        String key = !empty(p.get("saishiId")) ? "saishiId" : !empty(p.get("hid")) ? "hid" : null;
        JsonArray chosen = new JsonArray();
        for (JsonElement e : items()) {
            JsonObject item = e.getAsJsonObject();
            if ("news".equals(str(item, "type_")) && (key == null || str(item, key).equals(p.get(key)))) {
                chosen.add(listItem(item));
            }
        }
        return StubServer.page(chosen, p.get("page"), 5);
    }

    private Object typeList(Map<String, String> p, String type, int size) {
        JsonArray chosen = new JsonArray();
        for (JsonElement e : items()) {
            if (type.equals(str(e.getAsJsonObject(), "type_"))) {
                chosen.add(listItem(e.getAsJsonObject()));
            }
        }
        return StubServer.page(chosen, p.get("page"), size);
    }

    /** An item's page: one more reading, whether the asking user liked it, who liked it. */
    private Object detail(Map<String, String> p, String type) {
        JsonObject item = item(String.valueOf(p.get("id")));
        if (item == null || !type.equals(str(item, "type_"))) {
            return StubServer.error("内容不存在");
        }
        item.addProperty("open_times", String.valueOf(Integer.parseInt(str(item, "open_times")) + 1));
        JsonObject o = listItem(item);
        boolean zan = StubServer.find(item.getAsJsonArray("zans"), "uid", String.valueOf(p.get("uid"))) != null;
        o.add("zans", item.get("zans"));
        if ("tuji".equals(type)) {
            o.addProperty("is_zan", zan ? 1 : 0);
            o.add("imgs", item.get("imgs"));
            o.addProperty("img_count", String.valueOf(item.getAsJsonArray("imgs").size()));
        } else {
            o.addProperty("is_zan", zan ? "1" : "0");
        }
        if ("video".equals(type)) {
            JsonArray videos = new JsonArray();
            videos.add(o.get("videos"));
            o.add("videos", videos);
        }
        return StubServer.ok(o);
    }

    private JsonArray commentsOf(String id) {
        JsonObject all = home.getAsJsonObject("comments");
        if (!all.has(id)) {
            all.add(id, new JsonArray());
        }
        return all.getAsJsonArray(id);
    }

    private Object comments(Map<String, String> p) {
        if (item(String.valueOf(p.get("id"))) == null) {
            return StubServer.error("内容不存在");
        }
        int num = empty(p.get("num")) ? 10 : Integer.parseInt(p.get("num"));
        return StubServer.page(commentsOf(p.get("id")), p.get("page"), num);
    }

    /** A comment on an item (typeGentie 1), or a reply under one of its comments (2). */
    private Object sendComment(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) {
            return StubServer.error("请先登录");
        }
        JsonObject item = item(String.valueOf(p.get("id")));
        if (item == null) {
            return StubServer.error("内容不存在");
        }
        String msg = p.get("msg");
        if (empty(msg)) {
            return StubServer.error("请输入评论内容");
        }
        JsonArray comments = commentsOf(p.get("id"));
        if ("2".equals(p.get("typeGentie"))) {
            JsonObject comment = StubServer.find(comments, "id", String.valueOf(p.get("genId")));
            if (comment == null) {
                return StubServer.error("评论不存在");
            }
            JsonObject reply = new JsonObject();
            reply.add("from_uid", user.get("uid"));
            reply.add("from_nickname", user.get("nickname"));
            reply.addProperty("to_nickname", nickname(comment, String.valueOf(p.get("toUid"))));
            reply.addProperty("msg", msg);
            comment.getAsJsonArray("huifu").add(reply);
        } else {
            int id = home.get("nextCommentId").getAsInt();
            home.addProperty("nextCommentId", id + 1);
            JsonObject comment = new JsonObject();
            comment.addProperty("id", String.valueOf(id));
            comment.add("uid", user.get("uid"));
            comment.add("nickname", user.get("nickname"));
            comment.add("head_url", user.get("head_url"));
            comment.addProperty("format_time", "");
            comment.addProperty("msg", msg);
            comment.add("huifu", new JsonArray());
            comments.add(comment);
        }
        item.addProperty("huifu_times", String.valueOf(Integer.parseInt(str(item, "huifu_times")) + 1));
        return StubServer.ok(null);
    }

    /** The nickname of the user replied to: the comment's author or one who replied under it. */
    private String nickname(JsonObject comment, String uid) {
        if (str(comment, "uid").equals(uid)) {
            return str(comment, "nickname");
        }
        JsonObject reply = StubServer.find(comment.getAsJsonArray("huifu"), "from_uid", uid);
        if (reply != null) {
            return str(reply, "from_nickname");
        }
        JsonObject user = server.userById(uid);
        return user == null ? "" : str(user, "nickname");
    }

    private Object zanItem(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) {
            return StubServer.error("请先登录");
        }
        JsonObject item = item(String.valueOf(p.get("id")));
        if (item == null) {
            return StubServer.error("内容不存在");
        }
        JsonArray zans = item.getAsJsonArray("zans");
        if (StubServer.find(zans, "uid", user.get("uid").getAsString()) != null) {
            return StubServer.error("此贴您已赞过");
        }
        JsonObject zan = new JsonObject();
        zan.add("uid", user.get("uid"));
        zan.add("head_url", user.get("head_url"));
        zans.add(zan);
        item.addProperty("zan_times", String.valueOf(zans.size()));
        return StubServer.ok(null);
    }

    private Object zanComment(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) {
            return StubServer.error("请先登录");
        }
        if (item(String.valueOf(p.get("id"))) == null
                || StubServer.find(commentsOf(p.get("id")), "id", String.valueOf(p.get("gentieId"))) == null) {
            return StubServer.error("评论不存在");
        }
        if (!commentZans.add(p.get("gentieId") + ":" + user.get("uid").getAsString())) {
            return StubServer.error("您已经赞过！");
        }
        return StubServer.ok(null);
    }
}
