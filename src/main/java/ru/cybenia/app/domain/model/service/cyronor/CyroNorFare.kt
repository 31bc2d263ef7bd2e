/*
 * Describes one fare by its price, limits, labels and flags, and can be passed between Android
 * components in a Parcel. The companion CREATOR rebuilds a fare by reading values in the same
 * sequence that writeToParcel writes them.
 */
package ru.cybenia.app.domain.model.service.cyronor

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class CyroNorFare(
    val id: Int,
    val name: String,
    val seatsSelect: Boolean,
    val price: BigDecimal,
    val label: String,
    val orderType: Int,
    val maxTickets: Int,
    val maxDays: Int,
    val description: String,
    val shortName: String,
    val isBusiness: Boolean
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CyroNorFare> = object : Parcelable.Creator<CyroNorFare> {
            // Any change to the order or types of fields here must be matched in writeToParcel, or
            // every later field reads the wrong bytes.
            override fun createFromParcel(parcel: Parcel) = CyroNorFare(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                seatsSelect = parcel.readInt() != 0,
                price = parcel.readSerializable() as BigDecimal,
                label = parcel.readString()!!,
                orderType = parcel.readInt(),
                maxTickets = parcel.readInt(),
                maxDays = parcel.readInt(),
                description = parcel.readString()!!,
                shortName = parcel.readString()!!,
                isBusiness = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<CyroNorFare>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeInt(if (seatsSelect) 1 else 0)
        // BigDecimal goes through Java serialization, which keeps the scale, so 10.50 reads back
        // as 10.50 and not as 10.5.
        out.writeSerializable(price)
        out.writeString(label)
        out.writeInt(orderType)
        out.writeInt(maxTickets)
        out.writeInt(maxDays)
        out.writeString(description)
        out.writeString(shortName)
        out.writeInt(if (isBusiness) 1 else 0)
    }
}
