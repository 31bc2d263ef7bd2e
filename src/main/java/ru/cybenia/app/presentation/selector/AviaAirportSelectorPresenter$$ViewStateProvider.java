package ru.cybenia.app.presentation.selector;

import app.presentation.views.AirportsViewState;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/** Moxy finds this provider by the presenter name: a new AirportsViewState for each presenter. */
public class AviaAirportSelectorPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AirportsViewState();
    }
}
