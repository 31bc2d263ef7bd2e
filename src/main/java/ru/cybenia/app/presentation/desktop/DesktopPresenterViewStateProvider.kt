package ru.cybenia.app.presentation.desktop

import app.desktop.trips.DesktopTripsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `DesktopPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call returns a new DesktopTripsViewState, so no instance is shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> = DesktopTripsViewState()
}
