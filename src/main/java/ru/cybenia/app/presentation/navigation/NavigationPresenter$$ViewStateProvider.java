/*
 * Gives NavigationPresenter its view state by building a new MainViewState that records and
 * replays MainView commands.
 */
package ru.cybenia.app.presentation.navigation;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.screen.MainViewState;

public class NavigationPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MainViewState();
    }
}
