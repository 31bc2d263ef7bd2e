/*
 * Provides the presenter with a fresh TaxiRideViewState, which replays commands to the attached
 * TaxiRideView.
 */
package ru.cybenia.app.presentation.trips.details.taxi;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.taxi.view.TaxiRideViewState;

public class TaxiVoucherPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TaxiRideViewState();
    }
}
