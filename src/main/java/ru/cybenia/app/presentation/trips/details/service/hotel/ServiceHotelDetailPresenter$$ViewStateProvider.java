/*
 * Moxy calls getViewState when it sets up the hotel detail presenter. It uses the returned object
 * to hold the commands meant for that presenter's view.
 */
package ru.cybenia.app.presentation.trips.details.service.hotel;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.service.empty.AlraBexEmptyViewState;

/**
 * Supplies a fresh AlraBexEmptyViewState for each ServiceHotelDetailPresenter.
 */
public class ServiceHotelDetailPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // moxy.ViewStateProvider
    public MvpViewState<? extends MvpView> getViewState() {
        return new AlraBexEmptyViewState();
    }
}
