/*
 * Describes a country by id, two codes, a name and an optional description. writeToParcel writes
 * these five fields in declaration order, and createFromParcel must read them back in exactly that
 * order. Only the description may be null.
 */
package ru.cybenia.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Country(
    val id: Long, val code: String, val isoCode: String, val name: String, val description: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(code)
        out.writeString(isoCode)
        out.writeString(name)
        out.writeString(description)
    }

    class Creator : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            // The !! on the first three strings throws if a parcel held null for a non-null field.
            return Country(
                parcel.readLong(), parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val ID_RUSSIA = 157L

        @JvmField
        val CREATOR: Parcelable.Creator<Country> = Creator()

        /**
         * Builds the Russia entry with id ID_RUSSIA, fixed codes and no description.
         */
        fun generateRussia() = Country(ID_RUSSIA, "RU", "RUS", "Россия", null)
    }

}
