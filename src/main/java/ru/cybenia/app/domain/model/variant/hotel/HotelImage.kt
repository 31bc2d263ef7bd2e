/*
 * Describes one hotel image by its id, owning hotel id, URL and pixel size, and makes it
 * Parcelable. writeToParcel and Creator.createFromParcel handle the fields in one matching order:
 * two longs, a string, then two ints.
 */
package ru.cybenia.app.domain.model.variant.hotel

import android.os.Parcel
import android.os.Parcelable

data class HotelImage(
    val id: Long,
    val hotelId: Long,
    val imageUrl: String,
    val width: Int,
    val height: Int,
) : Parcelable {

    class Creator : Parcelable.Creator<HotelImage> {
        override fun createFromParcel(parcel: Parcel) = HotelImage(
            id = parcel.readLong(),
            hotelId = parcel.readLong(),
            imageUrl = parcel.readString()!!,
            width = parcel.readInt(),
            height = parcel.readInt(),
        )

        override fun newArray(size: Int): Array<HotelImage?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(hotelId)
        out.writeString(imageUrl)
        out.writeInt(width)
        out.writeInt(height)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelImage> = Creator()
    }
}
