/*
 * Models a booked hotel stay and adapts it to the shared CommonService and AcceptationService
 * contracts: roomers become commonPassengers, hotelServiceId becomes commonServiceId and the type
 * is fixed to HOTEL. Nested Room and Info hold the room terms and hotel details. Its two helpers
 * compute display values from the stored dates, using either a caller-supplied time zone or app
 * resources.
 */
package ru.cybenia.app.domain.model.service.hotel

import android.content.res.Resources
import android.net.Uri
import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.service.AcceptationService
import ru.cybenia.app.domain.model.service.CommonPassenger
import ru.cybenia.app.domain.model.service.CommonService
import ru.cybenia.app.domain.model.service.ServiceAction
import ru.cybenia.app.domain.model.service.ServiceApprovalStatus
import ru.cybenia.app.domain.model.service.ServiceStatus
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.domain.model.allevo.Acceptation
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction
import ru.cybenia.app.domain.model.variant.hotel.HotelAmenityType
import ru.cybenia.app.domain.model.variant.hotel.HotelImage

data class HotelService(
    override val id: Long,
    val hotelServiceId: Long,
    val hotelId: Long,
    override val status: ServiceStatus,
    override val date: LocalDateTime,
    val cancellationUntil: LocalDateTime?,
    val isCancellationAvailable: Boolean,
    val checkInDate: LocalDateTime,
    val checkOutDate: LocalDateTime,
    override val cost: BigDecimal,
    override val fee: BigDecimal,
    override val returnCost: BigDecimal,
    val providerName: String,
    val info: Info,
    val room: Room,
    val roomers: List<HotelRoomer> = emptyList(),
    val serviceApprovalStatus: ServiceApprovalStatus,
    override val alleVoRestrictions: List<AlleVoRestriction> = emptyList(),
    override val acceptationInfo: Acceptation,
    override val actions: List<ServiceAction>
) : CommonService, AcceptationService {
    /**
     * Measures from the current time in the named zone to the service date, then adds three hours.
     * For example, now 10:00 and date 12:00 gives 5 hours. The result is negative once the date is
     * more than three hours past, and an unknown zone id makes ZoneId.of throw.
     */
    fun cancellationExpiresInDuration(timeZone: String): Duration =
        Duration.between(LocalDateTime.now(ZoneId.of(timeZone)), date) + Duration.ofHours(3)

    override val type = ServiceType.HOTEL

    override val commonPassengers: List<CommonPassenger> = roomers

    override val commonServiceId: Long= hotelServiceId

    fun nightsTotal(resources: Resources): String {
        // Counts calendar days between the two dates and ignores the times, so check-in on the 1st
        // at 14:00 and check-out on the 4th at 12:00 gives 3.
        val nights = checkInDate.toLocalDate().until(checkOutDate.toLocalDate(), ChronoUnit.DAYS).toInt()
        // The count is passed twice: once to pick the plural form and once as the format argument.
        return resources.getQuantityString(R.plurals.hotel_per_night, nights, nights)
    }

    data class Room(
        val name: String,
        val description: String,
        val hasMeal: Boolean,
        val mealDescription: String?,
        val isCancellationAvailable: Boolean,
        val cancellationPolicyDescription: String?
    )

    data class Info(
        val hotelId: Long,
        val name: String,
        val type: String,
        val description: String,
        val country: String,
        val city: String,
        val address: String,
        val latitude: Double?,
        val longitude: Double?,
        val email: String,
        val phone: String,
        val thumbnailUrl: Uri,
        val stars: Int,
        val rating: BigDecimal,
        val checkInTime: LocalTime,
        val checkOutTime: LocalTime,
        val amenities: List<HotelAmenityType>,
        val images: List<HotelImage>
    ) {
        /**
         * Converting from BigDecimal to Double can round ratings that have many digits.
         */
        val ratingAsDouble: Double
            get() = rating.toDouble()
    }
}
