/*
 * Gives Moxy the view state for SplashPresenter: a new AuthViewState on each getViewState call.
 */
package ru.cybenia.app.presentation.splash;

import app.ui.auth.AuthViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SplashPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AuthViewState();
    }
}
