// Part of the stand-in for the app's backend, which can't be had here: one RPC call, its params,
// the caller's session and the result object that becomes the reply's "result".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Call {
    final Store s;
    final JsonObject p;
    final JsonObject req;
    JsonObject r = new JsonObject();
    JsonObject session;
    JsonObject user;

    Call(Store s, JsonObject p, JsonObject req) {
        this.s = s;
        this.p = p;
        this.req = req;
    }

    void authenticate() {
        JsonObject sess = s.sessions.get(Store.s(p, "sessionId"));
        if (sess == null) {
            throw Store.fail("401", "Incorrect session ID");
        }
        session = sess;
        user = s.user(Store.l(sess, "session_user_id"));
        convert(p, rate());
    }

    /** The stand-in keeps sums in roubles; a user who chose another currency is answered (and sends sums) in it, by the seed's rates. */
    double rate() {
        JsonObject cur = user == null ? null : s.find("currencies", "currency_code", Store.s(user, "user_currency_code"));
        return cur == null || Store.d(cur, "_rate") <= 0 ? 1 : Store.d(cur, "_rate");
    }

    private static final java.util.regex.Pattern MONEY = java.util.regex.Pattern.compile("(?i).*(price|cost|fee|penalty|tariff|tariffalt|fare|tax|vat|markup|amount|summ|sum|"
            + "balance|due|total|budget|budget_?limit|low_rate)");
    // expenses keep their own currency; these are counts, flags and hours
    private static final java.util.regex.Pattern NOT_MONEY = java.util.regex.Pattern.compile("(?i)(trip_expenses_|company_trip_expenses|taxi_voucher_rides).*|islowcost|.*fers?total|hotelstotal|ratingtotal|timetopenalty");

    /** Multiplies every sum in e by the factor (sums sent to the app to cents, a whole "sum" to a whole). */
    static void convert(JsonElement e, double factor) {
        if (factor == 1 || e == null) {
            return;
        }
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> convert(x, factor));
        } else if (e.isJsonObject()) {
            for (var kv : e.getAsJsonObject().entrySet()) {
                JsonElement v = kv.getValue();
                String k = kv.getKey();
                if (v.isJsonPrimitive() && !v.getAsJsonPrimitive().isBoolean() && MONEY.matcher(k).matches() && !NOT_MONEY.matcher(k).matches()) {
                    try {
                        double x = Double.parseDouble(v.getAsString()) * factor;
                        Number n = k.equals("sum") ? (Number) Math.round(x) : factor < 1 ? (Number) (Math.round(x * 100) / 100.0) : (Number) x;
                        kv.setValue(v.getAsJsonPrimitive().isString() ? new com.google.gson.JsonPrimitive(String.valueOf(n)) : new com.google.gson.JsonPrimitive(n));
                    } catch (NumberFormatException notANumber) {
                        // a text under a sum's name stays
                    }
                } else {
                    convert(v, factor);
                }
            }
        }
    }

    /** The common fields every Result class declares non-null. */
    void envelope() {
        for (String k : new String[] {"error", "error_code"}) {
            if (!r.has(k)) {
                r.addProperty(k, "");
            }
        }
        r.addProperty("locale", user == null ? "ru" : Store.s(user, "user_locale"));
        r.addProperty("currency_code", user == null ? "RUB" : Store.s(user, "user_currency_code"));
        if (rate() != 1) {
            r = r.deepCopy(); // the reply may hold the store's own objects
            convert(r, 1 / rate());
        }
    }

    boolean has(String k) {
        return Store.has(p, k);
    }

    String str(String k) {
        return Store.s(p, k);
    }

    long num(String k) {
        return Store.l(p, k);
    }

    double dbl(String k) {
        return Store.d(p, k);
    }

    boolean flag(String k) {
        return Store.b(p, k);
    }

    JsonObject obj(String k) {
        return Store.o(p, k);
    }

    JsonArray arr(String k) {
        return Store.a(p, k);
    }

    long uid() {
        return Store.l(user, "user_id");
    }

    long companyId() {
        return Store.l(user, "user_company_id");
    }

    /** A required param; a missing one is a "400" naming the key. */
    String need(String k) {
        if (!Store.has(p, k)) {
            throw Store.fail("400", "Missing param " + k);
        }
        return str(k);
    }

    Call put(String k, Object v) {
        r.add(k, Store.json(v));
        return this;
    }

    Call putAll(JsonObject o) {
        o.entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
        return this;
    }

    static JsonElement nil() {
        return com.google.gson.JsonNull.INSTANCE;
    }
}
