/*
 * Describes a transfer place with its kind and declined title forms, and makes it parcelable. The
 * kind is stored by enum constant name and restored with valueOf, so renaming a constant stops
 * older parcels from being read. TransferVariantType also maps numeric ids to kinds and decides
 * which text fields the screen shows for each kind.
 */
package ru.cybenia.app.domain.model.variant.transfer

import android.os.Parcel
import android.os.Parcelable

import ru.cybenia.app.R

data class TransferVariantPlace(
    val placeId: Long,
    val title: String,
    val type: TransferVariantType,
    val typeTitle: String,
    val declensionTitles: List<DeclensionTitle>
) : Parcelable {

    /**
     * Must read in the same order as writeToParcel. valueOf throws IllegalArgumentException if the
     * stored name matches no constant. The declension list size is read first, and then that many
     * DeclensionTitle entries follow.
     */
    constructor(parcel: Parcel) : this(
        placeId = parcel.readLong(),
        title = parcel.readString()!!,
        type =  TransferVariantType.valueOf(parcel.readString()!!),
        typeTitle = parcel.readString()!!,
        declensionTitles = List(parcel.readInt()) { DeclensionTitle.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(placeId)
        parcel.writeString(title)
        parcel.writeString(type.name)
        parcel.writeString(typeTitle)
        // Size first, then each element without a null marker
        parcel.writeInt(declensionTitles.size)
        for (declensionTitle in declensionTitles) {
            declensionTitle.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    /**
     * Each constant carries a numeric id and four string resource ids that are used as hints and
     * labels.
     */
    enum class TransferVariantType(
        val id: Int,
        val firstHint: Int,
        val secondHint: Int,
        val labelDeparture: Int,
        val labelArrival: Int
    ) {

        AIRPORT(
            2,
            R.string.service_transfer_airport_first_hint,
            R.string.service_transfer_airport_second_hint,
            R.string.service_transfer_avia_label_arrival,
            R.string.service_transfer_avia_label_departure
        ),
        RAILWAY_STATION(
            3,
            R.string.service_transfer_railway_first_hint,
            R.string.service_transfer_railway_second_hint,
            R.string.service_transfer_railway_label_arrival,
            R.string.service_transfer_railway_label_departure
        ),
        /**
         * All four resource fields share the same label resource.
         */
        STREET(
            5,
            R.string.service_transfer_date_time_label,
            R.string.service_transfer_date_time_label,
            R.string.service_transfer_date_time_label,
            R.string.service_transfer_date_time_label
        );

        companion object {

            /**
             * Contains only AIRPORT and RAILWAY_STATION; STREET is left out.
             */
            val listForAdditionalInfo = listOf(AIRPORT, RAILWAY_STATION)

            /**
             * Searches all constants in order, and any id without a match falls back to STREET.
             * For example, get(2) gives AIRPORT while get(4) gives STREET.
             */
            operator fun get(id: Int): TransferVariantType {
                return TransferVariantType.values().find {
                    it.id == id
                } ?: STREET
            }

            /**
             * True for AIRPORT and RAILWAY_STATION, and false only for STREET.
             */
            fun showFirstEditText(type: TransferVariantType): Boolean {
                return type != STREET
            }

            /**
             * True only for RAILWAY_STATION.
             */
            fun showSecondEditText(type: TransferVariantType): Boolean {
                return type == RAILWAY_STATION
            }
        }
    }

    data class DeclensionTitle(
        val num: String,
        val gen: String,
        val acc: String
    ) : Parcelable {
        /**
         * Reads num, gen and acc in the same order that writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(writer: Parcel, flags: Int) {
            writer.writeString(num)
            writer.writeString(gen)
            writer.writeString(acc)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<DeclensionTitle> {
            override fun createFromParcel(parcel: Parcel) =
                DeclensionTitle(parcel)

            override fun newArray(size: Int) = arrayOfNulls<DeclensionTitle>(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<TransferVariantPlace> {
        override fun createFromParcel(parcel: Parcel) =
            TransferVariantPlace(parcel)

        override fun newArray(size: Int) = arrayOfNulls<TransferVariantPlace>(size)
    }
}
