/*
 * Registers the list fragment's only presenter field with Moxy. getPresenterFields returns a new
 * one-element list. Its entry, tagged presenter, creates a HotelVariantListPresenter with no
 * arguments and stores the instance Moxy hands back into the fragment's presenter field.
 */
package ru.cybenia.app.ui.fragment.variant.hotel.list;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.variant.hotel.list.HotelVariantListPresenter;

public class HotelVariantListFragment$$PresentersBinder
extends PresenterBinder<HotelVariantListFragment> {
    @Override
    public List<PresenterField<? super HotelVariantListFragment>> getPresenterFields() {
        ArrayList<PresenterField<? super HotelVariantListFragment>> arrayList = new ArrayList<PresenterField<? super HotelVariantListFragment>>(1);
        arrayList.add(new PresenterFieldImpl());
        return arrayList;
    }

    public final class PresenterFieldImpl
    extends PresenterField<HotelVariantListFragment> {
        public PresenterFieldImpl() {
            super("presenter", null, HotelVariantListPresenter.class);
        }

        @Override
        public final void bind(HotelVariantListFragment hotelVariantListFragment, MvpPresenter mvpPresenter) {
            // The cast relies on Moxy returning the presenter this entry created; any other type
            // throws ClassCastException.
            hotelVariantListFragment.presenter = (HotelVariantListPresenter)mvpPresenter;
        }

        @Override
        public final MvpPresenter<?> providePresenter(HotelVariantListFragment hotelVariantListFragment) {
            return new HotelVariantListPresenter();
        }
    }
}
