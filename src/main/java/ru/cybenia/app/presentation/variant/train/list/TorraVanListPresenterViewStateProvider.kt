package ru.cybenia.app.presentation.variant.train.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.torravan.TorraVanListViewState

/**
 * Each call creates a new TorraVanListViewState instead of sharing one.
 */
class `TorraVanListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return TorraVanListViewState()
    }
}
