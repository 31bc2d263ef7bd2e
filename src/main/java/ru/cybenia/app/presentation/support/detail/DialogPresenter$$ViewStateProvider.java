/*
 * getViewState returns a new SupportDialogViewState each call, giving every DialogPresenter
 * instance its own queue of view commands for replay.
 */
package ru.cybenia.app.presentation.support.detail;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;
import support.dialog.SupportDialogViewState;

/** Moxy's view-state lookup for DialogPresenter. */
public class DialogPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SupportDialogViewState();
    }
}
