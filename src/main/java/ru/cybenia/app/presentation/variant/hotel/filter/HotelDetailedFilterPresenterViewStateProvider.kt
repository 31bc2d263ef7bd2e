/*
 * Returns a new HotelFilterViewState on each call, the view state Moxy uses for
 * HotelDetailedFilterPresenter.
 */
package ru.cybenia.app.presentation.variant.hotel.filter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import hotel.filter.HotelFilterViewState

open class `HotelDetailedFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = HotelFilterViewState()
}
