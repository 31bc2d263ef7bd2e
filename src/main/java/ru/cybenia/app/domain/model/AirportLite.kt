/*
 * Plain airport record of ids, IATA code and name, with no Parcel support.
 */
package ru.cybenia.app.domain.model

data class AirportLite(
    val id: Long,
    val pId: Long,
    val countryId: Long,
    val iata: String,
    val name: String,
)
