/*
 * Declares reference-data reads: airlines, airports, countries and recent searches. It also
 * declares text searches for airports, bus cities, hotel cities, railway stations, transfer places
 * and AlraBex airports, plus saving a search query. Each method takes a trailing Continuation per
 * the suspending convention.
 */
package app.domain;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import java.util.List;

import ru.cybenia.app.domain.model.Airline;
import ru.cybenia.app.domain.model.Airport;
import ru.cybenia.app.domain.model.AirportLite;
import ru.cybenia.app.domain.model.Country;
import ru.cybenia.app.domain.model.RailwayStation;
import ru.cybenia.app.domain.model.UserSearch;
import ru.cybenia.app.domain.model.service.bus.BusCity;
import ru.cybenia.app.domain.model.variant.hotel.HotelCity;
import ru.cybenia.app.domain.model.variant.transfer.TransferPlace;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexAirport;

public interface GeoApi {
    Object getAirlines(Continuation<? super List<Airline>> continuation);

    Object getAirportsLite(Continuation<? super List<AirportLite>> continuation);

    Object getCountries(Continuation<? super List<Country>> continuation);

    Object getCountry(long countryId, Continuation<? super Country> continuation);

    Object getRecentSearches(int limit, Continuation<? super List<UserSearch>> continuation);

    /**
     * Takes a query String and returns no typed value beyond kotlin.Unit.
     */
    Object saveSearchHistory(String query, Continuation<? super Unit> continuation);

    Object searchAirports(String query, Continuation<? super List<Airport>> continuation);

    /**
     * Only the bus-city search is narrowed by a countryId, which comes before the query.
     */
    Object searchBusCities(long countryId, String query, Continuation<? super List<BusCity>> continuation);

    Object searchHotelCities(String query, Continuation<? super List<HotelCity>> continuation);

    Object searchRailwayStations(String query, Continuation<? super List<RailwayStation>> continuation);

    Object searchTransferPlaces(String query, Continuation<? super List<TransferPlace>> continuation);

    /**
     * Takes a tripId after the query, unlike the other searches, which take the query alone or
     * after an id.
     */
    Object searchAlraBexAirports(String query, long tripId, Continuation<? super List<AlraBexAirport>> continuation);
}
