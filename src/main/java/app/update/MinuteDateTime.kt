@file:JvmName("MinuteDateTime")

package app.update

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/** "yyyy-MM-dd HH:mm" (transfer times); a zero or blank date gives LocalDateTime.MIN, a date alone its midnight. */
fun parseMinuteDateTime(value: String): LocalDateTime {
    if (value.isBlank() || value == "0000-00-00" || value == "0000-00-00 00:00:00") return LocalDateTime.MIN
    return try {
        LocalDateTime.parse(value, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", app.locale.AppLocale.getCurrentLocale()))
    } catch (e: DateTimeParseException) {
        value.parseLocalDate(false).atStartOfDay()
    }
}
