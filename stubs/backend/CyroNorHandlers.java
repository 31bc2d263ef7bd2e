// Part of the stand-in for the app's backend, which can't be had here: cyronor/json (aeroexpress
// fares from the seed, booking, issuing tickets, cancel and annul).
package backend;

import static backend.Store.*;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

final class CyroNorHandlers {
    private CyroNorHandlers() {
    }

    static void register() {
        StubServer.on("cyronor/json", "getWwwMenu", c -> c.put("itemsMenu", c.s.t("aeroexpress")));
        StubServer.on("cyronor/json", "getItemMenu", c -> {
            JsonObject m = copy(c.s.get("aeroexpress", "id", c.num("menuId")));
            m.addProperty("price", price(m, c.str("date")));
            m.add("children", obj());
            c.put("itemsMenu", List.of(m));
        });
        StubServer.on("cyronor/json", "reserveAndBook", c -> {
            JsonObject m = c.s.get("aeroexpress", "id", c.num("menuId"));
            List<JsonObject> pax = objs(a(c.obj("passengers"), "passenger"));
            if (pax.isEmpty() || pax.size() > l(m, "maxTickets")) {
                throw fail("400", "1 to " + l(m, "maxTickets") + " tickets can be bought");
            }
            String date = c.need("date").substring(0, 10);
            if (LocalDate.parse(date).isBefore(day()) || LocalDate.parse(date).isAfter(day().plusDays(l(m, "maxDays")))) {
                throw fail("422", "Tickets are sold for the next " + l(m, "maxDays") + " days");
            }
            double each = price(m, date);
            List<Long> users = pax.stream().map(p -> l(p, "passenger_uid")).collect(Collectors.toList());
            List<JsonObject> tickets = new ArrayList<>();
            for (JsonObject p : pax) {
                JsonObject t = AviaHandlers.ticket(c, p, "cyronor_ticket", each, 0, date);
                t.addProperty("cyronor_ticket_status", String.valueOf(OrderHandlers.RESERVED)); // the app parses the status code (CyroNorTicketMapper)
                tickets.add(t);
            }
            JsonObject o = OrderHandlers.target(c, c.num("orderId"), users);
            // the time limit in the booker's time zone, as the service screen reads it (user_time_zone)
            String limit = java.time.LocalDateTime.now(java.time.ZoneId.of(s(c.user, "user_time_zone"))).plusHours(2).format(TIME);
            JsonObject p = obj("cyronor_service_date", now(), "cyronor_service_trip_date", date, "cyronor_service_route", s(m, "name"),
                    "cyronor_service_timelimit", limit, "cyronor_service_totalcost", each * pax.size(), "cyronor_service_fee", 0,
                    "cyronor_service_return_fee", 0, "service_tariff_name", s(m, "name"), "service_tariff_description", s(m, "description"));
            JsonObject sv = OrderHandlers.add(c, o, 5, p, tickets, each * pax.size(), "Aeroexpress", s(m, "shortName"), date + " 00:00:00",
                    date + " 23:59:59", users, s(m, "name"), false);
            sv.addProperty("_tl", limit);
            AviaHandlers.fix(sv, "cyronor");
            c.put("order_id", l(o, "order_id")).put("service_id", l(sv, "service_id")).put("sum", (long) (each * pax.size()))
                    .put("details", pax.size() + " x " + s(m, "name") + " on " + date);
        });
        StubServer.on("cyronor/json", "ticket", c -> {
            JsonObject sv = AviaHandlers.mineOf(c, c.num("serviceId"), 5);
            OrderHandlers.issue(c, sv);
            AviaHandlers.numbers(sv, "cyronor_ticket", "AE");
            objs(a(sv, "_c")).forEach(t -> t.addProperty("cyronor_ticket_status", String.valueOf(OrderHandlers.TICKED))); // a code, as CyroNorTicketMapper parses it
            c.put("tickets", objs(a(sv, "_c")).stream().map(t -> obj("cyronor_ticket_id", l(t, "cyronor_ticket_id"), "cyronor_ticket_order_id", l(sv, "_order"),
                    "cyronor_ticket_passenger_id", l(t, "cyronor_ticket_user_id"), "cyronor_ticket_user_id", l(t, "cyronor_ticket_user_id"),
                    "cyronor_ticket_service_id", l(sv, "service_id"), "cyronor_ticket_number", s(t, "cyronor_ticket_number"),
                    "cyronor_ticket_totalcost", d(t, "cyronor_ticket_totalcost"), "cyronor_ticket_ticketfare", d(t, "cyronor_ticket_totalcost"),
                    "cyronor_ticket_tickettax", 0, "cyronor_ticket_fee", 0, "cyronor_ticket_return_fee", 0, "cyronor_ticket_penalty", 0)).collect(Collectors.toList()));
        });
        StubServer.on("cyronor/json", "cancel", c -> {
            JsonObject sv = AviaHandlers.mineOf(c, c.num("serviceId"), 5);
            if (s(sv, "_start").substring(0, 10).compareTo(today()) < 0) {
                throw fail("422", "Used tickets can't be returned");
            }
            OrderHandlers.cancel(c, sv, 0);
            objs(a(sv, "_c")).forEach(t -> t.addProperty("cyronor_ticket_status", String.valueOf(OrderHandlers.CANCELLED)));
        });
        StubServer.on("cyronor/json", "annulateService", c -> {
            AviaHandlers.mineOf(c, c.num("serviceId"), 5);
            OrderHandlers.annul(c, c.num("serviceId"));
        });
    }

    /** Business fares cost a fifth more on Fridays and weekends. */
    private static double price(JsonObject m, String date) {
        int dow = date.isEmpty() ? 1 : LocalDate.parse(date.substring(0, 10)).getDayOfWeek().getValue();
        return b(m, "isBusiness") && dow >= 5 ? Math.round(d(m, "price") * 1.2) : d(m, "price");
    }
}
