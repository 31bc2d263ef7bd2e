/*
 * Plain-call form of LocalDateTime.formatDateTimeWithLocale, which formats through
 * SimpleDateFormat.
 */
package app.update

import java.time.LocalDateTime
import java.util.Locale

fun formatDateTimeWithLocale(dateTime: LocalDateTime, pattern: String, locale: Locale): String =
    dateTime.formatDateTimeWithLocale(pattern, locale)
