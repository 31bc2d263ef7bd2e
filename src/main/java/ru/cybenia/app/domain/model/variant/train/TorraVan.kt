/*
 * Holds one train offer (the route, times, codes and its priced carriage classes) and makes it
 * parcelable by hand. Getters derive display values from the raw fields: the joined route, the
 * "City (Station)" split and the cheapest class price. writeToParcel and CREATOR must handle the
 * fields in exactly the same order. Classes go in as a count followed by each TorraVanClass's own
 * fields, and each class nests its restrictions the same way.
 */
package ru.cybenia.app.domain.model.variant.train

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDateTime
import ru.cybenia.app.domain.model.service.train.CarriageClass
import ru.cybenia.app.domain.model.service.train.TrainBrand
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction

data class TorraVan(
    val id: Long,
    val brand: String,
    val specialBrand: TrainBrand,
    val category: String,

    val carrier: String,

    val from: String,
    val to: String,

    val departureDate: LocalDateTime,
    val arrivalDate: LocalDateTime,
    val timeInWay: Duration,

    val code: String,
    val code2: String,

    val distance: Int,
    val classes: List<TorraVanClass> = emptyList(),

    val twoStorey: Boolean,
    val isInternational: Boolean,
    val isRemoteCheckInAvailable: Boolean,
): Parcelable {

    /**
     * Computed once on first access. Blank endpoints are dropped, so from "Moscow" and to "" give
     * "Moscow", while two non-blank ends give "Moscow – Kazan".
     */
    val route by lazy {
        listOf(from, to).filter { it.isNotBlank() }.joinToString(" – ")
    }

    /**
     * True whenever "(" appears anywhere in the name, and it is the only check guarding the
     * station getters below.
     */
    private val isDepartureSplittable get() = from.contains("(")
    private val isArrivalSplittable get() = to.contains("(")

    // Destinations may have the form "City (Station)"
    private val cityFrom get() = from.split("(")[0]
    private val cityTo get() = to.split("(")[0]

    /**
     * Takes the piece after the first "(" and strips every ')'. It is only reached through the
     * destination getters after the "(" check, because a name without "(" splits into a single
     * element.
     */
    private val stationFrom get() = from.split("(")[1].filter { it != ')' }
    private val stationTo get() = to.split("(")[1].filter { it != ')' }

    /**
     * For from = "Moscow (Leningradsky)" this yields ("Moscow ", "Leningradsky"), keeping the
     * space before "(". A plain "Moscow" yields ("Moscow", null).
     */
    val departureDestination: Pair<String, String?> get() = if (isDepartureSplittable) {
        Pair(cityFrom, stationFrom)
    } else {
        Pair(from, null)
    }

    val arrivalDestination: Pair<String, String?> get() = if (isArrivalSplittable) {
        Pair(cityTo, stationTo)
    } else {
        Pair(to, null)
    }

    val carriageClasses get() = classes.map { it.type }

    /**
     * Compares only each class's price, not maxPrice, and falls back to zero when the list is
     * empty.
     */
    val minPrice get() = classes.minOfOrNull { it.price } ?: BigDecimal.ZERO

    /**
     * One bookable carriage class of the offer, with its own parcel format nested inside
     * TorraVan's.
     */
    data class TorraVanClass(
        val type: CarriageClass,
        val price: BigDecimal,
        val maxPrice: BigDecimal,
        val seatsAvailable: Int,
        val classTypeId: String,

        val alleVoRestrictions: List<AlleVoRestriction> = emptyList()
    ): Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The enum is stored by constant name and restored with valueOf, so a name missing
            // from CarriageClass makes reading fail.
            out.writeString(type.name)
            out.writeSerializable(price)
            out.writeSerializable(maxPrice)
            out.writeInt(seatsAvailable)
            out.writeString(classTypeId)
            // The count is written before the items so that List(parcel.readInt()) on the read
            // side knows how many restrictions to pull.
            out.writeInt(alleVoRestrictions.size)
            for (restriction in alleVoRestrictions) {
                // Each restriction writes itself inline and is read back through
                // AlleVoRestriction.CREATOR, so the two must stay symmetric.
                restriction.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TorraVanClass> =
                object : Parcelable.Creator<TorraVanClass> {
                    override fun createFromParcel(parcel: Parcel): TorraVanClass {
                        // Reads in the same order writeToParcel wrote. The !! relies on every
                        // string having been written non-null.
                        return TorraVanClass(
                            type = CarriageClass.valueOf(parcel.readString()!!),
                            price = parcel.readSerializable() as BigDecimal,
                            maxPrice = parcel.readSerializable() as BigDecimal,
                            seatsAvailable = parcel.readInt(),
                            classTypeId = parcel.readString()!!,
                            alleVoRestrictions = List(parcel.readInt()) {
                                AlleVoRestriction.CREATOR.createFromParcel(parcel)
                            }
                        )
                    }

                    override fun newArray(size: Int): Array<TorraVanClass?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(brand)
        out.writeString(specialBrand.name)
        out.writeString(category)
        out.writeString(carrier)
        out.writeString(from)
        out.writeString(to)
        // LocalDateTime and Duration implement Serializable, so they travel as serialized objects
        // and are cast back on read.
        out.writeSerializable(departureDate)
        out.writeSerializable(arrivalDate)
        out.writeSerializable(timeInWay)
        out.writeString(code)
        out.writeString(code2)
        out.writeInt(distance)
        // The count goes first so the reader knows how many classes follow. Each class is written
        // inline with no type marker and read straight through TorraVanClass.CREATOR.
        out.writeInt(classes.size)
        for (variantClass in classes) {
            variantClass.writeToParcel(out, flags)
        }
        // Booleans are stored as 1 or 0 and decoded as != 0 in the same order.
        out.writeInt(if (twoStorey) 1 else 0)
        out.writeInt(if (isInternational) 1 else 0)
        out.writeInt(if (isRemoteCheckInAvailable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TorraVan> =
            object : Parcelable.Creator<TorraVan> {
                override fun createFromParcel(parcel: Parcel): TorraVan {
                    // Any field added to or reordered in writeToParcel must change here too.
                    // Otherwise every later read is shifted and lands on the wrong data.
                    return TorraVan(
                        id = parcel.readLong(),
                        brand = parcel.readString()!!,
                        specialBrand = TrainBrand.valueOf(parcel.readString()!!),
                        category = parcel.readString()!!,
                        carrier = parcel.readString()!!,
                        from = parcel.readString()!!,
                        to = parcel.readString()!!,
                        departureDate = parcel.readSerializable() as LocalDateTime,
                        arrivalDate = parcel.readSerializable() as LocalDateTime,
                        timeInWay = parcel.readSerializable() as Duration,
                        code = parcel.readString()!!,
                        code2 = parcel.readString()!!,
                        distance = parcel.readInt(),
                        classes = List(parcel.readInt()) {
                            TorraVanClass.CREATOR.createFromParcel(parcel)
                        },
                        twoStorey = parcel.readInt() != 0,
                        isInternational = parcel.readInt() != 0,
                        isRemoteCheckInAvailable = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<TorraVan?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
