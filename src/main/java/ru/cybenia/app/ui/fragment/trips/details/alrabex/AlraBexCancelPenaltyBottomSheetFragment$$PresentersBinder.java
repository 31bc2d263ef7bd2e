/*
 * Tells the Moxy library how to supply the fragment's single presenter. getPresenterFields returns
 * one field descriptor. Its providePresenter builds the presenter, and its bind stores that
 * presenter in the fragment's public presenter field.
 */
package ru.cybenia.app.ui.fragment.trips.details.alrabex;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.trips.details.alrabex.AlraBexCancelPenaltyPresenter;

public class AlraBexCancelPenaltyBottomSheetFragment$$PresentersBinder extends PresenterBinder<AlraBexCancelPenaltyBottomSheetFragment> {

    public final class PresenterFieldBinder extends PresenterField<AlraBexCancelPenaltyBottomSheetFragment> {
        public PresenterFieldBinder() {
            // Registers the field under the tag "presenter" with AlraBexCancelPenaltyPresenter as
            // its type.
            super("presenter", null, AlraBexCancelPenaltyPresenter.class);
        }

        @Override
        public final void bind(AlraBexCancelPenaltyBottomSheetFragment alraBexCancelPenaltyBottomSheetFragment, MvpPresenter mvpPresenter) {
            // The cast holds because providePresenter only ever creates a
            // AlraBexCancelPenaltyPresenter.
            alraBexCancelPenaltyBottomSheetFragment.presenter = (AlraBexCancelPenaltyPresenter) mvpPresenter;
        }

        @Override
        public final MvpPresenter<?> providePresenter(AlraBexCancelPenaltyBottomSheetFragment alraBexCancelPenaltyBottomSheetFragment) {
            // Reads nothing from the fragment; each call yields a new presenter in its default
            // state.
            return new AlraBexCancelPenaltyPresenter();
        }
    }

    @Override
    public List<PresenterField<? super AlraBexCancelPenaltyBottomSheetFragment>> getPresenterFields() {
        // Capacity 1 matches the single descriptor added, and a new list is built on every call.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterFieldBinder());
        return arrayList;
    }
}
