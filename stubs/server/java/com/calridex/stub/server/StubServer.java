/*
 * STAND-IN of the app's backend, which can't be had here: a small in-memory HTTP server (JDK HttpServer + Gson)
 * on 127.0.0.1 that serves, under /api/, every endpoint a job of the app calls, seeded from stubs/server/data.json.
 * Envelope {"code":0,"message":"","content":...}; business errors are HTTP 200 with a non-zero code;
 * 403 when a call that needs a login has no valid token (header Authorization, raw JWT issued here).
 * Captcha codes are printed on the console instead of being sent as text messages.
 */
package com.calridex.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The server: transport, routing, envelope, token check. The endpoints are in UserRoutes, BuyerRoutes, SellerRoutes. */
public final class StubServer {

    /** A business error: answered as HTTP 200 with this code and message. */
    public static final class ApiError extends RuntimeException {
        final int code;
        public ApiError(int code, String message) { super(message); this.code = code; }
    }

    /** An answer that is a web page (or a redirect to one) instead of the JSON envelope. */
    static final class Page {
        final int status;
        final String html, location;
        private Page(int status, String html, String location) { this.status = status; this.html = html; this.location = location; }
        static Page html(String html) { return new Page(200, html, null); }
        static Page redirect(String location) { return new Page(302, "", location); }
    }

    /** One endpoint. */
    interface Route { Object handle(Call c) throws Exception; }

    /** One uploaded part of a multipart body. */
    static final class Part {
        String name, fileName, contentType;
        byte[] data;
        String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    /** One request as the endpoints see it. */
    static final class Call {
        final StubServer server;
        final Db db;
        String method, path, host;
        final Map<String, String> params = new LinkedHashMap<>();   // query and form fields
        final List<Part> parts = new ArrayList<>();
        JsonElement body = JsonNull.INSTANCE;
        JsonObject user;                                              // null when no valid token
        String token;

        Call(StubServer server) { this.server = server; this.db = server.db; }

        String p(String name) {
            String v = params.get(name);
            if (v == null) {
                for (Part part : parts) if (name.equals(part.name) && part.fileName == null) return part.text();
                if (body.isJsonObject()) v = Db.str(body.getAsJsonObject(), name);
            }
            return v;
        }

        JsonObject json() { return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(); }

        JsonObject user() {
            if (user == null) throw new ApiError(403, "您的登录已失效,请重新登录");
            return user;
        }

        /** http://127.0.0.1:PORT/api/ as the client reached it. */
        String base() { return "http://" + (host != null ? host : "127.0.0.1:" + server.port()) + "/api/"; }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static StubServer shared;

    final Db db;
    final Jwt jwt;
    final Map<String, String> captchas = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    private StubServer() {
        db = new Db();
        jwt = new Jwt(db.secret());
        UserRoutes.register(this);
        BuyerRoutes.register(this);
        SellerRoutes.register(this);
    }

    void get(String path, Route r) { routes.put("GET " + path, r); }

    void post(String path, Route r) { routes.put("POST " + path, r); }

    // ------------------------------------------------------------------ static API used by tests and main

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.http.createContext("/", s::serve);
        s.executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.executor);
        s.http.start();
        return s;
    }

    /** The one server of this JVM (class loader), started on a free port the first time. */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) shared = start(0);
        return shared;
    }

    public int port() { return http.getAddress().getPort(); }

    /** http://127.0.0.1:PORT/api/ */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/api/"; }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        synchronized (StubServer.class) { if (shared == this) shared = null; }
    }

    /** The last captcha issued for a phone number, or null. */
    public synchronized String lastCaptcha(String phone) { return captchas.get(phone); }

    /** A token for a seeded user found by staff account name or cellphone (for tests that start logged in). */
    public synchronized String tokenFor(String account) {
        JsonObject u = db.userByAccount(account);
        if (u == null) throw new IllegalArgumentException("no user " + account);
        return jwt.issue(u);
    }

    /** Back to the seed data (captchas are forgotten too); issued tokens stay valid. */
    public synchronized void reset() {
        db.reset();
        captchas.clear();
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        // the port: first argument, else -Dstub.server.port (exec:java runs in Maven's JVM), else 8080; 0 = a free port
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.server.port", 8080);
        StubServer s = start(port);
        System.out.println("[stub-server] stand-in backend listening on " + s.baseUrl());
        System.out.println("[stub-server] store staff login: " + s.db.seedHint());
        System.out.println("[stub-server] captcha codes are printed here; Ctrl-C stops it");
        Runtime.getRuntime().addShutdownHook(new Thread(() -> s.http.stop(0)));
        new java.util.concurrent.CountDownLatch(1).await();   // serve until the process is stopped
    }

    // ------------------------------------------------------------------ transport

    String newCaptcha(String phone, String purpose) {
        if (phone == null || phone.isEmpty()) throw new ApiError(1, "请输入手机号");
        String code = String.format("%06d", db.random.nextInt(1000000));
        captchas.put(phone, code);
        System.out.println("[stub-server] captcha for " + phone + " (" + purpose + "): " + code);
        return code;
    }

    void checkCaptcha(String phone, String code) {
        String want = phone == null ? null : captchas.get(phone);
        if (code == null || code.isEmpty()) throw new ApiError(1, "请输入验证码");
        if (want == null || !want.equals(code.trim())) throw new ApiError(1, "验证码错误");
        captchas.remove(phone);
    }

    private void serve(HttpExchange ex) throws IOException {
        String status = "?";
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith("/api/")) { send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); return; }
            String rel = path.substring(5);
            if (rel.startsWith("files/")) { file(ex, rel.substring(6)); return; }
            if (rel.equals("app/client-version/download")) { status = "file"; download(ex); return; }
            Route route = routes.get(ex.getRequestMethod() + " " + rel);
            if (route == null) {
                send(ex, 404, "application/json", envelope(404, "没有这个接口: " + ex.getRequestMethod() + " " + rel, null));
                return;
            }
            Call c = new Call(this);
            c.method = ex.getRequestMethod();
            c.path = rel;
            c.host = ex.getRequestHeaders().getFirst("Host");
            parse(ex, c);
            byte[] out = null;
            Page page = null;
            synchronized (this) {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                if (auth != null && auth.startsWith("Bearer ")) auth = auth.substring(7);
                if (auth != null && !auth.isEmpty()) {
                    String id = jwt.verify(auth);
                    if (id != null && !db.revoked.contains(auth)) { c.user = db.byId(db.users(), id); c.token = auth; }
                }
                try {
                    Object content = route.handle(c);
                    if (content instanceof Page) page = (Page) content;
                    else out = envelope(0, "成功", content);
                    status = page == null ? "0" : "page " + page.status;
                } catch (ApiError e) {
                    out = envelope(e.code, e.getMessage(), null);
                    status = e.code + " " + e.getMessage();
                }
            }
            if (page != null) {
                if (page.location != null) ex.getResponseHeaders().set("Location", page.location);
                send(ex, page.status, "text/html; charset=utf-8", page.html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", out);
        } catch (Exception e) {
            e.printStackTrace();
            status = "500 " + e;
            send(ex, 500, "application/json", envelope(500, "服务器错误: " + e, null));
        } finally {
            if (Boolean.getBoolean("stub.server.log"))
                System.out.println("[stub-server] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        }
    }

    private void download(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        decodeForm(ex.getRequestURI().getRawQuery(), q);
        byte[] data;
        synchronized (this) { data = db.versionFile(q.get("name"), q.get("tag")); }
        if (data == null) { send(ex, 404, "text/plain", new byte[0]); return; }
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = 0;
        if (range != null && range.startsWith("bytes=")) {
            String s = range.substring(6);
            int dash = s.indexOf('-');
            try { from = Integer.parseInt(s.substring(0, dash < 0 ? s.length() : dash).trim()); } catch (NumberFormatException ignored) { }
        }
        if (from > data.length) from = data.length;
        byte[] part = java.util.Arrays.copyOfRange(data, from, data.length);
        if (from > 0) ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
        ex.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + q.get("name") + "_" + q.get("tag") + ".apk\"");
        send(ex, from > 0 ? 206 : 200, "application/vnd.android.package-archive", part);
    }

    private void file(HttpExchange ex, String name) throws IOException {
        Db.StoredFile f;
        synchronized (this) { f = db.files.get(name); }
        if (f == null) send(ex, 404, "text/plain", new byte[0]);
        else send(ex, 200, f.contentType == null ? "application/octet-stream" : f.contentType, f.data);
    }

    private void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("server-timestamp", String.valueOf(System.currentTimeMillis()));
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        ex.close();
    }

    static byte[] envelope(int code, String message, Object content) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message == null ? "" : message);
        o.add("content", content == null ? JsonNull.INSTANCE
                : content instanceof JsonElement ? (JsonElement) content : GSON.toJsonTree(content));
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void parse(HttpExchange ex, Call c) throws IOException {
        decodeForm(ex.getRequestURI().getRawQuery(), c.params);
        byte[] raw = readAll(ex.getRequestBody());
        if (raw.length == 0) return;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(raw, StandardCharsets.UTF_8), c.params);
        } else if (type.startsWith("multipart/")) {
            String b = ex.getRequestHeaders().getFirst("Content-Type");
            int i = b.indexOf("boundary=");
            String boundary = b.substring(i + 9).replace("\"", "");
            int semi = boundary.indexOf(';');
            if (semi >= 0) boundary = boundary.substring(0, semi);
            c.parts.addAll(multipart(raw, boundary.trim()));
        } else {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            try {
                if (!text.isEmpty()) c.body = JsonParser.parseString(text);
            } catch (com.google.gson.JsonParseException e) {
                decodeForm(text, c.params);   // not JSON: read it as form fields
            }
        }
    }

    private static void decodeForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(k, v);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A plain multipart/form-data reader: parts split at "--boundary", headers up to the blank line. */
    static List<Part> multipart(byte[] raw, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(raw, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            for (String line : head.split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition")) {
                    p.name = attr(line, "name");
                    p.fileName = attr(line, "filename");
                } else if (l.startsWith("content-type")) {
                    p.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            int dataEnd = next - 2; // CRLF before the delimiter
            p.data = java.util.Arrays.copyOfRange(raw, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static String attr(String header, String name) {
        String key = name + "=\"";
        int i = header.indexOf("; " + key);
        if (i < 0) i = header.indexOf(";" + key);
        if (i < 0) return null;
        int s = header.indexOf('"', i) + 1;
        return header.substring(s, header.indexOf('"', s));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
