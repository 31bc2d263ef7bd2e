/*
 * Moxy calls getViewState for each RailwayStationSelectorPresenter it builds; every call returns a
 * new RailwayStationsViewState, so presenters share no queued commands.
 */
package ru.cybenia.app.presentation.selector;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RailwayStationSelectorPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new app.presentation.views.RailwayStationsViewState();
    }
}
