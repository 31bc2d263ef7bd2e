/*
 * Maps one saved user search payload into a UserSearch, replacing each missing value with a
 * default.
 */
package app.mapper

import ru.cybenia.app.data.network.model.response.UserSearchesResponse
import ru.cybenia.app.domain.model.UserSearch

object UserSearchMapper : (UserSearchesResponse.Result.Payload) -> UserSearch {
    /**
     * Strings default to empty and count defaults to 0. Latitude and longitude stay strings and
     * default to "0.0", not to an empty string, so a missing coordinate is the text "0.0". No
     * field fails on null, so a UserSearch is always produced.
     */
    override fun invoke(response: UserSearchesResponse.Result.Payload): UserSearch = UserSearch(
        field = response.field.orEmpty(),
        ask = response.ask.orEmpty(),
        answer = response.answer.orEmpty(),
        count = response.count ?: 0,
        hotelType = response.hotelType.orEmpty(),
        hotelCountryCode = response.hotelCountryCode.orEmpty(),
        hotelLocation = response.hotelLocation.orEmpty(),
        hotelDetailedLocation = response.hotelDetailedLocation.orEmpty(),
        hotelSubtype = response.hotelSubtype.orEmpty(),
        latitude = response.latitude ?: "0.0",
        longitude = response.longitude ?: "0.0",
        regionName = response.regionName.orEmpty(),
        ufsStationType = response.ufsStationType.orEmpty()
    )
}
