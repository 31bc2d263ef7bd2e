// Part of the stand-in for the app's backend, which can't be had here: the in-memory data, seeded
// from stubs/backend/seed.json, and the small JSON helpers the handler files share.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A business error: ends up inside result as result=false, error, error_code. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    final JsonObject db;
    final Map<String, JsonObject> sessions = new HashMap<>();
    long seq = 5000;

    Store(Path seed) {
        try {
            db = (JsonObject) dates(JsonParser.parseString(Files.readString(seed)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Seed strings "@+N" / "@+N HH:mm" are dates N days from the stand-in's day ({@link #day()}), so the trips stay current. */
    private static JsonElement dates(JsonElement e) {
        if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(en -> en.setValue(dates(en.getValue())));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, dates(a.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("@")) {
            String[] s = e.getAsString().substring(1).split(" ");
            String day = day().plusDays(Integer.parseInt(s[0].replace("+", ""))).format(DAY);
            return new JsonPrimitive(s.length > 1 ? day + " " + s[1] + ":00" : day);
        }
        return e;
    }

    long next() {
        return ++seq;
    }

    /** A table of the data (created empty when the seed has none). */
    JsonArray t(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    JsonObject find(String table, String key, Object value) {
        return first(t(table), key, value);
    }

    JsonObject get(String table, String key, Object value) {
        JsonObject o = find(table, key, value);
        if (o == null) {
            throw fail("404", "No " + table + " " + key + "=" + value);
        }
        return o;
    }

    List<JsonObject> all(String table, Predicate<JsonObject> p) {
        return filter(t(table), p);
    }

    JsonObject user(long id) {
        return get("users", "user_id", id);
    }

    JsonObject company(long id) {
        return get("companies", "company_id", id);
    }

    static String name(JsonObject u) {
        return (s(u, "user_last_name") + " " + s(u, "user_first_name")).trim();
    }

    static String today() {
        return day().format(DAY);
    }

    /** The seed users' time zone: the app reads a service's times (booked at, time limit) as wall-clock times there. */
    static final java.time.ZoneId ZONE = java.time.ZoneId.of("Europe/Moscow");

    static String now() {
        return clock().format(TIME);
    }

    static String nowPlusHours(int h) {
        return clock().plusHours(h).format(TIME);
    }

    /** While the seed is replayed: the one instant it is made at (StubServer.seededAt()), so a test can know its records' day. */
    static LocalDateTime seedTime;

    static LocalDateTime clock() {
        return seedTime != null ? seedTime : LocalDateTime.now(ZONE);
    }

    /**
     * The stand-in's day (in the seed users' zone), taken once for the whole run (JVM-wide, as a system property, so
     * every start and class loader shares it; -Dstub.today=yyyy-MM-dd sets it): the seed's dates, its date checks and
     * the tests' dates (StubServer.today()) all count from it. Each took LocalDate.now() at its own moment, so a run
     * over midnight set the seed's dates a day apart from the dates a later test computed.
     */
    static LocalDate day() {
        return LocalDate.parse((String) System.getProperties().computeIfAbsent("stub.today", k -> LocalDate.now(ZONE).format(DAY)));
    }

    static Fail fail(String code, String message) {
        return new Fail(code, message);
    }

    // ---- JSON helpers ----

    static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            ((Iterable<?>) v).forEach(x -> a.add(json(x)));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Object... items) {
        return (JsonArray) json(List.of(items));
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String s(JsonObject o, String k) {
        if (!has(o, k)) {
            return "";
        }
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long l(JsonObject o, String k) {
        String v = s(o, k);
        if (v.isEmpty() || v.equals("null")) {
            return 0;
        }
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            return v.equals("true") ? 1 : (long) Double.parseDouble(v);
        }
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static boolean b(JsonObject o, String k) {
        String v = s(o, k);
        return v.equals("true") || (!v.isEmpty() && !v.equals("false") && !v.equals("0") && !v.equals("null"));
    }

    static JsonObject o(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : new JsonObject();
    }

    static JsonArray a(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** Ids sent as a list or wrapped in a one-key object ({"int":[..]}, {"userid":[{"id":..}]}). */
    static List<Long> ids(JsonElement e) {
        List<Long> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) {
            return out;
        }
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (en.getValue().isJsonPrimitive()) {
                    out.add(en.getValue().getAsLong());
                } else {
                    out.addAll(ids(en.getValue()));
                }
            }
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.addAll(ids(x)));
        } else if (!e.getAsString().isEmpty()) {
            out.add(e.getAsLong());
        }
        return out;
    }

    static List<JsonObject> filter(JsonArray a, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            if (p.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject first(JsonArray a, String key, Object value) {
        String v = String.valueOf(value);
        for (JsonElement e : a) {
            if (s(e.getAsJsonObject(), key).equals(v)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static void remove(JsonArray a, JsonObject o) {
        a.remove(o);
    }

    static boolean like(String text, String query) {
        return query == null || query.isEmpty() || text.toLowerCase().contains(query.toLowerCase());
    }

    /** Copies of stored objects without their internal keys (those that start with "_"). */
    static JsonElement strip(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(en -> {
                if (!en.getKey().startsWith("_")) {
                    out.add(en.getKey(), strip(en.getValue()));
                }
            });
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            e.getAsJsonArray().forEach(x -> out.add(strip(x)));
            return out;
        }
        return e;
    }
}
