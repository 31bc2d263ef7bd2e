package ru.cybenia.app.presentation.service.create.additional.hotel

import app.hotelsearch.HotelSearchFilterViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the HotelSearchFilterViewState that replays commands to the search form's
 * hotel page (HotelSearchFilterView). Moxy finds it by the presenter's class name plus
 * "$$ViewStateProvider".
 */
class `AdditionalServiceHotelPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = HotelSearchFilterViewState()
}
