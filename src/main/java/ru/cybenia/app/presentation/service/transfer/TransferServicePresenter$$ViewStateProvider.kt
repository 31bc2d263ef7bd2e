package ru.cybenia.app.presentation.service.transfer

import app.presentation.transfer.TransferViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the TransferViewState used by TransferServicePresenter.
 */
class `TransferServicePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TransferViewState()
}
