/*
 * Parses backend date strings into java.time values and formats them back, in Locale.getDefault()
 * unless a locale is passed. Blank, all-zero or malformed date and date-time strings give the MIN
 * value instead of throwing, and nullIfMin or a comparison with MIN turns that back into absence.
 * Formatting through SimpleDateFormat first converts to java.util.Date in the device zone. The
 * plain functions with @JvmName repeat the receiver forms for Java callers.
 */
@file:JvmName("DateFunctions")

package app.update

import android.content.res.Resources
import ru.cybenia.app.R
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.Temporal
import java.util.Date
import java.util.Locale

// The date helpers of CommonUtilsKt in Kotlin form, as receivers or as plain calls. Blank, zero or
// unreadable dates give the MIN sentinel; nullIfMin turns that back into null.

private fun locale(): Locale = Locale.getDefault()

/**
 * The empty cases are blank text and the all-zero date and date-time forms.
 */
private fun String.isZeroDate() = isBlank() || this == "0000-00-00" || this == "0000-00-00 00:00:00"

fun String.parseLocalDate(useZoneConvert: Boolean = false): LocalDate {
    if (isZeroDate()) return LocalDate.MIN
    return try {
        // useZoneConvert only picks the pattern, dd.MM.yyyy when true and yyyy-MM-dd when false;
        // no zone is applied.
        LocalDate.parse(this, DateTimeFormatter.ofPattern(if (useZoneConvert) "dd.MM.yyyy" else "yyyy-MM-dd", locale()))
    } catch (e: DateTimeParseException) {
        LocalDate.MIN
    }
}

fun String.parseLocalDateTime(useZoneConvert: Boolean = false): LocalDateTime {
    if (isZeroDate()) return LocalDateTime.MIN
    val pattern = if (useZoneConvert) "dd.MM.yyyy HH:mm:ss" else "yyyy-MM-dd HH:mm:ss"
    return try {
        LocalDateTime.parse(this, DateTimeFormatter.ofPattern(pattern, locale()))
    } catch (e: DateTimeParseException) {
        // Text without a time part is read as that date's midnight; if that fails too,
        // LocalDate.MIN at start of day equals LocalDateTime.MIN.
        parseLocalDate(useZoneConvert).atStartOfDay()
    }
}

/**
 * Only blank text gives LocalTime.MIN; non-blank text not in two-digit HH:mm, such as "9:05",
 * throws DateTimeParseException.
 */
fun String.parseLocalTime(): LocalTime =
    if (isBlank()) LocalTime.MIN else LocalTime.parse(this, DateTimeFormatter.ofPattern("HH:mm", locale()))

/**
 * Uses the device's default zone. A MIN sentinel is too far back for Date.from, which throws
 * IllegalArgumentException, so parseDate checks for MIN first.
 */
fun LocalDateTime.toDate(): Date = Date.from(atZone(ZoneId.systemDefault()).toInstant())

/**
 * Any Date at or before the epoch gives MIN, so Date(0) maps back to the sentinel.
 */
fun Date.toLocalDateTime(): LocalDateTime =
    if (time <= 0) LocalDateTime.MIN else LocalDateTime.ofInstant(toInstant(), ZoneId.systemDefault())

/**
 * The pattern's fields must exist on the temporal: HH on a LocalDate throws
 * UnsupportedTemporalTypeException.
 */
fun Temporal.formatTemporal(pattern: String): String = DateTimeFormatter.ofPattern(pattern, locale()).format(this)

fun LocalDateTime.formatDateTimeWithLocale(pattern: String, locale: Locale): String =
    SimpleDateFormat(pattern, locale).format(toDate())

fun LocalDateTime.formatDateTime(pattern: String): String = formatDateTimeWithLocale(pattern, locale())

fun LocalDate.formatDateWithLocale(pattern: String, locale: Locale): String = atStartOfDay().formatDateTimeWithLocale(pattern, locale)

fun LocalDate.formatDate(pattern: String): String = formatDateWithLocale(pattern, locale())

/**
 * Kotlin % keeps the sign: 50 h 30 min gives 2, and a negative duration gives a value in -23..0.
 */
fun Duration.hoursOfDay(): Int = (toHours() % 24).toInt()

fun Duration.minutesOfDay(): Int = (toMinutes() % 60).toInt()

/**
 * Returns null only for the MIN sentinel; every other date passes through.
 */
fun LocalDate.nullIfMin(): LocalDate? = takeIf { it != LocalDate.MIN }

/** Days, hours within the day and minutes within the hour; a zero part is left out. */
fun Duration.formatDuration(resources: Resources): String = listOfNotNull(
    toDays().takeIf { it != 0L }?.let { resources.getString(R.string.days_formatted, it.toInt()) },
    hoursOfDay().takeIf { it != 0 }?.let { resources.getString(R.string.hours_formatted, it) },
    minutesOfDay().takeIf { it != 0 }?.let { resources.getString(R.string.minutes_formatted, it) }
).joinToString(" ")

/**
 * On the JVM the receiver form is already the static parseLocalDateTime(String, boolean), so this
 * plain form needs another name; the same holds for each other name ending in Of.
 */
@JvmName("parseLocalDateTimeOf")
fun parseLocalDateTime(value: String, useZoneConvert: Boolean = false): LocalDateTime = value.parseLocalDateTime(useZoneConvert)

@JvmName("parseLocalDateOf")
fun parseLocalDate(value: String, useZoneConvert: Boolean = false): LocalDate = value.parseLocalDate(useZoneConvert)

/**
 * Reads yyyy-MM-dd HH:mm:ss, falling back to a yyyy-MM-dd date at midnight, then to MIN.
 */
fun String.toLocalDateTime(offsetFix: Boolean = true): LocalDateTime = parseLocalDateTime(false)

fun String.toLocalDate(offsetFix: Boolean = true): LocalDate = parseLocalDate(false)

fun Date.toDateTime(): LocalDateTime = toLocalDateTime()

@JvmName("formatTemporalOf")
fun formatTemporal(temporal: Temporal, pattern: String): String = temporal.formatTemporal(pattern)

@JvmName("formatDateOf")
fun formatDate(date: LocalDate, pattern: String): String = date.formatDate(pattern)

@JvmName("formatDateTimeOf")
fun formatDateTime(dateTime: LocalDateTime, pattern: String): String = dateTime.formatDateTime(pattern)

fun LocalDateTime.toFormattedString(pattern: String): String = formatDateTime(pattern)

fun LocalDate.toDateString(pattern: String): String = formatDate(pattern)

@JvmName("formatDurationOf")
fun formatDuration(duration: Duration, resources: Resources): String = duration.formatDuration(resources)

@JvmName("hoursOfDayOf")
fun hoursOfDay(duration: Duration): Int = duration.hoursOfDay()

@JvmName("minutesOfDayOf")
fun minutesOfDay(duration: Duration): Int = duration.minutesOfDay()

@JvmName("nullIfMinOf")
fun nullIfMin(date: LocalDate): LocalDate? = date.nullIfMin()
