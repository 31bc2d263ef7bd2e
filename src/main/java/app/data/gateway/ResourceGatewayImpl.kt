/*
 * Fetches geography and reference lists from the backend and converts them into domain models for
 * GeoApi callers. Each method follows the same path: it reads the stored session id, wraps it with
 * its own arguments in a request object, and awaits the matching ApiService call. It then runs
 * checkError and checkStatus on the response, and only after that casts and maps the result
 * through ResponseMappers. No state is kept between calls, so the methods can run in any order,
 * and their only shared input is the session preference. saveSearchHistory is the one method that
 * skips the checks and returns nothing.
 */
package app.data.gateway

import app.api.ApiService
import app.domain.GeoApi
import app.mapper.ResponseMappers
import prefs.PrefsWrapper
import app.network.checkError
import app.util.checkStatus

import ru.cybenia.app.data.network.model.request.info.AirlineListRequest
import ru.cybenia.app.data.network.model.request.info.AirportListLiteRequest
import ru.cybenia.app.data.network.model.request.info.AirportListRequest
import ru.cybenia.app.data.network.model.request.info.BusCityRequest
import ru.cybenia.app.data.network.model.request.info.CountryInfoRequest
import ru.cybenia.app.data.network.model.request.info.CountryListRequest
import ru.cybenia.app.data.network.model.request.info.HotelCityListRequest
import ru.cybenia.app.data.network.model.request.info.RailwayStationListRequest
import ru.cybenia.app.data.network.model.request.info.SearchAlraBexTerminalsRequest
import ru.cybenia.app.data.network.model.request.info.UserSearchesRequest
import ru.cybenia.app.data.network.model.request.settings.SetLanguageRequest
import ru.cybenia.app.data.network.model.request.transfer.TransferSearchPlacesRequest
import ru.cybenia.app.data.network.model.response.AirlineListResponse
import ru.cybenia.app.data.network.model.response.AirportListLiteResponse
import ru.cybenia.app.data.network.model.response.CountryListResponse
import ru.cybenia.app.data.network.model.response.CountryResponse
import ru.cybenia.app.data.network.model.response.SearchAlraBexTerminalsResponse
import ru.cybenia.app.data.network.model.response.UserSearchesResponse
import ru.cybenia.app.data.network.model.response.payload.variant.TerminalPayload
import ru.cybenia.app.domain.model.Airline
import ru.cybenia.app.domain.model.Airport
import ru.cybenia.app.domain.model.AirportLite
import ru.cybenia.app.domain.model.Country
import ru.cybenia.app.domain.model.RailwayStation
import ru.cybenia.app.domain.model.UserSearch
import ru.cybenia.app.domain.model.service.bus.BusCity
import ru.cybenia.app.domain.model.variant.hotel.HotelCity
import ru.cybenia.app.domain.model.variant.transfer.TransferPlace
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexAirport

/**
 * Implements GeoApi over ApiService. Every request carries the session id read at call time, so
 * a change to it applies from the next call on.
 */
class ResourceGatewayImpl(
    private val api: ApiService,
    private val prefsWrapper: PrefsWrapper
) : GeoApi {

    /**
     * The query goes to the server as given, with no trimming, length or blank check at this
     * layer.
     */
    override suspend fun searchAirports(query: String): List<Airport> {
        val request = AirportListRequest(
            AirportListRequest.Params(prefsWrapper.sessionIdPref().get(), query)
        )
        val response = api.getAirportList(request)
        // In every checked method checkError runs before checkStatus, and the mapper is reached
        // only after both calls return.
        checkError(response)
        checkStatus(response)
        return ResponseMappers.airportList(response)
    }

    override suspend fun searchTransferPlaces(query: String): List<TransferPlace> {
        val request = TransferSearchPlacesRequest(
            TransferSearchPlacesRequest.Params(prefsWrapper.sessionIdPref().get(), query)
        )
        val response = api.searchTransferPlaces(request)
        checkError(response)
        checkStatus(response)
        return ResponseMappers.transferPlaceList(response)
    }

    override suspend fun searchRailwayStations(query: String): List<RailwayStation> {
        val request = RailwayStationListRequest(
            RailwayStationListRequest.Params(prefsWrapper.sessionIdPref().get(), query)
        )
        val response = api.getRailwayStationList(request)
        checkError(response)
        checkStatus(response)
        return ResponseMappers.railwayStationList(response)
    }

    /**
     * Arguments go into Params by position in the order its constructor takes them: session id,
     * then id, then query.
     */
    override suspend fun searchBusCities(id: Long, query: String): List<BusCity> {
        val request = BusCityRequest(
            BusCityRequest.Params(prefsWrapper.sessionIdPref().get(), id, query)
        )
        val response = api.getBusCity(request)
        checkError(response)
        checkStatus(response)
        return ResponseMappers.busCityList(response)
    }

    override suspend fun searchHotelCities(query: String): List<HotelCity> {
        val request = HotelCityListRequest(
            HotelCityListRequest.Params(prefsWrapper.sessionIdPref().get(), query)
        )
        val response = api.getHotelCityList(request)
        checkError(response)
        checkStatus(response)
        return ResponseMappers.hotelCityList(response)
    }

    override suspend fun searchAlraBexAirports(query: String, id: Long): List<AlraBexAirport> {
        // Unlike searchBusCities, this Params takes query before id, which matches this method's
        // own argument order.
        val request = SearchAlraBexTerminalsRequest(
            SearchAlraBexTerminalsRequest.Params(prefsWrapper.sessionIdPref().get(), query, id)
        )
        val response = api.searchAlraBexTerminals(request)
        checkError(response)
        checkStatus(response)
        // If the result or its terminal list is missing, the list is empty and the method returns
        // no airports instead of failing.
        val payloads = (response as SearchAlraBexTerminalsResponse).result?.terminals
            ?: emptyList<TerminalPayload>()
        // One entry per distinct airport, holding all terminals of that airport
        val grouped = buildList {
            // distinctBy keeps the first terminal seen for each airportId, so airports appear in
            // order of first appearance and that terminal supplies the airport-level fields. For
            // terminals A(airportId 1), B(2) and C(1) this gives two airports: 1 with terminals
            // [A, C] and 2 with [B]. Terminals with a null airportId form one group, because null
            // equals null in the filter, and that airport gets id 0.
            for (terminal in payloads.distinctBy { it.airportId }) {
                // Missing text fields on the chosen terminal become empty strings, so no airport
                // field is null.
                add(
                    AlraBexAirport(
                        airportId = terminal.airportId ?: 0L,
                        airportCodeIATA = terminal.airportCodeIATA ?: "",
                        airportName = terminal.airportName ?: "",
                        location = ResponseMappers.alraBexLocation(terminal),
                        countryName = terminal.countryName ?: "",
                        countryCode = terminal.countryCode ?: "",
                        cityName = terminal.cityName ?: "",
                        listTerminal = payloads
                            .filter { it.airportId == terminal.airportId }
                            .map { ResponseMappers.alraBexTerminal(it) }
                    )
                )
            }
        }
        return grouped
    }

    /**
     * The request carries only the session id, so the full lite list comes back in one call.
     */
    override suspend fun getAirportsLite(): List<AirportLite> {
        val request = AirportListLiteRequest(
            AirportListLiteRequest.Params(prefsWrapper.sessionIdPref().get())
        )
        val response = api.getAirportListLite(request)
        checkError(response)
        checkStatus(response)
        // Unlike the other list methods, result is read without a null assertion, and a null
        // airports list turns into an empty list.
        return (response as AirportListLiteResponse).result.airports
            ?.map { ResponseMappers.airportLite(it) } ?: emptyList()
    }

    override suspend fun getCountries(): List<Country> {
        val request = CountryListRequest(
            CountryListRequest.Params(prefsWrapper.sessionIdPref().get())
        )
        val response = api.getCountryList(request)
        checkError(response)
        checkStatus(response)
        // result!! throws NullPointerException when the response has no result, and countries is
        // read as non-null.
        return (response as CountryListResponse).result!!.countries.map { ResponseMappers.country(it) }
    }

    override suspend fun getCountry(id: Long): Country {
        val request = CountryInfoRequest(
            CountryInfoRequest.Params(prefsWrapper.sessionIdPref().get(), id)
        )
        val response = api.getCountryInfo(request)
        checkError(response)
        checkStatus(response)
        // The same null assertion applies to result, and the single country goes through the same
        // mapper that getCountries uses for each list entry.
        return ResponseMappers.country((response as CountryResponse).result!!.country)
    }

    override suspend fun getAirlines(): List<Airline> {
        val request = AirlineListRequest(
            AirlineListRequest.Params(prefsWrapper.sessionIdPref().get())
        )
        val response = api.getAirlineList(request)
        checkError(response)
        checkStatus(response)
        // As in getCountries, a missing result ends in NullPointerException rather than an empty
        // list.
        return (response as AirlineListResponse).result!!.airlines.map { ResponseMappers.airline(it) }
    }

    override suspend fun saveSearchHistory(language: String) {
        // The response is neither checked nor returned. The stored session id is only read here
        // and sent alongside the new language.
        api.setLanguage(SetLanguageRequest(SetLanguageRequest.Params(prefsWrapper.sessionIdPref().get(), language)))
    }

    /**
     * limit is passed through unchanged, with no bound or zero check applied here.
     */
    override suspend fun getRecentSearches(limit: Int): List<UserSearch> {
        val request = UserSearchesRequest(
            params = UserSearchesRequest.Params(prefsWrapper.sessionIdPref().get(), limit)
        )
        val response = api.getUserSearches(request)
        checkError(response)
        checkStatus(response)
        // A missing result still throws, while a missing data list yields an empty history.
        return (response as UserSearchesResponse).result!!.data?.map { ResponseMappers.userSearch(it) } ?: emptyList()
    }
}
