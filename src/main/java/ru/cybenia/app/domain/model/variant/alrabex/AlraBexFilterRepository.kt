/*
 * Contract for AlraBex filtering: a variant list and a detailed filter, each settable or
 * resettable, plus listeners that receive the filter.
 */
package ru.cybenia.app.domain.model.variant.alrabex

interface AlraBexFilterRepository {
    val variants: List<AlraBexVariant>
    val filters: AlraBexDetailedFilter
    fun setFilters(filters: AlraBexDetailedFilter)
    fun addUpdateListener(updateFunction: (AlraBexDetailedFilter) -> Unit)
    fun removeUpdateListener(updateFunction: (AlraBexDetailedFilter) -> Unit)
    fun clearVariants()
    fun resetFilter()
    fun setVariants(list: List<AlraBexVariant>)
}
