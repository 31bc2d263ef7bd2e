/*
 * Gives Moxy the view state for AlraBexCancelPenaltyPresenter; each getViewState call returns a
 * new EnableViewState instance.
 */
package ru.cybenia.app.presentation.trips.details.alrabex;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.view.enable.EnableViewState;

public class AlraBexCancelPenaltyPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EnableViewState();
    }
}
