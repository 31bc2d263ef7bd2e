/*
 * Supplies Moxy with the presenter for TripTravelPlanFragment. getPresenterFields returns one
 * PresenterBinding whose providePresenter creates a new TripTravelPlanPresenter and whose bind
 * stores that presenter in the fragment's public presenter field, which the fragment reads through
 * getPresenter.
 */
package ru.cybenia.app.ui.fragment.trips.plan;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.desktop.plan.TripTravelPlanPresenter;

public class TripTravelPlanFragment$$PresentersBinder extends PresenterBinder<TripTravelPlanFragment> {

    public final class PresenterBinding extends PresenterField<TripTravelPlanFragment> {
        public PresenterBinding() {
            super("presenter", null, TripTravelPlanPresenter.class);
        }

        @Override
        public final void bind(TripTravelPlanFragment tripTravelPlanFragment, MvpPresenter mvpPresenter) {
            // The cast holds because providePresenter, the only factory here, always returns a
            // TripTravelPlanPresenter.
            tripTravelPlanFragment.presenter = (TripTravelPlanPresenter) mvpPresenter;
        }

        @Override
        public final MvpPresenter providePresenter(TripTravelPlanFragment tripTravelPlanFragment) {
            return new TripTravelPlanPresenter();
        }
    }

    @Override
    public List<PresenterField<? super TripTravelPlanFragment>> getPresenterFields() {
        // The list is sized for its single entry, the presenter field.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }
}
