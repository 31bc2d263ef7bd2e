/*
 * Returns a new HotelViewState on each call, the view state Moxy uses for
 * HotelVariantDetailsPresenter.
 */
package ru.cybenia.app.presentation.variant.hotel.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.hotel.view.HotelViewState

open class `HotelVariantDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = HotelViewState()
}
