/*
 * Gives Moxy the view state for TripCreatePresenter. Each getViewState call returns a new
 * DefaultViewState that holds commands sent to the view.
 */
package ru.cybenia.app.presentation.trips.create;

import app.presentation.events.DefaultViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TripCreatePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // moxy.ViewStateProvider
    public MvpViewState<? extends MvpView> getViewState() {
        return new DefaultViewState();
    }
}
