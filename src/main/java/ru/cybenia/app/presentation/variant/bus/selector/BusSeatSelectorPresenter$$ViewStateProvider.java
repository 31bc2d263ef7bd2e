/*
 * Gives Moxy a new SeatViewState on each call to record and replay commands for
 * BusSeatSelectorPresenter's view.
 */
package ru.cybenia.app.presentation.variant.bus.selector;

import bus.seat.view.SeatViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class BusSeatSelectorPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SeatViewState();
    }
}
