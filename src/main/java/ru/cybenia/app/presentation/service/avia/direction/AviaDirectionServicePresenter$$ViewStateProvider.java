package ru.cybenia.app.presentation.service.avia.direction;

import app.ui.avia.GarvaLinViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/** Moxy view state of AviaDirectionServicePresenter: buffers GarvaLinView commands across reattaches. */
public class AviaDirectionServicePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GarvaLinViewState();
    }
}
