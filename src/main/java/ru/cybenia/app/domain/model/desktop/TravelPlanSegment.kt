/*
 * Holds one stop of a travel plan: its kind, linked service, status, time, text and coordinates.
 * The kind is parsed from a string name with a fallback, and the date is shown either as a
 * locale-formatted day or as placeholder text.
 */
package ru.cybenia.app.domain.model.desktop

import app.update.formatDateTimeWithLocale
import java.time.LocalDateTime
import app.locale.LocalizedStrings
import resources.toResourceString
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.service.ServiceStatus

data class TravelPlanSegment(
    val segmentType: SegmentType,
    val serviceId: Long,
    val serviceStatus: ServiceStatus,
    val date: LocalDateTime,
    val name: String,
    val description: String,
    val comment: String,
    val latitude: Double,
    val longitude: Double
) {
    /**
     * Each constant carries the lowercase name that get compares incoming strings against.
     */
    enum class SegmentType(private val segmentName: String) {
        TRAIN_DEPARTURE(segmentName = "train_departure"),
        TRAIN_ARRIVAL(segmentName = "train_arrival"),
        CYRONOR(segmentName = "cyronor"),
        AVIA_DEPARTURE(segmentName = "avia_departure"),
        AVIA_ARRIVAL(segmentName = "avia_arrival"),
        HOTEL_CHECK_IN(segmentName = "hotel_check_in"),
        HOTEL_CHECK_OUT(segmentName = "hotel_check_out"),
        EVENT(segmentName = "event"),
        TRANSFER(segmentName = "transfer"),
        BUS_DEPARTURE(segmentName = "bus_departure"),
        BUS_ARRIVAL(segmentName = "bus_arrival"),
        UNKNOWN(segmentName = "unknown");

        companion object {
            // Falls back to UNKNOWN when no segment name matches
            fun get(name: String): SegmentType {
                // Scans every constant in declaration order; the comparison is exact and
                // case-sensitive, so "Event" or " event" would not match EVENT.
                for (value in values()) {
                    if (value.segmentName == name) {
                        return value
                    }
                }
                return UNKNOWN
            }
        }
    }

    /**
     * Computed again on every read, so it uses whatever locale is current at that moment.
     */
    val formattedDate: String
        get() {
            // Only years 1900 to 3000 inclusive are formatted; a date in year 1899 or 3001 gets
            // the unknown-date string instead.
            if (date.year in 1900..3000) {
                // The pattern keeps only day, month and four-digit year, so the time of day is
                // dropped.
                return date.formatDateTimeWithLocale(
                    "dd.MM.yyyy",
                    LocalizedStrings.getCurrentLocale()
                )
            }
            return R.string.travel_plan_unknown_date.toResourceString()
        }
}
