/*
 * Gives Moxy the view state for ServiceDetailAviaPresenter. Every call returns a new
 * DefaultViewState, the same type that TripCreatePresenter's provider uses.
 */
package ru.cybenia.app.presentation.trips.details.service.avia;

import app.presentation.events.DefaultViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ServiceDetailAviaPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // moxy.ViewStateProvider
    public MvpViewState<? extends MvpView> getViewState() {
        return new DefaultViewState();
    }
}
