package ru.cybenia.app.ui.fragment.variant.alrabex.checkout

import android.graphics.Color
import app.events.EventBus
import app.module.SearchParam
import app.navigation2.AppNavigator
import app.ui.bottomsheet.BaseFragment
import insets.applyInsets
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.global.ui.view.Toolbar
import kotlin.reflect.KClass

// The VIP hall checkout screen's names for the views, items and navigation it works with.

typealias PassengerEditItem = app.passenger.ui.PassengerEditItem

/** The toolbar lies over the hall's photo: no background of its own, kept below the status bar. */
fun Toolbar.transparentOnTop() {
    setBackgroundColor(Color.TRANSPARENT)
    applyInsets(top = true)
}

fun Toolbar.showBackIcon(show: Boolean) = setBackButtonVisible(show)

fun Toolbar.showDivider(show: Boolean) {
    dividerVisible = show
}

val BaseFragment.navigator: AppNavigator get() = viewModel

fun AppNavigator.exit() = navigateBack()

fun EventBus.register(event: KClass<out SearchParam>, listener: EventBus.Listener) = subscribe(event, listener)

fun EventBus.unregister(listener: EventBus.Listener) = unsubscribe(listener)

/** The row's place in the passenger list, which identifies it in the list. */
var PassengerEditItem.index: Int
    get() = identifier.toInt()
    set(value) { identifier = value.toLong() }

/**
 * A passenger row of the checkout: a tap opens the passenger (or, when the passenger breaks the travel
 * policy, its notes); the document field opens the document choice.
 */
fun passengerEditItem(
    passenger: Passenger,
    onPassengerClick: (Long, PassengerEditItem) -> Unit,
    onSpinnerClick: (Passenger) -> Unit,
    onAddDocumentClick: (PassengerEditItem) -> Unit
): PassengerEditItem {
    lateinit var item: PassengerEditItem
    item = PassengerEditItem(
        passenger, null, null, false, null, onAddDocumentClick,
        { p: Passenger -> if (p.alleVoRestrictions.isNotEmpty()) onSpinnerClick(p) else onPassengerClick(p.passengerId, item) },
        ru.cybenia.app.R.color.bgBright, 0
    )
    return item
}
