/*
 * Describes one booking passenger; only userId must be supplied by callers.
 */
package ru.cybenia.app.data.network.model.request.alrabex

import base.RequestParams

data class AlraBexPassengerPayload (
    val userId: Long,
    val docId: Long = 0,
    val ticketClass: String = ""
): RequestParams
