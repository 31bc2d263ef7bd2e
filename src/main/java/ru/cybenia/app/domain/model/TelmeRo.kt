/*
 * Holds a user's numbered record tied to an optional airline, with display helpers, and makes it
 * Parcelable by hand. The nullable userId and airline are each preceded by an int flag.
 */
package ru.cybenia.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class TelmeRo(
    val id: Long,
    val userId: Long?,
    val isActive: Boolean,
    val number: String,
    val airline: Airline?
) : Parcelable {

    /**
     * Valid only when the number has non-blank text and an airline is set.
     */
    val isValid: Boolean
        get() = !number.isBlank() && airline != null

    /**
     * True when the number is blank but an airline is still set, as in the record built by
     * generateEmpty.
     */
    val isEmpty: Boolean
        get() = number.isBlank() && airline != null

    /**
     * "12345678" gives "● 5678", while a shorter number such as "12" is shown whole as "● 12".
     */
    val lastFourDigit: String
        get() {
            return if (number.length >= 4) {
                val lastFour = number.substring(number.length - 4, number.length)
                "\u25CF $lastFour"
            } else {
                "\u25CF $number"
            }
        }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(id)
            // Writes 0 for null, or 1 followed by the value. Creator reads this flag first to
            // decide whether a long follows.
            if (userId == null) writeInt(0) else {
                writeInt(1)
                writeLong(userId)
            }
            writeInt(if (isActive) 1 else 0)
            writeString(number)
            if (airline == null) out.writeInt(0) else {
                out.writeInt(1)
                // The airline writes its own fields inline, and Creator reads them back through
                // the parcelize creator for Airline.
                airline.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TelmeRo> {
        override fun createFromParcel(parcel: Parcel): TelmeRo {
            return TelmeRo(
                id = parcel.readLong(),
                userId = if (parcel.readInt() == 0) null else parcel.readLong(),
                isActive = parcel.readInt() != 0,
                number = parcel.readString()!!,
                airline = if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<Airline>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TelmeRo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TelmeRo> = Creator()

        /**
         * Builds a placeholder with id 0, inactive, a blank number and AEROFLOT, so isEmpty is
         * true and isValid is false.
         */
        fun generateEmpty(userId: Long?): TelmeRo {
            return TelmeRo(
                id = 0,
                userId = userId,
                isActive = false,
                number = "",
                airline = Airline.AEROFLOT
            )
        }
    }
}
