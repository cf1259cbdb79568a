// Part of the backend stand-in (see StubServer): the community screens' addresses, from community.json.
// Boards, their posts (newest first, ten a page), a post's comments with their replies, likes of
// posts and comments, and new posts with their pictures.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

class CommunityRoutes {
    private static final int SIZE = 10;

    private final StubServer server;
    private final JsonObject data = StubServer.load("community.json");
    private final JsonArray boards = data.getAsJsonArray("boards");
    private final JsonArray posts = data.getAsJsonArray("posts");
    private final JsonArray comments = data.getAsJsonArray("comments");

    private CommunityRoutes(StubServer server) {
        this.server = server;
        for (JsonElement e : posts) {
            JsonObject post = e.getAsJsonObject();
            fill(post);
            post.addProperty("huifu_times", String.valueOf(commentsOf(post.get("id").getAsString()).size()));
        }
        for (JsonElement e : comments) {
            JsonObject comment = e.getAsJsonObject();
            comment.addProperty("head_url", "");
            if (!comment.has("huifu")) {
                comment.add("huifu", new JsonArray());
            }
            comment.add("zans", new JsonArray());
        }
    }

    static void register(StubServer server) {
        CommunityRoutes c = new CommunityRoutes(server);
        server.route("SheQuLunBoUrl", p -> StubServer.ok(c.data.get("lunbo")));
        server.route("QUANZI_BANNER_Url", p -> StubServer.ok(c.data.get("banner")));
        server.route("QuanzilistUrl", p -> c.boards());
        server.route("SheQuData", p -> c.posts(p.get("page"), "bankuai_id", p.get("type"), false));
        server.route("ReTieUrl", p -> c.posts(p.get("page"), "bankuai_id", p.get("bankuaiId"), false));
        server.route("QUANZI_zhutieList_Url", p -> c.posts(p.get("page"), "bankuai_id", p.get("bankuaiId"), true));
        server.route("QUANZI_MyTiezi", p -> c.posts(p.get("page"), "uid", p.get("uid") == null ? "-1" : p.get("uid"), false));
        server.route("ReTieDetailUrl", c::detail);
        server.route("pinglunUrl", c::comments);
        server.route("QUANZI_HUIFU_Url", c::comment);
        server.route("zanzhutieUrl", c::likePost);
        server.route("zanGentieUrl", c::likeComment);
        server.route("QUANZI_FATIE_Url", c::newPost);
        server.route("QUANZI_UPPIC_Url", c::upload);
    }

    /** Gives the post the fields that every list shows, where it has none yet. */
    private static void fill(JsonObject post) {
        for (String key : new String[] {"is_dingzhi", "is_jing", "is_new", "is_guanfang", "zan_times", "open_times", "huifu_times"}) {
            if (!post.has(key)) {
                post.addProperty(key, "0");
            }
        }
        if (!post.has("head_url")) {
            post.addProperty("head_url", "");
        }
        if (!post.has("format_time")) {
            post.addProperty("format_time", post.get("time").getAsString().substring(5));
        }
        if (!post.has("all_img")) {
            post.add("all_img", new JsonArray());
        }
        post.addProperty("is_show", "1");
        post.addProperty("title_contents", post.get("contents").getAsString().replaceAll("<[^>]*>", ""));
        post.add("img", post.get("all_img"));
        post.add("zans", new JsonArray());
    }

    private Object boards() {
        JsonArray hot = new JsonArray();
        JsonArray other = new JsonArray();
        for (JsonElement e : boards) {
            JsonObject board = e.getAsJsonObject();
            board.addProperty("countZhutie", String.valueOf(count(board.get("id").getAsString())));
            ("1".equals(board.get("is_hot").getAsString()) ? hot : other).add(board);
        }
        JsonObject answer = StubServer.ok(boards);
        answer.add("hot", hot);
        answer.add("other", other);
        answer.add("dingzhi", pinned(null));
        return answer;
    }

    /** One page of the posts whose field has the value (all posts for an empty value), newest first. */
    private Object posts(String page, String field, String value, boolean withPinned) {
        JsonArray found = new JsonArray();
        for (int i = posts.size() - 1; i >= 0; i--) {
            JsonObject post = posts.get(i).getAsJsonObject();
            if (value == null || value.isEmpty() || post.get(field).getAsString().equals(value)) {
                found.add(post);
            }
        }
        JsonObject answer = StubServer.page(found, page, SIZE);
        if (withPinned) {
            answer.add("dingzhi", pinned(value));
        }
        return answer;
    }

    /** The id and title of the pinned posts of the board, or of all boards for null. */
    private JsonArray pinned(String board) {
        JsonArray pinned = new JsonArray();
        for (JsonElement e : posts) {
            JsonObject post = e.getAsJsonObject();
            if ("1".equals(post.get("is_dingzhi").getAsString()) && (board == null || board.equals(post.get("bankuai_id").getAsString()))) {
                JsonObject row = new JsonObject();
                row.add("id", post.get("id"));
                row.add("title", post.get("title"));
                pinned.add(row);
            }
        }
        return pinned;
    }

    private int count(String board) {
        int n = 0;
        for (JsonElement e : posts) {
            n += board.equals(e.getAsJsonObject().get("bankuai_id").getAsString()) ? 1 : 0;
        }
        return n;
    }

    private static JsonObject find(JsonArray items, String id) {
        return StubServer.find(items, "id", id);
    }

    private static boolean has(JsonArray zans, String uid) {
        for (JsonElement e : zans) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                return true;
            }
        }
        return false;
    }

    private JsonArray commentsOf(String zhuId) {
        JsonArray found = new JsonArray();
        for (JsonElement e : comments) {
            if (e.getAsJsonObject().get("zhuId").getAsString().equals(zhuId)) {
                found.add(e);
            }
        }
        return found;
    }

    /** The post with its board, its pictures and who liked it; each view is counted. */
    private Object detail(Map<String, String> p) {
        JsonObject post = find(posts, p.get("zhuId"));
        if (post == null) {
            return StubServer.error("帖子不存在");
        }
        post.addProperty("open_times", String.valueOf(post.get("open_times").getAsInt() + 1));
        JsonObject board = find(boards, post.get("bankuai_id").getAsString());
        JsonObject info = new JsonObject();
        for (String key : new String[] {"id", "name", "img", "fengmian_img"}) {
            info.add(key, board.get(key));
        }
        info.addProperty("count_num", String.valueOf(count(board.get("id").getAsString())));
        JsonObject answer = post.deepCopy();
        answer.addProperty("is_dashangguo", has(post.getAsJsonArray("zans"), String.valueOf(p.get("uid"))) ? 1 : 0);
        answer.add("bankuai_info", info);
        if (post.getAsJsonArray("all_img").size() > 0) {
            answer.add("images", post.get("all_img"));
        }
        return StubServer.ok(answer);
    }

    private Object comments(Map<String, String> p) {
        int num = p.get("num") == null ? SIZE : Integer.parseInt(p.get("num"));
        return StubServer.page(commentsOf(p.get("zhuId")), p.get("page"), num);
    }

    /** A comment on the post (type 1), or a reply to one of its comments (type 2, genId, toUid). */
    private Object comment(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) {
            return StubServer.error("请先登录");
        }
        String msg = p.get("msg") == null ? "" : p.get("msg").trim();
        if (msg.isEmpty()) {
            return StubServer.error("请输入评论内容");
        }
        JsonObject post = find(posts, p.get("zhuId"));
        if (post == null) {
            return StubServer.error("帖子不存在");
        }
        if ("2".equals(p.get("type"))) {
            JsonObject to = find(commentsOf(post.get("id").getAsString()), p.get("genId"));
            if (to == null) {
                return StubServer.error("评论不存在");
            }
            String toName = to.get("nickname").getAsString();
            for (JsonElement e : to.getAsJsonArray("huifu")) {
                if (e.getAsJsonObject().get("from_uid").getAsString().equals(p.get("toUid"))) {
                    toName = e.getAsJsonObject().get("from_nickname").getAsString();
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("from_uid", user.get("uid"));
            reply.add("from_nickname", user.get("nickname"));
            reply.addProperty("to_nickname", toName);
            reply.addProperty("msg", msg);
            to.getAsJsonArray("huifu").add(reply);
        } else {
            JsonObject comment = new JsonObject();
            comment.addProperty("id", String.valueOf(comments.size() + 1));
            comment.add("zhuId", post.get("id"));
            comment.add("uid", user.get("uid"));
            comment.add("nickname", user.get("nickname"));
            comment.add("head_url", user.get("head_url"));
            comment.addProperty("format_time", "");
            comment.addProperty("msg", msg);
            comment.add("huifu", new JsonArray());
            comment.add("zans", new JsonArray());
            comments.add(comment);
            post.addProperty("huifu_times", String.valueOf(post.get("huifu_times").getAsInt() + 1));
        }
        return StubServer.ok(null);
    }

    private Object likePost(Map<String, String> p) {
        return like(server.user(p), find(posts, p.get("zhuId")), "帖子不存在", "此贴您已打赏过", "zan_times");
    }

    private Object likeComment(Map<String, String> p) {
        return like(server.user(p), find(comments, p.get("genId")), "评论不存在", "您已经赞过！", null);
    }

    /** The user likes the item once; the count field, if any, goes up. */
    private Object like(JsonObject user, JsonObject item, String missing, String again, String count) {
        if (user == null) {
            return StubServer.error("请先登录");
        }
        if (item == null) {
            return StubServer.error(missing);
        }
        JsonArray zans = item.getAsJsonArray("zans");
        if (has(zans, user.get("uid").getAsString())) {
            return StubServer.error(again);
        }
        JsonObject zan = new JsonObject();
        zan.add("uid", user.get("uid"));
        zan.add("head_url", user.get("head_url"));
        zans.add(zan);
        if (count != null) {
            item.addProperty(count, String.valueOf(item.get(count).getAsInt() + 1));
        }
        return StubServer.ok(null);
    }

    private Object newPost(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) {
            return StubServer.error("请先登录");
        }
        String title = p.get("title") == null ? "" : p.get("title").trim();
        String contents = p.get("contents") == null ? "" : p.get("contents").trim();
        if (title.isEmpty()) {
            return StubServer.error("请输入标题");
        }
        if (contents.isEmpty()) {
            return StubServer.error("请输入正文内容");
        }
        if (find(boards, p.get("bankuaiId")) == null) {
            return StubServer.error("版块不存在");
        }
        JsonObject post = new JsonObject();
        post.addProperty("id", String.valueOf(Integer.parseInt(posts.get(posts.size() - 1).getAsJsonObject().get("id").getAsString()) + 1));
        post.addProperty("bankuai_id", p.get("bankuaiId"));
        post.add("uid", user.get("uid"));
        post.add("nickname", user.get("nickname"));
        post.addProperty("title", title);
        post.addProperty("contents", contents);
        post.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        post.addProperty("format_time", "刚刚");
        post.addProperty("is_new", "1");
        post.add("head_url", user.get("head_url"));
        fill(post);
        posts.add(post);
        JsonObject answer = StubServer.ok(null);
        answer.add("zhuId", post.get("id"));
        return answer;
    }

    /** A picture of the user's new post, sent as a multipart form (zhuId, uid, loginKey, file "img"). */
    private Object upload(Map<String, String> p) {
        String file = p.get("img");
        JsonObject user = server.user(p);
        if (user == null) {
            return StubServer.error("请先登录");
        }
        JsonObject post = find(posts, p.get("zhuId"));
        if (post == null || !post.get("uid").equals(user.get("uid"))) {
            return StubServer.error("帖子不存在");
        }
        if (file == null || file.isEmpty()) {
            return StubServer.error("请选择图片");
        }
        JsonArray pics = post.getAsJsonArray("all_img");
        String name = post.get("id").getAsString() + "_" + (pics.size() + 1) + file.replaceAll("^[^.]*", "");
        pics.add(StubServer.SELF + "quanzi/" + name);
        server.pictures.put("quanzi/" + name, p.get("img:bytes").getBytes(StandardCharsets.ISO_8859_1));
        JsonObject info = new JsonObject();
        info.addProperty("name", name);
        info.addProperty("error", 0);
        JsonObject answer = StubServer.ok(null);
        answer.add("zhuId", post.get("id"));
        answer.add("imginfo", info);
        return answer;
    }
}
