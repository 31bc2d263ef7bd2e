/*
 * Gives Moxy the view state for FilterServicePresenter. Each call builds a new FilterViewState,
 * which holds the filter commands sent to the view.
 */
package ru.cybenia.app.presentation.trips.details.filter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ui.filter.FilterViewState;

public class FilterServicePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // moxy.ViewStateProvider
    public MvpViewState<? extends MvpView> getViewState() {
        return new FilterViewState();
    }
}
