/*
 * Gives Moxy the view state for this presenter: every getViewState call returns a new
 * CurrencySelectorViewState instance, nothing is cached.
 */
package ru.cybenia.app.presentation.selector;

import app.presentation.views.CurrencySelectorViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CurrencySelectorPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CurrencySelectorViewState();
    }
}
