/*
 * Packs a passenger id and a passenger document id into an Android Parcel and rebuilds them from
 * it; writeToParcel writes the two longs and CREATOR reads them back in the same order.
 */
package ru.cybenia.app.domain.model.service.cyronor

import android.os.Parcel
import android.os.Parcelable

data class CyroNorPassenger(
        val passengerUid: Long,
        val passengerDocId: Long
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, fl: Int) {
        with(out) {
            writeLong(passengerUid)
            writeLong(passengerDocId)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CyroNorPassenger> = object : Parcelable.Creator<CyroNorPassenger> {
            // Reads the fields in the order writeToParcel wrote them; if either side's order
            // changed, the two ids would silently trade places.
            override fun createFromParcel(parcel: Parcel): CyroNorPassenger = CyroNorPassenger(
                    passengerUid = parcel.readLong(),
                    passengerDocId = parcel.readLong()
            )

            override fun newArray(size: Int): Array<CyroNorPassenger?> = arrayOfNulls(size)
        }
    }
}
