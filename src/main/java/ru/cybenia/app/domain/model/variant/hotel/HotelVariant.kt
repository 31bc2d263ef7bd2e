/*
 * Models a hotel search result as a Parcelable data class, with nested rating and details types
 * and an enum of searchable amenities. The instance method turns the hotel's optional coordinates
 * into a one-decimal distance to a given city. The enum's companion object maps raw codes to
 * constants. Given a list of hotels, it also builds the amenities present in at least one of them,
 * in a fixed order, using one private check per amenity.
 */
package ru.cybenia.app.domain.model.variant.hotel

import android.location.Location
import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalTime
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction

/**
 * Prices, AlleVo restrictions and details default to null, so a hotel can be built without them.
 * The hotelAmenity list, not amenities, is the one scanned by SearchHotelAmenity.getFilteredList.
 */
@Parcelize
data class HotelVariant(
    val id: Long,
    val name: String,
    val country: String,
    val city: String,
    val address: String,
    val latitude: Double?,
    val longitude: Double?,
    val thumbnailUrl: Uri,
    val stars: Int,
    val rating: Rating?,
    val amenities: List<HotelAmenityType>,
    val totalPrice: BigDecimal? = null,
    val alleVoRestrictions: List<AlleVoRestriction>? = null,
    val isCorporate: Boolean,
    val hasMeal: Boolean,
    val isRecommended: Boolean,
    val isFavorite: Boolean,
    val hasOnlineConfirmation: Boolean,
    val hotelAmenity: List<SearchHotelAmenity>,
    val details: Details? = null,
    val minPrice: BigDecimal? = null
) : Parcelable {

    fun distanceFromCityKm(city: HotelCity): BigDecimal {
        // Location.distanceBetween writes the distance in meters into results[0].
        var distance: Float? = null
        // If either coordinate is null, distance stays null and the result is 0.0, so a hotel
        // without coordinates looks the same as one at the city point.
        if (latitude != null && longitude != null) {
            val results = FloatArray(1)
            Location.distanceBetween(latitude, longitude, city.latitude, city.longitude, results)
            distance = results.getOrNull(0)
        }

        // Meters are first rounded to one decimal HALF_UP, then divide keeps that scale of 1 and
        // rounds HALF_EVEN. For example, 1234.56 m becomes 1234.6, then 1.2346, then 1.2.
        return (distance?.toDouble()
            ?.let { BigDecimal(it.toString()) }
            ?: BigDecimal.ZERO)
            .setScale(1, RoundingMode.HALF_UP)
            .divide(BigDecimal(1000), RoundingMode.HALF_EVEN)
    }

    @Parcelize
    data class Rating(val value: BigDecimal, val description: String) : Parcelable

    /**
     * Extra hotel data such as check-in and check-out times, contacts, images and room groups,
     * held in the optional details field.
     */
    @Parcelize
    data class Details(
        val countryCode: String,
        val cityId: Long,
        val description: String,
        val checkInTime: LocalTime,
        val checkOutTime: LocalTime,
        val email: String,
        val phone: String,
        val images: List<HotelImage>,
        val roomsGroup: List<HotelRoomGroup>
    ) : Parcelable

    @Suppress("unused")
    enum class SearchHotelAmenity(val id: Long, val code: String, val nameRes: Int) {

        AIR_CONDITIONING(0, "air-conditioning", R.string.hotel_amenity_air_conditioning),
        MEAL(1, "has_meal", R.string.hotel_amenity_meal),
        INTERNET(2, "has_internet", R.string.hotel_amenity_internet),
        TRANSFER(3, "has_airport_transfer", R.string.hotel_amenity_transfer),
        PARKING(4, "has_parking", R.string.hotel_amenity_parking),
        POOL(5, "has_pool", R.string.hotel_amenity_pool),
        BUSINESS(6, "has_busyness", R.string.hotel_amenity_business),
        FITNESS(7, "has_fitness", R.string.hotel_amenity_fitness),
        SPA(8, "has_spa", R.string.hotel_amenity_spa),
        WC(9, "private-bathroom", R.string.hotel_amenity_wc),
        UNKNOWN(-1, "unknown", R.string.value_unknown);

        companion object {
            /**
             * Matching is exact and case-sensitive on code, and any unmatched code yields UNKNOWN,
             * so the result is never null.
             */
            fun get(code: String) = values().firstOrNull { it.code == code } ?: UNKNOWN

            /**
             * Each amenity appears at most once, in the order of the add calls below rather than
             * enum order. Absent amenities are added as null and removed by filterNotNull. UNKNOWN
             * is never included, and an empty hotel list gives an empty result.
             */
            fun getFilteredList(list: List<HotelVariant>): List<SearchHotelAmenity> =
                buildList {
                    add(haveMeal(list))
                    add(havePool(list))
                    add(haveInternet(list))
                    add(haveWC(list))
                    add(haveAirConditioning(list))
                    add(haveBusiness(list))
                    add(haveParking(list))
                    add(haveSpa(list))
                    add(haveTransfer(list))
                    add(haveFitness(list))
                }.filterNotNull()

            /**
             * Each have* helper returns its constant when at least one hotel's hotelAmenity
             * contains that code, otherwise null. The helpers differ only in the constant they
             * check.
             */
            private fun haveAirConditioning(list: List<HotelVariant>) =
                list.any { it.hotelAmenity.any { amenity -> amenity.code == AIR_CONDITIONING.code } }.let {
                    if (it) AIR_CONDITIONING
                    else null
                }

            private fun haveMeal(list: List<HotelVariant>) =
                list.any { it.hotelAmenity.any { amenity -> amenity.code == MEAL.code } }.let {
                    if (it) MEAL
                    else null
                }

            private fun haveInternet(list: List<HotelVariant>) =
                list.any { it.hotelAmenity.any { amenity -> amenity.code == INTERNET.code } }.let {
                    if (it) INTERNET
                    else null
                }

            private fun haveTransfer(list: List<HotelVariant>) =
                list.any { it.hotelAmenity.any { amenity -> amenity.code == TRANSFER.code } }.let {
                    if (it) TRANSFER
                    else null
                }

            private fun haveParking(list: List<HotelVariant>) =
                list.any { it.hotelAmenity.any { amenity -> amenity.code == PARKING.code } }.let {
                    if (it) PARKING
                    else null
                }

            private fun havePool(list: List<HotelVariant>) =
                list.any { it.hotelAmenity.any { amenity -> amenity.code == POOL.code } }.let {
                    if (it) POOL
                    else null
                }

            private fun haveBusiness(list: List<HotelVariant>) =
                list.any { it.hotelAmenity.any { amenity -> amenity.code == BUSINESS.code } }.let {
                    if (it) BUSINESS
                    else null
                }

            private fun haveFitness(list: List<HotelVariant>) =
                list.any { it.hotelAmenity.any { amenity -> amenity.code == FITNESS.code } }.let {
                    if (it) FITNESS
                    else null
                }

            private fun haveSpa(list: List<HotelVariant>) =
                list.any { it.hotelAmenity.any { amenity -> amenity.code == SPA.code } }.let {
                    if (it) SPA
                    else null
                }

            private fun haveWC(list: List<HotelVariant>) =
                list.any { it.hotelAmenity.any { amenity -> amenity.code == WC.code } }.let {
                    if (it) WC
                    else null
                }
        }
    }
}
