/*
 * Gives Moxy the view state for TripsPresenter: a new SearchViewState on each getViewState call.
 */
package ru.cybenia.app.presentation.trips;

import app.trips.SearchViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TripsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SearchViewState();
    }
}
