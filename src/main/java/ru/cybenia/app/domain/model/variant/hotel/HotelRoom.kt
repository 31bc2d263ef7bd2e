/*
 * Carries a hotel room, with its nested room details, through an Android Parcel by writing and
 * reading each field by hand. writeToParcel writes the fields in a fixed order, and the CREATOR's
 * createFromParcel reads them back in that same order. A Parcel stores no field names, so the two
 * sides must be changed together. Each list is written as a count followed by its elements' own
 * writeToParcel, and read back through the element type's CREATOR.
 */
package ru.cybenia.app.domain.model.variant.hotel

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.time.LocalDateTime
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction

/**
 * Номер в отеле.
 */
data class HotelRoom(
    val name: String,
    val id: String,
    val recommendedPrice: BigDecimal,
    val ratePrice: BigDecimal,
    val description: String,
    val groupId: Long,
    val vatType: VatStatusType,
    val vatValue: BigDecimal,
    val accountId: String,
    val isCorporate: Boolean,
    val roomImages: List<HotelImage>,
    var roomAmenities: List<HotelAmenityType> = emptyList(),
    val roomDetails: RoomDetails,
    val availabilityHash: String,
    val alleVoRestrictions: List<AlleVoRestriction> = emptyList(),
) : Parcelable {

    /**
     * Uses the same scheme as the room. Booleans are written as int 1 or 0 and read back as true
     * for any nonzero value.
     */
    data class RoomDetails(
        val isAvailable: Boolean,
        val hasMeal: Boolean,
        val mealDescription: String? = null,
        val isCancellationAvailable: Boolean,
        val cancellationLimitDate: LocalDateTime? = null
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * createFromParcel reads these five values in exactly this order. The nullable
         * mealDescription and cancellationLimitDate may be null, because writeString and
         * writeSerializable accept null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isAvailable) 1 else 0)
            parcel.writeInt(if (hasMeal) 1 else 0)
            parcel.writeString(mealDescription)
            parcel.writeInt(if (isCancellationAvailable) 1 else 0)
            // A missing date is written as null and comes back as null through the nullable cast
            // in createFromParcel.
            parcel.writeSerializable(cancellationLimitDate)
        }

        companion object CREATOR : Parcelable.Creator<RoomDetails> {
            override fun createFromParcel(parcel: Parcel): RoomDetails {
                return RoomDetails(
                    isAvailable = parcel.readInt() != 0,
                    hasMeal = parcel.readInt() != 0,
                    mealDescription = parcel.readString(),
                    isCancellationAvailable = parcel.readInt() != 0,
                    cancellationLimitDate = parcel.readSerializable() as LocalDateTime?
                )
            }

            override fun newArray(size: Int): Array<RoomDetails?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeSerializable(recommendedPrice)
        parcel.writeSerializable(ratePrice)
        parcel.writeString(description)
        parcel.writeLong(groupId)
        // The enum is stored by constant name and restored with valueOf, which throws
        // IllegalArgumentException if no constant has that name.
        parcel.writeString(vatType.name)
        parcel.writeSerializable(vatValue)
        parcel.writeString(accountId)
        parcel.writeInt(if (isCorporate) 1 else 0)
        // Lists are written as their size followed by each element
        parcel.writeInt(roomImages.size)
        for (image in roomImages) {
            image.writeToParcel(parcel, flags)
        }
        // roomAmenities is a var, so the list assigned at the moment of writing is what gets
        // written.
        parcel.writeInt(roomAmenities.size)
        for (amenity in roomAmenities) {
            amenity.writeToParcel(parcel, flags)
        }
        // Written inline with no count or null marker, because roomDetails is never null.
        roomDetails.writeToParcel(parcel, flags)
        parcel.writeString(availabilityHash)
        parcel.writeInt(alleVoRestrictions.size)
        for (restriction in alleVoRestrictions) {
            restriction.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<HotelRoom> {
        override fun createFromParcel(parcel: Parcel): HotelRoom {
            // The `!!` reads rely on writeToParcel having written non-null strings. Each List(n)
            // call invokes the element creator n times in sequence. For example, a count of 2
            // reads two images before the amenity count is read.
            return HotelRoom(
                name = parcel.readString()!!,
                id = parcel.readString()!!,
                recommendedPrice = parcel.readSerializable() as BigDecimal,
                ratePrice = parcel.readSerializable() as BigDecimal,
                description = parcel.readString()!!,
                groupId = parcel.readLong(),
                vatType = VatStatusType.valueOf(parcel.readString()!!),
                vatValue = parcel.readSerializable() as BigDecimal,
                accountId = parcel.readString()!!,
                isCorporate = parcel.readInt() != 0,
                roomImages = List(parcel.readInt()) { HotelImage.CREATOR.createFromParcel(parcel) },
                roomAmenities = List(parcel.readInt()) { HotelAmenityType.CREATOR.createFromParcel(parcel) },
                roomDetails = RoomDetails.CREATOR.createFromParcel(parcel),
                availabilityHash = parcel.readString()!!,
                alleVoRestrictions = List(parcel.readInt()) { AlleVoRestriction.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<HotelRoom?> {
            return arrayOfNulls(size)
        }
    }
}
