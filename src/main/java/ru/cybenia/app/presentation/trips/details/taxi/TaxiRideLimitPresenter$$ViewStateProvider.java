/*
 * Gives Moxy the view state for TaxiRideLimitPresenter. Every call returns a new
 * RideLimitsViewState for the commands sent to the ride limit view.
 */
package ru.cybenia.app.presentation.trips.details.taxi;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.taxi.view.RideLimitsViewState;

public class TaxiRideLimitPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // moxy.ViewStateProvider
    public MvpViewState<? extends MvpView> getViewState() {
        return new RideLimitsViewState();
    }
}
