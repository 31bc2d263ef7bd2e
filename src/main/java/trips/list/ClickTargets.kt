/*
 * Maps the names that this package's click handlers use onto members of screens, presenters,
 * filters, bindings and items. Most entries forward to exactly one member with no logic of their
 * own. The BasePresenter entries differ: they return the same constant for every presenter. The
 * two date entries wrap a nullable date in a list.
 */
package trips.list

import app.company.analytic.CompanyAnalyticItem
import app.service.avia.AviaTicketFilterView
import app.task.ViewUtils
import message.SystemMessageSender
import prefs.PrefsWrapper
import ru.cybenia.app.databinding.FragmentVariantHotelDetailsBinding
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexFilterRepository
import ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter
import ru.cybenia.app.domain.model.variant.train.TrainCarriage
import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter
import ru.cybenia.app.global.presentation.BasePresenter
import ru.cybenia.app.presentation.service.create.additional.alrabex.AdditionalServiceAlraBexPresenter
import ru.cybenia.app.presentation.trips.TripsPagePresenter
import ru.cybenia.app.presentation.variant.alrabex.filter.AlraBexDetailedFilterPresenter
import ru.cybenia.app.presentation.variant.avia.checkout.AviaVariantCheckoutPresenter
import ru.cybenia.app.presentation.variant.bus.checkout.BusVariantCheckoutPresenter
import ru.cybenia.app.presentation.variant.cyronor.checkout.CyroNorCheckoutPresenter
import ru.cybenia.app.presentation.variant.hotel.checkout.HotelVariantCheckoutPresenter
import ru.cybenia.app.presentation.variant.hotel.filter.HotelDetailedFilterPresenter
import ru.cybenia.app.presentation.variant.train.seats.TrainSeatsLocalPresenter
import ru.cybenia.app.ui.fragment.trips.plan.TripTravelPlanFragment
import ru.cybenia.app.ui.fragment.variant.additional.AdditionalServicesFragment
import ru.cybenia.app.ui.fragment.variant.alrabex.filter.AlraBexDetailedFilterFragment
import ui.travel.TravelSearchView
import hotel.filter.HotelFilterView
import trains.seats.TrainCarriageView
import selection.SeatSelectExtension

// The names this package's click group reads on the screens, presenters and items it serves.

val TripsPagePresenter.prefs get() = prefsWrapper.value as PrefsWrapper
/**
 * Reads the company id through companyIdPref on each access; nothing is cached.
 */
val PrefsWrapper.companyId get() = companyIdPref()

/**
 * Both get and set pass straight through to the fragment's callback, so assigning here replaces
 * the fragment's own value.
 */
var TripTravelPlanFragment.collectAction: kotlin.jvm.internal.Lambda<*>?
    get() = callback
    set(value) { callback = value }

/**
 * Forwards to the filter's own isFilled flag.
 */
fun AviaTicketFilter.isFilled() = isFilled
/**
 * Of the six search openers, only the train one takes a non-null trip id; the others accept null.
 */
fun TravelSearchView.openAviaSearch(tripId: Long?, filter: AviaTicketFilter) = openAviaVariants(tripId, filter)
fun TravelSearchView.openTrainSearch(tripId: Long, filter: TrainTicketFilter) = openTrainVariants(tripId, filter)
fun TravelSearchView.openHotelSearch(tripId: Long?, filter: HotelSearchFilter) = openHotelVariants(tripId, filter)
fun TravelSearchView.openTransferSearch(tripId: Long?, filter: ru.cybenia.app.domain.model.variant.transfer.TransferSearchFilter) = openTransferVariants(tripId, filter)
fun TravelSearchView.openBusSearch(tripId: Long?, filter: ru.cybenia.app.domain.model.variant.bus.BusTicketFilter) = openBusVariants(tripId, filter)
fun TravelSearchView.openAlraBexSearch(tripId: Long?, filter: ru.cybenia.app.domain.model.params.AlraBexTicketFilter) = openAlraBexVariants(tripId, filter)
/**
 * The navigator is the fragment's viewModel itself.
 */
val AdditionalServicesFragment.navigator get() = viewModel

/**
 * Declared separately from the train package's show(res), so each package resolves its own; both
 * call showRes.
 */
fun SystemMessageSender.show(res: Int) = showRes(res)

fun AviaTicketFilterView.updateFilter(filter: AviaTicketFilter) = populateFiltering(filter)
val AdditionalServiceAlraBexPresenter.ticketFilter get() = filter

val CyroNorCheckoutPresenter.newEmployeeListener get() = presenterEventHandler
val CyroNorCheckoutPresenter.userTrip get() = filtering

/** The calendar of the checkout opens on the trip's start date. */
val AviaVariantCheckoutPresenter.selectedDate get() = dateFrom

// The checkout checks of the bus, hotel and train screens.
/** Trip reasons are no part of this app's booking data, so none is ever asked for. */
val BasePresenter<*>.isReasonRequired get() = false
/**
 * Like isReasonRequired, this is fixed for every presenter: no reason text is ever supplied.
 */
val BasePresenter<*>.tripReason: String? get() = null
/**
 * Always null, matching the fixed tripReason above.
 */
val BasePresenter<*>.tripReasonComment: String? get() = null
/** The presenters keep no list of required analytics: the analytic fields of the screen check themselves. */
val BasePresenter<*>.requiredFields: Set<Long> get() = emptySet()
/** The pre-approved trips come in with the pre-approval answer, so none is pending once it is known. */
val BasePresenter<*>.preApprovedTripsLoading get() = false

/**
 * The bus checkout's analytic selections under the shared name filledFields.
 */
val BusVariantCheckoutPresenter.filledFields get() = selectedAnalytics
/** Seats are picked once the bus scheme has come in. */
val BusVariantCheckoutPresenter.isSeatSelectionRequired get() = isInitialized
/**
 * Only the values of seatNumbers, with its keys dropped.
 */
val BusVariantCheckoutPresenter.selectedSeats get() = seatNumbers.values
val BusVariantCheckoutPresenter.checkoutParams get() = filter
/**
 * True only when tripId is exactly 0; for example, 0L gives true and 15L gives false.
 */
fun BusVariantCheckoutPresenter.isNewTrip() = tripId == 0L
/**
 * The company-booking flag doubles as the pre-approved-trip switch for the bus checkout.
 */
val BusVariantCheckoutPresenter.usePreApprovedTrip get() = isCompanyBooking
/**
 * Starting the trip here means booking the ticket.
 */
fun BusVariantCheckoutPresenter.createTrip() = bookTicket()
val BusVariantCheckoutPresenter.messageNotifier get() = tracker

/**
 * Hotel guests are the passengers of the shared checkout checks.
 */
val HotelVariantCheckoutPresenter.passengers get() = guests
val HotelVariantCheckoutPresenter.checkoutParams get() = searchFilter
/**
 * An empty list when checkInDate is null, otherwise one string; a set date gives a one-item list
 * holding its toString.
 */
val HotelSearchFilter.startDate get() = listOfNotNull(checkInDate?.toString())
val HotelVariantCheckoutPresenter.filledFields get() = analyticSelections
/**
 * The hotel presenter keeps its own new-trip flag rather than testing an id.
 */
fun HotelVariantCheckoutPresenter.isNewTrip() = isTripNew
/** isLoading holds the pre-approval answer: true when only pre-approved trips may be booked. */
val HotelVariantCheckoutPresenter.usePreApprovedTrip get() = isLoading
val HotelVariantCheckoutPresenter.messageNotifier get() = notifier

/**
 * The train checkout's filtering serves as its checkout parameters.
 */
val ru.cybenia.app.presentation.variant.train.checkout.TorraVanCheckoutPresenter.checkoutParams get() = filtering
/**
 * The same null-to-empty-list rule as startDate, applied to the ticket date.
 */
val TrainTicketFilter.formattedDate get() = listOfNotNull(date?.toString())
val ru.cybenia.app.presentation.variant.train.checkout.TorraVanCheckoutPresenter.filledFields get() = analyticSelections
/**
 * Compared with true, so a null isPreapprovalNeeded counts as false.
 */
val ru.cybenia.app.presentation.variant.train.checkout.TorraVanCheckoutPresenter.usePreApprovedTrip get() = isPreapprovalNeeded == true
/**
 * The tracker is the train checkout's message notifier, as it is for the bus.
 */
val ru.cybenia.app.presentation.variant.train.checkout.TorraVanCheckoutPresenter.messageNotifier get() = tracker

/**
 * The view that shows the hotel's description text.
 */
val FragmentVariantHotelDetailsBinding.descriptionText get() = hotelVariantDescriptionView
/**
 * The button that expands the hotel's full description.
 */
val FragmentVariantHotelDetailsBinding.descriptionToggle get() = hotelVariantFullDescriptionButton

val HotelDetailedFilterPresenter.filters get() = filter
/**
 * Closing the hotel filter means calling its exit.
 */
fun HotelFilterView.dismiss() = exit()

/**
 * Works for any FastAdapter item type and forwards to the wrapped extension's selectedItems.
 */
val <I : com.mikepenz.fastadapter.IItem<out androidx.recyclerview.widget.RecyclerView.ViewHolder>> SeatSelectExtension<I>.selectedItems get() = extension.selectedItems
/**
 * The explicit TrainTicketFilter type pins the result to that filter type.
 */
val TrainSeatsLocalPresenter.ticketFilter: TrainTicketFilter get() = filter
/**
 * The notifier comes from getService on each read.
 */
val TrainSeatsLocalPresenter.messageNotifier get() = getService()
/**
 * Selecting seats forwards to onSeatsFiltered with the carriage.
 */
fun TrainCarriageView.selectSeats(carriage: TrainCarriage) = onSeatsFiltered(carriage)

val AlraBexDetailedFilterFragment.filterPresenter get() = presenter
/**
 * Casts the injected value, so any object other than an AlraBexFilterRepository throws
 * ClassCastException here.
 */
val AlraBexDetailedFilterPresenter.filterRepository get() = filterRepositoryService.value as AlraBexFilterRepository

val CompanyAnalyticItem.companyAnalyticView get() = valueView

/**
 * Forwards to the document's own validity flag.
 */
fun ru.cybenia.app.domain.model.Document.isValid() = isValid
