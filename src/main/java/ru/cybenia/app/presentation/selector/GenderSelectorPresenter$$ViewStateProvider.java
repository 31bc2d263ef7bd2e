/*
 * Moxy view-state factory: every call returns a new ButtonsViewState instance.
 */
package ru.cybenia.app.presentation.selector;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.presentation.views.ButtonsViewState;

public class GenderSelectorPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ButtonsViewState();
    }
}
