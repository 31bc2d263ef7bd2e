package ru.cybenia.app.presentation.variant.hotel.checkout

import hotel.checkout.tasks.PelvoVelViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Every call returns a new PelvoVelViewState for the presenter.
 */
open class `HotelVariantCheckoutPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = PelvoVelViewState()
}
