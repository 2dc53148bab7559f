// Stand-in for the app's backend: the HTTP server answering every endpoint of api.md from stored data, and the chat service's calls (/im/).
package com.lanlavio.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The stand-in backend: {@code POST /v1/<path>} answers JSON {code, message, ...}; {@code GET /v1/html/...} and
 * {@code /v1/share/to_invite_web} answer HTML; {@code /img/...} answers a generated PNG; {@code /upload/...} answers
 * a file uploaded through my/avatar or image/upload; {@code POST /admin/<path>} is the back office's review of broker
 * applications and customer leads (not the app's), answered as the endpoints are.
 * <p>
 * Tokens: the login token (response header {@code token}, sent only by the login and registration endpoints) is
 * "tk-&lt;32 hex&gt;". The IM token handed out as LoginBean {@code runtoken} and by chat/getToken is
 * "im-&lt;member_id&gt;-&lt;32 hex&gt;", where member_id (from 10001 up) is the user's IM user id; customer-service
 * agents use their cust_serv_id (1..12) as IM user id. The chat stand-in accepts tokens of that shape.
 * <p>
 * Chat: {@code POST /im/send}, {@code /im/messages} and {@code /im/read} are the chat service that the io.rong stand-in
 * (the app's rong.im setting points at this server's /im/) talks to with the IM token; an agent answers a user by
 * {@code POST /im/send} with from (cust_serv_id), to (member_id) and text (see MessageApi).
 * <p>
 * SMS codes cannot be sent: sms/send puts the code in its answer's message and prints
 * {@code [stub-server] SMS code for <phone> (type <type>): <code>} on the console.
 * <p>
 * WeChat: {@code GET /sns/oauth2/access_token} and {@code /sns/userinfo} stand in for WeChat's OAuth API (the app's
 * wechat.api setting points at this server's root); {@link #wechatCode(String)} gives a login code.
 * <p>
 * Standalone: {@code java -cp <test-classes>:<gson.jar> com.lanlavio.stubserver.StubServer [port]}; in tests:
 * {@code StubServer.start(0).baseUrl()}.
 */
public final class StubServer {

    /** An endpoint: reads the request, answers the endpoint keys (code 0 and a message are added when absent). */
    interface Handler {
        JsonObject handle(Req r);
    }

    /** A failed call, answered as {code, message}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final int PER_PAGE = 10;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final Store store;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> pngs = new HashMap<>();
    private final WechatApi wechat = new WechatApi();

    private StubServer(int port) throws IOException {
        store = new Store();
        ContentApi.register(this);
        AccountApi.register(this);
        MessageApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's base URL for this server, e.g. http://127.0.0.1:8123/v1/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/v1/";
    }

    /** The last SMS code sent to a phone (any type), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSmsCode(phone);
        }
    }

    /** The find-cheap requests stored so far (housing/cheap_consul), as a JSON array. */
    public String leads() {
        synchronized (store) {
            return GSON.toJson(store.leads);
        }
    }

    /** How many taps on the advert the app has reported (html/click_amo). */
    public int advClicks(int advId) {
        synchronized (store) {
            return store.advClicks.getOrDefault(advId, 0);
        }
    }

    /** The login code WeChat hands the app once a WeChat user of this nickname agrees (see WechatApi). */
    public String wechatCode(String nickname) {
        return wechat.code(nickname);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[stub-server] listening on " + s.baseUrl());
    }

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    // ---------------------------------------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path));
            } else if (path.startsWith("/upload/")) {
                Store.Upload u;
                synchronized (store) {
                    u = store.uploads.get(path.substring("/upload/".length()));
                }
                if (u == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, u.contentType, u.bytes);
            } else if (path.startsWith("/v1/")) {
                api(ex, path.substring(4));
            } else if (path.startsWith("/admin/") || path.startsWith("/im/")) {
                api(ex, path.substring(1));
            } else if (path.startsWith("/sns/")) {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(wechat.answer(path, new Req(ex, this))).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Req r = new Req(ex, this);
        String html = null;
        if (path.equals("html/applet_article_view") || path.equals("html/adv_get") || path.equals("share/to_invite_web")) {
            synchronized (store) {
                html = ContentApi.page(this, path, r);
            }
        }
        if (html != null) {
            boolean found = !html.isEmpty();
            if (!found) html = ContentApi.html("内容不存在", "<p>内容不存在或已下架。</p>");
            send(ex, found ? 200 : 404, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        Handler h = routes.get(path);
        if (h == null) {
            send(ex, 404, "application/json; charset=utf-8", json(r, fail(404, "接口不存在")));
            return;
        }
        JsonObject out;
        try {
            synchronized (store) {
                out = h.handle(r);
            }
            if (!out.has("code")) out.addProperty("code", 0);
            if (!out.has("message")) out.addProperty("message", "操作成功");
            JsonObject ordered = new JsonObject();
            ordered.add("code", out.remove("code"));
            ordered.add("message", out.remove("message"));
            for (Map.Entry<String, JsonElement> e : out.entrySet()) ordered.add(e.getKey(), e.getValue());
            out = ordered;
        } catch (Fail f) {
            out = fail(f.code, f.getMessage());
            r.issuedToken = null;
        }
        if (r.issuedToken != null) ex.getResponseHeaders().set("token", r.issuedToken);
        send(ex, 200, "application/json; charset=utf-8", json(r, out));
    }

    private static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private byte[] json(Req r, JsonObject o) {
        return GSON.toJson(absolute(o, "http://" + r.host)).getBytes(StandardCharsets.UTF_8);
    }

    /** A copy of e in which this server's own paths (/img/, /upload/, /video/) become absolute URLs. */
    static JsonElement absolute(JsonElement e, String origin) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) o.add(m.getKey(), absolute(m.getValue(), origin));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x, origin));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/img/") || s.startsWith("/upload/") || s.startsWith("/video/")) return new JsonPrimitive(origin + s);
        }
        return e;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    /** A small PNG whose colour follows from the path, so different pictures look different. */
    private synchronized byte[] png(String path) throws IOException {
        byte[] cached = pngs.get(path);
        if (cached != null) return cached;
        int w = 160, h = 100, hash = path.hashCode();
        int r = 80 + (hash & 0x7f), g = 80 + ((hash >> 8) & 0x7f), b = 80 + ((hash >> 16) & 0x7f);
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                boolean band = y > h / 3 && y < 2 * h / 3;
                raw[i++] = (byte) (band ? 255 - r : r);
                raw[i++] = (byte) (band ? 255 - g : g);
                raw[i++] = (byte) (band ? 255 - b : b);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = {0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        byte[] png = out.toByteArray();
        pngs.put(path, png);
        return png;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        int n = data.length;
        out.write(n >>> 24);
        out.write(n >>> 16);
        out.write(n >>> 8);
        out.write(n);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write((int) (c >>> 24));
        out.write((int) (c >>> 16));
        out.write((int) (c >>> 8));
        out.write((int) c);
    }

    // ---------------------------------------------------------------------------------------------------------------

    /** One request: its fields (query, urlencoded or multipart body), uploaded files and the caller's token. */
    static final class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, Store.Upload> files = new HashMap<>();
        final String token;
        final String host;
        final Store store;
        /** Set by the login and registration endpoints: sent back in the token response header. */
        String issuedToken;

        Req(HttpExchange ex, StubServer server) throws IOException {
            store = server.store;
            String t = ex.getRequestHeaders().getFirst("token");
            token = t == null ? "" : t.trim();
            String hh = ex.getRequestHeaders().getFirst("Host");
            host = hh == null || hh.isEmpty() ? "127.0.0.1:" + server.port() : hh;
            form(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/")) multipart(body, type);
            else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8));
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                params.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] body, String type) {
            String boundary = null;
            for (String part : type.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
            }
            if (boundary == null) return;
            String all = new String(body, StandardCharsets.ISO_8859_1);
            String[] parts = all.split("--" + java.util.regex.Pattern.quote(boundary));
            for (String part : parts) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                String content = part.substring(head + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = attr(headers, "name"), filename = attr(headers, "filename");
                if (name == null) continue;
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (filename != null) {
                    String ct = "application/octet-stream";
                    for (String line : headers.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) ct = line.substring(13).trim();
                    }
                    files.put(name, new Store.Upload(new String(filename.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), ct, bytes));
                } else {
                    params.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        private static String attr(String headers, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }

        /** The field's value, or null when missing, "" or "null". */
        String s(String name) {
            String v = params.get(name);
            if (v == null) return null;
            v = v.trim();
            return v.isEmpty() || v.equals("null") ? null : v;
        }

        /** The field's value; fails with the message when not given. */
        String need(String name, String message) {
            String v = s(name);
            if (v == null) throw new Fail(1, message);
            return v;
        }

        int i(String name, int def) {
            String v = s(name);
            try {
                return v == null ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The classify filter: null for missing or "0" (the "all" tab). */
        String classify(String name) {
            String v = s(name);
            return v == null || v.equals("0") ? null : v;
        }

        int page() {
            return Math.max(1, i("page", 1));
        }

        /** The token's user, or null for guests (missing, unknown or revoked token). */
        Store.User user() {
            return token.isEmpty() ? null : store.tokens.get(token);
        }

        /** The token's user; fails with -200 for a revoked token and -201 for a missing or unknown one. */
        Store.User needUser() {
            Store.User u = user();
            if (u == null && store.revoked.contains(token)) throw new Fail(-200, "登录已失效，请重新登录");
            if (u == null) throw new Fail(-201, "请先登录");
            return u;
        }
    }

    // --- small helpers shared by the handler groups -----------------------------------------------------------------

    static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    static JsonObject with(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    /** The paginator {total, per_page, current_page, last_page, data} of one page of items. */
    static JsonObject paged(List<? extends JsonElement> items, int page) {
        JsonObject o = new JsonObject();
        int total = items.size();
        o.addProperty("total", total);
        o.addProperty("per_page", PER_PAGE);
        o.addProperty("current_page", page);
        o.addProperty("last_page", Math.max(1, (total + PER_PAGE - 1) / PER_PAGE));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(total, page * PER_PAGE); i++) data.add(items.get(i));
        o.add("data", data);
        return o;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }
}
