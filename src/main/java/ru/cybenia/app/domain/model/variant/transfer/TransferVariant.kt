/*
 * Moves a transfer offer and its car class between Android components by flattening them into a
 * Parcel. Each writeToParcel writes fields in a fixed order, and the matching CREATOR reads them
 * back in that same order, so the two must change together. The car class and both places are
 * nested inline with no markers.
 */
package ru.cybenia.app.domain.model.variant.transfer

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class TransferVariant(
    val variantId: Long,
    val serviceId: Long,
    val price: BigDecimal,
    val priceRub: BigDecimal,
    val carClass: CarClass,
    val cancellationTime: Int,
    val allowableTime: Int,
    val type: Int,
    val isSpecial: Boolean,
    val minimumDuration: Int,
    val startPlace: TransferVariantPlace,
    val finishPlace: TransferVariantPlace
) : Parcelable {

    data class CarClass(
        val carClassId: Long,
        val title: String,
        val models: List<String>,
        val photo: String,
        val capacity: Int
    ) : Parcelable {

        /**
         * Built on first access and not parcelled, so a restored copy rebuilds it; photo "a.jpg"
         * ends the path as images/cars/a.jpg, and appendPath encodes any slash inside photo.
         */
        val photoUrl: Uri by lazy {
            Uri.parse("https://transfer.example")
                .buildUpon()
                .appendPath("images")
                .appendPath("cars")
                .appendPath(photo)
                .build()
        }

        /**
         * Must match createFromParcel below: long, string, string list, string, int.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(carClassId)
            dest.writeString(title)
            dest.writeStringList(models)
            dest.writeString(photo)
            dest.writeInt(capacity)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CarClass> = object : Parcelable.Creator<CarClass> {
                // The !! asserts throw if a null string or list was read.
                override fun createFromParcel(parcel: Parcel) = CarClass(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )

                override fun newArray(size: Int) = arrayOfNulls<CarClass>(size)
            }

            /**
             * Placeholder with zero id and capacity and empty strings and list.
             */
            fun generateEmpty() = CarClass(0, "", emptyList(), "", 0)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(variantId)
        dest.writeLong(serviceId)
        // BigDecimal goes through Java serialization and is cast back on read.
        dest.writeSerializable(price)
        dest.writeSerializable(priceRub)
        // Written inline, so the reader must call CarClass.CREATOR at this same point.
        carClass.writeToParcel(dest, flags)
        dest.writeInt(cancellationTime)
        dest.writeInt(allowableTime)
        dest.writeInt(type)
        // Stored as 1 or 0; the reader treats any nonzero value as true.
        dest.writeInt(if (isSpecial) 1 else 0)
        dest.writeInt(minimumDuration)
        // Start goes before finish; reading them in the other order would silently swap the
        // places.
        startPlace.writeToParcel(dest, flags)
        finishPlace.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferVariant> =
            object : Parcelable.Creator<TransferVariant> {

                // A mismatch with the write order shifts every later read.
                override fun createFromParcel(parcel: Parcel) = TransferVariant(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    CarClass.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    TransferVariantPlace.CREATOR.createFromParcel(parcel),
                    TransferVariantPlace.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int) = arrayOfNulls<TransferVariant>(size)
            }
    }
}
