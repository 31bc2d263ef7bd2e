/*
 * Tells Moxy how to fill the pre-approved trip selector fragment's presenter field.
 * getPresenterFields returns one binding: its providePresenter creates the presenter, and its bind
 * assigns it to the fragment's public presenter field.
 */
package ru.cybenia.app.ui.fragment.selector;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.selector.PreApprovedTripSelectorPresenter;

public class PreApprovedTripSelectorBottomSheetFragment$$PresentersBinder extends PresenterBinder<PreApprovedTripSelectorBottomSheetFragment> {

    public class PresenterFieldBinding extends PresenterField<PreApprovedTripSelectorBottomSheetFragment> {
        public PresenterFieldBinding() {
            // The class given here must match the cast in bind, because bind casts the presenter
            // Moxy hands back for this entry to PreApprovedTripSelectorPresenter.
            super("presenter", null, PreApprovedTripSelectorPresenter.class);
        }

        @Override // moxy.presenter.PresenterField
        public void bind(PreApprovedTripSelectorBottomSheetFragment preApprovedTripSelectorBottomSheetFragment, MvpPresenter mvpPresenter) {
            preApprovedTripSelectorBottomSheetFragment.presenter = (PreApprovedTripSelectorPresenter) mvpPresenter;
        }

        @Override // moxy.presenter.PresenterField
        public MvpPresenter providePresenter(PreApprovedTripSelectorBottomSheetFragment preApprovedTripSelectorBottomSheetFragment) {
            // Each call returns a new presenter built without arguments. The trip data is put into
            // it later, by the fragment's onCreate.
            return new PreApprovedTripSelectorPresenter();
        }
    }

    @Override // moxy.PresenterBinder
    public List<PresenterField<? super PreApprovedTripSelectorBottomSheetFragment>> getPresenterFields() {
        // Sized for one entry, because the fragment has a single injected presenter.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterFieldBinding());
        return arrayList;
    }
}
