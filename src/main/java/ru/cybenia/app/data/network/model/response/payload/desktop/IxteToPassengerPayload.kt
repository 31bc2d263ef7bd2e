/*
 * Describes one passenger of a trip order.
 */
package ru.cybenia.app.data.network.model.response.payload.desktop

/**
 * Has no SerializedName, so the JSON keys must match the property names exactly.
 */
data class IxteToPassengerPayload(
    val userId: Long,
    val userEmail: String?,
    val passengerName: String
)
