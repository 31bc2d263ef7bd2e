/*
 * Holds a parcelable ticket filter whose default values mark fields as unset; generate builds an
 * almost empty instance and isFilled checks that the required fields are set.
 */
package ru.cybenia.app.domain.model.params

import android.os.Parcelable

import app.flow.longOrNullIfZero

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import java.math.BigDecimal
import java.time.LocalDate

import ru.cybenia.app.domain.model.Company
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.service.cyronor.CyroNorFare
import ru.cybenia.app.domain.model.allevo.TripPreApproved
import ru.cybenia.app.domain.model.variant.TicketFilter

@Parcelize
data class CyroNorFilter(
    override val companyId: Long? = null,
    override val companyName: String? = null,
    override val companyHasAlleVo: Boolean? = null,
    val tripId: Long = 0L,
    val fareId: Int = 0,
    val fareIdForPrice: Int = 0,
    val date: LocalDate = LocalDate.MIN,
    val maxTicketCount: Int = 0,
    val company: Company? = null,
    val fareInfo: String = "",
    val fareEnum: CyroNorFare? = null,
    val travelDescription: String = "",
    val formattedDate: String = "",
    val weekDay: String = "",
    val isBusiness: Boolean = false,
    override val passengers: List<Passenger> = emptyList(),
    val price: BigDecimal = BigDecimal.ZERO,
    val selectedPreApprovedTrip: TripPreApproved? = null
) : TicketFilter, Parcelable {
    companion object {
        /**
         * Passes companyId through longOrNullIfZero and turns a null passenger list into an empty
         * one; every other field keeps its default.
         */
        fun generate(companyId: Long?, passengers: List<Passenger>?) = CyroNorFilter(
            companyId = companyId?.longOrNullIfZero,
            passengers = passengers ?: listOf()
        )
    }

    /**
     * Days since the epoch for date; with the LocalDate.MIN default this is a large negative
     * number.
     */
    val epochDay: Long
        get() = date.toEpochDay()

    /**
     * Left out of the parcel and computed once on first access, from this immutable instance's
     * values.
     */
    @IgnoredOnParcel
    val isFilled by lazy {
        // True only when a company id exists, the date is not the MIN default, fareId is nonzero
        // and at least one passenger is an adult; two child passengers alone give false.
        companyId != null && passengers.isNotEmpty() && date != (LocalDate.MIN) && passengers.any { it.ageCategory == (Passenger.Age.ADULT) } && fareId != 0
    }
}
