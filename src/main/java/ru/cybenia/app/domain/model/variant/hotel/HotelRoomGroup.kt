package ru.cybenia.app.domain.model.variant.hotel

import android.os.Parcel
import android.os.Parcelable

/**
 * Группа номеров в отеле.
 *
 * @property groupName название группы номеров.
 * @property groupType тип группы номеров.
 * @property rooms список номеров.
 */
data class HotelRoomGroup(
    val groupName: String,
    val groupType: String,
    val rooms: List<HotelRoom>,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Order must match createFromParcel: name, type, then the count and the rooms; an empty list
     * writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupName)
        parcel.writeString(groupType)
        // The list is written as its size followed by each room
        parcel.writeInt(rooms.size)
        for (room in rooms) {
            room.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<HotelRoomGroup> {
        override fun createFromParcel(parcel: Parcel): HotelRoomGroup {
            return HotelRoomGroup(
                groupName = parcel.readString()!!,
                groupType = parcel.readString()!!,
                rooms = List(parcel.readInt()) { HotelRoom.CREATOR.createFromParcel(parcel) },
            )
        }

        override fun newArray(size: Int): Array<HotelRoomGroup?> {
            return arrayOfNulls(size)
        }
    }
}
