/*
 * Handles clicks for many screens through one View.OnClickListener that picks its behaviour from
 * an integer action id and casts the stored host to the fragment, view holder or list item that
 * behaviour needs. Most fragment branches build a Bundle from key/value pairs and create a bottom
 * sheet through FragmentInstantiator, using the host's child fragment manager's factory and its
 * context's class loader. They then show the sheet in that manager, tagged with the sheet class's
 * simple name. Other branches change presenter state, such as swapping route ends, validating a
 * checkout or re-registering event bus listeners, or they call callbacks held by list items. The
 * host and the action id must belong together, because a mismatched pair fails with a
 * ClassCastException only when the click happens.
 */
package app.ui.click2

import androidx.core.os.bundleOf
import app.avia.adapter.AviaFilterRouteItem
import app.avia.adapter.AviaVariantItem
import fragments.FragmentInstantiator
import app.ui.items.EmptyStateItem
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch
import com.mikepenz.fastadapter.IItem
import moxy.presenterScope
import app.passenger.ui.PassengerEditItem
import app.passenger.items.PassengerTicketItem
import app.passenger.items.ServicePassengerItem
import screens.FragmentScreens
import app.module.SearchParam
import com.mikepenz.fastadapter.select.getSelectExtension
import train2.TorraVanClassItem
import valtazo.TrainFilterView
import app.trip.items.PassengerItem

/**
 * The host is typed Any and is narrowed separately in each branch, and actionId is fixed at
 * construction, so an instance performs the same action on every click. Ids 0 to 22 have their own
 * branches, and any other value, including a negative one, falls through to the TorraVanClassItem
 * branch.
 */
class ClickHandler(
    val host: Any,
    val actionId: Int,
) : android.view.View.OnClickListener {

    /**
     * The clicked view is never read; the result depends only on host and actionId.
     */
    override fun onClick(view: android.view.View) {
        when (actionId) {
            // Opens the company selector with an empty bundle, so the sheet receives no arguments.
            0 -> {
                val fragment = host as ru.cybenia.app.ui.fragment.variant.additional.AdditionalServicesFragment
                val kClass = ru.cybenia.app.ui.fragment.selector.CompanySelectorBottomSheetFragment::class
                // Every sheet-opening branch tags its sheet with the class's simple name, so
                // sheets of the same class share one tag in the child fragment manager.
                val tag = kClass.simpleName
                val childFragmentManager = fragment.childFragmentManager
                val context = fragment.requireContext()
                val bundle = bundleOf()
                (FragmentInstantiator.instantiate(kClass, childFragmentManager.fragmentFactory, context.classLoader, bundle)
                    as ru.cybenia.app.ui.fragment.selector.CompanySelectorBottomSheetFragment)
                    .show(fragment.childFragmentManager, tag)
            }
            1 -> {
                val fragment = host as ru.cybenia.app.ui.fragment.variant.additional.cyronor.AdditionalServiceCyroNorFragment
                val kClass = ru.cybenia.app.ui.fragment.selector.CalendarSelectorBottomSheetFragment::class
                // default_date is null when the presenter's filter is null. max_date is today plus
                // 90 days as an epoch day, so if today is epoch day 19000, max_date is 19090. This
                // branch fixes is_return to false and multi_point_index to 0.
                val params = arrayOf<Pair<String, Any?>>(
                    "default_date" to fragment.presenter.filter?.epochDay,
                    "max_date" to java.time.LocalDate.now().plusDays(90L).toEpochDay(),
                    "service_type" to ru.cybenia.app.domain.model.service.ServiceType.AERO_EXPRESS,
                    "is_return" to false,
                    "multi_point_index" to 0
                )
                val tag = kClass.simpleName
                val childFragmentManager = fragment.childFragmentManager
                val context = fragment.requireContext()
                // The spread operator passes each pair as a vararg entry, and null values are
                // stored in the bundle as null.
                val bundle = bundleOf(*params)
                (FragmentInstantiator.instantiate(kClass, childFragmentManager.fragmentFactory, context.classLoader, bundle)
                    as ru.cybenia.app.ui.fragment.selector.CalendarSelectorBottomSheetFragment)
                    .show(fragment.childFragmentManager, tag)
            }
            2 -> {
                val fragment = host as ru.cybenia.app.ui.fragment.variant.additional.avia.AdditionalServiceAviaFragment
                val kClass = ru.cybenia.app.ui.fragment.selector.AirportSelectorBottomSheetFragment::class
                // Asks the airport sheet for an arrival airport and hands it the presenter's
                // current search result.
                val params = arrayOf<Pair<String, Any?>>(
                    "direction" to ru.cybenia.app.domain.model.RoutePointDirection.ARRIVAL,
                    "search_result" to fragment.presenter.searchResult
                )
                val tag = kClass.simpleName
                val childFragmentManager = fragment.childFragmentManager
                val context = fragment.requireContext()
                val bundle = bundleOf(*params)
                (FragmentInstantiator.instantiate(kClass, childFragmentManager.fragmentFactory, context.classLoader, bundle)
                    as ru.cybenia.app.ui.fragment.selector.AirportSelectorBottomSheetFragment)
                    .show(fragment.childFragmentManager, tag)
            }
            3 -> {
                val fragment = host as ru.cybenia.app.ui.fragment.variant.additional.bus.AdditionalServiceBusFragment
                // Swaps the ends of the bus route without opening any sheet.
                val presenter = fragment.presenter
                // Swap departure and arrival
                presenter.filter = presenter.filter.copy(
                    departure = presenter.filter.arrival,
                    arrival = presenter.filter.departure
                )
                // The swapped filter is assigned before it is published and before the route is
                // redrawn, so both steps see the new departure and arrival.
                presenter.publishFilter()
                presenter.viewState.populateRoute()
            }
            4 -> {
                // Reads the presenter through requirePresenter(), and service_type is null when
                // the presenter has no filter.
                val fragment = host as ru.cybenia.app.ui.fragment.variant.additional.other.AdditionalServiceArbitraryFragment
                val kClass = ServiceTypeSelectorBottomSheet::class
                val params = arrayOf<Pair<String, Any?>>(
                    "service_type" to fragment.requirePresenter().filter?.additionalService
                )
                val tag = kClass.simpleName
                val childFragmentManager = fragment.childFragmentManager
                val context = fragment.requireContext()
                val bundle = bundleOf(*params)
                (FragmentInstantiator.instantiate(kClass, childFragmentManager.fragmentFactory, context.classLoader, bundle)
                    as ServiceTypeSelectorBottomSheet)
                    .show(fragment.childFragmentManager, tag)
            }
            5 -> {
                val fragment = host as ru.cybenia.app.ui.fragment.variant.additional.train.AdditionalServiceTrainFragment
                // The train filter is nullable: if it is null, copy yields null, the filter stays
                // null and nothing is redrawn.
                val presenter = fragment.presenter
                // Swap departure and arrival stations
                presenter.filter = presenter.filter?.copy(
                    departureRailwayStation = presenter.filter?.arrivalRailwayStation,
                    arrivalRailwayStation = presenter.filter?.departureRailwayStation
                )
                // Redraws only when a filter exists, and it requires the view state to be a
                // TrainFilterView, otherwise the cast throws.
                presenter.filter?.let {
                    (presenter.viewState as TrainFilterView).populateFiltering(it)
                }
            }
            6 -> {
                val fragment = host as ru.cybenia.app.ui.fragment.variant.additional.alrabex.AdditionalServiceAlraBexFragment
                val kClass = ru.cybenia.app.ui.fragment.selector.AlraBexPointSelectorBottomSheetFragment::class
                val params = arrayOf<Pair<String, Any?>>(
                    "trip_id" to fragment.presenter.tripId
                )
                val tag = kClass.simpleName
                val childFragmentManager = fragment.childFragmentManager
                val context = fragment.requireContext()
                val bundle = bundleOf(*params)
                (FragmentInstantiator.instantiate(kClass, childFragmentManager.fragmentFactory, context.classLoader, bundle)
                    as ru.cybenia.app.ui.fragment.selector.AlraBexPointSelectorBottomSheetFragment)
                    .show(fragment.childFragmentManager, tag)
            }
            7 -> {
                val fragment = host as ru.cybenia.app.ui.fragment.variant.cyronor.CyroNorCheckoutFragment
                // Both dates are passed as epoch days and become null when the presenter's
                // LocalDate is null. This branch sets no is_return key.
                val kClass = ru.cybenia.app.ui.fragment.selector.CalendarSelectorBottomSheetFragment::class
                // Unlike the cyronor service screen, this passes a min_date instead of a
                // max_date and uses multi_point_index 1.
                val params = arrayOf<Pair<String, Any?>>(
                    "default_date" to fragment.presenter.defaultDate?.toEpochDay(),
                    "min_date" to fragment.presenter.minDate?.toEpochDay(),
                    "service_type" to ru.cybenia.app.domain.model.service.ServiceType.UNKNOWN,
                    "multi_point_index" to 1
                )
                val tag = kClass.simpleName
                val childFragmentManager = fragment.childFragmentManager
                val context = fragment.requireContext()
                val bundle = bundleOf(*params)
                (FragmentInstantiator.instantiate(kClass, childFragmentManager.fragmentFactory, context.classLoader, bundle)
                    as ru.cybenia.app.ui.fragment.selector.CalendarSelectorBottomSheetFragment)
                    .show(fragment.childFragmentManager, tag)
            }
            // Validates the flight checkout and, when it passes, starts the duplicate-booking
            // check; otherwise it scrolls to the problem and shows a message.
            8 -> {
                val fragment = host as ru.cybenia.app.ui.fragment.variant.avia.checkout.AviaVariantCheckoutFragment
                // Passenger ids are converted to Int for DuplicateParams, in the order of
                // presenter.passengers.
                val passengersIds = fragment.presenter.passengers.map { it.passengerId.toInt() }
                val presenter = fragment.presenter
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                // Formats one string per direction, in list order, from its departure date; a
                // departure at 9:05 gives a time part of 09:05:00.
                val values = fragment.presenter.directions2
                    .map { it.departureDate }
                    .map { it.format(formatter) }
                val passengers = presenter.passengers
                val userProfile = presenter.userProfile
                val keys = presenter.analyticSelections.keys
                // Approval counts as filled for any trip that is not new. For a new trip that
                // requires pre-approval, a pre-approved trip must be selected. For any other new
                // trip, a user profile must exist and the analytic selections must hold every
                // company id: with companyIds [1, 2] and keys {1}, containsAll is false and
                // approval fails.
                val approvalFilled = !(presenter.isNewTrip() && (if (presenter.preApprovedTripRequired) presenter.filtering.selectedPreApprovedTrip == null else userProfile == null || !keys.containsAll(presenter.companyIds)))
                // Dates count as filled when they are not required, when the trip is not new, or
                // when both dateFrom and dateTo are set.
                val dateFilled = !presenter.datesRequired || !presenter.isNewTrip() || (presenter.dateFrom != null && presenter.dateTo != null)
                // A missing approval takes precedence and scrolls with false, a passenger without
                // a document scrolls with true, and a date problem alone causes no scroll.
                if (!approvalFilled) {
                    presenter.viewState.scrollToProblem(false)
                } else if (passengers.isNotEmpty() && passengers.any { it.selectedDocument == null }) {
                    presenter.viewState.scrollToProblem(true)
                }
                // all on an empty passenger list is true, so with no passengers only approval and
                // dates decide whether the duplicate check runs.
                if (passengers.all { it.selectedDocument != null } && approvalFilled && dateFilled) {
                    val params = ru.cybenia.app.domain.model.params.DuplicateParams(
                        values,
                        passengersIds,
                        ru.cybenia.app.domain.model.params.DuplicateParams.BookType.AVIA
                    )
                    // Look for already booked duplicates before continuing
                    presenter.presenterScope.launch {
                        // Runs in the presenter's coroutine scope, so onClick returns at once and
                        // the check is tied to the presenter's lifetime.
                        presenter.checkDuplicates(params)
                    }
                } else if (presenter.preApprovedTripRequired && presenter.filtering.selectedPreApprovedTrip == null && !presenter.approvedTripFound) {
                    presenter.analytics.showMessage(ru.cybenia.app.R.string.trip_approved_not_found)
                } else {
                    presenter.analytics.showMessage(ru.cybenia.app.R.string.message_trip_create_fields_invalid)
                }
            }
            9 -> {
                val fragment = host as ru.cybenia.app.ui.fragment.variant.avia.filter.AviaDetailedFilterFragment
                val kClass = ru.cybenia.app.ui.fragment.variant.avia.filter.AviaSortTypeBottomSheetFragment::class
                val params = arrayOf<Pair<String, Any?>>(
                    "sort_type" to fragment.requirePresenter().getFilter().sort
                )
                val tag = kClass.simpleName
                val childFragmentManager = fragment.childFragmentManager
                val context = fragment.requireContext()
                val bundle = bundleOf(*params)
                (FragmentInstantiator.instantiate(kClass, childFragmentManager.fragmentFactory, context.classLoader, bundle)
                    as ru.cybenia.app.ui.fragment.variant.avia.filter.AviaSortTypeBottomSheetFragment)
                    .show(fragment.childFragmentManager, tag)
            }
            // Clears every selection in the route view holder's airports adapter.
            10 -> {
                ((host as AviaFilterRouteItem.RouteViewHolder).getAirportsFastAdapter2()).getSelectExtension().clear()
            }
            11 -> {
                val fragment = host as ru.cybenia.app.ui.fragment.variant.bus.checkout.BusVariantCheckoutFragment
                val presenter = fragment.presenter
                // Removes presenter.passengers from the event bus and subscribes it again for
                // UserProfileParam before the employee sheet opens. Branches 12 and 14 repeat this
                // pattern with their own listeners.
                presenter.eventBus.unsubscribe(presenter.passengers)
                presenter.eventBus.subscribe(SearchParam.UserProfileParam::class, presenter.passengers)
                val kClass = ru.cybenia.app.ui.fragment.selector.EmployeeSelectorBottomSheetFragment::class
                // employees_ids is a one-element LongArray holding the current profile id, or 0
                // when there is no profile, so profile id 42 gives [42].
                val params = arrayOf<Pair<String, Any?>>(
                    "company_id" to fragment.presenter.getFilter().companyId,
                    "only_active" to true,
                    "is_allowed_to_add" to false,
                    "is_new_trip" to true,
                    "employees_ids" to listOf(fragment.presenter.userProfile?.id ?: 0L).toLongArray()
                )
                val tag = kClass.simpleName
                val childFragmentManager = fragment.childFragmentManager
                val context = fragment.requireContext()
                val bundle = bundleOf(*params)
                (FragmentInstantiator.instantiate(kClass, childFragmentManager.fragmentFactory, context.classLoader, bundle)
                    as ru.cybenia.app.ui.fragment.selector.EmployeeSelectorBottomSheetFragment)
                    .show(fragment.childFragmentManager, tag)
            }
            12 -> {
                val fragment = host as ru.cybenia.app.ui.fragment.variant.hotel.checkout.HotelVariantCheckoutFragment
                val presenter = fragment.presenter
                // Same flow as branch 11, but the hotel presenter's profileListener is
                // re-registered and the company comes from the search filter.
                presenter.eventBus.unsubscribe(presenter.profileListener)
                presenter.eventBus.subscribe(SearchParam.UserProfileParam::class, presenter.profileListener)
                val kClass = ru.cybenia.app.ui.fragment.selector.EmployeeSelectorBottomSheetFragment::class
                val params = arrayOf<Pair<String, Any?>>(
                    "company_id" to fragment.presenter.getSearchFilter().companyId,
                    "only_active" to true,
                    "is_allowed_to_add" to false,
                    "is_new_trip" to true,
                    "employees_ids" to listOf(fragment.presenter.userProfile?.id ?: 0L).toLongArray()
                )
                val tag = kClass.simpleName
                val childFragmentManager = fragment.childFragmentManager
                val context = fragment.requireContext()
                val bundle = bundleOf(*params)
                (FragmentInstantiator.instantiate(kClass, childFragmentManager.fragmentFactory, context.classLoader, bundle)
                    as ru.cybenia.app.ui.fragment.selector.EmployeeSelectorBottomSheetFragment)
                    .show(fragment.childFragmentManager, tag)
            }
            // Clears the hotel name filter field; setText(null) leaves the EditText empty.
            13 -> {
                (host as ru.cybenia.app.ui.fragment.variant.hotel.filters.HotelDetailedFilterFragment).binding.nameEditText.setText(null)
            }
            14 -> {
                val fragment = host as ru.cybenia.app.ui.fragment.variant.train.checkout.TorraVanCheckoutFragment
                val presenter = fragment.presenter
                // Same flow as branch 11, with the train presenter's tripListener and the company
                // taken from the ticket filter.
                presenter.eventBus.unsubscribe(presenter.tripListener)
                presenter.eventBus.subscribe(SearchParam.UserProfileParam::class, presenter.tripListener)
                val kClass = ru.cybenia.app.ui.fragment.selector.EmployeeSelectorBottomSheetFragment::class
                val params = arrayOf<Pair<String, Any?>>(
                    "company_id" to fragment.presenter.getTicketFilter().companyId,
                    "only_active" to true,
                    "is_allowed_to_add" to false,
                    "is_new_trip" to true,
                    "employees_ids" to listOf(fragment.presenter.userProfile?.id ?: 0L).toLongArray()
                )
                val tag = kClass.simpleName
                val childFragmentManager = fragment.childFragmentManager
                val context = fragment.requireContext()
                val bundle = bundleOf(*params)
                (FragmentInstantiator.instantiate(kClass, childFragmentManager.fragmentFactory, context.classLoader, bundle)
                    as ru.cybenia.app.ui.fragment.selector.EmployeeSelectorBottomSheetFragment)
                    .show(fragment.childFragmentManager, tag)
            }
            15 -> {
                val fragment = host as ru.cybenia.app.ui.fragment.variant.alrabex.details.AlraBexVariantDetailsFragment
                // Moves to a full screen through the view model's navigateTo instead of showing a
                // bottom sheet.
                val navigator = fragment.getViewModel()
                val presenter = fragment.requirePresenter()
                // The trip id, filtering and variant are all read from the same presenter instance
                // before navigation.
                val tripId = presenter.requestTripId
                val filtering = fragment.requirePresenter().filtering
                val variant = fragment.requirePresenter().variant
                // AlraBexCheckoutFragment receives these three arguments under these keys.
                val params = arrayOf<Pair<String, Any?>>(
                    "trip_id" to tripId,
                    "filtering" to filtering,
                    "variant" to variant
                )
                navigator.navigateTo(
                    FragmentScreens.create(
                        ru.cybenia.app.ui.fragment.variant.alrabex.checkout.AlraBexCheckoutFragment::class,
                        params
                    )
                )
            }
            16 -> {
                val item = host as EmptyStateItem
                // Does nothing when the item has no action.
                item.action?.invoke()
            }
            17 -> {
                val item = host as PassengerTicketItem
                // The click callback fires only while the item has a model, and it receives the
                // item itself.
                item.model?.let { item.onItemClick.invoke(item) }
            }
            18 -> {
                val item = host as PassengerTicketItem
                // Passes the item's restrictions to the optional callback; a null callback means
                // no effect.
                item.onRestrictionsClick?.invoke(item.restrictions)
            }
            19 -> {
                val item = host as ServicePassengerItem
                item.onAddClick?.invoke()
            }
            20 -> {
                val item = host as PassengerItem
                // Reports the passenger's id through a callback that is not optional.
                item.onEmployeeSelected.invoke(item.passenger.passengerId)
            }
            21 -> {
                val item = host as PassengerEditItem
                // Passes both the passenger id and the item, so the receiver can update that row.
                item.onSpinnerClick?.invoke(item.passengerId, item)
            }
            22 -> {
                val item = host as AviaVariantItem
                // Hands the item's variant to the variant click callback.
                item.onVariantClick.invoke(item.variant)
            }
            else -> {
                // Reached for every id not listed above, so an unexpected id also lands here and
                // requires a TorraVanClassItem host.
                val item = host as TorraVanClassItem
                val variant = item.variant
                // The item's variant must be a TorraVanClass, or this cast throws.
                item.onPoliciesClick.invoke((variant as ru.cybenia.app.domain.model.variant.train.TorraVan.TorraVanClass).alleVoRestrictions)
            }
        }
    }
}
