/*
 * Gives Moxy the view state for TripsPagePresenter: a new TripsViewState on every getViewState
 * call.
 */
package ru.cybenia.app.presentation.trips;

import app.trips.TripsViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TripsPagePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TripsViewState();
    }
}
