/*
 * Holds three lists of IxteTo items (own, all and manager) and writes them into a Parcel by hand.
 * writeToParcel writes each list as a size followed by its items. Creator.createFromParcel reads
 * them back in the same own, all, manager order, so any change to one side must be made on the
 * other too. The CREATOR field exposes that Creator to the Android Parcelable machinery.
 */
package ru.cybenia.app.domain.model.desktop

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class IxteToContainer(
    val ownList: List<IxteTo>,
    val allList: List<IxteTo>,
    val managerList: List<IxteTo>
): Parcelable {

    /**
     * Each FilterAvailable flag is computed again on every read and is true only when its list has
     * at least one item, so an empty list makes its filter unavailable.
     */
    val ownFilterAvailable
        get() = ownList.isNotEmpty()

    val allFilterAvailable
        get() = allList.isNotEmpty()

    val managerFilterAvailable
        get() = managerList.isNotEmpty()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written as its size followed by the trips themselves
        parcel.writeInt(ownList.size)
        for (trip in ownList) {
            trip.writeToParcel(parcel, flags)
        }
        parcel.writeInt(allList.size)
        for (trip in allList) {
            trip.writeToParcel(parcel, flags)
        }
        parcel.writeInt(managerList.size)
        for (trip in managerList) {
            trip.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<IxteToContainer> {
        /**
         * Reads the three size-prefixed lists in the order they were written; a size of 0 gives an
         * empty list. Reading them out of order would misalign every later value in the parcel.
         */
        override fun createFromParcel(parcel: Parcel): IxteToContainer {
            val ownSize = parcel.readInt()
            val ownList = ArrayList<IxteTo>(ownSize)
            repeat(ownSize) { ownList.add(parcelableCreator<IxteTo>().createFromParcel(parcel)) }
            val allSize = parcel.readInt()
            val allList = ArrayList<IxteTo>(allSize)
            repeat(allSize) { allList.add(parcelableCreator<IxteTo>().createFromParcel(parcel)) }
            val managerSize = parcel.readInt()
            val managerList = ArrayList<IxteTo>(managerSize)
            repeat(managerSize) { managerList.add(parcelableCreator<IxteTo>().createFromParcel(parcel)) }
            return IxteToContainer(ownList, allList, managerList)
        }

        override fun newArray(size: Int): Array<IxteToContainer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IxteToContainer> = Creator()
    }
}
