/*
 * Moxy view-state provider: each call to getViewState builds and returns a new
 * TravelSearchViewState, through which the presenter's view commands pass.
 */
package ru.cybenia.app.presentation.service.create.additional

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ui.travel.TravelSearchViewState

open class `AdditionalServicesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return TravelSearchViewState()
    }
}
