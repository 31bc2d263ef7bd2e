/*
 * Holds one train carriage's prices, amenity flags, seats and restrictions, and makes it a
 * Parcelable so Android can pass it between components. writeToParcel writes every field in a
 * fixed order. Creator.createFromParcel reads them back in that same order, so the two methods
 * must always change together. Seats and restrictions are written and read by their own parcel
 * writers and CREATOR readers.
 */
package ru.cybenia.app.domain.model.variant.train

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import ru.cybenia.app.domain.model.service.train.CarriageClass
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction

data class TrainCarriage(
    val id: String,
    val number: Int,
    val numberAlt: Int,
    val classService: String,
    val classServiceDescription: String,
    val type: CarriageClass,
    val minPrice: BigDecimal,
    val maxPrice: BigDecimal,
    val bedPrice: BigDecimal,
    val hasGender: Boolean,
    val isRefundable: Boolean,
    val hasBedding: Boolean,
    val hasOnlineRegistration: Boolean,
    val buyLimit: Int,
    val floors: Int,
    val services: List<CarriageService>,

    val seats: List<TrainSeat>,
    val alleVoRestrictions: List<AlleVoRestriction> = emptyList(),
    val seatsUrl: Uri? = null,
    val classType: CarriageClass? = null,
    val needsBedding: Boolean? = null

) : Parcelable {

    enum class CarriageService(val code: String, val titleRes: Int) {
        CONDITIONER("COND", 0),
        NO_CONDITIONER("NO_COND", 0),
        RESTAURANT("REST", 0),
        FOOD("FOOD", 0),
        NO_FOOD("NO_FOOD", 0),
        WC("WC", 0),
        NO_WC("NO_WC", 0),
        ANIMALS_ALLOWED("ANIM", 0),
        OTHER("", 0);

        companion object {
            /**
             * Searches entries one by one by code; a code that matches no entry, such as "WIFI",
             * yields OTHER instead of throwing.
             */
            fun get(code: String): CarriageService = entries.firstOrNull { it.code == code } ?: OTHER
        }
    }

    /**
     * The order of writes here is the format Creator reads back; adding or reordering one write
     * without the matching read shifts every later value. BigDecimals go through Java
     * serialization.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(number)
        out.writeInt(numberAlt)
        out.writeString(classService)
        out.writeString(classServiceDescription)
        out.writeString(type.name)
        out.writeSerializable(minPrice)
        out.writeSerializable(maxPrice)
        out.writeSerializable(bedPrice)
        // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        out.writeInt(if (hasGender) 1 else 0)
        out.writeInt(if (isRefundable) 1 else 0)
        out.writeInt(if (hasBedding) 1 else 0)
        out.writeInt(if (hasOnlineRegistration) 1 else 0)
        out.writeInt(buyLimit)
        out.writeInt(floors)
        // Each list is written as its size followed by its elements
        out.writeInt(services.size)
        // Services are written by enum name, not by code, because the reader restores them with
        // valueOf; OTHER is written as "OTHER".
        for (service in services) out.writeString(service.name)
        out.writeInt(seats.size)
        for (seat in seats) seat.writeToParcel(out, flags)
        out.writeInt(alleVoRestrictions.size)
        for (restriction in alleVoRestrictions) restriction.writeToParcel(out, flags)
        out.writeParcelable(seatsUrl, flags)
        if (classType == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeString(classType.name)
        }
        // Nullable fields are written with a presence flag: needsBedding = false writes 1 then 0,
        // true writes 1 then 1, and null writes only 0.
        if (needsBedding == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (needsBedding) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * A null string where a value is required fails on !!, and an enum name with no matching
     * constant makes valueOf throw IllegalArgumentException.
     */
    class Creator : Parcelable.Creator<TrainCarriage> {
        override fun createFromParcel(parcel: Parcel): TrainCarriage {
            // Kotlin evaluates named arguments in the order they appear at the call, which keeps
            // each read lined up with its write.
            return TrainCarriage(
                id = parcel.readString()!!,
                number = parcel.readInt(),
                numberAlt = parcel.readInt(),
                classService = parcel.readString()!!,
                classServiceDescription = parcel.readString()!!,
                type = CarriageClass.valueOf(parcel.readString()!!),
                minPrice = parcel.readSerializable() as BigDecimal,
                maxPrice = parcel.readSerializable() as BigDecimal,
                bedPrice = parcel.readSerializable() as BigDecimal,
                hasGender = parcel.readInt() != 0,
                isRefundable = parcel.readInt() != 0,
                hasBedding = parcel.readInt() != 0,
                hasOnlineRegistration = parcel.readInt() != 0,
                buyLimit = parcel.readInt(),
                floors = parcel.readInt(),
                services = List(parcel.readInt()) { CarriageService.valueOf(parcel.readString()!!) },
                seats = List(parcel.readInt()) { TrainSeat.CREATOR.createFromParcel(parcel) },
                alleVoRestrictions = List(parcel.readInt()) { AlleVoRestriction.CREATOR.createFromParcel(parcel) },
                seatsUrl = parcel.readParcelable(TrainCarriage::class.java.classLoader),
                classType = if (parcel.readInt() == 0) null else CarriageClass.valueOf(parcel.readString()!!),
                needsBedding = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TrainCarriage?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainCarriage> = Creator()
    }
}
