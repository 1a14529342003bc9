package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's server (not part of the code), on okhttp's MockWebServer: answers every
 * R.string.web_* endpoint at /api/<name> from the data in {@link Store}, serves uploads (/files/),
 * generated images (/img/, web_QRcodeShare), the update APK (/apk/), the html_* pages (/html/),
 * WeChat's OAuth token exchange (/sns/oauth2/access_token) and the notice WebSocket (/ws).
 */
public class StubServer extends Dispatcher {
    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
    /** Header name of R.string.cookieKey, carrying the session key. */
    static final String COOKIE_KEY = "tdmkey";
    static final String CANCELLED = "注销";
    /** Endpoints the app calls without the session key. */
    static final Set<String> OPEN = Set.of("login", "SendMessge", "MessgeUpPassword", "ShopRedPackToMoneyApply",
            "check_upAPP", "getTips", "getBankArea", "AppShopdate", "Display", "upImage", "upProduce", "upProduceData");
    /** Endpoints whose replies carry an int code (1 = ok); the others use "888" / "999". */
    static final Set<String> INT_CODE = Set.of("upUserStatus", "rotation", "getFinanceData", "Food_Review", "getProductDetail",
            "setProductDetail", "deleteProductDetail", "setShopActivityIsGrant", "getShopActivityPass",
            "addShopActivityPass", "updateShopActivityPass", "getShopActivity", "getShopBalance", "closeActivity",
            "getShopWriteList", "getShopRechargeList", "TDMSign_getKey", "Display", "AppShopdate", "getBankArea");
    /** Endpoints whose reply body is plain text. */
    static final Set<String> RAW = Set.of("deleteScanShop", "ScanDropORput", "addShopActivity", "upImage");
    static final Random RANDOM = new Random();

    public final Store store;
    final MockWebServer server = new MockWebServer();
    final List<WebSocket> sockets = new CopyOnWriteArrayList<>();
    int batch;

    final WebSocketListener socketListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket ws, Response response) {
            sockets.add(ws);
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            // Read receipt: {"Type":1,"JsonData":"<AppNoticeId>"}
            synchronized (StubServer.this) {
                try {
                    JsonObject m = JsonParser.parseString(text).getAsJsonObject();
                    JsonObject notice = store.find("notices", "AppNoticeId", s(m, "JsonData"));
                    if (i(m, "Type") == 1 && notice != null) notice.addProperty("Read", true);
                } catch (RuntimeException ignored) {
                }
            }
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            sockets.remove(ws);
            ws.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            sockets.remove(ws);
        }
    };

    StubServer(Store store) {
        this.store = store;
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8803);
        System.out.println("Stub server at " + s.url());
        Thread.currentThread().join();
    }

    /** Loads the seed (system property stub.seed, default stubs/server/seed.json) and serves on port (0 = any). */
    public static StubServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        StubServer s = new StubServer(new Store(new File(System.getProperty("stub.seed", "stubs/server/seed.json"))));
        s.server.setDispatcher(s);
        s.server.start(InetAddress.getByName("127.0.0.1"), port);
        return s;
    }

    public String url() {
        return "http://localhost:" + server.getPort() + "/";
    }

    public void stop() throws IOException {
        for (WebSocket ws : sockets) ws.close(1001, "server stopped");
        server.shutdown();
    }

    /** Stores an unread notice for acceptId and sends it over every open WebSocket as {type:1, data:"<NoticeEntity JSON>"}. */
    public synchronized JsonObject pushNotice(String acceptId, long noticeId, String name, String content, String link) {
        JsonObject n = store.add("notices", o("AppNoticeId", store.nextId("notices", "AppNoticeId"), "AcceptId", acceptId,
                "Read", false, "NoticeId", noticeId, "NoticeType", noticeId, "NoticeName", name, "NoticeContent", content,
                "NoticeLink", link, "NoticeNumber", 1, "NoticeRemark", "", "JsonData", "{}",
                "LogoImage", "~/img/notice-" + noticeId + ".png", "CreateDate", now()));
        String data = G.toJson(o("code", "888", "data", List.of(n))).replace("~/", url());
        for (WebSocket ws : sockets) ws.send(G.toJson(o("type", 1, "data", data)));
        return n;
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest rq) {
        String path = rq.getRequestUrl().encodedPath(), query = rq.getRequestUrl().query();
        String base = "http://" + rq.getHeader("Host") + "/";
        try {
            if (path.equals("/ws")) return new MockResponse().withWebSocketUpgrade(socketListener);
            if (path.startsWith("/files/") && store.files.containsKey(path.substring(7))) {
                return bytes(store.files.get(path.substring(7)), "application/octet-stream");
            }
            if (path.startsWith("/img/")) return bytes(png(path.substring(5)), "image/png");
            if (path.equals("/api/QRcodeShare")) return bytes(png(query == null ? "" : query), "image/png");
            JsonObject version = store.find("versions", "versionCode", path.replaceAll("^/apk/(.*)\\.apk$", "$1"));
            if (version != null) return bytes(apk(version), "application/vnd.android.package-archive");
            JsonElement title = store.data.getAsJsonObject("pages").get(path.replaceAll("^/html/(.*)\\.html$", "$1"));
            if (title != null) return text(200, html(title.getAsString(), query), "text/html");
            if (path.equals("/sns/oauth2/access_token")) return text(200, G.toJson(wxToken(form(rq))), "application/json");
            if (path.startsWith("/api/")) {
                Req r = new Req(path.substring(5), form(rq), rq);
                Object out;
                try {
                    out = api(r);
                } catch (RuntimeException e) {
                    out = fail(r.name, "请求数据错误");
                }
                if (out != null) {
                    String body = (out instanceof String ? (String) out : G.toJson(out)).replace("~/", base);
                    MockResponse res = text(200, body, out instanceof String ? "text/plain" : "application/json");
                    return r.cookie == null ? res : res.addHeader("Set-Cookie", r.cookie + "; Path=/");
                }
            }
            return text(404, "not found", "text/plain");
        } catch (IOException e) {
            return text(500, e.toString(), "text/plain");
        }
    }

    static class Req {
        final String name;
        final Map<String, String> form;
        final RecordedRequest rq;
        JsonObject user;
        String cookie;

        Req(String name, Map<String, String> form, RecordedRequest rq) {
            this.name = name;
            this.form = form;
            this.rq = rq;
        }

        String f(String key) {
            return form.getOrDefault(key, "");
        }
    }

    Object fail(String name, String msg) {
        if (RAW.contains(name)) return name.equals("addShopActivity") ? msg : name.equals("upImage") ? "" : "0";
        return INT_CODE.contains(name) ? o("code", 0, "msg", msg) : o("code", "999", "msg", msg);
    }

    /** One endpoint: checks the session where the app sends it, then answers from and changes the store. */
    Object api(Req r) {
        String n = r.name;
        if (!OPEN.contains(n)) {
            String login = store.sessions.get(r.rq.getHeader(COOKIE_KEY));
            if (login != null && login.equals(r.rq.getHeader("UserId"))) r.user = store.find("users", "UserLink", login);
            if (r.user == null) return fail(n, "登录已失效,请重新登录");
            for (String k : List.of("password", "pass", "strPass")) {
                if (r.form.containsKey(k) && !passOk(r.user, r.f(k))) return fail(n, "账号或密码错误");
            }
        }
        JsonObject u = r.user;
        String shop = s(u, "shopId"), uid = s(u, "ID"), login = s(u, "UserLink");
        JsonObject acc = store.find("accounts", "Shop_id", shop);
        switch (n) {
            // account and session
            case "login" -> {
                JsonObject x = store.find("users", "UserLink", r.f("UserName"));
                if (x == null || !passOk(x, r.f("UserPass"))) return fail(n, "账号或密码错误");
                if (CANCELLED.equals(s(x, "UserStatus"))) return fail(n, "账号已注销");
                String key = md5(UUID.randomUUID().toString());
                store.sessions.put(key, s(x, "UserLink"));
                // "session=" is 8 characters: the app sends what follows as the cookieKey header
                r.cookie = "session=" + key;
                return o("Key", key, "count", "1", "code", "888", "msg", "登录成功", "Tel", s(x, "UserLink"),
                        "data", List.of(loginData(x)));
            }
            case "SendMessge" -> {
                if (store.find("users", "UserLink", r.f("phone")) == null) return o("code", "999", "data", "手机号未注册");
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                store.smsCodes.put(r.f("phone"), code);
                System.out.println("SMS code for " + r.f("phone") + ": " + code);
                return o("code", "888", "data", "验证码已发送");
            }
            case "MessgeUpPassword" -> {
                JsonObject x = store.find("users", "UserLink", r.f("phone"));
                String code = store.smsCodes.get(r.f("phone"));
                if (x == null || code == null || !md5(code).equalsIgnoreCase(r.f("verifyCode"))) {
                    return o("code", "999", "data", "验证码错误");
                }
                store.smsCodes.remove(r.f("phone"));
                x.addProperty("Pass", r.f("password"));
                return o("code", "888", "data", "密码重置成功");
            }
            case "ChangeLandingPass" -> {
                if (!passOk(u, r.f("oldPass"))) return o("code", "999", "data", "旧密码错误");
                u.addProperty("Pass", r.f("newPass"));
                return o("code", "888", "data", "登录密码修改成功");
            }
            case "changeHeadImage" -> {
                String link = r.f("headImageLink");
                if (link.isEmpty()) return o("code", "999", "data", "头像地址为空");
                u.addProperty("HeadImageUrl", link.startsWith("http") ? link : "~/files/" + link);
                return o("code", "888", "data", s(u, "HeadImageUrl"));
            }
            case "getUserImporInfo" -> {
                return o("code", "888", "msg", "", "data", u.get("profile"));
            }
            case "upUserStatus" -> {
                u.addProperty("UserStatus", r.f("status"));
                store.sessions.values().removeIf(login::equals);
                return o("code", 1, "msg", "账号已" + r.f("status"));
            }
            case "check_upAPP" -> {
                JsonObject v = null;
                for (JsonObject x : store.rows("versions", null, null)) {
                    if (v == null || i(x, "versionCode") > i(v, "versionCode")) v = x;
                }
                JsonObject out = v.deepCopy();
                out.addProperty("url", "~/apk/" + s(v, "versionCode") + ".apk");
                return out;
            }
            case "getTips" -> {
                return store.rows("tips", null, null);
            }
            // home, data and members
            case "rotation" -> {
                JsonObject media = new JsonObject();
                for (JsonObject b : store.rows("banners", null, null)) media.addProperty(s(b, "media"), s(b, "link"));
                return o("code", 1, "msg", "", "data", media);
            }
            case "getFinanceData" -> {
                // the home tab's figures for startDate..endDate (days, both included)
                String from = day(r.f("startDate")), to = day(r.f("endDate"));
                double price = 0, bank = 0, fee = 0, got = 0, sent = 0, balance = 0;
                int count = 0;
                for (JsonObject x : store.rows("orders", "shopId", shop)) {
                    String date = day(s(x, "createTime"));
                    if (date.compareTo(from) < 0 || !to.isEmpty() && date.compareTo(to) > 0) continue;
                    count++;
                    price += d(x, "money");
                    bank += d(x, "rateBankMoney");
                    fee += d(x, "rateShopMoney");
                }
                for (JsonObject x : store.rows("redRecords", null, null)) {
                    String date = day(s(x, "createtime"));
                    if (date.compareTo(from) < 0 || !to.isEmpty() && date.compareTo(to) > 0) continue;
                    if (s(x, "toId").equals(uid)) got += d(x, "money");
                    if (s(x, "fromId").equals(uid)) sent += d(x, "money");
                }
                for (JsonObject x : store.rows("commissions", "userId", uid)) balance += i(x, "type") == 0 ? d(x, "money") : -d(x, "money");
                return o("code", 1, "msg", "", "data", o("dateStart", from, "dateEnd", to, "orderAll", count,
                        "priceAll", String.format("%.2f", price), "rateBankMoney", round2(bank), "rateShopMoney", round2(fee),
                        "redPack", round2(got), "score", round2(sent), "balance", String.format("%.2f", balance),
                        "parentId", "" + store.rows("members", "parentId", uid).size(), "redEnvelope", d(member(uid), "redBalance")));
            }
            case "getShopOrder" -> {
                List<JsonObject> orders = wx(rev(store.rows("orders", "shopId", shop)), "user_id");
                return o("code", "888", "msg", "", "count", "" + orders.size(), "data", orders);
            }
            case "monthTurnover" -> {
                double[] days = new double[7];
                List<String> today = new ArrayList<>(), all = new ArrayList<>();
                for (JsonObject x : store.rows("orders", "shopId", shop)) {
                    long ago = ChronoUnit.DAYS.between(LocalDate.parse(day(s(x, "createTime"))), LocalDate.now());
                    if (ago >= 0 && ago < 7) days[(int) ago] = round2(days[(int) ago] + d(x, "money"));
                    if (ago == 0) today.add(s(x, "user_id"));
                    all.add(s(x, "user_id"));
                }
                return o("code", "888", "msg", "", "count", "" + today.size(), "data", days,
                        "NewOldCustomersData", all, "orderNumber", today);
            }
            case "getScoreRecords" -> {
                String from = day(r.f("startDate")), to = day(r.f("endDate"));
                JsonArray send = new JsonArray(), accept = new JsonArray();
                for (JsonObject x : store.rows("redRecords", null, null)) {
                    String date = day(s(x, "createtime"));
                    boolean out = s(x, "fromId").equals(uid);
                    if (!out && !s(x, "toId").equals(uid) || date.compareTo(from) < 0 || !to.isEmpty() && date.compareTo(to) > 0) continue;
                    JsonObject m = member(s(x, out ? "toId" : "fromId"));
                    (out ? send : accept).add(o("return_score", d(x, "money"), "user_id", s(m, "id"),
                            "batchcode", s(x, "batchcode"), "createtime", s(x, "createtime"),
                            "weixin_name", s(m, "weixin_name"), "weixin_headimgurl", s(m, "weixin_headimgurl")));
                }
                return o("code", "888", "msg", "", "sendRedScore", send, "acceptScore", accept);
            }
            case "getParentIdPage" -> {
                List<JsonObject> fans = new ArrayList<>();
                for (JsonObject x : store.rows("members", "parentId", uid)) fans.add(pick(x, "id", "weixin_name", "weixin_headimgurl"));
                return o("code", "888", "msg", "", "data", page(fans, r.f("page")));
            }
            case "getCommiOrder" -> {
                return o("code", "888", "msg", "", "data", page(wx(rev(store.rows("commissions", "userId", uid)), "user_id"), r.f("page")));
            }
            // goods
            case "GetShopData" -> {
                return o("code", "888", "msg", "", "data", goods(shop, "BarCode", r.f("BarCode")));
            }
            case "SaveListShop" -> {
                JsonArray saved = new JsonArray();
                for (JsonElement e : JsonParser.parseString(r.f("shopData")).getAsJsonArray()) {
                    JsonObject in = canon(e.getAsJsonObject());
                    if (s(in, "BarCode").isEmpty()) return fail(n, "商品条码不能为空");
                    List<JsonObject> same = goods(shop, "BarCode", s(in, "BarCode"));
                    JsonObject g = same.isEmpty() ? o("RedPackGoodsId", store.nextId("goods", "RedPackGoodsId"),
                            "ShopId", i(u, "shopId"), "Quantity", 0, "CreateTime", now()) : same.get(0);
                    int quantity = i(g, "Quantity") + i(in, "ChangeStore");
                    if (quantity < 0) return fail(n, "商品库存不足");
                    for (String k : in.keySet()) {
                        if (!List.of("RedPackGoodsId", "ShopId", "Quantity", "CreateTime").contains(k)) g.add(k, in.get(k));
                    }
                    g.addProperty("Quantity", quantity);
                    g.addProperty("ChangeStore", 0);
                    if (same.isEmpty()) store.add("goods", g);
                    saved.add(g);
                }
                return o("code", "888", "msg", "商品已保存", "data", saved);
            }
            case "phoneGet" -> {
                return o("code", "888", "msg", "", "data", page(rev(store.rows("goods", "ShopId", shop)), r.f("page")));
            }
            case "LickShopName" -> {
                return o("code", "888", "msg", "", "data", store.rows("goods", "ShopId", shop).stream()
                        .filter(x -> s(x, "GoodsName").contains(r.f("shopName"))).toList());
            }
            case "deleteScanShop" -> {
                JsonObject g = good(shop, r.f("id"));
                if (g == null) return fail(n, "商品不存在");
                if (i(g, "Quantity") != 0) return "999";
                store.remove("goods", g);
                return "888";
            }
            case "ScanDropORput" -> {
                JsonObject g = good(shop, r.f("id"));
                if (g == null || !List.of("0", "1").contains(r.f("isValid"))) return fail(n, "商品不存在");
                g.addProperty("IsValid", Integer.parseInt(r.f("isValid")));
                return "888";
            }
            case "Food_Review" -> {
                JsonObject g = good(shop, r.f("RedPackGoodsId"));
                if (g == null || i(g, "IsValid") == 0) return fail(n, g == null ? "商品不存在" : "已下架的商品不能同步到商城");
                JsonObject old = store.find("mallGoods", "RedPackGoodsId", s(g, "RedPackGoodsId"));
                if (old != null) store.remove("mallGoods", old);
                JsonObject m = store.add("mallGoods", g.deepCopy());
                m.addProperty("AuditState", 0);
                m.addProperty("SyncTime", now());
                return o("code", 1, "msg", "同步商城商品成功");
            }
            case "upImage" -> {
                return r.form.containsKey("file") ? "~/files/" + upload(r) : "";
            }
            case "getShopTypeInfo" -> {
                return o("code", "888", "msg", "", "data", store.find("shopTypeInfo", "shopId", shop));
            }
            case "upProduce" -> {
                if (!r.form.containsKey("file")) return o("code", "999", "style", r.f("ImageStyle"), "data", "未收到图片");
                return o("code", "888", "style", r.f("ImageStyle"), "data", upload(r));
            }
            case "upProduceData" -> {
                JsonObject x = store.find("users", "UserLink", r.f("UserName"));
                if (x == null || !passOk(x, r.f("UserPass"))) return o("code", "999", "style", "UpData", "data", "账号或密码错误");
                JsonObject p = JsonParser.parseString(r.f("Data")).getAsJsonObject();
                if (field(p, "produceName").isEmpty() || !store.files.containsKey(field(p, "LogoImageName"))
                        || !store.files.containsKey(field(p, "PageImageName"))) {
                    return o("code", "999", "style", "UpData", "data", "商品名称或图片缺失");
                }
                int id = store.nextId("produces", "ProduceId");
                p.addProperty("ProduceId", id);
                p.addProperty("ShopId", i(x, "shopId"));
                p.addProperty("AuditState", 0);
                p.addProperty("CreateTime", now());
                store.add("produces", p);
                return o("code", "888", "style", "UpData", "data", "" + id);
            }
            // broadcast devices
            case "getProductDetail" -> {
                return o("code", 1, "msg", "", "jsonData", G.toJson(store.rows("devices", "UserId", login)));
            }
            case "setProductDetail" -> {
                JsonObject p = canon(JsonParser.parseString(r.f("jsonData")).getAsJsonObject());
                JsonObject x = store.find("devices", "Barcode", s(p, "Barcode"));
                if (s(p, "Barcode").isEmpty()) return fail(n, "设备编号不能为空");
                if (x != null && (!s(x, "UserId").equals(login) || i(p, "ProductDetailId") == 0)) return fail(n, "该设备已被绑定");
                if (x == null) {
                    x = store.add("devices", o("ProductDetailId", store.nextId("devices", "ProductDetailId"),
                            "CreateDate", now(), "CreateUserId", i(u, "ID")));
                }
                for (String k : p.keySet()) {
                    if (!List.of("ProductDetailId", "CreateDate", "CreateUserId").contains(k)) x.add(k, p.get(k));
                }
                x.addProperty("UserId", login);
                return o("code", 1, "msg", "设备绑定成功");
            }
            case "deleteProductDetail" -> {
                JsonObject p = canon(JsonParser.parseString(r.f("jsonData")).getAsJsonObject());
                JsonObject x = store.find("devices", "ProductDetailId", s(p, "ProductDetailId"));
                if (x == null || !s(x, "UserId").equals(login)) return fail(n, "设备不存在");
                store.remove("devices", x);
                return o("code", 1, "msg", "设备已解绑");
            }
            // promotions and red packets
            case "discount" -> {
                return discount(u, "888", "获取促销配置成功");
            }
            case "setcommission" -> {
                JsonObject row = null;
                for (JsonObject x : store.rows("commissionRates", "supplyId", shop)) {
                    if (s(x, "cityarea_id").equals(r.f("cityarea_id")) && s(x, "type").equals(r.f("type"))) row = x;
                }
                double commission = num(r.f("commission")), ratio = num(r.f("supplyValue"));
                if (row == null || !r.f("supplyId").equals(shop)) return discount(u, "999", "促销配置不存在");
                if (commission < Math.max(0.38, d(row, "commission_min")) || commission >= 100 || ratio < 0 || ratio > 100) {
                    return discount(u, "999", "比率超出业务规则范围");
                }
                boolean red = Boolean.parseBoolean(r.f("supplyRed"));
                row.addProperty("commission", commission);
                JsonObject ext = store.find("shopExtends", "supplyId", shop);
                ext.addProperty("isOpenRedPackageDeduct", red);
                ext.addProperty("deductRatio", ratio);
                store.add("commissionRecords", o("id", store.nextId("commissionRecords", "id"), "supplyId", i(u, "shopId"),
                        "commission", commission, "type", i(row, "type"), "returnRadio", ratio, "supplyRed", red,
                        "cityarea_id", s(row, "cityarea_id"), "createtime", now(), "isvalid", true));
                return discount(u, "666", "设置让利比率成功");
            }
            case "setConsumptionGift" -> {
                double full = num(r.f("fullConsume")), rate = num(r.f("fullRadio"));
                if (!r.f("supplyId").equals(shop)) return fail(n, "店铺信息不符");
                if (full < 1 || rate < 5 || rate > 100) return fail(n, "最低消费金额须为1元及以上,返比率须为5~100%");
                if (fulls(shop).stream().anyMatch(x -> d(x, "PirceFull") == full)) return fail(n, "已存在相同消费金额的满赠");
                store.add("redPackFulls", o("RedPackFullSubtractId", store.nextId("redPackFulls", "RedPackFullSubtractId"),
                        "ShopId", i(u, "shopId"), "PirceFull", full, "RedPackRate", rate, "IsValid", 1, "IsDate", 0,
                        "DateStart", "", "DateEnd", "", "CreateUserLink", login, "CreateTime", now()));
                return o("code", "888", "msg", "添加消费满赠成功", "RedPackFullSubtract", fulls(shop));
            }
            case "upConsumptionGift" -> {
                JsonObject p = canon(JsonParser.parseString(r.f("JsonData")).getAsJsonObject());
                JsonObject x = store.find("redPackFulls", "RedPackFullSubtractId", s(p, "RedPackFullSubtractId"));
                if (x == null || !s(x, "ShopId").equals(shop)) return fail(n, "消费满赠不存在");
                x.addProperty("IsValid", i(p, "IsValid"));
                return o("code", "888", "msg", "消费满赠已更新", "RedPackFullSubtract", fulls(shop));
            }
            case "setShopActivityIsGrant" -> {
                if (!List.of("0", "1").contains(r.f("isGrant"))) return fail(n, "授权参数错误");
                u.addProperty("isGrant", r.f("isGrant"));
                return o("code", 1, "msg", "授权设置成功");
            }
            case "getShopActivityPass" -> {
                return o("code", 1, "msg", "", "data", store.find("activityPasses", "ShopId", shop));
            }
            case "addShopActivityPass", "updateShopActivityPass" -> {
                String pass = s(canon(JsonParser.parseString(r.f("jsonObj")).getAsJsonObject()), "Pass");
                JsonObject x = store.find("activityPasses", "ShopId", shop);
                boolean add = n.startsWith("add");
                if (!pass.matches("\\d{6}")) return fail(n, "活动配置密码须为6位数字");
                if (add == (x != null)) return fail(n, add ? "已设置过活动配置密码" : "尚未设置活动配置密码");
                if (add) {
                    x = store.add("activityPasses", o("ShopActivityPassId", store.nextId("activityPasses", "ShopActivityPassId"),
                            "ShopId", i(u, "shopId"), "IsValid", 1));
                }
                // the app compares md5Lower(input) with the stored Pass
                x.addProperty("Pass", md5(pass));
                x.addProperty("CreateTime", now());
                return o("code", 1, "msg", "设置成功", "data", x);
            }
            case "getCommissionRecord" -> {
                return o("code", "888", "msg", "", "data", page(rev(store.rows("commissionRecords", "supplyId", shop)), r.f("page")));
            }
            case "UserIdGetRemainScore" -> {
                return o("code", "888", "data", String.format("%.2f", d(member(uid), "redBalance")));
            }
            case "userIdOrPhoneGetInfo" -> {
                JsonObject m = member(r.f("UserIdOrPhone"));
                if (m == null) m = store.find("members", "phone", r.f("UserIdOrPhone"));
                if (m == null) return o("code", "999", "msg", "未查找到指定的用户");
                return o("code", "888", "msg", "", "data", pick(m, "id", "name", "weixin_name", "weixin_headimgurl"));
            }
            case "Present" -> {
                JsonObject me = member(uid), to = member(r.f("ReceiverUserId"));
                double money = round2(num(r.f("money")));
                if (!r.f("payPass").equals(s(u, "PayPass"))) return fail(n, "交易密码错误");
                if (to == null || to == me) return fail(n, "接收用户不存在");
                if (money <= 0 || money > d(me, "redBalance")) return fail(n, money <= 0 ? "赠送金额须大于0" : "红包余额不足");
                me.addProperty("redBalance", round2(d(me, "redBalance") - money));
                to.addProperty("redBalance", round2(d(to, "redBalance") + money));
                store.add("redRecords", o("id", store.nextId("redRecords", "id"), "fromId", i(me, "id"), "toId", i(to, "id"),
                        "money", money, "batchcode", batch(), "createtime", now()));
                return o("code", "888", "msg", "赠送成功", "data", pick(to, "id", "name", "weixin_name", "weixin_headimgurl"));
            }
            case "ShopRedPackToMoneyApply" -> {
                JsonObject x = store.find("users", "UserLink", r.f("UserId"));
                String token = x == null ? "" : md5(s(x, "UserShopId") + s(x, "UserLink")
                        + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE));
                if (x == null || !token.equals(r.rq.getHeader("ShopToken"))) return fail(n, "商户校验失败");
                JsonObject me = member(s(x, "ID"));
                double money = round2(num(r.f("RedPack")));
                if (money <= 0 || money > d(me, "redBalance")) return fail(n, "提现金额错误或红包余额不足");
                me.addProperty("redBalance", round2(d(me, "redBalance") - money));
                store.add("withdrawals", o("id", store.nextId("withdrawals", "id"), "userId", i(x, "ID"), "money", money,
                        "State", 0, "createtime", now()));
                return o("code", "888", "msg", "提现申请已提交");
            }
            // ad diversion
            case "AppShopdate" -> {
                JsonObject a = store.find("accounts", "Shop_id", r.f("shopid"));
                if (a == null) return fail(n, "店铺账户不存在");
                int distribute = 0, noConsumption = 0, amount = 0;
                double remaining = 0;
                for (JsonObject x : store.rows("activities", "shop_id", r.f("shopid"))) {
                    distribute += i(x, "Distribute");
                    noConsumption += i(x, "NoConsumption");
                    amount += i(x, "DistributionAmount");
                    remaining += i(x, "RemainingAmount") * unitPrice(x);
                }
                return o("Balance", d(a, "Balance"), "Distribute", distribute, "TotalRecharge", d(a, "TotalRecharge"),
                        "Noconsumption", noConsumption, "DistributionAmount", amount, "Nowmoney", remaining, "code", 1, "msg", "");
            }
            case "getShopActivityList" -> {
                List<JsonObject> shown = rev(store.rows("activities", "shop_id", shop)).stream()
                        .filter(x -> i(x, "IsDisplay") == 1).toList();
                return o("code", "888", "msg", "", "shopAccount", acc,
                        "totalExposure", shown.stream().mapToInt(x -> i(x, "TotalExposure")).sum(), "data", page(shown, r.f("page")));
            }
            case "getShopAccount" -> {
                return o("code", "888", "msg", "", "shopAccount", acc, "area", u.get("profile"),
                        "shopCongif", store.data.get("shopConfig"), "types", store.table("industries"));
            }
            case "addShopActivity" -> {
                JsonObject in = canon(JsonParser.parseString(r.f("jsonClass")).getAsJsonObject());
                int amount = i(in, "DistributionAmount"), cost = i(store.data.getAsJsonObject("shopConfig"), "Cost");
                if (s(in, "ActivityName").isEmpty()) return "活动名称不能为空!";
                if (amount < cost || i(in, "RemainingAmount") <= 0) return "活动金额不能低于" + cost + "元!";
                if (d(acc, "Balance") < amount) return "账户余额不足,请先充值!";
                int id = store.nextId("activities", "ID");
                JsonObject a = o("ID", id, "shop_id", i(u, "shopId"), "State", 0, "Distribute", 0, "NoConsumption", 0,
                        "TotalExposure", 0, "TotalReceiveCoupons", 0, "IsDisplay", 1, "CreationTime", now());
                for (String k : in.keySet()) if (!a.has(k)) a.add(k, in.get(k));
                store.add("activities", a);
                charge(acc, amount, id, i(u, "ID"));
                return "添加活动成功,请耐心等待审核!";
            }
            case "getBankArea" -> {
                return o("code", 1, "msg", "", "data", store.rows("regions", "ParentCode", r.f("parentCode")));
            }
            case "getShopActivity" -> {
                JsonObject a = activity(shop, r.f("activityId"));
                return a == null ? fail(n, "活动不存在") : o("code", 1, "msg", "", "data", a);
            }
            case "getShopBalance" -> {
                return o("code", 1, "msg", "", "data", acc);
            }
            case "Display" -> {
                JsonObject a = store.find("activities", "ID", r.f("id"));
                if (a == null || i(a, "Switch") == 1) return fail(n, a == null ? "失败,活动不存在" : "失败,请先关闭活动");
                a.addProperty("IsDisplay", 0);
                return o("code", 1, "msg", "成功");
            }
            case "closeActivity" -> {
                JsonObject a = activity(shop, r.f("id"));
                if (a == null || !r.f("shopId").equals(shop)) return fail(n, "活动不存在");
                if (i(a, "Switch") != 1) return fail(n, "活动未开启");
                a.addProperty("Switch", 0);
                return o("code", 1, "msg", "活动已关闭");
            }
            case "renewActivity" -> {
                JsonObject a = activity(shop, r.f("activityId"));
                if (a == null) return fail(n, "活动不存在");
                int people = (int) num(r.f("peo")), cost = people * unitPrice(a);
                if (people <= 0 || Math.abs(num(r.f("amount")) - cost) > 0.01) return fail(n, "续费人数或金额错误");
                if (d(acc, "Balance") < cost) return fail(n, "账户余额不足,请先充值");
                a.addProperty("RemainingAmount", i(a, "RemainingAmount") + people);
                a.addProperty("DistributionAmount", i(a, "DistributionAmount") + cost);
                charge(acc, cost, i(a, "ID"), i(u, "ID"));
                return o("code", "888", "msg", "续费成功,扣除" + cost + "元");
            }
            case "getPutShopList", "getActivityUserList" -> {
                if (activity(shop, r.f("activityId")) == null) return fail(n, "活动不存在");
                String table = n.equals("getPutShopList") ? "actShops" : "actUsers";
                return o("code", "888", "msg", "", "data", page(store.rows(table, "activityId", r.f("activityId")), r.f("page")));
            }
            case "getShopWriteList" -> {
                if (activity(shop, r.f("ActivityId")) == null) return fail(n, "活动不存在");
                return o("code", 1, "msg", "", "data", wx(store.rows("writeOffs", "Activity_id", r.f("ActivityId")), "User_ID"));
            }
            case "getShopRechargeList" -> {
                return o("code", 1, "msg", "", "shopAccount", acc,
                        "ShopRecharge", page(rev(store.rows("transactions", "Shop_id", shop)), r.f("page")));
            }
            // notices and web links
            case "getNotice" -> {
                return o("code", "888", "msg", "", "data", store.rows("notices", "AcceptId", login).stream()
                        .filter(x -> !"true".equals(s(x, "Read"))).toList());
            }
            case "TDMSign_getKey" -> {
                JsonObject k = store.find("signKeys", "key", r.f("key"));
                return k == null ? fail(n, "无效的标识") : o("code", 1, "msg", "", "data", s(k, "data"));
            }
            default -> {
                return null;
            }
        }
    }

    static JsonObject loginData(JsonObject u) {
        JsonObject d = u.deepCopy();
        for (String k : List.of("Pass", "PayPass", "profile", "isGrant")) d.remove(k);
        d.addProperty("UserPass", md5(s(u, "Pass")).toUpperCase());
        return d;
    }

    /** The login button sends the plain password, later logins and requests the MD5Upper the login returned. */
    static boolean passOk(JsonObject u, String sent) {
        return !sent.isEmpty() && (sent.equals(s(u, "Pass")) || sent.equalsIgnoreCase(md5(s(u, "Pass"))));
    }

    JsonObject discount(JsonObject u, String code, String msg) {
        String shop = s(u, "shopId");
        return o("code", code, "msg", msg, "isGrant", s(u, "isGrant"), "UserShopExtends", store.find("shopExtends", "supplyId", shop),
                "data", store.rows("commissionRates", "supplyId", shop), "RedPackFullSubtract", fulls(shop));
    }

    List<JsonObject> fulls(String shop) {
        return store.rows("redPackFulls", "ShopId", shop).stream().filter(x -> i(x, "IsValid") == 1).toList();
    }

    List<JsonObject> goods(String shop, String key, String value) {
        return store.rows("goods", "ShopId", shop).stream().filter(x -> s(x, key).equals(value)).toList();
    }

    JsonObject good(String shop, String id) {
        List<JsonObject> l = goods(shop, "RedPackGoodsId", id);
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject activity(String shop, String id) {
        JsonObject a = store.find("activities", "ID", id);
        return a != null && s(a, "shop_id").equals(shop) ? a : null;
    }

    /** Price per coupon, as the app computes it: amount / (not consumed + remaining), in whole yuan. */
    static int unitPrice(JsonObject a) {
        return i(a, "DistributionAmount") / Math.max(1, i(a, "NoConsumption") + i(a, "RemainingAmount"));
    }

    /** Takes an activity's amount from the ad account, as a transaction of mode 7. */
    void charge(JsonObject acc, double amount, int activityId, int userId) {
        double front = d(acc, "Balance");
        acc.addProperty("Balance", round2(front - amount));
        acc.addProperty("Fanmoney", round2(d(acc, "Fanmoney") + amount));
        store.add("transactions", o("ID", store.nextId("transactions", "ID"), "Shop_id", i(acc, "Shop_id"), "User_id", userId,
                "FrontMoney", front, "NowMoney", -amount, "ServiceMoney", 0, "ExposureMoney", 0, "Activity_id", activityId,
                "AfterMoney", d(acc, "Balance"), "Mode", 7, "State", 1, "IsValid", 1, "CreationTime", now(), "Batchcode", batch()));
    }

    JsonObject member(String id) {
        return store.find("members", "id", id);
    }

    /** Copies of the records with the WeChat name and avatar of the member whose id is in idKey. */
    List<JsonObject> wx(List<JsonObject> l, String idKey) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : l) {
            JsonObject c = x.deepCopy(), m = member(s(x, idKey));
            if (m != null) {
                c.add("weixin_name", m.get("weixin_name"));
                c.add("weixin_headimgurl", m.get("weixin_headimgurl"));
            }
            out.add(c);
        }
        return out;
    }

    String upload(Req r) {
        int id = store.nextId("uploads", "id");
        String name = id + "_" + r.f("fileName").replaceAll("[^A-Za-z0-9._-]", "_");
        byte[] b = r.f("file").getBytes(ISO_8859_1);
        store.files.put(name, b);
        store.add("uploads", o("id", id, "name", name, "fileName", r.f("fileName"), "size", b.length, "createTime", now()));
        return name;
    }

    /**
     * Unlike WeChat's own token endpoint, this one never checks appid or secret, and its codes
     * never expire. Only an unknown code, a wrong grant_type or a second use of a code is refused.
     */
    JsonObject wxToken(Map<String, String> f) {
        JsonObject c = store.find("wxCodes", "code", f.getOrDefault("code", ""));
        if (c == null || !"authorization_code".equals(f.get("grant_type"))) return o("errcode", 40029, "errmsg", "invalid code");
        if ("true".equals(s(c, "used"))) return o("errcode", 40163, "errmsg", "code been used");
        c.addProperty("used", true);
        String token = md5(s(c, "code") + s(c, "openid"));
        return o("access_token", "AT" + token, "expires_in", 7200, "refresh_token", "RT" + md5(token),
                "openid", s(c, "openid"), "scope", s(c, "scope"));
    }

    String batch() {
        return "B" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + ++batch;
    }

    /** Form fields of a url-encoded or multipart body; a file part keeps its bytes as ISO-8859-1 text. */
    static Map<String, String> form(RecordedRequest rq) {
        Map<String, String> m = new HashMap<>();
        String type = String.valueOf(rq.getHeader("Content-Type")), body = rq.getBody().readString(ISO_8859_1);
        if (type.startsWith("multipart/")) {
            for (String part : body.split(Pattern.quote("--" + type.replaceAll(".*boundary=\"?([^\";]*).*", "$1")))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
                if (!name.find()) continue;
                String value = part.substring(h + 4, part.length() - 2);
                m.put(name.group(1), part.substring(0, h).contains("filename=") ? value : new String(value.getBytes(ISO_8859_1), UTF_8));
            }
        } else {
            for (String kv : body.split("&")) {
                int e = kv.indexOf('=');
                if (e > 0) m.put(URLDecoder.decode(kv.substring(0, e), UTF_8), URLDecoder.decode(kv.substring(e + 1), UTF_8));
            }
        }
        return m;
    }

    /** fastjson names keys after getters (getBarCode -> barCode); the stored records use the field names. */
    static JsonObject canon(JsonObject in) {
        JsonObject out = new JsonObject();
        for (String k : in.keySet()) out.add(k.contains("_") ? k : Character.toUpperCase(k.charAt(0)) + k.substring(1), in.get(k));
        return out;
    }

    /** A PNG whose cells are the bits of the text, row by row. */
    static byte[] png(String text) throws IOException {
        byte[] b = text.getBytes(UTF_8);
        int side = Math.max(1, (int) Math.ceil(Math.sqrt(b.length * 8.0))), cell = 6, margin = 2 * cell;
        BufferedImage img = new BufferedImage(side * cell + 2 * margin, side * cell + 2 * margin, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, 0xFFFFFF);
        for (int k = 0; k < b.length * 8; k++) {
            if ((b[k / 8] >> (7 - k % 8) & 1) == 0) continue;
            for (int y = 0; y < cell; y++) {
                for (int x = 0; x < cell; x++) img.setRGB(margin + k % side * cell + x, margin + k / side * cell + y, 0);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A small zip named after the version record, holding that record. */
    static byte[] apk(JsonObject version) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/version.json"));
            zip.write(G.toJson(version).getBytes(UTF_8));
        }
        return out.toByteArray();
    }

    static String html(String title, String query) {
        String q = query == null ? "" : query.replace("&", "&amp;").replace("<", "&lt;");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + q + "</p></body></html>";
    }

    static MockResponse text(int code, String body, String type) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", type + "; charset=utf-8").setBody(body);
    }

    static MockResponse bytes(byte[] b, String type) {
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(b));
    }

    static JsonObject o(Object... keysAndValues) {
        JsonObject r = new JsonObject();
        for (int k = 0; k < keysAndValues.length; k += 2) r.add((String) keysAndValues[k], G.toJsonTree(keysAndValues[k + 1]));
        return r;
    }

    static JsonObject pick(JsonObject x, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (x.has(k)) r.add(k, x.get(k));
        return r;
    }

    static List<JsonObject> page(List<JsonObject> l, String page) {
        int p = Math.max(1, (int) num(page));
        return l.subList(Math.min(l.size(), (p - 1) * 10), Math.min(l.size(), p * 10));
    }

    static List<JsonObject> rev(List<JsonObject> l) {
        Collections.reverse(l);
        return l;
    }

    static String s(JsonObject r, String key) {
        JsonElement e = r == null ? null : r.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A field whose name matches key in any case (fastjson's getter names). */
    static String field(JsonObject r, String key) {
        for (String k : r.keySet()) if (k.equalsIgnoreCase(key)) return s(r, k);
        return "";
    }

    static double d(JsonObject r, String key) {
        return s(r, key).isEmpty() ? 0 : num(s(r, key));
    }

    static int i(JsonObject r, String key) {
        return (int) d(r, key);
    }

    /** The number in text, or -1 when there is none. */
    static double num(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String day(String dateTime) {
        return dateTime.length() > 10 ? dateTime.substring(0, 10) : dateTime;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
