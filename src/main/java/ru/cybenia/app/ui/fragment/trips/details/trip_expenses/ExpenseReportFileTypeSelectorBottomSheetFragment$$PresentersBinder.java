/*
 * Tells Moxy how to fill the presenter field of ExpenseReportFileTypeSelectorBottomSheetFragment.
 * getPresenterFields returns a single PresenterField. Its providePresenter creates the presenter,
 * and its bind stores what Moxy supplies into the fragment's public presenter field.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.trips.details.trip_expenses.ExpenseReportFileTypeSelectorPresenter;

public class ExpenseReportFileTypeSelectorBottomSheetFragment$$PresentersBinder extends PresenterBinder<ExpenseReportFileTypeSelectorBottomSheetFragment> {

    public final class ExpenseReportFileTypeSelectorPresenterField extends PresenterField<ExpenseReportFileTypeSelectorBottomSheetFragment> {
        public ExpenseReportFileTypeSelectorPresenterField() {
            // Names the target field "presenter", passes null as the second argument and gives the
            // presenter class.
            super("presenter", null, ExpenseReportFileTypeSelectorPresenter.class);
        }

        @Override
        public final void bind(ExpenseReportFileTypeSelectorBottomSheetFragment expenseReportFileTypeSelectorBottomSheetFragment, MvpPresenter mvpPresenter) {
            // A cast is needed because Moxy hands the presenter over as a plain MvpPresenter.
            expenseReportFileTypeSelectorBottomSheetFragment.presenter = (ExpenseReportFileTypeSelectorPresenter) mvpPresenter;
        }

        @Override
        public final MvpPresenter providePresenter(ExpenseReportFileTypeSelectorBottomSheetFragment expenseReportFileTypeSelectorBottomSheetFragment) {
            // Created with no arguments; nothing from the fragment's arguments is passed in here.
            return new ExpenseReportFileTypeSelectorPresenter();
        }
    }

    @Override
    public List<PresenterField<? super ExpenseReportFileTypeSelectorBottomSheetFragment>> getPresenterFields() {
        // One element, matching the single injected presenter field.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new ExpenseReportFileTypeSelectorPresenterField());
        return arrayList;
    }
}
