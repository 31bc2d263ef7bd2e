/*
 * Gives Moxy a new HotelSortViewState on each call to record and replay commands for
 * HotelSortTypePresenter's view.
 */
package ru.cybenia.app.presentation.variant.hotel.filter;

import hotel.filter.HotelSortViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class HotelSortTypePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new HotelSortViewState();
    }
}
