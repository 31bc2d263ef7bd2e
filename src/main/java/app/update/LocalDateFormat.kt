/*
 * Formats a date as its midnight, in the default locale, through SimpleDateFormat.
 */
package app.update

import java.time.LocalDate

fun LocalDate.toFormattedString(pattern: String): String = atStartOfDay().formatDateTime(pattern)
