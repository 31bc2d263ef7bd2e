/*
 * Wraps a booking's passenger list under a single viphallpassenger field.
 */
package ru.cybenia.app.data.network.model.request.alrabex

import base.RequestParams

data class AlraBexPassenger(
    val viphallpassenger: List<AlraBexPassengerPayload>
): RequestParams
