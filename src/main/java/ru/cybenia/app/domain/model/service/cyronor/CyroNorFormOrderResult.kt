package ru.cybenia.app.domain.model.service.cyronor

import java.math.BigDecimal

/**
 * Implements CyroNorOrderResult, so callers read result and error together with the formed
 * tickets.
 */
data class CyroNorFormOrderResult(
        override val result: Boolean,
        override val error: String,
        val tickets: List<CyroNorFormedTicket>
) : CyroNorOrderResult {

    data class CyroNorFormedTicket(
            val id: Long,
            val serviceId: Long,
            val cyroNorServiceId: Long,
            val cost: BigDecimal,
            val fee: BigDecimal,
            val number: String
    )
}
