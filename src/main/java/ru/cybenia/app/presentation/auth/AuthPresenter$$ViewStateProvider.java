/*
 * Moxy calls getViewState when it builds an AuthPresenter; a new AuthViewState per call keeps each
 * presenter's queued commands separate.
 */
package ru.cybenia.app.presentation.auth;

import app.auth.coroutines.AuthViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Moxy asks this for AuthPresenter's view state.
 */
public class AuthPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AuthViewState();
    }
}
