/*
 * Pairs one service id with the ticket ids to cancel under it.
 */
package ru.cybenia.app.domain.model.params

data class AviaTicketCancelParams(
    val serviceId: Long,
    val ticketIds: List<Long>
)
