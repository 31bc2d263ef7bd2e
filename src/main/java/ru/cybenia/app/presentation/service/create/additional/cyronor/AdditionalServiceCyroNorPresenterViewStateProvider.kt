/*
 * Supplies Moxy with a fresh CyroNorViewState for the fare presenter, so view commands are stored
 * and replayed.
 */
package ru.cybenia.app.presentation.service.create.additional.cyronor

import app.cyronor.view.CyroNorViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdditionalServiceCyroNorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CyroNorViewState()
}
