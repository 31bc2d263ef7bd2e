/*
 * Passes optional trip, dialog and service ids between Android components as a Parcelable.
 * writeToParcel writes each id as an int presence flag, 1 or 0, followed by the long only when the
 * id is present. createFromParcel reads the same three pairs in the same order.
 */
package ru.cybenia.app.domain.model.notification

import android.os.Parcel
import android.os.Parcelable

data class PushScreenParams(
    val tripId: Long? = null,
    val dialogId: Long? = null,
    val serviceId: Long? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match createFromParcel exactly; for example (5, null, 7) is
     * written as 1, 5, 0, 1, 7.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        tripId?.let {
            out.writeInt(1)
            out.writeLong(tripId)
        } ?: out.writeInt(0)
        dialogId?.let {
            out.writeInt(1)
            out.writeLong(dialogId)
        } ?: out.writeInt(0)
        serviceId?.let {
            out.writeInt(1)
            out.writeLong(serviceId)
        } ?: out.writeInt(0)
    }

    /**
     * Naming the companion CREATOR exposes it as the static field that Android looks up when it
     * unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<PushScreenParams> {
        override fun createFromParcel(parcel: Parcel) = PushScreenParams(
            tripId = if (parcel.readInt() != 0) parcel.readLong() else null,
            dialogId = if (parcel.readInt() != 0) parcel.readLong() else null,
            serviceId = if (parcel.readInt() != 0) parcel.readLong() else null
        )

        override fun newArray(size: Int): Array<PushScreenParams?> {
            return arrayOfNulls(size)
        }
    }
}
