/*
 * Moxy view-state factory: each call creates a fresh GuestsViewState.
 */
package ru.cybenia.app.presentation.selector;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.presentation.views.GuestsViewState;

public class GuestSelectorPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GuestsViewState();
    }
}
