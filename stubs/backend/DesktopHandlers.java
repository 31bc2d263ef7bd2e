// Part of the stand-in for the app's backend, which can't be had here: desktop/json (home screen:
// balance, approvals waiting for the user, upcoming trips, cancellation requests, time limits).
package backend;

import static backend.Store.*;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

final class DesktopHandlers {
    private DesktopHandlers() {
    }

    static void register() {
        StubServer.on("desktop/json", "getFinance", c -> {
            JsonObject k = c.s.company(CompanyHandlers.mine(c, c.num("companyId")));
            c.put("data", obj("company_balance", d(k, "_balance"), "company_due", d(k, "_due")));
        });
        StubServer.on("desktop/json", "getAcceptationList", c -> {
            Set<Long> companies = Set.copyOf(ids(c.p.get("companyIds")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : c.s.all("orders", o -> l(o, "order_approve_status") == ApprovalHandlers.WAITING
                    && (companies.isEmpty() || companies.contains(l(o, "order_company_id")))
                    && objs(a(o, "_steps")).stream().anyMatch(x -> l(x, "approval_status_approver_id") == c.uid()
                    && l(x, "approval_status_status") == ApprovalHandlers.WAITING))) {
                for (JsonObject sv : OrderHandlers.services(c.s, o)) {
                    if (l(sv, "_approval") == ApprovalHandlers.WAITING) {
                        out.add(item(c.s, sv, "deadline_date", s(sv, "_tl")));
                    }
                }
            }
            c.put("data", out);
        });
        StubServer.on("desktop/json", "getFutureTrips", c -> {
            List<JsonObject> my = new ArrayList<>(), responsible = new ArrayList<>(), manager = new ArrayList<>();
            for (JsonObject o : c.s.all("orders", o -> OrderHandlers.visible(c, o) && l(o, "order_closed") == 0
                    && !s(o, "order_end_date").isEmpty() && s(o, "order_end_date").compareTo(today()) >= 0)) {
                // managerTrips is the desktop's "all" list: every visible trip, own and responsible ones included.
                JsonObject t = future(c.s, o);
                manager.add(t);
                if (OrderHandlers.passengerIds(o).contains(c.uid())) {
                    my.add(t);
                } else if (l(o, "order_contact_person_id") == c.uid() || l(o, "order_author_id") == c.uid()) {
                    responsible.add(t);
                }
            }
            c.put("myTrips", my).put("responsibleTrips", responsible).put("managerTrips", manager);
        });
        StubServer.on("desktop/json", "getRequestCancel", c -> c.put("data", mine(c, OrderHandlers.CANCEL_REQUEST).stream()
                .map(sv -> item(c.s, sv, "request_cancel_date", s(sv, "_cancelAt"))).collect(Collectors.toList())));
        StubServer.on("desktop/json", "getServiceDeadline", c -> c.put("data", mine(c, OrderHandlers.RESERVED).stream().map(sv -> {
            JsonObject x = item(c.s, sv, "deadline_date", s(sv, "_tl"));
            x.add("passengers", json(ids(sv.get("_users")).stream().map(u -> obj("passengerName", name(c.s.user(u)))).collect(Collectors.toList())));
            return x;
        }).collect(Collectors.toList())));
    }

    private static List<JsonObject> mine(Call c, int status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : c.s.all("orders", o -> OrderHandlers.visible(c, o))) {
            OrderHandlers.services(c.s, o).forEach(OrderHandlers::expire);
            out.addAll(OrderHandlers.services(c.s, o).stream().filter(sv -> l(sv, "_status") == status).collect(Collectors.toList()));
        }
        return out;
    }

    private static JsonObject item(Store s, JsonObject sv, String dateKey, String date) {
        JsonObject o = s.get("orders", "order_id", l(sv, "_order"));
        return obj("order_id", l(o, "order_id"), "service_id", l(sv, "service_id"), "type", l(sv, "_type"),
                "company_name", s(s.company(l(o, "order_company_id")), "company_name"), dateKey, date);
    }

    private static JsonObject future(Store s, JsonObject o) {
        List<JsonObject> svcs = OrderHandlers.services(s, o);
        return obj("order_id", l(o, "order_id"), "trip_name", s(o, "order_description"),
                "order_company_name", s(s.company(l(o, "order_company_id")), "company_name"), "cities", OrderHandlers.city(s, o),
                "passengers", OrderHandlers.passengerIds(o).stream().map(u -> {
                    JsonObject usr = s.user(u);
                    return obj("userId", u, "userEmail", s(usr, "user_email"), "passengerName", name(usr));
                }).collect(Collectors.toList()),
                "trip_start_date", s(o, "order_start_date"), "trip_end_date", s(o, "order_end_date"),
                // the trip's state by its dates: 0 not started, 1 under way, 2 ended
                "trip_status", s(o, "order_start_date").compareTo(today()) > 0 ? 0 : s(o, "order_end_date").compareTo(today()) < 0 ? 2 : 1,
                "trip_service_types", svcs.stream().map(sv -> l(sv, "_type")).distinct().map(t -> obj("type", t)).collect(Collectors.toList()));
    }
}
