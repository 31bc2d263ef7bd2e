/*
 * Gives Moxy the view state for TalleTraPresenter; each getViewState call returns a new
 * ExpenseListViewState.
 */
package ru.cybenia.app.presentation.trips.details.trip_expenses;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.currencylist.ExpenseListViewState;

public class TalleTraPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ExpenseListViewState();
    }
}
