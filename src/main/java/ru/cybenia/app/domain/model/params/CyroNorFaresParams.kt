/*
 * Groups a session identifier string with the order and company identifiers.
 */
package ru.cybenia.app.domain.model.params

data class CyroNorFaresParams(
    val sessionId: String,
    val orderId: Long,
    val companyId: Long
)
