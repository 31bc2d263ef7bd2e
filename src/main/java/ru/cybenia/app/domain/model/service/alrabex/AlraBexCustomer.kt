/*
 * Holds one passenger of an AlraBex service as a CommonPassenger and lets it pass through an
 * Android Parcel by hand. writeToParcel and CREATOR.createFromParcel form a matched pair: the
 * first writes each field in a fixed order and the second reads them back in that same order.
 * Enums travel as their constant names and money values travel as serializable BigDecimal objects.
 */
package ru.cybenia.app.domain.model.service.alrabex

import android.os.Parcel
import android.os.Parcelable
import app.update.parseLocalDate
import ru.cybenia.app.domain.model.Gender
import ru.cybenia.app.domain.model.service.CommonPassenger
import ru.cybenia.app.domain.model.service.ServiceStatus
import java.math.BigDecimal
import java.time.LocalDate

data class AlraBexCustomer(
    override val id: Long,
    override val serviceId: Long,
    override val commonServiceId: Long,
    override val number: String,
    override val userFirstName: String,
    override val userMiddleName: String,
    override val userLastName: String,
    override val cost: BigDecimal,
    override val fee: BigDecimal,
    val userId: Long,
    val gender: Gender,
    val status: ServiceStatus,
    val ticketDescription: String,
) : Parcelable, CommonPassenger {

    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * copy and the parcel. Every instance, including one rebuilt from a parcel, gets the same date
     * parsed from this constant.
     */
    override val userBirthDate: LocalDate = parseLocalDate("1970-01-01", false)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel field for field. Swapping
     * two adjacent writeLong calls would not fail; it would silently swap the ids on the other
     * side.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(serviceId)
        out.writeLong(commonServiceId)
        out.writeString(number)
        out.writeString(userFirstName)
        out.writeString(userMiddleName)
        out.writeString(userLastName)
        out.writeSerializable(cost)
        out.writeSerializable(fee)
        out.writeLong(userId)
        // The enum is sent by name, so renaming a Gender or ServiceStatus constant makes valueOf
        // throw when an older parcel is read.
        out.writeString(gender.name)
        out.writeString(status.name)
        out.writeString(ticketDescription)
    }

    companion object CREATOR : Parcelable.Creator<AlraBexCustomer> {
        override fun createFromParcel(parcel: Parcel): AlraBexCustomer {
            // Each !! throws NullPointerException if a null string comes back, and each as
            // BigDecimal throws ClassCastException if a different serializable arrives.
            return AlraBexCustomer(
                id = parcel.readLong(),
                serviceId = parcel.readLong(),
                commonServiceId = parcel.readLong(),
                number = parcel.readString()!!,
                userFirstName = parcel.readString()!!,
                userMiddleName = parcel.readString()!!,
                userLastName = parcel.readString()!!,
                cost = parcel.readSerializable() as BigDecimal,
                fee = parcel.readSerializable() as BigDecimal,
                userId = parcel.readLong(),
                gender = Gender.valueOf(parcel.readString()!!),
                status = ServiceStatus.valueOf(parcel.readString()!!),
                ticketDescription = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<AlraBexCustomer?> {
            return arrayOfNulls(size)
        }
    }
}
