// Part of the stand-in for the app's backend, which can't be had here: hotelmulti/json (place search,
// hotel search over the seed's hotels and rooms, room offers, booking, purchase, annul/cancel).
package backend;

import static backend.Store.*;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class HotelHandlers {
    private HotelHandlers() {
    }

    static void register() {
        StubServer.on("hotelmulti/json", "fastSearch", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : c.s.all("cities", k -> like(s(k, "name") + " " + s(k, "country"), c.str("searchString")))) {
                out.add(obj("id", l(k, "id"), "type", "city", "name", s(k, "name"), "shortName", s(k, "name"), "countryCode", s(k, "countryCode"),
                        "location", s(k, "country"), "detailedLocation", s(k, "region") + ", " + s(k, "country"), "lat", d(k, "lat"), "lng", d(k, "lng")));
            }
            for (JsonObject h : c.s.all("hotels", h -> like(s(h, "hotel_name"), c.str("searchString")))) {
                JsonObject k = c.s.get("cities", "id", l(h, "hotel_region_id"));
                out.add(obj("id", l(h, "hotel_id"), "type", "hotel", "name", s(h, "hotel_name"), "shortName", s(h, "hotel_name"),
                        "countryCode", s(k, "countryCode"), "location", s(k, "name"), "detailedLocation", s(h, "hotel_address"),
                        "lat", d(h, "hotel_latitude"), "lng", d(h, "hotel_longitude")));
            }
            c.put("records", out);
        });
        StubServer.on("hotelmulti/json", "parallelSearch", c -> {
            long nights = nights(c.str("dateFrom"), c.str("dateTo"));
            int adults = (int) Math.max(1, c.num("countAdt")), rooms = (int) Math.max(1, c.num("roomCount"));
            JsonObject city = c.s.get("cities", "id", c.num("regionId"));
            List<Long> found = new ArrayList<>();
            for (JsonObject h : c.s.all("hotels", h -> l(h, "hotel_region_id") == c.num("regionId"))) {
                if (objs(a(h, "rooms")).stream().anyMatch(r -> l(r, "max_guests") * rooms >= adults && free(c.s, h, r, c.str("dateFrom"), c.str("dateTo")) >= rooms)) {
                    found.add(l(h, "hotel_id"));
                }
            }
            long id = c.s.next();
            c.s.t("hotelSearches").add(obj("requestId", id, "_user", c.uid(), "hotels", found, "dateFrom", c.str("dateFrom"), "dateTo", c.str("dateTo"),
                    "countAdt", adults, "roomCount", rooms, "nights", nights));
            InfoHandlers.remember(c, 2, "hotel", s(city, "name"), s(city, "id"),
                    obj("hotelType", "city", "hotelCountryCode", s(city, "countryCode"), "hotelLocation", s(city, "country"),
                            "hotelDetailedLocation", s(city, "region") + ", " + s(city, "country"), "hotelSubtype", "",
                            "place_lat", s(city, "lat"), "place_lng", s(city, "lng"), "region_name", s(city, "region")));
            c.put("requestId", id).put("hotelsTotal", found.size());
        });
        StubServer.on("hotelmulti/json", "getData", c -> {
            JsonObject rq = request(c, c.num("requestId"));
            List<JsonObject> exist = new ArrayList<>();
            List<JsonObject> alleVo = new ArrayList<>();
            for (long hid : ids(rq.get("hotels"))) {
                JsonObject h = c.s.get("hotels", "hotel_id", hid);
                JsonObject k = c.s.get("cities", "id", l(h, "hotel_region_id"));
                List<JsonObject> rooms = rooms(c.s, h, rq);
                double min = rooms.stream().mapToDouble(r -> d(r, "rate_price")).min().orElse(0);
                alleVo.addAll(ApprovalHandlers.check(c, 2, String.valueOf(hid), min / l(rq, "nights"), ""));
                exist.add(obj("id", hid, "name", s(h, "hotel_name"), "kind", s(h, "hotel_kind"), "country", s(k, "country"), "city", s(k, "name"),
                        "address", s(h, "hotel_address"), "latitude", s(h, "hotel_latitude"), "longitude", s(h, "hotel_longitude"),
                        "thumbnail", s(h, "hotel_thumbnail"), "ratingTotal", d(h, "ratingTotal"), "ratingVerbose", d(h, "ratingTotal") >= 8.5 ? "Excellent" : "Good",
                        "star_rating", l(h, "hotel_star_rating") * 10, "amenityIndex", s(h, "amenityIndex"), "price", min, "variant_id", String.valueOf(hid),
                        "is_corporate", false, "has_meal", rooms.stream().anyMatch(r -> !s(r, "room_meal_descr").equals("No meals")),
                        "has_free_rooms", !rooms.isEmpty(), "hotel_is_company_favorited", false, "hotel_is_favorited", false,
                        "amenities", a(h, "amenities").asList().stream().map(x -> obj("code", x)).collect(Collectors.toList())));
            }
            // hasData: more results still to come (the app polls while it is true); this search ran to the end at once.
            c.put("exist", exist).put("hasData", false).put("alleVo", alleVo);
        });
        StubServer.on("hotelmulti/json", "hotelDetailGroup", c -> {
            JsonObject rq = request(c, c.num("requestId"));
            JsonObject h = c.s.get("hotels", "hotel_id", c.num("hotelId"));
            JsonObject k = c.s.get("cities", "id", l(h, "hotel_region_id"));
            List<JsonObject> rooms = rooms(c.s, h, rq);
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject r : rooms) {
                groups.computeIfAbsent(s(r, "_group"), g -> obj("group_code", g, "group_name", s(r, "_groupName"),
                        "room_images", obj("roomgroupimage", arr()), "rooms", arr())).getAsJsonArray("rooms").add(r);
            }
            JsonObject hotel = copy(h);
            hotel.remove("rooms");
            Object[] kv = {"hotel_city", s(k, "name"), "hotel_country", s(k, "country"), "hotel_country_code", s(k, "countryCode"),
                    "amenities", obj("amenity", a(h, "amenities").asList().stream().map(x -> obj("hotel_amenities_group_amenity_name", x,
                            "hotel_amenities_group_name", "General", "hotel_amenities_group_slug", x, "hotel_amenities_hotel_id", l(h, "hotel_id"),
                            "hotel_amenities_id", 0)).collect(Collectors.toList())),
                    "hotel_low_rate", rooms.stream().mapToDouble(r -> d(r, "rate_price")).min().orElse(0),
                    "hotel_search_request_date_from", s(rq, "dateFrom"), "hotel_search_request_date_to", s(rq, "dateTo"),
                    "images", obj("image", a(h, "images")), "rating", obj(), "ratingVerbose", d(h, "ratingTotal") >= 8.5 ? "Excellent" : "Good",
                    "rooms", obj("room", rooms)};
            for (int i = 0; i < kv.length; i += 2) {
                hotel.add((String) kv[i], json(kv[i + 1]));
            }
            double min = rooms.stream().mapToDouble(r -> d(r, "rate_price")).min().orElse(0);
            c.put("hotel", hotel).put("room_groups", new ArrayList<>(groups.values())).put("room_info", arr())
                    .put("alleVo", ApprovalHandlers.check(c, 2, s(h, "hotel_id"), min / l(rq, "nights"), ""));
        });
        StubServer.on("hotelmulti/json", "groupBook", c -> {
            JsonObject offer = c.s.find("offers", "availability_hash", c.need("hash"));
            if (offer == null || l(offer, "hotel_id") != c.num("hotelId")) {
                throw fail("404", "Room offer not found; search again");
            }
            if (!c.str("price").isEmpty() && Math.abs(c.dbl("price") - d(offer, "rate_price")) > 0.5) {
                throw fail("409", "Price changed: now " + d(offer, "rate_price"));
            }
            JsonObject rq = c.s.get("hotelSearches", "requestId", l(offer, "request_id"));
            JsonObject h = c.s.get("hotels", "hotel_id", l(offer, "hotel_id"));
            JsonObject room = first(a(h, "rooms"), "room_id", s(offer, "room_id"));
            List<JsonObject> rooms = objs(a(c.obj("rooms"), "groupbookingroom"));
            if (rooms.isEmpty() || free(c.s, h, room, s(rq, "dateFrom"), s(rq, "dateTo")) < rooms.size()) {
                throw fail("409", "No free rooms of this kind left");
            }
            List<JsonObject> persons = new ArrayList<>();
            for (JsonObject r : rooms) {
                List<JsonObject> ps = objs(a(o(r, "persons"), "person"));
                if (ps.isEmpty() || ps.size() > l(room, "max_guests")) {
                    throw fail("400", "A room takes 1 to " + l(room, "max_guests") + " guests");
                }
                persons.addAll(ps);
            }
            List<Long> users = persons.stream().map(p -> l(p, "userId")).collect(Collectors.toList());
            String start = s(rq, "dateFrom") + " " + s(h, "hotel_check_in_time") + ":00", end = s(rq, "dateTo") + " " + s(h, "hotel_check_out_time") + ":00";
            if (!c.flag("allowDuplicate") && AviaHandlers.duplicate(c.s, 2, start, users)) {
                throw fail("409", "A hotel on these dates is already booked for a guest");
            }
            double price = d(offer, "rate_price") * rooms.size();
            boolean approval = ApprovalHandlers.approvalFor(ApprovalHandlers.check(c, 2, s(h, "hotel_id"), d(offer, "rate_price") / l(rq, "nights"), "", users));
            JsonObject o = OrderHandlers.target(c, c.num("orderId"), users);
            JsonObject k = c.s.get("cities", "id", l(h, "hotel_region_id"));
            String cancelLast = LocalDate.parse(s(rq, "dateFrom")).minusDays(l(room, "free_cancel_days")).toString();
            JsonObject info = obj("hotel_id", l(h, "hotel_id"), "hotel_region_id", l(h, "hotel_region_id"), "hotel_name", s(h, "hotel_name"),
                    "hotel_kind", s(h, "hotel_kind"), "hotel_description", s(h, "hotel_description"), "hotel_country", s(k, "country"),
                    "hotel_country_code", s(k, "countryCode"), "hotel_city", s(k, "name"), "hotel_address", s(h, "hotel_address"),
                    "hotel_check_in_time", s(h, "hotel_check_in_time"), "hotel_check_out_time", s(h, "hotel_check_out_time"),
                    "hotel_latitude", s(h, "hotel_latitude"), "hotel_longitude", s(h, "hotel_longitude"), "hotel_email", s(h, "hotel_email"),
                    "hotel_phone", s(h, "hotel_phone"), "hotel_thumbnail", s(h, "hotel_thumbnail"),
                    // in tenths, as the search's star_rating: the service screen shows stars / 10 (4 stars read as one before)
                    "hotel_star_rating", l(h, "hotel_star_rating") * 10,
                    "ratingTotal", d(h, "ratingTotal"), "amenityIndex", s(h, "amenityIndex"), "multiimages", obj("multiimage", a(h, "images")));
            JsonObject p = obj("hotel_service_date", now(), "hotel_service_hotel_id", l(h, "hotel_id"), "hotel_service_room_name", s(room, "room_name"),
                    "hotel_service_room_description", s(room, "room_description"), "hotel_service_cancellation_policy", s(offer, "penaltyInfo"),
                    "hotel_service_cancel_last_date", cancelLast, "hotel_service_check_in_date", s(rq, "dateFrom"), "hotel_service_check_out_date", s(rq, "dateTo"),
                    "hotel_service_check_in_time", s(h, "hotel_check_in_time"), "hotel_service_check_out_time", s(h, "hotel_check_out_time"),
                    "hotel_meal_descr", s(room, "meal"), "hotel_service_price", price, "hotel_service_fee", 0, "hotel_service_return_fee", 0,
                    "providerName", "stub", "hotelMultiInfo", info);
            List<JsonObject> roomers = new ArrayList<>();
            for (JsonObject ps : persons) {
                JsonObject u = c.s.user(l(ps, "userId"));
                roomers.add(obj("hotel_roomer_id", c.s.next(), "hotel_roomer_person_id", l(u, "user_id"), "hotel_roomer_first_name", s(u, "user_first_name_lat"),
                        "hotel_roomer_last_name", s(u, "user_last_name_lat"), "hotel_roomer_user_first_name", s(u, "user_first_name"),
                        "hotel_roomer_user_last_name", s(u, "user_last_name"), "user_sex", s(u, "user_sex")));
            }
            JsonObject sv = OrderHandlers.add(c, o, 2, p, roomers, price, s(k, "name"), s(h, "hotel_name"), start, end, users, s(h, "hotel_name"), approval);
            long id = l(sv, "service_id");
            sv.addProperty("_room", s(room, "room_id"));
            sv.addProperty("_rooms", rooms.size());
            sv.addProperty("_lat", s(h, "hotel_latitude"));
            sv.addProperty("_lng", s(h, "hotel_longitude"));
            sv.addProperty("_freeCancel", cancelLast);
            sv.addProperty("_night", d(offer, "rate_price") / l(rq, "nights"));
            p.addProperty("hotel_service_id", id);
            roomers.forEach(r -> {
                r.addProperty("hotel_roomer_service_id", id);
                r.addProperty("hotel_roomer_hotel_service_id", id);
            });
            c.put("hotelService", obj("hotel_service_order_id", l(o, "order_id"), "service_id", id, "hotel_service_id", id));
        });
        StubServer.on("hotelmulti/json", "purchaseBooking", c -> OrderHandlers.issue(c, AviaHandlers.mineOf(c, c.num("serviceId"), 2)));
        StubServer.on("hotelmulti/json", "cancelBooking", c -> {
            JsonObject sv = AviaHandlers.mineOf(c, c.num("serviceId"), 2);
            if (c.flag("annulate")) {
                OrderHandlers.annul(c, c.num("serviceId"));
            } else {
                OrderHandlers.cancel(c, sv, today().compareTo(s(sv, "_freeCancel")) <= 0 ? 0 : Math.round(d(sv, "_night")));
            }
        });
    }

    private static long nights(String from, String to) {
        long n = ChronoUnit.DAYS.between(LocalDate.parse(from.substring(0, 10)), LocalDate.parse(to.substring(0, 10)));
        if (n < 1) {
            throw fail("400", "Check-out must be after check-in");
        }
        return n;
    }

    private static JsonObject request(Call c, long id) {
        JsonObject rq = c.s.get("hotelSearches", "requestId", id);
        if (l(rq, "_user") != c.uid()) {
            throw fail("404", "No hotel search " + id);
        }
        return rq;
    }

    /** Rooms of a kind still free for the whole stay (bookings that overlap it take theirs). */
    private static long free(Store s, JsonObject h, JsonObject room, String from, String to) {
        long used = s.all("services", sv -> l(sv, "_type") == 2 && OrderHandlers.active(sv) && s(o(sv, "_p"), "hotel_service_hotel_id").equals(s(h, "hotel_id"))
                && s(sv, "_room").equals(s(room, "room_id")) && s(sv, "_start").substring(0, 10).compareTo(to.substring(0, 10)) < 0
                && s(sv, "_end").substring(0, 10).compareTo(from.substring(0, 10)) > 0).stream().mapToLong(sv -> l(sv, "_rooms")).sum();
        return l(room, "count") - used;
    }

    /** Priced room offers of a hotel for a search; each is kept so groupBook finds it by availability_hash. */
    private static List<JsonObject> rooms(Store s, JsonObject h, JsonObject rq) {
        List<JsonObject> out = new ArrayList<>();
        long nights = l(rq, "nights");
        for (JsonObject r : objs(a(h, "rooms"))) {
            long free = free(s, h, r, s(rq, "dateFrom"), s(rq, "dateTo"));
            if (free < l(rq, "roomCount") || l(r, "max_guests") * l(rq, "roomCount") < l(rq, "countAdt")) {
                continue;
            }
            double price = d(r, "price") * nights;
            String hash = l(rq, "requestId") + "-" + s(r, "room_id") + "-" + (long) price;
            String freeUntil = LocalDate.parse(s(rq, "dateFrom")).minusDays(l(r, "free_cancel_days")).toString();
            JsonObject x = s.find("offers", "availability_hash", hash);
            if (x == null) {
                x = obj("account_id", 0, "availability_hash", hash, "available_rooms", free, "b2b_recommended_price", price, "cancelPenalty", d(r, "price"),
                        "early_checkin_active", false, "early_checkin_price", 0,
                        "freeCancel", LocalDate.parse(freeUntil).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) + " 23:59", "free_meal", s(r, "meal"), "hotel_id", l(h, "hotel_id"),
                        "is_corporate", false, "late_checkout_active", false, "late_checkout_price", 0, "max_guests", l(r, "max_guests"), "offer_data", obj(),
                        "penaltyInfo", "Free cancellation until " + freeUntil + ", then one night", "rate_code", s(r, "room_id"), "rate_price", price,
                        "request_id", l(rq, "requestId"), "room_additional_prices", obj(), "room_adds", arr(), "room_amenities", arr(),
                        "room_availability", "available", "room_description", s(r, "room_description"), "room_extras", obj(), "room_group_id", 0,
                        "room_id", s(r, "room_id"), "room_images", arr(), "room_is_available", true, "room_meal_descr", s(r, "meal"),
                        "room_name", s(r, "room_name"), "room_name_id", s(r, "room_id"), "room_provider", "stub", "room_provider_detailed", "stub",
                        "room_vat_origin_value", 0, "room_vat_type", 0, "room_vat_value", 0, "_group", s(r, "group_code"), "_groupName", s(r, "group_name"));
                s.t("offers").add(x);
            }
            x.addProperty("available_rooms", free);
            out.add(x);
        }
        return out;
    }
}
