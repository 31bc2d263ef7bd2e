/*
 * Supplies Moxy with the view state for BusServiceReturnPresenter, creating a fresh
 * PassengerTicketsViewState on each call to match the presenter's PassengerTicketsView.
 */
package ru.cybenia.app.presentation.service.bus;

import app.presentation.service.PassengerTicketsViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class BusServiceReturnPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // moxy.ViewStateProvider
    public MvpViewState<? extends MvpView> getViewState() {
        return new PassengerTicketsViewState();
    }
}
