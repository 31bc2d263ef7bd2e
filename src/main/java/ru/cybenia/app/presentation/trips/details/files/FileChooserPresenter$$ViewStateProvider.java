/*
 * Gives Moxy the view state for FileChooserPresenter. Each call builds a new CloseableViewState,
 * which carries the close command that the presenter sends.
 */
package ru.cybenia.app.presentation.trips.details.files;

import app.presentation.commands.CloseableViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class FileChooserPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // moxy.ViewStateProvider
    public MvpViewState<? extends MvpView> getViewState() {
        return new CloseableViewState();
    }
}
