/*
 * Tells Moxy which view state backs GarvaLinReturnPresenter: each getViewState call builds a new
 * PassengersViewState.
 */
package ru.cybenia.app.presentation.service.cancel.avia;

import app.passengers.PassengersViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Класс создаёт ViewState.
 */

public class GarvaLinReturnPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PassengersViewState();
    }
}
