/*
 * Gives Moxy the view state for ServiceTrainDetailPresenter. Every call returns a new
 * EmptyViewState to hold the commands sent to its view.
 */
package ru.cybenia.app.presentation.trips.details.service.train;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.view.empty.EmptyViewState;

public class ServiceTrainDetailPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // moxy.ViewStateProvider
    public MvpViewState<? extends MvpView> getViewState() {
        return new EmptyViewState();
    }
}
