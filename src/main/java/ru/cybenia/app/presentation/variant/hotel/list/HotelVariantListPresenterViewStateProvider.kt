/*
 * Returns a new HotelSearchViewState from each getViewState call, which tells Moxy which view
 * state to use.
 */
package ru.cybenia.app.presentation.variant.hotel.list

import app.hotel.variantlist.HotelSearchViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `HotelVariantListPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return HotelSearchViewState()
  }
}
