/*
 * Tells Moxy how to fill TrainSeatsWebFragment's presenter field. getPresenterFields returns a
 * single binding for the field tagged "presenter". Its providePresenter makes a new
 * TrainSeatsWebPresenter, and its bind writes the presenter Moxy hands back into the fragment's
 * public field.
 */
package ru.cybenia.app.ui.fragment.variant.train.seats;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.variant.train.seats.TrainSeatsWebPresenter;

public class TrainSeatsWebFragment$$PresentersBinder extends PresenterBinder<TrainSeatsWebFragment> {

    public final class PresenterFieldBinding extends PresenterField<TrainSeatsWebFragment> {
        public PresenterFieldBinding() {
            super("presenter", null, TrainSeatsWebPresenter.class);
        }

        @Override
        public final void bind(TrainSeatsWebFragment fragment, MvpPresenter mvpPresenter) {
            // The cast expects the TrainSeatsWebPresenter class that providePresenter creates.
            fragment.presenter = (TrainSeatsWebPresenter) mvpPresenter;
        }

        @Override
        public final MvpPresenter providePresenter(TrainSeatsWebFragment fragment) {
            return new TrainSeatsWebPresenter();
        }
    }

    @Override
    public List<PresenterField<? super TrainSeatsWebFragment>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterFieldBinding());
        return arrayList;
    }
}
