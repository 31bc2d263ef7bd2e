/*
 * Holds the outcome of annulling an order as a success flag and error text.
 */
package ru.cybenia.app.domain.model.service.cyronor

data class CyroNorAnnulOrderResult(
    override val result: Boolean,
    override val error: String
) : CyroNorOrderResult
