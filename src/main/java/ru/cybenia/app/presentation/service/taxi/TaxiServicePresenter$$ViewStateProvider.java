/*
 * Hands Moxy a new TaxiViewState for TaxiServicePresenter each time getViewState is called.
 */
package ru.cybenia.app.presentation.service.taxi;

import taxi.view.TaxiViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TaxiServicePresenter$$ViewStateProvider extends ViewStateProvider
{

    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new TaxiViewState();
    }

}
