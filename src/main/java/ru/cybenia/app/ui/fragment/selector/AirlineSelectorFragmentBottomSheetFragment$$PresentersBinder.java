/*
 * Tells the MVP framework how to fill the fragment's presenter field. Its one binding, tagged
 * "presenter" with no presenter id, assigns an AirlineSelectorPresenter to the fragment's field.
 * providePresenter ignores the fragment and builds a new presenter on each call, so nothing from
 * the fragment reaches the presenter's constructor.
 */
package ru.cybenia.app.ui.fragment.selector;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.selector.AirlineSelectorPresenter;

public class AirlineSelectorFragmentBottomSheetFragment$$PresentersBinder extends PresenterBinder<AirlineSelectorFragmentBottomSheetFragment> {

    public final class PresenterBinding extends PresenterField {
        public PresenterBinding() {
            super("presenter", null, AirlineSelectorPresenter.class);
        }

        @Override
        public final void bind(Object obj, MvpPresenter mvpPresenter) {
            ((AirlineSelectorFragmentBottomSheetFragment) obj).presenter = (AirlineSelectorPresenter) mvpPresenter;
        }

        @Override
        public final MvpPresenter providePresenter(Object obj) {
            AirlineSelectorFragmentBottomSheetFragment fragment = (AirlineSelectorFragmentBottomSheetFragment) obj;
            return new AirlineSelectorPresenter();
        }
    }

    @Override
    public List<PresenterField<? super AirlineSelectorFragmentBottomSheetFragment>> getPresenterFields() {
        // Capacity one, matching the single injected presenter field the fragment declares.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }
}
