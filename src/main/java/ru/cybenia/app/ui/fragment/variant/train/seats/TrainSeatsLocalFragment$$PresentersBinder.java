/*
 * Tells Moxy how to create and store the presenter of TrainSeatsLocalFragment. getPresenterFields
 * returns a single PresenterBinding. Its providePresenter creates a new TrainSeatsLocalPresenter
 * with no arguments, and its bind writes the presenter Moxy passes back into the fragment's public
 * presenter field. The fragment's getPresenter reads that field and throws until bind has run.
 */
package ru.cybenia.app.ui.fragment.variant.train.seats;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.variant.train.seats.TrainSeatsLocalPresenter;

public class TrainSeatsLocalFragment$$PresentersBinder extends PresenterBinder<TrainSeatsLocalFragment> {

    public final class PresenterBinding extends PresenterField<TrainSeatsLocalFragment> {
        @Override // moxy.presenter.PresenterField
        public final void bind(TrainSeatsLocalFragment trainSeatsLocalFragment, MvpPresenter mvpPresenter) {
            trainSeatsLocalFragment.presenter = (TrainSeatsLocalPresenter) mvpPresenter;
        }

        @Override // moxy.presenter.PresenterField
        public final MvpPresenter<?> providePresenter(TrainSeatsLocalFragment trainSeatsLocalFragment) {
            return new TrainSeatsLocalPresenter();
        }

        public PresenterBinding() {
            // Registers the field under the tag "presenter", with TrainSeatsLocalPresenter as its
            // presenter class.
            super("presenter", null, TrainSeatsLocalPresenter.class);
        }
    }

    @Override
    public List<PresenterField<? super TrainSeatsLocalFragment>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }
}
