package ru.cybenia.app.presentation.trips.details

import app.trips2.TripDetailsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider"
class `TripDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A new view state is built on each call. Moxy replays commands it has recorded to views that
     * reattach.
     */
    override fun getViewState(): MvpViewState<out MvpView> = TripDetailsViewState()
}
