/*
 * Gives Moxy the view state for TrainSeatsLocalPresenter; each call returns a fresh
 * TrainCarriageViewState, never a shared instance.
 */
package ru.cybenia.app.presentation.variant.train.seats;

import trains.seats.TrainCarriageViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TrainSeatsLocalPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TrainCarriageViewState();
    }

}
