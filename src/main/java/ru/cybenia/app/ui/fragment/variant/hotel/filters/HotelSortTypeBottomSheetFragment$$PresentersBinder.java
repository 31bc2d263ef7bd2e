/*
 * Declares the sort sheet's one Moxy presenter field: getPresenterFields returns a single binding
 * that creates a new HotelSortTypePresenter and assigns the supplied instance to the fragment's
 * presenter field.
 */
package ru.cybenia.app.ui.fragment.variant.hotel.filters;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.variant.hotel.filter.HotelSortTypePresenter;

public class HotelSortTypeBottomSheetFragment$$PresentersBinder extends PresenterBinder<HotelSortTypeBottomSheetFragment> {

    @Override
    public List<PresenterField<? super HotelSortTypeBottomSheetFragment>> getPresenterFields() {
        List<PresenterField<? super HotelSortTypeBottomSheetFragment>> presenters = new ArrayList<>(1);

        PresenterField presenterField;

        presenterField = new HotelSortTypeBottomSheetFragment$$PresentersBinder.PresenterFieldBinding();
        presenters.add(presenterField);

        return presenters;
    }

    public final class PresenterFieldBinding extends PresenterField {

        public PresenterFieldBinding() {
            // Field name presenter, no tag, presenter type HotelSortTypePresenter.
            super("presenter", null, HotelSortTypePresenter.class);
        }

        @Override
        public final void bind(Object target, MvpPresenter presenter) {
            ((HotelSortTypeBottomSheetFragment) target).presenter = (HotelSortTypePresenter) presenter;
        }

        @Override
        public final MvpPresenter providePresenter(Object target) {
            // The target is not used; each call returns a new presenter.
            return new HotelSortTypePresenter();
        }
    }
}
