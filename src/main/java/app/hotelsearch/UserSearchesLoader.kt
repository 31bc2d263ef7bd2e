/*
 * Loads the user's saved hotel searches through the presenter's lazily held service. It replaces
 * the presenter's city list with HotelCity values built from them. A failed call leaves the
 * existing list unchanged.
 */
package app.hotelsearch

import either.Either.Right
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.domain.model.variant.hotel.HotelCity
import ru.cybenia.app.domain.model.variant.hotel.HotelCityType
import ru.cybenia.app.presentation.service.create.additional.hotel.AdditionalServiceHotelPresenter

class UserSearchesLoader(private val presenter: AdditionalServiceHotelPresenter) {

    suspend fun load() {
        val result = presenter.serviceLazy.value
            .invoke(ServiceType.HOTEL.code)

        when (result) {
            is Right -> {
                // Each search item becomes one HotelCity. answer serves as both the numeric id and
                // a text field, so it must parse as a Long or toLong throws. A missing detailed
                // location becomes empty, and missing or unparsable coordinates become 0.0.
                presenter.cities = result.value.map { searchItem ->
                    HotelCity(
                        searchItem.answer.toLong(),
                        HotelCityType.get(searchItem.hotelType),
                        searchItem.answer,
                        searchItem.ask,
                        searchItem.hotelCountryCode,
                        searchItem.hotelLocation,
                        searchItem.hotelDetailedLocation ?: "",
                        searchItem.latitude?.toDoubleOrNull() ?: 0.0,
                        searchItem.longitude?.toDoubleOrNull() ?: 0.0
                    )
                }
            }
            // failures are ignored
            else -> {}
        }
    }
}
