/*
 * Pairs a ticket's id and number with its penalty and refund amount.
 */
package ru.cybenia.app.domain.model.service.train

import java.io.Serializable
import java.math.BigDecimal

data class TrainTicketPenalty(
    val ticketId: Long,
    val ticketNumber: String,
    val penalty: BigDecimal,
    val refundAmount: BigDecimal
) : Serializable
