/*
 * Connects TripsFragment to its TripsPresenter for Moxy. The single presenter field, tagged
 * "presenter", creates a new TripsPresenter on request and then writes it into the fragment's
 * public presenter field.
 */
package ru.cybenia.app.ui.fragment.trips.list;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.trips.TripsPresenter;

public class TripsFragment$$PresentersBinder extends PresenterBinder<TripsFragment> {

    public final class TripsPresenterField extends PresenterField {
        public TripsPresenterField() {
            // Arguments are the field tag, a null presenter id and the presenter class.
            super("presenter", null, TripsPresenter.class);
        }

        @Override
        public final MvpPresenter providePresenter(Object delegateAsObject) {
            TripsFragment tripsFragment = (TripsFragment) delegateAsObject;
            // The fragment argument is not used; each call creates a fresh presenter with no
            // constructor arguments.
            return new TripsPresenter();
        }

        @Override
        public final void bind(Object target, MvpPresenter presenter) {
            TripsFragment deulegated = (TripsFragment) target;
            // Writes straight into the fragment's field, so TripsFragment.presenter must stay
            // public and must not be renamed.
            deulegated.presenter = (TripsPresenter) presenter;
        }
    }

    @Override
    public List<PresenterField<? super TripsFragment>> getPresenterFields() {
        // Only one presenter field exists for this fragment.
        List<PresenterField<? super TripsFragment>> presenters = new ArrayList<>(1);
        presenters.add(new TripsPresenterField());
        return presenters;
    }
}
