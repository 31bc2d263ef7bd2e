/*
 * Gives the expense-type selector presenter a fresh CompanyExpenseViewState.
 */
package ru.cybenia.app.presentation.trips.details.trip_expenses;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.currencylist.CompanyExpenseViewState;

public class TripExpenseTypeSelectorPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CompanyExpenseViewState();
    }
}
