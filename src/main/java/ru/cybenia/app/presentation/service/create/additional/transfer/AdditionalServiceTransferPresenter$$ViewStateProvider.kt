/*
 * Supplies Moxy with the transfer presenter's view state, building a new
 * AdditionalServiceTransferViewState on every call.
 */
package ru.cybenia.app.presentation.service.create.additional.transfer

import app.pelsanor.AdditionalServiceTransferViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AdditionalServiceTransferPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AdditionalServiceTransferViewState()
}
