/*
 * Gives Moxy the view state for HotelServiceReturnPresenter: each getViewState call builds a new
 * hotel-service PassengersViewState.
 */
package ru.cybenia.app.presentation.service.cancel.hotel;

import app.hotelservice.PassengersViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class HotelServiceReturnPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PassengersViewState();
    }
}
