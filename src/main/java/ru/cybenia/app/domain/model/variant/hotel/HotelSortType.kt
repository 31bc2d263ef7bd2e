package ru.cybenia.app.domain.model.variant.hotel

import android.os.Parcel
import android.os.Parcelable

enum class HotelSortType(val nameRes: Int = 0) : Parcelable {
    DEFAULT, DISTANCE, PRICE_ASC, PRICE_DESC, RATING;

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
    override fun describeContents() = 0

    /** The code a sort type goes by in events and lists: its position. */
    val code: Long get() = ordinal.toLong()

    companion object {
        operator fun get(code: Long): HotelSortType = entries.firstOrNull { it.code == code } ?: DEFAULT

        @JvmField val CREATOR = object : Parcelable.Creator<HotelSortType> {
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<HotelSortType>(size)
        }
    }
}
