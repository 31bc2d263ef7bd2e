package ru.cybenia.app.presentation.service.avia

import app.avia.AviaViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the AviaViewState used by GarvaLinPresenter.
 */
class `GarvaLinPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AviaViewState()
}
