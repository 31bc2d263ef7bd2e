/*
 * Supplies the presenter injection for TaxiServiceFragment. getPresenterFields returns a single
 * field entry. That entry's providePresenter creates a new TaxiServicePresenter, and its bind
 * writes the presenter into the fragment's public presenter field, which the fragment's
 * getPresenter then reads.
 */
package ru.cybenia.app.ui.fragment.service;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.service.taxi.TaxiServicePresenter;

public class TaxiServiceFragment$$PresentersBinder extends PresenterBinder<TaxiServiceFragment> {

    public final class PresenterFieldBinder extends PresenterField<TaxiServiceFragment> {
        public PresenterFieldBinder() {
            super("presenter", null, TaxiServicePresenter.class);
        }

        @Override
        public final void bind(TaxiServiceFragment target, MvpPresenter presenter) {
            // The cast expects a TaxiServicePresenter, the type providePresenter creates. Any
            // other presenter type here would throw ClassCastException.
            target.presenter = (TaxiServicePresenter) presenter;
        }

        @Override
        public final MvpPresenter<?> providePresenter(TaxiServiceFragment delegated) {
            return new TaxiServicePresenter();
        }
    }

    @Override
    public List<PresenterField<? super TaxiServiceFragment>> getPresenterFields() {
        // A capacity of one matches the single field entry added below.
        ArrayList<PresenterField<? super TaxiServiceFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterFieldBinder());
        
        return presenters;
    }

}
