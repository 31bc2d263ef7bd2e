/*
 * Holds four optional filter lists and moves them into an Android Parcel and back out.
 * writeToParcel writes each list as a presence flag, then a size, then its items.
 * Creator.createFromParcel reads the lists back in the same fixed order, so both sides must change
 * together. Enum values travel as their names, and terminals use AlraBexTerminal's own parcel
 * format.
 */
package ru.cybenia.app.domain.model.variant.alrabex

import android.os.Parcel
import android.os.Parcelable

data class AlraBexDetailedFilter(
    val direction: List<AlraBexVariant.Direction>? = null,
    val flightType: List<FlightType>? = null,
    val category: List<AlraBexVariant.AlraBexCategory.HallCategoryType>? = null,
    val terminals: List<AlraBexTerminal>? = null
) : Parcelable {
    class Creator : Parcelable.Creator<AlraBexDetailedFilter> {
        override fun createFromParcel(parcel: Parcel): AlraBexDetailedFilter {
            return AlraBexDetailedFilter(
                parcel.run {
                    // A flag of 0 yields null; otherwise the next int is the count, so flag 1 and
                    // size 2 read two names. An empty list is written as 1, 0 and comes back
                    // empty, not null. valueOf throws on a name the enum lacks.
                    if (readInt() == 0) null else List(readInt()) {
                        AlraBexVariant.Direction.valueOf(
                            readString()
                        )
                    }
                },
                parcel.run {
                    if (readInt() == 0) null else List(readInt()) {
                        FlightType.valueOf(
                            readString()
                        )
                    }
                },
                parcel.run {
                    if (readInt() == 0) null else List(readInt()) {
                        AlraBexVariant.AlraBexCategory.HallCategoryType.valueOf(
                            readString()
                        )
                    }
                },
                parcel.run {
                    if (readInt() == 0) null else List(readInt()) {
                        // Each call consumes exactly the long and string that one terminal wrote,
                        // which leaves the parcel positioned at the next item.
                        AlraBexTerminal.CREATOR.createFromParcel(this)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<AlraBexDetailedFilter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlraBexDetailedFilter> = Creator()
    }

    override fun describeContents() = 0

    // Each list is written as a presence flag, followed by its size and items.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The let block ends in forEach, which returns Unit, so the elvis branch runs only
            // when the list itself is null.
            direction?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { writeString(it.name) }
            } ?: writeInt(0)

            flightType?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { writeString(it.name) }
            } ?: writeInt(0)
            category?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { writeString(it.name) }
            } ?: writeInt(0)
            terminals?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { it.writeToParcel(out, flags) }
            } ?: writeInt(0)
        }
    }
}
