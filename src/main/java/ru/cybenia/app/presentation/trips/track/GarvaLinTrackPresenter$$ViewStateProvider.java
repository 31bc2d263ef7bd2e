/*
 * Gives Moxy the view state for GarvaLinTrackPresenter by returning a new AviaTrackViewState on
 * each call.
 */
package ru.cybenia.app.presentation.trips.track;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import renteria.AviaTrackViewState;

public class GarvaLinTrackPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AviaTrackViewState();
    }
}
