/*
 * Supplies the file-type selector presenter with a new FileTypeSelectorViewState.
 */
package ru.cybenia.app.presentation.trips.details.trip_expenses;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.currencylist.FileTypeSelectorViewState;

public class ExpenseReportFileTypeSelectorPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FileTypeSelectorViewState();
    }
}
