/*
 * Lets Moxy fill the fragment's presenter field. getPresenterFields returns a single
 * PresenterField: its providePresenter makes a new InitAcceptationPresenter, and its bind stores
 * the presenter Moxy hands back into the fragment.
 */
package ru.cybenia.app.ui.fragment.acceptation.init;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.acceptation.init.InitAcceptationPresenter;

public class InitAcceptationBottomSheetFragment$$PresentersBinder extends moxy.PresenterBinder<InitAcceptationBottomSheetFragment> {

    @Override
    public List<PresenterField<? super InitAcceptationBottomSheetFragment>> getPresenterFields() {
        List<PresenterField<? super InitAcceptationBottomSheetFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }

    public final class PresenterBinder extends PresenterField<InitAcceptationBottomSheetFragment> {

        public PresenterBinder() {
            // Describes the field by its name "presenter", with no presenter id, and by the
            // presenter class that providePresenter must return.
            super("presenter", null, InitAcceptationPresenter.class);
        }

        @Override
        public final void bind(InitAcceptationBottomSheetFragment target, MvpPresenter presenter) {
            // The cast requires Moxy to pass an InitAcceptationPresenter; a presenter of any other
            // type throws ClassCastException here.
            target.presenter = (InitAcceptationPresenter) presenter;
        }

        @Override
        public final MvpPresenter providePresenter(InitAcceptationBottomSheetFragment delegateProvider) {
            // Created with no arguments; the fragment sets tripId and linkId on it afterwards in
            // onCreate.
            return new InitAcceptationPresenter();
        }
    }
}
