// Part of the stand-in for the app's backend, which can't be had here: train/json (search over the
// seed's train timetable, cars and seats, booking, issuing, partial cancellation with penalties),
// car_schema and the seat-map page it points at.
package backend;

import static backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class TrainHandlers {
    private TrainHandlers() {
    }

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    static void register() {
        StubServer.on("train/json", "search", c -> {
            List<JsonObject> dirs = new ArrayList<>();
            long request = c.s.next();
            for (JsonObject sg : objs(a(c.obj("trainSegments"), "trainsegment"))) {
                String date = s(sg, "date").substring(0, 10);
                int pax = (int) Math.max(1, l(sg, "passengers"));
                List<JsonObject> variants = new ArrayList<>();
                for (JsonObject t : c.s.all("trains", t -> at(c.s, s(t, "from"), s(sg, "from")) && at(c.s, s(t, "to"), s(sg, "to")))) {
                    JsonObject v = variant(c.s, t, date);
                    if (l(v, "_free") < pax) {
                        continue;
                    }
                    v.addProperty("_user", c.uid());
                    c.s.t("offers").add(v);
                    JsonObject pub = (JsonObject) strip(v);
                    double min = objs(a(v, "Classes")).stream().mapToDouble(k -> d(k, "Price")).min().orElse(0);
                    variants.add(obj("SearchResponseSegment", arr(obj("variant", pub, "searchRequestId", request,
                            "alleVo", ApprovalHandlers.check(c, 4, s(v, "variantId"), min, "", users(c)), "isMvl", false))));
                }
                dirs.add(obj("SearchResponseVariant", variants));
                for (String side : new String[] {"from", "to"}) {
                    JsonObject st = c.s.find("stations", "train_location_id", s(sg, side));
                    if (st != null) {
                        InfoHandlers.remember(c, 4, side, s(st, "train_location_name"), s(st, "train_location_id"),
                                obj("region_name", s(st, "train_location_parent_name") + "," + s(st, "train_location_region_name"),
                                        "ufs_station_type", s(st, "train_location_type")));
                    }
                }
            }
            c.put("SearchResponseDirection", dirs);
        });
        StubServer.on("train/json", "getPlaces", c -> {
            JsonObject v = AviaHandlers.offer(c, c.num("variantId"));
            JsonObject t = c.s.get("trains", "id", l(v, "_train"));
            Set<String> taken = taken(c.s);
            List<JsonObject> cars = new ArrayList<>();
            for (JsonObject car : objs(a(t, "cars"))) {
                if (!c.str("type").isEmpty() && !c.str("type").equalsIgnoreCase(type(car)) && !c.str("type").equalsIgnoreCase(s(car, "cls"))) {
                    continue;
                }
                List<JsonObject> places = new ArrayList<>();
                for (int n = 1; n <= l(car, "seats"); n++) {
                    if (!taken.contains(key(v, l(car, "num"), n))) {
                        double price = price(car, n);
                        places.add(obj("placeNumber", n, "placeSex", sex(car, n), "hasPaidFood", false,
                                "placeType", obj("type", kind(car, n), "position", s(car, "type").equals("Sitting") ? "seat" : n % 2 == 0 ? "upper" : "lower"), "tariff", price, "tariffAlt", price,
                                "hasJuniorTariff", false, "hasSeniorTariff", false, "hasYouthTariff", false));
                    }
                }
                cars.add(obj("number", l(car, "num"), "numberAlt", l(car, "num"), "classService", s(car, "cls"), "classServiceDescr", s(car, "descr"),
                        "type", type(car), "minPrice", places.stream().mapToDouble(p -> d(p, "tariff")).min().orElse(0),
                        "maxPrice", places.stream().mapToDouble(p -> d(p, "tariff")).max().orElse(0), "bedPrice", s(car, "type").equals("Sitting") ? 0 : 250,
                        "isRefundable", true, "hasBedding", !s(car, "type").equals("Sitting"), "hasOnlineRegistration", true, "hasGender", car.has("compartments"),
                        "buyLimit", 4, "places", places, "schema", "", "services", arr(obj("name", "COND")), "floors", 1,
                        "carId", l(t, "id") + "-" + l(car, "num")));
            }
            double min = cars.stream().mapToDouble(k -> d(k, "minPrice")).filter(x -> x > 0).min().orElse(0);
            c.put("trainBrand", s(t, "brand")).put("trainNumber", s(t, "no")).put("cars", cars)
                    .put("alleVo", ApprovalHandlers.check(c, 4, s(v, "variantId"), min, "", List.of()));
        });
        StubServer.on("car_schema", "car_schema", c -> {
            JsonObject v = AviaHandlers.offer(c, c.num("variantId"));
            // the page's query as the app's seat screen reads it (SeatsClickHandler: alleVoUsers, placesGender, sessionId)
            StringBuilder users = new StringBuilder();
            c.arr("alleVoUsers").forEach(u -> users.append(users.length() == 0 ? "" : ",").append(u.getAsLong()));
            c.put("url", "127.0.0.1:" + l(c.s.db, "_port") + "/train-schemas/?orderId=" + c.num("orderId") + "&companyId=" + c.num("companyId")
                    + "&carNumber=" + c.num("carNumber") + "&placesGender=" + java.net.URLEncoder.encode(c.str("placesGender"), StandardCharsets.UTF_8)
                    + "&variantId=" + l(v, "variantId") + "&alleVoUsers=" + java.net.URLEncoder.encode(users.toString(), StandardCharsets.UTF_8)
                    + "&sessionId=" + java.net.URLEncoder.encode(c.str("sessionId"), StandardCharsets.UTF_8)
                    + "&tickets=" + Math.max(1, c.num("totalAvailableTickets")));
        });
        StubServer.on("train/json", "bookUfs", c -> {
            JsonObject set = objs(a(c.obj("trainTripSetterArr"), "traintripsetter")).stream().findFirst().orElseThrow(() -> fail("400", "No train chosen"));
            JsonObject v = AviaHandlers.offer(c, l(set, "variantId"));
            JsonObject t = c.s.get("trains", "id", l(v, "_train"));
            JsonObject car = first(a(t, "cars"), "num", l(set, "carNum"));
            if (car == null) {
                throw fail("404", "No car " + l(set, "carNum") + " in train " + s(t, "no"));
            }
            List<JsonObject> pax = objs(a(c.obj("passengers"), "passenger"));
            List<JsonObject> places = objs(a(c.obj("trainPlaces"), "trainplace"));
            List<Long> users = pax.stream().map(p -> l(p, "passenger_uid")).collect(Collectors.toList());
            if (pax.isEmpty() || places.size() != pax.size()) {
                throw fail("400", "Choose one place per passenger");
            }
            if (c.num("allowDuplicate") == 0 && AviaHandlers.duplicate(c.s, 4, s(v, "_start"), users)) {
                throw fail("409", "A train on this date is already booked for a passenger");
            }
            Set<String> taken = taken(c.s);
            List<String> keys = new ArrayList<>();
            List<JsonObject> tickets = new ArrayList<>();
            double total = 0;
            for (int i = 0; i < pax.size(); i++) {
                long seat = l(places.get(i), "placeId");
                String k = key(v, l(car, "num"), seat);
                if (seat < 1 || seat > l(car, "seats") || taken.contains(k) || keys.contains(k)) {
                    throw fail("409", "Place " + seat + " in car " + l(car, "num") + " is not free");
                }
                keys.add(k);
                double price = price(car, seat);
                total += price;
                JsonObject tk = AviaHandlers.ticket(c, pax.get(i), "train_ufs_ticket", price - 150, 150, s(v, "_start"));
                tk.addProperty("train_ufs_ticket_seat_id", String.valueOf(seat));
                tk.addProperty("train_ufs_ticket_status", OrderHandlers.RESERVED);
                tk.addProperty("_seat", k);
                tickets.add(tk);
            }
            boolean approval = ApprovalHandlers.approvalFor(ApprovalHandlers.check(c, 4, s(v, "variantId"), total / pax.size(), "", users));
            JsonObject o = OrderHandlers.target(c, c.num("orderId"), users);
            JsonObject p = obj("train_ufs_service_order_id", l(o, "order_id"), "train_ufs_service_variant_id", l(v, "variantId"),
                    "train_ufs_service_date", now(), "train_ufs_service_route", s(v, "From") + " - " + s(v, "To"), "train_ufs_service_ext_order_id", "",
                    "train_ufs_service_timelimit", nowPlusHours(24), "train_ufs_service_totalcost", total - 150.0 * pax.size(), "train_ufs_service_fee", 150.0 * pax.size(),
                    "train_ufs_service_return_fee", 0, "train_ufs_service_class", type(car), "real_class_type", type(car),
                    "train_ufs_service_subclass", s(car, "cls"), "train_ufs_service_car", l(car, "num"), "lastCancelDate", s(v, "_start"),
                    "train_ufs_service_is_arbitrary", 0, "train_ufs_result_from", s(v, "From"), "train_ufs_result_to", s(v, "To"),
                    "global_start", place(c.s, s(t, "from")), "global_end", place(c.s, s(t, "to")), "train_ufs_result_departure_date", utc(s(v, "_start")),
                    "train_ufs_result_arrival_date", utc(s(v, "_end")), "train_ufs_result_elapsed", l(v, "TimeInWay"), "train_ufs_result_brand", s(v, "Brand"),
                    "train_ufs_result_train_code", s(v, "Code"), "train_ufs_result_category", s(v, "Category"));
            JsonObject sv = OrderHandlers.add(c, o, 4, p, tickets, total, s(v, "From"), s(v, "To"), s(v, "_start"), s(v, "_end"), users,
                    s(t, "no") + " " + s(t, "brand"), approval);
            long id = l(sv, "service_id");
            p.addProperty("train_ufs_service_id", id);
            p.addProperty("train_ufs_service_pnr", s(sv, "_pnr"));
            tickets.forEach(tk -> tk.addProperty("train_ufs_ticket_service_id", id));
            c.put("serviceId", id).put("orderId", l(o, "order_id")).put("pnr", s(sv, "_pnr")).put("timelimit", s(sv, "_tl"));
        });
        StubServer.on("train/json", "ticketUfs", c -> {
            JsonObject sv = AviaHandlers.mineOf(c, c.num("serviceId"), 4);
            OrderHandlers.issue(c, sv);
            for (JsonObject t : objs(a(sv, "_c"))) {
                t.addProperty("train_ufs_ticket_number", String.format("7%013d", l(t, "train_ufs_ticket_id") * 7919L));
                t.addProperty("train_ufs_ticket_status", OrderHandlers.TICKED);
            }
        });
        StubServer.on("train/json", "cancelPartialTicketUfs", c -> {
            JsonObject sv = AviaHandlers.mineOf(c, c.num("globalServiceId"), 4);
            if (l(sv, "_status") != OrderHandlers.TICKED) {
                throw fail("409", "Only an issued train service can be cancelled");
            }
            Set<Long> ids = Set.copyOf(ids(o(c.p, "ticketIds").get("int")));
            double share = OrderHandlers.penalty(sv, 1) > 0 ? 0.25 : 0.05;
            List<JsonObject> out = new ArrayList<>();
            double total = 0;
            for (JsonObject t : objs(a(sv, "_c"))) {
                if ((ids.isEmpty() || ids.contains(l(t, "train_ufs_ticket_id"))) && l(t, "train_ufs_ticket_status") == OrderHandlers.TICKED) {
                    double pen = Math.round(d(t, "train_ufs_ticket_totalcost") * share);
                    total += pen;
                    out.add(obj("ticketId", l(t, "train_ufs_ticket_id"), "ticketNumber", s(t, "train_ufs_ticket_number"), "ticketPenalty", pen,
                            "refundAmount", d(t, "train_ufs_ticket_totalcost") - pen));
                    if (c.num("real") == 1) {
                        t.addProperty("train_ufs_ticket_status", OrderHandlers.CANCELLED);
                    }
                }
            }
            if (out.isEmpty()) {
                throw fail("400", "No issued tickets to cancel");
            }
            if (c.num("real") == 1) {
                if (objs(a(sv, "_c")).stream().allMatch(t -> l(t, "train_ufs_ticket_status") == OrderHandlers.CANCELLED)) {
                    OrderHandlers.cancel(c, sv, d(sv, "_penalty") + total);
                } else {
                    double refund = out.stream().mapToDouble(x -> d(x, "refundAmount")).sum();
                    sv.addProperty("_price", d(sv, "_price") - refund - total);
                    sv.addProperty("_penalty", d(sv, "_penalty") + total);
                    JsonObject company = c.s.company(l(c.s.get("orders", "order_id", l(sv, "_order")), "order_company_id"));
                    company.addProperty("_balance", d(company, "_balance") + refund);
                }
            }
            c.put("cancelTickets", out).put("totalPenalty", total);
        });
    }

    private static List<Long> users(Call c) {
        return objs(a(c.obj("alleVo"), "travelpolicyuser")).stream().map(x -> l(x, "userId")).filter(x -> x != 0).collect(Collectors.toList());
    }

    /** A station id, or a city-wide id ("all stations") whose parent name matches the station's. */
    private static boolean at(Store s, String station, String query) {
        if (station.equals(query)) {
            return true;
        }
        JsonObject q = s.find("stations", "train_location_id", query), st = s.find("stations", "train_location_id", station);
        return q != null && st != null && "city".equals(s(q, "train_location_type")) && s(q, "train_location_parent_name").equals(s(st, "train_location_parent_name"));
    }

    private static String key(JsonObject v, long car, long seat) {
        return l(v, "_train") + "|" + s(v, "_start").substring(0, 10) + "|" + car + "|" + seat;
    }

    static Set<String> taken(Store s) {
        Set<String> out = new HashSet<>();
        for (JsonObject sv : s.all("services", sv -> l(sv, "_type") == 4 && OrderHandlers.active(sv))) {
            objs(a(sv, "_c")).stream().filter(t -> l(t, "train_ufs_ticket_status") != OrderHandlers.CANCELLED).forEach(t -> out.add(s(t, "_seat")));
        }
        return out;
    }

    private static double price(JsonObject car, long seat) {
        return !s(car, "type").equals("Sitting") && seat % 2 == 0 ? Math.round(d(car, "price") * 0.9) : d(car, "price");
    }

    /** The app's carriage class code (its CarriageClass) of a seed car; seated cars go by their service class. */
    private static String type(JsonObject car) {
        switch (s(car, "type")) {
            case "Sitting":
                return s(car, "cls").startsWith("1") ? "Business" : "Economy";
            case "SV":
                return "Lux";
            default:
                return s(car, "type");
        }
    }

    /** The seat position code the app reads (its SeatPosition): seat, upper or lower berth. */
    /** A Moscow time as the train service reads its departure and arrival: in UTC (TrainServiceMapper, parseUtcDate). */
    private static String utc(String moscow) {
        return LocalDateTime.parse(moscow, TIME).atZone(ZONE).withZoneSameInstant(java.time.ZoneOffset.UTC).format(TIME);
    }

    /** A station as the train service shows it: "City (Station)" (TrainService splits it at the parenthesis). */
    private static String place(Store s, String stationId) {
        JsonObject st = s.get("stations", "train_location_id", stationId);
        return s(st, "train_location_parent_name") + " (" + s(st, "train_location_name") + ")";
    }

    /** A seat's compartment gender (Male, Female, Mixed) from the seed car's "compartments", its seats shared out evenly; Any without. */
    private static String sex(JsonObject car, long seat) {
        if (!car.has("compartments")) {
            return "Any";
        }
        JsonArray kinds = a(car, "compartments");
        return kinds.get((int) ((seat - 1) / Math.max(1, l(car, "seats") / kinds.size()))).getAsString();
    }

    private static String kind(JsonObject car, long seat) {
        return s(car, "type").equals("Sitting") ? "\u041e" : seat % 2 == 0 ? "\u0412" : "\u041d";
    }

    private static JsonObject variant(Store s, JsonObject t, String date) {
        LocalDateTime dep = LocalDate.parse(date).atTime(LocalTime.parse(s(t, "dep"))), arr = dep.plusMinutes(l(t, "min"));
        Set<String> taken = taken(s);
        JsonObject v = obj("variantId", s.next(), "_train", l(t, "id"), "_start", dep.format(TIME), "_end", arr.format(TIME), "_kind", "train");
        Map<String, JsonObject> classes = new HashMap<>();
        int free = 0;
        for (JsonObject car : objs(a(t, "cars"))) {
            for (int n = 1; n <= l(car, "seats"); n++) {
                if (taken.contains(key(v, l(car, "num"), n))) {
                    continue;
                }
                free++;
                double p = price(car, n);
                JsonObject k = classes.computeIfAbsent(s(car, "cls"), x -> obj("Type", type(car), "Price", p, "MaxPrice", p, "TotalPlaces", 0, "ClassTypeId", s(car, "cls")));
                k.addProperty("Price", Math.min(d(k, "Price"), p));
                k.addProperty("MaxPrice", Math.max(d(k, "MaxPrice"), p));
                k.addProperty("TotalPlaces", l(k, "TotalPlaces") + 1);
            }
        }
        JsonObject from = s.get("stations", "train_location_id", s(t, "from")), to = s.get("stations", "train_location_id", s(t, "to"));
        Object[] kv = {"Brand", s(t, "brand"), "Category", s(t, "category"), "From", s(from, "train_location_name"), "To", s(to, "train_location_name"),
                "DepartureAt", dep.format(ISO), "ArrivalAt", arr.format(ISO), "Code", s(t, "no"), "Code2", s(t, "no"), "Distance", l(t, "km"),
                "RemoteCheckInAvailable", 1, "TimeInWay", l(t, "min") * 60, "Classes", new ArrayList<>(classes.values()), "Carrier", "FPC",
                "TwoStorey", false, "isInternationalTrip", false, "_free", free};
        for (int i = 0; i < kv.length; i += 2) {
            v.add((String) kv[i], json(kv[i + 1]));
        }
        return v;
    }

    /**
     * The seat-map page of car_schema, as a seat page works for a group: a seat for each traveller of alleVoUsers.
     * Each free seat is a link that adds it to the picked seats (the page's own state, in "picked"); a seat beyond one
     * a traveller is refused with the app's message for it; "Done" goes to ?result=[n,...] (what the app's WebView
     * waits for) with the seats picked so far.
     */
    static byte[] seatPage(Store s, String query) {
        Map<String, String> q = new HashMap<>();
        StringBuilder self = new StringBuilder("?");
        for (String kv : (query == null ? "" : query).split("&")) {
            String[] p = kv.split("=", 2);
            q.put(p[0], p.length > 1 ? java.net.URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
            if (!p[0].equals("picked") && !p[0].isEmpty()) {
                self.append(self.length() == 1 ? "" : "&").append(kv);
            }
        }
        long travellers = Math.max(1, java.util.Arrays.stream(q.getOrDefault("alleVoUsers", "").split(",")).filter(x -> !x.isBlank()).count());
        List<Long> picked = new ArrayList<>();
        for (String n : q.getOrDefault("picked", "").split(",")) {
            if (!n.isBlank() && !picked.contains(Long.parseLong(n.trim()))) {
                picked.add(Long.parseLong(n.trim()));
            }
        }
        StringBuilder html = new StringBuilder("<html><body><h3>Free seats</h3><p>Seats for " + travellers + " travellers</p>");
        if (picked.size() > travellers) {
            picked = picked.subList(0, (int) travellers);
            html.append("<p class=\"refused\">Too many seats selected</p>");
        }
        JsonObject v = s.find("offers", "variantId", q.getOrDefault("variantId", "0"));
        if (v != null) {
            JsonObject car = first(a(s.get("trains", "id", l(v, "_train")), "cars"), "num", q.getOrDefault("carNumber", "0"));
            if (car != null && car.has("seatMap") && !car.get("seatMap").getAsBoolean()) {
                // a car the site has no seat map of (seed "seatMap": false): the page goes on to its error page
                return "<html><head><meta http-equiv=\"refresh\" content=\"0; url=/train-schemas/error\"></head><body>No seat map of this car</body></html>"
                        .getBytes(StandardCharsets.UTF_8);
            }
            Set<String> taken = taken(s);
            String chosen = picked.stream().map(String::valueOf).collect(Collectors.joining("%2C"));
            for (int n = 1; car != null && n <= l(car, "seats"); n++) {
                if (picked.contains((long) n)) {
                    html.append("<b>").append(n).append("</b> ");
                } else if (!taken.contains(key(v, l(car, "num"), n))) {
                    html.append("<a href=\"").append(self).append("&picked=").append(chosen).append(chosen.isEmpty() ? "" : "%2C").append(n)
                            .append("\">").append(n).append("</a> ");
                }
            }
            if (!picked.isEmpty()) {
                html.append("<p>Picked: ").append(chosen.replace("%2C", ", ")).append("</p><a href=\"?result=%5B").append(chosen).append("%5D\">Done</a>");
            }
        }
        return html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }
}
