// Part of the backend stand-in (see StubServer): the gold shop's addresses, from shop.json.
// Goods are offered three ways: duobao (a draw: each share costs gold and gets a number; when all
// shares are taken, one number wins the goods), normal exchange (gold) and today's exchange (gold
// and cash). An exchange or a win makes a record the user claims: gold goods pay out their gold,
// virtual goods take a phone number and a note, physical goods a delivery address. Also the
// delivery addresses, binding a phone by SMS code, WeChat pay orders and the gold history.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

class ShopRoutes {
    /** Offers a page of the goods lists, and records a page of the records. */
    private static final int SIZE = 6;
    private static final int RECORDS = 10;
    /** A duobao's numbers count on from here: its first share gets 10000001. */
    private static final int FIRST_NUMBER = 10000000;
    /** The names of the duihuan_type values 1, 2 and 3. */
    private static final String[] KINDS = {"", "普通兑换", "今日必兑", "开心夺宝"};

    private final StubServer server;
    private final JsonObject data = StubServer.load("shop.json");
    private final JsonArray goods = data.getAsJsonArray("goods");
    private final JsonArray duobao = data.getAsJsonArray("duobao");
    private final JsonArray putong = data.getAsJsonArray("putong");
    private final JsonArray jinribidui = data.getAsJsonArray("jinribidui");
    /** Who got what lately, as the gift page scrolls it; oldest first. */
    private final JsonArray log = data.getAsJsonArray("log");
    /** Exchange records (an exchange made or a duobao won), oldest first. */
    private final JsonArray records = new JsonArray();
    /** One entry per draw taken: uid, duobao_id and the numbers it got. */
    private final JsonArray draws = new JsonArray();
    /** Delivery addresses, and the phone and note each virtual good was claimed with. */
    private final JsonArray addresses = new JsonArray();
    /** WeChat pay orders. Gold is added when WeChat reports one paid, which no WeChat here does. */
    private final JsonArray orders = new JsonArray();
    private final SecureRandom random = new SecureRandom();
    private final String payKey = hex(16);
    private int nextId = 1;

    private ShopRoutes(StubServer server) {
        this.server = server;
        String time = String.valueOf(System.currentTimeMillis() / 1000 - 86400);
        for (JsonArray items : new JsonArray[]{goods, duobao, putong, jinribidui}) {
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                defaults(item, "is_show", "1", "sort", s(item, "id"), "time", time);
                if (items == goods) {
                    defaults(item, "fenlei_id", "1", "img", StubServer.SELF + "shop/goods" + s(item, "id") + ".jpg");
                } else if (items == duobao) {
                    defaults(item, "is_open", "0", "win_uid", "", "open_time", time);
                } else {
                    defaults(item, "duihuan_times", "0", "is_has_guize", "0", "fujiaguize_key", "");
                }
            }
        }
        for (JsonElement e : log) {
            JsonObject entry = e.getAsJsonObject();
            entry.addProperty("shangpin_name", s(goodsOf(entry), "name"));
            entry.addProperty("duihuan_type_format", KINDS[Integer.parseInt(s(entry, "duihuan_type"))]);
        }
    }

    static void register(StubServer server) {
        ShopRoutes s = new ShopRoutes(server);
        server.route("DuihuanBannerUrl", p -> StubServer.ok(s.data.get("banner")));
        server.route("DuihuanUrl", p -> s.giftPage());
        server.route("DuobaoListUrl", p -> StubServer.page(s.listed(s.duobao), p.get("page"), SIZE));
        server.route("NormalDuihuanListUrl", p -> StubServer.page(s.listed(s.putong), p.get("page"), SIZE));
        server.route("TodayDuihuanListUrl", p -> StubServer.page(s.listed(s.jinribidui), p.get("page"), SIZE));
        server.route("DuobaoDetailsUrl", p -> s.detail(s.duobao, p.get("duobaoId")));
        server.route("NormalDuihuanDetailsUrl", p -> s.detail(s.putong, p.get("putongId")));
        server.route("TodaybiduiDetailsUrl", p -> s.detail(s.jinribidui, p.get("jinribiduiId")));
        server.route("CanyuDuobaoUrl", s::draw);
        server.route("CanyuNormalDuihuanUrl", p -> s.exchange(p, s.putong, p.get("putongId"), 1));
        server.route("CanyuTodayBiduiUrl", p -> s.exchange(p, s.jinribidui, p.get("jintibiduiId"), 2));
        server.route("DuihuanRecordUrl", s::exchangeRecords);
        server.route("DuobaoRecordUrl", s::drawRecords);
        server.route("LingquDuihuangoodsUrl", s::claim);
        server.route("GetShouhuoAddressUrl", s::addressList);
        server.route("AddAddressUrl", p -> s.saveAddress(p, null));
        server.route("EditAddressUrl", p -> s.saveAddress(p, p.get("id") == null ? "" : p.get("id")));
        server.route("DelectAddressUrl", s::deleteAddress);
        server.route("BindMobileUrl", s::bindMobile);
        server.route("WECHAT_PAY", s::payOrder);
        server.route("GET_GOLD_LOG", s::goldLog);
    }

    private Object giftPage() {
        JsonObject page = new JsonObject();
        page.add("duobao", StubServer.page(listed(duobao), "1", 4).get("data"));
        page.add("jinribidui", StubServer.page(listed(jinribidui), "1", 4).get("data"));
        page.add("putongduihuan", StubServer.page(listed(putong), "1", 4).get("data"));
        JsonArray latest = new JsonArray();
        for (int i = log.size() - 1; i >= 0 && latest.size() < 10; i--) {
            latest.add(log.get(i));
        }
        page.add("duihuan_log", latest);
        return StubServer.ok(page);
    }

    /** The offers as the lists show them, each with its goods' name and picture. */
    private JsonArray listed(JsonArray offers) {
        JsonArray list = new JsonArray();
        for (JsonElement e : offers) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("shangpin_name", s(goodsOf(item), "name"));
            item.addProperty("shangpin_img", s(goodsOf(item), "img"));
            list.add(item);
        }
        return list;
    }

    private Object detail(JsonArray offers, String id) {
        JsonObject offer = find(offers, id);
        if (offer == null) {
            return StubServer.error("商品不存在");
        }
        JsonObject answer = offer.deepCopy();
        answer.add("shangpin", goodsOf(offer).deepCopy());
        return StubServer.ok(answer);
    }

    /**
     * Spends the offer's gold on it: the user gets a record to claim the goods with. (The cash part
     * of today's offers is not taken here: no screen pays it.)
     */
    private Object exchange(Map<String, String> p, JsonArray offers, String id, int type) {
        JsonObject user = server.user(p);
        if (user == null) {
            return StubServer.error("请先登录");
        }
        JsonObject offer = find(offers, id);
        if (offer == null) {
            return StubServer.error("商品不存在");
        }
        int gold = Integer.parseInt(s(offer, "gold"));
        if (StubServer.gold(user) < gold) {
            return StubServer.error("金币不足");
        }
        server.addGold(user, -gold, KINDS[type] + "：" + s(goodsOf(offer), "name"));
        offer.addProperty("duihuan_times", String.valueOf(Integer.parseInt(s(offer, "duihuan_times")) + 1));
        record(user, offer, type);
        return StubServer.ok(null);
    }

    /** Takes times shares of a duobao; they get the next numbers. The last share opens the draw. */
    private Object draw(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) {
            return StubServer.error("请先登录");
        }
        JsonObject offer = find(duobao, p.get("duobaoId"));
        if (offer == null) {
            return StubServer.error("商品不存在");
        }
        int times = number(p.get("times"));
        int taken = Integer.parseInt(s(offer, "yicanyu"));
        int left = Integer.parseInt(s(offer, "renci")) - taken;
        if (times <= 0) {
            return StubServer.error("请选择抽奖次数");
        } else if (left <= 0) {
            return StubServer.error("本期已结束，请参与下一期");
        } else if (times > left) {
            return StubServer.error("本期只剩" + left + "人次");
        }
        int cost = times * Integer.parseInt(s(offer, "gold"));
        if (StubServer.gold(user) < cost) {
            return StubServer.error("金币不足");
        }
        server.addGold(user, -cost, KINDS[3] + "：" + s(goodsOf(offer), "name") + " " + times + "人次");
        JsonArray numbers = new JsonArray();
        for (int i = 1; i <= times; i++) {
            numbers.add(FIRST_NUMBER + taken + i);
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("uid", s(user, "uid"));
        entry.addProperty("duobao_id", s(offer, "id"));
        entry.add("bianhao", numbers);
        draws.add(entry);
        offer.addProperty("yicanyu", String.valueOf(taken + times));
        if (times == left) {
            open(offer);
        }
        JsonObject answer = StubServer.ok(null);
        answer.add("bainhao", numbers);
        return answer;
    }

    /** Draws the winning number among the duobao's shares; its holder gets the goods to claim. */
    private void open(JsonObject offer) {
        int win = FIRST_NUMBER + 1 + random.nextInt(Integer.parseInt(s(offer, "renci")));
        for (JsonElement e : draws) {
            JsonObject entry = e.getAsJsonObject();
            if (s(entry, "duobao_id").equals(s(offer, "id"))
                    && entry.getAsJsonArray("bianhao").contains(new JsonPrimitive(win))) {
                offer.addProperty("win_uid", s(entry, "uid"));
            }
        }
        offer.addProperty("is_open", "1");
        offer.addProperty("open_time", now());
        offer.addProperty("win_bianhao", win);
        for (JsonElement e : server.data.getAsJsonArray("users")) {
            if (s(e.getAsJsonObject(), "uid").equals(s(offer, "win_uid"))) {
                record(e.getAsJsonObject(), offer, 3);
            }
        }
    }

    private void record(JsonObject user, JsonObject offer, int type) {
        JsonObject r = new JsonObject();
        r.addProperty("id", String.valueOf(nextId++));
        r.addProperty("uid", s(user, "uid"));
        r.addProperty("shangpin_id", s(offer, "shangpin_id"));
        r.addProperty("gold", s(offer, "gold"));
        r.addProperty("money", offer.has("money") ? s(offer, "money") : "0");
        r.addProperty("duihuan_type", String.valueOf(type));
        defaults(r, "user_addr_id", "", "is_lingqu", "0", "is_fahuo", "0", "fahuo_time", "", "wuliu_name", "",
                "wuliu_num", "", "time", now());
        records.add(r);
        JsonObject entry = new JsonObject();
        entry.addProperty("uid", s(user, "uid"));
        entry.addProperty("nickname", s(user, "nickname"));
        entry.addProperty("shangpin_id", s(offer, "shangpin_id"));
        entry.addProperty("duihuan_type", String.valueOf(type));
        entry.addProperty("shangpin_name", s(goodsOf(offer), "name"));
        entry.addProperty("duihuan_type_format", KINDS[type]);
        log.add(entry);
    }

    private Object exchangeRecords(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) {
            return StubServer.error("请先登录");
        }
        JsonArray rows = new JsonArray();
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject row = records.get(i).getAsJsonObject().deepCopy();
            if (s(row, "uid").equals(s(user, "uid"))) {
                JsonObject shangpin = new JsonObject();
                for (String key : new String[]{"name", "img", "type"}) {
                    shangpin.add(key, goodsOf(row).get(key));
                }
                row.add("shangpin", shangpin);
                rows.add(row);
            }
        }
        return StubServer.page(rows, p.get("page"), RECORDS);
    }

    /** The user's duobao shares, one row per duobao with all the numbers held in it. */
    private Object drawRecords(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) {
            return StubServer.error("请先登录");
        }
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (int i = draws.size() - 1; i >= 0; i--) {
            JsonObject entry = draws.get(i).getAsJsonObject();
            String id = s(entry, "duobao_id");
            if (!s(entry, "uid").equals(s(user, "uid"))) {
                continue;
            }
            if (!rows.containsKey(id)) {
                JsonObject offer = find(duobao, id);
                JsonObject row = new JsonObject();
                row.addProperty("duobao_id", id);
                row.addProperty("win_bianhao", offer.has("win_bianhao") ? offer.get("win_bianhao").getAsInt() : 0);
                row.add("bianhao", new JsonArray());
                JsonObject info = new JsonObject();
                for (String key : new String[]{"win_uid", "shangpin_id", "gold", "is_open"}) {
                    info.add(key, offer.get(key));
                }
                info.addProperty("duobao_id", id);
                row.add("duobao_info", info);
                JsonObject shangpin = new JsonObject();
                shangpin.add("name", goodsOf(offer).get("name"));
                shangpin.add("img", goodsOf(offer).get("img"));
                row.add("shangpin", shangpin);
                rows.put(id, row);
            }
            for (JsonElement number : entry.getAsJsonArray("bianhao")) {
                rows.get(id).getAsJsonArray("bianhao").add(number.getAsString());
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : rows.values()) {
            row.addProperty("bianhao_times", String.valueOf(row.getAsJsonArray("bianhao").size()));
            list.add(row);
        }
        return StubServer.page(list, p.get("page"), RECORDS);
    }

    /** Claims a record's goods once: gold is paid out, virtual goods take a phone, others an address. */
    private Object claim(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) {
            return StubServer.error("请先登录");
        }
        JsonObject record = find(records, p.get("logId"));
        if (record == null || !s(record, "uid").equals(s(user, "uid"))) {
            return StubServer.error("记录不存在");
        } else if ("1".equals(s(record, "is_lingqu"))) {
            return StubServer.error("该商品已领取");
        }
        JsonObject item = goodsOf(record);
        if ("3".equals(s(item, "type"))) {
            server.addGold(user, Integer.parseInt(s(item, "price")), "领取：" + s(item, "name"));
        } else if ("2".equals(s(item, "type"))) {
            String mobile = p.get("mobile");
            if (mobile == null || mobile.trim().isEmpty()) {
                return StubServer.error("请输入手机号");
            }
            JsonObject contact = new JsonObject();
            contact.addProperty("id", String.valueOf(nextId++));
            contact.addProperty("uid", s(user, "uid"));
            defaults(contact, "name", "", "mobile", "", "addr", "", "youzhengbianhao", "", "is_default", "0",
                    "xuni_mobile", mobile.trim(), "xuni_text", p.get("mobileText") == null ? "" : p.get("mobileText"));
            addresses.add(contact);
            record.addProperty("user_addr_id", s(contact, "id"));
        } else {
            JsonObject address = addressOf(user, p.get("addrId"));
            if (address == null || address.has("deleted")) {
                return StubServer.error("请选择收货地址");
            }
            record.addProperty("user_addr_id", s(address, "id"));
        }
        record.addProperty("is_lingqu", "1");
        return StubServer.ok(null);
    }

    /** The user's addresses; with an id, that one alone (also when deleted, for the records). */
    private Object addressList(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) {
            return StubServer.error("请先登录");
        }
        String id = p.get("id") == null ? "" : p.get("id");
        JsonArray list = new JsonArray();
        for (JsonElement e : addresses) {
            JsonObject a = e.getAsJsonObject();
            if (s(a, "uid").equals(s(user, "uid")) && (id.isEmpty() ? !a.has("deleted") : s(a, "id").equals(id))) {
                list.add(a);
            }
        }
        return StubServer.ok(list);
    }

    /** Adds an address (id null) or changes one; a default address makes the others not default. */
    private Object saveAddress(Map<String, String> p, String id) {
        JsonObject user = server.user(p);
        if (user == null) {
            return StubServer.error("请先登录");
        }
        for (String field : new String[]{"name", "mobile", "addr"}) {
            if (p.get(field) == null || p.get(field).trim().isEmpty()) {
                return StubServer.error("请填写完整的收货信息");
            }
        }
        JsonObject address = id == null ? new JsonObject() : addressOf(user, id);
        if (address == null || address.has("deleted")) {
            return StubServer.error("地址不存在");
        } else if (id == null) {
            address.addProperty("id", String.valueOf(nextId++));
            address.addProperty("uid", s(user, "uid"));
            defaults(address, "xuni_mobile", "", "xuni_text", "");
            addresses.add(address);
        }
        boolean isDefault = "1".equals(p.get("default"));
        if (isDefault) {
            for (JsonElement e : addresses) {
                if (s(e.getAsJsonObject(), "uid").equals(s(user, "uid"))) {
                    e.getAsJsonObject().addProperty("is_default", "0");
                }
            }
        }
        address.addProperty("name", p.get("name").trim());
        address.addProperty("mobile", p.get("mobile").trim());
        address.addProperty("addr", p.get("addr").trim());
        address.addProperty("youzhengbianhao", p.get("youzhengbianhao") == null ? "" : p.get("youzhengbianhao").trim());
        address.addProperty("is_default", isDefault ? "1" : "0");
        return StubServer.ok(null);
    }

    private Object deleteAddress(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) {
            return StubServer.error("请先登录");
        }
        JsonObject address = addressOf(user, p.get("id"));
        if (address == null || address.has("deleted")) {
            return StubServer.error("地址不存在");
        }
        // Kept for the records claimed to it, but no longer listed.
        address.addProperty("deleted", "1");
        address.addProperty("is_default", "0");
        return StubServer.ok(null);
    }

    /** Binds the phone whose SMS code the request carries to the user, unless another user has it. */
    private Object bindMobile(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) {
            return StubServer.error("请先登录");
        }
        String mobile = p.get("mobile");
        Map<String, String> codes = server.smsCodes;
        if (mobile == null || p.get("code") == null || !p.get("code").equals(codes.get(mobile))) {
            return StubServer.error("验证码错误");
        }
        for (JsonElement e : server.data.getAsJsonArray("users")) {
            if (e.getAsJsonObject() != user && s(e.getAsJsonObject(), "mobile").equals(mobile)) {
                return StubServer.error("该手机号已绑定其他账号");
            }
        }
        codes.remove(mobile);
        user.addProperty("mobile", mobile);
        return StubServer.ok(null);
    }

    /** A WeChat prepay order for the gold asked for, signed for the app to hand to WeChat. */
    private Object payOrder(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) {
            return StubServer.error("请先登录");
        }
        double gold;
        try {
            gold = Double.parseDouble(p.get("gold"));
        } catch (RuntimeException e) {
            gold = 0;
        }
        if (!(gold > 0)) {
            return StubServer.error("充值金额有误");
        }
        JsonObject order = new JsonObject();
        // The app id and partner id are fixed values and the prepay id is made up locally with a
        // random key signing it. In WeChat pay, a prepay id comes from WeChat's own order call, so
        // WeChat has no record of this order.
        defaults(order, "appid", "YOUR_WECHAT_APP_ID", "noncestr", hex(16), "partnerid", "1230000001",
                "prepayid", "wx" + hex(14), "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (String key : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) {
            signed.append(key).append('=').append(key.equals("package") ? "Sign=WXPay" : s(order, key)).append('&');
        }
        order.addProperty("sign", md5(signed + "key=" + payKey));
        JsonObject kept = new JsonObject();
        defaults(kept, "uid", s(user, "uid"), "gold", String.valueOf((int) gold), "prepayid", s(order, "prepayid"),
                "paid", "0");
        orders.add(kept);
        JsonObject answer = new JsonObject();
        answer.add("app_response", order);
        return StubServer.ok(answer);
    }

    /** The user's gold history, newest first, num a page; past the end an empty page. */
    private Object goldLog(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) {
            return StubServer.error("请先登录");
        }
        JsonArray all = server.data.getAsJsonArray("goldLog");
        JsonArray mine = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (s(all.get(i).getAsJsonObject(), "uid").equals(s(user, "uid"))) {
                mine.add(all.get(i));
            }
        }
        int num = number(p.get("num"));
        JsonObject page = StubServer.page(mine, p.get("page"), num > 0 ? num : 10);
        return page.has("data") ? page : StubServer.ok(new JsonArray());
    }

    private JsonObject goodsOf(JsonObject item) {
        return find(goods, s(item, "shangpin_id"));
    }

    private JsonObject addressOf(JsonObject user, String id) {
        JsonObject address = find(addresses, id);
        return address != null && s(address, "uid").equals(s(user, "uid")) ? address : null;
    }

    private static JsonObject find(JsonArray items, String id) {
        return StubServer.find(items, "id", id);
    }

    /** Sets each key of the pairs (key, value, ...) that the object does not have yet. */
    private static void defaults(JsonObject item, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            if (!item.has(pairs[i])) {
                item.addProperty(pairs[i], pairs[i + 1]);
            }
        }
    }

    private static String s(JsonObject item, String key) {
        return item.get(key).getAsString();
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return String.format("%0" + bytes * 2 + "x", new BigInteger(1, b));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
