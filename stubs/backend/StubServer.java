// Part of the stand-in for the app's backend, which can't be had here: the loopback HTTP server,
// its dispatcher (path + body.method, ../shared/ref/backend.md section 2) and the reply envelope.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    /** One RPC operation: reads c.p, writes its payload keys into c.r or throws Store.fail(..). */
    public interface Handler {
        void handle(Call c);
    }

    static final Map<String, Handler> ROUTES = new HashMap<>();
    static final Set<String> OPEN = new HashSet<>();
    static final Set<String> PATHS = new HashSet<>();

    static {
        AuthHandlers.register();
        UserHandlers.register();
        InfoHandlers.register();
        CompanyHandlers.register();
        OrderHandlers.register();
        DesktopHandlers.register();
        ApprovalHandlers.register();
        DocumentHandlers.register();
        MessageHandlers.register();
        BlankHandlers.register();
        AviaHandlers.register();
        TrainHandlers.register();
        HotelHandlers.register();
        BusHandlers.register();
        TransferHandlers.register();
        CyroNorHandlers.register();
        AlraBexHandlers.register();
    }

    static void on(String path, String method, Handler h) {
        ROUTES.put(path + " " + method, h);
        PATHS.add(path);
    }

    /** An operation that needs no session (backend.md 2.5). */
    static void open(String path, String method, Handler h) {
        on(path, method, h);
        OPEN.add(path + " " + method);
    }

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    private java.time.LocalDateTime seededAt;

    private StubServer(int port) throws IOException {
        store = new Store(Paths.get(System.getProperty("stub.seed", "stubs/backend/seed.json")));
        Store.seedTime = seededAt = java.time.LocalDateTime.now(Store.ZONE);
        replay();
        Store.seedTime = null;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        store.db.addProperty("_port", port());
    }

    /**
     * Seed trips are made by replaying the seed's "script" of calls (each as one seed user), so they
     * hold exactly what the app's own calls would make. "$key" in params is that key's value in the
     * newest earlier reply that has it.
     */
    private void replay() {
        List<JsonObject> replies = new ArrayList<>();
        int n = 0;
        for (JsonObject step : Store.objs(store.t("script"))) {
            n++;
            Call c = new Call(store, (JsonObject) refs(step.get("params"), replies), step);
            c.user = AuthHandlers.byLogin(store, Store.s(step, "as"));
            try {
                ROUTES.get(Store.s(step, "call")).handle(c);
            } catch (RuntimeException e) {
                throw new IllegalStateException("seed script step " + n + " (" + Store.s(step, "call") + "): " + e.getMessage(), e);
            }
            replies.add(0, c.r);
        }
    }

    private static JsonElement refs(JsonElement e, List<JsonObject> replies) {
        if (e.isJsonPrimitive() && e.getAsString().startsWith("$")) {
            for (JsonObject r : replies) {
                JsonElement v = find(r, e.getAsString().substring(1));
                if (v != null) {
                    return v;
                }
            }
            throw new IllegalStateException("seed script: nothing earlier has " + e.getAsString());
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(en -> out.add(en.getKey(), refs(en.getValue(), replies)));
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            e.getAsJsonArray().forEach(x -> out.add(refs(x, replies)));
            return out;
        }
        return e;
    }

    private static JsonElement find(JsonElement e, String key) {
        if (e.isJsonObject()) {
            if (e.getAsJsonObject().has(key)) {
                return e.getAsJsonObject().get(key);
            }
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = find(en.getValue(), key);
                if (v != null) {
                    return v;
                }
            }
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                JsonElement v = find(x, key);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The stand-in's day, fixed for the run: the seed's "@+N" dates count from it, and so must a test's dates. */
    public static java.time.LocalDate today() {
        return Store.day();
    }

    /** The instant (the seed users' wall clock) the seed was replayed at: the seed's records made then (messages, orders) carry it. */
    public java.time.LocalDateTime seededAt() {
        return seededAt;
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    static String normalize(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.startsWith("api/") ? p.substring(4) : p;
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = normalize(ex.getRequestURI().getPath());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path.startsWith("app/files/print")) {
                byte[] pdf;
                synchronized (store) {
                    pdf = BlankHandlers.printLink(store, ex.getRequestURI().getQuery());
                }
                send(ex, pdf == null ? 404 : 200, "application/pdf", pdf == null ? new byte[0] : pdf);
                return;
            }
            if (path.startsWith("_stub/webhook") || path.startsWith("webhooks/")) {
                synchronized (store) {
                    store.t("outbox").add(Store.obj("kind", "webhook", "body", body));
                }
                send(ex, 204, "text/plain", null);
                return;
            }
            if (path.startsWith("train-schemas")) {
                byte[] page;
                synchronized (store) {
                    page = TrainHandlers.seatPage(store, ex.getRequestURI().getRawQuery());
                }
                send(ex, 200, "text/html; charset=UTF-8", page);
                return;
            }
            JsonObject req;
            try {
                req = JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                send(ex, 400, "text/plain", "unparsable JSON".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.equals("car_schema")) {
                req = Store.obj("params", req, "method", "car_schema");
            }
            JsonObject params = req.has("params") && req.get("params").isJsonObject()
                    ? req.getAsJsonObject("params") : new JsonObject();
            String method = req.has("method") && !req.get("method").isJsonNull()
                    ? req.get("method").getAsString() : shape(path, params);
            String key = path + " " + method;
            Handler h = ROUTES.get(key);
            if (h == null) {
                boolean known = PATHS.contains(path);
                send(ex, known ? 400 : 404, "text/plain",
                        ((known ? "unknown method " : "unknown path ") + key).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonElement id = req.has("id") && !req.get("id").isJsonNull() ? req.get("id") : Store.json("session");
            Call c = new Call(store, params, req);
            byte[] out;
            synchronized (store) {
                try {
                    if (!OPEN.contains(key)) {
                        c.authenticate();
                    }
                    h.handle(c);
                    c.r.addProperty("result", true);
                } catch (Store.Fail f) {
                    c.r = Store.obj("result", false, "error", f.getMessage(), "error_code", f.code);
                } catch (RuntimeException e) {
                    c.r = Store.obj("result", false, "error", String.valueOf(e), "error_code", "500");
                }
                c.envelope();
                JsonObject reply = Store.obj("id", id, "result", c.r);
                reply.add("error", null);
                out = Store.GSON.toJson(Store.strip(reply)).getBytes(StandardCharsets.UTF_8);
            }
            send(ex, 200, "application/json; charset=UTF-8", out);
        }
    }

    /** The requests that send no method are told apart by their params (backend.md 2.2). */
    private static String shape(String path, JsonObject p) {
        switch (path) {
            case "card/json":
                return p.has("cardId") ? "setCard" : "getCardList";
            case "company/json":
                return p.has("withoutSubagentCompanies") ? "getCompanyList"
                        : p.has("withoutDeleted") ? "getCompany" : "getServicesByCompanyId";
            case "desktop/json":
                return "getFinance";
            default:
                return "";
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data == null ? -1 : data.length);
        if (data != null) {
            ex.getResponseBody().write(data);
        }
    }
}
