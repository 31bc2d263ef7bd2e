/*
 * Holds a fare's id, name and price, with the price kept as a BigDecimal.
 */
package ru.cybenia.app.domain.model.variant.cyronor

import java.math.BigDecimal

data class CyroNorFareDetails(
    val id: Int,
    val name: String,
    val price: BigDecimal,
)
