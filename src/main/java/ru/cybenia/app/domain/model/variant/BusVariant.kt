/*
 * Holds one bus trip option as immutable data and lets Android pass it between components through
 * a Parcel. The secondary constructor rebuilds an instance by reading fields in exactly the order
 * writeToParcel writes them, so the two must always change together. The nested BusPlace is
 * written inline for the from and to places and read back through its own CREATOR. Times, duration
 * and money travel as Serializable values, and strings and counts as primitives.
 */
package ru.cybenia.app.domain.model.variant

import android.os.Parcel
import android.os.Parcelable
import java.time.Duration
import java.time.LocalDateTime
import java.math.BigDecimal

data class BusVariant(val variantId: String,
                      val from: BusPlace,
                      val to: BusPlace,
                      val departureDate: LocalDateTime,
                      val arrivalDate: LocalDateTime,
                      val duration: Duration,
                      val raceName: String,
                      val raceNumber: String,
                      val cost: BigDecimal,
                      val placeSelectFee: BigDecimal,
                      val placesQuantity: Int,
                      val carrier: String,
                      val busModel: String,
                      val maxAllowedPassengers: Int,
                      val additionalInfo: String) : Parcelable {

    /**
     * Reads in write order. Each readString()!! throws if the parcel holds a null string at that
     * position, and each cast fails if a different Serializable type was written there.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            BusPlace.CREATOR.createFromParcel(source),
            BusPlace.CREATOR.createFromParcel(source),
            source.readSerializable() as LocalDateTime,
            source.readSerializable() as LocalDateTime,
            source.readSerializable() as Duration,
            source.readString()!!,
            source.readString()!!,
            source.readSerializable() as BigDecimal,
            source.readSerializable() as BigDecimal,
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readString()!!
    )

    override fun describeContents() = 0

    /**
     * The with block evaluates to Unit, matching the override. Any field added here must be read
     * at the same position in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(variantId)
        from.writeToParcel(this, flags)
        to.writeToParcel(this, flags)
        writeSerializable(departureDate)
        writeSerializable(arrivalDate)
        writeSerializable(duration)
        writeString(raceName)
        writeString(raceNumber)
        writeSerializable(cost)
        writeSerializable(placeSelectFee)
        writeInt(placesQuantity)
        writeString(carrier)
        writeString(busModel)
        writeInt(maxAllowedPassengers)
        writeString(additionalInfo)
    }

    data class BusPlace(val name: String,
                        val address: String) : Parcelable {

        /**
         * Reads name and then address, the order writeToParcel writes them.
         */
        constructor(source: Parcel) : this(
                source.readString()!!,
                source.readString()!!
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(name)
            writeString(address)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BusPlace> = object : Parcelable.Creator<BusPlace> {
                override fun createFromParcel(source: Parcel): BusPlace = BusPlace(source)

                override fun newArray(size: Int): Array<BusPlace?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BusVariant> = object : Parcelable.Creator<BusVariant> {
            override fun createFromParcel(source: Parcel): BusVariant = BusVariant(source)

            override fun newArray(size: Int): Array<BusVariant?> = arrayOfNulls(size)
        }
    }
}
