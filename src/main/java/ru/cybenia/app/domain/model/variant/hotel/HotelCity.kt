/*
 * Holds one city entry for hotel search, with its type, names, country code, location texts and
 * coordinates, and makes it Parcelable. writeToParcel and Creator.createFromParcel must list the
 * fields in the same order, since a parcel carries no field names.
 */
package ru.cybenia.app.domain.model.variant.hotel

import android.os.Parcel
import android.os.Parcelable

data class HotelCity(
    val id: Long,
    val type: HotelCityType,
    val fullName: String,
    val name: String,
    val countryCode: String,
    val location: String,
    val detailedLocation: String,
    val latitude: Double,
    val longitude: Double,
) : Parcelable {

    class Creator : Parcelable.Creator<HotelCity> {
        override fun createFromParcel(parcel: Parcel) = HotelCity(
            id = parcel.readLong(),
            type = HotelCityType.valueOf(parcel.readString()!!),
            fullName = parcel.readString()!!,
            name = parcel.readString()!!,
            countryCode = parcel.readString()!!,
            location = parcel.readString()!!,
            detailedLocation = parcel.readString()!!,
            latitude = parcel.readDouble(),
            longitude = parcel.readDouble(),
        )

        override fun newArray(size: Int): Array<HotelCity?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(type.name)
        out.writeString(fullName)
        out.writeString(name)
        out.writeString(countryCode)
        out.writeString(location)
        out.writeString(detailedLocation)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelCity> = Creator()
    }
}
