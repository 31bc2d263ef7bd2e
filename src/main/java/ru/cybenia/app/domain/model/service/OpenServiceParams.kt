/*
 * Holds three long ids and an OpenServiceType and makes them Parcelable: writeToParcel writes the
 * fields in a fixed order, and CREATOR reads them back in that same order.
 */
package ru.cybenia.app.domain.model.service

import android.os.Parcel
import android.os.Parcelable

data class OpenServiceParams(
    val serviceId: Long,
    val hotelServiceId: Long,
    val garvaLinId: Long,
    val openServiceType: OpenServiceType
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(serviceId)
        parcel.writeLong(hotelServiceId)
        parcel.writeLong(garvaLinId)
        // The type is stored by its name, and createFromParcel restores it with valueOf, which
        // throws if no constant has that name.
        parcel.writeString(openServiceType.name)
    }

    companion object CREATOR : Parcelable.Creator<OpenServiceParams> {
        /**
         * The reads must mirror the write order, since a Parcel has no field tags; swapping two
         * readLong calls would swap ids without any error.
         */
        override fun createFromParcel(parcel: Parcel): OpenServiceParams {
            return OpenServiceParams(
                parcel.readLong(), parcel.readLong(),
                parcel.readLong(), OpenServiceType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<OpenServiceParams?> {
            return arrayOfNulls(size)
        }
    }
}
