/*
 * Keeps the current hotel filter and the hotels shown on the map, and pushes each new filter to
 * the registered listeners. The listener list is only touched inside runOnMainThread blocks, while
 * the filter and map list are volatile fields that any thread can read.
 */
package ru.cybenia.app.domain.model.variant.hotel

import threading.runOnMainThread

class HotelFilterRepositoryImpl: HotelFilterRepository {
    private val listeners: ArrayList<Function1<HotelDetailedFilter, Unit>> = arrayListOf()
    @Volatile private var currentFilters: HotelDetailedFilter = HotelDetailedFilter()
    @Volatile override var mapHotels: List<HotelVariant> = listOf()

    override val filters get() = currentFilters
    override fun setFilters(filters: HotelDetailedFilter) {
        currentFilters = filters.copy()
        runOnMainThread {
            listeners.forEach { it.invoke(this.filters) }
        }
    }

    override var hasMore: Boolean
        get() = filters.hasMore
        set(value) { filters.hasMore = value }

    override fun addUpdateListener(updateFunction: (HotelDetailedFilter) -> Unit) {
        // A new listener gets the current filter right away, so it needs no separate first read.
        runOnMainThread {
            listeners += updateFunction
            updateFunction.invoke(filters)
        }
    }

    override fun removeUpdateListener(updateFunction: (HotelDetailedFilter) -> Unit) {
        runOnMainThread {
            listeners -= updateFunction
        }
    }

    override fun reset() {
        currentFilters = HotelDetailedFilter()
    }
}
