/*
 * Each call returns a new HotelViewState; the provider class is open, so a subclass may supply
 * another view state.
 */
package ru.cybenia.app.presentation.service.hotel

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import hotel.HotelViewState

open class `HotelServicePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = HotelViewState()
}
