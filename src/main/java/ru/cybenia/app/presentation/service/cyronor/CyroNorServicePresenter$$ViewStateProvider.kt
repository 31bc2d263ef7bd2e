package ru.cybenia.app.presentation.service.cyronor

import app.cyronor.CyroNorServiceViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the CyroNorServiceViewState used by CyroNorServicePresenter.
 */
class `CyroNorServicePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CyroNorServiceViewState()
}
