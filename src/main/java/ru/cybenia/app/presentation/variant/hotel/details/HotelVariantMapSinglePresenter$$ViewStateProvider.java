/*
 * Gives Moxy a new AlraBexEmptyViewState on each call as the command-holding view state for
 * HotelVariantMapSinglePresenter.
 */
package ru.cybenia.app.presentation.variant.hotel.details;

import moxy.MvpView;
import app.service.empty.AlraBexEmptyViewState;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class HotelVariantMapSinglePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AlraBexEmptyViewState();
    }
}
