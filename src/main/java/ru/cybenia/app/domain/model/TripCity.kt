/*
 * Holds a trip city's id and name together with its country's numeric id.
 */
package ru.cybenia.app.domain.model

data class TripCity(
    val id: Long,
    val name: String,
    val countryId: Int
)
