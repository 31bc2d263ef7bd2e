/*
 * Bundles the search criteria for hotel variants: trip, company, city, stay dates, guests and
 * rooms.
 */
package ru.cybenia.app.domain.model.params

import java.time.LocalDate
import ru.cybenia.app.domain.model.variant.hotel.HotelCityType

/**
 * LocalDate dates carry no time of day or zone.
 */
data class HotelVariantsParams(
    val tripId: Long,
    val companyId: Long,
    val cityId: Long,
    val checkInDate: LocalDate,
    val checkOutDate: LocalDate,
    val adultsCount: Int,
    val childrenAges: List<Int>,
    val hotelCityType: HotelCityType,
    val alleVoIds: List<Long>,
    val roomCount: Int,
    val userIds: List<Long>
)
