/*
 * Connects TripsPageFragment to its TripsPagePresenter for Moxy. Its one field, tagged
 * "presenter", creates a new presenter on request and assigns it into the fragment's public
 * presenter field.
 */
package ru.cybenia.app.ui.fragment.trips.list;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.trips.TripsPagePresenter;

public class TripsPageFragment$$PresentersBinder extends PresenterBinder<TripsPageFragment> {

    public final class TripsPagePresenterField extends PresenterField {
        public TripsPagePresenterField() {
            super("presenter", null, TripsPagePresenter.class);
        }

        @Override
        public final MvpPresenter providePresenter(Object delegateAsObject) {
            TripsPageFragment tripsPageFragment = (TripsPageFragment) delegateAsObject;
            // The fragment argument is not used; each call returns a new presenter with no
            // constructor arguments.
            return new TripsPagePresenter();
        }

        /**
         * Direct field write, so TripsPageFragment.presenter must remain public and must keep its
         * name.
         */
        @Override
        public final void bind(Object target, MvpPresenter presenter) {
            ((TripsPageFragment) target).presenter = (TripsPagePresenter) presenter;
        }
    }

    @Override
    public List<PresenterField<? super TripsPageFragment>> getPresenterFields() {
        // One presenter field is listed for this fragment.
        List<PresenterField<? super TripsPageFragment>> presenters = new ArrayList<>(1);
        presenters.add(new TripsPagePresenterField());
        return presenters;
    }
}
