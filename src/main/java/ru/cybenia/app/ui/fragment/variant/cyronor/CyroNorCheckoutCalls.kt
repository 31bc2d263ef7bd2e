package ru.cybenia.app.ui.fragment.variant.cyronor

import android.view.View
import app.events.EventBus
import app.module.SearchParam
import ru.cybenia.app.domain.model.params.CyroNorFilter
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.global.ui.view.BookingProgressView
import ru.cybenia.app.global.ui.view.ProgressView
import ru.cybenia.app.global.ui.view.Toolbar
import ru.cybenia.app.presentation.variant.cyronor.checkout.CyroNorCheckoutPresenter
import kotlin.reflect.KClass

// The aeroexpress checkout screen's names for the presenter, views and items it works with.

fun CyroNorCheckoutPresenter.currencySymbol(): String = currencySymbol

fun CyroNorCheckoutPresenter.eventBus(): EventBus = eventBus

/** Fetches the passengers' documents again once a new one is saved in the profile. */
val CyroNorCheckoutPresenter.listener: EventBus.Listener get() = documentSavedListener

var CyroNorCheckoutPresenter.bookingParams: CyroNorFilter
    get() = filtering
    set(value) { filtering = value }

fun EventBus.register(event: KClass<out SearchParam>, listener: EventBus.Listener) = subscribe(event, listener)

fun EventBus.unregister(listener: EventBus.Listener) = unsubscribe(listener)

fun BookingProgressView.show() = show(false)

fun BookingProgressView.hide() = hide(false)

fun ProgressView.show() = show(false)

fun Toolbar.setupToolbar(withElevation: Boolean) {
    elevation = if (withElevation) 4 * resources.displayMetrics.density else 0f
}

fun Toolbar.setNavigationOnClickListener(action: Function0<*>) = setNavigationOnClickListener(View.OnClickListener { action() })

/** The profile editor for a passenger, opened from a booking (company locked, not a new profile). */
object CyroNorNavFactory {
    fun profileEditArgs(userId: Long?, navFromVariant: Boolean, primary: Boolean, company: Long?, companyName: String?) =
        app.module.FragmentNavFactory.profileEditArgs(userId, navFromVariant, primary, company, companyName, false, 0)
}

/**
 * A passenger row of the checkout: a tap opens the passenger (or, when the passenger breaks the travel
 * policy, its notes); the document field opens the document choice.
 */
fun passengerEditItem(
    passenger: Passenger,
    onPassengerClick: (Long, app.passenger.ui.PassengerEditItem) -> Unit,
    onAddDocumentClick: (app.passenger.ui.PassengerEditItem) -> Unit,
    onSpinnerClick: (Passenger) -> Unit
): app.passenger.ui.PassengerEditItem {
    lateinit var item: app.passenger.ui.PassengerEditItem
    item = app.passenger.ui.PassengerEditItem(
        passenger, null, null, false, null, onAddDocumentClick,
        { p: Passenger -> if (p.alleVoRestrictions.isNotEmpty()) onSpinnerClick(p) else onPassengerClick(p.passengerId, item) },
        ru.cybenia.app.R.color.bgBright, 0
    )
    return item
}
