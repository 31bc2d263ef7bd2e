// Part of the stand-in for the app's backend, which can't be had here: rent/json (transfer places,
// priced car classes between two places, booking, issuing, cancellation with penalty).
package backend;

import static backend.Store.*;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

final class TransferHandlers {
    private TransferHandlers() {
    }

    static void register() {
        StubServer.on("rent/json", "placesFind", c -> c.put("places", c.s.all("transferPlaces", p -> like(s(p, "description"), c.str("term")))
                .stream().map(p -> obj("id", l(p, "id"), "description", s(p, "description"), "placeId", s(p, "placeId"),
                        "terms", arr(obj("offset", 0, "value", s(p, "description"))), "types", arr(s(p, "kind")))).collect(Collectors.toList())));
        StubServer.on("rent/json", "search", c -> {
            JsonObject from = place(c, c.need("start")), to = place(c, c.need("finish"));
            double km = Math.abs(d(from, "km") - d(to, "km")) + (s(from, "city").equals(s(to, "city")) ? 0 : 700);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : c.s.all("transferTariffs", t -> true)) {
                double price = Math.round(d(t, "base") + d(t, "perKm") * km);
                JsonObject v = obj("variantId", c.s.next(), "serviceId", 0, "priceId", l(t, "carClassId"), "price", price, "priceRub", price,
                        "reversePrice", obj("priceId", l(t, "carClassId"), "price", price), "currency", "RUB",
                        "carClass", obj("carClassId", l(t, "carClassId"), "title", s(t, "title"), "models", a(t, "models"), "photo", s(t, "photo"), "capacity", l(t, "capacity")),
                        "allowableSubaddress", 0, "priceSubaddress", 0, "cancellationTime", "24", "type", 1, "payedRoad", false, "blackoutDate", arr(),
                        "allowableTime", 60, "isSpecial", false, "minimumDuration", Math.round(km * 1.5) + 20, "startPlace", end(from), "finishPlace", end(to),
                        "_kind", "transfer", "_user", c.uid());
                c.s.t("offers").add(v);
                out.add(v);
            }
            c.put("search", out);
        });
        StubServer.on("rent/json", "booking", c -> {
            JsonObject v = AviaHandlers.offer(c, c.num("variantId"));
            JsonObject trip = c.obj("trip");
            List<Long> users = ids(o(trip, "passengers").get("passengerid"));
            JsonObject car = o(v, "carClass");
            if (users.isEmpty() || users.size() > l(car, "capacity")) {
                throw fail("400", "The car takes 1 to " + l(car, "capacity") + " passengers");
            }
            String date = s(o(trip, "startLocation"), "date");
            if (date.length() < 16) {
                throw fail("400", "Pick-up date and time are required");
            }
            date = date.substring(0, 16) + ":00";
            JsonObject o = OrderHandlers.target(c, c.num("orderId"), users);
            JsonObject from = o(v, "startPlace"), to = o(v, "finishPlace");
            List<JsonObject> cust = new ArrayList<>();
            for (long u : users) {
                JsonObject usr = c.s.user(u);
                cust.add(obj("transfer_customer_id", c.s.next(), "transfer_customer_user_id", u, "user_sex", s(usr, "user_sex"),
                        "transfer_customer_totalcost", d(v, "price") / users.size(), "transfer_customer_fee", 0,
                        "transfer_customer_first_name", s(usr, "user_first_name"), "transfer_customer_last_name", s(usr, "user_last_name"),
                        "transfer_customer_ext_number", ""));
            }
            String end = java.time.LocalDateTime.parse(date, TIME).plusMinutes(l(v, "minimumDuration")).format(TIME);
            // the app reads the pick-up and arrival times to the minute (parseMinuteDateTime)
            JsonObject p = obj("transfer_service_date", now(), "transfer_service_route", s(from, "title") + " - " + s(to, "title"), "transfer_service_param_departure", s(from, "title"),
                    "transfer_service_param_arrival", s(to, "title"), "transfer_service_total_price", d(v, "price"), "transfer_service_fee", 0, "transfer_service_return_fee", 0, "transfer_service_cancallation_last_date", date,
                    "transfer_service_param_class", s(car, "title"), "transfer_service_param_departure_date", date.substring(0, 16), "transfer_service_param_arrival_date", end.substring(0, 16), "transfer_service_param_passenger", s(trip, "responsiblePassenger"),
                    "transfer_service_last_ticket_date", "", "transfer_service_provider_name", s(c.s.get("transferTariffs", "carClassId", l(car, "carClassId")), "provider"), "photo", s(car, "photo"),
                    "transfer_params", obj("carClass", s(car, "title"), "carModel", a(car, "models").size() > 0 ? a(car, "models").get(0).getAsString() : "",
                            "customerPhone", s(trip, "phone"), "dateArrival", end.substring(0, 16), "dateDeparture", date.substring(0, 16), "destinationAddress", s(to, "title"),
                            "duration", l(v, "minimumDuration"), "finishTitle", s(to, "title"), "finishType", l(to, "type"), "locationAddress", s(from, "title"),
                            "notesNoIway", s(trip, "notes"), "phoneOfTheResponsible", s(trip, "phone"), "startTitle", s(from, "title"), "startType", l(from, "type"),
                            "table", s(trip, "meetingBoard")),
                    "departure_number", s(o(trip, "startLocation"), "flightNumber") + s(o(trip, "startLocation"), "trainNumber"),
                    "arrival_number", s(o(trip, "finishLocation"), "flightNumber") + s(o(trip, "finishLocation"), "trainNumber"),
                    "wagon_number_departure", s(o(trip, "startLocation"), "trainCarriageNumber"), "wagon_number_arrival", s(o(trip, "finishLocation"), "trainCarriageNumber"),
                    "wagon_number", "");
            JsonObject sv = OrderHandlers.add(c, o, 3, p, cust, d(v, "price"), s(from, "title"), s(to, "title"), date, end, users, s(car, "title"), false);
            long id = l(sv, "service_id");
            p.addProperty("transfer_service_id", id);
            p.addProperty("transfer_service_last_ticket_date", s(sv, "_tl")); // the reservation's time limit, which the service screen counts down
            o(p, "transfer_params").addProperty("serviceID", id);
            cust.forEach(x -> x.addProperty("transfer_customer_service_id", id));
            c.put("serviceId", id).put("orderId", l(o, "order_id")).put("timeLimit", s(sv, "_tl"));
        });
        StubServer.on("rent/json", "ticket", c -> OrderHandlers.issue(c, mine(c)));
        StubServer.on("rent/json", "cancel", c -> {
            JsonObject sv = mine(c);
            OrderHandlers.cancel(c, sv, c.has("withPenalty") && !c.flag("withPenalty") ? 0 : OrderHandlers.penalty(sv, 0.5));
        });
    }

    /** The caller's transfer, or VIP hall: the app issues and cancels both through rent/json. */
    private static JsonObject mine(Call c) {
        JsonObject sv = OrderHandlers.service(c, c.num("serviceId"));
        return AviaHandlers.mineOf(c, c.num("serviceId"), l(sv, "_type") == 30 ? 30 : 3);
    }

    private static JsonObject place(Call c, String id) {
        JsonObject p = c.s.find("transferPlaces", "placeId", id);
        return p != null ? p : c.s.get("transferPlaces", "id", id);
    }

    private static JsonObject end(JsonObject p) {
        // The app's place types: 2 airport, 3 railway station, 5 street address.
        int type = "airport".equals(s(p, "kind")) ? 2 : "station".equals(s(p, "kind")) ? 3 : 5;
        return obj("placeId", l(p, "id"), "title", s(p, "description"), "type", type, "typeTitle", s(p, "kind"), "terminal", arr(),
                "declensionTitles", obj("nom", s(p, "description"), "gen", s(p, "description"), "acc", s(p, "description")));
    }
}
