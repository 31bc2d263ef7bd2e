/*
 * Hotel amenity kinds, each with a row icon, parcelled by constant name.
 */
package ru.cybenia.app.domain.model.variant.hotel

import android.os.Parcel
import android.os.Parcelable

enum class HotelAmenityType : Parcelable {
    WIFI, FOOD, PARKING, GYM, POOL, PARK, BAR, TRANSFER;

    /** The icon an amenity row shows. */
    val drawableRes: Int
        get() = when (this) {
            // Only WIFI and TRANSFER have icons of their own; the other six share the hotel
            // service icon.
            WIFI -> ru.cybenia.app.R.drawable.ic_hotel_amenity_wifi
            TRANSFER -> ru.cybenia.app.R.drawable.ic_service_transfer
            else -> ru.cybenia.app.R.drawable.ic_service_hotel
        }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<HotelAmenityType> {
            // Reads back the name that writeToParcel wrote; valueOf throws on a name no constant
            // has, and !! throws on null.
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<HotelAmenityType>(size)
        }
    }
}
