/*
 * Holds one direction of a flight variant (its endpoints, times, price and ordered segments) and
 * makes it Parcelable. The first segment, airline, aircraft, flight label and transfers are all
 * derived from the segment list. Transfers pair each segment with the next one to get the layover.
 * writeToParcel and Creator.createFromParcel must handle the fields in exactly the same order, and
 * both pass segment encoding to AviaVariantSegment.
 */
package ru.cybenia.app.domain.model.variant.avia

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDateTime

data class AviaVariantDirection(
    val variantId: Long,
    val elapsedTime: Duration,
    val departureCity: String,
    val departureAirport: String,
    val departureAirportName: String,
    val departureDate: LocalDateTime,
    val arrivalCity: String,
    val arrivalAirport: String,
    val arrivalAirportName: String,
    val arrivalDate: LocalDateTime,
    val segments: List<AviaVariantSegment>,
    val transferCount: Int,
    val price: BigDecimal
) : Parcelable {
    /**
     * These are fixed at construction and are null when segments is empty, which also makes
     * airlineName and aircraft null.
     */
    val firstSegment = segments.firstOrNull()
    val lastSegment = segments.lastOrNull()

    val airlineName = firstSegment?.airlineName
    val aircraft = firstSegment?.aircraft

    // Airline code and flight number of the first segment, blank parts skipped
    val flightNumber by lazy {
        // For example, airline "SU" and flight number "1234" give "SU 1234", a null airline gives
        // "1234", and no segments give "".
        arrayOf(firstSegment?.airline, firstSegment?.flightNumber).filterNot { it.isNullOrBlank() }
            .joinToString(" ")
    }

    /**
     * This is recomputed on every read. n segments give n-1 transfers, so zero or one segment
     * gives an empty list.
     */
    val transfers: List<Transfer>
        get() {
            // The layover runs from one segment's arrival to the next one's departure: arriving
            // 10:00 and departing 12:30 gives PT2H30M.
            return segments.zipWithNext { prevSegment, nextSegment ->
                Transfer(
                    arrivalAirportName = prevSegment.arrivalAirportName,
                    arrivalAirportCode = prevSegment.arrivalAirportCode,
                    departureAirportCode = nextSegment.departureAirportCode,
                    city = prevSegment.arrivalCityName,
                    duration = Duration.between(
                        prevSegment.arrivalDate,
                        nextSegment.departureDate
                    ),
                    arrivalDate = prevSegment.arrivalDate,
                    departureDate = nextSegment.departureDate,
                )
            }
        }

    /**
     * The write order here is the read order in createFromParcel, so any added field must go into
     * both at the same position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(variantId)
        out.writeSerializable(elapsedTime)
        out.writeString(departureCity)
        out.writeString(departureAirport)
        out.writeString(departureAirportName)
        out.writeSerializable(departureDate)
        out.writeString(arrivalCity)
        out.writeString(arrivalAirport)
        out.writeString(arrivalAirportName)
        out.writeSerializable(arrivalDate)
        // Segment count followed by each segment, without null markers
        out.writeInt(segments.size)
        segments.forEach { it.writeToParcel(out, flags) }
        out.writeInt(transferCount)
        out.writeSerializable(price)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This type is only derived from segments and is never written to the parcel.
     */
    data class Transfer(
        val arrivalAirportName: String,
        val arrivalAirportCode: String,
        val departureAirportCode: String,
        val city: String,
        val duration: Duration,
        val arrivalDate: LocalDateTime,
        val departureDate: LocalDateTime
    )

    class Creator : Parcelable.Creator<AviaVariantDirection> {
        override fun createFromParcel(parcel: Parcel): AviaVariantDirection {
            // Constructor arguments are read positionally, so a mismatch with the write order
            // makes the casts or the !! assertions throw.
            return AviaVariantDirection(
                parcel.readLong(),
                parcel.readSerializable() as Duration,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as LocalDateTime,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as LocalDateTime,
                List(parcel.readInt()) { AviaVariantSegment.CREATOR.createFromParcel(parcel) },
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,

                )
        }

        override fun newArray(size: Int): Array<AviaVariantDirection?> {
            return Array(size) { null }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AviaVariantDirection> = Creator()
    }
}
