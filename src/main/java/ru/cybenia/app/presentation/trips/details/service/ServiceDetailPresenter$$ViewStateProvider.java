/*
 * Gives Moxy the view state for ServiceDetailPresenter. Every call returns a new PlainViewState
 * for commands sent to that presenter's view.
 */
package ru.cybenia.app.presentation.trips.details.service;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.ui.state2.PlainViewState;

public class ServiceDetailPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // moxy.ViewStateProvider
    public MvpViewState<? extends MvpView> getViewState() {
        return new PlainViewState();
    }
}
