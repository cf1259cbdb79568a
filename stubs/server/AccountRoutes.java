// Part of the backend stand-in (see StubServer): SMS codes and phone login. The code it would
// have texted is printed, since no phone gets it.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

class AccountRoutes {
    private final StubServer server;
    private final Map<String, String> sentCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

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
        sentCodes.put(mobile, code);
        System.out.println("[stub server] SMS code for " + mobile + ": " + code);
        return StubServer.ok(null);
    }

    private Object phoneLogin(Map<String, String> p) {
        String mobile = p.get("mobile");
        String code = p.get("code");
        if (code == null || !code.equals(sentCodes.get(mobile))) {
            return StubServer.error("验证码错误");
        }
        sentCodes.remove(mobile);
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
        return StubServer.ok(user);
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
