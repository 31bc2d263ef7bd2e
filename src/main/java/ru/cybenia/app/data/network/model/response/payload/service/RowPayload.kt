/*
 * One row of seats; Gson reads the "seats" key by property name.
 */
package ru.cybenia.app.data.network.model.response.payload.service

data class RowPayload(
    val seats: List<SeatPayload>
)
