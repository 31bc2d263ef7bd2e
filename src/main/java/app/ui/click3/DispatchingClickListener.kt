/*
 * Routes a click to one of many screen-specific handlers, picking the branch by the integer action
 * fixed at construction and casting target to the type that branch expects. Branches take a few
 * shapes: dismissing a dialog or popup, clearing a search field, publishing the presenter's
 * current selection on an EventBus as a SearchParam and then closing the view, opening a child
 * bottom sheet through FragmentInstantiator with a bundle of presenter values, and launching a
 * coroutine in the presenter's scope. No state is held beyond target and action, so an action
 * paired with a target of the wrong type throws ClassCastException on the first click. Every
 * action number not matched by a branch falls through to TripsFragment.onSearchCancelClick.
 */
package app.ui.click3

import android.view.View
import androidx.core.os.bundleOf
import app.binding2.FragmentTripsBinding
import app.dialog.usecase.SendMessageUseCase
import app.dialogs.PriceChangedBottomSheet
import app.module.SearchParam
import app.events.EventBus
import message.SystemMessageSender
import app.settings.NotificationsMessagesSwitchContinuation
import app.task.CoroutineLauncher
import app.task.ViewUtils
import app.ui.duplicatetravel.DuplicateTravelDialog
import app.ui.mvp.ProfileView
import extensions.setEnabledAnimated
import fragments.FragmentInstantiator
import moxy.presenterScope
import kotlinx.coroutines.launch
import androidx.fragment.app.DialogFragment as DismissableHost
import app.passenger.items.ServiceReturnItem
import popup.DismissiblePopup
import profile.view.DeleteTelmeRoCoroutine
import com.mikepenz.fastadapter.select.getSelectExtension
import support.dialog.sendMessageCoroutine
import support.dialog.SupportDialogView
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.TelmeRo
import ru.cybenia.app.domain.model.service.CommonPassenger
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.domain.model.allevo.AcceptationState
import ru.cybenia.app.ui.fragment.acceptation.init.InitAcceptationBottomSheetFragment
import ru.cybenia.app.ui.fragment.acceptation.route.AcceptationRouteBottomSheetFragment
import ru.cybenia.app.ui.fragment.profile.ProfilePageOverviewFragment
import ru.cybenia.app.ui.fragment.profile.edit.ProfileDocumentEditFragment
import ru.cybenia.app.ui.fragment.profile.edit.ProfileTelmeRoEditFragment
import ru.cybenia.app.ui.fragment.selector.AirportSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.selector.CalendarSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.selector.CompanyAnalyticsFieldSelectorFragment
import ru.cybenia.app.ui.fragment.selector.CountrySelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.selector.CurrencySelectorBottomSheet
import ru.cybenia.app.ui.fragment.selector.EmployeeSeatSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.selector.GuestSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.selector.PreApprovedTripSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.selector.AlraBexPointSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.service.cancel.GarvaLinReturnBottomSheetFragment
import ru.cybenia.app.ui.fragment.service.create.ServiceAddBottomSheetFragment
import ru.cybenia.app.ui.fragment.service.subscribe.AviaSubscribeBottomSheetFragment
import ru.cybenia.app.ui.fragment.settings.SettingsFragment
import ru.cybenia.app.ui.fragment.support.SupportDialogsFragment
import ru.cybenia.app.ui.fragment.support.details.SupportDialogFragment
import ru.cybenia.app.ui.fragment.trips.details.TripDetailsFragment
import ru.cybenia.app.ui.fragment.trips.details.taxi.TaxiRideLimitSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.trips.details.taxi.TaxiVoucherBottomSheetFragment
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditDailyBottomSheetFragment
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.ExpenseDocumentTypeChooserBottomSheet
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.ExpenseReportFragment
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.TripExpenseTypeSelectorBottomSheet
import ru.cybenia.app.ui.fragment.trips.list.TripsFragment

// One listener shared by many screens: the action index picks which target's click handling runs.
class DispatchingClickListener(val target: Any, val action: Int) : View.OnClickListener {

    /**
     * The clicked view is nullable; action 18 dereferences it with !!, and the fallback branch
     * hands it on unchanged, while every other branch ignores it.
     */
    override fun onClick(v: View?) {
        // The branch is chosen only from action; target is cast inside each branch, so the pairing
        // of number and type must match at construction.
        when (action) {
            0 -> (target as DismissableHost).dismiss()
            1 -> (target as DismissiblePopup).dismiss()
            // The lazy value is cast to EventBus and receives the service id before the sheet
            // dismisses itself, so subscribers get the event even though the sheet then goes away.
            2 -> with(target as PriceChangedBottomSheet) {
                (lazyCurrencyFormatter.value as EventBus).publish(SearchParam.ItemIdParam(serviceId))
                dismiss()
            }
            3 -> (target as DuplicateTravelDialog).dismiss()
            // Only the presenter is told the acceptation is rejected; this branch does not dismiss
            // the sheet itself.
            4 -> (target as AcceptationRouteBottomSheetFragment).presenter.setAcceptation(AcceptationState.REJECTED)
            5 -> with((target as ProfilePageOverviewFragment).presenter) {
                // Copying profile to a local lets the null check hold for the publish; with no
                // profile loaded nothing is published and the screen stays open.
                val userProfile = profile
                if (userProfile != null) {
                    eventBus.publish(SearchParam.UserProfileParam(userProfile))
                    (viewState as ProfileView).finish()
                }
            }
            // Opens the country selector as a child of the document edit fragment, tagged with the
            // selector's simple class name.
            6 -> {
                val fragment = target as ProfileDocumentEditFragment
                val selectorClass = CountrySelectorBottomSheetFragment::class
                // The presenter's countries are passed under the "country_list" key for the
                // selector to read from its arguments.
                val args = arrayOf<Pair<String, Any?>>("country_list" to fragment.presenter.countries)
                val tag = selectorClass.simpleName
                val childFragmentManager = fragment.childFragmentManager
                val context = fragment.requireContext()
                // The pairs are spread into bundleOf, so each key and value becomes one bundle
                // entry.
                val bundle = bundleOf(*args)
                (FragmentInstantiator.instantiate(selectorClass, childFragmentManager.fragmentFactory,
                    context.classLoader, bundle) as CountrySelectorBottomSheetFragment).show(fragment.childFragmentManager, tag)
            }
            7 -> with((target as ProfileTelmeRoEditFragment).presenter) {
                // Both an airline and non-blank pending text are needed; otherwise the invalid
                // mile card alert is shown and no coroutine starts.
                if (airline != null && !pendingEventText.isBlank()) {
                    // the card number keeps only its digits
                    val card = TelmeRo(telmeRoId, userId, true, pendingEventText.filter { it.isDigit() }, airline)
                    // DeleteTelmeRoCoroutine is run with this presenter and the built card inside
                    // presenterScope, so the click returns before that work completes.
                    presenterScope.launch { DeleteTelmeRoCoroutine(this@with, card)() }
                } else {
                    notifier.alertRes(R.string.message_mile_card_invalid)
                }
            }
            // The safe call skips clearing when the input has no text object.
            8 -> (target as AirportSelectorBottomSheetFragment).binding.searchInputView.text?.clear()
            9 -> with((target as CompanyAnalyticsFieldSelectorFragment).presenter) {
                // With no selection nothing is published and the field selector stays open;
                // otherwise the selection is published before the view is told a field was chosen.
                selection?.let { (`eventBus$delegate`.value as EventBus).publish(SearchParam.AnalyticSelectionParam(it)); viewState.onFieldSelected() }
            }
            10 -> (target as CountrySelectorBottomSheetFragment).getSearchInputBinding().searchInputView.text?.clear()
            11 -> with((target as EmployeeSeatSelectorBottomSheetFragment).presenter) {
                // The seat is re-copied with the selected passenger's id linked before publishing,
                // so the event carries that link; with no passenger the link becomes null, and
                // with no seat the value stays null.
                selectedSeat = selectedSeat?.copy(linkedPassengerId = selectedPassenger?.passengerId)
                // Publishing and closing happen only when a seat exists.
                selectedSeat?.let { (eventBus.value as EventBus).publish(SearchParam.TrainSeatParam(it)); viewState.closeDialog() }
            }
            12 -> with((target as GuestSelectorBottomSheetFragment).presenter) {
                // A null selected passenger leaves the guest selector open with nothing published.
                selectedPassenger?.let { (`eventBus$delegate`.value as EventBus).publish(SearchParam.PassengerParam(it)); viewState.close() }
            }
            13 -> with((target as PreApprovedTripSelectorBottomSheetFragment).presenter) {
                // The selected trip is published through the value of directionLazy cast to
                // EventBus, then the view closes; a null trip does nothing.
                selectedTrip?.let { (`directionLazy$delegate`.value as EventBus).publish(SearchParam.PreApprovedTripParam(it)); viewState.close() }
            }
            // Clears the point search input; the safe call skips a missing text object.
            14 -> (target as AlraBexPointSelectorBottomSheetFragment).binding.input.text?.clear()
            15 -> (target as GarvaLinReturnBottomSheetFragment).run {
                // Each selected adapter item is cast to ServiceReturnItem and its model to
                // CommonPassenger to collect ids; two rows selected for passengers 5 and 9 yield
                // [5, 9].
                val selected = fastAdapter.getSelectExtension().selectedItems
                    .map { ((it as ServiceReturnItem).model as CommonPassenger).id }
                // An empty selection shows the empty passengers alert and keeps the sheet open
                // instead of publishing.
                if (selected.isNotEmpty()) {
                    // The service id and the passenger ids are published together, then the view
                    // finishes.
                    presenter.run { (eventBus.value as EventBus).publish(SearchParam.ServiceIdsParam(serviceId, selected)); viewState.finish() }
                } else {
                    (presenter.messageSender.value as SystemMessageSender).alertRes(R.string.service_return_passengers_empty)
                }
            }
            16 -> (target as ServiceAddBottomSheetFragment).dismiss()
            17 -> (target as AviaSubscribeBottomSheetFragment).dismiss()
            18 -> {
                // v must be non-null here or !! throws; the switch is disabled with animation
                // before the coroutine is launched.
                v!!.setEnabledAnimated(false)
                val presenter = (target as SettingsFragment).presenter
                presenter.presenterScope.launch {
                    // NotificationsMessagesSwitchContinuation receives the presenter and runs
                    // inside its presenterScope.
                    NotificationsMessagesSwitchContinuation(presenter)() }
            }
            // Setting empty text resets the dialogs search field.
            19 -> (target as SupportDialogsFragment).binding.searchInput.setText("")
            20 -> with((target as SupportDialogFragment)) {
                // The input text is trimmed before the emptiness check, so only-space input counts
                // as blank.
                val message = binding.messageInput.text?.trim().toString()
                // A send happens when there is text or at least one pending file; blank text with
                // one attached file still sends.
                if (!message.isBlank() || presenter.pendingFiles.isNotEmpty()) {
                    // lastSeenId is read before it is reset to null after the send is launched.
                    val lastSeen = presenter.lastSeenId
                    with(presenter) {
                        // A linkId of 0 is mapped to null; any other value is passed through.
                        val params = SendMessageUseCase.SendMessageParams(dialogId, linkId.takeIf { it != 0L },
                            clientId, message, pendingFiles.toList(), lastSeen)
                        (viewState as SupportDialogView).updateMessageSent()
                        // The params hold a copy made by toList, so clearing pendingFiles empties
                        // only the presenter's list and the attachment view, not the files being
                        // sent.
                        pendingFiles.clear()
                        (viewState as SupportDialogView).populateAttachments(pendingFiles)
                        // The send runs in presenterScope after the view has already been updated
                        // as sent.
                        presenterScope.launch { sendMessageCoroutine(params) }
                    }
                    // The keyboard is hidden through the input panel once the send is queued.
                    ViewUtils.hideKeyBoard(binding.inputPanel)
                    presenter.lastSeenId = null
                }
            }
            // Opens the acceptation start sheet for the presenter's trip id as a child of the trip
            // details fragment.
            21 -> {
                val fragment = target as TripDetailsFragment
                val selectorClass = InitAcceptationBottomSheetFragment::class
                val args = arrayOf<Pair<String, Any?>>("trip_id" to fragment.presenter.tripId)
                val tag = selectorClass.simpleName
                val childFragmentManager = fragment.childFragmentManager
                val context = fragment.requireContext()
                val bundle = bundleOf(*args)
                (FragmentInstantiator.instantiate(selectorClass, childFragmentManager.fragmentFactory,
                    context.classLoader, bundle) as InitAcceptationBottomSheetFragment).show(fragment.childFragmentManager, tag)
            }
            22 -> with((target as TaxiRideLimitSelectorBottomSheetFragment).presenter) {
                (serviceLazy.value as EventBus).publish(SearchParam.RideLimitParam(rideLimit))
                viewState.close()
            }
            23 -> {
                val fragment = target as TaxiVoucherBottomSheetFragment
                val selectorClass = CalendarSelectorBottomSheetFragment::class
                // Dates go in as epoch days, or null when unset; the calendar gets an UNKNOWN
                // service type, a one-way flag and point index 0.
                val args = arrayOf<Pair<String, Any?>>(
                    "default_date" to fragment.presenter.pickupDate?.toEpochDay(),
                    "min_date" to fragment.presenter.startDate?.toEpochDay(),
                    "max_date" to fragment.presenter.endDate?.toEpochDay(),
                    "service_type" to ServiceType.UNKNOWN,
                    "is_return" to false,
                    "multi_point_index" to 0)
                val tag = selectorClass.simpleName
                val childFragmentManager = fragment.childFragmentManager
                val context = fragment.requireContext()
                val bundle = bundleOf(*args)
                (FragmentInstantiator.instantiate(selectorClass, childFragmentManager.fragmentFactory,
                    context.classLoader, bundle) as CalendarSelectorBottomSheetFragment).show(fragment.childFragmentManager, tag)
            }
            24 -> {
                val fragment = target as EditDailyBottomSheetFragment
                val selectorClass = CurrencySelectorBottomSheet::class
                // The currency selector receives the presenter's currencies, the selected
                // currency, and the full-list flag set to true.
                val args = arrayOf<Pair<String, Any?>>(
                    "currency_list" to fragment.presenter.currencies,
                    "current_currency" to fragment.presenter.selectedCurrency,
                    "is_full_list" to true)
                val tag = selectorClass.simpleName
                val childFragmentManager = fragment.childFragmentManager
                val context = fragment.requireContext()
                val bundle = bundleOf(*args)
                (FragmentInstantiator.instantiate(selectorClass, childFragmentManager.fragmentFactory,
                    context.classLoader, bundle) as CurrencySelectorBottomSheet).show(fragment.childFragmentManager, tag)
            }
            25 -> with((target as ExpenseDocumentTypeChooserBottomSheet).presenter) {
                // A null document type leaves the chooser open; otherwise the type is published
                // and the view closes.
                documentType?.let { (eventBusLookup.value as EventBus).publish(SearchParam.AttachmentDocTypeParam(it)); viewState.close() }
            }
            26 -> {
                val fragment = target as ExpenseReportFragment
                val selectorClass = InitAcceptationBottomSheetFragment::class
                // The same acceptation sheet as for trip details, plus "link_id" from the current
                // passenger, which is null when none is set.
                val args = arrayOf<Pair<String, Any?>>(
                    "trip_id" to fragment.presenter.tripId,
                    "link_id" to fragment.presenter.currentPassenger?.id)
                val tag = selectorClass.simpleName
                val childFragmentManager = fragment.childFragmentManager
                val context = fragment.requireContext()
                val bundle = bundleOf(*args)
                (FragmentInstantiator.instantiate(selectorClass, childFragmentManager.fragmentFactory,
                    context.classLoader, bundle) as InitAcceptationBottomSheetFragment).show(fragment.childFragmentManager, tag)
            }
            27 -> with((target as TripExpenseTypeSelectorBottomSheet).presenter) {
                // A chosen expense type is published then the view finishes; a null choice does
                // nothing.
                selectedExpenseType?.let { (eventBusLookup.value as EventBus).publish(SearchParam.TripExpenseParam(it)); viewState.finish() }
            }
            // Here target is a view binding rather than a fragment, and focus is cleared from its
            // search view.
            28 -> ViewUtils.clearFocus((target as FragmentTripsBinding).search)
            else -> (target as TripsFragment).onSearchCancelClick(v)
        }
    }
}
