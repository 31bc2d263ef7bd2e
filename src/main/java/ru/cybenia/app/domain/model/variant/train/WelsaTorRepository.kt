/*
 * Contract for the current train filter: set, get, reset, and add or remove filter listeners.
 */
package ru.cybenia.app.domain.model.variant.train

interface WelsaTorRepository {
    fun setFilters(filter: TrainDetailedFilter)
    fun addUpdateListener(updateFunction: (TrainDetailedFilter) -> Unit)
    fun getFilters(): TrainDetailedFilter
    fun removeUpdateListener(updateFunction: (TrainDetailedFilter) -> Unit)
    fun reset()
}
