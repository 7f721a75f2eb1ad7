/*
 * The small working replacement of the app's backend, which can't be had: one server on one loopback
 * port answers every domain the app calls. Port, /Token key and secret and the AES keys come from the
 * same JNIFUNC_* environment variables the app's native library reads; data is seeded from seed.json.
 */
package com.nornelix.flight.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendServer {
    static final Gson GSON = new Gson();
    static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static BackendServer instance;

    private final String base = env("FlightDomain");
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, JsonArray> records = new HashMap<>();
    private final AtomicInteger answering = new AtomicInteger();
    private JsonObject data;
    Fares fares;
    Members members;
    Orders orders;

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Starts the server once per JVM and returns it. */
    public static synchronized BackendServer start() throws IOException, InterruptedException {
        if (instance == null) {
            BackendServer s = new BackendServer();
            s.reset();
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(s.base).getPort()), 0);
            http.createContext("/", x -> {
                s.answering.incrementAndGet();
                try {
                    s.serve(x);
                } finally {
                    s.answering.decrementAndGet();
                }
            });
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            Thread daemon = new Thread(http::start); // its dispatcher thread inherits daemon, so the JVM can end
            daemon.setDaemon(true);
            daemon.start();
            daemon.join();
            instance = s;
        }
        return instance;
    }

    /** Whether a request is being answered now. */
    public boolean answering() {
        return answering.get() > 0;
    }

    /** Drops all state and loads the seed again. */
    public synchronized void reset() {
        JsonObject seed = data = seed();
        records.clear();
        routes.clear();
        routes.put("GET /token", r -> r.str("apiKey").equals(env("ApiKey")) && r.str("apiSecret").equals(env("ApiSercet"))
                ? ok(token()) : rb(false, "invalid apiKey or apiSecret", null));
        fares = new Fares(seed, routes);
        members = new Members(this, seed, routes);
        orders = new Orders(this, seed, routes);
        new Content(this, seed, routes);
    }

    /** The seed the server answers from since the last reset; a test may change it (e.g. "breakNotice", "app"). */
    public synchronized JsonObject data() {
        return data;
    }

    /** Copies of the orders the server holds. */
    public synchronized List<JsonObject> orders() {
        List<JsonObject> l = new ArrayList<>();
        orders.all().forEach(o -> l.add(pub(o)));
        return l;
    }

    /** Issues an order's ticket as /api/issueTkt does; false when it can't be issued. */
    public synchronized boolean issue(String wtYear, String wtOrdr) {
        return orders.issue(orders.find(wtYear, wtOrdr));
    }

    /** What the server kept of one kind: "mails", "messages", "contacts", "clicks", "notices". */
    public synchronized JsonArray records(String kind) {
        return records.computeIfAbsent(kind, k -> new JsonArray()).deepCopy();
    }

    void record(String kind, JsonObject item) {
        records.computeIfAbsent(kind, k -> new JsonArray()).add(item);
    }

    void mail(String to, String subject, String text) {
        record("mails", o("to", to, "subject", subject, "text", text));
    }

    private JsonObject token() {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.add(t);
        return o("TokenValue", t, "TokenType", "Basic", "ApplicationID", env("ApiKey"),
                "CreateDateTime", LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME), "IsActive", true);
    }

    private void serve(HttpExchange x) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8", out = "";
        try {
            Req r = new Req(x);
            String path = x.getRequestURI().getPath().toLowerCase().replaceAll("/+$", "");
            String auth = String.valueOf(x.getRequestHeaders().getFirst("Authorization")).trim();
            synchronized (this) {
                Handler h = routes.get(x.getRequestMethod() + " " + path);
                if (path.equals("/payfillcard")) {
                    type = "text/html; charset=utf-8";
                    out = orders.payPage(r.str("syear"), r.str("sordr"));
                } else if (h == null) {
                    code = 404;
                } else if (path.startsWith("/api/v1/") && !(auth.startsWith("Basic ") && tokens.contains(auth.substring(6).trim()))) {
                    code = 401;
                } else {
                    out = GSON.toJson(h.handle(r));
                }
            }
        } catch (Exception e) {
            code = 500;
            out = String.valueOf(e);
        }
        byte[] b = out.getBytes(UTF_8);
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) x.getResponseBody().write(b);
        x.close();
    }

    private JsonObject seed() {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            String raw = new String(in.readAllBytes(), UTF_8).replace("{base}", base);
            // {d+N} is the date N days from today as yyyyMMdd, {t+N} its midnight as yyyy-MM-ddTHH:mm:ss
            raw = Pattern.compile("\\{([dt])([+-]\\d+)}").matcher(raw).replaceAll(m -> {
                LocalDate d = LocalDate.now().plusDays(Integer.parseInt(m.group(2)));
                return m.group(1).equals("d") ? d.format(YMD) : d + "T00:00:00";
            });
            return JsonParser.parseString(raw).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String env(String name) {
        return System.getenv("JNIFUNC_" + name);
    }

    static final class Req {
        final Map<String, String> q = new HashMap<>();
        final JsonObject body;
        final String remote;

        Req(HttpExchange x) throws IOException {
            String query = x.getRequestURI().getRawQuery();
            if (query != null) for (String p : query.split("&")) {
                int i = p.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(p.substring(0, i), UTF_8), URLDecoder.decode(p.substring(i + 1), UTF_8));
            }
            String b = new String(x.getRequestBody().readAllBytes(), UTF_8).trim();
            body = b.startsWith("{") ? JsonParser.parseString(b).getAsJsonObject() : new JsonObject();
            remote = x.getRemoteAddress().getAddress().getHostAddress();
        }

        String str(String k) {
            return q.getOrDefault(k, "");
        }

        /** The hand-built jsonString query parameter. */
        JsonObject js() {
            return q.containsKey("jsonString") ? JsonParser.parseString(q.get("jsonString")).getAsJsonObject() : new JsonObject();
        }
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            if (kv[i + 1] != null) j.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return j;
    }

    static JsonObject rb(boolean ok, String msg, Object data) {
        return o("RCode", ok ? "0000" : "9999", "IsSuccess", ok, "Msg", msg, "Data", data);
    }

    static JsonObject ok(Object data) {
        return rb(true, "", data);
    }

    static JsonObject result(String code, Object result, int total) {
        return o("errorCode", code, "errorDesc", code.equals("0") ? "" : code.equals("205") ? "已逾開票期限" : "查無資料", "totalCount", total, "result", result);
    }

    static JsonObject b2c(String code, Object d) {
        return o("rCode", code, "d", d);
    }

    static String s(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int n(JsonObject j, String k) {
        String v = s(j, k);
        return v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    static boolean is(JsonObject j, String k) {
        return s(j, k).equals("true");
    }

    static List<JsonObject> list(JsonObject seed, String k) {
        List<JsonObject> l = new ArrayList<>();
        seed.getAsJsonArray(k).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    /** One page (from 1) of a list. */
    static JsonArray page(List<? extends JsonElement> l, int page, int cap) {
        JsonArray a = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * cap; i < Math.min(l.size(), Math.max(page, 1) * cap); i++) a.add(l.get(i));
        return a;
    }

    /** A copy without the server's own "_" fields. */
    static JsonObject pub(JsonObject j) {
        JsonObject c = j.deepCopy();
        j.keySet().stream().filter(k -> k.startsWith("_")).forEach(c::remove);
        return c;
    }
}
