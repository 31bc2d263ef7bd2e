/*
 * Moves a passenger's id, name and optional email through a Parcel, writing them as a long, a
 * string and a string, and reading them back in that same order through Creator.
 */
package ru.cybenia.app.domain.model.desktop

import android.os.Parcel
import android.os.Parcelable

data class PassengerDigest(
    val id: Long,
    val name: String,
    val email: String?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(email)
    }

    class Creator : Parcelable.Creator<PassengerDigest> {
        /**
         * The name is forced non-null with !!, so a parcel holding null in that slot throws here,
         * while the email may come back null.
         */
        override fun createFromParcel(parcel: Parcel): PassengerDigest {
            return PassengerDigest(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PassengerDigest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassengerDigest> = Creator()
    }
}
