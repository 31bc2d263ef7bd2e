/*
 * Gives Moxy the view state for this presenter, creating a new FilePickerViewState on every call.
 */
package ru.cybenia.app.presentation.trips.details.files

import app.presentation.commands.FilePickerViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TripFilesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return FilePickerViewState()
    }

}
