package ru.cybenia.app.domain.model.variant.hotel

import android.os.Parcel
import android.os.Parcelable

enum class HotelAmenityType : Parcelable {
    WIFI, FOOD, PARKING, GYM, POOL, PARK, BAR, TRANSFER;

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<HotelAmenityType> {
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<HotelAmenityType>(size)
        }
    }
}
