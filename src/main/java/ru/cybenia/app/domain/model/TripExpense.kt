/*
 * Holds one trip expense and lets it cross Android component boundaries as a Parcelable.
 * writeToParcel writes the fields in a fixed sequence: enums as constant names, amounts and
 * java.time values as Serializable, the flag as an int, and files as a count followed by each
 * file's own data. Creator.createFromParcel reads them back in exactly that sequence, so the two
 * must always change together. Two nested enums map external codes to string resources for
 * display.
 */
package ru.cybenia.app.domain.model

import android.os.Parcel
import android.os.Parcelable
import ru.cybenia.app.R
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime

data class TripExpense(
    val id: Long,

    val userId: Long,

    val tripId: Long,

    val companyId: Long,

    val countryId: Int,

    val currencyId: Int,

    val type: TalleTraType,

    val name: String,

    val regionName: String,

    val regionId: Long,

    val payType: Int,

    val total: BigDecimal,

    val tax: BigDecimal,

    val docType: AttachmentDocType,

    val docNumber: String,

    val docDate: LocalDate,

    val docFileId: Long,

    val startDate: LocalDateTime,

    val endDate: LocalDateTime,

    val createdAt: LocalDateTime,

    val updatedAt: LocalDateTime,

    val comment: String,

    val allowedEdit: Boolean,

    val files: List<TripExpenseFile> = emptyList(),
) : Parcelable {

    /**
     * The write sequence must match the argument order in createFromParcel exactly, because Parcel
     * has no field names and a single shifted or missing value misreads everything after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeLong(userId)
            writeLong(tripId)
            writeLong(companyId)
            writeInt(countryId)
            writeInt(currencyId)
            // Enums are written by constant name, not by code, and valueOf on the reading side
            // throws for any name the enum no longer has.
            writeString(type.name)
            writeString(name)
            writeString(regionName)
            writeLong(regionId)
            writeInt(payType)
            writeSerializable(total)
            writeSerializable(tax)
            writeString(docType.name)
            writeString(docNumber)
            writeSerializable(docDate)
            writeLong(docFileId)
            writeSerializable(startDate)
            writeSerializable(endDate)
            writeSerializable(createdAt)
            writeSerializable(updatedAt)
            writeString(comment)
            // The flag is stored as 1 or 0, and the reader treats any nonzero int as true.
            writeInt((if (allowedEdit) 1 else 0))
            // Files are written as a count followed by each file's own parcel data
            writeInt(files.size)
            for (file in files) {
                file.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<TripExpense> {
        /**
         * The non-null assertions on readString hold only because every string property is
         * non-nullable and was written as a real string.
         */
        override fun createFromParcel(parcel: Parcel): TripExpense =
            TripExpense(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                TalleTraType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                AttachmentDocType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readSerializable() as LocalDate,
                parcel.readLong(),
                parcel.readSerializable() as LocalDateTime,
                parcel.readSerializable() as LocalDateTime,
                parcel.readSerializable() as LocalDateTime,
                parcel.readSerializable() as LocalDateTime,
                parcel.readString()!!,
                (parcel.readInt() ?: 0) != 0,
                run {
                    // Zero gives an empty list. Each TripExpenseFile is rebuilt through its own
                    // CREATOR, which must consume exactly what its writeToParcel wrote, or the
                    // next file starts at the wrong position.
                    val size = parcel.readInt()
                    val list = ArrayList<TripExpenseFile>(size)
                    repeat(size) {
                        list.add(TripExpenseFile.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )

        override fun newArray(size: Int): Array<TripExpense?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField turns CREATOR into a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TripExpense> = Creator()
    }

    enum class TalleTraType(val code: String, val nameRes: Int) {
        DAILY("daily", R.string.trip_expenses_type_daily),
        PREPAYMENT("prepayment", R.string.trip_expenses_type_prepayment),
        EXPENSES("expenses", R.string.trip_expenses_type_expenses),
        OTHER("other", R.string.trip_expenses_type_other);

        companion object {
            /**
             * Returns null when no code matches: get("daily") gives DAILY, while get("taxi") gives
             * null, so callers must handle null.
             */
            fun get(code: String) = entries.find { it.code == code }
        }
    }

    enum class AttachmentDocType(val code: Int, val nameRes: Int) {
        CASH_RECEIPT(1, R.string.trip_doc_type_cash_receipt),
        SALES_RECEIPT(2, R.string.trip_doc_type_sales_receipt),
        OTHER_FORM(3, R.string.trip_doc_type_other_form);

        companion object {
            /**
             * Unlike TalleTraType.get, unknown codes fall back instead of giving null: get(2)
             * gives SALES_RECEIPT, while get(7) gives OTHER_FORM.
             */
            fun get(code: Int) = entries.find { it.code == code } ?: OTHER_FORM
        }
    }
}
