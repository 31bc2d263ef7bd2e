/*
 * Gives TelmeRoPresenter its view state by building a new MileCardsViewState that records and
 * replays MileCardsView commands.
 */
package ru.cybenia.app.presentation.telmero;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.belritro.MileCardsViewState;

public class TelmeRoPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MileCardsViewState();
    }
}
