/*
 * Immutable cancellation figures for one service and trip: a partial-return flag plus each
 * ticket's penalty, return amount and return fee.
 */
package ru.cybenia.app.domain.model.service

import java.math.BigDecimal

data class BusCancelAmount(
    val serviceId: Long,
    val tripId: Long,
    val ablePartialReturning: Boolean,
    val cancelTicket: List<CancelTicket>
) {
    data class CancelTicket(
        val id: Long,
        val penalty: BigDecimal,
        val returnAMount: BigDecimal,
        val returnFee: BigDecimal
    )
}
