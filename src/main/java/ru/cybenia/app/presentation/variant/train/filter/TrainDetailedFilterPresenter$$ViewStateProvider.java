/*
 * Gives Moxy the view state for TrainDetailedFilterPresenter; each call returns a fresh
 * TrainFilterViewState, never a shared instance.
 */
package ru.cybenia.app.presentation.variant.train.filter;

import welsator.TrainFilterViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TrainDetailedFilterPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TrainFilterViewState();
    }

}
