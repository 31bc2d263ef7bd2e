/*
 * Gives Moxy a new EmptyViewState for CyroNorPassengersSelectorPresenter on each call, cast
 * through the raw MvpViewState type so it fits the wildcard return.
 */
package ru.cybenia.app.presentation.service.create.cyronor;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.emptystate.EmptyViewState;

public class CyroNorPassengersSelectorPresenter$$ViewStateProvider extends ViewStateProvider
{

    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return (MvpViewState<? extends MvpView>) (MvpViewState) new EmptyViewState();
    }

}
