/*
 * Holds the train-search criteria (company, passengers, travel date, both stations, plus optional
 * rule and pre-approved trip) and moves them between Android components as a Parcelable. The lazy
 * properties derive, on first access, the values other code reads, such as passenger ids, the
 * formatted date and whether the form is complete. writeToParcel and Creator.createFromParcel
 * share one field order with a 0/1 presence marker before each nullable object, so the two must
 * always change together. generate builds a starting filter from only a company id and passengers.
 */
package ru.cybenia.app.domain.model.variant.train

import android.os.Parcel
import android.os.Parcelable

import app.flow.longOrNullIfZero

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import ru.cybenia.app.domain.model.RailwayStation
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.allevo.AlleVoRule
import ru.cybenia.app.domain.model.allevo.TripPreApproved
import ru.cybenia.app.domain.model.variant.TicketFilter

data class TrainTicketFilter(
    override val companyId: Long? = null,
    override val companyName: String? = null,
    override val companyHasAlleVo: Boolean = false,
    val alleVo: AlleVoRule? = null,
    override val passengers: List<Passenger>? = null,
    val date: LocalDate? = null,
    val departureRailwayStation: RailwayStation? = null,
    val arrivalRailwayStation: RailwayStation? = null,
    val selectedPreApprovedTrip: TripPreApproved? = null
) : TicketFilter, Parcelable {

    /**
     * Maps each passenger id to Int and yields an empty list when passengers is null. As a body
     * property it is left out of the data class equals, hashCode, copy and toString.
     */
    val userIds by lazy { passengers?.map { it.passengerId.toInt() }.orEmpty() }

    /**
     * A one-element list holding the date as zero-padded year-month-day, or a single empty string
     * when date is null.
     */
    val formattedDate by lazy {
        listOf(
            date?.format(DateTimeFormatter.ofPattern(DATE_FORMAT_RAW)).orEmpty()
        )
    }

    /**
     * True only with a company id, a non-empty passenger list, a date, both stations and at least
     * one ADULT passenger. A filter whose passengers are all non-adult stays unfilled even when
     * every other field is set.
     */
    val isFilled by lazy {
        if (companyId != null && !passengers.isNullOrEmpty() && date != null) {
            val hasAdult = passengers?.any { it.ageCategory == Passenger.Age.ADULT } == true
            hasAdult && departureRailwayStation != null && arrivalRailwayStation != null
        } else {
            false
        }
    }

    /**
     * True if either the company flag is set or a specific rule is attached.
     */
    val hasAlleVo by lazy { companyHasAlleVo || alleVo != null }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Each nullable value is preceded by a 0/1 presence marker
            if (companyId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(companyId)
            }
            writeString(companyName)
            writeInt(if (companyHasAlleVo) 1 else 0)
            if (alleVo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                alleVo.writeToParcel(this, flags)
            }
            if (passengers == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count lets the reader presize its list and know how many passengers to read.
                writeInt(passengers.size)
                for (passenger in passengers) {
                    passenger.writeToParcel(this, flags)
                }
            }
            // No presence marker here, because the Serializable write also carries a null.
            writeSerializable(date)
            if (departureRailwayStation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                departureRailwayStation.writeToParcel(this, flags)
            }
            if (arrivalRailwayStation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                arrivalRailwayStation.writeToParcel(this, flags)
            }
            if (selectedPreApprovedTrip == null) {
                writeInt(0)
            } else {
                writeInt(1)
                selectedPreApprovedTrip.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainTicketFilter> = Creator()

        /**
         * Maps an empty passenger list to null and passes companyId through longOrNullIfZero.
         * Every other field keeps its default.
         */
        fun generate(companyId: Long?, passengers: List<Passenger>?): TrainTicketFilter {
            return TrainTicketFilter(
                companyId = companyId?.let { longOrNullIfZero(it) },
                passengers = passengers?.takeIf { it.isNotEmpty() }
            )
        }

        private const val DATE_FORMAT_RAW = "yyyy-MM-dd"
    }

    class Creator : Parcelable.Creator<TrainTicketFilter> {
        override fun createFromParcel(parcel: Parcel): TrainTicketFilter {
            // Reads must follow writeToParcel step for step, because a parcel has no field names
            // and any shift misreads every later value.
            val companyId = if (parcel.readInt() == 0) null else parcel.readLong()
            val companyName = parcel.readString()
            val companyHasAlleVo = parcel.readInt() != 0
            val alleVo = if (parcel.readInt() == 0) null else AlleVoRule.CREATOR.createFromParcel(parcel)
            val passengers = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Passenger>(size)
                repeat(size) {
                    // Each passenger is read with the creator that parcelize provides for
                    // Passenger.
                    list.add(kotlinx.parcelize.parcelableCreator<Passenger>().createFromParcel(parcel))
                }
                list
            }
            // The cast yields null when a null date was written.
            val date = parcel.readSerializable() as LocalDate?
            val departureRailwayStation =
                if (parcel.readInt() == 0) null else RailwayStation.CREATOR.createFromParcel(parcel)
            val arrivalRailwayStation =
                if (parcel.readInt() == 0) null else RailwayStation.CREATOR.createFromParcel(parcel)
            val selectedPreApprovedTrip =
                if (parcel.readInt() == 0) null else TripPreApproved.CREATOR.createFromParcel(parcel)
            return TrainTicketFilter(
                companyId,
                companyName,
                companyHasAlleVo,
                alleVo,
                passengers,
                date,
                departureRailwayStation,
                arrivalRailwayStation,
                selectedPreApprovedTrip
            )
        }

        override fun newArray(size: Int): Array<TrainTicketFilter?> {
            return arrayOfNulls(size)
        }
    }
}
