/*
 * Gives Moxy a new ProfileDocumentsEditorViewState each time the presenter's view state is
 * requested.
 */
package ru.cybenia.app.presentation.profile.edit

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import profile.view.ProfileDocumentsEditorViewState

class `ProfileDocumentsEditorPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ProfileDocumentsEditorViewState()
}
