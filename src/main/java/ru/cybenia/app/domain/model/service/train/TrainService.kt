/*
 * Holds one booked train trip and adapts it to the shared service interfaces: the tickets serve as
 * the common passenger list and trainServiceId as the common id. Helpers split the "City
 * (Station)" text in from and to into a city and an optional station. They also build a display
 * name with the brand tinted red and format the travel time and the time left to cancel. Localized
 * text comes from stringResource, and the time parts come from the imported hoursOfDay and
 * minutesOfDay helpers.
 */
package ru.cybenia.app.domain.model.service.train

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import app.update.hoursOfDay
import app.update.minutesOfDay

import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId

import resources.stringResource

import ru.cybenia.app.R
import ru.cybenia.app.domain.model.service.AcceptationService
import ru.cybenia.app.domain.model.service.CommonPassenger
import ru.cybenia.app.domain.model.service.CommonService
import ru.cybenia.app.domain.model.service.ServiceAction
import ru.cybenia.app.domain.model.service.ServiceApprovalStatus
import ru.cybenia.app.domain.model.service.ServiceStatus
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.domain.model.allevo.Acceptation
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction

data class TrainService(
    override val id: Long,
    val trainServiceId: Long,
    override val date: LocalDateTime,
    val cancellationUntil: LocalDateTime,
    val pnr: String,
    val car: Int,
    override val cost: BigDecimal,
    override val fee: BigDecimal,
    override val returnCost: BigDecimal,
    val serviceClass: CarriageClass,
    val serviceSubclass: String,
    override val status: ServiceStatus,
    val from: String,
    val fromTrainStation: String,
    val to: String,
    val toTrainStation: String,
    val departureDate: LocalDateTime?,
    val arrivalDate: LocalDateTime?,
    val timeElapsed: Duration,
    val brand: String,
    val trainCode: String,
    val isArbitrary: Boolean,
    val serviceApprovalStatus: ServiceApprovalStatus,
    val tickets: List<TrainTicket> = listOf(),
    override val alleVoRestrictions: List<AlleVoRestriction> = listOf(),
    override val acceptationInfo: Acceptation,
    override val actions: List<ServiceAction>
) : CommonService, AcceptationService {
    override val commonPassengers: List<CommonPassenger> = tickets
    override val commonServiceId: Long = trainServiceId
    override val type: ServiceType = ServiceType.TRAIN
    /**
     * Computed once per instance on first access. Duplicate seats collapse while first-seen order
     * is kept, so seats "12", "12", "14" give "12, 14".
     */
    val seats: String by lazy {
        tickets.map { it.seat }
            .toSet()
            .joinToString(separator = ", ")
    }

    private fun getCityFrom(): String {
        // Keeps the text before the first "(" along with any trailing space, so "A (B)" gives "A
        // ".
        return from.split("(")[0]
    }

    private fun getCityTo(): String {
        return to.split("(")[0]
    }

    private fun getStationFrom(): String {
        // Index 1 throws when there is no "(", so callers check isDepartureSplittable first. For
        // "A (B)" this yields "B".
        return from.split("(")[1].filterNot { it == ')' }
    }

    private fun getStationTo(): String {
        return to.split("(")[1].filterNot { it == ')' }
    }

    private fun isArrivalSplittable(): Boolean {
        return to.contains("(")
    }

    private fun isDepartureSplittable(): Boolean {
        return from.contains("(")
    }

    fun brandedName(): Spannable {
        val name = "$trainCode $brand"
        val spannable = SpannableString(name)
        // The span starts past the code and the joining space, so only the brand is red. For code
        // "7A" it starts at index 3.
        spannable.setSpan(ForegroundColorSpan(Color.RED), trainCode.length + 1, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }

    /**
     * Measures from the current time in the given zone and is negative once the deadline has
     * passed. ZoneId.of throws on an unknown zone id.
     */
    fun cancellationExpiresInDuration(timeZone: String): Duration = Duration.between(LocalDateTime.now(ZoneId.of(timeZone)), cancellationUntil)

    /**
     * Returns the split city and station when the text has "(", otherwise the raw text with a null
     * station.
     */
    fun getArrivalDestination(): Pair<String, String?> {
        return if (this.isArrivalSplittable()) {
            getCityTo() to getStationTo()
        } else {
            to to null
        }
    }

    fun getDepartureDestination(): Pair<String, String?> {
        return if (this.isDepartureSplittable()) {
            getCityFrom() to getStationFrom()
        } else {
            from to null
        }
    }


    /**
     * Days, hours and minutes are each dropped when zero and the rest are joined with spaces. For
     * example, 1 day, 0 hours and 5 minutes keeps only the day and minute parts. A zero duration
     * passes an empty string to the label.
     */
    fun remainingTime(): String {
        return stringResource(
            R.string.service_travel_time_label_second_type,
            arrayOf(
                timeElapsed.toDays().takeIf { it > 0 }?.let { stringResource(R.string.days_formatted, it) },
                hoursOfDay(timeElapsed).takeIf { it > 0 }?.let { stringResource(R.string.hours_formatted, it) },
                minutesOfDay(timeElapsed).takeIf { it > 0 }?.let {
                    stringResource(R.string.minutes_formatted, it)
                }
            ).filterNotNull().joinToString(" ")
        )
    }

}
