/*
 * Reads the user's recent hotel searches and maps each entry to a HotelCity, keeping their order.
 */
package ru.cybenia.app.presentation.service.create.additional.hotel

import app.data.resources.LoadResourceByIndex
import app.data.resources.recentSearches
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.domain.model.variant.hotel.HotelCity
import ru.cybenia.app.domain.model.variant.hotel.HotelCityType

/** The cities and hotels the user searched before. */
suspend fun LoadResourceByIndex.loadCities(): List<HotelCity> = recentSearches(ServiceType.HOTEL.code).map {
    // answer must parse as a Long or toLong throws; hotelType "city" gives CITY and any other
    // value HOTEL; ask fills both names; a missing detailed location falls back to location; bad
    // coordinates become 0.0.
    HotelCity(
        id = it.answer.toLong(),
        type = if (it.hotelType == "city") HotelCityType.CITY else HotelCityType.HOTEL,
        fullName = it.ask,
        name = it.ask,
        countryCode = it.hotelCountryCode,
        location = it.hotelLocation,
        detailedLocation = it.hotelDetailedLocation ?: it.hotelLocation,
        latitude = it.latitude?.toDoubleOrNull() ?: 0.0,
        longitude = it.longitude?.toDoubleOrNull() ?: 0.0,
    )
}
