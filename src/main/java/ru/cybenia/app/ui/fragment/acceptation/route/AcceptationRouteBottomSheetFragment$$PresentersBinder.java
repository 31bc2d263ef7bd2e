/*
 * Lets Moxy fill AcceptationRouteBottomSheetFragment's presenter field through one PresenterField.
 * That field creates an AcceptationRoutePresenter and writes the instance it is handed back into
 * the fragment.
 */
package ru.cybenia.app.ui.fragment.acceptation.route;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.acceptation.route.AcceptationRoutePresenter;

public class AcceptationRouteBottomSheetFragment$$PresentersBinder extends moxy.PresenterBinder<AcceptationRouteBottomSheetFragment> {

    @Override
    public List<PresenterField<? super AcceptationRouteBottomSheetFragment>> getPresenterFields() {
        List<PresenterField<? super AcceptationRouteBottomSheetFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }

    public final class PresenterBinder extends PresenterField<AcceptationRouteBottomSheetFragment> {

        public PresenterBinder() {
            // Names the field "presenter", passes no presenter id, and gives the class that
            // providePresenter returns.
            super("presenter", null, AcceptationRoutePresenter.class);
        }

        @Override
        public final void bind(AcceptationRouteBottomSheetFragment target, MvpPresenter presenter) {
            target.presenter = (AcceptationRoutePresenter) presenter;
        }

        @Override
        public final MvpPresenter providePresenter(AcceptationRouteBottomSheetFragment delegateProvider) {
            // Created without arguments; the fragment's onCreate then supplies the trip id, parent
            // id, schemes, login state and state.
            return new AcceptationRoutePresenter();
        }
    }
}
