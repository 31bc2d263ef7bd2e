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
