/*
 * Describes a station or city for a train search and carries it between Android components as a
 * Parcelable. Fields are written to the Parcel and read back by Creator in the same fixed order.
 */
package ru.cybenia.app.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringRes

import ru.cybenia.app.R

data class RailwayStation(
    val id: Long,
    val name: String,
    val countryName: String,
    val regionName: String,
    val destination: String = "",
    val stationType: StationType
) : Parcelable {

    /**
     * The write order here must exactly match the read order in Creator.createFromParcel, or every
     * later field is misread.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(id)
            writeString(name)
            writeString(countryName)
            writeString(regionName)
            writeString(destination)
            // Stores the enum constant name, not its code, because Creator restores it with
            // valueOf.
            writeString(stationType.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    enum class StationType(val code: String, @StringRes val nameRes: Int) {
        CITY("city", R.string.service_train_type_cities),
        STATION("station", R.string.service_train_type_stations);

        companion object {
            /**
             * Looks up a type by its code and falls back to STATION for any unmatched code, so
             * "city" gives CITY and "metro" gives STATION.
             */
            operator fun get(code: String): StationType {
                return values().find { type -> type.code == code } ?: STATION
            }
        }
    }

    class Creator : Parcelable.Creator<RailwayStation> {
        override fun createFromParcel(parcel: Parcel): RailwayStation {
            return RailwayStation(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                countryName = parcel.readString()!!,
                regionName = parcel.readString()!!,
                destination = parcel.readString()!!,
                stationType = StationType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<RailwayStation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RailwayStation> = Creator()
    }
}
