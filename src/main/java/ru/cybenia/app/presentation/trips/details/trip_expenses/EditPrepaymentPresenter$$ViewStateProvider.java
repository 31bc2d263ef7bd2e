/*
 * Supplies the prepayment presenter with a new PrepaymentViewState for its view commands.
 */
package ru.cybenia.app.presentation.trips.details.trip_expenses;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.currencylist.PrepaymentViewState;

public class EditPrepaymentPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PrepaymentViewState();
    }
}
