// Part of the stand-in for the app's backend, which can't be had here: order/json (trips, their
// passengers, places, files, analytics, taxi vouchers, expenses, travel plan, service annul/restore)
// and the service model every booking area shares (status, actions, the trip card).
package backend;

import static backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class OrderHandlers {
    private OrderHandlers() {
    }

    static final int RESERVED = 1, TICKED = 2, ANNULLED = 3, CANCEL_REQUEST = 4, CANCELLED = 5, EXPIRED = 10;

    /** Service type -> the trip card's list of services, list of customers, penalty key and the actions of an issued one (as its card and screen act on them). */
    static final Map<Integer, String[]> TYPES = Map.of(
            1, new String[] {"aviaServices", "aviaTickets", "avia_service_penalty", "DOWNLOAD_TICKETS,CANCEL_REQUEST,EXCHANGE_REQUEST,TRACK_SERVICE"},
            2, new String[] {"hotelMultiServices", "hotelMultiRoomers", "hotel_service_penalty", "HOTEL_CANCEL_NO_PENALTY,PRINT_VOUCHER"},
            3, new String[] {"transferServices", "transferCustomers", "transfer_service_penalty", "DOWNLOAD_VOUCHER,TRANSFER_CANCEL"},
            4, new String[] {"trainServices", "trainTickets", "train_ufs_service_penalty", "DOWNLOAD_PROVIDER_TICKETS,TRAIN_CANCEL_AUTO"},
            5, new String[] {"cyronorServices", "cyronorTickets", "cyronor_service_penalty", "CYRONOR_CANCEL_AUTO"},
            6, new String[] {"arbitraryServices", "arbitraryCustomers", "arbitrary_service_penalty", "CANCEL_REQUEST_ARBITRARY"},
            7, new String[] {"busServices", "busCustomers", "bus_service_penalty", "DOWNLOAD_PROVIDER_TICKETS,BUS_CANCEL,BUS_CANCEL_PARTIALLY"},
            27, new String[] {"taxiServices", "taxiCustomers", "taxi_service_penalty", ""},
            30, new String[] {"alraBexServices", "alraBexCustomers", "vip_hall_service_penalty", "VIP_HALL_CANCEL_AUTO,PRINT_VIP_HALL_VOUCHER"});

    /** An action's button text, as the app shows it as sent. */
    static final Map<String, String> LABELS = Map.ofEntries(Map.entry("ISSUE", "Issue"), Map.entry("ANNULATE", "Annul"), Map.entry("RESTORE", "Restore"),
            Map.entry("DOWNLOAD_TICKETS", "Download tickets"), Map.entry("DOWNLOAD_PROVIDER_TICKETS", "Download tickets"),
            Map.entry("DOWNLOAD_VOUCHER", "Download voucher"), Map.entry("PRINT_VOUCHER", "Print voucher"), Map.entry("PRINT_VIP_HALL_VOUCHER", "Print voucher"),
            Map.entry("CANCEL_REQUEST", "Request a return"), Map.entry("CANCEL_REQUEST_ARBITRARY", "Request a return"),
            Map.entry("EXCHANGE_REQUEST", "Request an exchange"), Map.entry("TRACK_SERVICE", "Track the flight"),
            Map.entry("HOTEL_CANCEL_NO_PENALTY", "Cancel"), Map.entry("TRANSFER_CANCEL", "Cancel"), Map.entry("TRAIN_CANCEL_AUTO", "Cancel"),
            Map.entry("CYRONOR_CANCEL_AUTO", "Cancel"), Map.entry("VIP_HALL_CANCEL_AUTO", "Cancel"), Map.entry("BUS_CANCEL", "Cancel"),
            Map.entry("BUS_CANCEL_PARTIALLY", "Cancel some tickets"));

    static void register() {
        StubServer.Handler orders = c -> {
            JsonObject q = c.obj("searchParams");
            long from = l(q, "from_order_id");
            List<JsonObject> list = c.s.all("orders", o -> visible(c, o) && matches(c, o, q) && (from == 0 || l(o, "order_id") < from));
            list.sort(Comparator.comparingLong((JsonObject o) -> l(o, "order_id")).reversed());
            c.put("orders", list.stream().limit(20).map(o -> summary(c.s, o)).collect(Collectors.toList()))
                    .put("company", CompanyHandlers.payload(c.s, c.companyId()));
        };
        StubServer.on("order/json", "getOrders", orders);
        StubServer.on("order/json", "orderSearch", orders);
        StubServer.on("order/json", "getOrder", c -> trip(c, order(c, c.num("orderId"))));
        StubServer.on("order/json", "setOrderWithCityRestrictions", c -> {
            JsonObject d = c.obj("orderData");
            JsonObject o = c.num("orderId") == 0 ? create(c, l(d, "orderCompanyId")) : order(c, c.num("orderId"));
            o.addProperty("order_payment", l(d, "orderPayment"));
            o.addProperty("order_description", s(d, "orderDescription"));
            o.addProperty("order_contact_person_id", l(d, "orderContactPersonId") == 0 ? c.uid() : l(d, "orderContactPersonId"));
            o.addProperty("order_enable_weekend_booking", b(d, "allowWeekendBooking") ? 1 : 0);
            o.addProperty("order_departure_city", l(d, "orderDepartureCity"));
            o.addProperty("order_pre_approval_total_travel_budget", d(d, "travelBudget"));
            o.addProperty("order_update", now());
            JsonArray places = new JsonArray();
            for (JsonObject pl : objs(a(d, "orderPlaces"))) {
                JsonObject x = copy(pl);
                x.addProperty("id", l(pl, "id") == 0 ? c.s.next() : l(pl, "id"));
                x.addProperty("tripId", l(o, "order_id"));
                x.remove("orderId");
                places.add(x);
            }
            o.add("_places", places);
            dates(o, s(d, "startDate"), s(d, "endDate"));
            for (long u : ids(d.get("userIds"))) {
                passenger(c, o, u, true);
            }
            trip(c, o);
        });
        StubServer.on("order/json", "setOrderPassengers", c -> passenger(c, order(c, c.num("orderId")), c.num("userId"), c.num("delete") == 0));
        StubServer.on("order/json", "setOrderMultiPassengers", c -> {
            JsonObject o = order(c, c.num("orderId"));
            ids(c.p.get("userIds")).forEach(u -> passenger(c, o, u, !c.flag("delete")));
        });
        StubServer.on("order/json", "setOrderPassengerActivity", c -> {
            JsonObject pa = first(a(order(c, c.num("orderId")), "_passengers"), "order_passenger_passenger_id", c.num("userId"));
            if (pa == null) {
                throw fail("404", "User " + c.num("userId") + " is not a passenger of the trip");
            }
            pa.addProperty("order_passenger_is_active", c.flag("activate") ? 1 : 0);
        });
        StubServer.on("order/json", "setOrderPassengerReadyToSend", c -> {
            for (JsonObject o : c.s.all("orders", o -> visible(c, o))) {
                JsonObject pa = first(a(o, "_passengers"), "order_passenger_id", c.num("orderPassengerId"));
                if (pa != null) {
                    pa.addProperty("order_passenger_is_ready_to_send", c.flag("isReadyToSend"));
                    pa.addProperty("order_passenger_expenses_approval_status", c.flag("isReadyToSend") ? 1 : 0);
                    return;
                }
            }
            throw fail("404", "No order passenger " + c.num("orderPassengerId"));
        });
        StubServer.on("order/json", "setOrderFile", c -> {
            JsonObject f = c.obj("file");
            JsonObject o = order(c, l(f, "order_file_order_id"));
            JsonObject old = l(f, "order_file_id") == 0 ? null : c.s.get("orderFiles", "order_file_id", l(f, "order_file_id"));
            if (old != null) {
                c.s.t("orderFiles").remove(old);
            }
            if (l(f, "order_file_mark_to_delete") == 0) {
                if (s(f, "order_file_content").isEmpty()) {
                    throw fail("400", "File content is empty");
                }
                JsonObject x = copy(f);
                x.addProperty("order_file_id", old == null ? c.s.next() : l(f, "order_file_id"));
                x.addProperty("order_file_order_id", l(o, "order_id"));
                x.addProperty("order_file_date", now());
                if (s(x, "order_file_filename").isEmpty()) {
                    x.addProperty("order_file_filename", s(f, "order_file_name"));
                }
                c.s.t("orderFiles").add(x);
            }
        });
        StubServer.on("order/json", "deleteOrderFile", c -> {
            JsonObject f = c.s.get("orderFiles", "order_file_id", c.num("fileId"));
            order(c, l(f, "order_file_order_id"));
            c.s.t("orderFiles").remove(f);
        });
        StubServer.on("order/json", "setAnalyticMass", c -> {
            JsonObject o = order(c, c.num("orderId"));
            JsonArray vals = a(o, "_analytics");
            for (JsonObject v : objs(a(c.obj("analytics"), "analytic"))) {
                JsonObject an = c.s.get("analytics", "analytic_id", l(v, "analytic_id"));
                if (b(an, "analytic_required") && s(v, "order_analytic_value").isBlank()) {
                    throw fail("400", s(an, "analytic_name") + " is required");
                }
                JsonObject old = first(vals, "analytic_id", l(v, "analytic_id"));
                if (old != null) {
                    vals.remove(old);
                }
                vals.add(obj("analytic_id", l(v, "analytic_id"), "order_id", l(o, "order_id"),
                        "analytic_name", s(an, "analytic_name"), "order_analytic_value", s(v, "order_analytic_value")));
            }
            o.add("_analytics", vals);
        });
        StubServer.on("order/json", "annulateService", c -> annul(c, c.num("serviceId")));
        StubServer.on("order/json", "restoreService", c -> {
            JsonObject sv = service(c, c.num("serviceId"));
            if (l(sv, "_status") != ANNULLED && l(sv, "_status") != EXPIRED) {
                throw fail("409", "Only an annulled or expired service can be restored");
            }
            double old = d(sv, "_price");
            double now = Math.round(old * 1.05);
            // The app sends no second, forced call: the service is re-reserved at once, at the new price.
            boolean changed = now != old;
            sv.addProperty("_price", now);
            // the card reads its cost (fee apart) from the payload: it goes up with the price
            String cost = Map.of(1, "avia_service_totalcost", 2, "hotel_service_price", 3, "transfer_service_total_price", 4, "train_ufs_service_totalcost",
                    5, "cyronor_service_totalcost", 6, "arbitrary_service_totalcost", 7, "bus_service_total_cost", 30, "vip_hall_service_cost").get((int) l(sv, "_type"));
            o(sv, "_p").addProperty(cost, d(o(sv, "_p"), cost) + now - old);
            sv.addProperty("_tl", nowPlusHours(24));
            status(c.s, sv, RESERVED);
            c.put("serviceRestoreInfo", obj("timeLimit", s(sv, "_tl"), "isPriceChanged", changed, "oldPrice", old,
                    "newPrice", now, "seats_count", a(sv, "_users").size(),
                    "hotelRebook", l(sv, "_type") == 2 ? obj("has_rooms", true) : null));
        });
        StubServer.on("order/json", "checkServiceDuplicates", c -> {
            Set<String> days = a(c.obj("startDates"), "string").asList().stream().map(e -> e.getAsString().substring(0, Math.min(10, e.getAsString().length())))
                    .collect(Collectors.toSet());
            Set<Long> users = Set.copyOf(ids(c.p.get("userIds")));
            List<JsonObject> dups = new ArrayList<>();
            for (JsonObject sv : c.s.all("services", sv -> l(sv, "_type") == c.num("type") && active(sv)
                    && days.contains(s(sv, "_start").substring(0, 10)))) {
                for (long u : ids(sv.get("_users"))) {
                    if (users.contains(u)) {
                        JsonObject usr = c.s.user(u);
                        dups.add(obj("orderId", l(sv, "_order"), "serviceId", l(sv, "service_id"), "serviceType", l(sv, "_type"),
                                "userFirstName", s(usr, "user_first_name"), "userId", u, "userLastName", s(usr, "user_last_name"),
                                "userShortName", s(usr, "user_last_name") + " " + s(usr, "user_first_name").charAt(0) + "."));
                    }
                }
            }
            c.put("status", dups.isEmpty() ? "ok" : "duplicates").put("serviceDuplicates", dups);
        });
        StubServer.on("order/json", "setTaxiVoucher", c -> {
            JsonObject o = order(c, c.num("orderId"));
            JsonObject v = c.obj("taxiVoucher");
            passengerOf(o, l(v, "userId"));
            JsonArray vouchers = a(o, "_vouchers");
            JsonObject x = l(v, "voucherId") == 0 ? null : first(vouchers, "taxi_voucher_id", l(v, "voucherId"));
            // An edit raises a voucher: the app sends what it adds to the sum and to the rides (TaxiVoucherSaver).
            double summ = d(v, "summ") + (x == null ? 0 : d(x, "taxi_voucher_summ"));
            long rides = l(v, "ridesLimit") + (x == null ? 0 : l(x, "taxi_voucher_rides_limit"));
            if (summ <= 0 || d(v, "summ") < 0) {
                throw fail("400", "Voucher sum must be positive");
            }
            if (x == null) {
                vouchers.add(x = obj("taxi_voucher_id", c.s.next(), "taxi_voucher_date", now(), "taxi_voucher_company_id", l(o, "order_company_id"),
                        "taxi_voucher_order_id", l(o, "order_id"), "taxi_voucher_mark_to_delete", 0, "taxi_voucher_active", 1,
                        "taxi_voucher_used_amount", "0", "taxi_voucher_approval_status", "0", "taxi_voucher_approval_status_description", "",
                        "taxi_voucher_approval_link", 0, "taxi_voucher_taxi_order_id", "", "taxi_voucher_taxi_role_id", "", "taxi_voucher_taxi_user_id", ""));
            }
            x.addProperty("taxi_voucher_user_id", l(v, "userId"));
            x.addProperty("taxi_voucher_summ", String.valueOf(summ));
            x.addProperty("taxi_voucher_date_from", s(v, "dateFrom"));
            x.addProperty("taxi_voucher_date_to", s(v, "dateTo"));
            x.addProperty("taxi_voucher_car_class", s(v, "classes"));
            x.addProperty("taxi_voucher_rides_limit", rides == 0 ? s(v, "ridesLimit") : String.valueOf(rides));
            o.add("_vouchers", vouchers);
            taxi(c, o);
        });
        StubServer.on("order/json", "deleteTaxiVoucher", c -> {
            JsonObject o = order(c, c.num("orderId"));
            JsonObject v = first(a(o, "_vouchers"), "taxi_voucher_id", c.num("voucherId"));
            if (v == null) {
                throw fail("404", "No taxi voucher " + c.num("voucherId"));
            }
            a(o, "_vouchers").remove(v);
            taxi(c, o);
        });
        StubServer.on("order/json", "getOrderTravelPlanObject", c -> c.put("userTravelPlan", plan(c.s, order(c, c.num("orderId")), c.flag("showReservations"))));
        StubServer.on("arbitrary/json", "cancelRequest", c -> {
            JsonObject sv = AviaHandlers.mineOf(c, c.num("serviceId"), 6);
            if (l(sv, "_status") != TICKED) {
                throw fail("409", "Only an issued service can be cancelled");
            }
            sv.addProperty("_cancelAt", now());
            sv.addProperty("_cancelBy", c.num("doAsUser") == 0 ? c.uid() : c.num("doAsUser"));
            status(c.s, sv, CANCEL_REQUEST);
        });
        // Test/seed hook: the agency's staff add a manual (arbitrary) service to a trip, already issued.
        StubServer.open("_stub/json", "addArbitrary", c -> {
            JsonObject o = c.s.get("orders", "order_id", c.num("orderId"));
            List<Long> users = ids(c.p.get("userIds"));
            List<JsonObject> cust = new ArrayList<>();
            for (long u : users) {
                JsonObject usr = c.s.user(u);
                cust.add(obj("arbitrary_customer_id", c.s.next(), "arbitrary_customer_user_id", u, "user_sex", s(usr, "user_sex"),
                        "arbitrary_customer_ext_number", "", "arbitrary_customer_first_name", s(usr, "user_first_name"),
                        "arbitrary_customer_last_name", s(usr, "user_last_name"), "user_birthdate", s(usr, "user_birthdate"),
                        "arbitrary_customer_totalcost", c.dbl("price") / Math.max(1, users.size()), "arbitrary_customer_fee", 0));
            }
            String date = c.need("date");
            JsonObject p = obj("service_base_service_id", 0, "arbitrary_service_order_id", l(o, "order_id"), "title", c.str("title"),
                    "arbitrary_service_date", now(), "arbitrary_service_totalcost", c.dbl("price"), "arbitrary_service_fee", 0,
                    "arbitrary_service_return_fee", 0, "serviceDescription", c.str("title"), "description", c.str("title"),
                    // the card shows this text as it comes: the day as the user reads it
                    "serviceDate", java.time.LocalDate.parse(date).format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy")));
            JsonObject sv = add(c, o, 6, p, cust, c.dbl("price"), "", "", date + " 00:00:00", date + " 23:59:59", users, c.str("title"), false);
            p.addProperty("arbitrary_service_id", l(sv, "service_id"));
            cust.forEach(x -> x.addProperty("arbitrary_customer_service_id", l(sv, "service_id")));
            status(c.s, sv, TICKED);
            c.put("serviceId", l(sv, "service_id"));
        });
        ExpenseHandlers.register();
    }

    // ---- orders ----

    static JsonObject order(Call c, long id) {
        JsonObject o = c.s.get("orders", "order_id", id);
        if (!visible(c, o)) {
            throw fail("404", "No orders order_id=" + id);
        }
        return o;
    }

    static boolean visible(Call c, JsonObject o) {
        if (l(o, "order_mark_to_delete") == 1 || !CompanyHandlers.tree(c.s, c.companyId(), true, false).contains(l(o, "order_company_id"))) {
            return false;
        }
        return b(c.user, "user_is_coordinator") || b(c.user, "user_is_manager") || b(c.user, "user_is_travel_policy_acceptor")
                || l(o, "order_author_id") == c.uid() || l(o, "order_contact_person_id") == c.uid() || passengerIds(o).contains(c.uid());
    }

    /** A new order of the caller (used by trip creation and by bookings sent with orderId 0). */
    static JsonObject create(Call c, long companyId) {
        long company = CompanyHandlers.mine(c, companyId);
        JsonObject o = obj("order_id", c.s.next(), "order_company_id", company, "order_author_id", c.uid(),
                "order_contact_person_id", c.uid(), "order_date", now(), "order_update", now(), "order_description", "",
                "order_payment", 0, "order_type", 1, "order_mark_to_delete", 0, "order_closed", 0, "order_approve_status", 0,
                "order_enable_weekend_booking", 0, "order_start_date", "", "order_end_date", "");
        o.add("_passengers", new JsonArray());
        c.s.t("orders").add(o);
        return o;
    }

    /** The order a booking goes into: the given one, or a new trip of the caller's with the travellers. */
    static JsonObject target(Call c, long orderId, List<Long> users) {
        JsonObject o = orderId == 0 ? create(c, 0) : order(c, orderId);
        users.forEach(u -> passenger(c, o, u, true));
        return o;
    }

    static void dates(JsonObject o, String start, String end) {
        if (!start.isEmpty()) {
            o.addProperty("order_start_date", start);
        }
        if (!end.isEmpty()) {
            o.addProperty("order_end_date", end);
        }
    }

    static Set<Long> passengerIds(JsonObject o) {
        return objs(a(o, "_passengers")).stream().map(p -> l(p, "order_passenger_passenger_id")).collect(Collectors.toSet());
    }

    static JsonObject passengerOf(JsonObject o, long user) {
        JsonObject p = first(a(o, "_passengers"), "order_passenger_passenger_id", user);
        if (p == null) {
            throw fail("422", "User " + user + " is not a traveller of trip " + l(o, "order_id"));
        }
        return p;
    }

    static void passenger(Call c, JsonObject o, long user, boolean add) {
        JsonObject u = UserHandlers.visible(c, user);
        JsonArray list = a(o, "_passengers");
        JsonObject p = first(list, "order_passenger_passenger_id", user);
        if (!add) {
            if (p != null && c.s.all("services", sv -> l(sv, "_order") == l(o, "order_id") && active(sv) && ids(sv.get("_users")).contains(user)).size() > 0) {
                throw fail("409", name(u) + " has active services in the trip");
            }
            list.remove(p);
        } else if (p == null) {
            list.add(obj("order_passenger_id", c.s.next(), "order_passenger_order_id", l(o, "order_id"),
                    "order_passenger_passenger_id", user, "order_passenger_is_active", 1, "order_passenger_is_ready_to_send", false,
                    "order_passenger_expenses_approval_needed", false, "order_passenger_expenses_approval_status", 0,
                    "order_passenger_expenses_approval_link", 0));
        }
        o.add("_passengers", list);
    }

    private static boolean matches(Call c, JsonObject o, JsonObject q) {
        List<JsonObject> svcs = services(c.s, o);
        String names = passengerIds(o).stream().map(u -> name(c.s.user(u))).collect(Collectors.joining(" "));
        return (s(q, "order_id").isEmpty() || s(q, "order_id").equals(s(o, "order_id")))
                && (s(q, "company_id").isEmpty() || s(q, "company_id").equals(s(o, "order_company_id")))
                && (s(q, "author_id").isEmpty() || s(q, "author_id").equals(s(o, "order_author_id")))
                && (!b(q, "only_my") || passengerIds(o).contains(c.uid()) || l(o, "order_author_id") == c.uid())
                && like(s(o, "order_description"), s(q, "order_name"))
                && like(names, s(q, "passenger_name"))
                && (s(q, "passenger_user_id").isEmpty() || passengerIds(o).contains(l(q, "passenger_user_id")))
                && (s(q, "service_id").isEmpty() || svcs.stream().anyMatch(sv -> s(sv, "service_id").equals(s(q, "service_id"))))
                && (s(q, "service_type").isEmpty() || svcs.stream().anyMatch(sv -> s(sv, "_type").equals(s(q, "service_type"))))
                && (s(q, "service_status").isEmpty() || svcs.stream().anyMatch(sv -> s(sv, "_status").equals(s(q, "service_status"))))
                && (s(q, "flight_number").isEmpty() || svcs.stream().anyMatch(sv -> like(s(sv, "_desc"), s(q, "flight_number"))))
                && (s(q, "provider_num").isEmpty() || svcs.stream().anyMatch(sv -> s(sv, "_pnr").equalsIgnoreCase(s(q, "provider_num"))))
                && (s(q, "ticket_number").isEmpty() || svcs.stream().anyMatch(sv -> sv.toString().contains(s(q, "ticket_number"))))
                && inRange(s(o, "order_date"), s(q, "order_date_from"), s(q, "order_date_to"))
                && overlaps(s(o, "order_start_date"), s(o, "order_end_date"), s(q, "trip_date_from"), s(q, "trip_date_to"));
    }

    private static boolean inRange(String d, String from, String to) {
        String day = d.length() >= 10 ? d.substring(0, 10) : d;
        return (from.isEmpty() || day.compareTo(from.substring(0, 10)) >= 0) && (to.isEmpty() || day.compareTo(to.substring(0, 10)) <= 0);
    }

    private static boolean overlaps(String start, String end, String from, String to) {
        String e = end.isEmpty() ? start : end;
        return (from.isEmpty() || e.isEmpty() || e.substring(0, 10).compareTo(from.substring(0, 10)) >= 0)
                && (to.isEmpty() || start.isEmpty() || start.substring(0, 10).compareTo(to.substring(0, 10)) <= 0);
    }

    static double total(Store s, JsonObject o) {
        return services(s, o).stream().filter(OrderHandlers::active).mapToDouble(sv -> d(sv, "_price") + d(sv, "_penalty")).sum();
    }

    static String city(Store s, JsonObject o) {
        return objs(a(o, "_places")).stream().map(p -> s(p, "destinationCityName")).collect(Collectors.joining(", "));
    }

    /** One row of the trip list (TripsResponse). */
    static JsonObject summary(Store s, JsonObject o) {
        JsonObject author = s.find("users", "user_id", l(o, "order_author_id"));
        JsonObject contact = s.find("users", "user_id", l(o, "order_contact_person_id"));
        List<JsonObject> svcs = services(s, o).stream().map(sv -> obj("departure_time_zone", "Europe/Moscow",
                "description", s(sv, "_desc"), "from", s(sv, "_from"), "from_date", s(sv, "_start"),
                "passengers", ids(sv.get("_users")).stream().map(u -> obj("passenger_id", u)).collect(Collectors.toList()),
                "price", d(sv, "_price"), "rt", b(sv, "_rt"), "service_id", l(sv, "service_id"), "service_status", l(sv, "_status"),
                "service_type", l(sv, "_type"), "time_limit", s(sv, "_tl"), "to", s(sv, "_to"), "to_date", s(sv, "_end")))
                .collect(Collectors.toList());
        return obj("order_analytics", objs(a(o, "_analytics")).stream().map(v -> obj("analytic_value", s(v, "order_analytic_value"))).collect(Collectors.toList()),
                "order_approve_status", l(o, "order_approve_status"), "order_author_name", author == null ? "" : name(author),
                "order_cities", objs(a(o, "_places")).stream().map(p -> obj("city_name", s(p, "destinationCityName"))).collect(Collectors.toList()),
                "order_closed", l(o, "order_closed") == 1, "order_company_id", l(o, "order_company_id"),
                "order_company_name", s(s.company(l(o, "order_company_id")), "company_name"),
                "order_contact_name", contact == null ? "" : name(contact), "order_date", s(o, "order_date"),
                "order_deleted", l(o, "order_mark_to_delete") == 1,
                "order_dialogs", s.all("dialogs", g -> l(g, "message_group_link_id") == l(o, "order_id")).stream()
                        .map(g -> obj("dialog_id", l(g, "message_group_id"), "message_count", MessageHandlers.count(s, g), "unread", MessageHandlers.waiting(s, g)))
                        .collect(Collectors.toList()),
                "order_end_date", s(o, "order_end_date"), "order_id", l(o, "order_id"),
                "order_is_approval_needed", ApprovalHandlers.needed(s, o), "order_name", s(o, "order_description"),
                "order_passengers", passengerIds(o).stream().map(u -> {
                    JsonObject usr = s.user(u);
                    return obj("user_first_name", s(usr, "user_first_name"), "user_id", u, "user_last_name", s(usr, "user_last_name"),
                            "user_middle_name", s(usr, "user_middle_name"));
                }).collect(Collectors.toList()),
                "order_services", svcs, "order_start_date", s(o, "order_start_date"), "order_total", total(s, o));
    }

    /** The trip card (TripResponse) of an order. */
    static void trip(Call c, JsonObject o) {
        Store s = c.s;
        long id = l(o, "order_id");
        JsonObject company = CompanyHandlers.payload(s, l(o, "order_company_id"));
        JsonObject order = copy(o);
        JsonObject author = s.find("users", "user_id", l(o, "order_author_id"));
        JsonObject contact = s.find("users", "user_id", l(o, "order_contact_person_id"));
        JsonObject dep = s.find("cities", "id", l(o, "order_departure_city"));
        order.addProperty("order_company_name", s(company, "company_name"));
        order.addProperty("order_author_string", author == null ? "" : name(author));
        order.addProperty("order_contact_person_string", contact == null ? "" : name(contact));
        order.addProperty("order_contact_phone", contact == null ? "" : s(contact, "user_phone"));
        order.addProperty("serviceCount", services(s, o).size());
        order.addProperty("total_sum", total(s, o));
        order.addProperty("order_is_approval_needed", ApprovalHandlers.needed(s, o) ? 1 : 0);
        order.addProperty("departureCityName", dep == null ? "" : s(dep, "name"));
        order.addProperty("departureCityCountryCode", dep == null ? "" : s(dep, "countryCode"));
        order.addProperty("orderHasPreapproval", l(o, "order_pre_approval_completed") == 1);
        JsonObject dialog = s.find("dialogs", "message_group_link_id", id);
        if (dialog != null) {
            order.add("dialog", MessageHandlers.dialog(s, dialog));
        }
        List<JsonObject> passengers = new ArrayList<>();
        for (JsonObject p : objs(a(o, "_passengers"))) {
            JsonObject u = s.user(l(p, "order_passenger_passenger_id"));
            JsonObject x = copy(p);
            for (String k : new String[] {"user_first_name", "user_middle_name", "user_last_name", "user_birthdate", "user_country_id", "user_sex", "user_phone"}) {
                x.add(k, u.get(k));
            }
            // a traveller who holds a live service of the trip can't be deactivated on it
            x.addProperty("exist", services(s, o).stream().anyMatch(sv -> active(sv) && ids(sv.get("_users")).contains(l(p, "order_passenger_passenger_id"))));
            passengers.add(x);
        }
        c.put("order", order).put("company", company).put("passengers", passengers).put("analytics", a(o, "_analytics"))
                .put("orderFiles", s.all("orderFiles", f -> l(f, "order_file_order_id") == id));
        for (String[] t : TYPES.values()) {
            c.put(t[0], new JsonArray()).put(t[1], new JsonArray());
        }
        for (JsonObject sv : services(s, o)) {
            String[] t = TYPES.get((int) l(sv, "_type"));
            c.r.getAsJsonArray(t[0]).add(render(s, sv));
            for (JsonObject cu : objs(a(sv, "_c"))) {
                JsonObject x = copy(cu);
                x.addProperty("service_id", l(sv, "service_id"));
                c.r.getAsJsonArray(t[1]).add(x);
            }
        }
        c.put("orderCity", city(s, o)).put("orderStartDate", s(o, "order_start_date")).put("orderEndDate", s(o, "order_end_date"))
                .put("taxiVouchers", a(o, "_vouchers")).put("isApprovalNeeded", ApprovalHandlers.needed(s, o))
                .put("track_price", 150.0).put("orderPlaces", a(o, "_places"));
    }

    // ---- services ----

    static List<JsonObject> services(Store s, JsonObject o) {
        return s.all("services", sv -> l(sv, "_order") == l(o, "order_id"));
    }

    static JsonObject service(Call c, long id) {
        JsonObject sv = c.s.get("services", "service_id", id);
        order(c, l(sv, "_order"));
        expire(sv);
        return sv;
    }

    static boolean active(JsonObject sv) {
        long st = l(sv, "_status");
        return st == RESERVED || st == TICKED || st == CANCEL_REQUEST || st == 0;
    }

    /** A reservation whose time limit has passed is EXPIRED. */
    static void expire(JsonObject sv) {
        if (l(sv, "_status") == RESERVED && !s(sv, "_tl").isEmpty() && s(sv, "_tl").compareTo(now()) < 0) {
            status(null, sv, EXPIRED);
        }
    }

    static void status(Store s, JsonObject sv, int st) {
        sv.addProperty("_status", st);
        JsonArray hist = a(sv, "_hist");
        hist.add(obj("service_current_status", st, "service_status_date", now(), "service_status_id", hist.size() + 1,
                "service_status_service_id", l(sv, "service_id")));
        sv.add("_hist", hist);
    }

    /**
     * Stores a new service: p is its type's payload, cust its customers/tickets, and the common
     * fields (route, dates, price, travellers) go into the internal keys the lists and totals read.
     */
    static JsonObject add(Call c, JsonObject o, int type, JsonObject p, List<JsonObject> cust, double price, String from, String to,
            String start, String end, List<Long> users, String desc, boolean approval) {
        long id = c.s.next();
        JsonObject sv = obj("service_id", id, "_order", l(o, "order_id"), "_type", type, "_price", price, "_penalty", 0,
                "_from", from, "_to", to, "_start", start, "_end", end, "_users", users, "_desc", desc, "_tl", nowPlusHours(24),
                "_created", now(), "_approval", approval ? 5 : 0, "_pnr", Long.toString(id * 7919L % 1000000L, 36).toUpperCase());
        sv.add("_p", p);
        JsonArray cs = new JsonArray();
        cust.forEach(cs::add);
        sv.add("_c", cs);
        status(c.s, sv, RESERVED);
        c.s.t("services").add(sv);
        if (s(o, "order_start_date").isEmpty() || start.compareTo(s(o, "order_start_date")) < 0) {
            o.addProperty("order_start_date", start.substring(0, 10));
        }
        if (s(o, "order_end_date").isEmpty() || end.compareTo(s(o, "order_end_date")) > 0) {
            o.addProperty("order_end_date", end.substring(0, 10));
        }
        o.addProperty("order_update", now());
        if (s(o, "order_description").isEmpty() && a(o, "_places").size() == 0) {
            destination(c.s, o, type == 2 ? from : to, from);
        }
        return sv;
    }

    /** A trip that a booking made (orderId 0) takes the booking's destination city as its name and place, and its dates. */
    private static void destination(Store s, JsonObject o, String to, String from) {
        List<JsonObject> cities = new ArrayList<>(s.all("cities", x -> true));
        s.all("busCities", x -> true).forEach(b -> cities.add(obj("id", l(b, "city_id"), "name", s(b, "name"), "countryCode", "RU")));
        JsonObject city = cities.stream().filter(x -> to.contains(s(x, "name"))).findFirst()
                .orElse(cities.stream().filter(x -> from.contains(s(x, "name"))).findFirst().orElse(null));
        if (city != null) {
            o.addProperty("order_description", s(city, "name"));
            o.add("_places", arr(obj("id", s.next(), "tripId", l(o, "order_id"), "startDate", s(o, "order_start_date"), "endDate", s(o, "order_end_date"),
                    "destinationCityId", l(city, "id"), "destinationCityName", s(city, "name"), "destinationCountryCode", s(city, "countryCode"),
                    "destinationOrganisation", "", "tripPurpose", "")));
        }
    }

    /** The payload of a service as the trip card reads it: its stored payload plus the live common fields. */
    static JsonObject render(Store s, JsonObject sv) {
        expire(sv);
        int type = (int) l(sv, "_type");
        long st = l(sv, "_status");
        JsonObject x = copy(o(sv, "_p"));
        JsonArray actions = new JsonArray();
        List<String> codes = new ArrayList<>();
        if (st == RESERVED && type != 6 && type != 27) {
            codes.addAll(List.of("ISSUE", "ANNULATE"));
        } else if (st == TICKED) {
            codes.addAll(List.of(TYPES.get(type)[3].split(",")));
        } else if ((st == ANNULLED || st == EXPIRED) && List.of(1, 2, 4, 7).contains(type)) {
            codes.add("RESTORE"); // only the flight's, hotel's, train's and bus's cards restore
        }
        if (type == 1 && b(x, "avia_service_track_subscribed")) {
            codes.remove("TRACK_SERVICE"); // tracked: the flight offers no subscription any more
        }
        codes.stream().filter(k -> !k.isEmpty()).forEach(k -> actions.add(obj("code", k, "label", LABELS.get(k), "description", "", "show", true)));
        JsonObject ap = ApprovalHandlers.group(s, sv);
        // A booked flight keeps the travel-policy verdict of the offer it was booked from.
        JsonObject offer = has(sv, "_alleVo") || !has(sv, "_offer") ? null : s.find("offers", "variantId", l(sv, "_offer"));
        Object[] common = {"service_id", l(sv, "service_id"), "service_current_status", st, "service_status_status", st,
                "service_approval_status", l(sv, "_approval"), "service_accept", l(sv, "_approval") == 2 ? 1 : 0,
                "service_init_accept", 0, "service_acceptor_id", 0, "acceptationGroup", ap == null ? arr() : arr(ap),
                "service_actions", actions, "alleVo", offer == null ? a(sv, "_alleVo") : a(offer, "_alleVo"), "service_type", type, "service_order_id", l(sv, "_order"),
                "service_statuses", a(sv, "_hist"), TYPES.get(type)[2], type == 30 && st == TICKED ? penalty(sv, 0.5) : d(sv, "_penalty")};
        // an issued VIP hall states the penalty its cancellation costs now (as "cancel" keeps it), which the app asks the user to accept
        for (int i = 0; i < common.length; i += 2) {
            x.add((String) common[i], json(common[i + 1]));
        }
        if (type == 7) {
            x.addProperty("bus_service_confirm_till", s(sv, "_tl")); // the reservation's time limit, which the bus screen counts down
        }
        if (type == 3) {
            x.addProperty("id", l(sv, "service_id"));
            x.addProperty("currentStatus", st);
            x.addProperty("serviceApprovalStatus", l(sv, "_approval"));
            x.add("actions", actions);
        }
        return x;
    }

    /** Annuls a reservation (no penalty), releasing what the booking took. */
    static void annul(Call c, long serviceId) {
        JsonObject sv = service(c, serviceId);
        if (l(sv, "_status") != RESERVED) {
            throw fail("409", "Only a reserved service can be annulled (status " + l(sv, "_status") + ")");
        }
        status(c.s, sv, ANNULLED);
    }

    /** Issues a reservation: approval must be given where needed; the company balance pays. */
    static void issue(Call c, JsonObject sv) {
        expire(sv);
        if (l(sv, "_status") != RESERVED) {
            throw fail("409", "Only a reserved service can be issued (status " + l(sv, "_status") + ")");
        }
        JsonObject o = c.s.get("orders", "order_id", l(sv, "_order"));
        // needed (5), waiting (1) or rejected (3): only approval lets it be issued
        if (l(sv, "_approval") != 0 && l(sv, "_approval") != 2 && l(o, "order_approve_status") != 2) {
            throw fail("422", "The trip needs approval before issuing");
        }
        JsonObject company = c.s.company(l(o, "order_company_id"));
        company.addProperty("_balance", d(company, "_balance") - d(sv, "_price"));
        status(c.s, sv, TICKED);
    }

    /** Cancels an issued service, keeping the penalty; the refund goes back to the balance. */
    static void cancel(Call c, JsonObject sv, double penalty) {
        if (l(sv, "_status") != TICKED && l(sv, "_status") != CANCEL_REQUEST) {
            throw fail("409", "Only an issued service can be cancelled (status " + l(sv, "_status") + ")");
        }
        JsonObject o = c.s.get("orders", "order_id", l(sv, "_order"));
        JsonObject company = c.s.company(l(o, "order_company_id"));
        company.addProperty("_balance", d(company, "_balance") + d(sv, "_price") - penalty);
        sv.addProperty("_penalty", penalty);
        sv.addProperty("_price", 0);
        status(c.s, sv, CANCELLED);
    }

    /** Penalty of cancelling: free more than 3 days before the start, then the given share of the price. */
    static double penalty(JsonObject sv, double share) {
        String start = s(sv, "_start");
        long days = start.isEmpty() ? 99 : ChronoUnit.DAYS.between(day(), LocalDate.parse(start.substring(0, 10)));
        return days > 3 ? 0 : Math.round(d(sv, "_price") * share);
    }

    /** A taxi service's times as the app reads them: yyyy-MM-dd HH:mm. */
    private static String minutes(String time) {
        return time.length() > 16 ? time.substring(0, 16) : time;
    }

    /** The order's taxi service (type 27) follows its vouchers. */
    private static void taxi(Call c, JsonObject o) {
        JsonObject sv = services(c.s, o).stream().filter(x -> l(x, "_type") == 27).findFirst().orElse(null);
        JsonArray vouchers = a(o, "_vouchers");
        if (sv == null && vouchers.size() > 0) {
            sv = add(c, o, 27, new JsonObject(), List.of(), 0, "", "", s(o, "order_start_date") + " 00:00:00",
                    s(o, "order_end_date") + " 23:59:59", List.of(), "Taxi vouchers", false);
            status(c.s, sv, TICKED);
        }
        if (sv == null) {
            return;
        }
        double sum = objs(vouchers).stream().mapToDouble(v -> d(v, "taxi_voucher_summ")).sum();
        List<Long> users = new ArrayList<>(new LinkedHashSet<>(objs(vouchers).stream().map(v -> l(v, "taxi_voucher_user_id")).collect(Collectors.toList())));
        sv.addProperty("_price", sum);
        sv.add("_users", json(users));
        long id = l(sv, "service_id");
        // taxi_service_class: one fare code, the first class of the first voucher (a voucher keeps its classes as a JSON list)
        sv.add("_p", obj("taxi_service_id", id, "taxi_service_order_id", s(o, "order_id"), "taxi_service_ext_order_id", "",
                "service_mark_to_delete", 0, "taxi_service_class", objs(vouchers).stream().map(v -> s(v, "taxi_voucher_car_class").replaceAll("[\\[\\]\" ]", "").split(",")[0]).findFirst().orElse(""),
                "taxi_service_date", now(), "taxi_service_start_date", minutes(s(sv, "_start")), "taxi_service_end_date", minutes(s(sv, "_end")),
                "taxi_service_fee", "0", "taxi_service_from", city(c.s, o),
                "taxi_service_to", objs(a(o, "_places")).stream().map(p -> s(p, "destinationOrganisation")).collect(Collectors.joining(", ")), "taxi_service_mark_to_delete", 0,
                "taxi_service_price", String.valueOf(sum), "taxi_service_price_net", String.valueOf(sum), "taxi_service_return_fee", "0",
                "taxi_service_time_zone", "Europe/Moscow", "taxi_service_total", String.valueOf(sum)));
        JsonArray cust = new JsonArray();
        for (JsonObject v : objs(vouchers)) {
            JsonObject u = c.s.user(l(v, "taxi_voucher_user_id"));
            cust.add(obj("taxi_customer_id", l(v, "taxi_voucher_id"), "taxi_customer_service_id", id, "taxi_customer_order_id", l(o, "order_id"),
                    "taxi_customer_user_id", l(u, "user_id"), "taxi_customer_description", s(v, "taxi_voucher_car_class"),
                    "taxi_customer_order_ext_id", "", "taxi_customer_voucher_id", l(v, "taxi_voucher_id"),
                    "user_first_name", s(u, "user_first_name"), "user_last_name", s(u, "user_last_name"),
                    "user_middle_name", s(u, "user_middle_name"), "user_birthdate", s(u, "user_birthdate"), "user_sex", s(u, "user_sex")));
        }
        sv.add("_c", cust);
        if (vouchers.size() == 0) {
            status(c.s, sv, CANCELLED);
        }
    }

    /** Travel plan: each traveller's services in time order, hotels as check-in and check-out. */
    static List<JsonObject> plan(Store s, JsonObject o, boolean withReservations) {
        List<JsonObject> out = new ArrayList<>();
        for (long u : passengerIds(o)) {
            List<JsonObject> segs = new ArrayList<>();
            for (JsonObject sv : services(s, o)) {
                long st = l(sv, "_status");
                if (!ids(sv.get("_users")).contains(u) || !(st == TICKED || (withReservations && st == RESERVED))) {
                    continue;
                }
                int type = (int) l(sv, "_type");
                String name = type == 2 ? s(o(sv, "_p"), "hotelMultiInfo").isEmpty() ? s(sv, "_desc") : s(o(o(sv, "_p"), "hotelMultiInfo"), "hotel_name") : s(sv, "_desc");
                // the app's segment types: a flight, train or bus departs at its start and arrives at its end (a round trip back
                // where it left), a hotel is a check-in and a check-out, the aeroexpress is cyronor; a service of no type of its own is an event
                String route = s(sv, "_from") + (s(sv, "_to").isEmpty() ? "" : " - " + s(sv, "_to"));
                String ends = Map.of(1, "avia_", 2, "hotel_check_", 4, "train_", 7, "bus_").get(type);
                List<String[]> parts = ends == null ? List.<String[]>of(new String[] {Map.of(3, "transfer", 5, "cyronor").getOrDefault(type, "event"), s(sv, "_start"), route})
                        : List.of(new String[] {ends + (type == 2 ? "in" : "departure"), s(sv, "_start"), type == 2 ? route : s(sv, "_from")},
                                new String[] {ends + (type == 2 ? "out" : "arrival"), s(sv, "_end"), type == 2 ? route : s(sv, sv.has("_rt") && sv.get("_rt").getAsBoolean() ? "_from" : "_to")});
                for (String[] part : parts) {
                    segs.add(obj("service_type", part[0], "service_id", l(sv, "service_id"), "service_start_date", part[1],
                            "service_name", name, "service_description", part[2],
                            "service_comment", "", "service_current_status", st, "service_last_ticket_date", s(sv, "_tl"),
                            "latitude", s(sv, "_lat").isEmpty() ? "0" : s(sv, "_lat"), "longitude", s(sv, "_lng").isEmpty() ? "0" : s(sv, "_lng")));
                }
            }
            segs.sort(Comparator.comparing(x -> s(x, "service_start_date")));
            out.add(obj("userId", u, "travelPlan", segs));
        }
        return out;
    }
}
