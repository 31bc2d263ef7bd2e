/*
 * Scheme response with an actuality flag and rows; both stay null when their keys are missing.
 */
package ru.cybenia.app.data.network.model.response.payload

import ru.cybenia.app.data.network.model.response.payload.service.RowPayload

data class BusSchemePayload(
    val isActualScheme: Boolean?,
    val rows: List<RowPayload>?
)
