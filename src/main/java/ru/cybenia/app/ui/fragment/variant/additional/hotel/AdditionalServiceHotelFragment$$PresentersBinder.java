/*
 * Supplies the presenter wiring for the hotel fragment. getPresenterFields hands out a single
 * field binding, which creates an AdditionalServiceHotelPresenter when asked and stores the
 * presenter it receives in the fragment's public presenter field.
 */
package ru.cybenia.app.ui.fragment.variant.additional.hotel;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.service.create.additional.hotel.AdditionalServiceHotelPresenter;

public class AdditionalServiceHotelFragment$$PresentersBinder extends PresenterBinder<AdditionalServiceHotelFragment> {

    public final class PresenterFieldBinding extends PresenterField<AdditionalServiceHotelFragment> {
        public PresenterFieldBinding() {
            // The "presenter" tag and the presenter class identify this field. The fragment's
            // @InjectPresenter field must stay public and keep this type, because bind assigns it
            // directly.
            super("presenter", null, AdditionalServiceHotelPresenter.class);
        }

        @Override
        public final void bind(AdditionalServiceHotelFragment target, MvpPresenter presenter) {
            target.presenter = (AdditionalServiceHotelPresenter) presenter;
        }

        @Override
        public final MvpPresenter providePresenter(AdditionalServiceHotelFragment target) {
            // The new presenter takes no arguments and ignores the target; the fragment's onCreate
            // fills in its dates, guest count and filter afterwards.
            return new AdditionalServiceHotelPresenter();
        }
    }

    @Override
    public List<PresenterField<? super AdditionalServiceHotelFragment>> getPresenterFields() {
        ArrayList<PresenterField<? super AdditionalServiceHotelFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterFieldBinding());
        return presenters;
    }
}
