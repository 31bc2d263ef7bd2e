/*
 * Moxy calls getViewState to create the view state for GarvaLinExchangePresenter; each call
 * returns a new AviaTicketsViewState instead of sharing one.
 */
package ru.cybenia.app.presentation.service.avia.exchange;

import app.avia.exchange.AviaTicketsViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class GarvaLinExchangePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // moxy.ViewStateProvider
    public MvpViewState<? extends MvpView> getViewState() {
        return new AviaTicketsViewState();
    }
}
