/*
 * Holds one airport-point ticket request: company, passengers, trip, airport, terminal, direction,
 * date and time, flight number, commentary, second route, service class, price, restrictions and a
 * chosen pre-approved trip. It travels between Android components as a Parcelable with
 * hand-written code: writeToParcel puts fields into the Parcel in a fixed order, and
 * Creator.createFromParcel reads them back in that same order. The two methods must be changed
 * together, or every field after the change is misread. generate starts a new filter from a
 * company and its passengers, leaving all other fields at their defaults.
 */
package ru.cybenia.app.domain.model.params

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

import ru.cybenia.app.domain.model.Airport
import ru.cybenia.app.domain.model.AlraBexPointDirection
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.service.avia.GarvaLinClass
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction
import ru.cybenia.app.domain.model.allevo.TripPreApproved
import ru.cybenia.app.domain.model.variant.TicketFilter
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexAirport
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexTerminal

data class AlraBexTicketFilter(
    override val companyId: Long? = 0,
    override val companyName: String = "",
    override val companyHasAlleVo: Boolean = false,
    override val passengers: List<Passenger> = emptyList(),
    val tripId: Long = 0L,
    val airport: AlraBexAirport? = null,
    val terminal: AlraBexTerminal? = null,
    val routeDirection: AlraBexPointDirection? = null,
    val date: LocalDate? = null,
    val time: LocalTime? = null,
    val flightNumber: String = "",
    val commentary: String = "",
    val secondRoute: Airport? = null,
    val serviceClass: GarvaLinClass? = null,
    val price: BigDecimal = BigDecimal.ZERO,
    val listAlleVo: List<AlleVoRestriction> = emptyList(),
    val selectedPreApprovedTrip: TripPreApproved? = null,
) : TicketFilter, Parcelable {


    /**
     * True only when both airport and date are set; it does not check time, so airport plus date
     * with a null time still counts as filled.
     */
    val isFilled: Boolean
        get() = !(airport == null || date == null)

    /**
     * LocalDateTime.of needs non-null date and time, so read this only once both are set.
     */
    val dateTime: LocalDateTime
        get() = LocalDateTime.of(date, time)


    /**
     * Each nullable object or enum is written as an int flag (0 for null, 1 for present) followed
     * by its payload only when present.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null companyId writes only the 0 flag and no long, so the reader must skip readLong in
        // that case.
        if (companyId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(companyId)
        }
        out.writeString(companyName)
        out.writeInt(if (companyHasAlleVo) 1 else 0)
        // The count comes first so the reader knows how many entries to read. Each passenger is
        // then written inline through its own writeToParcel, with no class name.
        out.writeInt(passengers.size)
        for (passenger in passengers) {
            passenger.writeToParcel(out, flags)
        }
        out.writeLong(tripId)
        if (airport == null) out.writeInt(0) else {
            out.writeInt(1)
            airport.writeToParcel(out, flags)
        }
        if (terminal == null) out.writeInt(0) else {
            out.writeInt(1)
            terminal.writeToParcel(out, flags)
        }
        // Enums are stored by constant name and restored with valueOf, which throws if the name is
        // not a constant of that enum.
        if (routeDirection == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeString(routeDirection.name)
        }
        // writeSerializable records null by itself, so date and time need no separate flag.
        out.writeSerializable(date)
        out.writeSerializable(time)
        out.writeString(flightNumber)
        out.writeString(commentary)
        if (secondRoute == null) out.writeInt(0) else {
            out.writeInt(1)
            secondRoute.writeToParcel(out, flags)
        }
        if (serviceClass == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeString(serviceClass.name)
        }
        // price is non-null and is cast back to BigDecimal without a null check.
        out.writeSerializable(price)
        out.writeInt(listAlleVo.size)
        for (restriction in listAlleVo) {
            restriction.writeToParcel(out, flags)
        }
        if (selectedPreApprovedTrip == null) out.writeInt(0) else {
            out.writeInt(1)
            selectedPreApprovedTrip.writeToParcel(out, flags)
        }
    }

    /**
     * No file descriptors are written, so no content flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AlraBexTicketFilter> {
        /**
         * Kotlin evaluates arguments in the order they appear at the call site, even when they are
         * named. That is why this argument list must follow the order used in writeToParcel.
         */
        override fun createFromParcel(input: Parcel): AlraBexTicketFilter {
            return AlraBexTicketFilter(
                companyId = if (input.readInt() == 0) null else input.readLong(),
                companyName = input.readString()!!,
                companyHasAlleVo = 0 != input.readInt(),
                passengers = MutableList(input.readInt()) { _ -> kotlinx.parcelize.parcelableCreator<Passenger>().createFromParcel(input) },
                tripId = input.readLong(),
                airport = if (input.readInt() == 0) null
                else AlraBexAirport.CREATOR.createFromParcel(input),
                terminal = if (input.readInt() == 0) null
                else AlraBexTerminal.CREATOR.createFromParcel(input),
                routeDirection = if (input.readInt() == 0) null
                else AlraBexPointDirection.valueOf(input.readString()!!),
                date = input.readSerializable() as LocalDate?,
                time = input.readSerializable() as LocalTime?,
                flightNumber = input.readString()!!,
                commentary = input.readString()!!,
                secondRoute = if (input.readInt() == 0) null
                else (kotlinx.parcelize.parcelableCreator<Airport>().createFromParcel(input)),
                serviceClass = if (input.readInt() == 0) null
                else GarvaLinClass.valueOf(input.readString()!!),
                price = input.readSerializable() as BigDecimal,
                listAlleVo = MutableList(input.readInt()) { _ ->
                    AlleVoRestriction.CREATOR.createFromParcel(input)
                },
                selectedPreApprovedTrip = if (input.readInt() == 0) null
                else TripPreApproved.CREATOR.createFromParcel(
                    input
                )
            )
        }

        /**
         * Gives Android an empty typed array for bulk unparceling.
         */
        override fun newArray(size: Int): Array<AlraBexTicketFilter?> {
            return arrayOfNulls(size)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlraBexTicketFilter> = Creator()

        /**
         * For example, generate(5, list) yields companyId 5 and those passengers, with a null
         * airport and date, so isFilled is false.
         */
        fun generate(companyId: Long, passengers: List<Passenger>): AlraBexTicketFilter {
            return AlraBexTicketFilter(
                companyId = companyId,
                passengers = passengers
            )
        }
    }
}
