package ru.cybenia.app.domain.model.variant.alrabex

import android.os.Parcel
import android.os.Parcelable

/**
 * Written as one long and one string, with no presence flag. AlraBexDetailedFilter embeds these
 * directly in its own parcel.
 */
data class AlraBexTerminal(
    val id: Long,
    val name: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // Creator reads id then name, so both orders must stay in step.
            writeLong(id)
            writeString(name)
        }
    }

    class Creator : Parcelable.Creator<AlraBexTerminal> {
        override fun createFromParcel(parcel: Parcel): AlraBexTerminal {
            return AlraBexTerminal(parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AlraBexTerminal?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlraBexTerminal> = Creator()
    }
}
