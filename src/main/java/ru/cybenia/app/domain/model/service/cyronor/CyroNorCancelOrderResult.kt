/*
 * Holds the outcome of cancelling an order as a success flag and error text.
 */
package ru.cybenia.app.domain.model.service.cyronor

data class CyroNorCancelOrderResult(
    override val result: Boolean,
    override val error: String
) : CyroNorOrderResult
