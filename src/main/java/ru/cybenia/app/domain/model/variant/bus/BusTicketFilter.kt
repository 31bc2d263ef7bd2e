/*
 * Holds bus ticket search criteria (company, passengers, restrictions, route cities, date, price
 * and an optional pre-approved trip) as an immutable parcelable TicketFilter, with isFilled
 * telling whether route and date are set.
 */
package ru.cybenia.app.domain.model.variant.bus

import android.os.Parcelable

import java.math.BigDecimal
import java.time.LocalDate

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.service.bus.BusCity
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction
import ru.cybenia.app.domain.model.allevo.TripPreApproved
import ru.cybenia.app.domain.model.variant.TicketFilter

/**
 * Every property has a default, so BusTicketFilter() gives an empty filter with tripId 0 and zero
 * price.
 */
@Parcelize
data class BusTicketFilter(
    override val companyId: Long? = null,
    override val companyName: String? = null,
    override val companyHasAlleVo: Boolean = false,
    val tripId: Long = 0,
    override val passengers: List<Passenger> = emptyList(),
    val listAlleVo: List<AlleVoRestriction> = emptyList(),
    val departure: BusCity? = null,
    val arrival: BusCity? = null,
    val date: LocalDate? = null,
    val price: BigDecimal = BigDecimal.ZERO,
    val selectedPreApprovedTrip: TripPreApproved? = null
) : TicketFilter, Parcelable {
    /**
     * Derived from other fields, so it is left out of the parcel and recomputed after unparceling;
     * false if date, departure or arrival is null.
     */
    @IgnoredOnParcel
    val isFilled: Boolean
        get() = date != null && departure != null && arrival != null
}
