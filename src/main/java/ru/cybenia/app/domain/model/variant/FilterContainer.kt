/*
 * Holds up to four optional filters and lets callers pick the one that matches a ServiceType. Each
 * filter is parcelled after an int flag: 0 means null and 1 means present. The Parcel constructor
 * reads the flags and filters back in the same fixed order: avia, welsaTor, hotel, cyroNorFilter.
 */
package ru.cybenia.app.domain.model.variant

import android.os.Parcel
import android.os.Parcelable
import ru.cybenia.app.domain.model.params.CyroNorFilter
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter
import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter

data class FilterContainer(val aviaFilter: AviaTicketFilter? = null,
                           val welsaTor: TrainTicketFilter? = null,
                           val hotelFilter: HotelSearchFilter? = null,
                           val cyroNorFilter: CyroNorFilter? = null) : Parcelable {

    /**
     * Example: with only hotelFilter set, the parcel holds 0, 0, 1, the hotel filter's data, then
     * 0. A flag read as 0 skips that filter's data entirely.
     */
    constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else AviaTicketFilter.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else TrainTicketFilter.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else HotelSearchFilter.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<CyroNorFilter>().createFromParcel(source)
    )

    /**
     * Returns null when the matching filter was never set. Any ServiceType other than the four
     * listed throws IllegalArgumentException.
     */
    fun getFiltering(serviceType: ServiceType): TicketFilter? = when (serviceType) {
        ServiceType.AVIA -> aviaFilter
        ServiceType.TRAIN -> welsaTor
        ServiceType.HOTEL -> hotelFilter
        ServiceType.AERO_EXPRESS -> cyroNorFilter
        else -> throw IllegalArgumentException("Unknown service type ${serviceType.name}")
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (aviaFilter == null) {
            writeInt(0)
        } else {
            writeInt(1)
            aviaFilter.writeToParcel(this, flags)
        }
        if (welsaTor == null) {
            writeInt(0)
        } else {
            writeInt(1)
            welsaTor.writeToParcel(this, flags)
        }
        if (hotelFilter == null) {
            writeInt(0)
        } else {
            writeInt(1)
            hotelFilter.writeToParcel(this, flags)
        }
        if (cyroNorFilter == null) {
            writeInt(0)
        } else {
            writeInt(1)
            cyroNorFilter.writeToParcel(this, flags)
        }
       // Makes the with block evaluate to Unit, the return type of the writeToParcel override.
       Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterContainer> = object : Parcelable.Creator<FilterContainer> {
            override fun createFromParcel(source: Parcel): FilterContainer = FilterContainer(source)

            override fun newArray(size: Int): Array<FilterContainer?> = arrayOfNulls(size)
        }
    }
}
