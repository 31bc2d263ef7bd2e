/*
 * Supplies Moxy with this presenter's view state: each call returns a new TripBookingViewState
 * instance.
 */
package ru.cybenia.app.presentation.variant.train.checkout

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.weldania.TripBookingViewState

open class `TorraVanCheckoutPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return TripBookingViewState()
    }
}
