/*
 * Moxy view-state factory: returns a new RecyclerViewState on each call.
 */
package ru.cybenia.app.presentation.selector;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.presentation.views.RecyclerViewState;

public class HotelRoomCountSelectorPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RecyclerViewState();
    }
}
