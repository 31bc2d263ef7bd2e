/*
 * Gives Moxy the view state for TaxiVoucherListPresenter. Every call returns a new
 * PassengersViewState for the commands sent to the passengers view.
 */
package ru.cybenia.app.presentation.trips.details.taxi;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.taxi.view.PassengersViewState;

public class TaxiVoucherListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // moxy.ViewStateProvider
    public MvpViewState<? extends MvpView> getViewState() {
        return new PassengersViewState();
    }
}
