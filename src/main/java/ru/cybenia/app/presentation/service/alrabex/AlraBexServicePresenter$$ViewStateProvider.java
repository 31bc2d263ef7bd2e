package ru.cybenia.app.presentation.service.alrabex;

import app.alrabex.coroutines.AlraBexViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AlraBexServicePresenter$$ViewStateProvider extends ViewStateProvider
{

    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        // Each call builds a new AlraBexViewState, so presenters never share one.
        return new AlraBexViewState();
    }

}
