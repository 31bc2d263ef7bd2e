/*
 * Gives Moxy the view state for AviaSubscribePresenter: a new AmountViewState on each call,
 * matching the presenter's AmountView type.
 */
package ru.cybenia.app.presentation.service.avia.subscribe;

import ui.amount.AmountViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AviaSubscribePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // moxy.ViewStateProvider
    public MvpViewState<? extends MvpView> getViewState() {
        return new AmountViewState();
    }
}
