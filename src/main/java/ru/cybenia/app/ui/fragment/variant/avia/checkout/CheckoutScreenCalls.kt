package ru.cybenia.app.ui.fragment.variant.avia.checkout

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.company.analytic.CompanyAnalyticItem
import app.company.analytic.CompanyAnalyticTextItem
import app.ui.bottomsheet.BaseFragment
import ru.cybenia.app.domain.model.Country
import ru.cybenia.app.domain.model.DocumentType
import ru.cybenia.app.domain.model.allevo.TripPreApproved
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.variant.avia.AviaWayType
import ru.cybenia.app.global.ui.view.PreApprovalView
import ru.cybenia.app.global.ui.view.Toolbar
import ru.cybenia.app.presentation.variant.avia.checkout.AviaVariantCheckoutPresenter

// The checkout screen's names for the presenter, views and items it works with.

/** What the checkout screen shows of the search it books. */
class CheckoutViewModelState(private val presenter: AviaVariantCheckoutPresenter) {
    val companyId: Long? get() = presenter.filtering.companyId
    val companyName: String? get() = presenter.filtering.companyName
    val selectedPreApprovedTrip: TripPreApproved? get() = presenter.filtering.selectedPreApprovedTrip
    val wayType: AviaWayType get() = presenter.filtering.wayType
    val passengers: List<Passenger>? get() = presenter.passengers
}

val AviaVariantCheckoutPresenter.viewModelState get() = CheckoutViewModelState(this)

fun AviaVariantCheckoutPresenter.getCurrencySymbol(): String = currencySymbol

/** The fare first shown as chosen; the fare list reselects it. */
var AviaVariantCheckoutPresenter.fareId: Long
    get() = selectedTripId ?: 0L
    set(value) { selectedTripId = value }

val AviaVariantCheckoutPresenter.countryList: List<Country> get() = countries

val AviaVariantCheckoutPresenter.availableDocumentTypes: List<DocumentType> get() = documentTypes

/** Fetches the documents again when a passenger's documents change. */
val AviaVariantCheckoutPresenter.documentListener get() = presenterListener

/** The responsible person cannot be changed while the trip is locked. */
val AviaVariantCheckoutPresenter.responsiblePersonLockedEnabled: Boolean? get() = isBlockedMode

fun BaseFragment.setupInsets(view: View, container: View) = applyWindowInsets(view, container)

fun BaseFragment.setFragmentResultListener(key: String, listener: Function2<*, *, *>) =
    @Suppress("UNCHECKED_CAST")
    setFragmentResultListener(key) { k, bundle -> (listener as (String, Bundle) -> Any?)(k, bundle) }

fun Toolbar.setNavigationOnClickListener(action: Function0<*>) = setNavigationOnClickListener(View.OnClickListener { action() })

var CompanyAnalyticItem.selectedListId: Long
    get() = selectedFieldIndex
    set(value) { selectedFieldIndex = value }

var CompanyAnalyticTextItem.currentValue: String?
    get() = textValue
    set(value) { textValue = value }

var PreApprovalView.companyName: String
    get() = companySelector.text.toString()
    set(value) = setCompanyName(value)

var PreApprovalView.tripSelectorHint: Int
    get() = 0
    set(value) = setTripSelectorHint(value)

var PreApprovalView.showSelectTrip: Boolean
    get() = tripSelector.isVisible
    set(value) { tripSelector.isVisible = value }

var PreApprovalView.onTripSelectorClickListener: () -> Unit
    get() = {}
    set(value) = setOnTripSelectorClickListener(value)

/** Drops the show / hide steps still waiting from an earlier state. */
fun PreApprovalView.reset() = cancelPendingTasks()

fun PreApprovalView.setNewBalanceView(trip: TripPreApproved?, currency: String) = bindApproval(trip, currency)

/** The profile editor for a passenger of the trip. */
fun profileEditArgs(userId: Long?, host: Boolean, isCandidate: Boolean, companyId: Long?, companyName: String?) =
    screens.createFragmentScreen(
        ru.cybenia.app.ui.fragment.profile.edit.ProfileEditFragment::class,
        "user_id" to userId,
        "is_company_locked" to host,
        "is_creation" to isCandidate,
        "default_company_id" to companyId,
        "default_company_name" to companyName
    )

/**
 * A passenger row of the avia checkout: a tap opens the passenger (or, when the passenger breaks the
 * travel policy, its notes); the document field opens the document choice.
 */
fun PassengerEditItem(
    passenger: Passenger,
    editPassengerAction: (Long, app.passenger.ui.PassengerEditItem) -> Unit,
    documentAction: (app.passenger.ui.PassengerEditItem) -> Unit,
    tooltipAction: (Passenger) -> Unit
): app.passenger.ui.PassengerEditItem {
    lateinit var item: app.passenger.ui.PassengerEditItem
    item = app.passenger.ui.PassengerEditItem(
        passenger, null, null, false, null, documentAction,
        { p: Passenger -> if (p.alleVoRestrictions.isNotEmpty()) tooltipAction(p) else editPassengerAction(p.passengerId, item) },
        ru.cybenia.app.R.color.bgBright, 0
    )
    return item
}
