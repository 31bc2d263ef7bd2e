/*
 * Moxy presenter binder for the train return sheet. It reports a single presenter field, builds a
 * fresh TrainServiceReturnPresenter when Moxy asks for one, and writes the presenter Moxy hands
 * back into the fragment's public presenter field, which getPresenter() returns.
 */
package ru.cybenia.app.ui.fragment.service.cancel;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.service.cancel.train.TrainServiceReturnPresenter;

public class TrainServiceReturnBottomSheetFragment$$PresentersBinder extends PresenterBinder<TrainServiceReturnBottomSheetFragment> {

    @Override
    public List<PresenterField<? super TrainServiceReturnBottomSheetFragment>> getPresenterFields() {
        // Capacity 1 matches the single field added below.
        List<PresenterField<? super TrainServiceReturnBottomSheetFragment>> presenterBinders = new ArrayList<>(1);
        presenterBinders.add(new TrainPresenterFieldBinding());
        return presenterBinders;
    }

    public final class TrainPresenterFieldBinding extends PresenterField<TrainServiceReturnBottomSheetFragment> {
        public TrainPresenterFieldBinding() {
            super("presenter", null, TrainServiceReturnPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(TrainServiceReturnBottomSheetFragment delegateMvpView) {
            // Builds a presenter with no arguments on every call; the fragment's onCreate sets its
            // service id, tickets and penalties afterwards.
            return new TrainServiceReturnPresenter();
        }

        @Override
        public void bind(TrainServiceReturnBottomSheetFragment delegateMvpView, MvpPresenter presenter) {
            // Any presenter of another type throws ClassCastException here.
            delegateMvpView.presenter = (TrainServiceReturnPresenter) presenter;
        }
    }
}
