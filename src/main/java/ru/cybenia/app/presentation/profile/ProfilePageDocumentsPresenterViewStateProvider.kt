/*
 * Returns a new DocumentsViewState on each call, as the Moxy view state that carries DocumentsView
 * commands.
 */
package ru.cybenia.app.presentation.profile

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.ui.mvp.DocumentsViewState

open class `ProfilePageDocumentsPresenter$$ViewStateProvider`: ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView> =
        DocumentsViewState()
}
