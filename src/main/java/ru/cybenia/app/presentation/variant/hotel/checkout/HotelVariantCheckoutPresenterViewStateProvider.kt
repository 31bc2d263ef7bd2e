/*
 * Gives the checkout presenter a HotelCheckoutViewState as its view state.
 */
package ru.cybenia.app.presentation.variant.hotel.checkout

import hotel.checkout.tasks.HotelCheckoutViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `HotelVariantCheckoutPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = HotelCheckoutViewState()
}
