package ru.cybenia.app.presentation.selector

import app.presentation.views.HotelCitiesViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Имя задано по соглашению Moxy: провайдер ищется по имени презентера
class `HotelCitySelectorPresenter$$ViewStateProvider`: ViewStateProvider() {
    /**
     * Each attached view gets this view state for the presenter's commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> = HotelCitiesViewState()
}
