package app.domain;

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
    Object getAirlines(sc.d_2<? super List<Airline>> continuation);

    Object getAirportsLite(sc.d_2<? super List<AirportLite>> continuation);

    Object getCountries(sc.d_2<? super List<Country>> continuation);

    Object getCountry(long countryId, sc.d_2<? super Country> continuation);

    /**
     * limit is a plain int that the signature does not bound.
     */
    Object getRecentSearches(int limit, sc.d_2<? super List<UserSearch>> continuation);

    /**
     * Takes a query String and returns no typed value beyond oc.o_2.
     */
    Object saveSearchHistory(String query, sc.d_2<? super oc.o_2> continuation);

    Object searchAirports(String query, sc.d_2<? super List<Airport>> continuation);

    /**
     * Unlike the other search methods, this needs a countryId besides the query.
     */
    Object searchBusCities(long countryId, String query, sc.d_2<? super List<BusCity>> continuation);

    Object searchHotelCities(String query, sc.d_2<? super List<HotelCity>> continuation);

    Object searchRailwayStations(String query, sc.d_2<? super List<RailwayStation>> continuation);

    Object searchTransferPlaces(String query, sc.d_2<? super List<TransferPlace>> continuation);

    /**
     * Also takes tripId, so results can differ per trip.
     */
    Object searchAlraBexAirports(String query, long tripId, sc.d_2<? super List<AlraBexAirport>> continuation);
}
