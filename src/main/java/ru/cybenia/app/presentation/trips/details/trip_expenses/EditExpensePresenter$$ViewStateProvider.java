package ru.cybenia.app.presentation.trips.details.trip_expenses;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.currencylist.EditExpenseViewState;

/** Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider". */
public class EditExpensePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EditExpenseViewState();
    }
}
