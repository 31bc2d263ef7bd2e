@file:JvmName("DateFunctions")

package app.update

import android.content.res.Resources
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.Temporal
import java.util.Date
import java.util.Locale

// Kotlin forms of the date helpers in CommonUtilsKt, as receivers or as plain calls.

fun String.parseLocalDateTime(useZoneConvert: Boolean = false): LocalDateTime = CommonUtilsKt.parseLocalDateTime(this, useZoneConvert)

@JvmName("parseLocalDateTimeOf")
fun parseLocalDateTime(value: String, useZoneConvert: Boolean = false): LocalDateTime = value.parseLocalDateTime(useZoneConvert)

fun String.parseLocalDate(useZoneConvert: Boolean = false): LocalDate = CommonUtilsKt.parseLocalDate(this, useZoneConvert)

@JvmName("parseLocalDateOf")
fun parseLocalDate(value: String, useZoneConvert: Boolean = false): LocalDate = value.parseLocalDate(useZoneConvert)

fun String.parseLocalTime(): LocalTime = CommonUtilsKt.parseLocalTime(this)

fun String.toLocalDateTime(offsetFix: Boolean = true): LocalDateTime = CommonUtilsKt.parseLocalDateTime(this, false)

fun String.toLocalDate(offsetFix: Boolean = true): LocalDate = CommonUtilsKt.parseLocalDate(this, false)

fun Date.toLocalDateTime(): LocalDateTime = CommonUtilsKt.toLocalDateTime(this)

fun Date.toDateTime(): LocalDateTime = CommonUtilsKt.toLocalDateTime(this)

fun LocalDateTime.toDate(): Date = CommonUtilsKt.toDate(this)

fun Temporal.formatTemporal(pattern: String): String = CommonUtilsKt.formatTemporal(this, pattern)

@JvmName("formatTemporalOf")
fun formatTemporal(temporal: Temporal, pattern: String): String = CommonUtilsKt.formatTemporal(temporal, pattern)

fun LocalDate.formatDate(pattern: String): String = CommonUtilsKt.formatDate(this, pattern)

@JvmName("formatDateOf")
fun formatDate(date: LocalDate, pattern: String): String = CommonUtilsKt.formatDate(date, pattern)

fun LocalDate.formatDateWithLocale(pattern: String, locale: Locale): String = CommonUtilsKt.formatDateWithLocale(this, pattern, locale)

fun LocalDateTime.formatDateTime(pattern: String): String = CommonUtilsKt.formatDateTime(this, pattern)

@JvmName("formatDateTimeOf")
fun formatDateTime(dateTime: LocalDateTime, pattern: String): String = CommonUtilsKt.formatDateTime(dateTime, pattern)

fun LocalDateTime.formatDateTimeWithLocale(pattern: String, locale: Locale): String =
    CommonUtilsKt.formatDateTimeWithLocale(this, pattern, locale)

fun LocalDateTime.toFormattedString(pattern: String): String = CommonUtilsKt.formatDateTime(this, pattern)

fun LocalDate.toDateString(pattern: String): String = CommonUtilsKt.formatDate(this, pattern)

fun Duration.formatDuration(resources: Resources): String = CommonUtilsKt.formatDuration(this, resources)

@JvmName("formatDurationOf")
fun formatDuration(duration: Duration, resources: Resources): String = CommonUtilsKt.formatDuration(duration, resources)

fun Duration.hoursOfDay(): Int = CommonUtilsKt.hoursOfDay(this)

@JvmName("hoursOfDayOf")
fun hoursOfDay(duration: Duration): Int = CommonUtilsKt.hoursOfDay(duration)

fun Duration.minutesOfDay(): Int = CommonUtilsKt.minutesOfDay(this)

@JvmName("minutesOfDayOf")
fun minutesOfDay(duration: Duration): Int = CommonUtilsKt.minutesOfDay(duration)

fun LocalDate.nullIfMin(): LocalDate? = CommonUtilsKt.nullIfMin(this)

@JvmName("nullIfMinOf")
fun nullIfMin(date: LocalDate): LocalDate? = CommonUtilsKt.nullIfMin(date)
