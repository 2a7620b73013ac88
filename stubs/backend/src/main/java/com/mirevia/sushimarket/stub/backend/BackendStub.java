// Stands in for the app's backend server (the host behind SettingsManager.host): serves the
// endpoints of ServerApiCoroutines, ServerApi, AuthApi and FeedbackApi on loopback, from the data
// file backend-stub/catalogue.json, on the JDK's HTTP server with Gson. Also the SMS gateway (codes
// go to the log and to lastCode) and the acquiring bank's pages (PaymentHandlers).
package com.mirevia.sushimarket.stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendStub {

    /** One request as it reached the stand-in. */
    public record Recorded(String method, String path, Map<String, String> headers, String body) {
        public JsonObject json() { return Json.parseObject(body); }
    }

    /** A reply in the ServerResponse error form (or, on the v5 auth routes, an HTTP error). */
    static final class ApiError extends RuntimeException {
        final String type;
        final int http;
        ApiError(String type, String message) { this(type, message, 400); }
        ApiError(String type, String message, int http) { super(message); this.type = type; this.http = http; }
    }

    /** What a handler gets: the parsed body, the headers and the caller's session. */
    static final class Call {
        final String method, path, rawBody, contentType;
        final byte[] bytes;
        final JsonObject body;
        final Map<String, String> headers;
        Call(String method, String path, byte[] bytes, Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.bytes = bytes;
            this.headers = headers;
            this.contentType = headers.getOrDefault("content-type", "");
            this.rawBody = new String(bytes, StandardCharsets.UTF_8);
            this.body = contentType.startsWith("multipart/") ? new JsonObject() : Json.parseObject(rawBody);
        }
        String str(String... keys) { return Json.str(body, keys); }
        /** The X-SESSION-ID header, else the body's "session". */
        String sessionId() {
            String s = headers.get("x-session-id");
            return s != null && !s.isEmpty() ? s : str("session");
        }
        /** The signed-in client, or null for a guest. */
        State.Client clientOrNull() { return state.clientBySession(sessionId()); }
        State.Client client() {
            State.Client c = clientOrNull();
            if (c == null) throw new ApiError("invalid_session", "Сессия недействительна, войдите снова");
            return c;
        }
    }

    interface Route { Object handle(Call call) throws Exception; }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static volatile State state;
    private static HttpServer server;
    private static String baseUrl;
    private static final List<Recorded> RECORDED = new ArrayList<>();
    /** Routes answering in the ServerResponse envelope. */
    static final Map<String, Route> ENVELOPE = new LinkedHashMap<>();
    /** Routes answering with a bare body and HTTP error codes (v5 auth). */
    static final Map<String, Route> PLAIN = new LinkedHashMap<>();

    static {
        AuthHandlers.register();
        CatalogueHandlers.register();
        OrderHandlers.register();
        PaymentHandlers.register();
        ClientHandlers.register();
    }

    private BackendStub() {}

    /**
     * Starts the stand-in on a free loopback port and returns its base URL
     * ({@code http://127.0.0.1:<port>}). If it runs already, its state is reset to the data file
     * and the same URL is returned.
     */
    public static synchronized String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        if (server != null) {
            reset();
            return baseUrl;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stub: cannot bind", e);
        }
        server.createContext("/", BackendStub::serve);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        reset();
        log("listening on " + baseUrl);
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        baseUrl = null;
    }

    /** The running stand-in's base URL, or null. */
    public static synchronized String baseUrl() { return baseUrl; }

    /** Forgets sessions, orders, codes and recorded requests; reloads the data file. */
    public static synchronized void reset() {
        state = new State(Catalogue.load());
        synchronized (RECORDED) { RECORDED.clear(); }
    }

    // ---- accessors for tests ----

    /** Every request received since start/reset, oldest first. */
    public static List<Recorded> requests() {
        synchronized (RECORDED) { return new ArrayList<>(RECORDED); }
    }

    /** Requests to one path (without the leading slash, e.g. "v2/validateOrder"). */
    public static List<Recorded> requests(String path) {
        List<Recorded> out = new ArrayList<>();
        for (Recorded r : requests()) if (r.path().equals(path)) out.add(r);
        return out;
    }

    /** The last SMS code sent to this phone (any formatting), or null. */
    public static synchronized String lastCode(String phone) { return state.codes.get(State.digits(phone)); }

    /** The session id the stand-in gave out last to this phone, or null. */
    public static synchronized String sessionOf(String phone) { return state.lastSession.get(State.digits(phone)); }

    /** Marks an order paid, as the acquiring bank's callback would. For tests only. */
    public static synchronized void setOrderPaid(String orderId) {
        State.Order o = state.order(orderId);
        o.paid = true;
        if ("waiting_for_payment".equals(o.status)) o.status = "new";
    }

    /** Moves an order to a status identifier (e.g. "cooking", "completed"). For tests only. */
    public static synchronized void setOrderStatus(String orderId, String status) { state.order(orderId).status = status; }

    /** Whether an order is paid. */
    public static synchronized boolean isOrderPaid(String orderId) { return state.order(orderId).paid; }

    /** Lets a test run against a variant of the data file. */
    public static JsonObject catalogue() { return state.catalogue.root; }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        Thread.currentThread().join();
    }

    static void log(String message) { System.out.println("[backend-stub] " + message); }

    // ---- HTTP ----

    private static void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] bytes;
            try (InputStream in = ex.getRequestBody()) { bytes = in.readAllBytes(); }
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            Call call = new Call(ex.getRequestMethod(), path, bytes, headers);
            synchronized (RECORDED) { RECORDED.add(new Recorded(call.method, path, headers, call.rawBody)); }

            if (path.startsWith("images/")) {
                byte[] img = Catalogue.resource("images/" + path.substring(7));
                send(ex, img == null ? 404 : 200, "image/png", img == null ? new byte[0] : img);
                return;
            }
            if (path.startsWith("bank/") || path.equals("payRedirect")) {
                send(ex, 200, "text/html; charset=utf-8", PaymentHandlers.page(call, ex.getRequestURI().getQuery()));
                return;
            }
            Route plain = PLAIN.get(path);
            Route env = ENVELOPE.get(path);
            if (plain == null && env == null) {
                sendJson(ex, 404, Json.obj("message", "Not found: " + path));
                return;
            }
            try {
                Object result;
                synchronized (BackendStub.class) { result = (plain != null ? plain : env).handle(call); }
                if (plain != null) sendJson(ex, 200, result);
                else sendJson(ex, 200, envelope(true, "", "", result));
            } catch (ApiError e) {
                log(path + " -> " + e.type + ": " + e.getMessage());
                if (plain != null) sendJson(ex, e.http, Json.obj("message", e.getMessage()));
                else sendJson(ex, 200, envelope(false, e.type, e.getMessage(), null));
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, Json.obj("message", String.valueOf(e)));
        }
    }

    private static JsonObject envelope(boolean ok, String error, String message, Object result) {
        JsonObject status = new JsonObject();
        status.addProperty("isOk", ok);
        status.addProperty("error", error);
        status.addProperty("message", message);
        JsonObject env = new JsonObject();
        env.add("status", status);
        env.add("result", result == null ? JsonNull.INSTANCE : Json.tree(result));
        return env;
    }

    private static void sendJson(HttpExchange ex, int code, Object body) throws IOException {
        String json = GSON.toJson(Json.tree(body)).replace(Catalogue.BASE, baseUrl == null ? "" : baseUrl);
        send(ex, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    /** Small Gson helpers used by every handler. */
    static final class Json {
        static JsonObject parseObject(String s) {
            try {
                JsonElement e = JsonParser.parseString(s == null || s.isBlank() ? "{}" : s);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
        static JsonElement tree(Object o) { return o instanceof JsonElement j ? j : GSON.toJsonTree(o); }
        static JsonObject obj(Object... kv) {
            JsonObject o = new JsonObject();
            for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] == null ? JsonNull.INSTANCE : tree(kv[i + 1]));
            return o;
        }
        /** The first of these keys holding a non-null value, as a string (or null). */
        static String str(JsonObject o, String... keys) {
            for (String k : keys) {
                JsonElement e = o == null ? null : o.get(k);
                if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }
        static double num(JsonObject o, double def, String... keys) {
            String s = str(o, keys);
            try { return s == null || s.isEmpty() ? def : Double.parseDouble(s); } catch (NumberFormatException e) { return def; }
        }
        static boolean bool(JsonObject o, String... keys) { return Boolean.parseBoolean(str(o, keys)); }
        static List<JsonObject> objects(JsonObject o, String key) {
            List<JsonObject> out = new ArrayList<>();
            JsonElement e = o == null ? null : o.get(key);
            if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject());
            return out;
        }
        static JsonObject copy(JsonObject o) { return o.deepCopy(); }
    }
}
