// Part of the stand-in for the app's backend, which can't be had here: alrabex/json (VIP halls of the
// seed's airport terminals, their details, booking and cancelling with a penalty).
package backend;

import static backend.Store.*;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

final class AlraBexHandlers {
    private AlraBexHandlers() {
    }

    static void register() {
        StubServer.on("alrabex/json", "search", c -> {
            int pax = Math.max(1, a(c.obj("passengers"), "viphallpassenger").size());
            JsonObject airport = c.s.get("airports", "airport_id", c.num("airportId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : c.s.all("vipHalls", h -> l(c.s.get("terminals", "terminal_id", l(h, "terminalId")), "airport_id") == c.num("airportId"))) {
              // one variant per direction the hall serves, labelled with it (the app filters the list by direction)
              for (com.google.gson.JsonElement dir : a(h, "directions")) {
                if (!c.str("direction").isEmpty() && !c.str("direction").equals(dir.getAsString())) {
                    continue;
                }
                JsonObject t = c.s.get("terminals", "terminal_id", l(h, "terminalId"));
                JsonObject v = obj("variantId", "VIP-" + c.s.next(), "terminalId", l(t, "terminal_id"), "airportName", s(airport, "airport_name"),
                        "terminalName", s(t, "terminal_name"), "flightTypeName", "Domestic", "cost", d(h, "price") * pax, "categoryDescription", s(h, "description"),
                        "photos", arr(), "requestId", 0, "priceDependsOnPassenger", true, "priorityInWidget", 1, "requiresTicketClass", 0,
                        "requiresCitizenship", 0, "requiresParkingInfo", 0, "requiresLatinName", 1, "requiresPassportData", 1, "availableByQR", 1,
                        "minPossibleTime", 3, "timeToPenalty", 24, "flightType", "domestic", "categoryName", s(h, "category"), "category", s(h, "category") + "-zal",
                        "contactPhoneOwner", "", "name", s(h, "name"), "directionName", dir.getAsString(), "direction", dir.getAsString(),
                        "requiresPassengerPhone", false, "accountId", 0, "providerId", 1, "_kind", "vip", "_hall", l(h, "id"), "_each", d(h, "price"),
                        "_date", c.str("date"));
                c.s.t("offers").add(v);
                out.add(v);
              }
            }
            c.put("airportCountryCode", s(airport, "country_code")).put("variants", out);
        });
        StubServer.on("alrabex/json", "getServiceInfo", c -> {
            JsonObject h = c.s.get("vipHalls", "id", l(offer(c, c.str("variantId")), "_hall"));
            c.put("info", obj("name", s(h, "name"), "openingHours", s(h, "hours"), "hoursToStay", "3", "description", s(h, "description"),
                    "detailedDescription", s(h, "description"), "specialConditions", "", "importantInformation", "Show the QR code at the entrance",
                    "hasTaxRefund", false, "hasSmokingAreas", false, "hasAnimalsAllowed", false, "hasDisabledAccess", true, "interiorPhotos", arr(),
                    "hasUrgentTariff", false, "cancellationDescription", "Free cancellation until 24 hours before the flight, then 50%",
                    "tariffsForChildren", "Children under 2 free", "isAvailableByQrCode", 1, "locationArea", "airside", "location", s(h, "location"),
                    "howtoFind", s(h, "location"), "drivingMap", arr(), "locationMap", arr(), "optionCategories", arr(obj("name", "Food", "type", "food",
                            "priority", 1, "description", "Buffet", "detailedDescription", "Hot meals and drinks", "isImportant", false,
                            "options", arr(obj("name", "Buffet", "availability", 1, "priority", 1, "description", "", "detailedDescription", "", "isImportant", false))))));
        });
        StubServer.on("alrabex/json", "reserveAndBook", c -> {
            JsonObject bk = c.obj("booking");
            JsonObject v = offer(c, s(bk, "variantId"));
            JsonObject h = c.s.get("vipHalls", "id", l(v, "_hall"));
            JsonObject t = c.s.get("terminals", "terminal_id", l(h, "terminalId"));
            List<JsonObject> pax = objs(a(o(bk, "passengers"), "viphallpassenger"));
            JsonObject flight = objs(a(o(bk, "flights"), "flight")).stream().findFirst().orElseThrow(() -> fail("400", "Flight details are required"));
            if (pax.isEmpty()) {
                throw fail("400", "No passengers");
            }
            String tm = s(flight, "time").length() > 8 ? s(flight, "time").substring(11) : s(flight, "time");
            String when = s(bk, "flightDate").substring(0, 10) + " " + (tm.isEmpty() ? "00:00" : tm.substring(0, 5)) + ":00";
            List<Long> users = pax.stream().map(p -> l(p, "userId")).collect(Collectors.toList());
            JsonObject o = OrderHandlers.target(c, c.num("orderId"), users);
            double total = d(v, "_each") * pax.size();
            List<JsonObject> cust = new ArrayList<>();
            for (JsonObject p : pax) {
                JsonObject u = c.s.user(l(p, "userId"));
                cust.add(obj("passenger_first_name", s(u, "user_first_name"), "passenger_last_name", s(u, "user_last_name"),
                        "passenger_middle_name", s(u, "user_middle_name"), "passenger_gender", s(u, "user_sex"), "vip_hall_ticket_id", c.s.next(),
                        "vip_hall_ticket_order_id", l(o, "order_id"), "vip_hall_ticket_passenger_id", l(u, "user_id"), "vip_hall_ticket_user_id", l(u, "user_id"),
                        "vip_hall_ticket_provider_sid", "", "vip_hall_ticket_ticket_class", s(p, "ticketClass"), "vip_hall_ticket_ticket_class_label", s(p, "ticketClass"),
                        "vip_hall_ticket_status", 1, "vip_hall_ticket_description", s(h, "name"), "vip_hall_ticket_cost", d(v, "_each"),
                        "vip_hall_ticket_net_price", d(v, "_each"), "vip_hall_ticket_fee", 0, "vip_hall_ticket_return_fee", 0, "vip_hall_ticket_penalty", 0,
                        "vip_hall_ticket_markup", 0, "vip_hall_ticket_currency", "RUB", "vip_hall_ticket_mark_to_delete", 0,
                        "vip_hall_ticket_created_at", now(), "vip_hall_ticket_updated_at", now()));
            }
            JsonObject p = obj("service_name", s(h, "name"), "service_category", s(h, "category"), "service_direction", s(v, "direction"),
                    "service_flight_type", "domestic", "service_timelimit", nowPlusHours(24), "terminal_name", s(t, "terminal_name"),
                    "airport_name", s(t, "airport_name"), "city_name", s(t, "city_name"), "country_name", s(t, "country_name"), "transaction_provider", "stub",
                    "cancellationDescription", "Free cancellation until 24 hours before the flight, then 50%", "photos", arr(),
                    "vip_hall_service_order_id", l(o, "order_id"), "vip_hall_service_terminal_id", l(t, "terminal_id"), "vip_hall_service_provider_id", "1",
                    "vip_hall_service_contact_phone", s(c.user, "user_phone"), "vip_hall_service_client_comment", s(bk, "clientComment"),
                    "vip_hall_service_ticket_class", s(flight, "ticketClass"), "vip_hall_service_cost", total, "vip_hall_service_net_price", total,
                    "vip_hall_service_fee", 0, "vip_hall_service_return_fee", 0, "vip_hall_service_markup", 0, "vip_hall_service_currency", "RUB",
                    "vip_hall_service_flight_number", s(flight, "number"), "vip_hall_service_flight_origin", s(flight, "origin"),
                    "vip_hall_service_flight_destination", s(flight, "destination"), "vip_hall_service_flight_datetime", when,
                    "vip_hall_service_is_arbitrary", 0, "vip_hall_service_cancelled_on_app_side", 0, "vip_hall_service_expires_at", nowPlusHours(24),
                    "vip_hall_service_created_at", now(), "vip_hall_service_updated_at", now(), "totalPrice", total);
            JsonObject sv = OrderHandlers.add(c, o, 30, p, cust, total, s(t, "airport_name"), s(h, "name"), when, when, users, s(h, "name"), false);
            long id = l(sv, "service_id");
            p.addProperty("vip_hall_service_id", id);
            p.addProperty("service_sub_id", id);
            p.addProperty("vip_hall_service_qr_link", "https://qr.example/" + s(sv, "_pnr"));
            cust.forEach(x -> x.addProperty("vip_hall_ticket_service_id", id));
            c.put("serviceId", id).put("orderId", l(o, "order_id")).put("info", s(h, "name") + ", " + s(t, "terminal_name")).put("expiresAt", s(sv, "_tl"));
        });
        StubServer.on("alrabex/json", "cancel", c -> {
            JsonObject sv = AviaHandlers.mineOf(c, c.num("serviceId"), 30);
            if (l(sv, "_status") == OrderHandlers.RESERVED) {
                OrderHandlers.annul(c, c.num("serviceId"));
                return;
            }
            double penalty = Math.max(c.dbl("penalty"), OrderHandlers.penalty(sv, 0.5));
            o(sv, "_p").addProperty("vip_hall_service_cancelled_on_app_side", c.flag("onAppSide") ? 1 : 0);
            o(sv, "_p").addProperty("vip_hall_service_cancel_reason", c.str("reason"));
            OrderHandlers.cancel(c, sv, penalty);
        });
    }

    private static JsonObject offer(Call c, String id) {
        JsonObject v = c.s.find("offers", "variantId", id);
        if (v == null || !"vip".equals(s(v, "_kind"))) {
            throw fail("404", "Offer " + id + " not found; search again");
        }
        return v;
    }
}
