/*
 * Holds optional phone and email support contacts and writes them into a Parcel as two strings,
 * phone first.
 */
package ru.cybenia.app.domain.model.desktop

import android.os.Parcel
import android.os.Parcelable

data class SupportLinks(
    val phone: String?,
    val email: String?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeString(email)
    }

    class Creator : Parcelable.Creator<SupportLinks> {
        /**
         * Reads the phone and then the email, matching writeToParcel; either may be null, so no
         * null check is applied.
         */
        override fun createFromParcel(parcel: Parcel): SupportLinks {
            return SupportLinks(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SupportLinks?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportLinks> = Creator()
    }
}
