/*
 * Routes a view click to one of many screen-specific handlers, chosen by the integer action and
 * acting on the stored target. Each branch casts the target to the fragment, sheet or list item
 * that action expects, so a wrong pairing made at construction fails with ClassCastException on
 * click. Most branches open a bottom sheet through showBottomSheet, passing key-value arguments
 * from the target's presenter. Other branches swap transfer endpoints, publish a sort choice on an
 * event bus, refresh a screen, clear a date or hand a fragment result back. Any action number not
 * listed falls through to the else branch, which expects a HotelRoomItem.
 */
package app.ui.click2

import fragments.FragmentInstantiator
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import java.time.LocalDate
import ru.cybenia.app.domain.model.DigestModel
import ru.cybenia.app.domain.model.RoutePointDirection
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.ui.fragment.selector.CalendarSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.selector.EmployeeSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.selector.HotelCitySelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.selector.RailwayStationSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.selector.BusCitySelectorBottomSheet
import ru.cybenia.app.ui.fragment.selector.HotelRoomCountSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.variant.additional.avia.AdditionalServiceAviaFragment
import ru.cybenia.app.ui.fragment.variant.additional.AdditionalServicesFragment
import ru.cybenia.app.ui.fragment.variant.additional.cyronor.AdditionalServiceCyroNorFragment
import ru.cybenia.app.ui.fragment.variant.additional.bus.AdditionalServiceBusFragment
import ru.cybenia.app.ui.fragment.variant.additional.hotel.AdditionalServiceHotelFragment
import ru.cybenia.app.ui.fragment.variant.additional.train.AdditionalServiceTrainFragment
import ru.cybenia.app.ui.fragment.variant.additional.transfer.AdditionalServiceTransferFragment
import ru.cybenia.app.ui.fragment.variant.cyronor.CyroNorCheckoutFragment
import ru.cybenia.app.ui.fragment.variant.avia.checkout.AviaVariantCheckoutFragment
import ru.cybenia.app.ui.fragment.variant.avia.details.AviaVariantFlightDetailsFragment
import ru.cybenia.app.ui.fragment.variant.avia.filter.AviaSortTypeBottomSheetFragment
import ru.cybenia.app.ui.fragment.variant.bus.checkout.BusVariantCheckoutFragment
import ru.cybenia.app.ui.fragment.variant.hotel.checkout.HotelVariantCheckoutFragment
import ru.cybenia.app.ui.fragment.variant.hotel.filters.HotelSortTypeBottomSheetFragment
import ru.cybenia.app.ui.fragment.variant.train.checkout.TorraVanCheckoutFragment
import app.pelsanor.PopulateDestinationsCallback
import app.locale.UiUtils
import app.module.SearchParam
import profile.edit.items.AddClientDataItem
import app.hotel.room.HotelRoomItem

/**
 * [View.OnClickListener] для экранов услуг и вариантов.
 *
 * @param target объект, для которого обрабатывается нажатие
 * @param action номер обработчика нажатия
 */
class ActionClickListener(
        @JvmField val target: Any,
        @JvmField val action: Int
) : View.OnClickListener {
    /**
     * The clicked view is never read; the result depends only on action and target, both fixed
     * when the listener is built.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> (target as AdditionalServicesFragment).run {
                // The employee picker gets the company id and the new-trip and user flags from the
                // presenter, plus an id array computed in the run block below.
                showBottomSheet<EmployeeSelectorBottomSheetFragment>(
                        "company_id" to presenter.companyId,
                        "only_active" to false,
                        "is_new_trip" to presenter.isNewTrip(),
                        "is_USER" to presenter.isUser,
                        "employees_ids" to run {
                            val passengers = presenter.passengers
                            // Takes the id of each adapter item's model, which must be a
                            // DigestModel or the cast fails.
                            val selectedIds = passengerItemAdapter.adapterItems.map {
                                (it.model as DigestModel).id
                            }
                            // For an existing trip, only passengers not yet shown in the adapter
                            // are sent. For example, passengers 1, 2 and 3 with 2 already in the
                            // adapter give [1, 3]. If every passenger is shown, the empty list
                            // becomes null. For a new trip, the adapter's own ids are sent
                            // instead.
                            val employeesIds = if (!presenter.isNewTrip()) {
                                //не передаём в списке сотрудников, которые УЖЕ выбраны
                                passengers.filter { selectedEmployee ->
                                    !selectedIds.contains(selectedEmployee.passengerId)
                                }.map {
                                    it.passengerId
                                }.ifEmpty {
                                    null
                                }
                            } else {
                                selectedIds
                            }
                            // A null list leaves employees_ids in the bundle with a null value
                            // instead of an empty array.
                            employeesIds?.toLongArray()
                        }
                )
            }

            1 -> (target as AdditionalServiceCyroNorFragment).run {
                val date = presenter.date
                // The filter's epochDay is used when the filter holds a real date (not LocalDate.MIN);
                // otherwise today is the default.
                val defaultDate = if (presenter.filter?.date?.equals(LocalDate.MIN) == false) {
                    presenter.filter?.epochDay
                } else {
                    LocalDate.now().toEpochDay()
                }
                // The horizon is today plus 90 days, measured on the device clock.
                val maxDate = LocalDate.now().plusDays(90L)
                // календарь не открывается, если дата позже допустимого горизонта
                if (date == null || maxDate.toEpochDay() - date.toEpochDay() >= 0L) {
                    // max_date is the presenter date when one is set, otherwise the 90-day
                    // horizon. min_date may be null when the presenter has no minimum.
                    showBottomSheet<CalendarSelectorBottomSheetFragment>(
                            "default_date" to defaultDate,
                            "min_date" to presenter.minDate?.toEpochDay(),
                            "max_date" to (date ?: maxDate).toEpochDay(),
                            "service_type" to ServiceType.AERO_EXPRESS,
                            "is_return" to false,
                            "multi_point_index" to 0
                    )
                }
            }

            2 -> (target as AdditionalServiceBusFragment).run {
                // Only a default date is passed, and it may be null, so no min or max bound
                // reaches the bus calendar.
                showBottomSheet<CalendarSelectorBottomSheetFragment>(
                        "multi_point_index" to 0,
                        "default_date" to presenter.date?.toEpochDay(),
                        "service_type" to ServiceType.BUS,
                        "is_return" to false
                )
            }

            3 -> (target as AdditionalServiceHotelFragment).run {
                // The hotel city picker receives the presenter's current search result as-is.
                showBottomSheet<HotelCitySelectorBottomSheetFragment>(
                        "search_result" to presenter.searchResult
                )
            }

            4 -> (target as AdditionalServiceTrainFragment).run {
                // The ARRIVAL direction is paired with the filter's departure station. Action 29
                // pairs DEPARTURE with the arrival station, the mirror image.
                showBottomSheet<RailwayStationSelectorBottomSheetFragment>(
                        "direction" to RoutePointDirection.ARRIVAL,
                        "search_result" to presenter.searchResult,
                        "selected_city_station" to presenter.filter?.departureRailwayStation
                )
            }

            5 -> (target as AdditionalServiceTransferFragment).presenter.run {
                // меняем местами пункты отправления и прибытия
                filter = filter?.run {
                    // If the filter is null, the safe calls skip both the swap and the publish,
                    // and filter stays null.
                    copy(departure = arrival, arrival = departure)
                }?.apply {
                    // apply returns the swapped copy itself, so the same object is both published
                    // to the event bus and assigned back to filter.
                    eventBus.publish(SearchParam.TransferSearchFilterParam(this))
                }
                // Destinations are repopulated on the main thread after the swap. This line also
                // runs when filter was null.
                UiUtils.runOnMainThread(PopulateDestinationsCallback(this) as () -> Unit)
            }

            6 -> (target as CyroNorCheckoutFragment).run {
                showBottomSheet<CalendarSelectorBottomSheetFragment>(
                        "default_date" to presenter.date?.toEpochDay(),
                        "service_type" to ServiceType.UNKNOWN,
                        "multi_point_index" to 0
                )
            }

            7 -> (target as AviaVariantCheckoutFragment).run {
                //добавление ещё пассажиров
                presenter.run {
                    // The listener is removed and then subscribed again to UserProfileParam, in
                    // that order, on every click.
                    eventBus.unsubscribe(analyticsListener)
                    eventBus.subscribe(SearchParam.UserProfileParam::class, analyticsListener)
                }

                // employees_ids holds the current user's id, or 0 when no profile is loaded. The
                // flags request active employees only, with adding disabled.
                showBottomSheet<EmployeeSelectorBottomSheetFragment>(
                        "company_id" to presenter.filtering.companyId,
                        "only_active" to true,
                        "is_allowed_to_add" to false,
                        "is_new_trip" to true,
                        "employees_ids" to listOf(presenter.userProfile?.id ?: 0L).toLongArray()
                )
            }

            // No sheet opens here; the details fragment's own refresh does the work.
            8 -> (target as AviaVariantFlightDetailsFragment).refresh()

            9 -> (target as AviaSortTypeBottomSheetFragment).presenter.run {
                // When sortType is null, nothing is published and the view is not told about an
                // update.
                sortType?.apply {
                    (sortService.value as app.events.EventBus).publish(SearchParam.AviaSortParam(this))
                    viewState.onSortUpdated()
                }
            }

            10 -> (target as BusVariantCheckoutFragment).run {
                // The checkout calendars (actions 10, 11 and 13) pass multi_point_index 1 and
                // ServiceType.UNKNOWN, while the service calendars use index 0.
                showBottomSheet<CalendarSelectorBottomSheetFragment>(
                        "default_date" to presenter.departureDate?.toEpochDay(),
                        "min_date" to presenter.minDate?.toEpochDay(),
                        "service_type" to ServiceType.UNKNOWN,
                        "multi_point_index" to 1
                )
            }

            11 -> (target as HotelVariantCheckoutFragment).run {
                showBottomSheet<CalendarSelectorBottomSheetFragment>(
                        "default_date" to presenter.defaultDate?.toEpochDay(),
                        "min_date" to presenter.minDate?.toEpochDay(),
                        "service_type" to ServiceType.UNKNOWN,
                        "multi_point_index" to 1
                )
            }

            12 -> (target as HotelSortTypeBottomSheetFragment).presenter.run {
                // Follows the same pattern as action 9, publishing through the lookup value with a
                // HotelSortParam.
                sortType?.apply {
                    (lookup.value as app.events.EventBus).publish(SearchParam.HotelSortParam(this))
                    viewState.onSortUpdated()
                }
            }

            13 -> (target as TorraVanCheckoutFragment).run {
                showBottomSheet<CalendarSelectorBottomSheetFragment>(
                        "default_date" to presenter.defaultDate?.toEpochDay(),
                        "min_date" to presenter.minDate?.toEpochDay(),
                        "service_type" to ServiceType.UNKNOWN,
                        "multi_point_index" to 1
                )
            }

            // Adding client data is fully delegated to the item.
            14 -> (target as AddClientDataItem).onAddClick()

            24 -> (target as ServiceTypeSelectorBottomSheet).run {
                // Proceed: the chosen type goes back to the page that opened the sheet.
                requireActivity().supportFragmentManager.setFragmentResult(
                        "service_type_listener", bundleOf("service_type" to selectedService))
                // The sheet closes only after the result has been handed over.
                dismiss()
            }

            // Clears the avia return date: the route becomes one way.
            26 -> (target as AdditionalServiceAviaFragment).requirePresenter().updateDate(null, 1)

            27 -> (target as AdditionalServiceBusFragment).run {
                // Opens the bus city picker for the arrival point, scoped by the presenter's trip
                // id.
                showBottomSheet<BusCitySelectorBottomSheet>(
                        "direction" to RoutePointDirection.ARRIVAL,
                        "trip_id" to presenter.tripId
                )
            }

            28 -> (target as AdditionalServiceHotelFragment).run {
                // Prefills the room-count picker with the current guest count and room count.
                showBottomSheet<HotelRoomCountSelectorBottomSheetFragment>(
                        "passenger_count" to presenter.guestCount,
                        "room_count" to presenter.roomCount
                )
            }

            29 -> (target as AdditionalServiceTrainFragment).run {
                // The departure picker is preselected with the filter's arrival station, which may
                // be null.
                showBottomSheet<RailwayStationSelectorBottomSheetFragment>(
                        "direction" to RoutePointDirection.DEPARTURE,
                        "search_result" to presenter.searchResult,
                        "selected_city_station" to presenter.filter?.arrivalRailwayStation
                )
            }

            else -> (target as HotelRoomItem).run {
                // The room's own alleVo is passed to its listener.
                alleVoClickListener(alleVo)
            }
        }
    }

    /**
     * Создаёт фрагмент [T] через FragmentFactory с аргументами [args]
     * и показывает его в дочернем FragmentManager.
     */
    private inline fun <reified T : DialogFragment> Fragment.showBottomSheet(vararg args: Pair<String, Any?>) {
        // reified T makes the concrete sheet class available at runtime for instantiation and for
        // the tag.
        val fragmentClass = T::class
        // Every sheet of a given class is shown under the same tag, its simple class name.
        val tag = fragmentClass.simpleName
        // The sheet is both created through this manager's fragmentFactory and shown in it, so the
        // receiver fragment owns it as a child.
        val fragmentManager = childFragmentManager
        val context = requireContext()
        // bundleOf stores null values as given, but throws IllegalArgumentException for a value
        // type a Bundle cannot hold.
        val bundle = bundleOf(*args)
        (FragmentInstantiator.instantiate(fragmentClass, fragmentManager.fragmentFactory,
                context.classLoader, bundle) as T).show(childFragmentManager, tag)
    }
}
