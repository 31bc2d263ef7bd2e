/*
 * Keeps the current filter and variant list in memory and pushes filter changes to registered
 * listeners. Adding, removing and notifying listeners all happen inside UiUtils.runOnMainThread
 * blocks. Both properties are volatile and are replaced whole.
 */
package ru.cybenia.app.domain.model.variant.alrabex

import app.locale.UiUtils

class AlraBexFilterRepositoryImpl : AlraBexFilterRepository {
    @Volatile
    override var variants: List<AlraBexVariant> = emptyList()
        private set
    private val listeners = mutableListOf<(AlraBexDetailedFilter) -> Unit>()
    @Volatile
    override var filters: AlraBexDetailedFilter = AlraBexDetailedFilter()
        private set


    override fun setFilters(filters: AlraBexDetailedFilter) {
        this.filters = filters.copy()

        UiUtils.runOnMainThread {
            listeners.forEach { it(this.filters) }
        }
    }

    override fun addUpdateListener(updateFunction: (AlraBexDetailedFilter) -> Unit) {
        UiUtils.runOnMainThread {
            listeners.add(updateFunction)
            // A newly added listener is called at once with the filters that are current at that
            // moment.
            updateFunction(filters)
        }
    }

    override fun clearVariants() {
        variants = emptyList()
    }

    override fun removeUpdateListener(updateFunction: (AlraBexDetailedFilter) -> Unit) {
        UiUtils.runOnMainThread {
            listeners.remove(updateFunction)
        }
    }

    override fun resetFilter() {
        // Unlike setFilters, this replaces the filters without notifying listeners.
        filters = AlraBexDetailedFilter()
    }

    override fun setVariants(list: List<AlraBexVariant>) {
        variants = list
    }
}
