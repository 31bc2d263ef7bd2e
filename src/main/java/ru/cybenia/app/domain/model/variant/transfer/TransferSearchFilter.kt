/*
 * Holds the state of a transfer search: company, passengers, departure and arrival places, contact
 * data, price and a booking payload for each end of the trip. Implements TicketFilter and is
 * Parcelable, so it can be passed between Android components; isFilled reports whether the search
 * has its required inputs.
 */
package ru.cybenia.app.domain.model.variant.transfer

import android.os.Parcelable
import java.math.BigDecimal
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction
import ru.cybenia.app.domain.model.allevo.TripPreApproved
import ru.cybenia.app.domain.model.variant.TicketFilter

@Parcelize
data class TransferSearchFilter(
    override val companyId: Long? = null,
    override val companyName: String? = null,
    override val companyHasAlleVo: Boolean = false,
    val tripId: Long = 0,
    override val passengers: List<Passenger> = emptyList(),
    val departure: TransferPlace? = null,
    val arrival: TransferPlace? = null,
    val listAlleVo: List<AlleVoRestriction> = emptyList(),
    val responsiblePerson: String = "",
    val contactPhone: String = "",
    val price: BigDecimal = BigDecimal.ZERO,
    val startInfo: TransferBookPayload = TransferBookPayload(),
    val finishInfo: TransferBookPayload = TransferBookPayload(),
    val selectedPreApprovedTrip: TripPreApproved? = null
) : TicketFilter, Parcelable {
    /**
     * Derived on each read from the passengers list, so it cannot drift from it.
     */
    val passengersCount: Int
        get() = passengers.size

    /**
     * Checks only passengers and both places; price, contact fields and payloads are ignored, e.g.
     * one passenger with arrival null gives false.
     */
    val isFilled: Boolean
        get() = passengers.isNotEmpty() && departure != null && arrival != null

    /**
     * Describes one end of the transfer; every field has a default, so an empty payload can be
     * built without arguments.
     */
    @Parcelize
    data class TransferBookPayload(
        val type: TransferVariantPlace.TransferVariantType? = null,
        val date: LocalDateTime? = null,
        val info: Pair<String, String> = "" to ""
    ) : Parcelable
}
