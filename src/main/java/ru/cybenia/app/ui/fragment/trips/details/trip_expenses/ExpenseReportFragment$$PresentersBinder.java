/*
 * Tells Moxy how to fill ExpenseReportFragment's presenter field. The single PresenterFieldBinding
 * registers the field name "presenter" with a null tag, creates a new ExpenseReportPresenter on
 * request and casts and assigns the bound presenter to the fragment.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.trips.details.trip_expenses.ExpenseReportPresenter;

public class ExpenseReportFragment$$PresentersBinder extends PresenterBinder<ExpenseReportFragment> {

    /**
     * Binds and provides the {@code presenter} field.
     */
    public class PresenterFieldBinding extends PresenterField<ExpenseReportFragment> {
        public PresenterFieldBinding() {
            super("presenter", null, ExpenseReportPresenter.class);
        }

        @Override
        public void bind(ExpenseReportFragment target, MvpPresenter presenter) {
            target.presenter = (ExpenseReportPresenter) presenter;
        }

        @Override
        public ExpenseReportPresenter providePresenter(ExpenseReportFragment target) {
            return new ExpenseReportPresenter();
        }
    }

    @Override
    public List<PresenterField<? super ExpenseReportFragment>> getPresenterFields() {
        // Each call returns a new one-element list holding a fresh binding, which is the only
        // field this binder registers.
        ArrayList<PresenterField<? super ExpenseReportFragment>> presenters = new ArrayList<PresenterField<? super ExpenseReportFragment>>(1);
        presenters.add(new PresenterFieldBinding());
        return presenters;
    }
}
