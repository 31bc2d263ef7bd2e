/*
 * getViewState returns a new DialogsViewState each call, giving every SupportDialogsListPresenter
 * instance its own queue of commands for replay.
 */
package ru.cybenia.app.presentation.support;

import app.support.dialogs.DialogsViewState;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/** Moxy's view-state lookup for SupportDialogsListPresenter. */
public class SupportDialogsListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DialogsViewState();
    }
}
