/*
 * Supplies the Moxy view state for the point selector presenter, creating a new
 * AlraBexTerminalsViewState on every call.
 */
package ru.cybenia.app.presentation.selector

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.presentation.views.AlraBexTerminalsViewState

class `AlraBexPointSelectorPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return AlraBexTerminalsViewState()
    }

}
