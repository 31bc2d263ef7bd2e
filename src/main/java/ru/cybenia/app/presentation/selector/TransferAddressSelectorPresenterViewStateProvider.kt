/*
 * Supplies the view state for TransferAddressSelectorPresenter; each getViewState call builds a
 * new TransferPlacesViewState.
 */
package ru.cybenia.app.presentation.selector

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.presentation.views.TransferPlacesViewState

class `TransferAddressSelectorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TransferPlacesViewState()
}
