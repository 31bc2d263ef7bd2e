/*
 * Holds a company, its passengers, a chosen additional service and that service's details as a
 * TicketFilter, and writes them to a Parcel by hand. writeToParcel and CREATOR.createFromParcel
 * must keep one field order: the company id behind a presence flag, the name, the boolean as an
 * int, the passenger count followed by each passenger, the service name behind a flag, then the
 * details. generate builds a filter that holds only a company id.
 */
package ru.cybenia.app.domain.model.variant.additional

import android.os.Parcel
import android.os.Parcelable

import app.flow.longOrNullIfZero

import ru.cybenia.app.domain.model.service.AdditionalService
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.variant.TicketFilter

data class AdditionalServiceFilter(
    override val companyId: Long? = null,
    override val companyName: String? = null,
    override val companyHasAlleVo: Boolean = false,
    override val passengers: List<Passenger> = emptyList(),
    val additionalService: AdditionalService? = null,
    val serviceDetails: String? = null
) : TicketFilter, Parcelable {

    /**
     * Computed once on first access by converting each passenger's passengerId to Int.
     */
    val userIds: List<Int> by lazy {
        passengers.map { it -> it.passengerId.toInt() }
    }

    /**
     * True only when company id, service and details are all set; the name and passengers are not
     * checked.
     */
    val isFilled: Boolean by lazy {
        companyId != null && additionalService != null && serviceDetails != null
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalServiceFilter> = object : Parcelable.Creator<AdditionalServiceFilter> {
            override fun createFromParcel(parcel: Parcel): AdditionalServiceFilter {
                // The passenger count is read as soon as take is called, before the sequence
                // builds any Passenger, so it is read ahead of the passenger data, as it was
                // written.
                return AdditionalServiceFilter(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    generateSequence { kotlinx.parcelize.parcelableCreator<Passenger>().createFromParcel(parcel) }
                        .take(parcel.readInt())
                        .toList(),
                    if (parcel.readInt() != 0) AdditionalService.valueOf(parcel.readString()!!) else null,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AdditionalServiceFilter?> {
                return arrayOfNulls(size)
            }
        }

        fun generate(companyId: Long?): AdditionalServiceFilter = AdditionalServiceFilter(companyId = companyId?.longOrNullIfZero())
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 or 1 flag comes before the nullable long so the reader knows whether a long follows.
        if (companyId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(companyId)
        }
        out.writeString(companyName)
        out.writeInt(if (companyHasAlleVo) 1 else 0)
        out.writeInt(passengers.size)
        passengers.forEach { it.writeToParcel(out, flags) }
        // The enum is stored by name and read back with valueOf, which throws on a name the enum
        // does not have.
        if (additionalService == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeString(additionalService.name)
        }
        out.writeString(serviceDetails)
    }

    override fun describeContents(): Int {
        return 0
    }
}
