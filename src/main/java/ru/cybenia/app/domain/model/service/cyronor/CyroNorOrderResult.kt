package ru.cybenia.app.domain.model.service.cyronor

/**
 * Result of an order: result gives success, error the error text.
 */
interface CyroNorOrderResult {
    val result: Boolean
    val error: String
}
