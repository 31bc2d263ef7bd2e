// Part of the stand-in for the app's backend, which can't be had here: avia/json (flight search over
// the seed's timetable, fare families, booking, issuing, cancellation requests, flight tracking).
package backend;

import static backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

final class AviaHandlers {
    private AviaHandlers() {
    }

    static final String[][] BRANDS = {{"BASIC", "Basic", "1.0", "0", "0"}, {"STANDARD", "Standard", "1.2", "1", "0"}, {"FLEX", "Flex", "1.5", "1", "1"}};

    static void register() {
        StubServer.on("avia/json", "search", c -> {
            List<JsonObject> variants = search(c, 0);
            JsonArray alleVo = new JsonArray();
            variants.forEach(v -> a(v, "_alleVo").forEach(alleVo::add));
            c.put("variants", variants).put("alleVo", alleVo);
        });
        StubServer.on("avia/json", "searchAdditionalFares", c -> {
            JsonObject base = offer(c, c.num("variantId"));
            List<JsonObject> out = new ArrayList<>();
            JsonArray alleVo = new JsonArray();
            for (String[] br : BRANDS) {
                JsonObject v = fare(c, base, br);
                a(v, "_alleVo").forEach(alleVo::add);
                out.add(v);
            }
            c.put("variants", out).put("alleVo", alleVo).put("requestType", "additionalFares").put("searchRequestId", l(base, "_request"));
        });
        StubServer.on("avia/json", "book", c -> {
            JsonObject v = offer(c, c.num("variantId"));
            List<JsonObject> pax = objs(a(c.obj("passengers"), "passenger"));
            List<Long> users = pax.stream().map(p -> l(p, "passenger_uid")).collect(Collectors.toList());
            if (users.isEmpty() || users.size() != l(v, "_seats")) {
                throw fail("400", "The offer is for " + l(v, "_seats") + " passengers");
            }
            JsonObject o = OrderHandlers.target(c, c.num("orderId"), users);
            List<JsonObject> dirs = objs(a(v, "directions"));
            String start = s(dirs.get(0), "departureDateTime"), end = s(dirs.get(dirs.size() - 1), "arrivalDateTime");
            if (c.num("allowDuplicate") == 0 && duplicate(c.s, 1, start, users)) {
                throw fail("409", "A flight on this date is already booked for a passenger");
            }
            take(c.s, v, 1);
            boolean approval = ApprovalHandlers.approvalFor(ApprovalHandlers.check(c, 1, s(v, "variantId"), d(v, "total") / users.size(), s(v, "_class"), users));
            List<JsonObject> tickets = new ArrayList<>();
            for (JsonObject p : pax) {
                JsonObject t = ticket(c, p, "avia_ticket", (d(v, "total") - d(v, "fee")) / users.size(), d(v, "fee") / users.size(), start);
                t.addProperty("avia_ticket_status", OrderHandlers.RESERVED);
                tickets.add(t);
            }
            JsonObject seg0 = objs(a(dirs.get(0), "segments")).get(0);
            String route = dirs.stream().map(d -> s(d, "departureAirport") + "-" + s(d, "arrivalAirport")).collect(Collectors.joining(", "));
            JsonObject p = obj("avia_service_id", 0, "avia_service_date", now(), "avia_service_totalcost", d(v, "total") - d(v, "fee"), "avia_service_route", route,
                    "avia_service_route_departure", s(dirs.get(0), "departureCityName"), "avia_service_route_arrival", s(dirs.get(0), "arrivalCityName"),
                    "avia_service_gds", "stub", "global_start", start, "global_start_code", s(dirs.get(0), "departureAirport"), "global_end", end,
                    "global_end_code", s(dirs.get(dirs.size() - 1), "arrivalAirport"), "avia_service_is_charter", false, "avia_service_fee", d(v, "fee"),
                    "avia_service_return_fee", 0, "avia_service_show_cancel_amount", 0, "avia_service_class", s(v, "_class"),
                    "avia_service_pnr", "", "avia_service_booking_code", s(seg0, "SegmentClass"), "avia_service_variant_id", l(v, "variantId"),
                    "flight_info", info(dirs, s(v, "lastTicketDate"), l(v, "hasLuggage") == 1), "avia_service_track_subscribed", false,
                    "avia_service_has_delayed_segments", false, "avia_service_has_cancelled_segments", false);
            if (has(v, "_brand")) {
                p.add("avia_service_brand_info", v.get("_brand"));
            }
            JsonObject sv = OrderHandlers.add(c, o, 1, p, tickets, d(v, "total"), s(dirs.get(0), "departureCityName"),
                    s(dirs.get(0), "arrivalCityName"), start, end, users, s(seg0, "MarketingAirline") + s(seg0, "FlightNumber"), approval);
            sv.add("_offer", v.get("variantId"));
            sv.addProperty("_rt", dirs.size() > 1);
            fix(sv, "avia");
            p.addProperty("avia_service_pnr", s(sv, "_pnr"));
            c.put("serviceId", l(sv, "service_id")).put("garvaLinId", l(sv, "service_id")).put("orderId", l(o, "order_id")).put("PNR", s(sv, "_pnr"));
        });
        StubServer.on("avia/json", "ticket", c -> {
            JsonObject sv = mineOf(c, c.num("serviceId"), 1);
            OrderHandlers.issue(c, sv);
            numbers(sv, "avia_ticket", "555");
            objs(a(sv, "_c")).forEach(t -> t.addProperty("avia_ticket_status", OrderHandlers.TICKED));
        });
        StubServer.on("avia/json", "cancellationRequest", c -> {
            JsonObject sv = mineOf(c, c.num("serviceId"), 1);
            if (l(sv, "_status") != OrderHandlers.TICKED) {
                throw fail("409", "Only an issued flight can be cancelled");
            }
            Set<Long> ids = Set.copyOf(ids(o(c.p, "tickets").get("int")));
            for (JsonObject t : objs(a(sv, "_c"))) {
                if (ids.isEmpty() || ids.contains(l(t, "avia_ticket_id"))) {
                    t.addProperty("avia_ticket_status", OrderHandlers.CANCEL_REQUEST);
                    t.addProperty("avia_ticket_penalty", Math.round(d(t, "avia_ticket_totalcost") * (OrderHandlers.penalty(sv, 1) > 0 ? 0.25 : 0.1)));
                }
            }
            sv.addProperty("_cancelAt", now());
            o(sv, "_p").addProperty("avia_service_show_cancel_amount", objs(a(sv, "_c")).stream().mapToDouble(t -> d(t, "avia_ticket_penalty")).sum());
            OrderHandlers.status(c.s, sv, OrderHandlers.CANCEL_REQUEST);
        });
        // Test hook: the agency's staff carry out a cancellation request (the penalties quoted on the tickets are kept).
        StubServer.open("_stub/json", "confirmCancel", c -> {
            JsonObject sv = c.s.get("services", "service_id", c.num("serviceId"));
            OrderHandlers.cancel(c, sv, objs(a(sv, "_c")).stream().mapToDouble(t -> d(t, "avia_ticket_penalty")).sum());
        });
        StubServer.on("avia/json", "trackService", c -> {
            JsonObject sv = mineOf(c, c.num("serviceId"), 1);
            if (l(sv, "_status") != OrderHandlers.TICKED) {
                throw fail("409", "Only an issued flight can be tracked");
            }
            o(sv, "_p").addProperty("avia_service_track_subscribed", true);
        });
        StubServer.on("avia/json", "getServicesTrack", c -> {
            JsonObject f = c.obj("filters");
            JsonObject sv = mineOf(c, l(f, "serviceId"), 1);
            List<JsonObject> segs = new ArrayList<>(), els = new ArrayList<>();
            boolean sub = b(o(sv, "_p"), "avia_service_track_subscribed");
            for (JsonObject d : objs(a(o(o(sv, "_p"), "flight_info"), "directions"))) {
                for (JsonObject sg : objs(a(d, "segments"))) {
                    String dep = s(sg, "segment_departure_time"), arr = s(sg, "segment_arrival_time");
                    if (!s(f, "date").isEmpty() && dep.substring(0, 10).compareTo(s(f, "date").substring(0, 10)) < 0) { // the status from that day on: flown segments drop
                        continue;
                    }
                    LocalDateTime t = LocalDateTime.parse(dep, TIME);
                    long id = l(sg, "segment_segment_id");
                    segs.add(obj("checkSegmentId", id, "checkInDesk", "A" + (id % 20 + 1), "departureGate", "D" + (id % 30 + 1), "arrivalGate", "",
                            "baggageBeltNumber", String.valueOf(id % 9 + 1), "status", t.isBefore(LocalDateTime.now()) ? "departed" : "scheduled",
                            "departureAirportCode", s(sg, "segment_departure_airport"), "arrivalAirportCode", s(sg, "segment_arrival_airport"),
                            "changedAirportCode", "", "scheduledDepartureDateTime", dep, "expectedDepartureDateTime", dep,
                            "scheduledArrivalDateTime", arr, "expectedArrivalDateTime", arr, "actualDepartureDateTime", null, "actualArrivalDateTime", null,
                            "departureTerminal", "B", "arrivalTerminal", "", "checkInStartDateTime", t.minusHours(24).format(TIME),
                            "checkInEndDateTime", t.minusMinutes(40).format(TIME), "boardingStartDateTime", t.minusMinutes(40).format(TIME),
                            "boardingEndDateTime", t.minusMinutes(15).format(TIME), "airlineCode", s(sg, "segment_marketing_airline"),
                            "flightNumber", s(sg, "segment_flight_number")));
                    for (long u : ids(sv.get("_users"))) {
                        els.add(obj("orderId", l(sv, "_order"), "serviceId", l(sv, "service_id"), "segmentId", id, "userId", u, "isSubscribed", sub,
                                "prevSegmentId", 0, "nextSegmentId", 0, "hasTrackData", true, "departure", t.toLocalDate().toEpochDay(),
                                "subscribePrice", 150.0, "isSubscribeAllowed", !sub, "companyId", c.companyId()));
                    }
                }
            }
            c.put("flyCheckSegments", segs).put("flyCheckElements", els).put("flyCheckPassengers", ids(sv.get("_users")).stream().map(u -> {
                JsonObject usr = c.s.user(u);
                return obj("userId", u, "firstName", s(usr, "user_first_name"), "middleName", s(usr, "user_middle_name"), "lastName", s(usr, "user_last_name"));
            }).collect(Collectors.toList()));
        });
    }

    /** A service of the caller's trips, of the given type. */
    static JsonObject mineOf(Call c, long id, int type) {
        JsonObject sv = OrderHandlers.service(c, id);
        if (l(sv, "_type") != type) {
            throw fail("404", "Service " + id + " is not of type " + type);
        }
        return sv;
    }

    /** A stored offer of an earlier search, by its variant id. */
    static JsonObject offer(Call c, long id) {
        JsonObject v = c.s.find("offers", "variantId", id);
        if (v == null) {
            throw fail("404", "Offer " + id + " not found; search again");
        }
        return v;
    }

    static boolean duplicate(Store s, int type, String start, List<Long> users) {
        return s.all("services", sv -> l(sv, "_type") == type && OrderHandlers.active(sv) && s(sv, "_start").startsWith(start.substring(0, 10))
                && ids(sv.get("_users")).stream().anyMatch(users::contains)).size() > 0;
    }

    /** Seats taken per flight, date and class (booking takes, annul/cancel give back on the next search). */
    private static int taken(Store s, String key) {
        int n = 0;
        for (JsonObject sv : s.all("services", sv -> l(sv, "_type") == 1 && OrderHandlers.active(sv))) {
            JsonObject v = s.find("offers", "variantId", l(sv, "_offer"));
            if (v != null && a(v, "_keys").toString().contains("\"" + key + "\"")) {
                n += l(v, "_seats");
            }
        }
        return n;
    }

    private static void take(Store s, JsonObject v, int type) {
        for (var k : a(v, "_keys")) {
            String[] p = k.getAsString().split("\\|");
            JsonObject fl = s.get("flights", "id", p[0]);
            if (taken(s, k.getAsString()) + l(v, "_seats") > l(o(fl, "seats"), p[2])) {
                throw fail("409", "No more seats on " + s(fl, "airline") + s(fl, "no"));
            }
        }
    }

    static List<JsonObject> search(Call c, int dummy) {
        List<JsonObject> segs = objs(a(c.obj("segments"), "segmentrq"));
        int seats = (int) (Math.max(1, c.num("seatsAdt")) + c.num("seatsChd"));
        double factor = Math.max(1, c.num("seatsAdt")) + c.num("seatsChd") * 0.75 + c.num("seatsInf") * 0.1;
        String want = c.str("class").toUpperCase();
        List<String> classes = want.startsWith("B") || want.startsWith("C") ? List.of("C") : want.isEmpty() || want.equals("ALL") ? List.of("Y", "C") : List.of("Y");
        long request = c.s.next();
        List<JsonObject> out = new ArrayList<>();
        for (String cls : classes) {
            List<List<JsonObject[]>> legs = new ArrayList<>();
            for (JsonObject sg : segs) {
                Set<String> from = codes(c.s, s(sg, "from")), to = codes(c.s, s(sg, "to"));
                String date = s(sg, "date").substring(0, 10);
                List<JsonObject[]> found = new ArrayList<>();
                for (JsonObject f : c.s.all("flights", f -> from.contains(s(f, "from")) && to.contains(s(f, "to")) && has(o(f, "fares"), cls))) {
                    if (taken(c.s, s(f, "id") + "|" + date + "|" + cls) + seats <= l(o(f, "seats"), cls)) {
                        found.add(new JsonObject[] {f, obj("date", date)});
                    }
                }
                legs.add(found);
            }
            for (List<JsonObject[]> combo : combos(legs, 0)) {
                out.add(variant(c, combo, cls, factor, seats, request, null));
            }
        }
        for (JsonObject sg : segs) {
            for (String side : new String[] {"from", "to"}) {
                JsonObject a = c.s.find("airports", "airport_code_iata", s(sg, side));
                JsonObject city = c.s.find("cities", "id", a != null ? s(a, "airport_parent_id") : s(sg, side));
                if (a != null || city != null) {
                    InfoHandlers.remember(c, 1, side, a != null ? s(a, "airport_name") : s(city, "name"), s(sg, side),
                            obj("hotelCountryCode", a != null ? s(a, "country_code") : s(city, "countryCode"),
                                    "place_lat", a != null ? s(a, "_lat") : s(city, "lat"), "place_lng", a != null ? s(a, "_lng") : s(city, "lng")));
                }
            }
        }
        return out;
    }

    private static List<List<JsonObject[]>> combos(List<List<JsonObject[]>> legs, int i) {
        List<List<JsonObject[]>> out = new ArrayList<>();
        if (legs.isEmpty()) {
            return out;
        }
        if (i == legs.size()) {
            out.add(new ArrayList<>());
            return out;
        }
        for (JsonObject[] f : legs.get(i)) {
            for (List<JsonObject[]> rest : combos(legs, i + 1)) {
                rest.add(0, f);
                out.add(rest);
            }
        }
        return out;
    }

    /** Airport codes meant by a search place: an IATA code, or a city's name or id. */
    static Set<String> codes(Store s, String q) {
        return s.all("airports", a -> s(a, "airport_code_iata").equalsIgnoreCase(q) || s(a, "airport_parent_id").equals(q)
                || s(s.get("cities", "id", l(a, "airport_parent_id")), "name").equalsIgnoreCase(q))
                .stream().map(a -> s(a, "airport_code_iata")).collect(Collectors.toSet());
    }

    private static JsonObject variant(Call c, List<JsonObject[]> combo, String cls, double factor, int seats, long request, String[] brand) {
        long id = c.s.next();
        double fare = 0;
        List<JsonObject> dirs = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        for (JsonObject[] f : combo) {
            double price = Math.round(l(o(f[0], "fares"), cls) * factor * (brand == null ? 1 : Double.parseDouble(brand[2])));
            fare += price;
            keys.add(s(f[0], "id") + "|" + s(f[1], "date") + "|" + cls);
            JsonObject seg = segment(c.s, f[0], s(f[1], "date"), cls, brand == null || !brand[3].equals("0"));
            dirs.add(obj("variantId", id, "TotalTransfers", 0, "ElapsedTime", l(f[0], "min"), "departureCityName", s(seg, "DepartureCityName"),
                    "departureAirport", s(seg, "DepartureAirport"), "departureAirportName", s(seg, "DepartureAirportName"),
                    "departureDateTime", s(seg, "DepartureDateTime"), "arrivalCityName", s(seg, "ArrivalCityName"), "arrivalAirport", s(seg, "ArrivalAirport"),
                    "arrivalAirportName", s(seg, "ArrivalAirportName"), "arrivalDateTime", s(seg, "ArrivalDateTime"), "total", price, "segments", arr(seg)));
        }
        double tax = Math.round(fare * 0.15), fee = 300.0 * seats;
        // A direction's total is its share of the variant's total (tax and fee included), as the list's price filter compares them.
        for (JsonObject d : dirs) d.addProperty("total", Math.round(d(d, "total") * (fare + tax + fee) / fare));
        JsonObject air = c.s.get("airlines", "airline_code", s(combo.get(0)[0], "airline"));
        boolean intl = dirs.stream().anyMatch(d -> !"RU".equals(s(objs(a(d, "segments")).get(0), "ArrivalCountryCode")));
        JsonObject v = obj("variantId", id, "gdsType", "stub", "realGds", "stub", "isCharter", false, "isLowcost", l(air, "airline_is_lowcoster"),
                "total", fare + tax + fee, "fee", fee, "feeReturn", 0, "fare", fare, "tax", tax, "validatingCarrier", s(air, "airline_code"),
                "validatingCarrierName", s(air, "airline_name"), "lastTicketDate", nowPlusHours(24), "isInternationalTrip", intl,
                "hasBrandedFares", true, "hasLuggage", brand == null || !brand[3].equals("0") ? 1 : 0, "discountId", "", "directions", dirs,
                "_kind", "avia", "_user", c.uid(), "_class", cls, "_seats", seats, "_factor", factor, "_request", request, "_keys", keys);
        v.add("_combo", json(combo.stream().map(f -> arr(f[0].get("id"), f[1].get("date"))).collect(Collectors.toList())));
        v.add("_alleVo", json(ApprovalHandlers.check(c, 1, String.valueOf(id), (fare + tax + fee) / seats, cls)));
        c.s.t("offers").add(v);
        return v;
    }

    private static JsonObject fare(Call c, JsonObject base, String[] br) {
        List<JsonObject[]> combo = new ArrayList<>();
        for (var e : a(base, "_combo")) {
            JsonArray x = e.getAsJsonArray();
            combo.add(new JsonObject[] {c.s.get("flights", "id", x.get(0).getAsLong()), obj("date", x.get(1))});
        }
        JsonObject v = variant(c, combo, s(base, "_class"), d(base, "_factor"), (int) l(base, "_seats"), l(base, "_request"), br);
        JsonObject brand = obj("avia_branded_fare_brand", br[0], "avia_branded_fare_label", br[1], "avia_branded_fare_refundable", br[4].equals("1") ? "yes" : "no",
                "avia_branded_fare_is_refundable", br[4].equals("1"), "avia_branded_fare_is_changeable", !br[0].equals("BASIC"),
                "avia_branded_fare_changeable", br[0].equals("BASIC") ? "no" : "with fee", "avia_branded_fare_miles", br[0].equals("FLEX") ? "150%" : "100%",
                "avia_branded_fare_rules_link", "https://rules.example/" + br[0].toLowerCase());
        v.add("_brand", brand);
        JsonObject out = copy(v);
        double seats = l(v, "_seats");
        Object[] extra = {"prices", arr(d(v, "total")), "resultCommission", 0, "resultAdtPriceFare", d(v, "fare") / seats, "resultAdtPriceTax", d(v, "tax") / seats,
                "resultAdtPriceTotal", d(v, "total") / seats, "resultChdPriceFare", 0, "resultChdPriceTax", 0, "resultChdPriceTotal", 0,
                "resultCnnPriceFare", 0, "resultCnnPriceTax", 0, "resultCnnPriceTotal", 0, "resultInfPriceFare", 0, "resultInfPriceTax", 0,
                "resultInfPriceTotal", 0, "resultNonRefundable", br[4].equals("0"), "rtFromOw", false, "hasBrandedFare", true, "brandId", br[0],
                "brandName", br[1], "brandedFare", brand, "minLuggagePrice", 0, "minRefundablePrice", 0};
        for (int i = 0; i < extra.length; i += 2) {
            out.add((String) extra[i], json(extra[i + 1]));
        }
        return out;
    }

    private static JsonObject segment(Store s, JsonObject f, String date, String cls, boolean luggage) {
        JsonObject from = s.get("airports", "airport_code_iata", s(f, "from")), to = s.get("airports", "airport_code_iata", s(f, "to"));
        JsonObject air = s.get("airlines", "airline_code", s(f, "airline"));
        LocalDateTime dep = LocalDate.parse(date).atTime(java.time.LocalTime.parse(s(f, "dep"))), arr = dep.plusMinutes(l(f, "min"));
        JsonObject bag = obj("pieces", luggage ? 1 : 0, "weight", luggage ? 23 : 0, "weightUnit", "KG", "description", luggage ? "1 piece 23 kg" : "no luggage", "isAllowed", luggage);
        return obj("SegmentId", l(f, "id"), "DepartureCityName", s(s.get("cities", "id", l(from, "airport_parent_id")), "name"),
                "DepartureAirportName", s(from, "airport_name"), "DepartureAirport", s(f, "from"), "DepartureCountryCode", s(from, "country_code"),
                "DepartureDateTime", dep.format(TIME), "DepartureDate", date, "DepartureTime", s(f, "dep"), "OperatingAirline", s(f, "airline"),
                "operatingAirlineName", s(air, "airline_name"), "ValidatingCarrier", s(f, "airline"),
                "ArrivalCityName", s(s.get("cities", "id", l(to, "airport_parent_id")), "name"), "ArrivalAirportName", s(to, "airport_name"),
                "ArrivalAirport", s(f, "to"), "ArrivalCountryCode", s(to, "country_code"), "ArrivalDateTime", arr.format(TIME),
                "ArrivalDate", arr.toLocalDate().toString(), "ArrivalTime", arr.toLocalTime().toString(), "SegmentClass", cls, "waitTime", 0,
                "ElapsedTime", l(f, "min"), "marketingAirlineName", s(air, "airline_name"), "MarketingAirline", s(f, "airline"),
                "FlightNumber", s(f, "no"), "aircraftName", s(f, "aircraft"), "weightLimitAdt", luggage ? "23" : "0", "weightLimitCnn", luggage ? "23" : "0",
                "weightLimitInf", "10", "baggageAdt", bag, "handBaggageAdt", obj("pieces", 1, "weight", 10, "weightUnit", "KG", "description", "hand luggage 10 kg", "isAllowed", true));
    }

    /** The flight_info of a booked service, from the offer's directions. */
    private static JsonObject info(List<JsonObject> dirs, String lastTicket, boolean luggage) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < dirs.size(); i++) {
            List<JsonObject> segs = new ArrayList<>();
            for (JsonObject sg : objs(a(dirs.get(i), "segments"))) {
                JsonObject bag = o(sg, "baggageAdt"), hand = o(sg, "handBaggageAdt");
                segs.add(obj("segment_segment_id", l(sg, "SegmentId") * 10 + i, "segment_direction_id", i, "segment_departure_city_name", s(sg, "DepartureCityName"),
                        "segment_departure_airport_name", s(sg, "DepartureAirportName"), "segment_departure_airport", s(sg, "DepartureAirport"),
                        "segment_departure_time", s(sg, "DepartureDateTime"), "segment_arrival_city_name", s(sg, "ArrivalCityName"),
                        "segment_arrival_airport_name", s(sg, "ArrivalAirportName"), "segment_arrival_airport", s(sg, "ArrivalAirport"),
                        "segment_arrival_time", s(sg, "ArrivalDateTime"), "segment_class", s(sg, "SegmentClass"), "waitTime", 0,
                        "segment_elapsed_time", l(sg, "ElapsedTime"), "result_airline_name", s(sg, "marketingAirlineName"),
                        "result_validating_carrier", s(sg, "ValidatingCarrier"), "segment_operating_airline", s(sg, "OperatingAirline"),
                        "segment_airline_name", s(sg, "marketingAirlineName"), "segment_marketing_airline", s(sg, "MarketingAirline"),
                        "segment_flight_number", s(sg, "FlightNumber"), "segment_aircraft_name", s(sg, "aircraftName"),
                        "segment_weight_adt_code", "KG", "segment_weight_adt", s(sg, "weightLimitAdt"), "segment_weight_chd", s(sg, "weightLimitCnn"),
                        "segment_weight_inf", s(sg, "weightLimitInf"), "baggageAdt", bag, "baggageChd", bag, "baggageInf", hand,
                        "handBaggageAdt", hand, "handBaggageChd", hand, "handBaggageInf", hand, "isLowcost", 0));
            }
            out.add(obj("segments", segs));
        }
        return obj("directions", out, "directionsCount", dirs.size(), "hasLuggage", luggage, "tranfersTotal", 0, "result_last_ticket_date", lastTicket);
    }

    /** One ticket/customer row (prefix_id, _user_id, _totalcost, _fee, ...) of a passenger with their document. */
    static JsonObject ticket(Call c, JsonObject p, String prefix, double price, double fee, String date) {
        long uid = l(p, "passenger_uid");
        JsonObject u = c.s.user(uid);
        JsonObject doc = l(p, "passenger_doc_id") == 0 ? null : c.s.get("documents", "document_id", l(p, "passenger_doc_id"));
        if (doc != null && l(doc, "document_user_id") != uid) {
            throw fail("400", "Document " + l(doc, "document_id") + " belongs to another user");
        }
        String warning = doc == null ? "" : DocumentHandlers.check(c.s, doc, 0);
        if (!warning.isEmpty()) {
            throw fail("422", warning + ": " + s(doc, "document_no"));
        }
        return obj(prefix + "_id", c.s.next(), prefix + "_user_id", uid, prefix + "_totalcost", price, prefix + "_fee", fee,
                prefix + "_desc_departure_date", date, prefix + "_penalty", 0, prefix + "_status", "BOOKED", prefix + "_number", "",
                prefix + "_desc_number", "", "user_first_name", s(u, "user_first_name"), "user_middle_name", s(u, "user_middle_name"),
                "user_last_name", s(u, "user_last_name"), "passenger_first_name", s(u, "user_first_name"), "passenger_middle_name", s(u, "user_middle_name"),
                "passenger_last_name", s(u, "user_last_name"), "passenger_doc_type", doc == null ? "" : s(doc, "document_type"),
                "passenger_doc_num", doc == null ? "" : s(doc, "document_no"), "passenger_birthdate", s(u, "user_birthdate"),
                "passenger_sex", s(u, "user_sex"), "user_birthdate", s(u, "user_birthdate"), "user_sex", s(u, "user_sex"));
    }

    /** Sets the service's own ids in its payload and customers (prefix_service_id). */
    static void fix(JsonObject sv, String prefix) {
        long id = l(sv, "service_id");
        o(sv, "_p").addProperty(prefix + "_service_id", id);
        for (JsonObject t : objs(a(sv, "_c"))) {
            t.addProperty(prefix + "_ticket_service_id", id);
        }
    }

    /** Gives issued tickets their numbers. */
    static void numbers(JsonObject sv, String prefix, String airlinePrefix) {
        for (JsonObject t : objs(a(sv, "_c"))) {
            String n = airlinePrefix + String.format("%010d", l(t, prefix + "_id") * 7919L % 10000000000L);
            t.addProperty(prefix + "_number", n);
            t.addProperty(prefix + "_desc_number", n);
            t.addProperty(prefix + "_status", "TICKED");
        }
    }
}
