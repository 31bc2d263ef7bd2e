/*
 * Tells Moxy which view state backs TrainServiceReturnPresenter: getViewState returns a new
 * TicketsViewState on each call.
 */
package ru.cybenia.app.presentation.service.cancel.train;

import app.tickets.TicketsViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TrainServiceReturnPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TicketsViewState();
    }
}
