/*
 * Immutable value pairing one service id with a list of ticket ids.
 */
package ru.cybenia.app.domain.model.params

data class TrainTicketCancelParams(
    val serviceId: Long,
    val ticketIds: List<Long>
)
