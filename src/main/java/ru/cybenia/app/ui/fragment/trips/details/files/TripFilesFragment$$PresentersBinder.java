/*
 * Moxy presenter binder for TripFilesFragment, declaring a single presenter field under the tag
 * "presenter" with no presenter id. providePresenter builds a new TripFilesPresenter whenever Moxy
 * asks for one, and bind writes the presenter Moxy supplies into the fragment's presenter field.
 * The fragment's getPresenter throws until bind has run.
 */
package ru.cybenia.app.ui.fragment.trips.details.files;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.trips.details.files.TripFilesPresenter;

public class TripFilesFragment$$PresentersBinder extends PresenterBinder<TripFilesFragment> {

    public final class PresenterFieldImpl extends PresenterField<TripFilesFragment> {
        @Override
        public final void bind(TripFilesFragment object, MvpPresenter presenter) {
            object.presenter = (TripFilesPresenter) presenter;
        }

        @Override
        public final MvpPresenter<?> providePresenter(TripFilesFragment targetClass) {
            return new TripFilesPresenter();
        }

        public PresenterFieldImpl() {
            super("presenter", null, TripFilesPresenter.class);
        }
    }

    @Override
    public List<PresenterField<? super TripFilesFragment>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterFieldImpl());
        return arrayList;
    }
}
