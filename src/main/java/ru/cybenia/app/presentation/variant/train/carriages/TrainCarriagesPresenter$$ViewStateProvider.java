package ru.cybenia.app.presentation.variant.train.carriages;

import train3.TorraVanViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Moxy builds this state to hold and replay commands for TorraVanView.
 */
public class TrainCarriagesPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TorraVanViewState();
    }
}
