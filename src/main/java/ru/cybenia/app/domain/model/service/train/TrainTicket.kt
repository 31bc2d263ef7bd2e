/*
 * Holds one passenger's train ticket and makes it Parcelable by hand: writeToParcel writes every
 * field in a fixed order and Creator.createFromParcel reads them back in that same order, so the
 * two must change together. BigDecimal and LocalDate values travel through Java serialization,
 * while enums travel as their names and come back through valueOf. Two lazy properties derive a
 * display name and a print URL from the fields.
 */
package ru.cybenia.app.domain.model.service.train

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import ru.cybenia.app.domain.model.DocumentType
import ru.cybenia.app.domain.model.Gender
import ru.cybenia.app.domain.model.service.CommonPassenger
import ru.cybenia.app.domain.model.service.ServiceStatus
import java.math.BigDecimal
import java.time.LocalDate

data class TrainTicket(
    override val id: Long,
    override val serviceId: Long,
    val trainServiceId: Long,
    val userId: Long,
    override val cost: BigDecimal,
    override val fee: BigDecimal,
    override val number: String,
    override val userFirstName: String,
    override val userMiddleName: String,
    override val userLastName: String,
    override val userBirthDate: LocalDate,
    val passengerDocumentType: DocumentType,
    val passengerDocumentNumber: String,
    val passengerGender: Gender,
    val seat: String,
    val status: ServiceStatus
) : Parcelable, CommonPassenger {

    /**
     * CommonPassenger's service id maps to trainServiceId here, not to serviceId.
     */
    override val commonServiceId: Long
        get() = trainServiceId

    override fun describeContents(): Int = 0

    /**
     * This write order is the parcel layout, and createFromParcel reads it back field by field in
     * the same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(serviceId)
        parcel.writeLong(trainServiceId)
        parcel.writeLong(userId)
        parcel.writeSerializable(cost)
        parcel.writeSerializable(fee)
        parcel.writeString(number)
        parcel.writeString(userFirstName)
        parcel.writeString(userMiddleName)
        parcel.writeString(userLastName)
        parcel.writeSerializable(userBirthDate)
        // Enums go in as their names; valueOf on the read side throws IllegalArgumentException for
        // a name with no matching constant.
        parcel.writeString(passengerDocumentType.name)
        parcel.writeString(passengerDocumentNumber)
        parcel.writeString(passengerGender.name)
        parcel.writeString(seat)
        parcel.writeString(status.name)
    }

    /**
     * Last name comes first and the middle name is left out.
     */
    val passengerLastNameAndFirstName by lazy {
        listOf(userLastName, userFirstName).joinToString(" ")
    }

    /**
     * The query carries serviceId as service_id and id as num, so serviceId 5 and id 12 end in
     * print?service_id=5&num=12.
     */
    val pdfUrl: Uri by lazy {
        Uri.parse("https://api.company.example").buildUpon()
            .appendPath("app")
            .appendPath("files")
            .appendPath("print")
            .appendQueryParameter("service_id", serviceId.toString())
            .appendQueryParameter("num", id.toString())
            .build()
    }

    class Creator : Parcelable.Creator<TrainTicket> {
        override fun createFromParcel(parcel: Parcel): TrainTicket {
            // A string that reads back null makes !! throw NullPointerException.
            return TrainTicket(
                id = parcel.readLong(),
                serviceId = parcel.readLong(),
                trainServiceId = parcel.readLong(),
                userId = parcel.readLong(),
                cost = parcel.readSerializable() as BigDecimal,
                fee = parcel.readSerializable() as BigDecimal,
                number = parcel.readString()!!,
                userFirstName = parcel.readString()!!,
                userMiddleName = parcel.readString()!!,
                userLastName = parcel.readString()!!,
                userBirthDate = parcel.readSerializable() as LocalDate,
                passengerDocumentType = DocumentType.valueOf(parcel.readString()!!),
                passengerDocumentNumber = parcel.readString()!!,
                passengerGender = Gender.valueOf(parcel.readString()!!),
                seat = parcel.readString()!!,
                status = ServiceStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<TrainTicket?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainTicket> = Creator()
    }
}
