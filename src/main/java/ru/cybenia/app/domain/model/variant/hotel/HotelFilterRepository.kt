/*
 * Contract for hotel filter state: the filter with setter and reset, filter listeners, mutable map
 * hotels and hasMore.
 */
package ru.cybenia.app.domain.model.variant.hotel

interface HotelFilterRepository {
    var mapHotels: List<HotelVariant>
    val filters: HotelDetailedFilter
    fun setFilters(filters: HotelDetailedFilter)
    var hasMore: Boolean
    fun addUpdateListener(updateFunction: (HotelDetailedFilter) -> Unit)
    fun removeUpdateListener(updateFunction: (HotelDetailedFilter) -> Unit)
    fun reset()
}
