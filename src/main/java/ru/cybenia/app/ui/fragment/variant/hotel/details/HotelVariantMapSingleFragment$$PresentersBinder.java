/*
 * Tells Moxy about the fragment's single injected presenter: getPresenterFields returns one
 * PresenterField that creates a fresh HotelVariantMapSinglePresenter and writes the instance Moxy
 * supplies into the fragment's public presenter field.
 */
package ru.cybenia.app.ui.fragment.variant.hotel.details;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.variant.hotel.details.HotelVariantMapSinglePresenter;

public class HotelVariantMapSingleFragment$$PresentersBinder extends PresenterBinder<HotelVariantMapSingleFragment> {

    @Override
    public List<PresenterField<? super HotelVariantMapSingleFragment>> getPresenterFields() {
        List<PresenterField<? super HotelVariantMapSingleFragment>> presenters = new ArrayList<>(1);

        PresenterField presenterField;

        presenterField = new HotelVariantMapSingleFragment$$PresentersBinder.PresenterFieldBinding();
        presenters.add(presenterField);

        return presenters;
    }

    public final class PresenterFieldBinding extends PresenterField {

        public PresenterFieldBinding() {
            // Registers under the field name presenter with a null tag, typed as
            // HotelVariantMapSinglePresenter.
            super("presenter", null, HotelVariantMapSinglePresenter.class);
        }

        /**
         * The target is cast to the fragment, so binding to any other type throws
         * ClassCastException.
         */
        @Override
        public final void bind(Object target, MvpPresenter presenter) {
            ((HotelVariantMapSingleFragment) target).presenter = (HotelVariantMapSinglePresenter) presenter;
        }

        @Override
        public final MvpPresenter providePresenter(Object target) {
            return new HotelVariantMapSinglePresenter();
        }
    }
}
