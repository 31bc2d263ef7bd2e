/*
 * Function form of the Double two-decimal rounding for mapper code.
 */
package app.mapper

import app.flow.roundToTwoDecimals
import java.math.BigDecimal

internal fun roundToTwoDecimals(value: Double): BigDecimal = value.roundToTwoDecimals()
