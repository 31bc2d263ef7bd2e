// Part of the stand-in for the app's backend, which can't be had here: log in (auth/json getSession),
// push tokens, password reset and the support settings shown before login.
package backend;

import static backend.Store.*;

import com.google.gson.JsonObject;
import java.util.UUID;

final class AuthHandlers {
    private AuthHandlers() {
    }

    static void register() {
        StubServer.open("auth/json", "getSession", c -> {
            String login = c.need("login").trim();
            JsonObject u = byLogin(c.s, login);
            if (u == null) {
                throw fail("403", "Incorrect login");
            }
            if (!s(u, "_password").equals(c.str("password"))) {
                throw fail("403", "Incorrect password");
            }
            if (!b(u, "user_active")) {
                throw fail("403", "User is blocked");
            }
            String id = UUID.randomUUID().toString().replace("-", "");
            JsonObject sess = obj("session_id", id, "session_user_id", l(u, "user_id"),
                    "session_expire", nowPlusHours(24));
            c.s.sessions.put(id, sess);
            c.user = u;
            c.put("session", sess);
        });
        StubServer.on("auth/json", "setNotificationToken", c -> {
            String token = c.need("token");
            if (c.s.all("pushTokens", t -> s(t, "token").equals(token)).isEmpty()) {
                c.s.t("pushTokens").add(obj("user_id", c.uid(), "token", token));
            }
            c.put("success", true);
        });
        StubServer.on("auth/json", "removeNotificationToken", c -> {
            String token = c.need("token");
            c.s.all("pushTokens", t -> s(t, "token").equals(token)).forEach(t -> c.s.t("pushTokens").remove(t));
            c.put("success", true);
        });
        StubServer.open("user/json", "sendChangePasswordEmailByUserLoginOrEmail", c -> {
            JsonObject u = byLogin(c.s, c.need("loginOrEmail").trim());
            if (u == null) {
                throw fail("404", "User not found");
            }
            c.s.t("outbox").add(obj("kind", "email", "to", s(u, "user_email"),
                    "body", "Password change link for " + s(u, "user_login") + ": /reset/" + UUID.randomUUID()));
        });
        StubServer.open("settings/json", "getSettingsOnAuth", c -> c.putAll(o(c.s.db, "settings")));
    }

    static JsonObject byLogin(Store s, String login) {
        for (JsonObject u : s.all("users", u -> true)) {
            if (s(u, "user_login").equalsIgnoreCase(login) || s(u, "user_email").equalsIgnoreCase(login)) {
                return u;
            }
        }
        return null;
    }
}
