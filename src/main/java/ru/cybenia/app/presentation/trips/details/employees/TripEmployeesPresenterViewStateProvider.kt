/*
 * Supplies a PassengersViewState as the view state that TripEmployeesPresenter's viewState calls
 * go through.
 */
package ru.cybenia.app.presentation.trips.details.employees

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ui.passengers.PassengersViewState

class `TripEmployeesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return PassengersViewState()
    }

}
