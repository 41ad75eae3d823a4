// Stands in for the app's backend (ConnectUrl.REQUESTURL), which cannot be had: a small working replacement of it
// for runs and tests. It answers every ConnectUrl path under /server/ from state held in memory, with the
// dictionaries of stubdata.json; serves uploaded files under the image address (/uploads/...); and plays the other
// side of the service (the driver's app, the back office) through /control/ calls and the public driver* methods.
// Sign-in is a plain stand-in: any code is accepted. Payments are created but nothing marks them paid.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer implements HttpHandler {

    private static final String IMG = "/uploads/default.png";
    private static StubServer instance;

    private final int port;
    private final JsonObject data;
    private final Map<String, JsonObject> users = new LinkedHashMap<>(), orders = new LinkedHashMap<>(), policies = new LinkedHashMap<>();
    private final List<JsonObject> payments = new ArrayList<>(), ratings = new ArrayList<>(), calls = new ArrayList<>(),
            feedback = new ArrayList<>(), serviceRequests = new ArrayList<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private JsonObject driver;

    /** Starts the server once per JVM on 127.0.0.1, port setting stub.port (default 18931). */
    public static synchronized StubServer get() {
        if (instance == null) {
            try {
                instance = new StubServer(Integer.getInteger("stub.port", 18931));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public static void main(String[] args) {
        System.out.println("stub server: http://127.0.0.1:" + get().port + "/server/ (images http://127.0.0.1:" + get().port + ")");
    }

    private StubServer(int port) throws IOException {
        this.port = port;
        data = JsonParser.parseReader(new InputStreamReader(StubServer.class.getResourceAsStream("/stubdata.json"), UTF_8)).getAsJsonObject();
        reset();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this);
        http.start();
    }

    public int port() {
        return port;
    }

    /** Forgets users, orders, uploads, ratings, calls, feedback, requests, policies and payments. */
    public synchronized void reset() {
        users.clear(); orders.clear(); policies.clear(); payments.clear(); ratings.clear(); calls.clear();
        feedback.clear(); serviceRequests.clear(); uploads.clear();
        driver = data.getAsJsonObject("driver").deepCopy();
        uploads.put(IMG, Base64.getDecoder().decode(s(data, "image")));
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json; charset=utf-8";
        byte[] out;
        synchronized (this) {
            if (path.startsWith("/server/") || path.startsWith("/control/")) {
                JsonObject r;
                try {
                    Map<String, String> p = params(ex);
                    r = path.startsWith("/server/") ? serve(path.substring(8), p) : control(path.substring(9), p);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    r = err(500, "服务器出错：" + e);
                }
                out = r.toString().getBytes(UTF_8);
            } else {
                out = uploads.get(path);
                type = path.endsWith(".png") ? "image/png" : "image/jpeg";
            }
        }
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        if (out == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        }
        ex.close();
    }

    // ---- the app's endpoints ----

    private JsonObject serve(String path, Map<String, String> p) {
        JsonObject o = orders.get(p(p, "o_id").isEmpty() ? p(p, "id") : p(p, "o_id")), u = users.get(p(p, "user_id")), r;
        if (data.getAsJsonObject("pages").has(path)) return ok("成功", "res", s(data.getAsJsonObject("pages"), path));
        switch (path) {
            case "login/sendPhoneCode":
                if (p(p, "phone").isEmpty()) return err(201, "请输入手机号");
                // Unlike a real sign-in service, the code is not sent to the phone or kept
                // anywhere; it is only printed to standard output.
                System.out.println("[stub server] 验证码 " + p(p, "phone") + ": " + (100000 + new Random().nextInt(900000)));
                return ok("验证码已发送");
            case "login/zhuce":
                if (p(p, "phone").isEmpty() || p(p, "code").isEmpty()) return err(201, "请输入手机号和验证码");
                return userReply(login(p(p, "phone")));
            case "user/index":
                if ("1".equals(p(p, "type"))) return p(p, "user_id").equals(s(driver, "id")) ? ok("成功", "data", driver) : err(201, "司机不存在");
                return u == null ? err(201, "用户不存在") : userReply(u);
            case "user/user_edit":
                if (u == null) return err(201, "用户不存在");
                for (String k : new String[]{"phone", "name", "img"}) if (!p(p, k).isEmpty()) u.addProperty(k, p(p, k));
                return userReply(u);
            case "login/Loginzhu":
                u = userByPhone(p(p, "phone"));
                if (u == null) return err(201, "用户不存在");
                for (Map.Entry<String, String> e : p.entrySet()) if (!e.getValue().isEmpty() && !"phone".equals(e.getKey())) u.addProperty(e.getKey(), e.getValue());
                u.addProperty("papers", "1");
                u.addProperty("status", "2");
                return ok("提交成功");
            case "login/verification":
                if (u == null) return err(400, "用户不存在");
                return "1".equals(s(u, "papers")) ? ok("已认证") : err(202, "请先完成认证");
            case "login/progress":
                r = ok("成功", "res", new JsonArray());
                if (u == null) return r;
                List<JsonObject> open = new ArrayList<>();
                for (JsonObject x : mine(u)) if ("0".equals(s(x, "status"))) open.add(x);
                for (JsonObject x : page(open, p)) r.getAsJsonArray("res").add(x);
                return r;
            case "user/history":
                if (u == null) return err(201, "请先登录");
                r = ok("成功", "data", new JsonArray());
                for (JsonObject x : mine(u)) if (!"3".equals(p(p, "type")) || "1".equals(s(x, "is_occurrence"))) {
                    JsonObject y = x.deepCopy();
                    y.addProperty("create_time", date(x, "yyyy-MM-dd HH:mm"));
                    r.getAsJsonArray("data").add(y);
                }
                return r;
            case "user/myorder":
                if (u == null) return err(201, "请先登录");
                List<JsonObject> list = new ArrayList<>();
                boolean range = !p(p, "start_time").isEmpty() && !p(p, "end_time").isEmpty();
                long from = range ? time(p(p, "start_time"), false) : 0, to = range ? time(p(p, "end_time"), true) : Long.MAX_VALUE;
                for (JsonObject x : mine(u)) {
                    long t = Long.parseLong(s(x, "create_time"));
                    if ((p(p, "status").isEmpty() || p(p, "status").equals(s(x, "status"))) && t >= from && t <= to) list.add(x);
                }
                r = ok("成功", "data", new JsonArray());
                for (JsonObject x : page(list, p)) r.getAsJsonArray("data").add(x);
                return r;
            case "user/occurrence":
                if (o == null) return err(201, "订单不存在");
                o.addProperty("is_occurrence", "1");
                return ok("已存为常发货源");
            case "user/again":
            case "goods/order_details":
            case "goods/more_details":
                return o == null ? err(201, "订单不存在") : ok("成功", "data", "user/again".equals(path) ? o : detail(o));
            case "goods/delete_order":
                if (o == null) return err(201, "订单不存在");
                o.addProperty("is_del", "1");
                return ok("删除成功");
            case "goods/supply":
                return supply(o, u, p);
            case "goods/information":
                JsonObject cat = data.getAsJsonArray("goods").get(0).getAsJsonObject();
                JsonArray cats = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("goods")) {
                    cats.add(obj("id", s(e.getAsJsonObject(), "id"), "goods_name", s(e.getAsJsonObject(), "goods_name")));
                    if (s(e.getAsJsonObject(), "id").equals(p(p, "pid"))) cat = e.getAsJsonObject();
                }
                return ok("成功", "data", obj("goods_name", obj("list", cats, "goods_name", cat.get("names")), "packing", data.get("packing"),
                        "vehicle_type", data.get("vehicle_type"), "unloading", data.get("unloading"), "special", data.get("special")));
            case "login/region":
                JsonArray level = p(p, "pid").isEmpty() || "0".equals(p(p, "pid")) ? data.getAsJsonArray("regions") : null;
                for (JsonObject x : regions()) if (s(x, "id").equals(p(p, "pid"))) level = x.getAsJsonArray("children");
                if (level == null) return err(201, "没有下级地区");
                r = ok("成功", "data", new JsonArray());
                for (JsonElement e : level) {
                    JsonObject x = e.getAsJsonObject();
                    r.getAsJsonArray("data").add(obj("id", s(x, "id"), "name", s(x, "name"), "lat", x.get("lat"), "lng", x.get("lng")));
                }
                return r;
            case "goods/distance":
                String d = distance(p(p, "hair_province_name"), p(p, "hair_city_name"), p(p, "hair_region_name"),
                        p(p, "collect_province_name"), p(p, "collect_city_name"), p(p, "collect_region_name"));
                return d == null ? err(201, "请选择装货和卸货地址") : ok("成功", "distance", d);
            case "goods/car_set":
                double w = Math.max(num(p(p, "min_weight")), num(p(p, "max_weight"))), v = Math.max(num(p(p, "min_length")), num(p(p, "max_length")));
                r = ok("成功", "data", new JsonArray());
                for (JsonElement e : data.getAsJsonArray("car_types")) {
                    JsonObject c = e.getAsJsonObject();
                    int tui = w > c.get("max_weight").getAsDouble() || v > c.get("max_volume").getAsDouble() ? 0
                            : w >= c.get("min_weight").getAsDouble() || v >= c.get("min_volume").getAsDouble() ? 1 : 2;
                    r.getAsJsonArray("data").add(obj("id", s(c, "id"), "car_name", s(c, "car_name"), "tui", tui));
                }
                return r;
            case "goods/address":
                Set<String> names = new LinkedHashSet<>();
                for (JsonObject x : orders.values()) if (!"1".equals(s(x, "is_del")) && (u == null || s(x, "user_id").equals(s(u, "id"))))
                    for (String side : new String[]{"hair_", "collect_"})
                        if (s(x, side + "city_name").equals(p(p, "shi")) && s(x, side + "address").contains(p(p, "keywords"))) names.add(s(x, side + "address"));
                if (names.isEmpty()) return err(201, "没有匹配的地址");
                r = ok("成功", "list", new JsonArray());
                for (String n : names) r.getAsJsonArray("list").add(obj("name", n));
                return r;
            case "login/deliver_time":
                return deliverTime(p);
            case "goods/updateOrderStatus":
                if (o == null) return err(201, "订单不存在");
                if (!p(p, "damages").isEmpty()) {
                    o.addProperty("damages", p(p, "damages"));
                    o.addProperty("is_phone", "3");
                } else {
                    o.addProperty("status", p(p, "status").isEmpty() ? "6" : p(p, "status"));
                }
                o.addProperty("cancel_order_type", p(p, "cancel_order_type"));
                return ok("提交成功");
            case "goods/call_push":
                if (o == null) return err(201, "订单不存在");
                calls.add(obj("id", "" + (calls.size() + 1), "user_id", p(p, "user_id"), "o_id", s(o, "id"), "car_id", s(o, "car_id"),
                        "name", s(o, "name"), "phone", s(o, "car_phone"), "create_time", now()));
                if ("0".equals(s(o, "is_phone"))) o.addProperty("is_phone", "1");
                return ok("已通知司机");
            case "user/mail_list":
                r = ok("成功", "list", new JsonArray());
                for (JsonObject c : calls) if (s(c, "user_id").equals(p(p, "user_id"))) r.getAsJsonArray("list").add(c);
                return r;
            case "goods/agreement":
                if (o == null) return err(201, "订单不存在");
                for (String k : new String[]{"appointment", "car_nums", "last_times"}) if (p.containsKey(k)) o.addProperty(k, p(p, k));
                o.addProperty("is_appointment_users", "1");
                o.addProperty("appointment_users_time", now());
                if (s(o, "order_xy").isEmpty()) o.addProperty("order_xy", "XY" + s(o, "order_sn").substring(2));
                return ok("签订成功");
            case "goods/agreements":
                if (o == null) return err(201, "订单不存在");
                JsonObject su = users.get(s(o, "user_id")), cu = new JsonObject();
                if (!s(o, "car_id").isEmpty()) cu = obj("img", s(driver, "img"), "name", s(driver, "name"), "phone", s(driver, "phone"), "car_num", s(driver, "car_num"));
                r = ok("成功", "data", o, "car_users", cu);
                r.add("users", obj("img", s(su, "img"), "type", s(su, "type"), "phone", s(su, "phone"), "name", s(su, "name"),
                        "company_name", s(su, "company_name"), "company_address", s(su, "company_address")));
                return r;
            case "goods/comment":
                if (o == null) return err(201, "订单不存在");
                return ok("成功", "data", obj("data", obj("img", s(o, "img"), "hair_province_name", s(o, "hair_province_name"),
                        "hair_city_name", s(o, "hair_city_name"), "collect_province_name", s(o, "collect_province_name"),
                        "collect_city_name", s(o, "collect_city_name"), "create_time", date(o, "yyyy-MM-dd HH:mm")), "des", data.get("des")));
            case "goods/evaluate":
                if (o == null) return err(201, "订单不存在");
                rate(o, p(p, "user_id"), p(p, "to_user_id"), p(p, "type"), p(p, "content"), p(p, "describe_id"));
                o.addProperty("is_comment", "1");
                return ok("评价成功");
            case "user/comment":
                r = ok("成功", "data", obj("data", new JsonArray()));
                for (JsonObject x : ratings) if (s(x, "3".equals(p(p, "type")) ? "to_user_id" : "user_id").equals(p(p, "user_id"))) {
                    JsonObject y = obj("name", s(driver, "name"), "phone", s(driver, "phone"), "img", s(driver, "img"), "length", s(driver, "length"),
                            "car_name", s(driver, "car_name"), "model", s(driver, "model"), "goods_name", s(orders.get(s(x, "o_id")), "goods_name"));
                    for (String k : new String[]{"id", "o_id", "content", "type", "describe_id", "create_time"}) y.add(k, x.get(k));
                    r.getAsJsonObject("data").getAsJsonArray("data").add(y);
                }
                return r;
            case "login/monitor":
                if (!p(p, "user_id").equals(s(driver, "id"))) return err(201, "司机不存在");
                return ok("成功", "lat", driver.get("lat"), "lng", driver.get("lng"), "course", driver.get("course"));
            case "Insurance/getList":
                return ok("成功", "data", data.get("insurance"));
            case "Insurance/addinsurance":
                JsonObject pol = obj("id", "" + (policies.size() + 1), "paid", "0", "o_id", "", "create_time", now());
                JsonArray products = data.getAsJsonObject("insurance").getAsJsonArray("insurancelist");
                pol.add("premium", products.get(0).getAsJsonObject().get("price"));
                for (JsonElement e : products) if (s(e.getAsJsonObject(), "id").equals(p(p, "insurance_id"))) pol.add("premium", e.getAsJsonObject().get("price"));
                for (Map.Entry<String, String> e : p.entrySet()) pol.addProperty(e.getKey(), e.getValue());
                policies.put(s(pol, "id"), pol);
                return ok("投保成功", "addPolicyId", s(pol, "id"), "premium", pol.get("premium"));
            case "pay/insurance":
                pol = policies.get(p(p, "addPolicyId"));
                if (pol == null) return err(201, "保单不存在");
                return payment("insurance", s(pol, "id"), s(pol, "premium"), "2".equals(p(p, "type")));
            case "pay/pay":
                for (JsonObject x : orders.values()) if (s(x, "order_sn").equals(p(p, "orderSn"))) o = x;
                if (o == null || p(p, "orderSn").isEmpty()) return err(201, "订单不存在");
                boolean freight = !"3".equals(s(o, "is_phone")) || "3".equals(s(o, "status"));
                return payment(freight ? "freight" : "damages", s(o, "id"), s(o, freight ? "sum" : "damages"), "1".equals(p(p, "type")));
            case "login/law":
                r = ok("成功", "law", new JsonArray());
                for (JsonElement e : data.getAsJsonArray("law")) r.getAsJsonArray("law").add(obj("id", s(e.getAsJsonObject(), "id"), "post_title", s(e.getAsJsonObject(), "post_title")));
                return r;
            case "login/law_dat":
                for (String k : new String[]{"law", "articles"})
                    for (JsonElement e : data.getAsJsonArray(k)) if (s(e.getAsJsonObject(), "id").equals(p(p, "id"))) return ok("成功", "law_dat", s(e.getAsJsonObject(), "html"));
                return err(201, "文章不存在");
            case "login/customer_service":
                if (!p(p, "name").isEmpty() && !p(p, "phone").isEmpty()) {
                    serviceRequests.add(obj("id", "" + (serviceRequests.size() + 1), "name", p(p, "name"), "phone", p(p, "phone"), "guest", p(p, "guest"), "create_time", now()));
                    return ok("提交成功");
                }
                JsonArray titles = data.getAsJsonArray("titles"), items = new JsonArray();
                String tid = p(p, "id").isEmpty() ? s(titles.get(0).getAsJsonObject(), "id") : p(p, "id");
                for (JsonElement e : data.getAsJsonArray("articles")) if (s(e.getAsJsonObject(), "title_id").equals(tid))
                    items.add(obj("id", s(e.getAsJsonObject(), "id"), "post_title", s(e.getAsJsonObject(), "post_title")));
                return ok("成功", "law_dat", obj("title", titles, "liebiao", items));
            case "login/feed_back":
                JsonObject f = obj("id", "" + (feedback.size() + 1), "create_time", now());
                for (Map.Entry<String, String> e : p.entrySet()) f.addProperty(e.getKey(), e.getValue());
                feedback.add(f);
                return ok("提交成功");
            case "login/renew":
                return ok("成功", "version", s(data, "version"));
            default:
                return err(404, "没有这个接口：" + path);
        }
    }

    private JsonObject supply(JsonObject o, JsonObject u, Map<String, String> p) {
        if (u == null) return err(201, "请先登录");
        boolean edit = "2".equals(p(p, "type"));
        if (edit && o == null) return err(201, "订单不存在");
        if (!edit) {
            String id = "" + (orders.size() + 1), t = now();
            o = obj("id", id, "order_sn", "HY" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", orders.size() + 1),
                    "user_id", s(u, "id"), "status", "0", "type", "1", "create_time", t, "pay_time", t, "click", 0, "is_del", "0",
                    "is_occurrence", "0", "is_comment", "0", "is_comment_car", "0", "is_phone", "0", "cancel_order_type", "", "damages", "",
                    "is_appointment_car", "0", "is_appointment_users", "0", "appointment_car_time", "0", "appointment_users_time", "0",
                    "appointment", "", "car_nums", "", "last_times", "", "order_xy", "", "car_id", "", "to_user_id", "", "name", "", "img", "",
                    "phone", "", "car_phone", "", "car_num", "", "earnest_money", "0", "additional", "0", "cargo_img", new JsonArray(), "track", new JsonArray());
            orders.put(id, o);
        }
        for (Map.Entry<String, String> e : p.entrySet())
            if (!"user_id".equals(e.getKey()) && !"type".equals(e.getKey()) && !"o_id".equals(e.getKey()) && (!edit || !e.getValue().isEmpty()))
                o.addProperty(e.getKey(), e.getValue());
        if (o.get("special_id") == null || o.get("special_id").isJsonPrimitive()) {
            JsonArray ids = new JsonArray();
            for (String i : s(o, "special_id").split(",")) if (!i.isEmpty()) ids.add(i);
            o.add("special_id", ids);
        }
        StringBuilder cars = new StringBuilder();
        for (JsonElement e : data.getAsJsonArray("car_types"))
            if (("," + s(o, "car_set") + ",").contains("," + s(e.getAsJsonObject(), "id") + ",")) cars.append(cars.length() > 0 ? "," : "").append(s(e.getAsJsonObject(), "car_name"));
        String d = distance(s(o, "hair_province_name"), s(o, "hair_city_name"), s(o, "hair_region_name"),
                s(o, "collect_province_name"), s(o, "collect_city_name"), s(o, "collect_region_name"));
        String freight = "" + (100 + 3 * Integer.parseInt(d == null ? "0" : d));
        set(o, "car_name", cars.toString(), "distance", d == null ? "0" : d, "freight_money", freight, "sum", freight,
                "user_name", s(u, "name"), "user_phone", s(u, "phone"), "company_name", s(u, "company_name"));
        JsonObject pol = policies.get(s(o, "addPolicyId"));
        if (pol != null && "1".equals(s(o, "is_insurance"))) pol.addProperty("o_id", s(o, "id"));
        return ok("发布成功");
    }

    private JsonObject deliverTime(Map<String, String> p) {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY), day = p(p, "d_id").isEmpty() ? 0 : Integer.parseInt(p(p, "d_id"));
        c.set(Calendar.HOUR_OF_DAY, 0); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0);
        JsonArray days = new JsonArray(), slots = new JsonArray();
        for (int i = 0; i < data.getAsJsonArray("days").size(); i++)
            days.add(obj("deliver_day", data.getAsJsonArray("days").get(i).getAsString(), "time", c.getTimeInMillis() / 1000 + i * 86400L, "d_id", i));
        JsonObject res = obj("deliver_day", days, "deliver_slot", slots);
        for (JsonElement e : data.getAsJsonArray("slots")) {
            JsonObject x = e.getAsJsonObject();
            if (day > 0 || x.get("id").getAsInt() == 0 || x.get("to").getAsInt() > hour + 1) slots.add(obj("id", x.get("id"), "deliver_slot", x.get("deliver_slot")));
            if (s(x, "id").equals(p(p, "time"))) {
                JsonArray times = new JsonArray();
                for (int h = x.get("from").getAsInt(); h < x.get("to").getAsInt(); h++) if (day > 0 || h > hour) times.add(String.format("%02d:00", h));
                res.add("deliver_time", times);
            }
        }
        return ok("成功", "res", res);
    }

    private JsonObject payment(String kind, String of, String amount, boolean alipay) {
        String sn = "PAY" + System.currentTimeMillis() + (payments.size() + 1), t = now();
        payments.add(obj("id", "" + (payments.size() + 1), "pay_sn", sn, "kind", kind, "of", of, "amount", amount,
                "channel", alipay ? "alipay" : "wechat", "paid", "0", "create_time", t));
        // Neither reply is signed with a merchant key, as Alipay and WeChat Pay require of real
        // order data. The WeChat appid, partnerid and sign are fixed or made-up values.
        if (alipay) return ok("成功", "data", "out_trade_no=" + sn + "&total_amount=" + amount + "&subject=" + kind + "&timestamp=" + t);
        return ok("成功", "data", obj("appid", "wxstub", "partnerid", "1900000000", "prepayid", "wx" + sn, "noncestr",
                Long.toHexString(new Random().nextLong()), "timestamp", t, "package", "Sign=WXPay", "sign", "STUB" + sn));
    }

    // ---- the other side of the service: driver's app and back office ----

    private JsonObject control(String path, Map<String, String> p) {
        String id = p(p, "o_id").isEmpty() ? p(p, "id") : p(p, "o_id");
        if ("reset".equals(path)) { reset(); return ok("成功"); }
        if (orders.get(id) == null) return err(201, "订单不存在");
        switch (path) {
            case "accept": return ok("成功", "data", driverAccept(id));
            case "load": return ok("成功", "data", driverLoad(id));
            case "deliver": return ok("成功", "data", driverDeliver(id));
            case "paid": return ok("成功", "data", driverConfirmPaid(id));
            case "sign": return ok("成功", "data", driverSign(id));
            case "position": return ok("成功", "data", driverPosition(id, num(p(p, "lat")), num(p(p, "lng"))));
            case "cancel_answer": return ok("成功", "data", driverAnswerCancel(id, p(p, "is_phone"), p(p, "cancel_order_type")));
            case "evaluate": return ok("成功", "data", driverEvaluate(id, p(p, "type"), p(p, "content")));
            default: return err(404, "没有这个接口：" + path);
        }
    }

    /** The built-in driver takes the order: status "1", driver fields filled. */
    public synchronized JsonObject driverAccept(String orderId) {
        return set(orders.get(orderId), "status", "1", "car_id", s(driver, "id"), "to_user_id", s(driver, "id"), "name", s(driver, "name"),
                "img", s(driver, "img"), "phone", s(driver, "phone"), "car_phone", s(driver, "phone"), "car_num", s(driver, "car_num"));
    }

    /** The driver has loaded the goods: status "2" (运输中). */
    public synchronized JsonObject driverLoad(String orderId) {
        return set(orders.get(orderId), "status", "2");
    }

    /** The driver has delivered: status "3" (待完成, the shipper pays the freight). */
    public synchronized JsonObject driverDeliver(String orderId) {
        return set(orders.get(orderId), "status", "3");
    }

    /** The driver confirms the freight was settled (e.g. paid on delivery): status "4" (待评价). */
    public synchronized JsonObject driverConfirmPaid(String orderId) {
        return set(orders.get(orderId), "status", "4", "is_comment", "0");
    }

    /** The driver signs the transport agreement: is_appointment_car "1". */
    public synchronized JsonObject driverSign(String orderId) {
        JsonObject o = set(orders.get(orderId), "is_appointment_car", "1", "appointment_car_time", now());
        return s(o, "order_xy").isEmpty() ? set(o, "order_xy", "XY" + s(o, "order_sn").substring(2)) : o;
    }

    /** The driver reports a position: appended to the order's track; login/monitor answers the last one. */
    public synchronized JsonObject driverPosition(String orderId, double lat, double lng) {
        JsonObject o = orders.get(orderId);
        double la = driver.get("lat").getAsDouble(), ln = driver.get("lng").getAsDouble();
        int course = (int) Math.round((Math.toDegrees(Math.atan2(lng - ln, lat - la)) + 360) % 360);
        driver.addProperty("lat", lat);
        driver.addProperty("lng", lng);
        driver.addProperty("course", course);
        o.getAsJsonArray("track").add(obj("lat", lat, "lng", lng, "course", course, "time", now()));
        return o;
    }

    /** The driver answers a cancellation: is_phone "2" (may enter damages) or "3" with who pays (cancel_order_type "1" shipper, "2" driver). */
    public synchronized JsonObject driverAnswerCancel(String orderId, String isPhone, String cancelOrderType) {
        JsonObject o = set(orders.get(orderId), "is_phone", isPhone);
        return cancelOrderType == null || cancelOrderType.isEmpty() ? o : set(o, "cancel_order_type", cancelOrderType);
    }

    /** The driver rates the shipper (type "1" 好评, "2" 中评, "3" 差评); user/comment type 3 lists it. */
    public synchronized JsonObject driverEvaluate(String orderId, String type, String content) {
        JsonObject o = orders.get(orderId);
        rate(o, s(driver, "id"), s(o, "user_id"), type, content, "");
        return set(o, "is_comment_car", "1");
    }

    /** Logs the phone in as login/zhuce does, creating a personal user (type "1", status "1") on first use. */
    public synchronized JsonObject login(String phone) {
        JsonObject u = userByPhone(phone);
        if (u == null) {
            u = obj("id", "" + (users.size() + 1), "phone", phone, "name", "货主" + phone.substring(Math.max(0, phone.length() - 4)), "img", IMG,
                    "type", "1", "status", "1", "count", "0", "counts", "0", "money", "0.00", "papers", "0", "create_time", now());
            users.put(s(u, "id"), u);
        }
        return u;
    }

    // ---- read-back for tests (the live objects) ----

    public synchronized JsonObject order(String id) { return orders.get(id); }
    public synchronized List<JsonObject> orders() { return new ArrayList<>(orders.values()); }
    public synchronized JsonObject user(String id) { return users.get(id); }
    public synchronized List<JsonObject> users() { return new ArrayList<>(users.values()); }
    public synchronized JsonObject driver() { return driver; }
    public synchronized List<JsonObject> ratings() { return new ArrayList<>(ratings); }
    public synchronized List<JsonObject> calls() { return new ArrayList<>(calls); }
    public synchronized List<JsonObject> feedback() { return new ArrayList<>(feedback); }
    public synchronized List<JsonObject> serviceRequests() { return new ArrayList<>(serviceRequests); }
    public synchronized List<JsonObject> payments() { return new ArrayList<>(payments); }
    public synchronized List<JsonObject> policies() { return new ArrayList<>(policies.values()); }
    public synchronized Map<String, byte[]> uploads() { return new LinkedHashMap<>(uploads); }

    public synchronized JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) if (s(u, "phone").equals(phone)) return u;
        return null;
    }

    // ---- helpers ----

    private JsonObject userReply(JsonObject u) {
        int count = 0, counts = 0;
        for (JsonObject o : mine(u)) {
            count++;
            if ("4".equals(s(o, "status"))) counts++;
        }
        set(u, "count", "" + count, "counts", "" + counts);
        return ok("成功", "data", u);
    }

    private List<JsonObject> mine(JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders.values()) if (s(o, "user_id").equals(s(u, "id")) && !"1".equals(s(o, "is_del"))) list.add(o);
        Collections.reverse(list);
        return list;
    }

    private static List<JsonObject> page(List<JsonObject> list, Map<String, String> p) {
        int from = (p(p, "page").isEmpty() ? 0 : Integer.parseInt(p(p, "page"))) * 10;
        return from >= list.size() ? new ArrayList<JsonObject>() : list.subList(from, Math.min(list.size(), from + 10));
    }

    private JsonObject detail(JsonObject o) {
        JsonObject d = o.deepCopy();
        boolean car = !s(o, "car_id").isEmpty();
        set(d, "cname", car ? s(driver, "name") : "", "imgs", car ? s(driver, "img") : "", "car_num", car ? s(driver, "car_num") : "",
                "counts", car ? s(driver, "counts") : "0");
        d.add("rate", car ? driver.get("rate") : new JsonPrimitive(0));
        return d;
    }

    private void rate(JsonObject o, String from, String to, String type, String content, String describeId) {
        ratings.add(obj("id", "" + (ratings.size() + 1), "o_id", s(o, "id"), "user_id", from, "to_user_id", to, "type", type.isEmpty() ? "1" : type,
                "content", content, "describe_id", describeId, "create_time", now()));
    }

    private List<JsonObject> regions() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement a : data.getAsJsonArray("regions")) {
            all.add(a.getAsJsonObject());
            for (JsonElement b : a.getAsJsonObject().getAsJsonArray("children")) {
                all.add(b.getAsJsonObject());
                for (JsonElement c : b.getAsJsonObject().getAsJsonArray("children")) all.add(c.getAsJsonObject());
            }
        }
        return all;
    }

    private JsonObject district(String province, String city, String region) {
        for (JsonElement a : data.getAsJsonArray("regions")) if (s(a.getAsJsonObject(), "name").equals(province))
            for (JsonElement b : a.getAsJsonObject().getAsJsonArray("children")) if (s(b.getAsJsonObject(), "name").equals(city))
                for (JsonElement c : b.getAsJsonObject().getAsJsonArray("children")) if (s(c.getAsJsonObject(), "name").equals(region)) return c.getAsJsonObject();
        return null;
    }

    /** Great-circle distance in whole km between two districts, or null when one is unknown. */
    private String distance(String p1, String c1, String r1, String p2, String c2, String r2) {
        JsonObject a = district(p1, c1, r1), b = district(p2, c2, r2);
        if (a == null || b == null) return null;
        double la1 = Math.toRadians(a.get("lat").getAsDouble()), la2 = Math.toRadians(b.get("lat").getAsDouble());
        double dl = Math.toRadians(b.get("lng").getAsDouble() - a.get("lng").getAsDouble());
        double cos = Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dl);
        return "" + Math.round(6371 * Math.acos(Math.min(1, cos)));
    }

    private Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int at = ct.indexOf("boundary=");
        if (ct.startsWith("multipart/") && at >= 0) {
            for (String part : new String(buf.toByteArray(), ISO_8859_1).split(Pattern.quote("--" + ct.substring(at + 9).replace("\"", "")))) {
                int h = part.indexOf("\r\n\r\n");
                String name = attr(part, "name"), file = attr(part, "filename");
                if (h < 0 || name == null) continue;
                String val = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                if (file == null) {
                    p.put(name, new String(val.getBytes(ISO_8859_1), UTF_8));
                } else {
                    String path = "/uploads/" + (uploads.size() + 1) + "_" + new String(file.getBytes(ISO_8859_1), UTF_8).replaceAll("[^\\w.-]", "");
                    uploads.put(path, val.getBytes(ISO_8859_1));
                    p.put(name, path);
                }
            }
        } else {
            form(new String(buf.toByteArray(), UTF_8), p);
        }
        return p;
    }

    private static String attr(String part, String key) {
        int h = part.indexOf("\r\n\r\n");
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
        return m.find() ? m.group(1) : null;
    }

    private static void form(String body, Map<String, String> p) throws IOException {
        if (body == null || body.isEmpty()) return;
        for (String kv : body.split("&")) {
            String[] a = kv.split("=", 2);
            if (!a[0].isEmpty()) p.put(URLDecoder.decode(a[0], "UTF-8"), a.length > 1 ? URLDecoder.decode(a[1], "UTF-8") : "");
        }
    }

    private static long time(String s, boolean end) {
        try {
            boolean day = s.length() <= 10;
            long t = new SimpleDateFormat(day ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm").parse(s).getTime() / 1000;
            return end ? t + (day ? 86399 : 59) : t;
        } catch (ParseException e) {
            throw new IllegalArgumentException("日期格式不对：" + s);
        }
    }

    private static String date(JsonObject o, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(s(o, "create_time")) * 1000));
    }

    private static String now() {
        return "" + System.currentTimeMillis() / 1000;
    }

    private static double num(String s) {
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    private static String p(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject set(JsonObject o, String... kv) {
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else o.addProperty((String) kv[i], (String) v);
        }
        return o;
    }

    private static JsonObject ok(String info, Object... kv) {
        JsonObject o = obj(kv);
        o.addProperty("code", 200);
        o.addProperty("msg", info);
        o.addProperty("info", info);
        return o;
    }

    private static JsonObject err(int code, String info) {
        return obj("code", code, "msg", info, "info", info);
    }
}
