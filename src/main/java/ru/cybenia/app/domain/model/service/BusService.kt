/*
 * Models a booked bus trip as a CommonService that can be passed between Android components in a
 * Parcel, with display strings derived from its dates and cities. writeToParcel and
 * CREATOR.createFromParcel must keep exactly the same field order. Each list is written as a count
 * followed by its elements. tripInfo combines the capitalized route, the departure date and the
 * time range from getTripTimeString, separated by blank lines. The lazy strings are built on first
 * access, so they keep the locale that was current at that moment.
 */
package ru.cybenia.app.domain.model.service

import android.os.Parcel
import android.os.Parcelable
import app.update.formatDateTime
import app.update.formatDateTimeWithLocale
import locale.LocaleProvider
import app.flow.capitalize
import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDateTime
import java.time.Period
import java.time.ZoneId

data class BusService(
    override val id: Long,
    override val commonServiceId: Long,
    override val type: ServiceType,
    override val status: ServiceStatus,
    override val cost: BigDecimal,
    override val fee: BigDecimal,
    override val returnCost: BigDecimal,
    override val actions: List<ServiceAction>,
    val departureDate: LocalDateTime,
    val arrivalDate: LocalDateTime,
    val busPassengers: List<BusPassenger> = emptyList(),
    val departureCity: String,
    val arrivalCity: String,
    val addressFrom: String,
    val from: String,
    val addressTo: String,
    val to: String,
    val raceName: String,
    val busModel: String,
    val carrier: String,
    val confirmationUntil: LocalDateTime?,
    val serviceApprovalStatus: ServiceApprovalStatus
) : CommonService, Parcelable {

    private fun getTripTimeString(): String {
        // Only the days component of the Period is used and its months and years are dropped, so a
        // span of one month and two days gives 2.
        val timePeriod = Period.between(departureDate.toLocalDate(), arrivalDate.toLocalDate()).days
        // "+N" when the arrival falls on a later day than the departure
        val days = if (timePeriod <= 0) null else "+$timePeriod"

        val departureTime = formatDateTimeWithLocale(departureDate, "HH:mm", LocaleProvider.currentLocale())
        val arrivalTime = formatDateTimeWithLocale(arrivalDate, "HH:mm", LocaleProvider.currentLocale())

        // Builds text like "22:30 - 06:15 +1". On a same-day trip days is null, and listOfNotNull
        // leaves just "22:30 - 23:45".
        return listOfNotNull("$departureTime - $arrivalTime", days).joinToString(" ")
    }

    /**
     * now is taken in the given zone so it is comparable with the wall-clock confirmationUntil.
     * The result is positive while the deadline is ahead and negative once it has passed.
     * ZoneId.of rejects unknown zone ids.
     */
    fun cancellationExpiresInDuration(timeZone: String): Duration {
        val now = LocalDateTime.now(ZoneId.of(timeZone))
        return Duration.between(now, confirmationUntil)
    }

    override val date: LocalDateTime
        get() = departureDate

    override val commonPassengers: List<CommonPassenger>
        get() = busPassengers

    override fun describeContents(): Int = 0

    /**
     * Enums are written by name and BigDecimal and LocalDateTime as Serializable. Reordering any
     * write here without the same change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(commonServiceId)
        parcel.writeString(type.name)
        parcel.writeString(status.name)
        parcel.writeSerializable(cost)
        parcel.writeSerializable(fee)
        parcel.writeSerializable(returnCost)
        // Writing the size first lets the reader know how many actions to read back with repeat.
        parcel.writeInt(actions.size)
        for (action in actions) {
            action.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(departureDate)
        parcel.writeSerializable(arrivalDate)
        parcel.writeInt(busPassengers.size)
        for (passenger in busPassengers) {
            passenger.writeToParcel(parcel, flags)
        }
        parcel.writeString(departureCity)
        parcel.writeString(arrivalCity)
        parcel.writeString(addressFrom)
        parcel.writeString(from)
        parcel.writeString(addressTo)
        parcel.writeString(to)
        parcel.writeString(raceName)
        parcel.writeString(busModel)
        parcel.writeString(carrier)
        // writeSerializable accepts null, so a missing deadline round-trips as null.
        parcel.writeSerializable(confirmationUntil)
        parcel.writeString(serviceApprovalStatus.name)
    }

    val tripInfo: String by lazy {
        listOf(
            routeString.trim().capitalize(),
            formatDateTimeWithLocale(departureDate, "dd.MM.yyyy", LocaleProvider.currentLocale()),
            getTripTimeString()
        ).joinToString("\n\n")
    }

    /**
     * Compares calendar dates only, giving one "dd.MM.yyyy" for a same-day trip and "dd.MM -
     * dd.MM.yyyy" when the trip crosses midnight.
     */
    val tripDate: String by lazy {
        if (departureDate.toLocalDate() == arrivalDate.toLocalDate()) {
            formatDateTime(departureDate, "dd.MM.yyyy")
        } else {
            listOf(
                formatDateTime(departureDate, "dd.MM"),
                formatDateTime(arrivalDate, "dd.MM.yyyy")
            ).joinToString(" - ")
        }
    }

    /**
     * Unlike tripDate, this compares full date-times, so any trip whose departure and arrival
     * times differ gets the two-part "dd.MM - dd.MM" form, even within one day.
     */
    val serviceDates: String by lazy {
        if (departureDate.isEqual(arrivalDate)) {
            formatDateTime(departureDate, "dd.MM.yyyy")
        } else {
            listOf(
                formatDateTime(departureDate, "dd.MM"),
                formatDateTime(arrivalDate, "dd.MM")
            ).joinToString(" - ")
        }
    }

    /**
     * Used only by tripInfo, which trims and capitalizes it.
     */
    private val routeString: String by lazy {
        listOf(departureCity, arrivalCity).joinToString(" ➝ ")
    }

    companion object CREATOR : Parcelable.Creator<BusService> {
        /**
         * Reads fields in the order writeToParcel wrote them. The !! and valueOf calls throw if a
         * string is missing or an enum name is unknown. Actions use ServiceAction.CREATOR, while
         * passengers use the parcelize-generated creator.
         */
        override fun createFromParcel(parcel: Parcel): BusService =
            BusService(
                id = parcel.readLong(),
                commonServiceId = parcel.readLong(),
                type = ServiceType.valueOf(parcel.readString()!!),
                status = ServiceStatus.valueOf(parcel.readString()!!),
                cost = parcel.readSerializable() as BigDecimal,
                fee = parcel.readSerializable() as BigDecimal,
                returnCost = parcel.readSerializable() as BigDecimal,
                actions = mutableListOf<ServiceAction>().also { list ->
                    repeat(parcel.readInt()) { list += ServiceAction.CREATOR.createFromParcel(parcel) }
                },
                departureDate = parcel.readSerializable() as LocalDateTime,
                arrivalDate = parcel.readSerializable() as LocalDateTime,
                busPassengers = mutableListOf<BusPassenger>().also { list ->
                    repeat(parcel.readInt()) { list += kotlinx.parcelize.parcelableCreator<BusPassenger>().createFromParcel(parcel) }
                },
                departureCity = parcel.readString()!!,
                arrivalCity = parcel.readString()!!,
                addressFrom = parcel.readString()!!,
                from = parcel.readString()!!,
                addressTo = parcel.readString()!!,
                to = parcel.readString()!!,
                raceName = parcel.readString()!!,
                busModel = parcel.readString()!!,
                carrier = parcel.readString()!!,
                confirmationUntil = parcel.readSerializable() as LocalDateTime?,
                serviceApprovalStatus = ServiceApprovalStatus.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<BusService?> = arrayOfNulls(size)
    }
}
