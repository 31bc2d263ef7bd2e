/*
 * Defines an avia ticket that can be passed through an Android Parcel and shared as a
 * CommonPassenger. writeToParcel writes every constructor field in a fixed order, and the nested
 * Creator reads them back in that same order, so the two must be changed together. Dates and
 * amounts travel as Serializable objects, and enums travel as their names.
 */
package ru.cybenia.app.domain.model.service.avia

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.time.LocalDate
import ru.cybenia.app.domain.model.DocumentType
import ru.cybenia.app.domain.model.Gender
import ru.cybenia.app.domain.model.service.CommonPassenger
import ru.cybenia.app.domain.model.service.ServiceStatus

data class AviaTicket(
        override val id: Long,
        override val serviceId: Long,
        val garvaLinId: Long,
        val userId: Long,
        val departureDate: LocalDate,
        override val cost: BigDecimal,
        override val fee: BigDecimal,
        val penalty: BigDecimal,
        override val number: String,
        val numberDesc: String,
        override val userFirstName: String,
        override val userMiddleName: String,
        override val userLastName: String,
        override val userBirthDate: LocalDate,
        val passengerDocumentType: DocumentType,
        val passengerDocumentNumber: String,
        val passengerGender: Gender,
        val status: ServiceStatus
) : Parcelable, CommonPassenger {
    /**
     * Exposes garvaLinId, not serviceId, as the common id.
     */
    override val commonServiceId: Long
        get() = garvaLinId

    /**
     * Built once, on first access, by joining last and first name with one space: last "Doe" and
     * first "Jane" give "Doe Jane". The middle name is left out. The value is not parceled, so a
     * ticket read back from a Parcel rebuilds it.
     */
    val passengerLastNameAndFirstName: String by lazy { listOf(userLastName, userFirstName).joinToString(" ") }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(id)
            writeLong(serviceId)
            writeLong(garvaLinId)
            writeLong(userId)
            // LocalDate and BigDecimal go through Java serialization, and the Creator casts them
            // back to the same types.
            writeSerializable(departureDate)
            writeSerializable(cost)
            writeSerializable(fee)
            writeSerializable(penalty)
            writeString(number)
            writeString(numberDesc)
            writeString(userFirstName)
            writeString(userMiddleName)
            writeString(userLastName)
            writeSerializable(userBirthDate)
            // Enums are written by name, and the Creator's valueOf throws if the name matches no
            // constant.
            writeString(passengerDocumentType.name)
            writeString(passengerDocumentNumber)
            writeString(passengerGender.name)
            writeString(status.name)
        }
    }

    class Creator : Parcelable.Creator<AviaTicket> {
        /**
         * Reads values in exactly the order writeToParcel writes them; if one value is missing or
         * out of order, every later value lands in the wrong field. Each !! relies on
         * writeToParcel having written a non-null string at that position.
         */
        override fun createFromParcel(parcel: Parcel): AviaTicket = AviaTicket(
                id = parcel.readLong(),
                serviceId = parcel.readLong(),
                garvaLinId = parcel.readLong(),
                userId = parcel.readLong(),
                departureDate = parcel.readSerializable() as LocalDate,
                cost = parcel.readSerializable() as BigDecimal,
                fee = parcel.readSerializable() as BigDecimal,
                penalty = parcel.readSerializable() as BigDecimal,
                number = parcel.readString()!!,
                numberDesc = parcel.readString()!!,
                userFirstName = parcel.readString()!!,
                userMiddleName = parcel.readString()!!,
                userLastName = parcel.readString()!!,
                userBirthDate = parcel.readSerializable() as LocalDate,
                passengerDocumentType = DocumentType.valueOf(parcel.readString()!!),
                passengerDocumentNumber = parcel.readString()!!,
                passengerGender = Gender.valueOf(parcel.readString()!!),
                status = ServiceStatus.valueOf(parcel.readString()!!)
        )

        /**
         * Slots start as null; the Parcelable machinery fills them.
         */
        override fun newArray(size: Int): Array<AviaTicket?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AviaTicket> = Creator()
    }
}
