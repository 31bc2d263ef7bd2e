/*
 * Carries one search entry, with its field, ask, answer and count plus hotel, region, coordinate
 * and station values, and makes it Parcelable for passing between Android components. The thirteen
 * values go to the parcel as strings, except count, which goes as an Int.
 */
package ru.cybenia.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class UserSearch(
    val field: String,
    val ask: String,
    val answer: String,
    val count: Int,
    val hotelType: String,
    val hotelCountryCode: String,
    val hotelLocation: String,
    val hotelDetailedLocation: String?,
    val hotelSubtype: String,
    val latitude: String?,
    val longitude: String?,
    val regionName: String,
    val ufsStationType: String
) : Parcelable {

    /**
     * Reads in the same order that writeToParcel writes. Only hotelDetailedLocation, latitude and
     * longitude are read without !!, so they may be null; a null in any other string throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(field)
        out.writeString(ask)
        out.writeString(answer)
        out.writeInt(count)
        out.writeString(hotelType)
        out.writeString(hotelCountryCode)
        out.writeString(hotelLocation)
        out.writeString(hotelDetailedLocation)
        out.writeString(hotelSubtype)
        out.writeString(latitude)
        out.writeString(longitude)
        out.writeString(regionName)
        out.writeString(ufsStationType)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<UserSearch> {
            override fun createFromParcel(parcel: Parcel): UserSearch {
                return UserSearch(parcel)
            }

            override fun newArray(size: Int): Array<UserSearch?> {
                return arrayOfNulls(size)
            }
        }
    }
}
