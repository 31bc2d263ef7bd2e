package ru.cybenia.app.presentation.acceptation.route

import app.acceptation2.AlleVoViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy gets this presenter's view state here; each call creates a new AlleVoViewState.
 */
open class `AcceptationRoutePresenter$$ViewStateProvider` : ViewStateProvider() {

  override fun getViewState(): MvpViewState<out MvpView> = AlleVoViewState()
}
