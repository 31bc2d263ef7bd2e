// Part of the stand-in for the app's backend, which can't be had here: bus/json (search over the
// seed's bus routes, seats and tariffs, booking with seat numbers, issuing, penalties, cancel, annul).
package backend;

import static backend.Store.*;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

final class BusHandlers {
    private BusHandlers() {
    }

    static final String[] FACILITIES = {"conditioner", "documents", "eTicket", "flipSeat", "personalLight", "requiresPrintedTicket", "seatPower",
        "transitRide", "tv", "wifi", "regularRide", "directRide"};

    static void register() {
        StubServer.on("bus/json", "search", c -> {
            List<JsonObject> dirs = new ArrayList<>();
            for (JsonObject sg : objs(a(c.obj("segments"), "segment"))) {
                String date = s(sg, "date").substring(0, 10);
                long request = c.s.next();
                List<JsonObject> vars = new ArrayList<>();
                for (JsonObject b : c.s.all("buses", b -> l(b, "from") == l(sg, "from") && l(b, "to") == l(sg, "to"))) {
                    JsonObject v = variant(c.s, b, date);
                    if (l(v, "free_places_quantity") >= Math.max(1, l(sg, "passengerCount"))) {
                        v.addProperty("_user", c.uid());
                        c.s.t("offers").add(v);
                        vars.add(v);
                    }
                }
                dirs.add(obj("requestId", request, "cityFrom", c.s.get("busCities", "city_id", l(sg, "from")),
                        "cityTo", c.s.get("busCities", "city_id", l(sg, "to")), "variants", vars));
            }
            c.put("directions", dirs);
        });
        StubServer.on("bus/json", "getPlaces", c -> {
            JsonObject v = offer(c, c.str("variantId"));
            JsonObject b = c.s.get("buses", "id", l(v, "_bus"));
            Set<String> taken = taken(c.s, v);
            List<JsonObject> seats = new ArrayList<>(), rows = new ArrayList<>();
            for (int n = 1; n <= l(b, "seats"); n++) {
                seats.add(obj("seat_number", String.valueOf(n), "select_fee", 0, "selectable", !taken.contains(String.valueOf(n))));
                if (n % 4 == 0 || n == l(b, "seats")) {
                    rows.add(obj("seats", new ArrayList<>(seats.subList(rows.size() * 4, seats.size()))));
                }
            }
            JsonObject fac = new JsonObject();
            for (String f : FACILITIES) {
                fac.add(f, obj("active", a(b, "facilities").toString().contains("\"" + f + "\""), "description", f));
            }
            c.put("variantId", s(v, "variantId")).put("seats", seats.stream().filter(x -> b(x, "selectable")).collect(Collectors.toList()))
                    .put("maxPassengersAllowed", 5).put("possibleSelectPlace", true).put("isTariffBindsAutomatically", true)
                    .put("bookingExpiresAfter", "00:20").put("tariffs", arr(obj("tariffType", "full", "tariffPrice", d(b, "price"), "tariffName", "Full",
                            "tariffId", "full", "isMain", true, "ageFrom", 0, "ageTo", 120)))
                    .put("returnCauses", arr()).put("scheme", obj("isActualScheme", true, "rows", rows)).put("facilities", fac);
        });
        StubServer.on("bus/json", "reserveAndBook", c -> {
            JsonObject v = offer(c, c.str("variantId"));
            List<JsonObject> pax = objs(a(c.obj("passengers"), "passenger"));
            if (pax.isEmpty()) {
                throw fail("400", "No passengers");
            }
            Set<String> taken = taken(c.s, v);
            List<JsonObject> tickets = new ArrayList<>();
            List<Long> users = new ArrayList<>();
            for (JsonObject p : pax) {
                String seat = String.valueOf(l(p, "passenger_seat_number"));
                if (l(p, "passenger_seat_number") < 1 || l(p, "passenger_seat_number") > l(v, "total_places_quantity") || !taken.add(seat)) {
                    throw fail("409", "Seat " + seat + " is not free");
                }
                users.add(l(p, "passenger_uid"));
                JsonObject t = AviaHandlers.ticket(c, p, "bus_ticket", d(v, "total_cost"), d(v, "fee"), s(v, "departure_date"));
                Object[] kv = {"bus_ticket_seat_number", seat, "bus_ticket_status", OrderHandlers.RESERVED, "bus_ticket_created_at", now(),
                    "bus_ticket_updated_at", now(), "bus_ticket_description", s(v, "race_name"), "bus_ticket_fare", d(v, "cost"),
                    "bus_ticket_is_refundable", 1, "bus_ticket_mark_to_delete", 0, "bus_ticket_passenger_age", 30, "bus_ticket_passenger_id", l(p, "passenger_uid"),
                    "bus_ticket_price_net", d(v, "cost"), "bus_ticket_provider_id", "stub", "bus_ticket_provider_order_customer_id", "",
                    "bus_ticket_provider_order_item_customer_id", "", "bus_ticket_provider_tariff_name", "Full", "bus_ticket_return_blank_id", "",
                    "bus_ticket_return_fee", 0, "bus_ticket_return_order_item_id", "", "bus_ticket_total_cost", d(v, "total_cost") - d(v, "fee"), "primary", 1,
                    "passenger_gender", s(c.s.user(l(p, "passenger_uid")), "user_sex"), "bus_ticket_tax", 0, "bus_ticket_vat", 0};
                for (int i = 0; i < kv.length; i += 2) {
                    t.add((String) kv[i], json(kv[i + 1]));
                }
                tickets.add(t);
            }
            JsonObject o = OrderHandlers.target(c, c.num("orderId"), users);
            double total = d(v, "total_cost") * pax.size();
            JsonObject p = obj("bus_result_arrival_date", s(v, "arrival_date"), "bus_result_departure_date", s(v, "departure_date"),
                    "bus_result_duration", l(v, "duration"), "bus_result_from", s(v, "from"), "bus_result_from_address", s(v, "from_address"),
                    "bus_result_race_number", s(v, "race_number"), "bus_result_to", s(v, "to"), "bus_result_to_address", s(v, "to_address"),
                    "bus_service_bus_model", s(v, "bus_model"), "bus_service_carrier", s(v, "carrier"), "bus_service_fare", d(v, "cost") * pax.size(),
                    "bus_service_fee", d(v, "fee") * pax.size(), "bus_service_is_arbitrary", 0, "bus_service_mark_to_delete", 0,
                    "bus_service_order_id", l(o, "order_id"), "bus_service_pay_till", nowPlusHours(24), "bus_service_cancel_till", s(v, "departure_date"),
                    "bus_service_race_name", s(v, "race_name"), "bus_service_return_fee", 0, "bus_service_total_cost", (d(v, "total_cost") - d(v, "fee")) * pax.size(),
                    "bus_service_price_net", d(v, "cost") * pax.size(), "bus_service_created_at", now(), "bus_service_updated_at", now(),
                    "global_start", s(v, "departure_date"), "global_end", s(v, "arrival_date"), "service_city_from", s(v, "_fromCity"), "service_city_to", s(v, "_toCity"),
                    "transaction_provider", "stub", "bus_service_tax", 0, "bus_service_vat", 0);
            JsonObject sv = OrderHandlers.add(c, o, 7, p, tickets, total, s(v, "_fromCity"), s(v, "_toCity"), s(v, "departure_date"), s(v, "arrival_date"), users,
                    s(v, "race_name"), false);
            long id = l(sv, "service_id");
            sv.addProperty("_busOffer", s(v, "variantId"));
            p.addProperty("bus_service_id", id);
            p.addProperty("service_sub_id", id);
            p.addProperty("bus_service_reservation_number", s(sv, "_pnr"));
            tickets.forEach(t -> t.addProperty("bus_ticket_service_id", id));
            c.put("serviceId", id).put("orderId", l(o, "order_id")).put("timeLimit", s(sv, "_tl"));
        });
        StubServer.on("bus/json", "ticket", c -> {
            JsonObject sv = AviaHandlers.mineOf(c, c.num("serviceId"), 7);
            OrderHandlers.issue(c, sv);
            objs(a(sv, "_c")).forEach(t -> {
                t.addProperty("bus_ticket_status", OrderHandlers.TICKED);
                t.addProperty("bus_ticket_number", "B" + l(t, "bus_ticket_id"));
            });
        });
        StubServer.on("bus/json", "getCancelAmount", c -> {
            JsonObject sv = AviaHandlers.mineOf(c, c.num("serviceId"), 7);
            List<JsonObject> tickets = quote(sv);
            c.put("serviceId", l(sv, "service_id")).put("orderId", l(sv, "_order")).put("tickets", tickets)
                    .put("totalPenalty", tickets.stream().mapToDouble(t -> d(t, "ticket_penalty")).sum()).put("undefined_return_amount", false)
                    .put("able_partial_returning", tickets.size() > 1).put("warning", OrderHandlers.penalty(sv, 1) > 0 ? "Less than 3 days before departure: 20% is kept" : "");
        });
        StubServer.on("bus/json", "cancel", c -> {
            JsonObject sv = AviaHandlers.mineOf(c, c.num("serviceId"), 7);
            if (l(sv, "_status") != OrderHandlers.TICKED) {
                throw fail("409", "Only an issued bus service can be cancelled");
            }
            Set<Long> ids = objs(a(c.obj("tickets"), "ticket")).stream().map(t -> l(t, "ticket_id")).collect(Collectors.toSet());
            double penalty = 0;
            long before = objs(a(sv, "_c")).stream().filter(t -> l(t, "bus_ticket_status") != OrderHandlers.CANCELLED).count();
            for (JsonObject q : quote(sv)) {
                if (ids.isEmpty() || ids.contains(l(q, "ticket_id"))) {
                    JsonObject t = first(a(sv, "_c"), "bus_ticket_id", l(q, "ticket_id"));
                    t.addProperty("bus_ticket_status", OrderHandlers.CANCELLED);
                    t.addProperty("bus_ticket_penalty", d(q, "ticket_penalty"));
                    penalty += d(q, "ticket_penalty");
                }
            }
            if (objs(a(sv, "_c")).stream().allMatch(t -> l(t, "bus_ticket_status") == OrderHandlers.CANCELLED)) {
                OrderHandlers.cancel(c, sv, d(sv, "_penalty") + penalty);
            } else {
                sv.addProperty("_penalty", d(sv, "_penalty") + penalty);
                sv.addProperty("_price", objs(a(sv, "_c")).stream().filter(t -> l(t, "bus_ticket_status") != OrderHandlers.CANCELLED)
                        .mapToDouble(t -> d(t, "bus_ticket_totalcost")).sum());
                // the service's sums (all tickets alike) keep to the tickets left, as the card and screen read them
                double left = objs(a(sv, "_c")).stream().filter(t -> l(t, "bus_ticket_status") != OrderHandlers.CANCELLED).count() / (double) before;
                JsonObject p = sv.getAsJsonObject("_p");
                for (String k : new String[] {"bus_service_total_cost", "bus_service_fee", "bus_service_fare", "bus_service_price_net"}) {
                    p.addProperty(k, d(p, k) * left);
                }
            }
        });
        StubServer.on("bus/json", "annulateService", c -> {
            AviaHandlers.mineOf(c, c.num("serviceId"), 7);
            OrderHandlers.annul(c, c.num("serviceId"));
        });
    }

    private static List<JsonObject> quote(JsonObject sv) {
        double share = OrderHandlers.penalty(sv, 1) > 0 ? 0.2 : 0.05;
        return objs(a(sv, "_c")).stream().filter(t -> l(t, "bus_ticket_status") == OrderHandlers.TICKED).map(t -> {
            double pen = Math.round(d(t, "bus_ticket_totalcost") * share);
            return obj("ticket_id", l(t, "bus_ticket_id"), "ticket_penalty", pen, "ticket_return_amount", d(t, "bus_ticket_totalcost") - pen, "ticket_return_fee", 0);
        }).collect(Collectors.toList());
    }

    private static JsonObject offer(Call c, String id) {
        JsonObject v = c.s.find("offers", "variantId", id);
        if (v == null || !"bus".equals(s(v, "_kind"))) {
            throw fail("404", "Offer " + id + " not found; search again");
        }
        return v;
    }

    private static Set<String> taken(Store s, JsonObject v) {
        Set<String> out = new HashSet<>();
        for (JsonObject sv : s.all("services", sv -> l(sv, "_type") == 7 && OrderHandlers.active(sv))) {
            JsonObject other = s.find("offers", "variantId", s(sv, "_busOffer"));
            if (other != null && l(other, "_bus") == l(v, "_bus") && s(other, "departure_date").equals(s(v, "departure_date"))) {
                objs(a(sv, "_c")).stream().filter(t -> l(t, "bus_ticket_status") != OrderHandlers.CANCELLED).forEach(t -> out.add(s(t, "bus_ticket_seat_number")));
            }
        }
        return out;
    }

    private static JsonObject variant(Store s, JsonObject b, String date) {
        LocalDateTime dep = LocalDate.parse(date).atTime(LocalTime.parse(s(b, "dep"))), arr = dep.plusMinutes(l(b, "min"));
        JsonObject from = s.get("busCities", "city_id", l(b, "from")), to = s.get("busCities", "city_id", l(b, "to"));
        // "cost", which the app shows as the ride's price, includes the fee: the booking charges it (total_cost)
        JsonObject v = obj("variantId", "BUS-" + s.next(), "from", s(b, "fromStation"), "from_address", s(b, "fromAddress"), "to", s(b, "toStation"),
                "to_address", s(b, "toAddress"), "race_number", s(b, "race"), "race_name", s(from, "name") + " - " + s(to, "name"), "cost", d(b, "price"),
                "fee", 100, "total_cost", d(b, "price"), "place_select_fee", 0, "departure_date", dep.format(TIME), "duration", l(b, "min"),
                "arrival_date", arr.format(TIME), "total_places_quantity", l(b, "seats"), "carrier", s(b, "carrier"), "bus_model", s(b, "model"),
                "can_select_place", true, "is_auto_select_tariff", true, "allowed_max_passengers", 5, "additional_info", "", "_kind", "bus", "_bus", l(b, "id"),
                "_fromCity", s(from, "name"), "_toCity", s(to, "name"));
        v.addProperty("free_places_quantity", l(b, "seats") - taken(s, v).size());
        return v;
    }
}
