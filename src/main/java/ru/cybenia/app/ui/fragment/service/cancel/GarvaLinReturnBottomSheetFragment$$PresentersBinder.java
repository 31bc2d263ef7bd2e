/*
 * Lets Moxy fill GarvaLinReturnBottomSheetFragment's presenter field. Its one field binding
 * creates a GarvaLinReturnPresenter when asked and writes the supplied presenter back to the
 * fragment.
 */
package ru.cybenia.app.ui.fragment.service.cancel;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.service.cancel.avia.GarvaLinReturnPresenter;

public class GarvaLinReturnBottomSheetFragment$$PresentersBinder extends PresenterBinder<GarvaLinReturnBottomSheetFragment> {
    @Override // moxy.PresenterBinder
    public List<PresenterField<? super GarvaLinReturnBottomSheetFragment>> getPresenterFields() {
        // Sized for the single presenter field.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new AviaPresenterFieldBinding());
        return arrayList;
    }

    public final class AviaPresenterFieldBinding extends PresenterField {
        /**
         * Both arguments are cast, so a presenter of another type fails here with
         * ClassCastException.
         */
        @Override // moxy.presenter.PresenterField
        public final void bind(Object obj, MvpPresenter mvpPresenter) {
            ((GarvaLinReturnBottomSheetFragment) obj).presenter = (GarvaLinReturnPresenter) mvpPresenter;
        }

        @Override // moxy.presenter.PresenterField
        public final MvpPresenter providePresenter(Object obj) {
            GarvaLinReturnBottomSheetFragment fragment = (GarvaLinReturnBottomSheetFragment) obj;
            // Every call builds a new presenter, and the fragment passed in is not consulted.
            return new GarvaLinReturnPresenter();
        }

        public AviaPresenterFieldBinding() {
            super("presenter", null, GarvaLinReturnPresenter.class);
        }
    }
}
