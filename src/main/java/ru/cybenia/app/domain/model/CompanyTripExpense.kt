/*
 * Holds a selectable trip expense type as an id with its display text. It is parcelled as a long
 * followed by a string, and createFromParcel reads them back in that order.
 */
package ru.cybenia.app.domain.model

import android.os.Parcel
import android.os.Parcelable

import resources.ResourceUtils

import ru.cybenia.app.R

data class CompanyTripExpense(
    val id: Long, val value: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(value)
    }

    class Creator : Parcelable.Creator<CompanyTripExpense> {
        override fun createFromParcel(parcel: Parcel): CompanyTripExpense {
            // The !! throws if the parcel held a null string.
            return CompanyTripExpense(parcel.readLong(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CompanyTripExpense?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Sentinel id given to the entry built by generateOther.
         */
        const val ANOTHER_TYPE_ID = -1L

        @JvmField
        val CREATOR: Parcelable.Creator<CompanyTripExpense> = Creator()

        fun generateOther(): CompanyTripExpense {
            // The text is looked up from the service_another string resource on each call.
            return CompanyTripExpense(ANOTHER_TYPE_ID, ResourceUtils.getString(R.string.service_another))
        }
    }
}
