/*
 * Returns a new HotelVariantsViewState on each call, the view state Moxy uses for
 * HotelVariantMapPresenter.
 */
package ru.cybenia.app.presentation.variant.hotel.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.hotel.variantlist.HotelVariantsViewState

open class `HotelVariantMapPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = HotelVariantsViewState()
}
