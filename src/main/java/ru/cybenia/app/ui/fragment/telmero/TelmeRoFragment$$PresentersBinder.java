/*
 * Tells Moxy about the one presenter field in TelmeRoFragment and how to fill it.
 * getPresenterFields returns a single PresenterFieldBinding. Moxy asks that binding for a fresh
 * TelmeRoPresenter through providePresenter, then passes the instance to bind, which writes it
 * into the fragment's presenter field.
 */
package ru.cybenia.app.ui.fragment.telmero;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.telmero.TelmeRoPresenter;

public class TelmeRoFragment$$PresentersBinder extends PresenterBinder<TelmeRoFragment> {

    @Override
    public List<PresenterField<? super TelmeRoFragment>> getPresenterFields() {
        List<PresenterField<? super TelmeRoFragment>> presenters = new ArrayList<>(1);

        presenters.add(new TelmeRoFragment$$PresentersBinder.PresenterFieldBinding());
        return presenters;
    }

    public final class PresenterFieldBinding extends PresenterField<TelmeRoFragment> {
        public PresenterFieldBinding() {
            // The field is registered under the tag "presenter" with a null id, and
            // TelmeRoPresenter as its class.
            super("presenter", null, TelmeRoPresenter.class);
        }

        @Override
        public void bind(TelmeRoFragment target, MvpPresenter presenter) {
            // The cast expects the presenter that providePresenter created, so both methods must
            // keep naming the same class.
            target.presenter = (TelmeRoPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TelmeRoFragment target) {
            return new TelmeRoPresenter();
        }
    }
}
