/*
 * Holds one segment's id, with departure, arrival and date kept as strings.
 */
package ru.cybenia.app.domain.model.params

data class AviaSegmentParams(
    val id: Long,
    val departure: String,
    val arrival: String,
    val date: String
)
