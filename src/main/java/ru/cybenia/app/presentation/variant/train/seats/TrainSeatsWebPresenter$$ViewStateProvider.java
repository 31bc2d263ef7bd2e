/*
 * Gives Moxy the view state for TrainSeatsWebPresenter; each call returns a fresh
 * SeatsFilteredViewState, never a shared instance.
 */
package ru.cybenia.app.presentation.variant.train.seats;

import trains.seats.SeatsFilteredViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TrainSeatsWebPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SeatsFilteredViewState();
    }

}
