/*
 * Gives Moxy the view state for ServiceAddPresenter: each getViewState call creates a new
 * ServiceListViewState.
 */
package ru.cybenia.app.presentation.service.create.service_add;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import services.ServiceListViewState;

public class ServiceAddPresenter$$ViewStateProvider extends ViewStateProvider
{

    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new ServiceListViewState();
    }

}
