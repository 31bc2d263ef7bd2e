/*
 * Presenter that tells its AuthView to open authentication as soon as the first view attaches; it
 * holds no state.
 */
package ru.cybenia.app.presentation.splash;

import app.ui.auth.AuthView;

import moxy.InjectViewState;

import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class SplashPresenter extends BasePresenter<AuthView> {

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().openAuth();
    }
}
