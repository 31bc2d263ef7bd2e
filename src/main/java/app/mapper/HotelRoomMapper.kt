/*
 * Converts one room from the hotel details response into a HotelRoom, filling missing text with ""
 * and missing numbers with zero. Meal and free-cancellation data are first reduced to null when
 * absent, and those null checks then set the RoomDetails flags, so hasMeal and
 * isCancellationAvailable always agree with the description and date stored beside them.
 */
package app.mapper

import app.flow.nullIfBlank
import app.locale.AppLocale as LocalizedStrings
import app.task.ViewUtils
import ru.cybenia.app.R
import ru.cybenia.app.data.network.model.response.HotelDetailsResponse
import ru.cybenia.app.domain.model.variant.hotel.HotelRoom
import ru.cybenia.app.domain.model.variant.hotel.VatStatusType
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object HotelRoomMapper: (HotelDetailsResponse.Result.RoomGroup.Room) -> HotelRoom {

    override fun invoke(value: HotelDetailsResponse.Result.RoomGroup.Room): HotelRoom {
        // "0000-00-00 00:00:00" stands for a missing cancellation date
        fun String.parseCancellationDate(): LocalDateTime? {
            if (this == "0000-00-00 00:00:00") return null
            // Text must match day.month.year hour:minute in the current locale; any other
            // non-sentinel text makes LocalDateTime.parse throw, which fails the whole room
            // mapping.
            return LocalDateTime.parse(
                this,
                DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm", LocalizedStrings.getCurrentLocale())
            )
        }

        val name = value.name ?: ""
        val roomId = value.roomId ?: ""
        val availabilityHash = value.availabilityHash ?: ""
        val roomDescr = value.roomDescription ?: ""
        val recommendedPrice = value.b2bRecommendedPrice?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO
        val roomPrice = value.ratePrice?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO
        val roomGroup = value.roomGroupId?.toLong() ?: 0L
        val vatType = VatStatusType[value.vatType ?: 0]
        val vatValue = value.vatValue?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO
        val accountId = value.accountId.toString()
        val images = value.roomImages?.map { HotelImageMapper(it) } ?: emptyList()
        val isCorporate = value.isCorporate ?: false
        val noMeal = ViewUtils.getString(R.string.service_hotel_no_meal)
        // A blank meal text, or one equal to the app's own no-meal string resource, counts as no
        // meal; RoomDetails then gets hasMeal false and the no-meal string as its description.
        val mealDescr = value.mealDescr?.nullIfBlank()?.takeIf { it != noMeal }
        val cancellationDate = value.freeCancel?.nullIfBlank()?.parseCancellationDate()
        val roomDetails = HotelRoom.RoomDetails(
            isAvailable = value.isAvailable ?: false,
            hasMeal = mealDescr != null,
            mealDescription = mealDescr ?: noMeal,
            isCancellationAvailable = cancellationDate != null,
            cancellationLimitDate = cancellationDate
        )
        // The first eleven arguments are positional, so their order must follow HotelRoom's
        // constructor; swapping same-typed neighbours such as recommendedPrice and roomPrice, or
        // name and roomId, would still compile.
        return HotelRoom(
            name,
            roomId,
            recommendedPrice,
            roomPrice,
            roomDescr,
            roomGroup,
            vatType,
            vatValue,
            accountId,
            isCorporate,
            images,
            roomDetails = roomDetails,
            availabilityHash = availabilityHash
        )
    }
}
