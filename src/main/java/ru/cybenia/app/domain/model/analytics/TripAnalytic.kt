/*
 * Holds a named value, kept as text, linked to a trip by its id.
 */
package ru.cybenia.app.domain.model.analytics

data class TripAnalytic(
    val id: Long,
    val tripId: Long,
    val name: String,
    val value: String,
)
