/*
 * Keeps the current train filter and notifies registered listeners on the main thread. setFilters
 * stores a copy, then posts a notification. Each listener gets whatever getFilters returns when
 * that block runs, so it may see a newer value. The listener list is only touched inside
 * main-thread blocks. reset swaps the filter without notifying anyone.
 */
package ru.cybenia.app.domain.model.variant.train

import threading.runOnMainThread

class WelsaTorRepositoryImpl : WelsaTorRepository {

    private val listeners = ArrayList<(TrainDetailedFilter) -> Unit>()

    /**
     * Volatile makes a filter set from any thread visible to later reads on the main thread.
     */
    @Volatile
    private var filters = TrainDetailedFilter()

    override fun setFilters(filter: TrainDetailedFilter) {
        filters = filter.copy()
        runOnMainThread {
            listeners.forEach { it(getFilters()) }
        }
    }

    override fun addUpdateListener(updateFunction: (TrainDetailedFilter) -> Unit) {
        runOnMainThread {
            listeners.add(updateFunction)
            // A new listener gets the current filter at once, without waiting for the next change.
            updateFunction(getFilters())
        }
    }

    override fun getFilters(): TrainDetailedFilter = filters

    override fun removeUpdateListener(updateFunction: (TrainDetailedFilter) -> Unit) {
        runOnMainThread {
            // Removal compares by equality, so the same function instance given to
            // addUpdateListener must be passed here.
            listeners.remove(updateFunction)
        }
    }

    override fun reset() {
        filters = TrainDetailedFilter()
    }
}
