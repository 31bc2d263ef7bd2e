package app.ui.click2

import app.avia.adapter.AviaVariantItem
import avia.checkout.jobs.checkDuplicatesJob
import com.mikepenz.fastadapter.select.SelectExtension
import ru.cybenia.app.databinding.FragmentHotelDetailedFilterBinding
import ru.cybenia.app.domain.model.params.DuplicateParams
import ru.cybenia.app.presentation.variant.avia.checkout.AviaVariantCheckoutPresenter
import ru.cybenia.app.presentation.variant.avia.filters.AviaVariantFiltersPresenter
import ru.cybenia.app.presentation.variant.bus.checkout.BusVariantCheckoutPresenter
import ru.cybenia.app.presentation.variant.cyronor.checkout.CyroNorCheckoutPresenter
import ru.cybenia.app.presentation.variant.hotel.checkout.HotelVariantCheckoutPresenter
import ru.cybenia.app.presentation.variant.train.checkout.TorraVanCheckoutPresenter
import ru.cybenia.app.ui.fragment.variant.avia.filter.AviaDetailedFilterFragment
import train2.TorraVanClassItem
import java.time.LocalDate

// The names the click groups of this package read on the screens, presenters and items they serve.

/** Departure date (multi point 0) and return date (multi point 1) of an aeroexpress checkout. */
val CyroNorCheckoutPresenter.date: LocalDate? get() = departureDate
val CyroNorCheckoutPresenter.defaultDate: LocalDate? get() = returnDate
val CyroNorCheckoutPresenter.minDate: LocalDate? get() = departureDate

/** The trip's end date opens on the ride's day and cannot precede the trip's start. */
val BusVariantCheckoutPresenter.departureDate: LocalDate? get() = dateTo ?: variant.departureDate.toLocalDate()
val BusVariantCheckoutPresenter.minDate: LocalDate? get() = dateFrom
val BusVariantCheckoutPresenter.passengers get() = pendingActions
fun BusVariantCheckoutPresenter.getFilter() = filter

val HotelVariantCheckoutPresenter.defaultDate: LocalDate? get() = tripCheckOutDate
val HotelVariantCheckoutPresenter.minDate: LocalDate? get() = tripCheckInDate
fun HotelVariantCheckoutPresenter.getSearchFilter() = searchFilter

val TorraVanCheckoutPresenter.defaultDate: LocalDate? get() = dateTo
val TorraVanCheckoutPresenter.minDate: LocalDate? get() = dateFrom
fun TorraVanCheckoutPresenter.getTicketFilter() = filtering

val AviaVariantCheckoutPresenter.directions2 get() = directions
fun AviaVariantCheckoutPresenter.isNewTrip() = isNewTrip
/** In blocked mode only a pre-approved trip may be booked. */
val AviaVariantCheckoutPresenter.preApprovedTripRequired get() = isBlockedMode
/** The trip dates are asked for (and required) where daily cash compensation applies. */
val AviaVariantCheckoutPresenter.datesRequired get() = dailyCashCompensationEnabled
val AviaVariantCheckoutPresenter.approvedTripFound get() = hasPreapprovedTrips
suspend fun AviaVariantCheckoutPresenter.checkDuplicates(params: DuplicateParams) = checkDuplicatesJob(this, params)

fun AviaDetailedFilterFragment.requirePresenter() = presenter
fun AviaVariantFiltersPresenter.getFilter() = filter

val FragmentHotelDetailedFilterBinding.nameEditText get() = hotelFiltersNameInputView

fun SelectExtension<*>.clear() = deselect()

val AviaVariantItem.variant get() = model
val TorraVanClassItem.variant get() = model

val ru.cybenia.app.presentation.variant.alrabex.details.AlraBexVariantDetailsPresenter.requestTripId
    get() = pendingRequests.getValue(this, ru.cybenia.app.presentation.variant.alrabex.details.AlraBexVariantDetailsPresenter.delegatedProperties[0]) as Long
val ru.cybenia.app.presentation.variant.alrabex.details.AlraBexVariantDetailsPresenter.filtering get() = ticketFilter
