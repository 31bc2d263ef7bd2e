/*
 * Defines an immutable snapshot of flight-tracking data: flight segments, passengers and
 * per-service elements, each kept in its own list. Each segment computes its own departure and
 * arrival status text and a flight-tracker link from its fields. Those values are recomputed on
 * every read, and the status texts depend on today's date. FlightStatus turns single-letter codes
 * into enum values, falling back to STATUS_UNKNOWN for any code it does not know.
 */
package ru.cybenia.app.domain.model.variant.avia

import android.net.Uri
import app.task.ViewUtils
import app.update.formatDateTime
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.Country

/**
 * The three lists are independent here; CheckElement's segmentId and userId mirror the id fields
 * of the other two types, but nothing in this class joins them.
 */
data class GarvaLinTrack(
    val flyCheckSegments: List<CheckSegment>,
    val flyCheckPassengers: List<CheckPassenger>,
    val flyCheckElements: List<CheckElement>
) {

    /**
     * Times are nullable because any stage may be unreported. The derived texts are getters, so
     * each read calls LocalDate.now() and looks up resource strings again.
     */
    data class CheckSegment(
        val checkSegmentId: Long,

        val checkInDesk: String?,
        val departureGate: String?,
        val arrivalGate: String?,
        val baggageBeltNumber: String?,

        val status: FlightStatus?,

        val departureAirportCode: String,
        val arrivalAirportCode: String,
        val changedAirportCode: String,

        val scheduledDepartureDateTime: LocalDateTime?,
        val expectedDepartureDateTime: LocalDateTime?,
        val scheduledArrivalDateTime: LocalDateTime?,
        val expectedArrivalDateTime: LocalDateTime?,

        val actualDepartureDateTime: LocalDateTime?,
        val actualArrivalDateTime: LocalDateTime?,

        val departureTerminal: String,
        val arrivalTerminal: String,

        val checkInStartDateTime: LocalDateTime?,
        val checkInEndDateTime: LocalDateTime?,
        val boardingStartDateTime: LocalDateTime?,
        val boardingEndDateTime: LocalDateTime?,

        val airlineCode: String,
        val departureCountry: Country? = null,
        val arrivalCountry: Country? = null,
        val flightNumber: String,

        val prevSegmentId: Long?,
        val nextSegmentId: Long?,

        val isSubscribed : Boolean,
        val hasTrackData : Boolean,
    )  {
        // Without track data only the scheduled date decides the text; otherwise actual/expected times are used.
        val departureStatusText: String
            get() = when {
                // Unsubscribed or cancelled segments always show empty text, before any time is
                // examined.
                !isSubscribed || status == FlightStatus.STATUS_CANCELED -> ""
                else -> if (!hasTrackData) {
                    // The trailing .let binds only to the else-branch "", so this branch never
                    // reaches the time checks. A null scheduled time also differs from today, so
                    // it yields the on-time text; only a flight scheduled for today gets empty
                    // text here.
                    if (scheduledDepartureDateTime?.toLocalDate() != LocalDate.now()) {
                        ViewUtils.getString(R.string.avia_tracking_status_schedule_on_time)
                    } else ""
                } else ""
                    .let {
                        when {
                            // An actual time takes priority over any expected time; for example,
                            // an actual 14:05 gives the departed text with "14:05".
                            actualDepartureDateTime != null -> ViewUtils.getFormattedString(
                                R.string.avia_tracking_status_schedule_departed,
                                formatDateTime(actualDepartureDateTime, "HH:mm")
                            )

                            // With scheduled 10:00, an expected 10:40 gives the delay text with
                            // "10:40", and an expected 09:50 gives the changed text with "09:50".
                            // A missing scheduled time falls back to on-time.
                            expectedDepartureDateTime != null -> when {
                                scheduledDepartureDateTime == null ->
                                    ViewUtils.getString(R.string.avia_tracking_status_schedule_on_time)

                                expectedDepartureDateTime > scheduledDepartureDateTime -> ViewUtils.getFormattedString(
                                    R.string.avia_tracking_status_schedule_delay_till,
                                    formatDateTime(expectedDepartureDateTime, "HH:mm")
                                )

                                expectedDepartureDateTime < scheduledDepartureDateTime -> ViewUtils.getFormattedString(
                                    R.string.avia_tracking_status_schedule_change,
                                    formatDateTime(expectedDepartureDateTime, "HH:mm")
                                )

                                expectedDepartureDateTime == scheduledDepartureDateTime ->
                                    ViewUtils.getString(R.string.avia_tracking_status_schedule_on_time)

                                else -> ViewUtils.getString(R.string.avia_tracking_status_schedule_on_time)
                            }

                            else -> ""
                        }
                    }
            }

        /**
         * Mirrors departureStatusText, using arrived and expected strings instead of departed,
         * delay and change.
         */
        val arrivalStatusText: String
            get() = when {
                !isSubscribed || status == FlightStatus.STATUS_CANCELED -> ""
                else -> if (!hasTrackData) {
                    if (scheduledArrivalDateTime?.toLocalDate() != LocalDate.now()) {
                        ViewUtils.getString(R.string.avia_tracking_status_schedule_on_time)
                    } else ""
                } else ""
                    .let {
                        when {
                            actualArrivalDateTime != null -> ViewUtils.getFormattedString(
                                R.string.avia_tracking_status_schedule_arrived,
                                formatDateTime(actualArrivalDateTime, "HH:mm")
                            )

                            // Earlier and later expected arrivals share one text; scheduled 12:00
                            // with expected 12:30 or 11:45 both show the expected string with that
                            // time.
                            expectedArrivalDateTime != null -> when {
                                scheduledArrivalDateTime == null ->
                                    ViewUtils.getString(R.string.avia_tracking_status_schedule_on_time)

                                expectedArrivalDateTime > scheduledArrivalDateTime -> ViewUtils.getFormattedString(
                                    R.string.avia_tracking_status_schedule_expected,
                                    formatDateTime(expectedArrivalDateTime, "HH:mm")
                                )

                                expectedArrivalDateTime < scheduledArrivalDateTime -> ViewUtils.getFormattedString(
                                    R.string.avia_tracking_status_schedule_expected,
                                    formatDateTime(expectedArrivalDateTime, "HH:mm")
                                )

                                expectedArrivalDateTime == scheduledArrivalDateTime ->
                                    ViewUtils.getString(R.string.avia_tracking_status_schedule_on_time)

                                else -> ViewUtils.getString(R.string.avia_tracking_status_schedule_on_time)
                            }

                            else -> ""
                        }
                    }
            }

        /**
         * Airline code and flight number are joined into one encoded path segment, so "SU" and
         * "100" give "/SU100".
         */
        val flightURL: Uri
            get() = Uri.parse("https://flightradar24.com")
                .buildUpon().appendPath("${airlineCode}${flightNumber}").build()
    }

    data class CheckPassenger(
        val userId : Long,

        val firstName :String,
        val middleName :String,
        val lastName : String
    )

    /**
     * Unlike CheckSegment, its neighbour segment ids are non-nullable, so a missing neighbour
     * needs some value supplied by the caller.
     */
    data class CheckElement(
        val tripId: Long,
        val serviceId: Long,
        val segmentId: Long,
        val userId : Long,

        val prevSegmentId: Long,
        val nextSegmentId: Long,

        val departure : Long,

        val subscribePrice: BigDecimal,
        val isSubscribeAllowed : Boolean,

        val companyId : Long
    )

    /**
     * Each constant carries the one-letter code used by get to look it up.
     */
    enum class FlightStatus(private val code: String) {
        STATUS_PLANNED("S"),
        STATUS_DEPARTED("A"),
        STATUS_LANDED("L"),
        STATUS_CANCELED("C"),
        STATUS_UNKNOWN("U");

        companion object {
            /**
             * Matching is exact and case-sensitive: "C" gives STATUS_CANCELED, while "c" or an
             * empty string gives STATUS_UNKNOWN.
             */
            fun get(code: String): FlightStatus = entries.firstOrNull { it.code == code } ?: STATUS_UNKNOWN
        }
    }
}
