/*
 * Holds a taxi passenger's identifiers, voucher, names, birthdate and gender, and carries them
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order and with the same types, because the parcel stores no field
 * names. Two display strings are computed lazily from the last and first names.
 */
package ru.cybenia.app.domain.model.service.taxi

import android.os.Parcel
import android.os.Parcelable
import ru.cybenia.app.domain.model.Gender
import java.time.LocalDate

data class TaxiCustomer(
    val userId: Long,
    val serviceId: Long,
    val customerId: Int,
    val customerServiceId: Int,
    val customerOrderId: Long,
    val description: String,
    val voucherId: Long,
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val birthdate: LocalDate,
    val gender: Gender
) : Parcelable {

    /**
     * Joins with one space even when a name is empty, so lastName "Ivanov" and an empty firstName
     * give "Ivanov ".
     */
    val passengerLastNameAndFirstName by lazy { listOf(lastName, firstName).joinToString(" ") }

    // Empty names contribute no letter
    val passengerInitialsTwoLetters by lazy {
        listOfNotNull(lastName.firstOrNull(), firstName.firstOrNull()).joinToString("")
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaxiCustomer> = object : Parcelable.Creator<TaxiCustomer> {
            // Reads strictly in write order; each readString()!! throws on a null string, and
            // Gender.valueOf throws on an unrecognized name.
            override fun createFromParcel(parcel: Parcel) = TaxiCustomer(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as LocalDate,
                Gender.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<TaxiCustomer?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeLong(serviceId)
        parcel.writeInt(customerId)
        parcel.writeInt(customerServiceId)
        parcel.writeLong(customerOrderId)
        parcel.writeString(description)
        parcel.writeLong(voucherId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(middleName)
        parcel.writeSerializable(birthdate)
        // Stored by enum constant name so createFromParcel can restore it with Gender.valueOf.
        parcel.writeString(gender.name)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0
}
