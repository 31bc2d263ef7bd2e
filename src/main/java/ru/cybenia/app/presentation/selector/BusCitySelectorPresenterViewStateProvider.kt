/*
 * Gives Moxy a new BusCitiesViewState each time one is requested for this presenter.
 */
package ru.cybenia.app.presentation.selector

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.presentation.views.BusCitiesViewState

class `BusCitySelectorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = BusCitiesViewState()
}
