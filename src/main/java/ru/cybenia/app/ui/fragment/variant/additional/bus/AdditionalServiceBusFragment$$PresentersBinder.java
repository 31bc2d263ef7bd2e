/*
 * Supplies the presenter wiring for the bus fragment. getPresenterFields hands out a single field
 * binding, which creates an AdditionalServiceBusPresenter when asked and stores the presenter it
 * receives in the fragment's public presenter field.
 */
package ru.cybenia.app.ui.fragment.variant.additional.bus;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.service.create.additional.bus.AdditionalServiceBusPresenter;

public class AdditionalServiceBusFragment$$PresentersBinder extends PresenterBinder<AdditionalServiceBusFragment> {

    public final class PresenterFieldBinding extends PresenterField<AdditionalServiceBusFragment> {
        public PresenterFieldBinding() {
            // The "presenter" tag and the presenter class identify this field. The fragment's
            // @InjectPresenter field must stay public and keep this type, because bind assigns it
            // directly.
            super("presenter", null, AdditionalServiceBusPresenter.class);
        }

        @Override
        public final void bind(AdditionalServiceBusFragment target, MvpPresenter presenter) {
            target.presenter = (AdditionalServiceBusPresenter) presenter;
        }

        @Override
        public final MvpPresenter providePresenter(AdditionalServiceBusFragment target) {
            // The new presenter takes no arguments and ignores the target; the fragment's onCreate
            // supplies its trip data afterwards.
            return new AdditionalServiceBusPresenter();
        }
    }

    @Override
    public List<PresenterField<? super AdditionalServiceBusFragment>> getPresenterFields() {
        ArrayList<PresenterField<? super AdditionalServiceBusFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterFieldBinding());
        return presenters;
    }
}
