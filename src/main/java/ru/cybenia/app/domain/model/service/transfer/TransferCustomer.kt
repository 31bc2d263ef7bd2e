/*
 * Holds one passenger of a transfer service as a CommonPassenger and flattens it to an Android
 * Parcel by hand. Only the constructor fields are written and read. The middle name, birth date
 * and joined display name are rebuilt inside the class rather than sent.
 */
package ru.cybenia.app.domain.model.service.transfer

import android.os.Parcel
import android.os.Parcelable
import ru.cybenia.app.domain.model.Gender
import ru.cybenia.app.domain.model.service.CommonPassenger
import java.math.BigDecimal
import java.time.LocalDate

data class TransferCustomer(
    override val id: Long,
    val passengerId: Long,

    val gender: Gender,

    override val serviceId: Long,
    override val commonServiceId: Long,

    override val cost: BigDecimal,
    override val fee: BigDecimal,

    override val number: String,
    override val userFirstName: String,
    override val userLastName: String,
) : Parcelable, CommonPassenger {
    /**
     * The setter is private and nothing in this class assigns it, so it stays null on every
     * instance.
     */
    override var userMiddleName: String? = null
        private set
    /**
     * This fixed placeholder date is not parcelled and is not part of equals.
     */
    override val userBirthDate: LocalDate = LocalDate.MIN

    /**
     * Computed once on first access, with last name first and a single space. For example,
     * userLastName "Doe" and userFirstName "Jane" give "Doe Jane".
     */
    val passengerLastNameAndFirstName by lazy { listOf(userLastName, userFirstName).joinToString(" ") }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The fields are written in constructor order, and createFromParcel must read them in exactly
     * that order. Any field added to the constructor needs a matching write here and a matching
     * read there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(passengerId)
        out.writeString(gender.name)
        out.writeLong(serviceId)
        out.writeLong(commonServiceId)
        out.writeSerializable(cost)
        out.writeSerializable(fee)
        out.writeString(number)
        out.writeString(userFirstName)
        out.writeString(userLastName)
    }

    companion object CREATOR : Parcelable.Creator<TransferCustomer> {
        override fun createFromParcel(parcel: Parcel): TransferCustomer {
            // Gender.valueOf throws if the stored name no longer matches a constant, and each !!
            // throws on a null string.
            return TransferCustomer(
                id = parcel.readLong(),
                passengerId = parcel.readLong(),
                gender = Gender.valueOf(parcel.readString()!!),
                serviceId = parcel.readLong(),
                commonServiceId = parcel.readLong(),
                cost = parcel.readSerializable() as BigDecimal,
                fee = parcel.readSerializable() as BigDecimal,
                number = parcel.readString()!!,
                userFirstName = parcel.readString()!!,
                userLastName = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<TransferCustomer?> {
            return arrayOfNulls(size)
        }
    }
}
