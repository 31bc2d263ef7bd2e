/*
 * Returns a new train3.TrainCarriagesViewState on each call, the view state Moxy uses for
 * TrainCarriagesPagePresenter.
 */
package ru.cybenia.app.presentation.variant.train.carriages;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TrainCarriagesPagePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new train3.TrainCarriagesViewState();
    }
}
