/*
 * Holds a bus city's id, name and region as a Parcelable, so Android can pass it between
 * components. The Creator rebuilds it by reading fields in the order writeToParcel writes them.
 */
package ru.cybenia.app.domain.model.service.bus

import android.os.Parcel
import android.os.Parcelable

data class BusCity(
        val cityId: Long,
        val name: String,
        val region: String
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeLong(cityId)
        writeString(name)
        writeString(region)
    }

    class Creator: Parcelable.Creator<BusCity> {
        override fun createFromParcel(parcel: Parcel): BusCity = with(parcel) {
            // Reads must follow the write order, and a null name or region throws through !!.
            return BusCity(
                    readLong(),
                    readString()!!,
                    readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<BusCity>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BusCity> = Creator()
    }
}
