/*
 * Hotel list sort orders with label resources, looked up by a code equal to the constant's
 * position and parcelled by name.
 */
package ru.cybenia.app.domain.model.variant.hotel

import android.os.Parcel
import android.os.Parcelable
import ru.cybenia.app.R

enum class HotelSortType(val nameRes: Int) : Parcelable {
    DEFAULT(R.string.hotel_sort_default), DISTANCE(R.string.hotel_sort_distance), PRICE_ASC(R.string.hotel_sort_price_asc),
    PRICE_DESC(R.string.hotel_sort_price_desc), RATING(R.string.hotel_sort_rating);

    /**
     * Writes the name, not the ordinal, so createFromParcel can read it back with valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
    override fun describeContents() = 0

    /** The code a sort type goes by in events and lists: its position. */
    val code: Long get() = ordinal.toLong()

    companion object {
        // Unknown codes fall back to DEFAULT: get(2) is PRICE_ASC, get(9) is DEFAULT. Reordering
        // the constants changes every code.
        operator fun get(code: Long): HotelSortType = entries.firstOrNull { it.code == code } ?: DEFAULT

        @JvmField val CREATOR = object : Parcelable.Creator<HotelSortType> {
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<HotelSortType>(size)
        }
    }
}
