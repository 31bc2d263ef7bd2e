/*
 * Immutable value holding a date range, an onlyMy flag, a fromId and a page size.
 */
package ru.cybenia.app.domain.model.params

import java.time.LocalDate

data class TripListParams(
    val dateFrom: LocalDate,
    val dateTo: LocalDate,
    val onlyMy: Boolean,
    val fromId: Long,
    val pageSize: Int
)
