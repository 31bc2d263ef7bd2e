// Part of the stand-in for the app's backend, which can't be had here: user/json (profiles, user
// lists, user analytics, notification flags, currency, language) and card/json (mile cards).
package backend;

import static backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class UserHandlers {
    private UserHandlers() {
    }

    private static final Map<String, String> NOTIF = Map.of("NEW_MESSAGE", "user_notif_message",
            "CHANGED_STATUS", "user_notif_status", "AUTH_REQUEST", "user_notif_auth_request",
            "AUTH_DONE", "user_notif_auth_done", "UPCOMING_TRIPS", "user_notif_upcoming_trips",
            "TIMELIMIT", "user_notif_time_limit", "SYSTEM", "user_notif_status");

    static void register() {
        StubServer.on("user/json", "getUser", c -> profile(c, c.num("userId") == 0 ? c.user : visible(c, c.num("userId"))));
        StubServer.on("user/json", "setUser", c -> {
            JsonObject in = c.obj("user");
            JsonObject u = visible(c, l(in, "user_id") == 0 ? c.uid() : l(in, "user_id"));
            in.entrySet().forEach(e -> {
                // user_active: the app's profile form always sends false (a default it never sets)
                if (e.getKey().startsWith("user_") && !e.getKey().equals("user_id")
                        && !e.getKey().equals("user_company_id") && !e.getKey().equals("user_active")) {
                    u.add(e.getKey(), e.getValue());
                }
            });
            // the phone's country is the one whose calling code the number starts with
            JsonObject country = phoneCountry(c.s, s(u, "user_phone"));
            u.addProperty("user_phone_country_code", s(country, "country_code"));
            u.addProperty("user_phone_country_calling_code", s(country, "_calling_code"));
            u.addProperty("user_phone_country_id", l(country, "country_id"));
            JsonArray contacts = a(u, "_contacts");
            for (JsonObject ct : objs(a(o(c.p, "contacts"), "useradditionalcontacts"))) {
                JsonObject old = first(contacts, "user_additional_contact_id", l(ct, "user_additional_contact_id"));
                if (old != null) {
                    contacts.remove(old);
                }
                if (l(ct, "user_additional_contact_mark_to_delete") == 0) {
                    // a phone's country is the one whose calling code it starts with; its formatted number is the national part, as the app's phone fields hold it
                    JsonObject pc = phoneCountry(c.s, s(ct, "user_additional_contact_value"));
                    String code = "+" + s(pc, "_calling_code");
                    contacts.add(obj("user_additional_contact_id", old == null ? c.s.next() : l(ct, "user_additional_contact_id"),
                            "user_additional_contact_type", l(ct, "user_additional_contact_type"),
                            "user_additional_contact_value", s(ct, "user_additional_contact_value"),
                            "user_additional_contact_phone_country_code", s(pc, "country_code"),
                            "user_additional_contact_phone_country_calling_code", code,
                            "user_additional_contact_formatted_phone", national(s(ct, "user_additional_contact_value"), code)));
                }
            }
            u.add("_contacts", contacts);
            profile(c, u);
        });
        StubServer.on("user/json", "getUserList", c -> {
            long company = c.num("companyId") == 0 ? c.companyId() : c.num("companyId");
            Set<Long> ids = CompanyHandlers.tree(c.s, company, c.flag("recursive"), false);
            users(c, u -> ids.contains(l(u, "user_company_id")) && (c.str("role").isEmpty() || b(u, c.str("role"))));
        });
        StubServer.on("user/json", "getActiveUserList", c -> {
            long company = c.num("companyId") == 0 ? c.companyId() : c.num("companyId");
            Set<Long> ids = CompanyHandlers.tree(c.s, company, b(c.req, "recursive"), b(c.req, "fromParents"));
            String role = c.str("role");
            users(c, u -> b(u, "user_active") && ids.contains(l(u, "user_company_id")) && (role.isEmpty() || b(u, role)));
        });
        StubServer.on("user/json", "getUserListWhisLike", c -> {
            Set<Long> ids = CompanyHandlers.tree(c.s, c.companyId(), c.flag("recursive"), false);
            users(c, u -> ids.contains(l(u, "user_company_id")) && like(name(u) + " " + s(u, "user_first_name_lat")
                    + " " + s(u, "user_last_name_lat") + " " + s(u, "user_middle_name") + " " + s(u, "user_email"), c.str("like")));
        });
        StubServer.on("user/json", "setAnalyticMass", c -> {
            long userId = c.num("userId") == 0 ? c.uid() : c.num("userId");
            for (JsonObject v : objs(a(c.obj("analytics"), "useranalytic"))) {
                long analytic = l(v, "analytic_id");
                c.s.get("analytics", "analytic_id", analytic);
                JsonObject old = firstL(filter(c.s.t("userAnalytics"), x -> l(x, "user_id") == userId), "analytic_id", analytic);
                if (old == null) {
                    c.s.t("userAnalytics").add(old = obj("user_analytic_value_id", c.s.next(), "user_id", userId, "analytic_id", analytic));
                }
                old.addProperty("user_analytic_value", s(v, "user_analytic_value"));
            }
        });
        StubServer.on("user/json", "setUserNotification", c -> {
            String key = NOTIF.get(c.need("type"));
            if (key == null) {
                throw fail("400", "Unknown notification type " + c.str("type"));
            }
            visible(c, c.num("userId") == 0 ? c.uid() : c.num("userId")).addProperty(key, c.flag("active") ? 1 : 0);
        });
        StubServer.on("user/json", "saveCurrency", c -> {
            JsonObject cur = c.s.find("currencies", "currency_code", c.need("currencyCode"));
            if (cur == null || !b(cur, "_allowed")) {
                throw fail("422", "Currency " + c.str("currencyCode") + " is not allowed");
            }
            c.user.addProperty("user_currency_code", s(cur, "currency_code"));
            c.user.addProperty("user_currency_id", l(cur, "currency_id"));
        });
        StubServer.on("user/json", "saveLocale", c -> c.user.addProperty("user_locale", c.need("localeString")));
        StubServer.on("card/json", "getCardList", c -> {
            long userId = c.num("userId") == 0 ? c.uid() : c.num("userId");
            c.put("cards", c.s.all("cards", k -> l(k, "bonus_card_user_id") == userId).stream().map(k -> card(c.s, k))
                    .collect(Collectors.toList()));
        });
        StubServer.on("card/json", "setCard", c -> {
            long userId = c.num("userId") == 0 ? c.uid() : c.num("userId");
            visible(c, userId);
            JsonObject k = c.num("cardId") == 0 ? null : c.s.get("cards", "bonus_card_id", c.num("cardId"));
            if (c.flag("delete")) {
                c.s.t("cards").remove(k);
                return;
            }
            c.s.get("airlines", "airline_id", c.num("airlineId"));
            if (c.str("cardNumber").isBlank()) {
                throw fail("400", "Card number is empty");
            }
            if (k == null) {
                c.s.t("cards").add(k = obj("bonus_card_id", c.s.next(), "bonus_card_user_id", userId));
            }
            k.addProperty("bonus_card_aircompany_id", c.num("airlineId"));
            k.addProperty("bonus_card_num", c.str("cardNumber"));
            k.addProperty("bonus_card_active", c.num("cardActive"));
        });
    }

    private static JsonObject firstL(List<JsonObject> list, String key, long v) {
        return list.stream().filter(x -> l(x, key) == v).findFirst().orElse(null);
    }

    private static JsonObject card(Store s, JsonObject k) {
        JsonObject out = copy(k);
        JsonObject air = s.get("airlines", "airline_id", l(k, "bonus_card_aircompany_id"));
        out.addProperty("bonus_card_aircompany_name", s(air, "airline_name"));
        out.addProperty("bonus_card_aircompany_code", s(air, "airline_code"));
        return out;
    }

    /** A user of the caller's company tree (anything else is "404"). */
    static JsonObject visible(Call c, long id) {
        JsonObject u = c.s.user(id);
        if (!CompanyHandlers.tree(c.s, c.companyId(), true, true).contains(l(u, "user_company_id"))) {
            throw fail("404", "No users user_id=" + id);
        }
        return u;
    }

    /** The UserPayload of a user: stored fields plus company_name. */
    static JsonObject payload(Store s, JsonObject u) {
        JsonObject out = copy(u);
        out.addProperty("company_name", s(s.company(l(u, "user_company_id")), "company_name"));
        // the app's phone fields hold the national number (as many digits as the country's mask), the code stands beside them
        out.addProperty("user_formatted_phone_number", national(s(u, "user_phone"), s(u, "user_phone_country_calling_code")));
        return out;
    }

    /** The country served whose calling code (seed's _calling_code) the number starts with; Russia (157) when none does (an e-mail). */
    static JsonObject phoneCountry(Store s, String phone) {
        String digits = phone.replaceAll("\\D", "");
        return s.all("countries", k -> digits.startsWith(s(k, "_calling_code"))).stream().findFirst().orElse(s.get("countries", "country_id", 157));
    }

    /** The number without its country's calling code: "+79001112233" with "7" is "9001112233". */
    static String national(String phone, String callingCode) {
        String digits = phone.replaceAll("\\D", ""), code = callingCode.replaceAll("\\D", "");
        return digits.startsWith(code) ? digits.substring(code.length()) : digits;
    }

    private static void users(Call c, java.util.function.Predicate<JsonObject> p) {
        List<JsonElement> list = new ArrayList<>();
        JsonArray contacts = new JsonArray();
        for (JsonObject u : c.s.all("users", p)) {
            list.add(payload(c.s, u));
            a(u, "_contacts").forEach(contacts::add);
        }
        c.put("users", list).put("userAdditionalContactsPayload", contacts);
    }

    private static void profile(Call c, JsonObject u) {
        long companyId = l(u, "user_company_id");
        List<JsonObject> analytics = new ArrayList<>();
        for (JsonObject an : c.s.all("analytics", x -> l(x, "analytic_company_id") == companyId && l(x, "analytic_type") == 2)) {
            JsonObject v = firstL(filter(c.s.t("userAnalytics"), x -> l(x, "user_id") == l(u, "user_id")), "analytic_id", l(an, "analytic_id"));
            analytics.add(obj("analytic_id", l(an, "analytic_id"), "analytic_active", b(an, "analytic_active"),
                    "analytic_name", s(an, "analytic_name"), "analytic_description", s(an, "analytic_description"),
                    "analytic_required", b(an, "analytic_required"), "analytic_default_values", s(an, "analytic_default_values"),
                    "analytic_unit", s(an, "analytic_unit"), "analytic_value_type", s(an, "analytic_value_type"),
                    "analytic_cant_delete", b(an, "analytic_cant_delete") ? 1 : 0, "analytic_mark_to_delete", 0,
                    "user_analytic_value", v == null ? "" : s(v, "user_analytic_value"), "analytic_company_id", companyId,
                    "user_id", l(u, "user_id"), "user_analytic_value_id", v == null ? 0 : l(v, "user_analytic_value_id")));
        }
        c.put("user", payload(c.s, u)).put("companyData", CompanyHandlers.payload(c.s, companyId))
                .put("alleVo", new JsonArray())
                .put("companiesNumberInUserTree", CompanyHandlers.tree(c.s, companyId, true, false).size())
                .put("userAdditionalContacts", a(u, "_contacts")).put("analytics", analytics);
    }
}
