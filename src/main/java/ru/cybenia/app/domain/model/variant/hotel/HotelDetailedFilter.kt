/*
 * Holds a hotel search filter: the price and distance bounds that are available, the user's
 * selections inside them, star and service choices, the sort type and the search query. It tells
 * whether the user has narrowed anything, and it travels between Android components as a Parcel.
 * writeToParcel and createFromParcel must handle the fields in the same order with the same
 * encoding, or every later field is read from the wrong bytes. The nested enum turns hotel variant
 * flags into labelled extra options.
 */
package ru.cybenia.app.domain.model.variant.hotel

import android.os.Parcel
import android.os.Parcelable

import ru.cybenia.app.R

/**
 * priceRange and maxDistance are the available bounds, and priceRangeSelected and
 * hotelCurrentDistance are the user's picks. A null side of priceRangeSelected means that side is
 * unset.
 */
data class HotelDetailedFilter(

    var priceRange: Pair<Long, Long>? = null,
    var maxDistance: Long? = null,

    var priceRangeSelected: Pair<Long?, Long?> = Pair(null, null),

    var hotelStars: Set<Int> = setOf(),

    var hotelStarsSelected: Set<Int> = setOf(),

    var hotelAdditionalServicesSelected: Set<Long>? = null,
    // сет id дополнительных услуг отелей

    var hotelAmenitiesSelected: Set<Long>? = null,

    var hotelCurrentDistance: Long? = null,

    var hotelSortType: HotelSortType = HotelSortType.DEFAULT,

    var searchQuery : String = "",

    var searchSource : SearchSource = SearchSource.SETTINGS,

    var searchId : String = "",

    var hasMore: Boolean = false

) : Parcelable {


    /**
     * Because the companion is named CREATOR, the JVM exposes it as the static CREATOR field that
     * Android's Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<HotelDetailedFilter> {

        override fun createFromParcel(parcel: Parcel): HotelDetailedFilter {
            return HotelDetailedFilter().apply {
                // Pair is Serializable, so both ranges go through writeSerializable. The cast is
                // unchecked.
                priceRange = parcel.readSerializable() as Pair<Long, Long>?
                maxDistance = with(parcel) { if(readInt() == 0) null else readLong() }
                priceRangeSelected = parcel.readSerializable() as Pair<Long?, Long?>

                val starsCount = parcel.readInt()
                // The writer stores a count followed by that many ints, and LinkedHashSet keeps
                // them in that order.
                hotelStars = LinkedHashSet<Int>(starsCount).apply { repeat(starsCount) { add(parcel.readInt()) } }

                val selectedStarsCount = parcel.readInt()
                hotelStarsSelected = LinkedHashSet<Int>(selectedStarsCount).apply { repeat(selectedStarsCount) { add(parcel.readInt()) } }

                // This uses two levels, a presence flag and then a count, so a null set and an
                // empty set come back different.
                hotelAdditionalServicesSelected = with(parcel) { if(readInt() == 0) null else {
                    val count = readInt()
                    LinkedHashSet<Long>(count).apply { repeat(count) { add(readLong()) } }
                } }
                hotelAmenitiesSelected = with(parcel) { if(readInt() == 0) null else {
                    val count = readInt()
                    LinkedHashSet<Long>(count).apply { repeat(count) { add(readLong()) } }
                } }

                hotelCurrentDistance = with(parcel) { if(readInt() == 0) null else readLong()}

                // The sort type reads its own part of the stream; it must stay between the
                // distance and the query, as in writeToParcel.
                hotelSortType =  HotelSortType.CREATOR.createFromParcel(parcel)

                // The writer always passes a non-null string here, which is what makes the !!
                // hold.
                searchQuery = parcel.readString()!!

                // The source is restored by enum name; valueOf throws IllegalArgumentException if
                // that name no longer exists.
                searchSource = SearchSource.valueOf(parcel.readString()!!)

                searchId = parcel.readString()!!

                hasMore = parcel.readInt() != 0
            }
        }


        override fun newArray(size: Int): Array<HotelDetailedFilter?> {
            return arrayOfNulls(size)
        }
    }

    enum class HotelAdditionalField(
        val id: Int,
        val nameRes: Int
    ) {
        RECOMMENDED(0, R.string.hotel_filters_additional_recommend),
        FAVOURITE(1, R.string.hotel_filters_additional_favourite),
        CORPORATE(2, R.string.hotel_filters_additional_corporate),
        FOOD(3, R.string.hotel_filters_additional_food),
        ONLINE_CONFIRMATION(4, R.string.hotel_filters_additional_online_confirmation);

        companion object {
            /**
             * Options come out in a fixed order (food, online confirmation, recommended,
             * corporate, favourite), keeping only those whose flag is set on this variant.
             */
            fun getAdditionsFromVariant(variant: HotelVariant): List<HotelAdditionalField> =
                buildList {
                    if (variant.hasMeal) add(FOOD)
                    if (variant.hasOnlineConfirmation) add(ONLINE_CONFIRMATION)
                    if (variant.isRecommended) add(RECOMMENDED)
                    if (variant.isCorporate) add(CORPORATE)
                    if (variant.isFavorite) add(FAVOURITE)
                }

            /**
             * Each option is listed once if at least one variant in the list has its flag. The
             * order differs from getAdditionsFromVariant, and an empty list gives an empty result.
             */
            fun getFilteredList(list: List<HotelVariant>): List<HotelAdditionalField> = buildList {
                add(haveOnlineConfirmation(list))
                add(haveFood(list))
                add(haveRecommended(list))
                add(haveFavourite(list))
                add(haveCorporate(list))
            }.filterNotNull()

            private fun haveCorporate(list: List<HotelVariant>): HotelAdditionalField? =
                if (list.any { it.isCorporate }) CORPORATE else null
            private fun haveFavourite(list: List<HotelVariant>): HotelAdditionalField? =
                if (list.any { it.isFavorite }) FAVOURITE else null

            private fun haveFood(list: List<HotelVariant>): HotelAdditionalField? =
                if (list.any { it.hasMeal }) FOOD else null

            private fun haveRecommended(list: List<HotelVariant>): HotelAdditionalField? =
                if (list.any { it.isRecommended }) RECOMMENDED else null

            private fun haveOnlineConfirmation(list: List<HotelVariant>): HotelAdditionalField? =
                if (list.any { it.hasOnlineConfirmation }) ONLINE_CONFIRMATION else null
        }
    }


    /**
     * Returns true only when the text changes. The same query from another source returns false
     * and keeps the old source.
     */
    fun updateSearchQuery (query: String, source : SearchSource) : Boolean {
        val isUpdated = searchQuery != query
        if (isUpdated) {
            searchQuery = query
            searchSource = source
        }
        return isUpdated
    }

    /**
     * Example: with priceRange (100, 500) and selection (null, 400), minPriceIsSame is true and
     * maxPriceIsSame is false.
     */
    val minPriceIsSame get() = priceRangeSelected.first == null || priceRangeSelected.first == priceRange?.first
    val maxPriceIsSame get() = priceRangeSelected.second == null || priceRangeSelected.second == priceRange?.second
    val distanceIsSame get() = hotelCurrentDistance == null || maxDistance == hotelCurrentDistance

    // Star count to rating code; unknown counts map to -1
    val selectedStars get() = hotelStarsSelected.map { hotelStar ->
        when (hotelStar) {
            // Example: a selection of {3, 7} becomes {30, -1}, and {6, 7} collapses to {-1}
            // because the result is a set.
            0 -> 0
            1 -> 10
            2 -> 20
            3 -> 30
            4 -> 40
            5 -> 50
            else -> -1
        }
    }.toSet()

    /**
     * Sort type, services, amenities, searchSource and hasMore are not considered, so a filter
     * that only changes those still counts as empty.
     */
    fun isEmpty(): Boolean = selectedStars.isEmpty() && minPriceIsSame && maxPriceIsSame && distanceIsSame && searchQuery.isBlank()
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeSerializable(priceRange)
            if(maxDistance == null) writeInt(0)
            else {writeInt(1); writeLong(maxDistance!!)}
            // There is no presence flag here because priceRangeSelected is non-null; its own
            // elements may be null.
            writeSerializable(priceRangeSelected)
            writeInt(hotelStars.size)
            for (item in hotelStars) writeInt(item)
            writeInt(hotelStarsSelected.size)
            for(item in hotelStarsSelected) writeInt(item)
            // hotel additionalServices
            if (hotelAdditionalServicesSelected == null) {writeInt(0)}
            else {
                writeInt(1)
                writeInt(hotelAdditionalServicesSelected!!.size)
                for (item in hotelAdditionalServicesSelected!!) writeLong(item)
            }
            // hotel amenities
            if (hotelAmenitiesSelected == null) {writeInt(0)}
            else {
                writeInt(1)
                writeInt(hotelAmenitiesSelected!!.size)
                for (item in hotelAmenitiesSelected!!) writeLong(item)
            }

            if(hotelCurrentDistance == null) {writeInt(0)}
            else {writeInt(1); writeLong(hotelCurrentDistance!!)}

            hotelSortType.writeToParcel(out, flags)

            writeString(searchQuery)

            writeString(searchSource.name)

            writeString(searchId)

            // Booleans go out as 1 or 0, and the reader treats any nonzero value as true.
            writeInt(if (hasMore) 1 else 0)
        }
    }

    override fun describeContents() = 0
}
