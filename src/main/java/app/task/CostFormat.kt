package app.task

import java.math.BigDecimal

/** The amount as the price views show it, with or without kopecks. */
fun BigDecimal.formatCost(withFraction: Boolean): String = formatPrice(this, withFraction)
