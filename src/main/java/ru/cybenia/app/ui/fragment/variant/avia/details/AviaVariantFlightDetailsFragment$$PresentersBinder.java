/*
 * Moxy fills the fragment's presenter field through this binder: getPresenterFields hands back one
 * PresenterField, whose providePresenter makes the presenter and whose bind stores it in the
 * fragment.
 */
package ru.cybenia.app.ui.fragment.variant.avia.details;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;
import ru.cybenia.app.presentation.variant.avia.details.AviaVariantFlightDetailsPresenter;

/** Supplies the "presenter" field of AviaVariantFlightDetailsFragment. */
public class AviaVariantFlightDetailsFragment$$PresentersBinder extends PresenterBinder<AviaVariantFlightDetailsFragment> {
    public final class PresenterFieldBinder extends PresenterField<AviaVariantFlightDetailsFragment> {
        public PresenterFieldBinder() {
            super("presenter", null, AviaVariantFlightDetailsPresenter.class);
        }

        @Override
        public void bind(AviaVariantFlightDetailsFragment target, MvpPresenter presenter) {
            // Moxy passes the presenter as a plain MvpPresenter, so it is cast back to the field's
            // type before it is assigned.
            target.presenter = (AviaVariantFlightDetailsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AviaVariantFlightDetailsFragment target) {
            // The presenter is built with no arguments; the fragment's onCreate sets its variant
            // afterwards.
            return new AviaVariantFlightDetailsPresenter();
        }
    }

    @Override
    public List<PresenterField<? super AviaVariantFlightDetailsFragment>> getPresenterFields() {
        // The list is sized for its single field.
        List<PresenterField<? super AviaVariantFlightDetailsFragment>> fields = new ArrayList<>(1);
        fields.add(new PresenterFieldBinder());
        return fields;
    }
}
