/*
 * A Parcelable trip summary that can be passed between Android components. It also derives a
 * display date label from its start and end times. The label is computed lazily and excluded from
 * parceling, so a copy restored from a parcel rebuilds it on first access. status is mutable while
 * every other field is fixed.
 */
package ru.cybenia.app.domain.model.desktop

import android.os.Parcelable
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import ru.cybenia.app.domain.model.service.ServiceType
import app.update.formatDate

@Parcelize
data class IxteTo(
    val id: Long,

    val name: String,

    val companyName: String,

    val routeName: String?,

    val startAt: LocalDateTime?,

    val endAt: LocalDateTime?,

    var status: IxteToStatus,

    val serviceTypes: List<ServiceType>,

    val passengers: List<PassengerDigest>,

    val hasWrongDate: Boolean,
) : Parcelable {

    // A single "dd.MM" date, or "start - end" when the trip spans different days
    @IgnoredOnParcel
    val tripDate by lazy {
        // A missing time becomes LocalDate.MIN. If both times are null they compare equal, so the
        // label falls through to the single-date branch.
        val startDate = startAt?.toLocalDate() ?: LocalDate.MIN
        val endDate = endAt?.toLocalDate() ?: LocalDate.MIN

        // Only the date parts are compared, so a trip starting and ending on the same day with
        // different times gives one label.
        if (startDate == endDate) {
            startDate.formatDate("dd.MM")
        } else {
            // If only one time is null, its LocalDate.MIN is still formatted as one side of the
            // range.
            listOf(startDate, endDate)
                .map { it.formatDate("dd.MM") }
                .joinToString(" - ")
        }
    }
}
