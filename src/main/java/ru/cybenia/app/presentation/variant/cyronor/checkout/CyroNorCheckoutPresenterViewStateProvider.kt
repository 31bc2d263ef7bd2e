package ru.cybenia.app.presentation.variant.cyronor.checkout

import app.tripdetails.TripDetailsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Every call returns a new TripDetailsViewState for the aeroexpress checkout presenter.
 */
open class `CyroNorCheckoutPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = TripDetailsViewState()
}
