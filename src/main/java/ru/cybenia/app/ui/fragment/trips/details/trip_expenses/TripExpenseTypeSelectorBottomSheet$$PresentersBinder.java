/*
 * Registers the single presenter of TripExpenseTypeSelectorBottomSheet with Moxy. Its
 * PresenterField, tagged "presenter", builds a TripExpenseTypeSelectorPresenter with no arguments
 * and stores it in the sheet's public presenter field.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.trips.details.trip_expenses.TripExpenseTypeSelectorPresenter;

public class TripExpenseTypeSelectorBottomSheet$$PresentersBinder extends PresenterBinder<TripExpenseTypeSelectorBottomSheet> {

    public class PresenterFieldImpl extends PresenterField<TripExpenseTypeSelectorBottomSheet> {
        public PresenterFieldImpl() {
            super("presenter", null, TripExpenseTypeSelectorPresenter.class);
        }

        @Override
        public void bind(TripExpenseTypeSelectorBottomSheet target, MvpPresenter presenter) {
            // Direct field write; the sheet reads this field in onCreate, so binding has to happen
            // before that body runs.
            target.presenter = (TripExpenseTypeSelectorPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TripExpenseTypeSelectorBottomSheet delegateTarget) {
            // No data from the sheet reaches the constructor; the sheet fills expenseTypes and
            // selectedExpenseType afterwards in onCreate.
            return new TripExpenseTypeSelectorPresenter();
        }
    }

    @Override
    public List<PresenterField<? super TripExpenseTypeSelectorBottomSheet>> getPresenterFields() {
        List<PresenterField<? super TripExpenseTypeSelectorBottomSheet>> presenters = new ArrayList<>(1);
        // The list holds exactly this one field, which matches the capacity of 1.
        presenters.add(new PresenterFieldImpl());
        return presenters;
    }

}
