/*
 * Tells Moxy how to fill the ride-limit fragment's presenter field. getPresenterFields returns one
 * field descriptor. That descriptor's providePresenter builds a new TaxiRideLimitPresenter, and
 * its bind writes the presenter into the fragment's public presenter field.
 */
package ru.cybenia.app.ui.fragment.trips.details.taxi;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.trips.details.taxi.TaxiRideLimitPresenter;

public class TaxiRideLimitSelectorBottomSheetFragment$$PresentersBinder extends PresenterBinder<TaxiRideLimitSelectorBottomSheetFragment> {

    public final class PresenterFieldImpl extends PresenterField {
        @Override // moxy.presenter.PresenterField
        public final void bind(Object target, MvpPresenter mvpPresenter) {
            ((TaxiRideLimitSelectorBottomSheetFragment) target).presenter = (TaxiRideLimitPresenter) mvpPresenter;
        }

        @Override // moxy.presenter.PresenterField
        public final MvpPresenter providePresenter(Object delegated) {
            TaxiRideLimitSelectorBottomSheetFragment fragment = (TaxiRideLimitSelectorBottomSheetFragment) delegated;
            // Creates the presenter with no arguments; the fragment later copies the ride limit
            // from its arguments into it in onCreate.
            return new TaxiRideLimitPresenter();
        }

        public PresenterFieldImpl() {
            super("presenter", null, TaxiRideLimitPresenter.class);
        }
    }

    @Override // moxy.PresenterBinder
    public List<PresenterField<? super TaxiRideLimitSelectorBottomSheetFragment>> getPresenterFields() {
        // Capacity 1 matches the single presenter field this binder declares.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterFieldImpl());
        return arrayList;
    }
}
