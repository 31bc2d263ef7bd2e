package ru.cybenia.app.presentation.variant.avia.checkout

import avia.checkout.jobs.AviaCheckoutViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by its class name
class `AviaVariantCheckoutPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Every call builds a new AviaCheckoutViewState instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> = AviaCheckoutViewState()
}
