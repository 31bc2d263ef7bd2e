/*
 * An immutable filter for an air-ticket search: company, passengers, service class, price range,
 * trip type and an ordered list of legs (Point). Edits to legs go through addOrReplaceAt and
 * updateReturn, which return copies instead of mutating. The lazy flags are computed once per
 * instance, which holds because every edit yields a new copy. The Parcelable code is hand-written,
 * so writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, and most
 * nullable fields carry a leading int flag of 1 or 0.
 */
package ru.cybenia.app.domain.model.variant.avia

import android.os.Parcel
import android.os.Parcelable

import app.flow.longOrNullIfZero

import java.math.BigDecimal
import java.time.LocalDate

import ru.cybenia.app.domain.model.Airport
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.service.Passenger.Age.ADULT
import ru.cybenia.app.domain.model.service.avia.GarvaLinClass
import ru.cybenia.app.domain.model.service.avia.GarvaLinClass.ECONOMY
import ru.cybenia.app.domain.model.allevo.AlleVoRule
import ru.cybenia.app.domain.model.allevo.TripPreApproved
import ru.cybenia.app.domain.model.variant.TicketFilter
import ru.cybenia.app.domain.model.variant.avia.AviaWayType.MULTI
import ru.cybenia.app.domain.model.variant.avia.AviaWayType.ONE_WAY
import ru.cybenia.app.domain.model.variant.avia.AviaWayType.TWO_WAY

data class AviaTicketFilter(
    override val companyId: Long? = null,
    override val companyName: String? = null,
    override val companyHasAlleVo: Boolean = false,
    val alleVo: AlleVoRule? = null,
    val airportPoints: List<Point> = listOf(Point()),

    val serviceClass: GarvaLinClass? = ECONOMY,

    val prices: Pair<BigDecimal, BigDecimal>? = null,
    override val passengers: List<Passenger>? = null,
    val wayType: AviaWayType = ONE_WAY,
    val selectedPreApprovedTrip: TripPreApproved? = null
) : TicketFilter, Parcelable {

    /**
     * Returns null both when pointNum is outside the list and when that leg has no arrival airport
     * yet; dateAt and departureAirportAt behave the same way.
     */
    fun arrivalAirportAt(pointNum: Int): Airport? {
        return airportPoints.getOrNull(pointNum)?.arrivalAirport
    }

    fun dateAt(pointNum: Int): LocalDate? {
        return airportPoints.getOrNull(pointNum)?.date
    }

    fun departureAirportAt(pointNum: Int): Airport? {
        return airportPoints.getOrNull(pointNum)?.departureAirport
    }

    /**
     * True for a multi-city trip that has fewer than two legs, for example MULTI with only the
     * default single empty Point.
     */
    val isSingleMulti by lazy {
        wayType == MULTI && airportPoints.size < 2
    }

    /**
     * A null passenger list fails the `== true` check, and so does a list with no ADULT. An empty
     * airportPoints list passes the `all` check vacuously.
     */
    val isFilled by lazy {
        serviceClass != null && companyId != null
                && passengers?.any { it.ageCategory == ADULT } == true
                && airportPoints.all { it.departureAirport != null && it.arrivalAirport != null && it.date != null }
    }

    val hasAlleVo by lazy {
        companyHasAlleVo || alleVo != null
    }

    /**
     * When num is past the end, exactly one empty Point is appended first. With 2 legs, num = 2
     * runs block on the new third leg, but num = 5 only appends an empty third leg and never calls
     * block. If block returns null, the leg at num is removed.
     */
    fun addOrReplaceAt(num: Int, block: (Point) -> Point?): AviaTicketFilter {
        val list = airportPoints.let { if(num > it.lastIndex) it + Point() else it }
            .mapIndexedNotNull { index, point ->
                if(index == num) block(point) else point
            }
        return copy(airportPoints = list)
    }

    /**
     * For a round trip, this makes the second leg mirror the first: its departure is the first
     * leg's arrival, and its arrival is the first leg's departure. The second leg's date is kept,
     * and any legs after it are untouched.
     */
    fun updateReturn(): AviaTicketFilter {
        if(wayType != TWO_WAY) return this
        return copy(
            airportPoints = airportPoints.let{ if(1 > it.lastIndex) it + Point() else it }
                .mapIndexedNotNull { index, point ->
                if(index == 1) {
                    val departure = arrivalAirportAt(0)
                    val destination = departureAirportAt(0)
                    point.copy(
                        departureAirport = departure,
                        arrivalAirport = destination)
                } else {

                    point
                }
            })
    }

    /**
     * One leg of the route. Every field stays nullable while the user is still filling the leg in.
     */
    data class Point(
        val departureAirport: Airport? = null,
        val arrivalAirport: Airport? = null,
        val date: LocalDate? = null
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Each airport gets a presence flag before its data. The date is written as Serializable,
         * which also covers null.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            departureAirport?.apply {
                out.writeInt(1)
                writeToParcel(out, flags)
            } ?: out.writeInt(0)

            arrivalAirport?.apply {
                out.writeInt(1)
                writeToParcel(out, flags)
            } ?: out.writeInt(0)

            out.writeSerializable(date)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Point> {
                // The reads must follow the order of writeToParcel above: a flag then an airport,
                // a flag then an airport, then the date.
                override fun createFromParcel(parcel: Parcel) = Point(
                    parcel.takeIf { it.readInt() != 0 }?.let { kotlinx.parcelize.parcelableCreator<Airport>().createFromParcel(parcel) },
                    parcel.takeIf { it.readInt() != 0 }?.let { kotlinx.parcelize.parcelableCreator<Airport>().createFromParcel(parcel) },
                    parcel.readSerializable() as LocalDate?
                )

                override fun newArray(size: Int) = arrayOfNulls<Point>(size)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * The field order here must match the positional arguments in CREATOR.createFromParcel below.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        companyId?.apply {
            out.writeInt(1)
            out.writeLong(companyId)
        } ?: out.writeInt(0)

        out.writeString(companyName)

        out.writeInt(if (companyHasAlleVo) 1 else 0)
        alleVo?.apply {
            out.writeInt(1)
            writeToParcel(out, flags)
        } ?: out.writeInt(0)

        // Points are written inline after their count, so the reader takes the count and then
        // calls the Point creator that many times.
        out.writeInt(airportPoints.size)
        airportPoints.forEach { it.writeToParcel(out, flags) }

        serviceClass?.apply {
            out.writeInt(1)
            // Only the enum name is stored; it is read back with valueOf, which throws if no
            // constant has that name.
            out.writeString(serviceClass.name)
        } ?: out.writeInt(0)

        out.writeSerializable(prices)

        passengers?.apply {
            out.writeInt(1)
            out.writeInt(passengers.size)
            passengers.forEach { it.writeToParcel(out, flags) }
        } ?: out.writeInt(0)

        out.writeString(wayType.name)
        selectedPreApprovedTrip?.apply {
            out.writeInt(1)
            writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    companion object {
        /**
         * An empty passenger list becomes null, so passengers is either null or non-empty. Every
         * other field keeps its default: ECONOMY class, ONE_WAY and one empty leg.
         */
        fun generate(
            companyId: Long?,
            passengers: List<Passenger>?
        ): AviaTicketFilter {

            return AviaTicketFilter(
                companyId = companyId?.let { longOrNullIfZero(it) },
                passengers = passengers?.takeIf { it.isNotEmpty() }
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<AviaTicketFilter> {
            // Each takeIf consumes the presence flag, and when the flag is 0 it leaves that
            // argument null without reading any payload.
            override fun createFromParcel(parcel: Parcel) = AviaTicketFilter(
                parcel.takeIf { it.readInt() != 0 }?.readLong(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.takeIf { it.readInt() != 0 }?.let { AlleVoRule.CREATOR.createFromParcel(parcel) },
                parcel.run { List(readInt()) { kotlinx.parcelize.parcelableCreator<Point>().createFromParcel(parcel) } },
                parcel.takeIf { it.readInt() != 0 }?.let { GarvaLinClass.valueOf(parcel.readString()!!) },
                parcel.readSerializable() as Pair<BigDecimal, BigDecimal>?,
                parcel.takeIf { it.readInt() != 0 }?.let { parcel.run { List(readInt()) { kotlinx.parcelize.parcelableCreator<Passenger>().createFromParcel(parcel) } } },
                AviaWayType.valueOf(parcel.readString()!!),
                parcel.takeIf { it.readInt() != 0 }?.let { TripPreApproved.CREATOR.createFromParcel(parcel) }
            )

            override fun newArray(size: Int) = arrayOfNulls<AviaTicketFilter>(size)
        }
    }
}
