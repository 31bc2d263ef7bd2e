/*
 * Holds one flight segment of an air-travel variant as a value that Android can pass between
 * components in a Parcel. Instances come from fromSegment, which copies a GarvaLin.Segment, or
 * from CREATOR, which reads back what writeToParcel wrote. A Parcel stores no field names, so the
 * write and read sides must keep the same order and types. Lazy Uri properties and airlineImageUrl
 * build logo addresses from carrier codes under one fixed host, and airlineNumber joins the
 * airline code and the flight number.
 */
package ru.cybenia.app.domain.model.variant.avia

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.time.Duration
import java.time.LocalDateTime
import ru.cybenia.app.domain.model.service.avia.GarvaLin
import ru.cybenia.app.domain.model.service.avia.GarvaLinClass

/**
 * The generated equals, hashCode and copy use only the constructor parameters. Two segments can be
 * equal while their departureAirport and arrivalAirport sets differ.
 */
data class AviaVariantSegment(
    val segmentId: Long,
    val departureCityName: String,
    val departureAirportName: String,
    val departureAirportCode: String,
    val departureAirportCountryCode: String,
    val departureDate: LocalDateTime,
    val operatingAirline: String,
    val operatingAirlineName: String,
    val validatingCarrier: String,
    val arrivalCityName: String,
    val arrivalAirportName: String,
    val arrivalAirportCode: String,
    val arrivalAirportCountryCode: String,
    val arrivalDate: LocalDateTime,
    val elapsedTime: Duration,
    val airline: String,
    val airlineName: String,
    val flightNumber: String,
    val aircraft: String,
    val serviceClass: GarvaLinClass,
    val weightLimitAdt: String,
    val weightLimitChd: String,
    val weightLimitInf: String
) : Parcelable {

    val airlineSquareImageUrl: Uri by lazy {
        Uri.parse("http://images.example")
            .buildUpon()
            .appendPath("airlines")
            .appendPath("square")
            .appendPath(airline)
            .build()
    }

    /**
     * Same layout as airlineSquareImageUrl, but keyed by the operating carrier code.
     */
    val operatingAirlineSquareImageUrl: Uri by lazy {
        Uri.parse("http://images.example")
            .buildUpon()
            .appendPath("airlines")
            .appendPath("square")
            .appendPath(operatingAirline)
            .build()
    }

    /**
     * Same layout again, keyed by the validating carrier code.
     */
    val validatingCarrierSquareImageUrl: Uri by lazy {
        Uri.parse("http://images.example")
            .buildUpon()
            .appendPath("airlines")
            .appendPath("square")
            .appendPath(validatingCarrier)
            .build()
    }

    /**
     * Recomputed on every read. Airline "SU" and flight number "1234" give "SU 1234". An empty
     * flight number leaves a trailing space, "SU ".
     */
    val airlineNumber: String
        get() = listOf(airline, flightNumber).joinToString(" ")

    /**
     * Both sets start as null and are assigned only by callers. writeToParcel does not write them,
     * so a segment read back through CREATOR has both null again.
     */
    var departureAirport: Set<String>? = null
    var arrivalAirport: Set<String>? = null

    /**
     * Unlike the lazy properties, this is rebuilt on each call, for whatever code is passed. The
     * parameter shadows the airline property, so the segment's own airline is not used.
     */
    fun airlineImageUrl(airline: String): Uri = Uri.parse("http://images.example")
        .buildUpon()
        .appendPath("airlines")
        .appendPath("square")
        .appendPath(airline)
        .build()

    /**
     * 0 means that no file descriptors are carried in the Parcel.
     */
    override fun describeContents() = 0

    /**
     * Fields are written in constructor order. The two LocalDateTime values and the Duration go
     * through Java serialization, while every other field is written as a long or a string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(segmentId)
        dest.writeString(departureCityName)
        dest.writeString(departureAirportName)
        dest.writeString(departureAirportCode)
        dest.writeString(departureAirportCountryCode)
        dest.writeSerializable(departureDate)
        dest.writeString(operatingAirline)
        dest.writeString(operatingAirlineName)
        dest.writeString(validatingCarrier)
        dest.writeString(arrivalCityName)
        dest.writeString(arrivalAirportName)
        dest.writeString(arrivalAirportCode)
        dest.writeString(arrivalAirportCountryCode)
        dest.writeSerializable(arrivalDate)
        dest.writeSerializable(elapsedTime)
        dest.writeString(airline)
        dest.writeString(airlineName)
        dest.writeString(flightNumber)
        dest.writeString(aircraft)
        // Stored by enum name, so renaming an GarvaLinClass constant makes valueOf throw
        // IllegalArgumentException when reading.
        dest.writeString(serviceClass.name)
        dest.writeString(weightLimitAdt)
        dest.writeString(weightLimitChd)
        dest.writeString(weightLimitInf)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<AviaVariantSegment> {

            // Must read in exactly the order that writeToParcel writes. A null string slot makes
            // !! throw NullPointerException. A mismatched serialized value makes the cast throw
            // ClassCastException.
            override fun createFromParcel(source: Parcel) = AviaVariantSegment(
                segmentId = source.readLong(),
                departureCityName = source.readString()!!,
                departureAirportName = source.readString()!!,
                departureAirportCode = source.readString()!!,
                departureAirportCountryCode = source.readString()!!,
                departureDate = source.readSerializable() as LocalDateTime,
                operatingAirline = source.readString()!!,
                operatingAirlineName = source.readString()!!,
                validatingCarrier = source.readString()!!,
                arrivalCityName = source.readString()!!,
                arrivalAirportName = source.readString()!!,
                arrivalAirportCode = source.readString()!!,
                arrivalAirportCountryCode = source.readString()!!,
                arrivalDate = source.readSerializable() as LocalDateTime,
                elapsedTime = source.readSerializable() as Duration,
                airline = source.readString()!!,
                airlineName = source.readString()!!,
                flightNumber = source.readString()!!,
                aircraft = source.readString()!!,
                serviceClass = GarvaLinClass.valueOf(source.readString()!!),
                weightLimitAdt = source.readString()!!,
                weightLimitChd = source.readString()!!,
                weightLimitInf = source.readString()!!
            )

            // Android uses this to size typed arrays when it unparcels lists of segments.
            override fun newArray(size: Int) = arrayOfNulls<AviaVariantSegment?>(size)
        }

        /**
         * The departure and arrival country codes are always empty strings here, whatever the
         * segment holds. The carrier fields are renamed on the way: operatingCarrier becomes
         * operatingAirline, and weightAdt, weightChd and weightInf become the weightLimit fields.
         */
        fun fromSegment(segment: GarvaLin.Segment) =
            AviaVariantSegment(
                segmentId = segment.segmentId,
                departureCityName = segment.departureCityName,
                departureAirportName = segment.departureAirportName,
                departureAirportCode = segment.departureAirportCode,
                departureAirportCountryCode = "",
                departureDate = segment.departureDate,
                operatingAirline = segment.operatingCarrier,
                operatingAirlineName = segment.operatingCarrierName,
                validatingCarrier = segment.validatingCarrier,
                arrivalCityName = segment.arrivalCityName,
                arrivalAirportName = segment.arrivalAirportName,
                arrivalAirportCode = segment.arrivalAirportCode,
                arrivalAirportCountryCode = "",
                arrivalDate = segment.arrivalDate,
                elapsedTime = segment.elapsedTime,
                airline = segment.airline,
                airlineName = segment.airlineName,
                flightNumber = segment.flightNumber,
                aircraft = segment.aircraft,
                serviceClass = segment.serviceClass,
                weightLimitAdt = segment.weightAdt,
                weightLimitChd = segment.weightChd,
                weightLimitInf = segment.weightInf
            )

    }

}
