package ru.cybenia.app.presentation.service.create.additional.train

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import valtazo.ValtaZoState

/**
 * Supplies Moxy with the ValtaZoState that replays commands to ValtaZo.
 */
open class `AdditionalServiceTrainPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ValtaZoState()
}
