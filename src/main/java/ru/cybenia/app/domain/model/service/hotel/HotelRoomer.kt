/*
 * Represents one hotel guest, with cost, fee, number and personal data, as a Parcelable that
 * generic CommonPassenger code can use. writeToParcel and the Creator must keep the same field
 * order, since the parcel carries no field names.
 */
package ru.cybenia.app.domain.model.service.hotel

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.time.LocalDate
import ru.cybenia.app.domain.model.Gender
import ru.cybenia.app.domain.model.service.CommonPassenger

data class HotelRoomer(
        override val id: Long,
        override val serviceId: Long,
        val hotelServiceId: Long,
        val roomerId: Long,
        override val cost: BigDecimal,
        override val fee: BigDecimal,
        override val number: String,
        override val userFirstName: String,
        override val userMiddleName: String? = null,
        override  val userLastName: String,
        override val userBirthDate: LocalDate,
        val userGender: Gender
): Parcelable, CommonPassenger {

    /**
     * Built once, on first access; last name Smith and first name Ann give "Smith Ann", with the
     * middle name left out.
     */
    val roomerLastNameAndFirstName: String by lazy {
        listOf(userLastName, userFirstName).joinToString(" ")
    }

    override fun describeContents() = 0

    /**
     * The shared passenger service id maps to hotelServiceId, not serviceId.
     */
    override val commonServiceId: Long
        get() = hotelServiceId

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeLong(id)
        writeLong(serviceId)
        writeLong(hotelServiceId)
        writeLong(roomerId)
        writeSerializable(cost)
        writeSerializable(fee)
        writeString(number)
        writeString(userFirstName)
        writeString(userMiddleName)
        writeString(userLastName)
        writeSerializable(userBirthDate)
        // Gender travels as its enum name, so on reading, Gender.valueOf throws
        // IllegalArgumentException for a name that matches no constant.
        writeString(userGender.name)
    }

    class Creator : Parcelable.Creator<HotelRoomer> {
        override fun createFromParcel(parcel: Parcel): HotelRoomer = with(parcel) {
            // Arguments follow the constructor and write order; only the middle name is read
            // without !!, so it alone may come back null.
            return HotelRoomer(
                    readLong(),
                    readLong(),
                    readLong(),
                    readLong(),
                    readSerializable() as BigDecimal,
                    readSerializable() as BigDecimal,
                    readString()!!,
                    readString()!!,
                    readString(),
                    readString()!!,
                    readSerializable() as LocalDate,
                    Gender.valueOf(readString()!!)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<HotelRoomer>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelRoomer> = Creator()
    }
}
