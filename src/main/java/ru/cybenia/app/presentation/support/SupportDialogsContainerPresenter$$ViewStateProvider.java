/*
 * getViewState returns a new SupportViewState each call, so every SupportDialogsContainerPresenter
 * Moxy creates queues and replays its own view commands.
 */
package ru.cybenia.app.presentation.support;

import app.support.dialogs.SupportViewState;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/** Moxy's view-state lookup for SupportDialogsContainerPresenter. */
public class SupportDialogsContainerPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SupportViewState();
    }
}
