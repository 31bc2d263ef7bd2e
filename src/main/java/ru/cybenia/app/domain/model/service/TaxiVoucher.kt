/*
 * Makes a taxi voucher Parcelable: writeToParcel writes each field in a fixed order and CREATOR
 * reads them back in the same order. Fares and the ride limit are stored as constant names, and
 * dates and amounts as Serializable objects.
 */
package ru.cybenia.app.domain.model.service

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal
import java.time.LocalDate

import ru.cybenia.app.domain.model.TaxiRideLimit

data class TaxiVoucher(
        val voucherId: Long,
        val tripId: Long,
        val classes: List<TaxiFare>,
        val dateFrom: LocalDate,
        val dateTo: LocalDate,
        val summ: BigDecimal,
        val userId: Long,
        val status: String,
        val usedAmount: BigDecimal,
        val ridesLimit: TaxiRideLimit,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(voucherId)
            writeLong(tripId)
            // Fare list is written as its size followed by each fare's name
            writeInt(classes.size)
            // Each fare name is read back with TaxiFare.valueOf, so the names must match existing
            // constants.
            for (classType in classes) {
                writeString(classType.name)
            }
            // LocalDate and BigDecimal have no dedicated Parcel writer, so they go through Java
            // serialization, and createFromParcel casts them back.
            writeSerializable(dateFrom)
            writeSerializable(dateTo)
            writeSerializable(summ)
            writeLong(userId)
            writeString(status)
            writeSerializable(usedAmount)
            // Restored with TaxiRideLimit.valueOf, which throws on an unknown name.
            writeString(ridesLimit.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<TaxiVoucher> {
        override fun createFromParcel(parcel: Parcel): TaxiVoucher {
            return parcel.run {
                // The order of the read calls, not the argument names, must match writeToParcel;
                // for two fares the size 2 is read first, then exactly two names, and then
                // dateFrom.
                TaxiVoucher(
                        voucherId = readLong(),
                        tripId = readLong(),
                        classes = List(readInt()) { TaxiFare.valueOf(readString()!!) },
                        dateFrom = readSerializable() as LocalDate,
                        dateTo = readSerializable() as LocalDate,
                        summ = readSerializable() as BigDecimal,
                        userId = readLong(),
                        status = readString()!!,
                        usedAmount = readSerializable() as BigDecimal,
                        ridesLimit = TaxiRideLimit.valueOf(readString()!!)
                )
            }
        }

        override fun newArray(size: Int): Array<TaxiVoucher?> {
            return arrayOfNulls(size)
        }
    }
}
