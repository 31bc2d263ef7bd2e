package app.ui.click

import dialog.DialogFactory.createDialog as showAlertDialog
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.navigation3.RotateFabAction
import androidx.lifecycle.lifecycleScope
import app.dialogs.ConfirmActionBottomSheet as ConfirmationDialogFragment
import app.dialog.AlertDialogAction as DialogButton
import app.dialog.AlertDialogParameters as DialogLayout
import app.module.SearchParam
import app.events.EventBus
import app.currencylist.saveTripExpense
import app.currencylist.SetTripExpenseContinuation as SavePrepaymentCoroutine
import kotlinx.coroutines.launch
import ru.cybenia.app.presentation.trips.details.trip_expenses.EditPrepaymentPresenter
import fragments.instantiateFragment
import androidx.core.os.bundleOf
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import java.util.regex.Pattern
import moxy.presenterScope
import app.ui.click3.ClearTextEndIcon
import navigation.createFragmentScreen
import profile.view.SaveDocumentCoroutine
import profile.view.SaveProfileCoroutine as SaveDocumentsCoroutine
import profile.view.saveProfile
import app.trip.TripExpenseUseCase
import resources.stringResource as getStringResource
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.domain.model.DocumentType
import ru.cybenia.app.domain.model.TripExpense
import ru.cybenia.app.domain.model.currency.Currency
import ru.cybenia.app.domain.model.service.FilterService
import ru.cybenia.app.domain.model.allevo.AcceptationState
import ru.cybenia.app.ui.dialog.confirm.CustomAlertDialog
import ru.cybenia.app.ui.dialog.logout.LogoutDialogFragment
import ru.cybenia.app.ui.fragment.acceptation.init.InitAcceptationBottomSheetFragment
import ru.cybenia.app.ui.fragment.acceptation.route.AcceptationRouteBottomSheetFragment
import ru.cybenia.app.ui.fragment.auth.AuthFragment
import ru.cybenia.app.ui.fragment.desktop.plan.TravelPlanFragment
import ru.cybenia.app.ui.fragment.navigation.NavigationFragment
import ru.cybenia.app.ui.fragment.profile.edit.ProfileDocumentEditFragment
import ru.cybenia.app.ui.fragment.profile.edit.ProfileEditFragment
import ru.cybenia.app.ui.fragment.profile.old.ProfileDocumentsEditorFragment
import ru.cybenia.app.ui.fragment.selector.AirlineSelectorFragmentBottomSheetFragment
import ru.cybenia.app.ui.fragment.selector.CompanySelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.selector.DocumentSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.selector.EmployeeSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.selector.HotelRoomCountSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.selector.TransferAddressSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.service.cancel.HotelServiceReturnBottomSheetFragment
import ru.cybenia.app.ui.fragment.service.cancel.DismissAction
import ru.cybenia.app.ui.fragment.service.cancel.ConfirmAction
import ru.cybenia.app.ui.fragment.service.create.ServiceAddBottomSheetFragment
import ru.cybenia.app.ui.fragment.service.exchange.AviaTicketExchangeBottomSheetFragment
import ru.cybenia.app.ui.fragment.support.SupportDialogsFragment
import ru.cybenia.app.ui.fragment.support.details.SupportDialogFragment
import ru.cybenia.app.ui.fragment.trips.details.FilterServiceBottomSheetFragment
import ru.cybenia.app.ui.fragment.trips.details.TripDetailsFragment
import ru.cybenia.app.ui.fragment.trips.details.files.FileChooserBottomSheetFragment
import ru.cybenia.app.ui.fragment.trips.details.taxi.TaxiVoucherBottomSheetFragment
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditExpenseBottomSheetFragment
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditPrepaymentBottomSheetFragment
import ru.cybenia.app.ui.fragment.trips.list.TripsFragment
import support.dialog2.FileChooserCoroutine as SupportDialogCoroutine
import app.taxi.view.TaxiVoucherSaver as RequestTaxiVoucherCoroutine

/**
 * Click listener shared by many screens: [action] selects the handler that runs for [target].
 */
class ClickDispatcher(val target: Any?, val action: Int) : View.OnClickListener {
    /**
     * The fragment, dialog or delegate stored in target decides what the click does, so the view
     * argument is only used when the click is forwarded to another listener. Keeping the view out
     * of the logic lets one listener class serve many unrelated screens.
     */
    override fun onClick(view: View) {
        // Every branch casts target to the type it expects, so an action/target mismatch throws
        // ClassCastException at click time rather than being ignored. Any action value without a
        // branch, including 0 or a negative number, ends up in the else branch and is treated as a
        // TripsFragment.
        when (action) {
            1 -> {
                // Nothing happens without an edit text. With one, the text is cleared first so
                // that refreshIconState() reads the emptied field, for example "abc" becomes ""
                // and the end icon is updated to match.
                val delegate = target as ClearTextEndIcon
                val editText = delegate.editText
                // Clearing and refreshIconState() both happen only when the delegate has an edit text.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.refreshIconState()
                }
            }
            // The click is forwarded with the same view. A null target is skipped by the safe
            // call, but a non-null target that is not a View.OnClickListener makes the nullable
            // cast throw.
            2 -> {
                (target as View.OnClickListener?)?.onClick(view)
            }
            3 -> {
                val fragment = target as ConfirmationDialogFragment
                // The result is posted to the parent fragment manager under the key "confirm" with
                // the value true before dismiss(). That way a listener registered for "confirm" on
                // the parent gets the confirmation even though this sheet is closing.
                fragment.parentFragmentManager.setFragmentResult("confirm", bundleOf("confirm" to true))
                fragment.dismiss()
            }
            // Actions 4, 5, 20 and 25 only dismiss their fragment and report no result.
            4 -> {
                val fragment = target as CustomAlertDialog
                fragment.dismiss()
            }
            5 -> {
                val fragment = target as LogoutDialogFragment
                fragment.dismiss()
            }
            6 -> {
                val fragment = target as AcceptationRouteBottomSheetFragment
                // The acceptation is set to ACCEPTED through the presenter, which handles the
                // state change. Nothing is dismissed or navigated here.
                fragment.presenter.setAcceptation(AcceptationState.ACCEPTED)
            }
            7 -> {
                AuthFragment.logIn(target as AuthFragment)
            }
            // The router opens trip details for the plan's trip, marked as a future trip. Both
            // detail flags are passed as null, so the details screen receives those keys without
            // values.
            8 -> {
                val fragment = target as TravelPlanFragment
                val navigator = fragment.router
                val tripId = fragment.presenter.tripId
                navigator.navigateTo(
                    createFragmentScreen(
                        TripDetailsFragment::class,
                        "trip_id" to tripId,
                        "is_future_trip" to true,
                        "is_details_id" to null,
                        "need_open_details" to null
                    )
                )
            }
            9 -> {
                val fragment = target as NavigationFragment
                // The FAB rotation is posted to the main looper and runs after the given delay.
                // The bottom sheet below is created and shown right away, without waiting for the
                // rotation.
                Handler(Looper.getMainLooper()).postDelayed({ RotateFabAction(fragment)() }, 50L)
                val fragmentClass = ServiceAddBottomSheetFragment::class
                // The new service sheet gets trip_id 0L and the company, menu and service bundle
                // taken from the navigation presenter. The menu is passed as its toString() text.
                val arguments = arrayOf<Pair<String, Any?>>(
                    "trip_id" to 0L,
                    "company_id" to fragment.presenter.companyId,
                    "key_menu" to fragment.presenter.menu.toString(),
                    "key_service_bundle" to fragment.presenter.serviceTypeBundle
                )
                // The sheet's qualified class name is used as the fragment tag. It is shown
                // through the child fragment manager, so it belongs to this NavigationFragment.
                val tag = fragmentClass.qualifiedName
                val childFragmentManager = fragment.childFragmentManager
                val context = fragment.requireContext()
                val bundle = bundleOf(*arguments)
                (instantiateFragment(fragmentClass, childFragmentManager.fragmentFactory, context.classLoader, bundle) as ServiceAddBottomSheetFragment)
                    .show(fragment.childFragmentManager, tag)
            }
            10 -> {
                val fragment = target as ProfileDocumentEditFragment
                // The Latin name fields are copied into presenter.document before any check. Even
                // a click that fails validation leaves the typed names on the presenter's
                // document.
                fragment.presenter.document.latinLastName = fragment.binding.containerEditor.lastNameInput.text.toString()
                fragment.presenter.document.latinFirstName = fragment.binding.containerEditor.firstNameInput.text.toString()
                fragment.presenter.document.latinMiddleName = fragment.binding.containerEditor.middleNameInput.text.toString()
                val presenter = fragment.presenter
                // Checks run in this order: document type, then number, then the birth-certificate
                // format. Only the first failure is reported. An invalid type shows the title of
                // its own validDocumentType.
                if (presenter.document.validDocumentType == Document.ValidDocumentType.VALID) {
                    val number = presenter.document.number
                    val expiryDate = presenter.document.expiryDate
                    // A number that is blank, or one that fails numberIsValid, shows the "number
                    // blank" message. So a non-blank but invalid number gets that same message.
                    if (!number.isBlank() && presenter.document.numberIsValid) {
                        if (presenter.document.type == DocumentType.BIRTH_CERT) {
                            // Birth certificate number: Roman-numeral series, two Cyrillic letters, six digits
                            val pattern = Pattern.compile("([XVI]{1,6})([\u0430-\u044f\u0410-\u042f\u0419\u0439\u0401\u0451Ee]{2})([\\d]{6})")
                            // The pattern must match the whole number because matches() is used. A
                            // valid number followed by extra characters is rejected, and the early
                            // return skips the save.
                            if (!pattern.matcher(number).matches()) {
                                presenter.errorHandler.showError(R.string.message_document_number_invalid)
                                return
                            }
                        }
                        val document = presenter.document.copy(expiryDate = expiryDate)
                        // The save runs in presenterScope, so it is tied to the presenter's
                        // lifetime and not to this click.
                        presenter.presenterScope.launch { SaveDocumentCoroutine(presenter, document)() }
                    } else {
                        presenter.errorHandler.showError(R.string.message_document_number_blank)
                    }
                } else {
                    presenter.errorHandler.showError(presenter.document.validDocumentType.title)
                }
            }
            11 -> {
                val fragment = target as ProfileEditFragment
                val presenter = fragment.presenter
                val profile = presenter.profile
                if (profile != null) {
                    // The stored phone is the calling code joined to the formatted number, with no
                    // separator. A blank formatted number stores "" and drops the calling code.
                    // The optional phone follows the same rule.
                    profile.phone = if (profile.phoneFormatted.isBlank()) ""
                    else profile.phoneCallingCode + profile.phoneFormatted
                    profile.phoneOptional = if (!profile.phoneOptionalFormatted.isBlank())
                        profile.phoneOptionalCallingCode + profile.phoneOptionalFormatted else ""
                }
                val editedProfile = presenter.profile
                if (editedProfile != null) {
                    // An empty email counts as valid and only a non-empty one must pass
                    // emailCorrect. The optional email is handled the same way, so a profile with
                    // both emails empty can still pass.
                    val emailValid = if (editedProfile.email.isEmpty()) true else editedProfile.emailCorrect
                    val optionalEmailValid = if (editedProfile.emailOptional.isEmpty()) true else editedProfile.emailOptionalCorrect
                    if (editedProfile.isValid() && emailValid && optionalEmailValid) {
                        // Every required analytic must be selected and carry a non-blank value
                        val analyticsFilled = presenter.analyticSelections.keys.containsAll(presenter.requiredAnalyticIds) &&
                            presenter.analyticSelections.values.all { selection ->
                                !(presenter.requiredAnalyticIds.contains(selection.analyticId) && selection.analyticValue.isNullOrBlank())
                            }
                        if (analyticsFilled) {
                            presenter.viewState.showProgress()
                            // The progress indicator is shown before the save starts. The return
                            // keeps the error below from also being shown after a successful
                            // launch.
                            presenter.presenterScope.launch { presenter.saveProfile(editedProfile) }
                            return
                        }
                    }
                    // One generic message covers an invalid profile, an invalid email and missing
                    // analytics. When presenter.profile is null the click does nothing at all.
                    presenter.errorHandler.showError(R.string.message_profile_fields_invalid)
                }
            }
            12 -> {
                val fragment = target as ProfileDocumentsEditorFragment
                val profileDocumentEditorPresenter = fragment.presenter
                // Every adapter item's model is cast to Document, so an item holding any other
                // model type throws here.
                val documentsEdits = fragment.documentItemAdapter.adapterItems.map { item -> item.model as Document }
                val profileDocuments = ArrayList<Document>()
                for (profileDocument in documentsEdits) {
                    // A document is kept if it has content or a non-zero id. An empty, never-saved
                    // entry (id 0) is dropped silently, but an empty entry that already has an id
                    // is kept.
                    if (!profileDocument.isEmpty || profileDocument.id != 0L) {
                        profileDocuments.add(profileDocument)
                    }
                }
                // An empty document with a non-zero id stops the save with the OTHERS title.
                // Example: items [empty id 0, filled id 0, empty id 5] keep [filled, empty 5], and
                // the empty document with id 5 triggers this error.
                if (fragment.documentItemAdapter.adapterItems.map { item -> item.model as Document }.any { document -> document.isEmpty && document.id != 0L }) {
                    profileDocumentEditorPresenter.errorHandler.showError(Document.ValidDocumentType.OTHERS.title)
                } else if (profileDocumentEditorPresenter.profile != null) {
                    // After that, an empty list, a missing profile or the first invalid document
                    // each block the save. The first invalid document reports its own
                    // validDocumentType title.
                    if (profileDocuments.isEmpty()) {
                        profileDocumentEditorPresenter.errorHandler.showError(Document.ValidDocumentType.OTHERS.title)
                    } else if (profileDocuments.all { document -> document.isValid }.not()) {
                        val documentError = profileDocuments.firstOrNull { document -> !document.isValid }
                        if (documentError != null) {
                            profileDocumentEditorPresenter.errorHandler.showError(documentError.validDocumentType.title)
                        }
                    } else {
                        // Progress is shown and only the filtered list is handed to the save
                        // coroutine, so dropped blank entries are never sent.
                        profileDocumentEditorPresenter.viewState.showProgress()
                        profileDocumentEditorPresenter.presenterScope.launch {
                            SaveDocumentsCoroutine(profileDocumentEditorPresenter, profileDocuments)()
                        }
                    }
                } else {
                    profileDocumentEditorPresenter.errorHandler.showError(Document.ValidDocumentType.OTHERS.title)
                }
            }
            13 -> {
                val fragment = target as AirlineSelectorFragmentBottomSheetFragment
                val airlineSelectorPresenter = fragment.presenter
                val selectedAirline = airlineSelectorPresenter.selectedAirline
                // With no airline selected the click does nothing. Otherwise the selection is
                // published on the event bus first and then the view is told, so subscribers get
                // it before the sheet reacts.
                if (selectedAirline != null) {
                    (airlineSelectorPresenter.`eventBus$delegate`.value as EventBus).publish(SearchParam.AirlineParam(selectedAirline))
                    airlineSelectorPresenter.viewState.onAirlineSelected()
                }
            }
            14 -> {
                val fragment = target as CompanySelectorBottomSheetFragment
                fragment.presenter.confirmSelection()
            }
            15 -> {
                val fragment = target as DocumentSelectorBottomSheetFragment
                // The document is published and the sheet finished only when selectedDocument is
                // non-null. A null selection leaves the sheet open.
                fragment.presenter.selectedDocument?.let { selectedItem ->
                    val documentSelectorPresenter = fragment.presenter
                    documentSelectorPresenter.getEventBus().publish(SearchParam.DocumentParam(selectedItem))
                    documentSelectorPresenter.viewState.finish()
                }
            }
            16 -> {
                val fragment = target as EmployeeSelectorBottomSheetFragment
                // Actions 16, 18 and 21 only empty a search field. Any search that depends on that
                // text is expected to react to the change.
                fragment.getSearchContainer().searchInputView.text?.clear()
            }
            17 -> {
                val fragment = target as HotelRoomCountSelectorBottomSheetFragment
                val hotelRoomCountSelectorPresenter = fragment.presenter
                (hotelRoomCountSelectorPresenter.`eventBus$delegate`.value as EventBus).publish(SearchParam.IndexParam(hotelRoomCountSelectorPresenter.roomCount))
                hotelRoomCountSelectorPresenter.viewState.close()
            }
            18 -> {
                val fragment = target as TransferAddressSelectorBottomSheetFragment
                fragment.binding.searchInputView.text?.clear()
            }
            19 -> {
                val fragment = target as HotelServiceReturnBottomSheetFragment
                val message = getStringResource(R.string.service_cancel_confirmation)
                val cancelText = getStringResource(R.string.cancel)
                val confirmText = getStringResource(R.string.confirm)
                val context = fragment.requireContext()
                // The button ids are listed negative first and positive second, matching the order
                // of the actions: cancel runs DismissAction and confirm runs ConfirmAction for
                // this fragment. Swapping either list would attach each action to the wrong
                // button.
                showAlertDialog(
                    context,
                    DialogLayout(
                        R.layout.dialog_confirmation, null, R.id.confirmationMessageView,
                        listOf(R.id.confirmationNegativeButton, R.id.confirmationPositiveButton), null as Int?, 50
                    ),
                    message,
                    listOf(DialogButton(cancelText, DismissAction() as (AlertDialog) -> Unit), DialogButton(confirmText, ConfirmAction(fragment) as (AlertDialog) -> Unit))
                )
            }
            20 -> {
                val fragment = target as AviaTicketExchangeBottomSheetFragment
                fragment.dismiss()
            }
            21 -> {
                val fragment = target as SupportDialogsFragment
                fragment.binding.searchInput.setText("")
            }
            22 -> {
                val fragment = target as SupportDialogFragment
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                // The coroutine runs in the view lifecycle scope, so it is cancelled when the
                // fragment's view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch(block = SupportDialogCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
            }
            23 -> {
                val fragment = target as FilterServiceBottomSheetFragment
                // The checked radio button id is matched against each filter service id. When
                // nothing matches, for example when no button is checked and the group reports -1,
                // ACTIVE is used.
                val filterService = fragment.presenter.filterServices.firstOrNull { service ->
                    service.id == fragment.getBinding().servicesFilterGroup.checkedRadioButtonId
                } ?: FilterService.ACTIVE
                val filterServicePresenter = fragment.presenter
                // The choice is stored on the presenter before it is published, so the presenter
                // already holds the published filter when subscribers run.
                filterServicePresenter.selectedFilter = filterService
                (filterServicePresenter.serviceLazy.value as EventBus).publish(SearchParam.FilterSelected(filterService))
                filterServicePresenter.viewState.finish()
            }
            24 -> {
                val fragment = target as TripDetailsFragment
                val fragmentClass = InitAcceptationBottomSheetFragment::class
                // As in action 9, the sheet is built by the child fragment manager's factory with
                // trip_id in its arguments and tagged with its qualified class name.
                val arguments = arrayOf<Pair<String, Any?>>("trip_id" to fragment.presenter.tripId)
                val tag = fragmentClass.qualifiedName
                val childFragmentManager = fragment.childFragmentManager
                val context = fragment.requireContext()
                val bundle = bundleOf(*arguments)
                (instantiateFragment(fragmentClass, childFragmentManager.fragmentFactory, context.classLoader, bundle) as InitAcceptationBottomSheetFragment)
                    .show(fragment.childFragmentManager, tag)
            }
            25 -> {
                val fragment = target as FileChooserBottomSheetFragment
                fragment.dismiss()
            }
            26 -> {
                val presenter = (target as TaxiVoucherBottomSheetFragment).presenter
                // The voucher save runs in the presenter's scope. This click does no validation of
                // its own.
                presenter.presenterScope.launch { RequestTaxiVoucherCoroutine(presenter).save() }
            }
            27 -> {
                val fragment = target as EditExpenseBottomSheetFragment
                // Dragging is turned off and the peek height is set on every click, before
                // validation, so they change whether the save goes ahead or an error is shown.
                fragment.bottomSheetBehavior.isDraggable = false
                fragment.bottomSheetBehavior.peekHeight = 300
                val presenter = fragment.presenter
                // All five fields must be present, and the name must be non-blank, to save. The
                // return after launching keeps the error checks below from running.
                if (presenter.documentType != null && presenter.documentNumber != null && presenter.documentSum != null &&
                    presenter.documentDate != null && !presenter.expenseName.isNullOrBlank()
                ) {
                    val expensePresenter = fragment.presenter
                    expensePresenter.presenterScope.launch { expensePresenter.saveTripExpense() }
                    return
                }
                val expensePresenter = fragment.presenter
                // Errors are reported one at a time in this order: name, type, number, date, sum.
                // For a blank name, a companyTripExpense id other than -1, or a null
                // companyTripExpense, asks for the expense type. Only id -1 asks for a document
                // name.
                if (expensePresenter.expenseName.isNullOrBlank()) {
                    if (expensePresenter.companyTripExpense?.id != -1L) {
                        expensePresenter.showError(getStringResource(R.string.trip_expense_fill_trip_expense_type))
                        return
                    }
                    expensePresenter.showError(getStringResource(R.string.trip_expense_fill_document_name))
                } else if (expensePresenter.documentType == null) {
                    expensePresenter.showError(getStringResource(R.string.trip_expense_select_document_type))
                } else if (expensePresenter.documentNumber == null) {
                    expensePresenter.showError(getStringResource(R.string.trip_expense_fill_document_number))
                } else if (expensePresenter.documentDate == null) {
                    expensePresenter.showError(getStringResource(R.string.trip_expense_select_document_date))
                } else if (expensePresenter.documentSum == null) {
                    expensePresenter.showError(getStringResource(R.string.trip_expense_fill_document_summ))
                }
            }
            28 -> {
                val fragment = target as EditPrepaymentBottomSheetFragment
                // A null amount is treated as 0.0, so both a missing and a zero amount show the
                // "fill sum" error. Any other value, including a negative one, is saved.
                val summ = (fragment.presenter.amount ?: 0.0)
                if (summ != 0.0) {
                    val presenter = fragment.presenter
                    val period = presenter.tripId
                    val tripId = presenter.userId
                    val generatedCurrencyId = Currency.Companion.generateRussianCurrency().id
                    val expenseType = TripExpense.TalleTraType.PREPAYMENT
                    val expenseName = getStringResource(expenseType.nameRes)
                    // Without an existing prepayment the id is 0L. The amount is also passed as a
                    // Float, so 1500.0 becomes 1500.0F.
                    val prepaymentId = presenter.prepayment?.id ?: 0L
                    val currencyRate = presenter.amount?.toFloat() ?: 0F
                    // The expense is stamped with the device's current local date and time at the
                    // moment of the click.
                    val currentDate = LocalDateTime.now()
                    // The Params arguments are positional, so their order must match the
                    // constructor exactly. Adding or reordering a parameter here would pass values
                    // into the wrong fields without any compile error whenever the types still
                    // line up.
                    val tripExpense = TripExpenseUseCase.Params(
                        period, tripId, expenseType, expenseName, prepaymentId, currencyRate,
                        null, null, null, null, null, null, null, 0L, generatedCurrencyId, null, currentDate, 48896
                    )
                    // After the save coroutine is launched, the return skips the error message
                    // below.
                    presenter.presenterScope.launch { SavePrepaymentCoroutine(presenter, tripExpense).invoke() }
                    return
                }
                val presenter = fragment.presenter
                val summFillErrorMessage = getStringResource(R.string.trip_daily_fill_summ)
                EditPrepaymentPresenter.showError(presenter, summFillErrorMessage)
            }
            else -> {
                // Any unmatched action resets the trips search state through the static helper on
                // TripsFragment.
                TripsFragment.resetSearchState(target as TripsFragment)
            }
        }
    }
}
