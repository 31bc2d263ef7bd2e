/*
 * Gives Moxy a new HotelVariantListViewState on each call to record and replay commands for
 * HotelVariantContainerPresenter's view.
 */
package ru.cybenia.app.presentation.variant.hotel.list;

import app.hotel.variantlist.HotelVariantListViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class HotelVariantContainerPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new HotelVariantListViewState();
    }
}
