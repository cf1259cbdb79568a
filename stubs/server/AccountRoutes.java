// Part of the backend stand-in (see StubServer): SMS codes and phone login (the code it would
// have texted is printed, since no phone gets it); from account.json: the daily tasks with their
// gold, system messages, suggestions and the help pages.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.Map;

class AccountRoutes {
    private static final int FIRST_LOGIN_GOLD = 50;
    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    private final JsonObject content = StubServer.load("account.json");
    /** Per user id: the day each daily claim ("sign", "bet", "gentie", "reliao") was last made. */
    private final Map<String, Map<String, LocalDate>> claims = new HashMap<>();
    /** Per user id: the days in a row that end with the user's last sign-in. */
    private final Map<String, Integer> signRuns = new HashMap<>();
    private final JsonArray suggestions = new JsonArray();

    private AccountRoutes(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        AccountRoutes account = new AccountRoutes(server);
        server.route("SendSmsUrl", account::sendSms);
        server.route("PhoneLoginUrl", account::phoneLogin);
        server.route("GetUserInfoUrl", account::userInfo);
        server.route("ReLoginUrl", account::relogin);
        server.route("GetJinBIUrl", account::gold);
        server.route("TaskjianceUrl", account::tasks);
        server.route("QiandaoUrl", account::signIn);
        server.route("First_LIGINUrl", account::firstLogin);
        server.route("todayguess_Url", p -> account.claim(p, "bet", 40, "竞猜任务奖励"));
        server.route("shequHuifuUrl", p -> account.claim(p, "gentie", 2, "社区回帖任务奖励"));
        server.route("reliaoUrl", p -> account.claim(p, "reliao", 3, "热聊任务奖励"));
        server.route("GET_MESSAGE_LIST", account::messages);
        server.route("SuggestionUrl", account::suggestion);
        for (String page : new String[] {"JINBI_SHUOMING", "QUESTIONS", "ZHUCE_XIEYI"}) {
            server.route(page, p -> {
                JsonObject answer = StubServer.ok(null);
                answer.add("html", account.content.getAsJsonObject("pages").get(page));
                return answer;
            });
        }
        // A task done today is marked on the user as "<task>_day" (any area may set it); the
        // seeded users' marks come from account.json.
        for (Map.Entry<String, JsonElement> e : account.content.getAsJsonObject("doneToday").entrySet()) {
            for (JsonElement task : e.getValue().getAsJsonArray()) {
                server.userById(e.getKey()).addProperty(task.getAsString() + "_day", LocalDate.now().toString());
            }
        }
    }

    /** The state of each daily task: 1 open (or, for the conditions, met), 0 done or unmet. */
    private Object tasks(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) {
            return StubServer.error("请先登录");
        }
        String uid = user.get("uid").getAsString();
        boolean signed = claimedToday(uid, "sign");
        int run = signRun(uid);
        JsonObject d = new JsonObject();
        d.addProperty("enable_sign", signed ? 0 : 1);
        d.addProperty("sign_gold", signGold(signed ? run - 1 : run));
        d.addProperty("mingtian_gold", signGold(signed ? run : run + 1));
        d.addProperty("enable_shouci_login_gold", user.get("is_do_enable_app_shouci_gold").getAsString());
        for (String task : new String[] {"bet", "gentie", "reliao"}) {
            d.addProperty("enable_" + task + "_huodong", claimedToday(uid, task) ? 0 : 1);
            d.addProperty("enable_" + task + "_huodong_tiaojian", doneToday(user, task) ? 1 : 0);
        }
        return StubServer.ok(d);
    }

    /** Once a day; the gold grows by 5 for each day in a row before today, up to 30. */
    private Object signIn(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) {
            return StubServer.error("请先登录");
        }
        String uid = user.get("uid").getAsString();
        if (claimedToday(uid, "sign")) {
            return StubServer.error("今天已经签到过了");
        }
        int run = signRun(uid);
        int gold = signGold(run);
        signRuns.put(uid, run + 1);
        claims.get(uid).put("sign", LocalDate.now());
        server.addGold(user, gold, "每日签到");
        JsonObject answer = StubServer.ok(null);
        answer.addProperty("gold", String.valueOf(gold));
        return answer;
    }

    private Object firstLogin(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) {
            return StubServer.error("请先登录");
        }
        if (user.get("is_do_enable_app_shouci_gold").getAsInt() != 1) {
            return StubServer.error("首次登录奖励已领取");
        }
        user.addProperty("is_do_enable_app_shouci_gold", 0);
        server.addGold(user, FIRST_LOGIN_GOLD, "首次登录奖励");
        return StubServer.ok(null);
    }

    /** A daily task's gold: once a day, and only once the task is done. */
    private Object claim(Map<String, String> p, String task, int gold, String reason) {
        JsonObject user = server.user(p);
        if (user == null) {
            return StubServer.error("请先登录");
        }
        String uid = user.get("uid").getAsString();
        if (claimedToday(uid, task)) {
            return StubServer.error("今天已经领取过了");
        }
        if (!doneToday(user, task)) {
            return StubServer.error("任务还没有完成");
        }
        claims.get(uid).put(task, LocalDate.now());
        server.addGold(user, gold, reason);
        return StubServer.ok(null);
    }

    private boolean claimedToday(String uid, String task) {
        claims.putIfAbsent(uid, new HashMap<String, LocalDate>());
        return LocalDate.now().equals(claims.get(uid).get(task));
    }

    /** Days in a row signed before today, or up to today once signed today. */
    private int signRun(String uid) {
        LocalDate last = claims.containsKey(uid) ? claims.get(uid).get("sign") : null;
        boolean going = last != null && !last.isBefore(LocalDate.now().minusDays(1));
        return going ? signRuns.get(uid) : 0;
    }

    private static int signGold(int daysBefore) {
        return 10 + 5 * Math.min(daysBefore, 4);
    }

    /** A bet today is any gold spent on a guess today (the gold log); other tasks are marked. */
    private boolean doneToday(JsonObject user, String task) {
        if (user.has(task + "_day") && user.get(task + "_day").getAsString().equals(LocalDate.now().toString())) {
            return true;
        }
        for (JsonElement e : server.data.getAsJsonArray("goldLog")) {
            JsonObject entry = e.getAsJsonObject();
            if ("bet".equals(task) && entry.get("uid").equals(user.get("uid")) && entry.get("gold").getAsString().startsWith("-")
                    && entry.get("text").getAsString().contains("竞猜")
                    && Instant.ofEpochSecond(entry.get("time").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now())) {
                return true;
            }
        }
        return false;
    }

    /** System messages after lastId, oldest first, num at most; lastId is the last one sent. */
    private Object messages(Map<String, String> p) {
        String lastId = p.get("lastId") == null ? "" : p.get("lastId").trim();
        long after = lastId.matches("\\d+") ? Long.parseLong(lastId) : 0;
        int num = p.get("num") != null && p.get("num").matches("\\d+") ? Integer.parseInt(p.get("num")) : 20;
        JsonArray part = new JsonArray();
        for (JsonElement e : content.getAsJsonArray("messages")) {
            if (e.getAsJsonObject().get("id").getAsLong() > after && part.size() < num) {
                part.add(e);
            }
        }
        if (part.size() == 0) {
            return StubServer.page(part, "1", num);
        }
        JsonObject answer = StubServer.ok(part);
        answer.add("lastId", part.get(part.size() - 1).getAsJsonObject().get("id"));
        return answer;
    }

    private Object suggestion(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) {
            return StubServer.error("请先登录");
        }
        String text = p.get("content") == null ? "" : p.get("content").trim();
        if (text.isEmpty()) {
            return StubServer.error("请输入您的意见或建议");
        }
        JsonObject s = new JsonObject();
        s.add("uid", user.get("uid"));
        s.addProperty("content", text);
        s.addProperty("phoneParams", p.get("phoneParams"));
        s.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        suggestions.add(s);
        return StubServer.ok(null);
    }

    private Object userInfo(Map<String, String> p) {
        JsonObject user = server.user(p);
        return user == null ? StubServer.error("请先登录") : StubServer.ok(user);
    }

    /** As userInfo, but a login key that a later login replaced answers "relogin". */
    private Object relogin(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user != null) {
            return StubServer.ok(user);
        }
        for (JsonElement e : server.data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(p.get("uid"))) {
                return StubServer.error("relogin");
            }
        }
        return StubServer.error("请先登录");
    }

    private Object gold(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) {
            return StubServer.error("请先登录");
        }
        JsonObject answer = StubServer.ok(null);
        answer.addProperty("gold", user.get("gold").getAsString());
        return answer;
    }

    private Object sendSms(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (mobile == null || !mobile.matches("\\d{11}")) {
            return StubServer.error("手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        server.smsCodes.put(mobile, code);
        System.out.println("[stub server] SMS code for " + mobile + ": " + code);
        return StubServer.ok(null);
    }

    private Object phoneLogin(Map<String, String> p) {
        String mobile = p.get("mobile");
        String code = p.get("code");
        if (code == null || !code.equals(server.smsCodes.get(mobile))) {
            return StubServer.error("验证码错误");
        }
        server.smsCodes.remove(mobile);
        JsonObject user = userByMobile(mobile);
        if (user == null) {
            user = new JsonObject();
            int uid = server.data.get("nextUid").getAsInt();
            server.data.addProperty("nextUid", uid + 1);
            user.addProperty("uid", String.valueOf(uid));
            user.addProperty("mobile", mobile);
            user.addProperty("nickname", "拳迷" + mobile.substring(7));
            user.addProperty("gold", "0");
            user.addProperty("head_url", "");
            user.addProperty("level", "1");
            user.addProperty("jingyanzhi", "0");
            // First-login gold can be claimed once, by a new user.
            user.addProperty("is_do_enable_app_shouci_gold", "1".equals(p.get("appShouciLogin")) ? 1 : 0);
            server.data.getAsJsonArray("users").add(user);
        }
        user.addProperty("loginKey", Long.toHexString(random.nextLong()));
        // The login announces the first-login gold while it is unclaimed, and -1 (nothing) after.
        JsonObject answer = user.deepCopy();
        answer.addProperty("is_do_enable_app_shouci_gold", user.get("is_do_enable_app_shouci_gold").getAsInt() == 1 ? FIRST_LOGIN_GOLD : -1);
        return StubServer.ok(answer);
    }

    JsonObject userByMobile(String mobile) {
        JsonArray users = server.data.getAsJsonArray("users");
        for (JsonElement user : users) {
            if (user.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }
}
