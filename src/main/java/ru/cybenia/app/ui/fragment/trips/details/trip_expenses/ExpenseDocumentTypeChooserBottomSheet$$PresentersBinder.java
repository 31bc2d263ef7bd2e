/*
 * Tells Moxy how to fill the presenter field of ExpenseDocumentTypeChooserBottomSheet.
 * getPresenterFields returns a single PresenterField. Moxy uses it to create the presenter and
 * then assign it into the bottom sheet's public presenter field.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.trips.details.trip_expenses.ExpenseDocumentTypeChoosePresenter;

public class ExpenseDocumentTypeChooserBottomSheet$$PresentersBinder extends PresenterBinder<ExpenseDocumentTypeChooserBottomSheet> {

    public final class ExpenseDocumentTypeChooserPresenterField extends PresenterField<ExpenseDocumentTypeChooserBottomSheet> {
        public ExpenseDocumentTypeChooserPresenterField() {
            // Names the target field, passes null as the second argument and gives the presenter
            // class.
            super("presenter", null, ExpenseDocumentTypeChoosePresenter.class);
        }

        @Override
        public final void bind(ExpenseDocumentTypeChooserBottomSheet expenseDocumentTypeChooserBottomSheet, MvpPresenter mvpPresenter) {
            // A cast is needed because Moxy hands the presenter over as a plain MvpPresenter.
            expenseDocumentTypeChooserBottomSheet.presenter = (ExpenseDocumentTypeChoosePresenter) mvpPresenter;
        }

        @Override
        public final MvpPresenter providePresenter(ExpenseDocumentTypeChooserBottomSheet expenseDocumentTypeChooserBottomSheet) {
            // Created with no arguments. The bottom sheet sets its documentType from the arguments
            // in onCreate.
            return new ExpenseDocumentTypeChoosePresenter();
        }
    }

    @Override
    public List<PresenterField<? super ExpenseDocumentTypeChooserBottomSheet>> getPresenterFields() {
        // One element, matching the single injected presenter field.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new ExpenseDocumentTypeChooserPresenterField());
        return arrayList;
    }
}
