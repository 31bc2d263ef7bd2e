/*
 * Moxy calls getViewState for each BusServiceDetailPresenter it builds; each call returns a new
 * BusServiceDetailViewState with an empty command queue.
 */
package ru.cybenia.app.presentation.service.bus;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class BusServiceDetailPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new app.presentation.service.BusServiceDetailViewState();
    }
}
