/*
 * Carries a pre-approved trip's details across Android parcels: writeToParcel writes the fields in
 * a fixed order, and CREATOR.createFromParcel reads them back in that same order, so the two lists
 * must change together.
 */
package ru.cybenia.app.domain.model.allevo

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.time.LocalDateTime

data class TripPreApproved(
    val tripId: Long,
    val description: String,
    val tripAim: String,
    val city: String,
    val totalTravelBudget: BigDecimal,
    val total: BigDecimal,
    val startDate: LocalDateTime,
    val endDate: LocalDateTime,
    val budgetLimit: Boolean
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(tripId)
        out.writeString(description)
        out.writeString(tripAim)
        out.writeString(city)
        // BigDecimal and LocalDateTime values go through Java serialization, so readSerializable
        // must cast them back to the same types.
        out.writeSerializable(totalTravelBudget)
        out.writeSerializable(total)
        out.writeSerializable(startDate)
        out.writeSerializable(endDate)
        out.writeInt(if (budgetLimit) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TripPreApproved> {

        /**
         * Each string is asserted non-null with !!, so a null string in the parcel throws here,
         * and any nonzero int reads back as a true budgetLimit.
         */
        override fun createFromParcel(parcel: Parcel): TripPreApproved {
            return TripPreApproved(
                tripId = parcel.readLong(),
                description = parcel.readString()!!,
                tripAim = parcel.readString()!!,
                city = parcel.readString()!!,
                totalTravelBudget = parcel.readSerializable() as BigDecimal,
                total = parcel.readSerializable() as BigDecimal,
                startDate = parcel.readSerializable() as LocalDateTime,
                endDate = parcel.readSerializable() as LocalDateTime,
                budgetLimit = parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the given size filled with nulls.
         */
        override fun newArray(size: Int) = arrayOfNulls<TripPreApproved>(size)
    }
}
