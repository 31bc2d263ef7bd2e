/*
 * Tells Moxy how to fill the container fragment's presenter field. getPresenterFields returns a
 * new one-element list on each call. Its single entry, tagged presenter, builds a
 * HotelVariantContainerPresenter with no arguments and then assigns the instance Moxy hands back
 * into the fragment.
 */
package ru.cybenia.app.ui.fragment.variant.hotel.list;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.variant.hotel.list.HotelVariantContainerPresenter;

public class HotelVariantContainerFragment$$PresentersBinder extends PresenterBinder<HotelVariantContainerFragment> {

	public final class PresenterFieldImpl extends PresenterField<HotelVariantContainerFragment> {
		// non-static
		public PresenterFieldImpl() {
			super("presenter", null, HotelVariantContainerPresenter.class);
		}

		@Override
		public final void bind(HotelVariantContainerFragment hotelVariantContainerFragment, MvpPresenter mvpPresenter) {
			// The cast relies on Moxy passing back the presenter this entry provided; any other
			// type throws ClassCastException.
			hotelVariantContainerFragment.presenter = (HotelVariantContainerPresenter) mvpPresenter;
		}

		@Override
		public final MvpPresenter providePresenter(HotelVariantContainerFragment hotelVariantContainerFragment) {
			return new HotelVariantContainerPresenter();
		}
	}

	@Override
	public List<PresenterField<? super HotelVariantContainerFragment>> getPresenterFields() {
		ArrayList<PresenterField<? super HotelVariantContainerFragment>> arrayList = new ArrayList<>( 1 );
		arrayList.add( new PresenterFieldImpl() );
		return arrayList;
	}

}
