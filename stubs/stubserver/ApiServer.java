/*
 * Stand-in for the app's backend, which can't be had: every URL in BaseQuestConfig names
 * http://api.backend.example. A small working replacement, not the real service. It listens on
 * 127.0.0.1 and answers the requests proxied to it (http.proxyHost / http.proxyPort), keeps
 * accounts, sessions, codes and user data in memory, and searches the data file
 * stubserver/data.json. Every reply is {"status": 1 on success, "msg": text, "data": ...}.
 * There is no SMS gateway: the last code issued per mobile is kept (lastSmsCode) and, run on its
 * own, printed. Run on its own: java -cp <classes>:<gson.jar> stubserver.ApiServer [port]
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    static final String HOST = "http://api.backend.example";
    static final int PAGE = 10;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A failed request: status 0 and this message. */
    static class Fail extends Exception {
        Fail(String msg) {
            super(msg);
        }
    }

    /** A reply that is not JSON (image, page, file). */
    static class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    static class Part {
        String filename, type;
        byte[] bytes;
    }

    /** One request: its parameters (query, form or multipart fields) and file parts. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, List<Part>> files = new LinkedHashMap<>();
        boolean post;
        String msg;

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(p(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        void add(String k, String v) {
            p.putIfAbsent(k, v);
        }
    }

    interface Route {
        Object run(Req r) throws Exception;
    }

    private HttpServer http;
    private boolean log;
    private final Map<String, Route> routes = new HashMap<>();
    private final Random random = new Random();
    private JsonObject data;
    private String version;
    private int seq;
    private final List<JsonObject> accounts = new ArrayList<>();
    private final Map<String, JsonObject> sessions = new LinkedHashMap<>();
    private final Map<String, String[]> sms = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, JsonObject> uploads = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final List<JsonObject> records = new ArrayList<>();
    private final Map<String, Integer> cityPicks = new HashMap<>();

    public static ApiServer start(int port) {
        ApiServer s = new ApiServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public static void main(String[] args) {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        s.log = true;
        System.out.println("stand-in API server on 127.0.0.1:" + s.port()
                + " (set the app's http.proxyHost=127.0.0.1, http.proxyPort=" + s.port() + ")");
    }

    public ApiServer() {
        reset();
        routes();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized void reset() {
        try (InputStream in = ApiServer.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        seq = 1000;
        prepare(data);
        version = s(data.getAsJsonObject("version"), "version");
        accounts.clear();
        sessions.clear();
        sms.clear();
        captchas.clear();
        uploads.clear();
        files.clear();
        orders.clear();
        records.clear();
        cityPicks.clear();
    }

    /** The version the server offers to the app's update check. */
    public synchronized void setVersion(String version) {
        this.version = version;
    }

    public synchronized String lastSmsCode(String mobile) {
        String[] c = sms.get(mobile);
        return c == null ? null : c[0];
    }

    public synchronized String lastCaptcha(String account) {
        return captchas.get(account);
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.post = "POST".equalsIgnoreCase(ex.getRequestMethod());
            form(ex.getRequestURI().getRawQuery(), r);
            if (r.post) {
                byte[] body = read(ex.getRequestBody());
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
                if (type.startsWith("multipart/") && m.find()) multipart(body, m.group(1), r);
                else form(new String(body, UTF_8), r);
            }
            String path = ex.getRequestURI().getPath();
            List<String> parts = new ArrayList<>();
            for (String s : path.split("/"))
                if (!s.isEmpty() && !s.equals("Api") && !s.matches("V\\d")) parts.add(s);
            String key = String.join("/", parts);
            int status = 1;
            Object out = null;
            synchronized (this) {
                Route route = key.startsWith("Uploads/") ? q -> file(key) : routes.get(key);
                if (route == null) {
                    send(ex, 404, "text/plain; charset=utf-8", ("no such page: " + path).getBytes(UTF_8));
                    return;
                }
                r.msg = r.post ? "操作成功" : "获取成功";
                try {
                    out = route.run(r);
                } catch (Fail f) {
                    status = 0;
                    r.msg = f.getMessage();
                }
            }
            if (log) System.out.println(ex.getRequestMethod() + " " + key + " " + r.p + " -> " + status + " " + r.msg);
            if (out instanceof Raw) {
                send(ex, 200, ((Raw) out).type, ((Raw) out).bytes);
                return;
            }
            JsonObject reply = o("status", status, "msg", r.msg);
            if (out != null) reply.add("data", out instanceof JsonElement ? (JsonElement) out : new JsonPrimitive(out.toString()));
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        ex.getResponseBody().write(b);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void form(String s, Req r) throws IOException {
        if (s == null) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) r.add(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), value = part.substring(h + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            Matcher name = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
            Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = value.getBytes(ISO_8859_1);
            if (file.find()) {
                Part f = new Part();
                f.filename = new String(file.group(1).getBytes(ISO_8859_1), UTF_8);
                f.type = type.find() ? type.group(1) : "application/octet-stream";
                f.bytes = bytes;
                r.files.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(f);
            } else r.add(name.group(1), new String(bytes, UTF_8));
        }
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v == null) return;
        if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof List) o.add(k, GSON.toJsonTree(v));
        else o.addProperty(k, v.toString());
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray a(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static List<String> strings(JsonArray a) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsString());
        return l;
    }

    /** A copy of o with only the named fields (the shape of one bean). */
    static JsonObject pick(JsonObject o, String fields) {
        JsonObject c = new JsonObject();
        for (String k : fields.split(" "))
            if (o.has(k)) c.add(k, o.get(k));
        return c;
    }

    static JsonArray picks(List<JsonObject> l, String fields) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(pick(o, fields));
        return a;
    }

    private List<JsonObject> d(String k) {
        return list(a(data, k));
    }

    private JsonObject byId(String k, String id) {
        for (JsonObject o : d(k))
            if (s(o, "id").equals(id)) return o;
        return null;
    }

    private JsonObject need(String k, String id, String msg) throws Fail {
        JsonObject o = id.isEmpty() ? null : byId(k, id);
        if (o == null) throw new Fail(msg);
        return o;
    }

    /** Page p of a list (10 a page), each row numbered ("num") through the whole list. */
    static List<JsonObject> slice(List<JsonObject> all, Req r) {
        int from = (Math.max(1, r.i("p", 1)) - 1) * PAGE;
        List<JsonObject> l = new ArrayList<>();
        for (int i = from; i < Math.min(all.size(), from + PAGE); i++) {
            JsonObject c = all.get(i).deepCopy();
            if (!c.has("num")) c.addProperty("num", String.valueOf(i + 1));
            l.add(c);
        }
        return l;
    }

    /** A PageBean: {list, pages}. */
    static JsonObject page(List<JsonObject> all, Req r, String fields) {
        return o("list", picks(slice(all, r), fields), "pages", (all.size() + PAGE - 1) / PAGE);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    private String id() {
        return String.valueOf(++seq);
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    static BigDecimal num(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    /** Data dates written "@-3" are days from today; nested rows get ids. */
    private void prepare(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                if (c.isJsonObject() && !c.getAsJsonObject().has("id")) c.getAsJsonObject().addProperty("id", id());
                prepare(c);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                String v = m.getValue().isJsonPrimitive() ? m.getValue().getAsString() : "";
                if (v.matches("@-?\\d+")) m.setValue(new JsonPrimitive(LocalDate.now().plusDays(Long.parseLong(v.substring(1))).toString()));
                else prepare(m.getValue());
            }
        }
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject account(String key, String value) {
        for (JsonObject u : accounts)
            if (!value.isEmpty() && s(u, key).equals(value)) return u;
        return null;
    }

    private JsonObject user(Req r) throws Fail {
        JsonObject session = sessions.get(r.p("user_key"));
        JsonObject u = session == null ? null : account("member_id", s(session, "member_id"));
        if (u == null) throw new Fail("请先登录");
        return u;
    }

    private JsonObject userOrNull(Req r) {
        try {
            return user(r);
        } catch (Fail f) {
            return null;
        }
    }

    static String mobile(String m) throws Fail {
        if (!m.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        return m;
    }

    static String password(String pw) throws Fail {
        if (pw.length() < 6 || pw.length() > 20) throw new Fail("密码长度为6-20位");
        return pw;
    }

    private void checkSms(String mobile, String code) throws Fail {
        String[] c = sms.get(mobile);
        if (c == null || c[2] != null || !c[0].equals(code) || Instant.now().getEpochSecond() > Long.parseLong(c[1]))
            throw new Fail("短信验证码错误或已过期");
        c[2] = "used";
    }

    private JsonObject login(JsonObject u, Req r, String title, String type) {
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, o("id", id(), "member_id", s(u, "member_id"), "title", title, "type", type, "add_time", now()));
        r.msg = "登录成功";
        return o("is_cash", "1", "is_merchant", "1", "member_id", s(u, "member_id"), "mobile", s(u, "mobile"),
                "nickname", s(u, "nickname"), "realname", s(u, "realname"), "user_key", key);
    }

    private void logoutAll(JsonObject u) {
        sessions.values().removeIf(x -> s(x, "member_id").equals(s(u, "member_id")));
    }

    private boolean vip(JsonObject u) {
        return !empty(s(u, "vip_end_date")) && s(u, "vip_end_date").compareTo(today()) >= 0;
    }

    private JsonObject self(JsonObject u) {
        boolean vip = vip(u);
        return o("nickname", s(u, "nickname"), "realname", s(u, "realname"), "headimgurl", s(u, "headimgurl"),
                "sex", s(u, "sex"), "vip_type", vip ? "2" : "1", "vip_text", vip ? "VIP会员" : "普通会员",
                "member_type", s(u, "member_type"), "vip_end_date", vip ? s(u, "vip_end_date") : "",
                "claim_company", s(u, "claim_company"));
    }

    private void balance(JsonObject u, String type, BigDecimal change, String status) {
        u.addProperty("balance", money(num(s(u, "balance")).add(change)));
        a(u, "balance_log").add(o("id", id(), "type", type, "type_text", s(data.getAsJsonObject("balance_types"), type),
                "status", "1", "status_text", status, "money", (change.signum() > 0 ? "+" : "") + money(change), "add_time", now()));
    }

    private void notice(JsonObject u, String type, String title, String content, JsonArray bids) {
        JsonObject n = o("id", id(), "type", type, "title", title, "content", content, "addtime", now(), "bids", bids);
        a(u, "notices").add(n);
    }

    /** The user's notices: the shared ones from the data file and the user's own, newest first. */
    private List<JsonObject> notices(JsonObject u) {
        List<String> read = strings(a(u, "read")), removed = strings(a(u, "removed"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : d("notices"))
            if (!removed.contains(s(n, "id"))) l.add(n.deepCopy());
        l.addAll(list(a(u, "notices")));
        for (JsonObject n : l) {
            n.addProperty("is_read", read.contains(s(n, "id")) ? "1" : "0");
            for (JsonObject t : d("notice_types"))
                if (s(t, "type").equals(s(n, "type"))) n.addProperty("type_text", s(t, "type_text"));
            n.addProperty("content_url", HOST + "/Api/V1/Page/content?kind=notice&id=" + s(n, "id"));
        }
        l.sort(Comparator.comparing((JsonObject n) -> s(n, "addtime")).thenComparing(n -> Integer.parseInt(s(n, "id"))).reversed());
        return l;
    }

    private JsonObject noticeOf(JsonObject u, String id) throws Fail {
        for (JsonObject n : notices(u))
            if (s(n, "id").equals(id)) {
                if (!strings(a(u, "read")).contains(id)) a(u, "read").add(id);
                n.addProperty("is_read", "1");
                return n;
            }
        throw new Fail("消息不存在");
    }

    /** History rows (search or view) of one type, newest first, ten at most. */
    private void history(JsonObject u, String list, String type, String keywords) {
        if (u == null || empty(keywords)) return;
        JsonArray a = a(u, list);
        for (int i = a.size() - 1; i >= 0; i--) {
            JsonObject h = a.get(i).getAsJsonObject();
            if (s(h, "type").equals(type) && s(h, "keywords").equals(keywords)) a.remove(i);
        }
        String t = now();
        a.add(o("id", id(), "type", type, "keywords", keywords, "add_time", t, "addtime", t.substring(5)));
        List<JsonObject> same = list(a).stream().filter(h -> s(h, "type").equals(type)).collect(Collectors.toList());
        if (same.size() > 10) a.remove(same.get(0));
    }

    private List<JsonObject> historyOf(JsonObject u, String list, String type) {
        List<JsonObject> l = list(a(u, list)).stream().filter(h -> s(h, "type").equals(type)).collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    private Object removeRow(JsonObject u, String list, String id, String missing) throws Fail {
        JsonArray a = a(u, list);
        for (JsonElement e : a)
            if (s(e.getAsJsonObject(), "id").equals(id)) {
                a.remove(e);
                return null;
            }
        throw new Fail(missing);
    }

    // ---------------------------------------------------------------- uploads, images, pages

    private JsonObject store(Part f, String key) {
        String id = id(), name = f.filename == null ? "" : f.filename;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "jpg";
        String path = today() + "/", saveName = UUID.randomUUID().toString().replace("-", "").substring(0, 16) + "." + ext;
        files.put(path + saveName, f.bytes);
        String md5;
        try {
            md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(f.bytes)));
        } catch (Exception e) {
            md5 = "";
        }
        JsonObject info = o("id", id, "name", name, "savename", saveName, "savepath", path, "ext", ext, "size", String.valueOf(f.bytes.length),
                "md5", md5, "save_path", HOST + "/Uploads/" + path + saveName, "type", f.type, "key", key);
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(f.bytes));
            if (img != null) put(info, "width", String.valueOf(img.getWidth()));
            if (img != null) put(info, "height", String.valueOf(img.getHeight()));
        } catch (Exception ignored) {
            // not an image
        }
        uploads.put(id, info);
        return info;
    }

    private Object file(String key) throws Fail {
        byte[] b = files.get(key.substring("Uploads/".length()));
        if (b == null) throw new Fail("文件不存在");
        String ext = key.substring(key.lastIndexOf('.') + 1).toLowerCase();
        return new Raw(ext.equals("png") ? "image/png" : ext.matches("jpe?g") ? "image/jpeg" : "application/octet-stream", b);
    }

    private static final String[] DIGITS = {
            "01110100011001110101110011000101110", "00100011000010000100001000010001110",
            "01110100010000100010001000100011111", "11110000010000101110000010000111110",
            "00010001100101010010111110001000010", "11111100001111000001000011000101110",
            "00110010001000011110100011000101110", "11111000010001000100010000100001000",
            "01110100011000101110100011000101110", "01110100011000101111000010001001100"};

    /** A PNG showing the digits of code in a 5x7 dot font (no system fonts needed). */
    private byte[] png(int w, int h, Color bg, String code) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(bg);
        g.fillRect(0, 0, w, h);
        for (int i = 0; i < 4 && !code.isEmpty(); i++) {
            g.setColor(new Color(random.nextInt(160), random.nextInt(160), random.nextInt(160)));
            g.drawLine(random.nextInt(w), random.nextInt(h), random.nextInt(w), random.nextInt(h));
        }
        for (int i = 0; i < code.length(); i++) {
            String dots = DIGITS[code.charAt(i) - '0'];
            int x0 = 10 + i * 27, y0 = 4 + random.nextInt(8);
            g.setColor(new Color(random.nextInt(120), random.nextInt(120), random.nextInt(120)));
            for (int k = 0; k < 35; k++)
                if (dots.charAt(k) == '1') g.fillRect(x0 + k % 5 * 4, y0 + k / 5 * 4, 4, 4);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static Raw html(String title, String body) {
        return new Raw("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>").getBytes(UTF_8));
    }

    static String contentUrl(String kind, String id) {
        return HOST + "/Api/V1/Page/content?kind=" + kind + "&id=" + id;
    }

    // ---------------------------------------------------------------- areas, qualifications

    private JsonObject area(String id) {
        return byId("areas", id);
    }

    static String bare(String t) {
        return t.replaceAll("(省|市|壮族自治区|回族自治区|维吾尔自治区|自治区)$", "");
    }

    /** The area of that name; a city before a province of the same name (北京市). */
    private JsonObject areaNamed(String title) {
        JsonObject found = null;
        for (JsonObject x : d("areas"))
            if (!title.isEmpty() && bare(s(x, "title")).equals(bare(title))) found = x;
        return found;
    }

    private List<JsonObject> areasUnder(String pid) {
        return d("areas").stream().filter(x -> s(x, "pid").equals(pid)).collect(Collectors.toList());
    }

    /** The city filter of a search: explicit city ids (cities or provinces), else the region name. */
    private boolean place(String cityId, String cityIds, String region) {
        JsonObject city = area(cityId);
        String province = city == null ? "" : s(city, "pid");
        if (!cityIds.isEmpty()) {
            List<String> ids = Arrays.asList(cityIds.split(","));
            return ids.contains(cityId) || ids.contains(province);
        }
        if (region.isEmpty()) return true;
        JsonObject p = area(province);
        return city != null && (bare(s(city, "title")).equals(bare(region)) || p != null && bare(s(p, "title")).equals(bare(region)));
    }

    private JsonObject apt(String tree, String code) {
        for (JsonObject x : d(tree))
            if (!code.isEmpty() && s(x, "apt_code").equals(code)) return x;
        return null;
    }

    /** Codes read "<trade>-<grade>": a filter matches the code itself, or (loose) any code of its trade. */
    static boolean aptMatch(String filter, String code, boolean loose) {
        if (filter.isEmpty()) return true;
        for (String f : filter.split(","))
            if (f.equals(code) || loose && !code.isEmpty() && f.split("-")[0].equals(code.split("-")[0])) return true;
        return false;
    }

    static JsonObject cityInfo(JsonObject x) {
        return pick(x, "id title pid");
    }

    static JsonArray cityInfos(List<JsonObject> l) {
        return picks(l, "id title pid");
    }

    // ---------------------------------------------------------------- records as the beans show them

    private JsonObject company(String id) {
        return byId("companies", id);
    }

    private JsonObject companyByMid(String mid) {
        for (JsonObject c : d("companies"))
            if (!mid.isEmpty() && s(c, "mid").equals(mid)) return c;
        return null;
    }

    private List<JsonObject> awardsWhere(Predicate<JsonObject> p) {
        return d("awards").stream().filter(p).map(this::award).collect(Collectors.toList());
    }

    private List<JsonObject> peopleOf(String companyId) {
        return d("people").stream().filter(p -> s(p, "company_id").equals(companyId)).collect(Collectors.toList());
    }

    private JsonObject companyFull(JsonObject c) {
        JsonObject x = c.deepCopy();
        JsonObject city = area(s(c, "city_id"));
        x.addProperty("region", s(city, "title"));
        x.addProperty("province_id", s(city, "pid"));
        x.addProperty("apt_code", s(a(c, "apts").size() > 0 ? a(c, "apts").get(0).getAsJsonObject() : null, "apt_code"));
        x.addProperty("project_num", String.valueOf(awardsWhere(w -> s(w, "company_id").equals(s(c, "id"))).size()));
        return x;
    }

    private JsonObject person(JsonObject p) {
        JsonObject x = p.deepCopy(), c = company(s(p, "company_id"));
        x.addProperty("company_name", s(c, "company_name"));
        x.addProperty("city_id", s(c, "city_id"));
        x.addProperty("honor_num", String.valueOf(a(p, "good").size()));
        x.addProperty("negative_num", String.valueOf(a(p, "bad").size()));
        x.addProperty("change_num", String.valueOf(a(p, "changes").size()));
        x.addProperty("project_num", String.valueOf(d("awards").stream().filter(w -> s(w, "constructor").equals(s(p, "id"))).count()));
        JsonArray regs = new JsonArray();
        for (JsonObject reg : list(a(p, "regs"))) regs.add(registration(reg, c));
        x.add("regs", regs);
        if (regs.size() > 0)
            for (Map.Entry<String, JsonElement> e : regs.get(0).getAsJsonObject().entrySet())
                if (!e.getKey().equals("id")) x.add(e.getKey(), e.getValue());
        return x;
    }

    private JsonObject registration(JsonObject reg, JsonObject company) {
        JsonObject x = reg.deepCopy(), leaf = apt("user_apts", s(reg, "apt_code"));
        x.addProperty("reg_pro", s(leaf, "title"));
        x.addProperty("reg_category", s(leaf == null ? null : byId("user_apts", s(leaf, "pid")), "title"));
        x.addProperty("company_name", s(company, "company_name"));
        return x;
    }

    private JsonObject bid(JsonObject b) {
        JsonObject x = b.deepCopy(), city = area(s(b, "city_id")), leaf = apt("apts", s(b, "apt_code"));
        x.addProperty("money", money(num(s(b, "money"))) + "万");
        x.addProperty("amount", s(b, "money"));
        x.addProperty("province_text", s(area(s(city, "pid")), "title"));
        x.addProperty("city_text", s(city, "title"));
        x.addProperty("company_apt_id", s(leaf, "id"));
        x.addProperty("content_url", contentUrl("bid", s(b, "id")));
        x.addProperty("link_url", contentUrl("bid", s(b, "id")));
        return x;
    }

    private JsonObject award(JsonObject w) {
        JsonObject x = w.deepCopy(), city = area(s(w, "city_id")), c = company(s(w, "company_id"));
        JsonObject p = byId("people", s(w, "constructor"));
        x.addProperty("bid_amount", money(num(s(w, "amount"))) + "万元");
        x.addProperty("money", money(num(s(w, "amount"))) + "万元");
        x.addProperty("province", s(area(s(city, "pid")), "title"));
        x.addProperty("bid_province", s(area(s(city, "pid")), "title"));
        x.addProperty("province_id", s(city, "pid"));
        x.addProperty("city", s(city, "title"));
        x.addProperty("mid", s(c, "mid"));
        x.addProperty("company_name", s(c, "company_name"));
        x.addProperty("constructor_name", s(p, "user_name"));
        x.addProperty("reg_num", p == null || a(p, "regs").size() == 0 ? "" : s(a(p, "regs").get(0).getAsJsonObject(), "reg_num"));
        x.addProperty("content_url", contentUrl("award", s(w, "id")));
        x.addProperty("website_url", contentUrl("award", s(w, "id")));
        x.addProperty("bid_url", s(w, "bid").isEmpty() ? contentUrl("award", s(w, "id")) : contentUrl("bid", s(w, "bid")));
        x.addProperty("add_time", s(w, "bid_date") + " 09:00:00");
        x.addProperty("is_open", "1");
        x.addProperty("is_check", "1");
        x.addProperty("is_hid", "0");
        x.addProperty("is_del", "0");
        return x;
    }

    static final String COMPANY = "mid id company_name legal_rep reg_address address un_credit_code tel";
    static final String USERS = "id company_id user_name doc_type company_name honor_num negative_num project_num";
    static final String BID = "id title end_date begin_date money company_apt_id province_text city_text";
    static final String ACHIEVEMENT = "id mid project_name bid_date constructor_name constructor company_name company_id";
    static final String ZHONGBIAO = "id num project_name bid_amount bid_date city province constructor_name";
    static final String BULIANG = "id num release_time info info_sources";
    static final String APT = "id pid title apt_code";

    static boolean has(String text, String keywords) {
        return keywords.isEmpty() || text.contains(keywords);
    }

    /** Amounts are in 万元; a bound that is not a number is no bound. */
    static boolean priced(String amount, Req r) {
        BigDecimal v = num(amount), min = num(r.p("min_price")), max = num(r.p("max_price"));
        return v != null && (min == null || v.compareTo(min) >= 0) && (max == null || v.compareTo(max) <= 0);
    }

    /** bid_date: a number of days back from today, or a first date "yyyy-MM-dd". */
    static boolean since(String date, String filter) {
        if (filter.isEmpty()) return true;
        String from = filter.matches("\\d+") ? LocalDate.now().minusDays(Long.parseLong(filter)).toString() : filter;
        return date.compareTo(from) >= 0;
    }

    static List<JsonObject> sorted(List<JsonObject> l, String field, String sort) {
        Comparator<JsonObject> c = Comparator.comparing(x -> s(x, field));
        l.sort("asc".equals(sort) ? c : c.reversed());
        return l;
    }

    // ---------------------------------------------------------------- searches

    private List<JsonObject> search(Req r, String type) throws Fail {
        String k = r.p("keywords"), region = r.p("region"), cityIds = r.p("city_id"), apt = r.p("user_apt_code");
        switch (type) {
            case "1":
                String builder = r.p("constructor"), project = r.p("project");
                return d("companies").stream().map(this::companyFull).filter(c -> has(s(c, "company_name"), k)
                        && place(s(c, "city_id"), cityIds, region)
                        && (apt.isEmpty() || list(a(c, "apts")).stream().anyMatch(x -> aptMatch(apt, s(x, "apt_code"), false)))
                        && (builder.isEmpty() || peopleOf(s(c, "id")).stream().anyMatch(p -> has(s(p, "user_name"), builder)))
                        && (project.isEmpty() || !awardsWhere(w -> s(w, "company_id").equals(s(c, "id")) && has(s(w, "project_name"), project)).isEmpty()))
                        .collect(Collectors.toList());
            case "2":
                String kind = r.p("member_type");
                return d("people").stream().map(this::person).filter(p -> (has(s(p, "user_name"), k) || has(s(p, "company_name"), k))
                        && place(s(p, "city_id"), cityIds, region)
                        && list(a(p, "regs")).stream().anyMatch(x -> aptMatch(apt, s(x, "apt_code"), false) && aptMatch(kind, s(x, "apt_code"), true)))
                        .collect(Collectors.toList());
            case "3":
                return sorted(d("bids").stream().map(this::bid).filter(b -> has(s(b, "title"), k) && place(s(b, "city_id"), cityIds, region)
                        && priced(s(b, "amount"), r) && aptMatch(apt, s(b, "apt_code"), true)).collect(Collectors.toList()), "begin_date", r.p("sort"));
            case "4":
                return sorted(awardsWhere(w -> true).stream().filter(w -> (has(s(w, "project_name"), k) || has(s(w, "company_name"), k)
                        || has(s(w, "constructor_name"), k)) && place(s(w, "city_id"), cityIds, region) && priced(s(w, "amount"), r)
                        && since(s(w, "bid_date"), r.p("bid_date"))).collect(Collectors.toList()), "bid_date", r.p("sort"));
            default:
                throw new Fail("搜索类型不正确");
        }
    }

    private static final Map<String, String> SEARCH_FIELDS = new HashMap<>();

    static {
        SEARCH_FIELDS.put("1", COMPANY);
        SEARCH_FIELDS.put("2", USERS);
        SEARCH_FIELDS.put("3", BID);
        SEARCH_FIELDS.put("4", ACHIEVEMENT);
    }

    /** Bids that meet a user's subscription (keywords, areas, qualifications; each set is optional). */
    private List<String> subscribed(JsonObject u) {
        List<String> keys = strings(a(u, "keywords")), areas = strings(a(u, "mes_citys")), apts = new ArrayList<>();
        for (String id : strings(a(u, "company_apt"))) apts.add(s(byId("apts", id), "apt_code"));
        List<String> ids = new ArrayList<>();
        if (keys.isEmpty() && areas.isEmpty() && apts.isEmpty()) return ids;
        for (JsonObject b : d("bids")) {
            String province = s(area(s(b, "city_id")), "pid");
            if ((keys.isEmpty() || keys.stream().anyMatch(k -> s(b, "title").contains(k)))
                    && (areas.isEmpty() || areas.contains(s(b, "city_id")) || areas.contains(province))
                    && (apts.isEmpty() || aptMatch(String.join(",", apts), s(b, "apt_code"), true))
                    && s(b, "end_date").compareTo(today()) >= 0) ids.add(s(b, "id"));
        }
        return ids;
    }

    /** After a subscription change: a "最新标讯" notice with the bids that now meet it, when they changed. */
    private void bidNotice(JsonObject u) {
        if (!"1".equals(s(u, "is_subscribe"))) return;
        List<String> ids = subscribed(u);
        List<JsonObject> mine = list(a(u, "notices")).stream().filter(n -> s(n, "type").equals("13")).collect(Collectors.toList());
        if (ids.isEmpty() || !mine.isEmpty() && strings(a(mine.get(mine.size() - 1), "bids")).equals(ids)) return;
        List<String> titles = new ArrayList<>();
        for (String id : ids) titles.add(s(byId("bids", id), "title"));
        notice(u, "13", "最新标讯：" + ids.size() + "条招标信息符合您的订阅", String.join("；", titles), GSON.toJsonTree(ids).getAsJsonArray());
    }

    // ---------------------------------------------------------------- orders

    private JsonObject order(JsonObject u, String kind, String money, String content, String payType) {
        String id = id(), no = (kind.equals("vip") ? "V" : "R") + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id;
        JsonObject order = o("order_id", id, "order_no", no, "kind", kind, "member_id", s(u, "member_id"), "money_total", money,
                "money_real", money, "add_time", now(), "pay_time", "", "status", "0", "pay_type", payType, "content", content);
        orders.put(no, order);
        return order;
    }

    /** The order text handed to the payment library. */
    static JsonObject payload(JsonObject order) {
        return o("order_no", s(order, "order_no"), "notify_url", HOST + "/Api/V1/Pay/notify", "money", s(order, "money_real"),
                "subject", s(order, "content"), "pay_type", s(order, "pay_type"), "status", s(order, "status"));
    }

    /** Settles an order that the payment provider reports paid; a balance order takes its money from the balance then. */
    private void paid(JsonObject order) throws Fail {
        JsonObject u = account("member_id", s(order, "member_id"));
        if (s(order, "pay_type").equals("3")) {
            BigDecimal price = num(s(order, "money_real"));
            if (num(s(u, "balance")).compareTo(price) < 0) throw new Fail("账户余额不足");
            balance(u, "3", price.negate(), "已支付");
        }
        order.addProperty("status", "1");
        order.addProperty("pay_time", now());
        if (u == null || !s(order, "kind").equals("vip")) return;
        LocalDate from = vip(u) ? LocalDate.parse(s(u, "vip_end_date")).plusDays(1) : LocalDate.now();
        u.addProperty("vip_end_date", from.plusMonths(Long.parseLong(s(order, "months"))).minusDays(1).toString());
        JsonObject inviter = account("member_id", s(u, "pid"));
        if (inviter != null) {
            BigDecimal rebate = num(s(order, "money_real")).multiply(num(s(data, "invite_rate")));
            balance(inviter, "1", rebate, "已到账");
            notice(inviter, "12", "邀请返利", "您邀请的用户" + mask(s(u, "mobile")) + "开通了VIP，返利￥" + money(rebate) + "已存入余额。", null);
        }
    }

    static JsonObject vipRecord(JsonObject order) {
        JsonObject x = pick(order, "order_no order_id money_real money_total add_time pay_time status content");
        x.addProperty("status_title", s(order, "status").equals("1") ? "已支付" : "待支付");
        x.addProperty("detail_title", s(order, "content"));
        return x;
    }

    // ---------------------------------------------------------------- routes

    private void route(String keys, Route r) {
        for (String k : keys.split(" ")) routes.put(k, r);
    }

    private void routes() {
        // ---- account
        route("Login/index", r -> {
            JsonObject u = account("mobile", r.p("nickname"));
            if (u == null) u = account("nickname", r.p("nickname"));
            if (u == null || !s(u, "password").equals(r.p("password"))) throw new Fail("账号或密码错误");
            return login(u, r, r.p("device") + "客户端 " + r.p("version"), "App登录");
        });
        route("Login/mobile_login", r -> {
            JsonObject u = account("mobile", mobile(r.p("mobile")));
            if (u == null) throw new Fail("该手机号未注册");
            checkSms(r.p("mobile"), r.p("verify"));
            return login(u, r, r.p("device") + "客户端 " + r.p("version"), "App登录");
        });
        route("Login/code_callback", r -> {
            JsonObject u = user(r);
            if (r.p("code").isEmpty() || strings(a(data, "used_codes")).contains(r.p("code"))) throw new Fail("二维码已失效，请刷新后重试");
            a(data, "used_codes").add(r.p("code"));
            login(u, r, r.p("device_name").isEmpty() ? "网页端" : r.p("device_name"), "扫码登录");
            r.msg = "授权登录成功";
            return null;
        });
        route("Register/get_verify", r -> {
            String code = String.format("%04d", random.nextInt(10000));
            captchas.put(r.p("account"), code);
            if (log) System.out.println("captcha for " + r.p("account") + ": " + code);
            return new Raw("image/png", png(120, 44, new Color(0xE8EEF7), code));
        });
        route("Register/get_mobile_code_app", r -> {
            String m = mobile(r.p("account")), captcha = captchas.get(m);
            if (captcha == null || !captcha.equals(r.p("verify"))) throw new Fail("图片验证码错误");
            captchas.remove(m);
            if ("1".equals(r.p("type")) && account("mobile", m) != null) throw new Fail("该手机号已注册");
            String code = String.format("%06d", random.nextInt(1000000));
            sms.put(m, new String[]{code, String.valueOf(Instant.now().getEpochSecond() + 600), null});
            if (log) System.out.println("SMS to " + m + ": " + code);
            r.msg = "验证码已发送";
            return null;
        });
        route("Register/index_app", r -> {
            String m = mobile(r.p("mobile"));
            if (account("mobile", m) != null) throw new Fail("该手机号已注册");
            password(r.p("password"));
            if (!"1".equals(r.p("is_agree"))) throw new Fail("请阅读并同意用户服务协议");
            checkSms(m, r.p("verify"));
            JsonObject u = o("member_id", id(), "mobile", m, "password", r.p("password"), "member_type", "0", "is_push", "1",
                    "is_subscribe", "0", "send_time_type", "1", "balance", "0.00", "is_alipay", 0, "is_wechat", 0, "add_time", now());
            if (account("member_id", r.p("pid")) != null) u.addProperty("pid", r.p("pid"));
            accounts.add(u);
            r.msg = "注册成功";
            return pick(u, "member_id mobile");
        });
        route("Register/forgot_password", r -> {
            JsonObject u = account("mobile", mobile(r.p("mobile")));
            if (u == null) throw new Fail("该手机号未注册");
            password(r.p("password"));
            checkSms(r.p("mobile"), r.p("verify"));
            u.addProperty("password", r.p("password"));
            logoutAll(u);
            r.msg = "密码已重置，请登录";
            return null;
        });
        route("Register/service", r -> pick(data.getAsJsonObject("agreement"), "title content"));
        route("User/change_password", r -> {
            JsonObject u = user(r);
            if (!s(u, "password").equals(r.p("old_password"))) throw new Fail("原密码错误");
            password(r.p("password"));
            if (!r.p("password").equals(r.p("re_password"))) throw new Fail("两次输入的密码不一致");
            u.addProperty("password", r.p("password"));
            logoutAll(u);
            r.msg = "密码修改成功，请重新登录";
            return null;
        });
        route("User/bind_mobile", r -> {
            JsonObject u = user(r);
            String m = mobile(r.p("mobile"));
            if (m.equals(s(u, "mobile"))) throw new Fail("新手机号与当前手机号相同");
            if (account("mobile", m) != null) throw new Fail("该手机号已被其他账号绑定");
            checkSms(m, r.p("verify"));
            u.addProperty("mobile", m);
            r.msg = "绑定成功";
            return null;
        });
        // ---- profile
        route("User/index User/get_info", r -> self(user(r)));
        route("User/update_head_img", r -> {
            JsonObject u = user(r);
            List<Part> f = r.files.get("headimg");
            if (f == null) throw new Fail("请选择头像图片");
            u.addProperty("headimgurl", s(store(f.get(0), "headimg"), "save_path"));
            r.msg = "头像已更新";
            return s(u, "headimgurl");
        });
        route("User/update_nickname", r -> {
            JsonObject u = user(r), other = account("nickname", r.p("nickname"));
            if (r.p("nickname").isEmpty() || r.p("nickname").length() > 16) throw new Fail("昵称为1-16个字");
            if (other != null && other != u) throw new Fail("该昵称已被使用");
            u.addProperty("nickname", r.p("nickname"));
            r.msg = "修改成功";
            return null;
        });
        route("User/update_realname", r -> text(r, "realname", "请输入真实姓名"));
        route("User/update_claim_company", r -> text(r, "claim_company", "请输入公司名称"));
        route("User/update_sex", r -> {
            if (!r.p("sex").matches("[12]")) throw new Fail("请选择性别");
            return text(r, "sex", "");
        });
        route("User/auth", r -> {
            JsonObject u = user(r);
            if (!"0".equals(s(u, "member_type"))) throw new Fail("1".equals(s(u, "member_type")) ? "您已通过认证" : "认证正在审核中，请勿重复提交");
            String type = r.p("member_type");
            if (type.equals("3")) {
                if (r.p("company_name").isEmpty()) throw new Fail("请输入企业名称");
            } else if (type.matches("[12]")) {
                if (!uploads.containsKey(r.p("identity_front")) || !uploads.containsKey(r.p("identity_back"))) throw new Fail("请上传身份证正反面照片");
                if (type.equals("2") && r.p("realname").isEmpty()) throw new Fail("请输入姓名");
                if (type.equals("2") && !uploads.containsKey(r.p("constructor_image"))) throw new Fail("请上传建造师证书照片");
            } else throw new Fail("认证类型不正确");
            JsonObject auth = GSON.toJsonTree(r.p).getAsJsonObject();
            auth.remove("user_key");
            auth.addProperty("add_time", now());
            u.add("auth", auth);
            u.addProperty("member_type", "2");
            r.msg = "提交成功，请等待审核";
            return null;
        });
        route("Config/uploadFile", r -> {
            List<Part> f = r.files.get("files");
            if (f == null && !r.files.isEmpty()) f = r.files.values().iterator().next();
            if (f == null) throw new Fail("请选择要上传的文件");
            r.msg = "上传成功";
            return store(f.get(0), "files");
        });
        // ---- balance, invitation, binding, devices, feedback
        route("User/detailed", r -> {
            JsonObject u = user(r), page = page(reversed(a(u, "balance_log")), r, "id type status status_text money add_time type_text");
            page.add("member_info", o("id", s(u, "member_id"), "balance", s(u, "balance")));
            return page;
        });
        route("User/record", r -> picks(slice(reversed(a(user(r), "balance_log")).stream()
                .filter(x -> s(x, "type").equals("2")).collect(Collectors.toList()), r), "id type status status_text money add_time type_text"));
        route("User/forward", r -> {
            JsonObject u = user(r), w = data.getAsJsonObject("withdraw");
            return o("id", s(u, "member_id"), "balance", s(u, "balance"), "WITHDRAW_AMOUNT", s(w, "WITHDRAW_AMOUNT"), "WITHDRAW_RATE", s(w, "WITHDRAW_RATE"));
        });
        route("Config/detailed_config", r -> data.get("balance_tips"));
        route("User/team", r -> {
            JsonObject u = user(r);
            int days = r.p("time_type").equals("1") ? 7 : r.p("time_type").equals("2") ? 30 : -1;
            String from = days < 0 ? "" : LocalDate.now().minusDays(days).toString();
            List<JsonObject> team = accounts.stream().filter(x -> s(x, "pid").equals(s(u, "member_id"))).collect(Collectors.toList());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : team)
                if (s(x, "add_time").compareTo(from) >= 0)
                    rows.add(0, o("id", s(x, "member_id"), "mobile", mask(s(x, "mobile")), "nickname", s(x, "nickname"), "realname", s(x, "realname")));
            JsonObject inviter = account("member_id", s(u, "pid"));
            return o("team_num", String.valueOf(team.size()), "pid_mobile", inviter == null ? "" : mask(s(inviter, "mobile")),
                    "team_list", picks(slice(rows, r), "id mobile nickname realname"));
        });
        route("User/share", r -> {
            JsonObject share = data.getAsJsonObject("share");
            return o("title", s(share, "title"), "url", String.format(s(share, "url"), s(user(r), "member_id")));
        });
        route("User/is_alipay", r -> o("is_alipay", user(r).get("is_alipay")));
        route("User/is_wechat", r -> o("is_wechat", user(r).get("is_wechat")));
        route("User/alipay_remove", r -> unbind(r, "is_alipay", "支付宝"));
        route("User/wechat_remove", r -> unbind(r, "is_wechat", "微信"));
        route("User/terminal", r -> {
            String member = s(user(r), "member_id");
            List<JsonObject> l = sessions.values().stream().filter(x -> s(x, "member_id").equals(member)).collect(Collectors.toList());
            Collections.reverse(l);
            return picks(l, "id title type add_time");
        });
        route("User/terminal_remove", r -> {
            String member = s(user(r), "member_id");
            if (!sessions.values().removeIf(x -> s(x, "member_id").equals(member) && s(x, "id").equals(r.p("id")))) throw new Fail("设备不存在");
            r.msg = "解绑成功";
            return null;
        });
        route("User/push", r -> {
            JsonObject u = user(r);
            if (!r.post) return s(u, "is_push");
            if (!r.p("is_push").matches("[01]")) throw new Fail("参数错误");
            u.addProperty("is_push", r.p("is_push"));
            r.msg = r.p("is_push").equals("1") ? "已开启消息推送" : "已关闭消息推送";
            return null;
        });
        route("User/feedback", r -> {
            if (!r.post) return data.get("feedback_types");
            JsonObject u = user(r);
            if (byId("feedback_types", r.p("type")) == null) throw new Fail("请选择反馈类型");
            if (r.p("content").isEmpty()) throw new Fail("请输入反馈内容");
            if (!r.p("mobile").isEmpty() && !r.p("mobile").matches("1\\d{10}")) throw new Fail("联系电话格式不正确");
            JsonArray images = new JsonArray();
            for (Map.Entry<String, List<Part>> e : r.files.entrySet())
                if (e.getKey().startsWith("image")) for (Part f : e.getValue()) images.add(s(store(f, "image"), "id"));
            records.add(o("kind", "feedback", "member_id", s(u, "member_id"), "type", r.p("type"), "content", r.p("content"),
                    "mobile", r.p("mobile"), "image", images, "add_time", now()));
            r.msg = "感谢您的反馈";
            return null;
        });
        // ---- VIP, orders, payment notify
        route("Vip/show_vip", r -> {
            JsonObject vip = data.getAsJsonObject("vip").deepCopy();
            vip.add("list", picks(d("vip_plans"), "id title money discount_money is_ios"));
            return vip;
        });
        route("Vip/create_order", r -> {
            JsonObject u = user(r), plan = need("vip_plans", r.p("id"), "请选择VIP套餐");
            if (!r.p("pay_type").matches("[123]")) throw new Fail("请选择支付方式");
            if (r.p("pay_type").equals("3") && num(s(u, "balance")).compareTo(num(s(plan, "money"))) < 0) throw new Fail("账户余额不足");
            JsonObject order = order(u, "vip", s(plan, "money"), "VIP会员" + s(plan, "title"), r.p("pay_type"));
            order.addProperty("months", s(plan, "months"));
            r.msg = "订单已创建";
            return payload(order);
        });
        route("Vip/index", r -> {
            String member = s(user(r), "member_id");
            List<JsonObject> l = orders.values().stream().filter(x -> s(x, "member_id").equals(member) && s(x, "kind").equals("vip"))
                    .map(ApiServer::vipRecord).collect(Collectors.toList());
            Collections.reverse(l);
            return GSON.toJsonTree(slice(l, r));
        });
        route("Vip/detail", r -> {
            String member = s(user(r), "member_id");
            for (JsonObject x : orders.values())
                if (s(x, "order_id").equals(r.p("order_id")) && s(x, "member_id").equals(member)) return vipRecord(x);
            throw new Fail("订单不存在");
        });
        route("Pay/notify", r -> {
            JsonObject order = orders.get(r.p("order_no"));
            if (order == null) throw new Fail("订单不存在");
            if (!r.p("trade_status").matches("(TRADE_)?SUCCESS")) throw new Fail("支付未完成");
            if (s(order, "status").equals("0")) paid(order);
            r.msg = "success";
            return null;
        });
        route("Company/report", r -> {
            JsonObject c = companyByMid(r.p("mid")), price = data.getAsJsonObject("report"), u = userOrNull(r);
            if (c == null) throw new Fail("企业不存在");
            return o("company_name", s(c, "company_name"), "money", s(price, "money"), "vip_money", s(price, "vip_money"),
                    "total_money", s(price, u != null && vip(u) ? "vip_money" : "money"));
        });
        route("Company/pay", r -> {
            JsonObject u = user(r), c = companyByMid(r.p("mid")), price = data.getAsJsonObject("report");
            if (c == null) throw new Fail("企业不存在");
            if (!r.p("select_content").matches("\\d+(,\\d+)*")) throw new Fail("请选择报告内容");
            if (!r.p("email").matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw new Fail("请输入正确的邮箱地址");
            if (!r.p("pay_type").matches("[01]")) throw new Fail("请选择支付方式");
            JsonObject order = order(u, "report", s(price, vip(u) ? "vip_money" : "money"), s(c, "company_name") + "信用报告",
                    r.p("pay_type").equals("1") ? "1" : "2");
            order.addProperty("mid", r.p("mid"));
            order.addProperty("email", r.p("email"));
            order.addProperty("select_content", r.p("select_content"));
            r.msg = "订单已创建";
            return payload(order);
        });
        // ---- follows
        route("Focus/index", r -> {
            List<JsonObject> l = reversed(a(user(r), "follows"));
            for (JsonObject f : l) {
                JsonObject c = company(s(f, "id"));
                f.addProperty("mid", s(c, "mid"));
                f.addProperty("company_name", s(c, "company_name"));
            }
            return picks(slice(l, r), "id mid company_name add_time");
        });
        route("Focus/add_follow", r -> {
            JsonObject u = user(r), c = need("companies", r.p("id"), "企业不存在");
            if (removeFollow(u, c)) {
                r.msg = "已取消关注";
                return null;
            }
            a(u, "follows").add(o("id", s(c, "id"), "add_time", now()));
            c.addProperty("follows", String.valueOf(Integer.parseInt(s(c, "follows")) + 1));
            r.msg = "关注成功";
            return null;
        });
        route("Focus/remove", r -> {
            if (!removeFollow(user(r), need("companies", r.p("id"), "企业不存在"))) throw new Fail("您未关注该企业");
            r.msg = "已取消关注";
            return null;
        });
        // ---- notices
        route("Message/type", r -> {
            List<JsonObject> mine = notices(user(r));
            JsonArray l = new JsonArray();
            for (JsonObject t : d("notice_types")) {
                JsonObject row = pick(t, "type type_text");
                mine.stream().filter(n -> s(n, "type").equals(s(t, "type"))).findFirst().ifPresent(n -> {
                    put(row, "title", s(n, "title"));
                    put(row, "addtime", s(n, "addtime"));
                });
                l.add(row);
            }
            return l;
        });
        route("Message/index", r -> picks(slice(notices(user(r)).stream().filter(n -> s(n, "type").equals(r.p("type")))
                .collect(Collectors.toList()), r), "id addtime title content is_read"));
        route("Message/message_detail", r -> pick(noticeOf(user(r), r.p("id")), "id title content addtime is_read content_url type type_text"));
        route("Message/bid_list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (String id : strings(a(noticeOf(user(r), r.p("id")), "bids"))) {
                JsonObject b = byId("bids", id);
                if (b != null) l.add(bid(b));
            }
            return picks(slice(l, r), BID);
        });
        route("Message/remove", r -> {
            JsonObject u = user(r);
            noticeOf(u, r.p("id"));
            if (!removeRowQuiet(u, "notices", r.p("id"))) a(u, "removed").add(r.p("id"));
            r.msg = "删除成功";
            return null;
        });
        route("Message/get_history_city", r -> picks(reversed(a(user(r), "city_history")), "city_id city_title"));
        route("Message/record_history_city", r -> {
            JsonObject u = user(r), city = r.p("city_id").isEmpty() ? areaNamed(r.p("city_title")) : area(r.p("city_id"));
            if (city == null) throw new Fail("城市不存在");
            JsonArray h = a(u, "city_history");
            for (int i = h.size() - 1; i >= 0; i--)
                if (s(h.get(i).getAsJsonObject(), "city_id").equals(s(city, "id"))) h.remove(i);
            h.add(o("city_id", s(city, "id"), "city_title", s(city, "title")));
            if (h.size() > 9) h.remove(0);
            return null;
        });
        // ---- subscription
        route("Subscribe/get_subscribe", r -> s(user(r), "is_subscribe"));
        route("Subscribe/set_subscribe", r -> {
            JsonObject u = user(r);
            if (!r.p("is_subscribe").matches("[01]")) throw new Fail("参数错误");
            u.addProperty("is_subscribe", r.p("is_subscribe"));
            bidNotice(u);
            r.msg = r.p("is_subscribe").equals("1") ? "已开启招标订阅" : "已关闭招标订阅";
            return null;
        });
        route("Subscribe/subscribe", r -> {
            JsonObject u = user(r);
            List<JsonObject> cities = new ArrayList<>(), apts = new ArrayList<>();
            for (String id : strings(a(u, "mes_citys"))) cities.add(area(id));
            for (String id : strings(a(u, "company_apt"))) apts.add(byId("apts", id));
            return o("send_time_type", s(u, "send_time_type"), "send_time_text", s(u, "send_time_text"),
                    "mes_citys", cityInfos(cities), "company_apt_id", picks(apts, APT), "keywords", a(u, "keywords"));
        });
        route("Subscribe/ajax_add_key", r -> {
            if (r.p("keyword").isEmpty()) throw new Fail("请输入关键字");
            return subscribe(r, "keywords", r.p("keyword"), "关键字已存在");
        });
        route("Subscribe/ajax_add_area", r -> {
            if (area(r.p("mes_citys")) == null) throw new Fail("地区不存在");
            return subscribe(r, "mes_citys", r.p("mes_citys"), "该地区已添加");
        });
        route("Subscribe/set_company_apt", r -> {
            if (r.p("company_apt").isEmpty() || byId("apts", r.p("company_apt")) == null) throw new Fail("资质不存在");
            return subscribe(r, "company_apt", r.p("company_apt"), "该资质已添加");
        });
        route("Subscribe/ajax_remove_key", r -> unsubscribe(r, "keywords", r.p("keyword"), "关键字不存在"));
        route("Subscribe/ajax_remove_area", r -> unsubscribe(r, "mes_citys", r.p("mes_citys"), "地区不存在"));
        route("Subscribe/ajax_remove_company_apt", r -> unsubscribe(r, "company_apt", r.p("company_apt"), "资质不存在"));
        route("Subscribe/set_cid", r -> {
            if (r.p("cid_1").isEmpty()) throw new Fail("请选择订阅分类");
            return text(r, "cid_1", "");
        });
        route("Subscribe/ajax_bind_send_time_type", r -> {
            if (!r.p("send_time_type").matches("[12]")) throw new Fail("推送方式不正确");
            return text(r, "send_time_type", "");
        });
        route("Subscribe/ajax_bind_send_time_text", r -> {
            Matcher m = Pattern.compile("(\\d{1,2}):(\\d{1,2})").matcher(r.p("send_time_text"));
            if (!m.matches() || Integer.parseInt(m.group(1)) > 23 || Integer.parseInt(m.group(2)) > 59) throw new Fail("推送时间不正确");
            return text(r, "send_time_text", "");
        });
        // ---- slides: areas, qualifications, types
        route("Common/Slide/search_type", r -> data.get("search_types"));
        route("Common/Slide/get_province", r -> cityInfos(areasUnder(s(data, "country"))));
        route("Common/Slide/get_area", r -> {
            if (!r.p("pid").isEmpty()) return cityInfos(areasUnder(r.p("pid")));
            List<JsonObject> cities = new ArrayList<>();
            for (JsonObject p : areasUnder(s(data, "country"))) cities.addAll(areasUnder(s(p, "id")));
            return cityInfos(cities);
        });
        route("Company/achievement_search_area", r -> {
            JsonObject x = areaNamed(r.p("title"));
            if (x == null) return routes.get("Common/Slide/get_area").run(new Req());
            return cityInfos(areasUnder(s(x, "pid").equals(s(data, "country")) ? s(x, "id") : s(x, "pid")));
        });
        route("Common/Slide/get_hot_city", r -> {
            List<String> hot = strings(a(data, "hot_cities"));
            List<String> order = new ArrayList<>(hot);
            order.sort(Comparator.comparing((String id) -> -cityPicks.getOrDefault(id, 0)));
            JsonArray l = new JsonArray();
            for (String id : order) l.add(o("city_id", id, "city_title", s(area(id), "title")));
            return l;
        });
        route("Common/Slide/record_city", r -> {
            if (area(r.p("city_id")) == null) throw new Fail("城市不存在");
            cityPicks.merge(r.p("city_id"), 1, Integer::sum);
            return null;
        });
        route("Common/Slide/get_apt", r -> picks(d("apts").stream().filter(x -> s(x, "pid").equals(r.p("pid").isEmpty() ? "0" : r.p("pid")))
                .collect(Collectors.toList()), APT));
        route("Common/Slide/get_user_apt", r -> picks(d("user_apts").stream().filter(x -> s(x, "pid").equals(r.p("pid").isEmpty() ? "0" : r.p("pid")))
                .collect(Collectors.toList()), APT));
        route("Common/Slide/get_company_apt", r -> {
            if (!r.p("pid").isEmpty()) return routes.get("Common/Slide/get_apt").run(r);
            JsonArray l = new JsonArray();
            for (JsonObject x : d("apts"))
                if (x.has("apt_code")) l.add(o("id", s(x, "id"), "pid", s(x, "pid"), "apt_code", s(x, "apt_code"),
                        "title", s(byId("apts", s(x, "pid")), "title") + s(x, "title")));
            return l;
        });
        // ---- home, version, pages
        route("Index/index", r -> {
            String region = r.p("region");
            JsonArray banners = new JsonArray();
            for (JsonObject b : d("banners")) {
                String img = HOST + "/Api/V1/Page/image?id=" + s(b, "id");
                banners.add(o("title", s(b, "title"), "url", img, "save_path", img, "url_type", "1", "content_url", contentUrl("banner", s(b, "id"))));
            }
            return o("banner", banners,
                    "company", picks(top(d("companies").stream().filter(c -> place(s(c, "city_id"), "", region)).collect(Collectors.toList())), COMPANY),
                    "bid", picks(top(sorted(d("bids").stream().map(this::bid).filter(b -> place(s(b, "city_id"), "", region)).collect(Collectors.toList()), "begin_date", "desc")), BID),
                    "achievement", picks(top(sorted(awardsWhere(w -> place(s(w, "city_id"), "", region)), "bid_date", "desc")), ACHIEVEMENT),
                    "users", picks(top(d("people").stream().map(this::person).filter(p -> place(s(p, "city_id"), "", region)).collect(Collectors.toList())), USERS));
        });
        route("Index/check_version", r -> {
            if (compare(version, r.p("version")) <= 0) throw new Fail("当前已是最新版本");
            JsonObject v = data.getAsJsonObject("version");
            return o("version", version, "content", s(v, "content"), "path", String.format(s(v, "path"), version));
        });
        route("Service/index", r -> servicePage("index"));
        route("Service/product", r -> servicePage("product"));
        route("Page/content", r -> {
            String kind = r.p("kind"), id = r.p("id");
            JsonObject x;
            switch (kind) {
                case "bid":
                    x = bid(need("bids", id, "公告不存在"));
                    return html(s(x, "title"), "<p>项目地区：" + s(x, "province_text") + s(x, "city_text") + "</p><p>招标金额：" + s(x, "money")
                            + "</p><p>报名时间：" + s(x, "begin_date") + " 至 " + s(x, "end_date") + "</p><p>" + s(x, "content") + "</p><p>来源：" + s(x, "website_name") + "</p>");
                case "award":
                    x = award(need("awards", id, "公告不存在"));
                    return html(s(x, "project_name") + "中标公告", "<p>中标单位：" + s(x, "company_name") + "</p><p>项目负责人：" + s(x, "constructor_name")
                            + "</p><p>中标金额：" + s(x, "bid_amount") + "</p><p>中标日期：" + s(x, "bid_date") + "</p><p>" + s(x, "content") + "</p>");
                case "company":
                    x = need("companies", id, "企业不存在");
                    return html(s(x, "company_name"), "<p>" + s(x, "summary") + "</p><p>经营范围：" + s(x, "scope") + "</p>");
                case "banner":
                    x = need("banners", id, "页面不存在");
                    return html(s(x, "title"), "<p>" + s(x, "content") + "</p>");
                case "notice":
                    JsonObject u = userOrNull(r);
                    for (JsonObject n : u == null ? d("notices") : notices(u))
                        if (s(n, "id").equals(id)) return html(s(n, "title"), "<p>" + s(n, "content") + "</p><p>" + s(n, "addtime") + "</p>");
                    throw new Fail("消息不存在");
                default:
                    throw new Fail("页面不存在");
            }
        });
        route("Page/image", r -> new Raw("image/png", png(750, 300, Color.decode(s(need("banners", r.p("id"), "图片不存在"), "color")), "")));
        // ---- search and history
        route("Search/index", r -> {
            String type = r.p("type");
            List<JsonObject> all = search(r, type);
            history(userOrNull(r), "search_history", type, r.p("keywords"));
            JsonObject page = page(all, r, SEARCH_FIELDS.get(type));
            page.addProperty("total_num", String.valueOf(all.size()));
            return page;
        });
        route("Company/search_history", r -> picks(historyOf(user(r), "search_history", r.p("type")), "id keywords add_time addtime"));
        route("Company/view_history", r -> picks(historyOf(user(r), "view_history", r.p("type")), "id keywords add_time addtime"));
        route("Company/remove_search_history", r -> {
            r.msg = "删除成功";
            return removeRow(user(r), "search_history", r.p("id"), "记录不存在");
        });
        route("Company/remove_view_history", r -> {
            r.msg = "删除成功";
            return removeRow(user(r), "view_history", r.p("id"), "记录不存在");
        });
        // ---- company detail and its tabs
        route("Company/detail", r -> {
            JsonObject c = companyByMid(r.p("mid")), u = userOrNull(r);
            if (c == null) throw new Fail("企业不存在");
            c.addProperty("views", String.valueOf(Integer.parseInt(s(c, "views")) + 1));
            history(u, "view_history", "1", s(c, "company_name"));
            String id = s(c, "id");
            boolean follows = u != null && list(a(u, "follows")).stream().anyMatch(f -> s(f, "id").equals(id));
            JsonObject info = companyFull(c);
            for (String k : new String[]{"apts", "honors", "credits", "lawsuits", "branches", "personnel", "changes", "holders"}) info.remove(k);
            JsonObject base = o("share_title", s(c, "company_name") + " - 企业信息", "share_url", contentUrl("company", id), "base_info", info,
                    "follow_info", o("is_follow", follows ? "1" : "0"), "claim_info", o("is_claim", s(c, "is_claim")),
                    "count_info", o("project_count", s(info, "project_num"), "negative_count", String.valueOf(a(c, "credits").size()),
                            "honor_count", String.valueOf(a(c, "honors").size()), "apt_count", String.valueOf(a(c, "apts").size()),
                            "user_count", String.valueOf(peopleOf(id).size())));
            JsonArray branches = new JsonArray(), personnel = new JsonArray(), holders = new JsonArray();
            for (JsonObject b : list(a(c, "branches")))
                branches.add(o("id", s(b, "id"), "un_credit_code", s(c, "un_credit_code"), "company_name", s(b, "branch_name"), "branch_name", s(b, "branch_name"), "add_time", s(c, "add_time")));
            for (JsonObject k : list(a(c, "personnel")))
                personnel.add(o("id", s(k, "id"), "mid", s(c, "mid"), "company_id", id, "company_name", s(c, "company_name"),
                        "user_name", s(k, "user_name"), "job_name", s(k, "job_name"), "un_credit_code", s(c, "un_credit_code"), "add_time", s(c, "add_time")));
            for (JsonObject h : list(a(c, "holders"))) {
                JsonObject x = h.deepCopy();
                x.addProperty("un_credit_code", s(c, "un_credit_code"));
                x.addProperty("company_name", s(c, "company_name"));
                holders.add(x);
            }
            return o("base_info", base, "company_branch", branches, "key_personnel", personnel, "company_user_change", a(c, "changes"), "contribution", holders);
        });
        route("Company/aptitude", r -> {
            JsonObject c = need("companies", r.p("id"), "企业不存在");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : list(a(c, "apts"))) {
                JsonObject leaf = apt("apts", s(x, "apt_code")), parent = leaf == null ? null : byId("apts", s(leaf, "pid"));
                JsonObject row = x.deepCopy();
                row.addProperty("mid", s(c, "mid"));
                row.addProperty("company_id", s(c, "id"));
                row.addProperty("un_credit_code", s(c, "un_credit_code"));
                row.addProperty("company_name", s(c, "company_name"));
                row.addProperty("apt_name", s(parent, "title") + s(leaf, "title"));
                row.addProperty("apt_category", s(parent == null ? null : byId("apts", s(parent, "pid")), "title"));
                row.addProperty("province_id", s(area(s(c, "city_id")), "pid"));
                l.add(row);
            }
            return page(l, r, "id mid apt_code company_id un_credit_code company_name apt_name apt_num apt_category issue_auth issue_date cert_date province_id num");
        });
        route("Company/achievement", r -> {
            String id = s(need("companies", r.p("id"), "企业不存在"), "id");
            return page(sorted(awardsWhere(w -> s(w, "company_id").equals(id) && has(s(w, "project_name"), r.p("pro"))
                    && priced(s(w, "amount"), r) && place(s(w, "city_id"), r.p("city_id"), "") && since(s(w, "bid_date"), r.p("bid_date"))), "bid_date", "desc"), r, ZHONGBIAO);
        });
        route("Company/honor", r -> page(list(a(need("companies", r.p("id"), "企业不存在"), "honors")).stream()
                .filter(h -> has(s(h, "info"), r.p("keywords")) && s(h, "release_time").startsWith(r.p("release_time"))).collect(Collectors.toList()), r, BULIANG));
        route("Company/negative", r -> {
            JsonObject c = need("companies", r.p("id"), "企业不存在");
            List<JsonObject> l = list(a(c, "credits")).stream().filter(x -> s(x, "d_date").startsWith(r.p("d_date"))).collect(Collectors.toList());
            for (JsonObject x : l) {
                x.addProperty("company_id", s(c, "id"));
                x.addProperty("company_name", s(c, "company_name"));
            }
            return page(l, r, "company_name website_name info_sources_url id title num company_id d_date");
        });
        route("Company/member", r -> {
            JsonObject c = need("companies", r.p("id"), "企业不存在");
            List<JsonObject> l = peopleOf(s(c, "id")).stream().map(this::person)
                    .filter(p -> list(a(p, "regs")).stream().anyMatch(x -> aptMatch(r.p("member_type"), s(x, "apt_code"), true))).collect(Collectors.toList());
            JsonObject page = page(l, r, "id user_name doc_type reg_num reg_pro exp_date reg_category company_name company_id");
            page.add("user_apt", picks(d("user_apts").stream().filter(x -> s(x, "pid").equals("0")).collect(Collectors.toList()), APT));
            return page;
        });
        route("Company/judicial_risk", r -> {
            JsonObject c = need("companies", r.p("id"), "企业不存在");
            List<JsonObject> l = list(a(c, "lawsuits"));
            for (JsonObject x : l) {
                x.addProperty("company_id", s(c, "id"));
                x.addProperty("company_name", s(c, "company_name"));
            }
            return page(l, r, "id num title number company_id company_name court data_time");
        });
        route("Company/claim", r -> claim(r, false));
        route("Company/claim_entrust", r -> claim(r, true));
        // ---- people
        route("CompanyUser/detail", r -> {
            JsonObject p = person(need("people", r.p("id"), "人员不存在"));
            history(userOrNull(r), "view_history", "2", s(p, "user_name"));
            JsonObject count = pick(p, "project_num negative_num honor_num change_num");
            count.add("info", pick(p, "id company_id user_name doc_type head_img reg_num reg_pro sex card_num cert_num exp_date reg_category company_name"));
            return o("count", count, "user_list", picks(list(a(p, "regs")), "id reg_num reg_pro cert_num exp_date reg_category company_name"));
        });
        route("CompanyUser/negative", r -> picks(slice(list(a(need("people", r.p("id"), "人员不存在"), "bad")), r), BULIANG));
        route("CompanyUser/good_behavior", r -> picks(slice(list(a(need("people", r.p("id"), "人员不存在"), "good")), r), BULIANG));
        route("CompanyUser/record", r -> picks(slice(list(a(need("people", r.p("id"), "人员不存在"), "changes")), r),
                "id reg_category release_time before_change_info after_change_info"));
        route("CompanyUser/achievement", r -> {
            String id = s(need("people", r.p("id"), "人员不存在"), "id");
            return picks(slice(sorted(awardsWhere(w -> s(w, "constructor").equals(id)), "bid_date", "desc"), r), ZHONGBIAO);
        });
        // ---- tender and award details
        route("Bid/bid_detail", r -> {
            JsonObject b = bid(need("bids", r.p("id"), "招标公告不存在"));
            history(userOrNull(r), "view_history", "3", s(b, "title"));
            return pick(b, BID + " link_url content_url website_name");
        });
        route("Bidwinning/achievement_detail", r -> {
            JsonObject w = award(need("awards", r.p("id"), "中标信息不存在"));
            history(userOrNull(r), "view_history", "4", s(w, "project_name"));
            w.remove("amount");
            return w;
        });
    }

    private Raw servicePage(String name) {
        JsonObject page = data.getAsJsonObject("pages").getAsJsonObject(name);
        return html(s(page, "title"), s(page, "content"));
    }

    private static List<JsonObject> top(List<JsonObject> l) {
        return l.subList(0, Math.min(5, l.size()));
    }

    private static List<JsonObject> reversed(JsonArray a) {
        List<JsonObject> l = list(a.deepCopy());
        Collections.reverse(l);
        return l;
    }

    /** Compares dotted version numbers ("1.0" < "1.0.1" < "1.2"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0,
                    i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private Object claim(Req r, boolean entrust) throws Fail {
        JsonObject u = user(r), c = need("companies", r.p("company_id"), "企业不存在");
        if (!"0".equals(s(c, "is_claim"))) throw new Fail("该企业已被认领");
        for (String k : new String[]{"card_1", "card_2", "business_license"})
            if (!uploads.containsKey(r.p(k))) throw new Fail("请上传完整的认领材料");
        if (entrust && !uploads.containsKey(r.p("proxy_book"))) throw new Fail("请上传授权委托书");
        c.addProperty("is_claim", "1");
        records.add(o("kind", entrust ? "claim_entrust" : "claim", "member_id", s(u, "member_id"), "company_id", s(c, "id"),
                "card_1", r.p("card_1"), "card_2", r.p("card_2"), "business_license", r.p("business_license"), "proxy_book", r.p("proxy_book"), "add_time", now()));
        r.msg = "提交成功，请等待审核";
        return null;
    }

    private Object text(Req r, String key, String missing) throws Fail {
        JsonObject u = user(r);
        if (r.p(key).isEmpty()) throw new Fail(missing);
        u.addProperty(key, r.p(key));
        r.msg = "修改成功";
        return null;
    }

    private Object unbind(Req r, String key, String name) throws Fail {
        JsonObject u = user(r);
        if (u.get(key).getAsInt() != 1) throw new Fail("未绑定" + name);
        u.addProperty(key, 0);
        r.msg = "已解除" + name + "绑定";
        return null;
    }

    private boolean removeFollow(JsonObject u, JsonObject c) {
        if (!removeRowQuiet(u, "follows", s(c, "id"))) return false;
        c.addProperty("follows", String.valueOf(Math.max(0, Integer.parseInt(s(c, "follows")) - 1)));
        return true;
    }

    private boolean removeRowQuiet(JsonObject u, String list, String id) {
        try {
            removeRow(u, list, id, "");
            return true;
        } catch (Fail f) {
            return false;
        }
    }

    private Object subscribe(Req r, String list, String value, String duplicate) throws Fail {
        JsonObject u = user(r);
        if (strings(a(u, list)).contains(value)) throw new Fail(duplicate);
        a(u, list).add(value);
        bidNotice(u);
        r.msg = "添加成功";
        return null;
    }

    private Object unsubscribe(Req r, String list, String value, String missing) throws Fail {
        JsonObject u = user(r);
        if (!a(u, list).remove(new JsonPrimitive(value))) throw new Fail(missing);
        r.msg = "删除成功";
        return null;
    }
}
