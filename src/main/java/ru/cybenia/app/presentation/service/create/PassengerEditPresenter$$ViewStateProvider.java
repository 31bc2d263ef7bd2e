/*
 * Supplies Moxy with PassengerEditPresenter's view state. Every getViewState call returns a new
 * ObjectViewState, cast through the raw MvpViewState type to fit the wildcard return.
 */
package ru.cybenia.app.presentation.service.create;

import app.presentation.viewstate.ObjectViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PassengerEditPresenter$$ViewStateProvider extends ViewStateProvider
{

    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return (MvpViewState<? extends MvpView>) (MvpViewState) new ObjectViewState();
    }

}
