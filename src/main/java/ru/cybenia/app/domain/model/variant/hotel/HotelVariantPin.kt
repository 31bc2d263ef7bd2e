/*
 * Carries a hotel's map pin (id, coordinates, optional thumbnail and price, stars) across Parcels:
 * writeToParcel emits the fields in a fixed order, and the nested Creator reads them back in that
 * same order through CREATOR.
 */
package ru.cybenia.app.domain.model.variant.hotel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class HotelVariantPin(
    val id: Long,
    val latitude: Double,
    val longitude: Double,
    val thumbnailUrl: Uri?,
    val price: BigDecimal? = null,
    val hotelStars: Int
) : Parcelable {

    /**
     * The reads in createFromParcel must follow this exact order, because moving one write shifts
     * every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeParcelable(thumbnailUrl, flags)
        out.writeSerializable(price)
        out.writeInt(hotelStars)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HotelVariantPin> {
        override fun createFromParcel(parcel: Parcel): HotelVariantPin {
            return HotelVariantPin(
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readParcelable(HotelVariantPin::class.java.classLoader),
                parcel.readSerializable() as BigDecimal?,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HotelVariantPin?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Parcelable lookup
         * expects to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HotelVariantPin> = Creator()
    }
}
