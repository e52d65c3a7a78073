/*
 * Stands in for the app's server (the "IpUrls" host): a small in-memory replacement built on the JDK's HTTP
 * server and Gson. It reads the app's request envelope, checks its sign, identifies the member by token and
 * answers {code, desc, data} encrypted with the server's private key, as the app's network layer expects.
 */
package com.ralnonia.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

public class StubServer {

    /** PKCS#8 private key (Base64) whose public half the app holds. */
    static final String PRIVATE_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgEAAoGBAK8+JGo6TxIJJ0OBmRfpIISkDu0FZ+eHbzv9edySLH70tR7usTDp"
            + "XQEsevIK7CU31Xo1/blcrjsrtpfdv161KwtpJAt48D/K6jsCHzIG33OfD5tIXA/65becsupwFFg2E+ocpRtD5K0ouoTQML2yAqXE"
            + "s0vjgcI6HvGCjCvHCq27AgMBAAECgYBNHeOYe6BgJ3cH1fgw9X5B4JBQ7ZgT4x2oIJuH3SuHkthBjHidNZSf95sC+JuCpVdkOG43"
            + "K/ngQBRSMFsOqlsOJ9f/Ty1q+4fTm8rEvvIuWTGat1g6vbsTMIgpCZyiu/l++W9yoOlq4OG3NQYq8SpdgXRioyov39DILJVHHFLP"
            + "wQJBAN0WSaTM+duJojNXq4gSRpJWngODNpjNrv9InpI7TjRh3E2YwsJW/iYuG87NoIFfxlmu/33RyHVsLOLdU4+Mfw8CQQDK6orf"
            + "UNgSAakt81XWKAZjkkC47SPktIl4dYCc9oqtAtcIOi8IFhCht7oc5G2VADHmj803xUCe/B/BlBxyD6aVAkEAm5FKQqdlDSC8vInt"
            + "DjNl6yT9zRTwPvdEMyfDRLxsXBmcLhHWwW77KJx7PrqcPUzKQmMMLlmGR3HV59C7MqA26wJAb5DPNANeGWBiZUpSGoI9KQfjoAl6"
            + "X6fHobxxL1v6WS+jjPl4nGiNUm0S3gnWGkNWLF9KROymIAOdbjCCB1CFlQJBAMt++F9GolT0WGnDTdcGgzBb+HwqY1dkAdEXxOZV"
            + "XRPRB2dHqCR4LAYuByPWP4BxaVoNrWyC3Y35A99QsXc5QDU=";

    static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    static volatile StubServer current;

    /** How long an access token and a refresh token live, in milliseconds. */
    public static long tokenTtl = 2 * 3600_000L;
    public static long refreshTtl = 30L * 24 * 3600_000L;

    interface Handler {
        Object run(Req r) throws Exception;
    }

    static class Route {
        final Handler h;
        final boolean auth;

        Route(Handler h, boolean auth) {
            this.h = h;
            this.auth = auth;
        }
    }

    /** A non-success answer: code and desc from RetCode or the business check that failed. */
    static class Fail extends RuntimeException {
        final String code;
        final JsonElement data;

        Fail(String code, String desc, JsonElement data) {
            super(desc);
            this.code = code;
            this.data = data;
        }
    }

    static Fail fail(String code, String desc) {
        return new Fail(code, desc, null);
    }

    static Fail fail(String desc) {
        return new Fail("999998", desc, null);
    }

    /** One uploaded file. */
    static class Upload {
        String id;
        String name;
        String mediaType;
        byte[] bytes;
        String memberId;
    }

    static class Member {
        String id;
        String mobile;
        String password;
        String wxOpenid;
        String invitedBy;
        JsonObject info = new JsonObject();
    }

    static class Session {
        String memberId;
        String token;
        String refresh;
        long tokenExp;
        long refreshExp;
        boolean refused;
    }

    /** One request as the handlers see it. */
    static class Req {
        StubServer s;
        String path;
        JsonObject d = new JsonObject();
        Member m;
        Session session;
        String token;
        String type;
        List<Upload> files = new ArrayList<>();
    }

    final HttpServer http;
    final String base;
    final Map<String, Route> routes = new HashMap<>();
    final JsonObject data;
    final Random random = new Random();
    // members and sessions
    final Map<String, Member> members = new ConcurrentHashMap<>();
    final Map<String, Session> tokens = new ConcurrentHashMap<>();
    final Map<String, Session> refreshTokens = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, Long> smsTimes = new ConcurrentHashMap<>();
    final Map<String, String> resetAllowed = new ConcurrentHashMap<>();
    final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    String tjsUrl;
    int seq = 1000;
    // business state, kept by the area classes
    final List<JsonObject> quotes = new ArrayList<>();
    final Map<String, JsonObject> priceIds = new ConcurrentHashMap<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> bankCards = new ArrayList<>();
    final List<JsonObject> publicAccounts = new ArrayList<>();
    final List<JsonObject> sdAccounts = new ArrayList<>();
    final List<JsonObject> sdBills = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();

    private StubServer(int port) throws Exception {
        data = loadData();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        tjsUrl = str(data, "tjsUrl");
        Members.register(this);
        Bills.register(this);
        Accounts.register(this);
        Channels.register(this);
        Members.seed(this);
        Bills.seed(this);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Starts a stand-in on 127.0.0.1 (port 0 = any free port). */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            current = s;
            return s;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value to store as "IpUrls": http://127.0.0.1:PORT (the app adds /zy/). */
    public String url() {
        return base;
    }

    public void stop() {
        http.stop(0);
        if (current == this) current = null;
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("server stand-in listening on " + s.url() + "  (set IpUrls to this address)");
    }

    // ------------------------------------------------------------------ hooks for tests

    /** The last SMS code sent to this mobile on the most recently started stand-in (null if none). */
    public static String lastSmsCode(String mobile) {
        return current.smsCodes.get(mobile);
    }

    /** Makes every access token of this member expired (its next call answers 400001). */
    public static void expireToken(String mobile) {
        Member m = current.byMobile(mobile);
        for (Session se : current.tokens.values()) if (m != null && se.memberId.equals(m.id)) se.tokenExp = 0;
    }

    /** Makes the refresh tokens of this member refused (refresh answers 400003). */
    public static void refuseRefresh(String mobile) {
        Member m = current.byMobile(mobile);
        for (Session se : current.refreshTokens.values()) if (m != null && se.memberId.equals(m.id)) se.refused = true;
    }

    /** Sets the "tjs" H5 address; empty or null hides that tab. */
    public static void setTjsUrl(String url) {
        current.tjsUrl = url;
    }

    /** Gives every account request in review the bank's answer now. */
    public static void reviewAccounts() {
        synchronized (current) {
            Channels.reviewAll(current);
        }
    }

    /** Settles every endorsed order at once (transferee signs and pays: state 3). */
    public static void settleOrders() {
        synchronized (current) {
            for (JsonObject od : current.orders) if (od.get("_state").getAsInt() == 2) Bills.settle(od);
        }
    }

    /** Lets every order still waiting for its endorsement run out (state 4 on the next read). */
    public static void expireOrders() {
        synchronized (current) {
            for (JsonObject od : current.orders) od.addProperty("_failAt", 0L);
        }
    }

    // ------------------------------------------------------------------ routing

    void on(String path, boolean auth, Handler h) {
        routes.put(path, new Route(h, auth));
    }

    private void exchange(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path);
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            JsonObject answer = handle(path, ex.getRequestHeaders().getFirst("Content-Type"),
                    ex.getRequestHeaders().getFirst("token"), body);
            String json = GSON.toJson(answer);
            byte[] out = encrypt(json).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    JsonObject handle(String path, String contentType, String headerToken, byte[] body) {
        Route route = routes.get(path);
        JsonObject res = new JsonObject();
        try {
            if (route == null) throw fail("999997", "服务调用失败");
            Req r = new Req();
            r.s = this;
            r.path = path;
            Map<String, String> env = new HashMap<>();
            if (contentType != null && contentType.startsWith("multipart/")) {
                parseMultipart(contentType, body, env, r);
            } else {
                JsonObject o = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                for (String k : new String[]{"client", "token", "reqtime", "data", "reqno", "sign"}) {
                    if (o.has(k) && !o.get(k).isJsonNull()) env.put(k, o.get(k).getAsString());
                }
            }
            String sign = md5(nz(env.get("client")) + nz(env.get("token")) + nz(env.get("reqtime"))
                    + nz(env.get("data")) + nz(env.get("reqno")));
            if (!sign.equals(env.get("sign"))) throw fail("100002", "app请求签名错误");
            String d = env.get("data");
            if (d != null && !d.isEmpty()) {
                JsonElement e = JsonParser.parseString(d);
                if (e.isJsonObject()) r.d = e.getAsJsonObject();
            }
            r.token = env.get("token") != null && !env.get("token").isEmpty() ? env.get("token") : headerToken;
            Session se = r.token == null ? null : tokens.get(r.token);
            boolean valid = se != null && se.tokenExp > System.currentTimeMillis() && members.containsKey(se.memberId);
            if (valid) {
                r.session = se;
                r.m = members.get(se.memberId);
            } else if (route.auth) {
                throw fail("400001", "Token已失效");
            }
            Object out;
            synchronized (this) {
                out = route.h.run(r);
                res.addProperty("code", "000000");
                res.addProperty("desc", "处理成功");
                res.add("data", out instanceof JsonElement ? ((JsonElement) out).deepCopy() : GSON.toJsonTree(out == null ? "" : out));
            }
        } catch (Fail f) {
            res.addProperty("code", f.code);
            res.addProperty("desc", f.getMessage());
            if (f.data != null) res.add("data", f.data);
        } catch (Exception e) {
            e.printStackTrace();
            res.addProperty("code", "100003");
            res.addProperty("desc", "JSON转换异常");
        }
        log(path + " -> " + res.get("code").getAsString());
        return res;
    }

    // ------------------------------------------------------------------ files

    private void serveFile(HttpExchange ex, String path) throws Exception {
        String id = path.substring(path.lastIndexOf('/') + 1);
        if (id.contains(".")) id = id.substring(0, id.indexOf('.'));
        Upload u = uploads.get(id);
        byte[] out = u == null ? new byte[0] : u.bytes;
        if (u == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", u.mediaType == null ? "application/octet-stream" : u.mediaType);
        // a Range "bytes=from-to" (to optional) answers that part only, as DownloadService's threads ask
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = 0, to = out.length - 1;
        if (range != null && range.startsWith("bytes=")) {
            String[] p = range.substring(6).split("-");
            from = Integer.parseInt(p[0].trim());
            if (p.length > 1 && !p[1].trim().isEmpty()) to = Math.min(to, Integer.parseInt(p[1].trim()));
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + out.length);
        }
        ex.sendResponseHeaders(range != null ? 206 : 200, to - from + 1);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out, from, to - from + 1);
        }
    }

    Upload store(Upload u) {
        u.id = "f" + (++seq);
        uploads.put(u.id, u);
        return u;
    }

    String linkOf(Upload u) {
        String n = u.name == null ? "" : u.name;
        String ext = n.contains(".") ? n.substring(n.lastIndexOf('.')) : "";
        return base + "/zy/file/show/" + u.id + ext;
    }

    /** The stored upload a link of ours points at, or null. */
    Upload uploadAt(String link) {
        if (link == null || !link.startsWith(base)) return null;
        String id = link.substring(link.lastIndexOf('/') + 1);
        if (id.contains(".")) id = id.substring(0, id.indexOf('.'));
        return uploads.get(id);
    }

    private void parseMultipart(String contentType, byte[] body, Map<String, String> env, Req r) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (filename != null) {
                Upload u = new Upload();
                u.name = filename;
                u.bytes = content;
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) u.mediaType = line.substring(13).trim();
                }
                r.files.add(u);
            } else if (name != null) {
                env.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        r.type = env.get("type");
    }

    private static String attr(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 4;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ members and sessions (shared)

    Member byMobile(String mobile) {
        for (Member m : members.values()) if (m.mobile.equals(mobile)) return m;
        return null;
    }

    Session newSession(Member m) {
        Session se = new Session();
        se.memberId = m.id;
        se.token = "tk" + Long.toHexString(random.nextLong() & Long.MAX_VALUE) + (++seq);
        se.refresh = "rf" + Long.toHexString(random.nextLong() & Long.MAX_VALUE) + (++seq);
        se.tokenExp = System.currentTimeMillis() + tokenTtl;
        se.refreshExp = System.currentTimeMillis() + refreshTtl;
        tokens.put(se.token, se);
        refreshTokens.put(se.refresh, se);
        return se;
    }

    /** Checks and uses up the SMS code sent to this mobile. */
    void checkSms(String mobile, String code) {
        String c = smsCodes.get(nz(mobile));
        Long t = smsTimes.get(nz(mobile));
        if (c == null || code == null || !c.equals(code.trim()) || t == null
                || System.currentTimeMillis() - t > 10 * 60_000L) {
            throw fail("110001", "验证码错误或已失效");
        }
        smsCodes.remove(mobile);
    }

    // ------------------------------------------------------------------ crypto

    static String encrypt(String json) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.ENCRYPT_MODE, key);
        byte[] in = json.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < in.length; i += 117) out.write(c.doFinal(in, i, Math.min(117, in.length - i)));
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    static String md5(String s) {
        try {
            byte[] b = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : b) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ data file and JSON helpers

    private static JsonObject loadData() throws Exception {
        String p = System.getProperty("stub.data");
        List<File> tries = new ArrayList<>();
        if (p != null) tries.add(new File(p));
        File dir = new File("").getAbsoluteFile();
        for (int i = 0; i < 4 && dir != null; i++, dir = dir.getParentFile()) {
            tries.add(new File(dir, "stubs/server/data.json"));
            tries.add(new File(dir, "main/stubs/server/data.json"));
        }
        for (File f : tries) {
            if (f.isFile()) {
                return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        }
        InputStream in = StubServer.class.getResourceAsStream("/data.json");
        if (in == null) throw new IllegalStateException("stubs/server/data.json not found (set -Dstub.data=...)");
        return JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void log(String s) {
        System.out.println("[server stand-in] " + s);
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A string member ("" when missing or null). */
    static String str(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String k, long def) {
        String s = str(o, k).replace(",", "").trim();
        if (s.isEmpty()) return def;
        try {
            return new java.math.BigDecimal(s).longValue();
        } catch (Exception e) {
            return def;
        }
    }

    static double dbl(JsonObject o, String k) {
        String s = str(o, k).replace(",", "").trim();
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Builds a JSON object from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonArray arr(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        for (JsonElement e : l) a.add(e);
        return a;
    }

    List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        if (data.has(key)) for (JsonElement e : data.getAsJsonArray(key)) l.add(e.getAsJsonObject().deepCopy());
        return l;
    }

    /** A PageInfo answer for the page the request asks (pageNum / pageSize, 1-based). */
    static JsonObject page(List<JsonObject> all, JsonObject req) {
        int num = (int) Math.max(1, num(req, "pageNum", 1));
        int size = (int) Math.max(1, num(req, "pageSize", 10));
        int total = all.size();
        int pages = (total + size - 1) / size;
        int from = Math.min(total, (num - 1) * size);
        int to = Math.min(total, from + size);
        List<JsonObject> part = all.subList(from, to);
        JsonObject p = o("pageNum", num, "pageSize", size, "size", part.size(), "total", total, "pages", pages,
                "startRow", from + 1, "endRow", to, "isFirstPage", num == 1, "isLastPage", num >= pages,
                "hasPreviousPage", num > 1, "hasNextPage", num < pages, "prePage", num > 1 ? num - 1 : 0,
                "nextPage", num < pages ? num + 1 : 0);
        p.add("list", arr(part));
        return p;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String fmt(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    /** Copies of the objects, in the order given, keyed for lookups. */
    static Map<String, JsonObject> index(List<JsonObject> l, String key) {
        Map<String, JsonObject> m = new LinkedHashMap<>();
        for (JsonObject o : l) m.put(str(o, key), o);
        return m;
    }
}
