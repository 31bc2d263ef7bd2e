/*
 * Tells the Moxy library how to create the travel plan fragment's single presenter and inject it.
 * getPresenterFields returns one field description: its providePresenter builds a new
 * TravelPlanPresenter, and its bind stores that instance in the fragment's public presenter field.
 */
package ru.cybenia.app.ui.fragment.desktop.plan;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.desktop.plan.TravelPlanPresenter;

public class TravelPlanFragment$$PresentersBinder extends PresenterBinder<TravelPlanFragment> {

    public final class PresenterFieldBinding extends PresenterField<TravelPlanFragment> {

        public PresenterFieldBinding() {
            super("presenter", null, TravelPlanPresenter.class);
        }

        @Override
        public void bind(TravelPlanFragment target, MvpPresenter presenter) {
            // Writes the field directly, so TravelPlanFragment.presenter must stay non-private for
            // this to compile.
            target.presenter = (TravelPlanPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TravelPlanFragment travelPlanFragment) {
            // Built with no arguments; the fragment copies the trip id, company, passengers,
            // cities and date into it later, in onCreate.
            return new TravelPlanPresenter();
        }
    }

    @Override
    public List<PresenterField<? super TravelPlanFragment>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterFieldBinding());
        return arrayList;
    }
}
