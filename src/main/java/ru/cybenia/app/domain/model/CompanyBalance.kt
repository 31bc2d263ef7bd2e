/*
 * Pairs a company's balance with the amount it owes, both held as exact BigDecimal values.
 */
package ru.cybenia.app.domain.model

import java.math.BigDecimal

data class CompanyBalance(
    val balance: BigDecimal,
    val due: BigDecimal
)
