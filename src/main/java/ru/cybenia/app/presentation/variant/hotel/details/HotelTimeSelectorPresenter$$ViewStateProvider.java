/*
 * Gives Moxy a new SeedViewState on each call to record and replay commands for
 * HotelTimeSelectorPresenter's view.
 */
package ru.cybenia.app.presentation.variant.hotel.details;

import app.hotel.view.SeedViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class HotelTimeSelectorPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SeedViewState();
    }
}
