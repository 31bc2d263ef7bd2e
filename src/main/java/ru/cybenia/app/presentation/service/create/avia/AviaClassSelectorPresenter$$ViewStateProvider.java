/*
 * Gives Moxy the view state for AviaClassSelectorPresenter: a new GarvaLinViewState on every
 * getViewState call.
 */
package ru.cybenia.app.presentation.service.create.avia;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import avia.service.view.GarvaLinViewState;

public class AviaClassSelectorPresenter$$ViewStateProvider extends ViewStateProvider
{

    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new GarvaLinViewState();
    }

}
