/*
 * Date helpers are exposed to Java under short JVM names such as CommonUtilsKt.formatDate. Those
 * without a locale argument use LocalizedStrings.getCurrentLocale, not the device default that the
 * DateFunctions extensions use. Most forward to those extensions or to each other.
 */
@file:JvmName("CommonUtilsKt")

package app.update

import android.content.res.Resources
import app.locale.LocalizedStrings
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.Temporal
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

// CommonUtilsKt's date helpers as the Java screens call them (CommonUtilsKt.formatTemporal(...)), in the app's
// current language. CommonUtilsKt.java stays out: the rest of that R8 merge copies library code (kotlin-reflect
// annotations, FastAdapter event hooks, Koin, a JS engine's array functions).

private fun currentLocale(): Locale = LocalizedStrings.getCurrentLocale()

@JvmName("formatTemporal") fun commonFormatTemporal(temporal: Temporal, pattern: String): String =
    DateTimeFormatter.ofPattern(pattern, currentLocale()).format(temporal)
/**
 * SimpleDateFormat pattern letters apply here, and toDate first ties the date-time to the device's
 * default zone.
 */
@JvmName("formatDateTimeWithLocale") fun commonFormatDateTimeWithLocale(dateTime: LocalDateTime, pattern: String, locale: Locale): String =
    SimpleDateFormat(pattern, locale).format(dateTime.toDate())
@JvmName("formatDateTime") fun commonFormatDateTime(dateTime: LocalDateTime, pattern: String) = commonFormatDateTimeWithLocale(dateTime, pattern, currentLocale())
/**
 * A date is formatted as its midnight, so time letters print zero.
 */
@JvmName("formatDateWithLocale") fun commonFormatDateWithLocale(date: LocalDate, pattern: String, locale: Locale) = commonFormatDateTimeWithLocale(date.atStartOfDay(), pattern, locale)
@JvmName("formatDate") fun commonFormatDate(date: LocalDate, pattern: String) = commonFormatDateWithLocale(date, pattern, currentLocale())
/**
 * Has the same JVM name as the overload above; Java picks by argument types, and this one takes a
 * date-time and an explicit locale.
 */
@JvmName("formatDate") fun commonFormatDate(dateTime: LocalDateTime, pattern: String, locale: Locale) = commonFormatDateTimeWithLocale(dateTime, pattern, locale)
@JvmName("formatDuration") fun commonFormatDuration(duration: Duration, resources: Resources) = duration.formatDuration(resources)
/**
 * Hours past whole days: 26 h 5 min gives 2.
 */
@JvmName("hoursOfDay") fun commonHoursOfDay(duration: Duration) = duration.hoursOfDay()
@JvmName("minutesOfDay") fun commonMinutesOfDay(duration: Duration) = duration.minutesOfDay()
@JvmName("toDate") fun commonToDate(dateTime: LocalDateTime): Date = dateTime.toDate()
/**
 * dotted true reads dd.MM.yyyy and false reads yyyy-MM-dd; blank, all-zero or unreadable text
 * gives LocalDate.MIN.
 */
@JvmName("parseLocalDate") fun commonParseLocalDate(value: String, dotted: Boolean): LocalDate = value.parseLocalDate(dotted)
