/*
 * Supplies the presenter metadata that the Moxy library uses for AlraBexDetailedFilterFragment. It
 * exposes one field entry, tagged "presenter", that creates a fresh AlraBexDetailedFilterPresenter
 * on request and writes the presenter Moxy hands back into the fragment's public presenter field.
 */
package ru.cybenia.app.ui.fragment.variant.alrabex.filter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.variant.alrabex.filter.AlraBexDetailedFilterPresenter;

public class AlraBexDetailedFilterFragment$$PresentersBinder extends PresenterBinder<AlraBexDetailedFilterFragment> {

    public final class PresenterFieldBinder extends PresenterField<AlraBexDetailedFilterFragment> {
        public PresenterFieldBinder() {
            super("presenter", null, AlraBexDetailedFilterPresenter.class);
        }

        public void bind(AlraBexDetailedFilterFragment alraBexDetailedFilterFragment, MvpPresenter mvpPresenter) {
            // Until this assignment runs, the fragment's getPresenter throws instead of returning
            // a presenter.
            alraBexDetailedFilterFragment.presenter = (AlraBexDetailedFilterPresenter) mvpPresenter;
        }

        public MvpPresenter providePresenter(AlraBexDetailedFilterFragment alraBexDetailedFilterFragment) {
            return new AlraBexDetailedFilterPresenter();
        }
    }

    public List<PresenterField<? super AlraBexDetailedFilterFragment>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterFieldBinder());
        return arrayList;
    }
}
