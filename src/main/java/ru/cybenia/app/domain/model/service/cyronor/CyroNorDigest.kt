/*
 * Groups a trip id, a sum, a details text and a service id as one value.
 */
package ru.cybenia.app.domain.model.service.cyronor

data class CyroNorDigest(
    val tripId: Int,
    val sum: Int,
    val details: String,
    val serviceId: Int
)
