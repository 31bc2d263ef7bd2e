/*
 * Pairs a trip expense id with a warning text.
 */
package ru.cybenia.app.domain.model.variant

data class ExpenseRespondParams(val tripExpenseId: Long,
                                val warning: String)
