/*
 * Moxy presenter binder for the hotel return sheet. It reports a single presenter field, builds a
 * fresh HotelServiceReturnPresenter when Moxy asks for one, and writes the presenter Moxy hands
 * back into the fragment's public presenter field, which getPresenter() returns.
 */
package ru.cybenia.app.ui.fragment.service.cancel;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.service.cancel.hotel.HotelServiceReturnPresenter;

public class HotelServiceReturnBottomSheetFragment$$PresentersBinder extends PresenterBinder<HotelServiceReturnBottomSheetFragment> {

    @Override
    public List<PresenterField<? super HotelServiceReturnBottomSheetFragment>> getPresenterFields() {
        // Capacity 1 matches the single field added below.
        List<PresenterField<? super HotelServiceReturnBottomSheetFragment>> presenterBinders = new ArrayList<>(1);
        presenterBinders.add(new HotelPresenterFieldBinding());
        return presenterBinders;
    }

    public final class HotelPresenterFieldBinding extends PresenterField<HotelServiceReturnBottomSheetFragment> {
        public HotelPresenterFieldBinding() {
            super("presenter", null, HotelServiceReturnPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(HotelServiceReturnBottomSheetFragment delegateMvpView) {
            // Builds a presenter with no arguments on every call; the fragment's onCreate sets its
            // service id and guests afterwards.
            return new HotelServiceReturnPresenter();
        }

        @Override
        public void bind(HotelServiceReturnBottomSheetFragment delegateMvpView, MvpPresenter presenter) {
            // Any presenter of another type throws ClassCastException here.
            delegateMvpView.presenter = (HotelServiceReturnPresenter) presenter;
        }
    }
}
