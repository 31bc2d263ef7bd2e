/*
 * Tells the Moxy library how to create and inject the single presenter of the air-ticket add-on
 * fragment. getPresenterFields returns one PresenterField; the library calls providePresenter on
 * it to obtain an AdditionalServiceAviaPresenter and bind to store that presenter in the
 * fragment's public presenter field.
 */
package ru.cybenia.app.ui.fragment.variant.additional.avia;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.service.create.additional.avia.AdditionalServiceAviaPresenter;

public class AdditionalServiceAviaFragment$$PresentersBinder extends PresenterBinder<AdditionalServiceAviaFragment> {

    @Override public List<PresenterField<? super AdditionalServiceAviaFragment>> getPresenterFields() {
        List<PresenterField<? super AdditionalServiceAviaFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterFieldBinder());
        return presenters;
    }

    /**
     * The tag "presenter" and the presenter class identify the field; the null argument leaves the
     * presenter ID unset.
     */
    public final class PresenterFieldBinder extends PresenterField<AdditionalServiceAviaFragment> {

        public PresenterFieldBinder() {
            super("presenter", null, AdditionalServiceAviaPresenter.class);
        }

        @Override public final void bind(AdditionalServiceAviaFragment target, MvpPresenter presenter) {
            target.presenter = (AdditionalServiceAviaPresenter) presenter;
        }

        @Override public final MvpPresenter<?> providePresenter(AdditionalServiceAviaFragment target) {
            AdditionalServiceAviaFragment fragment = target;
            // The presenter is built with no arguments; the fragment fills its dates and filter
            // later in onCreate.
            return new AdditionalServiceAviaPresenter();
        }
    }

}
