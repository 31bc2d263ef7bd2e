/*
 * Tells Moxy how to fill the fragment's presenter field. The one field binding creates a fresh
 * BusServiceReturnPresenter on request and writes the presenter Moxy supplies back onto the
 * fragment.
 */
package ru.cybenia.app.ui.fragment.service.cancel;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.service.bus.BusServiceReturnPresenter;

public class BusServiceReturnBottomSheetFragment$$PresentersBinder extends PresenterBinder<BusServiceReturnBottomSheetFragment> {
    @Override // moxy.PresenterBinder
    public List<PresenterField<? super BusServiceReturnBottomSheetFragment>> getPresenterFields() {
        // Capacity 1 matches the single presenter field the fragment declares.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new BusPresenterFieldBinding());
        return arrayList;
    }

    public final class BusPresenterFieldBinding extends PresenterField {
        @Override // moxy.presenter.PresenterField
        public final void bind(Object obj, MvpPresenter mvpPresenter) {
            ((BusServiceReturnBottomSheetFragment) obj).presenter = (BusServiceReturnPresenter) mvpPresenter;
        }

        @Override // moxy.presenter.PresenterField
        public final MvpPresenter providePresenter(Object obj) {
            BusServiceReturnBottomSheetFragment fragment = (BusServiceReturnBottomSheetFragment) obj;
            // Each call builds a new presenter, and the fragment passed in plays no part in it.
            return new BusServiceReturnPresenter();
        }

        public BusPresenterFieldBinding() {
            // The string "presenter" and the class identify this binding to Moxy, and the middle
            // argument is left null.
            super("presenter", null, BusServiceReturnPresenter.class);
        }
    }
}
