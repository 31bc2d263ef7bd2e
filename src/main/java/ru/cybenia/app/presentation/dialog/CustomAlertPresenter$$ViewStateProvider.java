/*
 * Gives CustomAlertPresenter its view state by building a new DialogViewState, which records and
 * replays the commands sent to DialogView.
 */
package ru.cybenia.app.presentation.dialog;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import dialogview.DialogViewState;

public class CustomAlertPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DialogViewState();
    }
}
