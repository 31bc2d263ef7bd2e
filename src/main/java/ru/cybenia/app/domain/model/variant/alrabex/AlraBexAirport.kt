/*
 * Holds an airport record with its coordinates and terminals, and converts it to and from an
 * Android Parcel. writeToParcel writes the fields in a fixed order and nests Location and each
 * AlraBexTerminal inline through their own writers. The Parcel constructor reads them back in
 * exactly that order, so any field that is added or moved must be changed on both sides together.
 */
package ru.cybenia.app.domain.model.variant.alrabex

import android.os.Parcel
import android.os.Parcelable

data class AlraBexAirport(
    val airportId: Long,
    val airportCodeIATA: String,
    val airportName: String,
    val location: Location,
    val countryName: String,
    val countryCode: String,
    val cityName: String,
    val listTerminal: List<AlraBexTerminal>
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them. The terminal count is read first and
     * sizes the list, so a stored 3 makes three createFromParcel calls.
     */
    constructor(parcel: Parcel) : this(
        airportId = parcel.readLong(),
        airportCodeIATA = parcel.readString()!!,
        airportName = parcel.readString()!!,
        location = Location.CREATOR.createFromParcel(parcel),
        countryName = parcel.readString()!!,
        countryCode = parcel.readString()!!,
        cityName = parcel.readString()!!,
        listTerminal = List(parcel.readInt()) { AlraBexTerminal.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(airportId)
        parcel.writeString(airportCodeIATA)
        parcel.writeString(airportName)
        // Written inline with no null marker, so the constructor reads it straight back with
        // Location.CREATOR.
        location.writeToParcel(parcel, flags)
        parcel.writeString(countryName)
        parcel.writeString(countryCode)
        parcel.writeString(cityName)
        // Size first, then each element without a null marker
        parcel.writeInt(listTerminal.size)
        for (terminal in listTerminal) {
            terminal.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    data class Location(
        val latitude: Float,
        val longitude: Float
    ) : Parcelable {

        /**
         * Latitude is read before longitude, matching the order in writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readFloat(),
            parcel.readFloat()
        )

        override fun writeToParcel(writer: Parcel, flags: Int) {
            writer.writeFloat(latitude)
            writer.writeFloat(longitude)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Location> {
            override fun createFromParcel(parcel: Parcel) =
                Location(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Location>(size)
        }
    }

    /**
     * Android finds the Parcelable creator by the name CREATOR; newArray returns an array filled
     * with nulls.
     */
    companion object CREATOR : Parcelable.Creator<AlraBexAirport> {
        override fun createFromParcel(parcel: Parcel) =
            AlraBexAirport(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AlraBexAirport>(size)
    }
}
