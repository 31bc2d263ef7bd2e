/*
 * Holds one flight offer, passes it between Android components as a Parcelable, and derives cached
 * totals and display indicators from its directions and flags. writeToParcel writes the fields in
 * a fixed order, and CREATOR.createFromParcel reads them back in that same order, so the two must
 * always change together. Each nested list is written as its size followed by elements that
 * serialize themselves. Indicator colour and text choose among corporate, low-cost and charter in
 * the same order of priority.
 */
package ru.cybenia.app.domain.model.variant.avia

import android.os.Parcel
import android.os.Parcelable
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction
import app.task.ViewUtils
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.ZoneOffset

data class AviaVariant(val id: Long,
                       val gds: String,
                       val carrier: String,
                       val carrierName: String,
                       val isCharter: Boolean,
                       val isLowCost: Boolean,
                       val cost: BigDecimal,
                       val fee: BigDecimal,
                       val returnFee: BigDecimal,
                       val fare: BigDecimal,
                       val tax: BigDecimal,
                       val isInternational: Boolean,
                       val hasLuggage: Boolean,
                       val hasBrandedFares: Boolean,
                       val discountId: Long?,
                       val lastTicketDate: LocalDateTime?,
                       val directions: List<AviaVariantDirection>,
                       val alleVoRestrictions: List<AlleVoRestriction> = emptyList()) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<AviaVariant> {

            override fun createFromParcel(parcel: Parcel): AviaVariant {
                // Reads mirror writeToParcel step by step. Booleans come back as nonzero ints, and
                // discountId comes back as a presence flag followed by the long. The BigDecimal
                // casts expect non-null values to have been written.
                return AviaVariant(
                        id = parcel.readLong(),
                        gds = parcel.readString()!!,
                        carrier = parcel.readString()!!,
                        carrierName = parcel.readString()!!,
                        isCharter = parcel.readInt() != 0,
                        isLowCost = parcel.readInt() != 0,
                        cost = parcel.readSerializable() as BigDecimal,
                        fee = parcel.readSerializable() as BigDecimal,
                        returnFee = parcel.readSerializable() as BigDecimal,
                        fare = parcel.readSerializable() as BigDecimal,
                        tax = parcel.readSerializable() as BigDecimal,
                        isInternational = parcel.readInt() != 0,
                        hasLuggage = parcel.readInt() != 0,
                        hasBrandedFares = parcel.readInt() != 0,
                        discountId = if (parcel.readInt() == 0) null else parcel.readLong(),
                        lastTicketDate = parcel.readSerializable() as LocalDateTime?,
                        directions = List(parcel.readInt()) { AviaVariantDirection.CREATOR.createFromParcel(parcel) },
                        alleVoRestrictions = List(parcel.readInt()) { AlleVoRestriction.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<AviaVariant?> = arrayOfNulls(size)
        }
    }

    /**
     * Adds up the elapsed time of every direction in milliseconds and gives 0 when there are none.
     * lazy computes the value on first access and then reuses it.
     */
    val totalTravelTime by lazy {
        var result = 0L

        directions.forEach { direction ->
            result += direction.elapsedTime.toMillis()
        }

        result
    }

    /**
     * Flattens the transfers of all directions into one list and sums their durations in
     * milliseconds.
     */
    val totalTransferTime by lazy {
        directions.flatMap { it.transfers }.sumOf { it.duration.toMillis() }
    }

    /**
     * Takes the direction with the earliest arrivalDate and converts it to epoch seconds, reading
     * the local time as UTC. Falls back to 0 when there are no directions.
     */
    val arrivalTime by lazy {
        directions.minByOrNull { it.arrivalDate }?.arrivalDate?.toEpochSecond(ZoneOffset.UTC) ?: 0L
    }

    val departureTime by lazy {
        directions.minByOrNull { it.departureDate }?.departureDate?.toEpochSecond(ZoneOffset.UTC) ?: 0L
    }

    /**
     * Includes only cost and fee. returnFee, fare and tax are left out.
     */
    val totalCost by lazy {
        cost + fee
    }

    /**
     * Computed again on each access, and it throws when directions is empty. Direction counts of 1
     * and 1, or a single direction, give a one-element set such as {1}.
     */
    val transferCountList: Set<Int>
        get() = listOf(directions.first().transferCount, directions.last().transferCount).toSet()

    /**
     * Treats both null and 0 as having no discount.
     */
    fun isCorporate() = discountId != null && discountId != 0L

    fun isSpecial(): Boolean {
        return isCorporate() || isLowCost || isCharter
    }

    /**
     * Corporate wins over low-cost, which wins over charter. For example, a low-cost charter gets
     * lowCostBackground.
     */
    val indicatorColor: Int
        get() = when {
            isCorporate() -> R.color.iconBlueLight
            isLowCost -> R.color.lowCostBackground
            isCharter -> R.color.charterBackground
            else -> R.color.iconBlueLight
        }

    /**
     * Uses the same priority as indicatorColor and gives an empty string when no flag applies.
     */
    val indicatorText: String
        get() = when {
            isCorporate() -> ViewUtils.getString(R.string.avia_variant_corporate_indicator)
            isLowCost -> ViewUtils.getString(R.string.avia_variant_low_cost_indicator)
            isCharter -> ViewUtils.getString(R.string.avia_variant_charter_indicator)
            else -> ""
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        writeString(gds)
        writeString(carrier)
        writeString(carrierName)
        writeInt(if (isCharter) 1 else 0)
        writeInt(if (isLowCost) 1 else 0)
        writeSerializable(cost)
        writeSerializable(fee)
        writeSerializable(returnFee)
        writeSerializable(fare)
        writeSerializable(tax)
        writeInt(if (isInternational) 1 else 0)
        writeInt(if (hasLuggage) 1 else 0)
        writeInt(if (hasBrandedFares) 1 else 0)

        // The flag lets the reader tell null apart from a value: 0 alone means null, and 1 is
        // followed by the id.
        if (discountId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(discountId)
        }

        // May be null, which is why the reader casts to LocalDateTime?.
        writeSerializable(lastTicketDate)

        // Lists are written as their size followed by the elements
        writeInt(directions.size)
        directions.forEach { direction ->
            direction.writeToParcel(this, flags)
        }

        writeInt(alleVoRestrictions.size)
        alleVoRestrictions.forEach { restriction ->
            restriction.writeToParcel(this, flags)
        }
    }
}
