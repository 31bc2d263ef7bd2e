/*
 * Every call builds a new ArbitraryServiceViewState, so each presenter instance Moxy creates
 * replays only its own commands to its view.
 */
package ru.cybenia.app.presentation.service.arbitrary

import service.arbitrary.ArbitraryServiceViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the ArbitraryServiceViewState used by ArbitraryServiceDetailPresenter.
 */
class `ArbitraryServiceDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ArbitraryServiceViewState()
}
