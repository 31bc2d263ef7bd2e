/*
 * Carries a manager's name, email, phone and gender, and makes them Parcelable so the object can
 * be passed through Android Bundles and Intents. writeToParcel and Creator.createFromParcel must
 * keep the same field order: three nullable strings, then the gender.
 */
package ru.cybenia.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CompanyManager(
    val name: String?, val email: String?, val phone: String?, val gender: Gender
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(email)
        out.writeString(phone)
        // The enum is written as its constant name, so createFromParcel rebuilds it with valueOf,
        // which throws on an unknown name.
        out.writeString(gender.name)
    }

    class Creator : Parcelable.Creator<CompanyManager> {
        override fun createFromParcel(parcel: Parcel): CompanyManager {
            return CompanyManager(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                Gender.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<CompanyManager?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyManager> = Creator()

        fun generateItem(): CompanyManager {
            // Returns a placeholder with empty strings and MALE.
            return CompanyManager("", "", "", Gender.MALE)
        }
    }
}
