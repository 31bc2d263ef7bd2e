// Part of the stand-in for the app's backend, which can't be had here: info/json reference data
// (airlines, airports, stations, countries, currencies, bus cities, VIP terminals, recent searches).
package backend;

import static backend.Store.*;

import com.google.gson.JsonObject;
import java.util.List;
import java.util.stream.Collectors;

final class InfoHandlers {
    private InfoHandlers() {
    }

    static void register() {
        StubServer.on("info/json", "getAirlineList", c -> c.put("airlines", c.s.t("airlines")));
        StubServer.on("info/json", "searchAirports", c -> c.put("airports", airports(c.s, c.str("searchString"))));
        StubServer.on("info/json", "getAirportListLite", c -> c.put("airports", c.s.all("airports", a -> true).stream()
                .map(a -> obj("id", l(a, "airport_id"), "p_id", l(a, "airport_parent_id"),
                        "c_id", l(c.s.get("countries", "country_code", s(a, "country_code")), "country_id"),
                        "iata", s(a, "airport_code_iata"), "name", s(a, "airport_name")))
                .collect(Collectors.toList())));
        StubServer.on("info/json", "searchRailwayStations", c -> c.put("ufs_stations", c.s.all("stations",
                st -> like(s(st, "train_location_name") + " " + s(st, "train_location_parent_name"), c.str("searchString")))));
        StubServer.on("info/json", "getCountryList", c -> c.put("countries", c.s.t("countries")));
        StubServer.on("info/json", "getCountryInfo", c -> c.put("country", c.s.get("countries", "country_id", c.num("countryId"))));
        StubServer.on("info/json", "getCurrencyList", c -> c.put("currencies", c.s.t("currencies")));
        StubServer.on("info/json", "getAllowedCurrencies", c -> c.put("allowed_currencies", c.s.all("currencies", x -> b(x, "_allowed"))));
        StubServer.on("info/json", "searchBusCities", c -> c.put("cities", obj("city", c.s.all("busCities",
                x -> like(s(x, "name") + " " + s(x, "region"), c.str("searchString"))))));
        StubServer.on("info/json", "searchAlraBexTerminals", c -> c.put("terminals", c.s.all("terminals",
                x -> like(s(x, "airport_name") + " " + s(x, "airport_code_iata") + " " + s(x, "city_name") + " "
                        + s(x, "terminal_name"), c.str("searchString")))));
        StubServer.on("info/json", "getUserSearches", c -> {
            List<JsonObject> mine = c.s.all("searches", x -> l(x, "_user") == c.uid() && l(x, "_type") == c.num("serviceType"));
            c.put("data", mine.subList(Math.max(0, mine.size() - 10), mine.size()));
        });
    }

    static List<JsonObject> airports(Store s, String q) {
        return s.all("airports", a -> like(s(a, "airport_code_iata") + " " + s(a, "airport_name") + " "
                + s(s.get("cities", "id", l(a, "airport_parent_id")), "name"), q));
    }

    /**
     * Records, for info/json getUserSearches (newest last), a point the user searched from or to, in
     * the shape the pickers read back: field is the picker's side ("from"/"to", "hotel"), ask the
     * point's name and answer its id (a station's or city's number, an airport's code), so a picker
     * can offer it again. The same point on the same side is kept once, with its count.
     */
    static void remember(Call c, int type, String field, String ask, String answer, JsonObject extra) {
        JsonObject rec = obj("_user", c.uid(), "_type", type, "field", field, "ask", ask, "answer", answer, "count", 1);
        extra.entrySet().forEach(e -> rec.add(e.getKey(), e.getValue()));
        JsonObject old = null;
        for (JsonObject x : c.s.all("searches", x -> l(x, "_user") == c.uid() && l(x, "_type") == type
                && s(x, "field").equals(field) && s(x, "answer").equals(answer))) {
            old = x;
        }
        if (old != null) {
            rec.addProperty("count", l(old, "count") + 1);
            c.s.t("searches").remove(old);
        }
        c.s.t("searches").add(rec);
    }
}
