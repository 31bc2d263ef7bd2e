/*
 * Tells Moxy how to give TalleTraFragment its presenter. A single PresenterField, tagged
 * "presenter", creates a TalleTraPresenter with no arguments and writes it into the fragment's
 * public presenter field.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.trips.details.trip_expenses.TalleTraPresenter;

public class TalleTraFragment$$PresentersBinder extends PresenterBinder<TalleTraFragment> {

    public class PresenterFieldImpl extends PresenterField<TalleTraFragment> {
        public PresenterFieldImpl() {
            super("presenter", null, TalleTraPresenter.class);
        }

        @Override
        public void bind(TalleTraFragment target, MvpPresenter presenter) {
            // The field is written directly, so the fragment's presenter field has to stay public
            // and non-final.
            target.presenter = (TalleTraPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TalleTraFragment delegateTarget) {
            // Nothing from the fragment reaches the constructor; the fragment fills the
            // presenter's fields itself in onCreate.
            return new TalleTraPresenter();
        }
    }

    @Override
    public List<PresenterField<? super TalleTraFragment>> getPresenterFields() {
        // Capacity 1 because exactly one field is returned.
        List<PresenterField<? super TalleTraFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterFieldImpl());
        return presenters;
    }

}
