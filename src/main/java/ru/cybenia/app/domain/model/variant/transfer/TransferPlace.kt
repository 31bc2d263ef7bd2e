/*
 * Moves a place record (numeric id, place id, description and type list) through an Android
 * Parcel; the order writeToParcel writes in is the order Creator reads back in.
 */
package ru.cybenia.app.domain.model.variant.transfer

import android.os.Parcel
import android.os.Parcelable

data class TransferPlace(
        val id: Long,
        val placeId: String,
        val description: String,
        val types: List<String>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(placeId)
        dest.writeString(description)
        dest.writeStringList(types)
    }

    class Creator : Parcelable.Creator<TransferPlace> {
        /**
         * Fields are read in the same order they were written; the !! makes a null string or list
         * read from the parcel throw instead of producing a TransferPlace.
         */
        override fun createFromParcel(parcel: Parcel) = TransferPlace(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int): Array<TransferPlace?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferPlace> = Creator()
    }
}
