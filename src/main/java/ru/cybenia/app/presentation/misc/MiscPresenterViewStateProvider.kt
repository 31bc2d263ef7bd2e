/*
 * Gives Moxy a new MainViewState whenever MiscPresenter needs a view state.
 */
package ru.cybenia.app.presentation.misc

import misc.coroutines.MainViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `MiscPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = MainViewState()
}
