/*
 * Gives DesktopSupportPresenter its view state: each call builds a new SupportViewState, which
 * Moxy uses to record and replay the commands sent to SupportView.
 */
package ru.cybenia.app.presentation.desktop.support;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.view.support.SupportViewState;

public class DesktopSupportPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SupportViewState();
    }
}
