/*
 * Packs a trip id and a service id into a Parcel and rebuilds them, so the pair can be passed
 * between Android components.
 */
package ru.cybenia.app.domain.model.variant.transfer

import android.os.Parcel
import android.os.Parcelable

data class TransferBookingDigestModel(
        val tripId: Long,
        val serviceId: Long
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // tripId is written first, and createFromParcel takes the first long it reads as tripId,
        // so the two orders must stay in step.
        out.writeLong(tripId)
        out.writeLong(serviceId)
    }

    class Creator : Parcelable.Creator<TransferBookingDigestModel> {
        override fun createFromParcel(parcel: Parcel) = TransferBookingDigestModel(
                parcel.readLong(),
                parcel.readLong()
        )

        override fun newArray(size: Int): Array<TransferBookingDigestModel?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TransferBookingDigestModel> = Creator()
    }
}
