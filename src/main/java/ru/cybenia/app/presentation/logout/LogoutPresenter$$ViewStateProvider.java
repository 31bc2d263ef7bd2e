/*
 * Gives LogoutPresenter its view state by building a new CloseViewState for CloseView commands.
 */
package ru.cybenia.app.presentation.logout;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import view.close.CloseViewState;

public class LogoutPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CloseViewState();
    }
}
