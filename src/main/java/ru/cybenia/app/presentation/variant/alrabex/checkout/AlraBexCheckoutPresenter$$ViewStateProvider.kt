package ru.cybenia.app.presentation.variant.alrabex.checkout

import app.norvoto.AlraBexViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new AlraBexViewState on every call.
 */
open class `AlraBexCheckoutPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AlraBexViewState()
    }
}
