/*
 * Routes a view click to one of many screen or list-item actions, chosen by the integer kind given
 * at construction, and casts target to the type that kind expects. Kinds 0 to 15 act on fragments
 * and their presenters. They open bottom sheets that are built through FragmentInstantiator with
 * an argument bundle and shown on the fragment's child fragment manager, check checkout forms
 * before launching a presenter coroutine, or copy passengers into a search filter and publish it
 * on an event bus before opening results. Kinds 16 to 22, and any other value, forward to
 * callbacks held by list items. The click throws ClassCastException when the target does not match
 * its kind.
 */
package trips.list

import fragments.FragmentInstantiator
import android.view.View
import androidx.core.os.bundleOf
import app.trip.items.PassengerItem as RemovableItem
import app.passenger.ui.PassengerEditItem as AddDocumentItem
import hotel.checkout.tasks.CheckDuplicatesCoroutine
import app.hotel.room.HotelVariantItem
import app.task.ViewUtils
import app.ui.plan.TripTravelPlanCollectAction
import app.ui.plan.TripTravelPlanRefreshAction
import app.weldania.CheckDuplicatesCoroutine as TrainCheckDuplicatesCoroutine
import app.ui.items.MiscMenuItem
import java.time.temporal.ChronoUnit
import java.util.UUID
import app.company.analytic.CompanyAnalyticItem
import kotlinx.coroutines.launch
import moxy.presenterScope
import profile.edit.items.DocumentEditItem
import ui.travel.SendMessage
import app.passenger.items.PassengerTicketItem
import app.ui.cyronor.PassengerItem
import navigation.fragmentScreen
import app.plan.TripTravelPlanCalendarInfoCoroutine
import app.locale.UiUtils
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.RoutePointDirection
import ru.cybenia.app.domain.model.params.DuplicateParams
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter
import ru.cybenia.app.ui.fragment.selector.BusCitySelectorBottomSheet
import ru.cybenia.app.ui.fragment.selector.CalendarSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.selector.EmployeeSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.selector.TransferAddressSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.selector.AlraBexDirectionSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.service.create.ServiceAddBottomSheetFragment
import ru.cybenia.app.ui.fragment.trips.list.TripsPageFragment
import ru.cybenia.app.ui.fragment.trips.plan.TripTravelPlanFragment
import ru.cybenia.app.ui.fragment.variant.additional.AdditionalServicesFragment
import ru.cybenia.app.ui.fragment.variant.additional.avia.AdditionalServiceAviaFragment
import ru.cybenia.app.ui.fragment.variant.additional.bus.AdditionalServiceBusFragment
import ru.cybenia.app.ui.fragment.variant.additional.transfer.AdditionalServiceTransferFragment
import ru.cybenia.app.ui.fragment.variant.additional.alrabex.AdditionalServiceAlraBexFragment
import ru.cybenia.app.ui.fragment.variant.cyronor.CyroNorCheckoutFragment
import ru.cybenia.app.ui.fragment.variant.avia.checkout.AviaVariantCheckoutFragment
import ru.cybenia.app.ui.fragment.variant.bus.checkout.BusVariantCheckoutFragment
import ru.cybenia.app.ui.fragment.variant.hotel.checkout.HotelVariantCheckoutFragment
import ru.cybenia.app.ui.fragment.variant.hotel.details.HotelVariantDetailsFragment
import ru.cybenia.app.ui.fragment.variant.hotel.filters.HotelDetailedFilterFragment
import ru.cybenia.app.ui.fragment.variant.train.checkout.TorraVanCheckoutFragment
import ru.cybenia.app.ui.fragment.variant.train.seats.TrainSeatsLocalFragment
import ru.cybenia.app.ui.fragment.variant.alrabex.filter.AlraBexDetailedFilterFragment
import extensions.hideKeyboard
import app.module.SearchParam
import dialogs.showAlertDialog
import bus.SetPassengersContinuation

/**
 * target is held as Any and kind is a plain Int, so nothing checks that they match until onClick
 * casts. Each instance keeps no state of its own, and every click reruns its branch against the
 * target's current state.
 */
class ClickHandler(
  val target: Any,
  val kind: Int,
) : View.OnClickListener {
  /**
   * Every branch names its cast target _this, which this suppression keeps from being flagged by
   * the local variable naming inspection.
   */
  @Suppress("LocalVariableName")
  override fun onClick(v: View) {
    when (kind) {
      // Kind 0 either ends the current search or opens the add-service sheet, depending on whether
      // the presenter holds a searchType.
      0 -> {
        val _this = target as TripsPageFragment
        // The keyboard is hidden before both paths, so it is closed whether the search view is
        // hidden or a sheet is shown.
        _this.hideKeyboard()
        if (_this.presenter.searchType != null) {
          val presenter = _this.presenter
          presenter.getEventBus().publish(SearchParam.NoArgsParam())
          // The cast to TripsFragment throws if this page is hosted under any other parent
          // fragment, so the page must live inside TripsFragment for this path to work.
          ViewUtils.hide((_this.requireParentFragment() as ru.cybenia.app.ui.fragment.trips.list.TripsFragment).getBinding().tripSearchView)
        } else {
          val key = ServiceAddBottomSheetFragment::class
          val tripId = 0L
          // The preference value is converted through Number, so a stored Int or Long both become
          // Long, while a value that is not a number throws ClassCastException.
          val companyId = (_this.presenter.prefs.companyId.get() as Number).toLong()
          val keyMenu = "TICKETS"
          val tag = key.simpleName
          val childFragmentManager = _this.childFragmentManager
          val context = _this.requireContext()
          // The bundle keys must match what ServiceAddBottomSheetFragment reads; from this screen
          // trip_id is always 0 and key_menu is always TICKETS.
          val bundle = bundleOf("trip_id" to tripId, "company_id" to companyId, "key_menu" to keyMenu)
          // The sheet is created through the child manager's fragmentFactory and the context class
          // loader, with the bundle passed in. Kinds 4 to 8 repeat this same instantiate-then-show
          // sequence.
          val dialog = FragmentInstantiator.instantiate(
            key,
            childFragmentManager.fragmentFactory,
            context.classLoader,
            bundle,
          ) as ServiceAddBottomSheetFragment
          // The tag is the sheet's class simple name, so the child fragment manager can later find
          // the sheet under that name.
          dialog.show(_this.childFragmentManager, tag)
        }
      }
      1 -> {
        val _this = target as TripTravelPlanFragment
        // collectAction is replaced on every click, before the permission check, so whichever path
        // follows finds an action bound to this fragment.
        _this.collectAction = TripTravelPlanCollectAction(_this)
        // With storage permission, the calendar-info coroutine runs in presenterScope, tying its
        // lifetime to the presenter. Without it, an alert explains the need, and the lambda passed
        // to showAlertDialog runs TripTravelPlanRefreshAction.
        if (_this.hasStoragePermission()) {
          val presenter = _this.presenter
          presenter.presenterScope.launch(block = TripTravelPlanCalendarInfoCoroutine(presenter, null))
        } else {
          _this.showAlertDialog(
            R.string.request_permission_read_external_storage_trip_file,
            { TripTravelPlanRefreshAction(_this).invoke() },
          )
        }
      }
      2 -> {
        val _this = target as AdditionalServicesFragment
        // searchStarted is set before any branch validates, so it stays true even when the AVIA
        // checks below reject the search.
        _this.presenter.searchStarted = true
        val serviceType = _this.presenter.serviceType
        when (serviceType) {
          ServiceType.AVIA -> {
            val presenter = _this.presenter
            // The current passengers are written into aviaFilter before the checks, so the stored
            // filter holds them even if no search opens.
            presenter.aviaFilter = presenter.aviaFilter.copy(passengers = presenter.passengers)
            val filter = presenter.aviaFilter
            // Two separate failures are reported: unfilled fields, or a filled filter with no
            // passengers. Only when both checks pass is the filter published and then the avia
            // results opened.
            if (filter.isFilled()) {
              if (!filter.passengers.isNullOrEmpty()) {
                presenter.eventBus.publish(SearchParam.AviaTicketFilterParam(filter))
                presenter.viewState.openAviaSearch(presenter.tripId, filter)
              } else {
                presenter.messageNotifier.show(R.string.message_ticket_no_passengers)
              }
            } else {
              presenter.messageNotifier.show(R.string.message_ticket_fields_invalid)
            }
          }
          ServiceType.TRAIN -> {
            val presenter = _this.presenter
            // TRAIN does no validation; it only stores the passengers in welsaTor before opening
            // the results.
            presenter.welsaTor = presenter.welsaTor.copy(passengers = presenter.passengers)
            val filter = presenter.welsaTor
            // A null trip id is sent to the train results as 0.
            presenter.viewState.openTrainSearch(presenter.tripId ?: 0L, filter)
          }
          ServiceType.HOTEL -> {
            val presenter = _this.presenter
            // Ages of the passengers who are under 18 on the check-in date
            val childrenAges = presenter.passengers.mapNotNull { passenger ->
              val age = ChronoUnit.YEARS.between(passenger.userBirthDate ?: return@mapNotNull null, presenter.hotelFilter.checkInDate!!)
              if (age < 18) age.toInt() else null
            }
            // childrenAges and passengers are replaced rather than appended to, so repeated clicks
            // do not accumulate stale entries.
            presenter.hotelFilter = presenter.hotelFilter.copy(
              childrenAges = childrenAges,
              passengers = presenter.passengers,
            )
            val eventBus = presenter.eventBus
            val filter = presenter.hotelFilter
            val appContext = UiUtils.appContext
            // Each click makes a new random searchId, which is published together with the filter;
            // openHotelSearch receives only the trip id and the filter.
            val searchId = UUID.randomUUID().toString()
            eventBus.publish(SearchParam.HotelSearchTextParam(filter, searchId))
            presenter.viewState.openHotelSearch(presenter.tripId, presenter.hotelFilter)
          }
          // TRANSFER, BUS and VIP_HALL share one pattern: put the passengers into that type's
          // filter, publish a SearchParam with no payload, then open results with presenter.tripId
          // as is, without the 0 default used by TRAIN and AERO_EXPRESS.
          ServiceType.TRANSFER -> {
            val presenter = _this.presenter
            presenter.transferFilter = presenter.transferFilter.copy(passengers = presenter.passengers)
            presenter.eventBus.publish(SearchParam.TransferParam())
            presenter.viewState.openTransferSearch(presenter.tripId, presenter.transferFilter)
          }
          ServiceType.BUS -> {
            val presenter = _this.presenter
            presenter.busFilter = presenter.busFilter.copy(passengers = presenter.passengers)
            presenter.eventBus.publish(SearchParam.BusParam())
            presenter.viewState.openBusSearch(presenter.tripId, presenter.busFilter)
          }
          // AERO_EXPRESS neither publishes on the bus nor goes through viewState. It navigates
          // straight to the checkout screen, passing the trip id (0 when null) and the filter as
          // screen arguments.
          ServiceType.AERO_EXPRESS -> {
            _this.presenter.cyroNorFilter =
              _this.presenter.cyroNorFilter.copy(passengers = _this.presenter.passengers)
            val navigator = _this.navigator
            val tripId = _this.presenter.tripId ?: 0L
            val filter = _this.presenter.cyroNorFilter
            navigator.navigateTo(
              fragmentScreen(
                CyroNorCheckoutFragment::class,
                "key_trip_id" to tripId,
                "key_booking_params" to filter,
              ),
            )
          }
          ServiceType.VIP_HALL -> {
            val presenter = _this.presenter
            presenter.alraBexFilter = presenter.alraBexFilter.copy(passengers = presenter.passengers)
            presenter.eventBus.publish(SearchParam.AlraBexParam())
            presenter.viewState.openAlraBexSearch(presenter.tripId, presenter.alraBexFilter)
          }
          ServiceType.ARBITRARY -> {
            val presenter = _this.presenter
            // ARBITRARY launches SendMessage in presenterScope instead of opening any search.
            presenter.presenterScope.launch(block = SendMessage(presenter, null))
          }
          else -> {
            // Any other serviceType, null included, throws out of onClick.
            throw IllegalArgumentException("no such service type ${_this.presenter.serviceType}")
          }
        }
      }
      3 -> {
        val _this = target as AdditionalServiceAviaFragment
        val presenter = _this.presenter
        // Swaps departure and arrival of the first route point
        val updatedFilter = presenter.ticketFilter?.let { filter ->
          val airportPoints = filter.airportPoints
          // A lastIndex below zero means the list is empty. A blank Point is then appended so that
          // there is always a first point to swap.
          val points = if (airportPoints.lastIndex < 0) {
            airportPoints + AviaTicketFilter.Point()
          } else {
            airportPoints
          }
          // The lambda never returns null, so every point is kept. Only index 0 is copied with its
          // first two constructor arguments given in reverse order; all later points pass through
          // unchanged.
          val swappedPoints = points.mapIndexedNotNull { index, point ->
            if (index == 0) point.copy(point.arrivalAirport, point.departureAirport) else point
          }
          // updateReturn is applied to the already swapped filter, so whatever it derives uses the
          // new first point.
          filter.copy(airportPoints = swappedPoints).updateReturn()
        }
        // With no ticketFilter, the property stays null and the view is not asked to redraw.
        presenter.ticketFilter = updatedFilter
        if (updatedFilter != null) {
          presenter.viewState.updateFilter(updatedFilter)
        }
      }
      4 -> {
        // Kind 4 opens the bus city picker for the departure side, passing the presenter's trip id
        // as well.
        val _this = target as AdditionalServiceBusFragment
        val key = BusCitySelectorBottomSheet::class
        val direction = RoutePointDirection.DEPARTURE
        val tripId = _this.presenter.tripId
        val tag = key.simpleName
        val childFragmentManager = _this.childFragmentManager
        val context = _this.requireContext()
        val bundle = bundleOf("direction" to direction, "trip_id" to tripId)
        val dialog = FragmentInstantiator.instantiate(
          key,
          childFragmentManager.fragmentFactory,
          context.classLoader,
          bundle,
        ) as BusCitySelectorBottomSheet
        dialog.show(_this.childFragmentManager, tag)
      }
      5 -> {
        // Kind 5 opens the transfer address picker for the departure side; unlike kind 4 it passes
        // no trip id.
        val _this = target as AdditionalServiceTransferFragment
        val key = TransferAddressSelectorBottomSheetFragment::class
        val direction = RoutePointDirection.DEPARTURE
        val tag = key.simpleName
        val childFragmentManager = _this.childFragmentManager
        val context = _this.requireContext()
        val bundle = bundleOf("direction" to direction)
        val dialog = FragmentInstantiator.instantiate(
          key,
          childFragmentManager.fragmentFactory,
          context.classLoader,
          bundle,
        ) as TransferAddressSelectorBottomSheetFragment
        dialog.show(_this.childFragmentManager, tag)
      }
      6 -> {
        val _this = target as AdditionalServiceAlraBexFragment
        val key = AlraBexDirectionSelectorBottomSheetFragment::class
        // direction is null when ticketFilter is null; bundleOf still stores the key with a null
        // value.
        val direction = _this.presenter.ticketFilter?.routeDirection
        val tag = key.simpleName
        val childFragmentManager = _this.childFragmentManager
        val context = _this.requireContext()
        val bundle = bundleOf("key_direction" to direction)
        val dialog = FragmentInstantiator.instantiate(
          key,
          childFragmentManager.fragmentFactory,
          context.classLoader,
          bundle,
        ) as AlraBexDirectionSelectorBottomSheetFragment
        dialog.show(_this.childFragmentManager, tag)
      }
      7 -> {
        val _this = target as CyroNorCheckoutFragment
        val presenter = _this.presenter
        // Removing the listener before subscribing it again means each click starts from a single
        // registration of newEmployeeListener for UserProfileParam.
        presenter.eventBus.unsubscribe(presenter.newEmployeeListener)
        presenter.eventBus.subscribe(SearchParam.UserProfileParam::class, presenter.newEmployeeListener)
        val key = EmployeeSelectorBottomSheetFragment::class
        val companyId = _this.presenter.userTrip.companyId
        val onlyActive = true
        val isAllowedToAdd = false
        val isNewTrip = true
        // The picker gets a one-element id array: the current profile's id, or 0 when there is no
        // profile.
        val employeesIds = listOf(_this.presenter.userProfile?.id ?: 0L).toLongArray()
        val tag = key.simpleName
        val childFragmentManager = _this.childFragmentManager
        val context = _this.requireContext()
        val bundle = bundleOf(
          "company_id" to companyId,
          "only_active" to onlyActive,
          "is_allowed_to_add" to isAllowedToAdd,
          "is_new_trip" to isNewTrip,
          "employees_ids" to employeesIds,
        )
        val dialog = FragmentInstantiator.instantiate(
          key,
          childFragmentManager.fragmentFactory,
          context.classLoader,
          bundle,
        ) as EmployeeSelectorBottomSheetFragment
        dialog.show(_this.childFragmentManager, tag)
      }
      8 -> {
        val _this = target as AviaVariantCheckoutFragment
        val key = CalendarSelectorBottomSheetFragment::class
        // The default date is passed as a count of days since 1970-01-01, or as null when nothing
        // is selected; the service type is fixed to UNKNOWN and the point index to 0.
        val defaultDate = _this.presenter.selectedDate?.toEpochDay()
        val serviceType = ServiceType.UNKNOWN
        val multiPointIndex = 0
        val tag = key.simpleName
        val childFragmentManager = _this.childFragmentManager
        val context = _this.requireContext()
        val bundle = bundleOf(
          "default_date" to defaultDate,
          "service_type" to serviceType,
          "multi_point_index" to multiPointIndex,
        )
        val dialog = FragmentInstantiator.instantiate(
          key,
          childFragmentManager.fragmentFactory,
          context.classLoader,
          bundle,
        ) as CalendarSelectorBottomSheetFragment
        dialog.show(_this.childFragmentManager, tag)
      }
      9 -> {
        val _this = target as BusVariantCheckoutFragment
        val presenter = _this.presenter
        val profile = presenter.userProfile
        val filledFields = presenter.filledFields.keys
        // Seats fail only when selection is required, the seat list is non-empty and the selected
        // count differs from the passenger count. For example, two passengers with one selected
        // seat fail, while an empty seat list always passes.
        val seatsValid = !(presenter.isSeatSelectionRequired && presenter.seats.isNotEmpty() &&
          presenter.selectedSeats.size != presenter.checkoutParams.passengers.size)
        // A passenger passes only if a document is selected and that document's isValid() returns
        // true.
        val documentsValid = presenter.checkoutParams.passengers.all { passenger ->
          passenger.selectedDocument != null && passenger.selectedDocument?.isValid() == true
        }
        // Existing trips always pass this check. New trips need a chosen pre-approved trip in
        // pre-approved mode, and otherwise need a profile plus every required field among the
        // filled keys.
        val tripValid = !(presenter.isNewTrip() && (if (presenter.usePreApprovedTrip) {
          presenter.checkoutParams.selectedPreApprovedTrip == null
        } else {
          profile == null || !filledFields.containsAll(presenter.requiredFields)
        }))
        // When a reason is required for a new trip, both the reason and its comment must be set.
        val reasonValid = !(presenter.isReasonRequired && presenter.isNewTrip() &&
          (presenter.tripReason == null || presenter.tripReasonComment == null))
        if (seatsValid && documentsValid && tripValid && reasonValid) {
          // A new trip goes through createTrip; an existing trip launches
          // SetPassengersContinuation in presenterScope instead.
          if (presenter.isNewTrip()) {
            presenter.createTrip()
          } else {
            presenter.presenterScope.launch(block = SetPassengersContinuation(presenter, null))
          }
        } else if (presenter.usePreApprovedTrip &&
          presenter.checkoutParams.selectedPreApprovedTrip == null &&
          !presenter.preApprovedTripsLoading
        ) {
          // This message appears only when pre-approved mode has no chosen trip and loading has
          // finished. Failures while trips are still loading, and all other failures, get the
          // generic message below.
          presenter.messageNotifier.show(R.string.trip_approved_not_found)
        } else {
          presenter.messageNotifier.show(R.string.message_trip_create_fields_invalid)
        }
      }
      10 -> {
        val _this = target as HotelVariantCheckoutFragment
        // Passenger ids are converted to Int to build DuplicateParams.
        val passengerIds = _this.presenter.passengers.map { passenger -> passenger.passengerId.toInt() }
        val startDates = _this.presenter.checkoutParams.startDate
        val presenter = _this.presenter
        val profile = presenter.userProfile
        val filledFields = presenter.filledFields.keys
        val tripValid = !(presenter.isNewTrip() && (if (presenter.usePreApprovedTrip) {
          presenter.checkoutParams.selectedPreApprovedTrip == null
        } else {
          profile == null || !filledFields.containsAll(presenter.requiredFields)
        }))
        val reasonValid = !(presenter.isNewTrip() && presenter.isReasonRequired &&
          (presenter.tripReason == null || presenter.tripReasonComment == null))
        // Unlike the bus checkout, documents here only need to be selected; isValid() is not
        // called and no seat check exists.
        if (tripValid && presenter.passengers.all { it.selectedDocument != null } && reasonValid) {
          val type = DuplicateParams.BookType.HOTEL
          val params = DuplicateParams(startDates, passengerIds, type)
          // When all checks pass, the next step is a duplicate-booking check, launched with the
          // hotel start date, the passenger ids and the HOTEL book type.
          presenter.presenterScope.launch(block = CheckDuplicatesCoroutine(presenter, params, null))
        } else if (presenter.usePreApprovedTrip &&
          presenter.checkoutParams.selectedPreApprovedTrip == null &&
          !presenter.preApprovedTripsLoading
        ) {
          presenter.messageNotifier.show(R.string.trip_approved_not_found)
        } else {
          presenter.messageNotifier.show(R.string.message_trip_create_fields_invalid)
        }
      }
      11 -> {
        val _this = target as HotelVariantDetailsFragment
        // A maxLines other than 5 counts as expanded. For example, if the layout starts at 5, the
        // first click sets Int.MAX_VALUE with the collapse label, and the next click returns to 5
        // with the full label.
        val collapsed = _this.binding.descriptionText.maxLines != 5
        _this.binding.descriptionText.maxLines = if (collapsed) 5 else (Int.MAX_VALUE)
        val res = when (collapsed) {
          true -> R.string.hotel_variant_description_full
          else -> R.string.hotel_variant_description_collapse
        }
        _this.binding.descriptionToggle.text = ViewUtils.getString(res)
      }
      12 -> {
        val _this = target as HotelDetailedFilterFragment
        val presenter = _this.presenter
        // The filters are stored in the repository before HotelFilterParam is published, so a
        // subscriber that reads the repository on receipt sees the new values.
        presenter.filterRepository.setFilters(presenter.filters)
        presenter.eventBus.publish(SearchParam.HotelFilterParam())
        presenter.viewState.dismiss()
      }
      13 -> {
        val _this = target as TorraVanCheckoutFragment
        val passengerIds = _this.presenter.passengers.map { passenger -> passenger.passengerId.toInt() }
        // The train duplicate check uses the formatted date from checkoutParams, where the hotel
        // branch uses startDate.
        val startDates = _this.presenter.checkoutParams.formattedDate
        val presenter = _this.presenter
        val passengers = presenter.passengers
        val profile = presenter.userProfile
        val filledFields = presenter.filledFields.keys
        val tripValid = !(presenter.isNewTrip() && (if (presenter.usePreApprovedTrip) {
          presenter.checkoutParams.selectedPreApprovedTrip == null
        } else {
          profile == null || !filledFields.containsAll(presenter.requiredFields)
        }))
        val reasonValid = !(presenter.isReasonRequired && presenter.isNewTrip() &&
          (presenter.tripReason == null || presenter.tripReasonComment == null))
        // Field errors are shown with false when the trip data is invalid, and with true when the
        // trip is valid but some passenger lacks a document. Reason failures show no field errors
        // here, though they still block booking below.
        if (!tripValid) {
          presenter.viewState.showValidationErrors(false)
        } else if (passengers.any { it.selectedDocument == null }) {
          presenter.viewState.showValidationErrors(true)
        }
        val documentsValid = passengers.all { it.selectedDocument != null }
        if (documentsValid && tripValid && reasonValid) {
          val type = DuplicateParams.BookType.TRAIN
          val params = DuplicateParams(startDates, passengerIds, type)
          // Passing every check starts the train duplicate-booking coroutine with the TRAIN book
          // type.
          presenter.presenterScope.launch(block = TrainCheckDuplicatesCoroutine(presenter, params, null))
        } else if (presenter.usePreApprovedTrip &&
          presenter.checkoutParams.selectedPreApprovedTrip == null &&
          !presenter.preApprovedTripsLoading
        ) {
          presenter.messageNotifier.show(R.string.trip_approved_not_found)
        } else {
          presenter.messageNotifier.show(R.string.message_trip_create_fields_invalid)
        }
      }
      14 -> {
        val _this = target as TrainSeatsLocalFragment
        val seatNumbers = _this.seatSelectExtension.selectedItems.map { item -> item.model.number }
        val presenter = _this.presenter
        val passengers = presenter.ticketFilter.passengers
        // The selected count must equal the passenger count exactly. Both more and fewer seats,
        // and a null passenger list, show the too-few message.
        if (passengers != null && seatNumbers.size == passengers.size) {
          val carriage = presenter.carriage
          // Seats are taken from the carriage in carriage order, not in the order they were
          // tapped, and only those whose number was selected are kept.
          val selectedSeats = presenter.carriage.seats.filter { seat -> seatNumbers.contains(seat.number) }
          val updatedCarriage = carriage.copy(seats = selectedSeats)
          presenter.viewState.selectSeats(updatedCarriage)
        } else {
          presenter.messageNotifier.show(R.string.message_train_seats_too_few)
        }
      }
      15 -> {
        val _this = target as AlraBexDetailedFilterFragment
        val presenter = _this.filterPresenter
        presenter.filterRepository.setFilters(presenter.filter)
        // The presenter's eventBus is reached through its value and cast to app.events.EventBus;
        // the filters are stored, then published, then the screen closes.
        val eventBus = presenter.eventBus.value as app.events.EventBus
        val filter = presenter.filter
        eventBus.publish(SearchParam.AlraBexFilterParam(filter))
        presenter.viewState.close()
      }
      16 -> {
        val _this = target as MiscMenuItem
        // Kind 16 just runs the menu item's own onClick lambda.
        _this.onClick.invoke()
      }
      17 -> {
        val _this = target as CompanyAnalyticItem
        // The listener receives the analytic's id, name, fields and the selected field index,
        // along with the text currently shown in the view.
        _this.selectionListener
          .invoke(
            _this.analytic.id,
            _this.analytic.name,
            _this.analytic.fields,
            _this.selectedFieldIndex,
            if (_this.companyAnalyticView.text == ViewUtils.getString(R.string.profile_analytic_do_not_use)) {
              "#noanalitic#"
            } else {
              _this.companyAnalyticView.text.toString()
            },
          )
      }
      18 -> {
        val _this = target as DocumentEditItem
        // Kinds 18 to 22 forward the click to a callback on the item; the nullable ones do nothing
        // when unset.
        _this.bindCallback?.invoke(_this)
      }
      19 -> {
        val _this = target as PassengerTicketItem
        _this.onItemClick?.invoke(_this)
      }
      20 -> {
        val _this = target as PassengerItem
        _this.onRestrictionsClick?.invoke(_this.passengers)
      }
      21 -> {
        val _this = target as RemovableItem
        // onDeleteClick is called without a null check, unlike the other item callbacks.
        _this.onDeleteClick.invoke()
      }
      22 -> {
        val _this = target as AddDocumentItem
        _this.onAddDocumentClick?.invoke(_this)
      }
      else -> {
        // This branch catches every kind not listed above, including negative values and anything
        // above 22.
        val _this = target as HotelVariantItem
        _this.alleVoClickListener.invoke(_this.alleVo)
      }
    }
  }
}
