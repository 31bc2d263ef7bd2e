/*
 * Holds a language entry and passes it between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must keep the same field order. Only description may be null in the
 * parcel, and the other strings are read back with a non-null assertion.
 */
package ru.cybenia.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Language @JvmOverloads constructor(
        val id: Long = 0,
        val code: String = "",
        val localeCode: String = if (code == "ru") "ru_RU" else "en_US",
        val nameCyrillic: String = "",
        val nameLatin: String = "",
        val description: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Language> =
                object : Parcelable.Creator<Language> {
                    // A null in any of the four required strings makes the non-null assertion
                    // throw instead of building a Language.
                    override fun createFromParcel(parcel: Parcel): Language {
                        return Language(
                                parcel.readLong(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Language?> {
                        return arrayOfNulls<Language>(size)
                    }
                }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(code)
        out.writeString(localeCode)
        out.writeString(nameCyrillic)
        out.writeString(nameLatin)
        out.writeString(description)
    }

    override fun describeContents(): Int = 0
}
