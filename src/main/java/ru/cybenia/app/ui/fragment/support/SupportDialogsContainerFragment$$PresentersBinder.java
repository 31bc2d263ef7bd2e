/*
 * Tells Moxy that SupportDialogsContainerFragment has one presenter field. getPresenterFields
 * returns a list holding a single SupportPresenterField. That field creates a new
 * SupportDialogsContainerPresenter in providePresenter, and bind assigns the presenter it receives
 * to the fragment's presenter field.
 */
package ru.cybenia.app.ui.fragment.support;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.support.SupportDialogsContainerPresenter;

public class SupportDialogsContainerFragment$$PresentersBinder extends PresenterBinder<SupportDialogsContainerFragment> {

    public class SupportPresenterField extends PresenterField<SupportDialogsContainerFragment> {

        public SupportPresenterField() {
            // The first argument matches the fragment field name that bind writes to.
            super("presenter",
                    null,
                    SupportDialogsContainerPresenter.class);
        }

        @Override
        public void bind(SupportDialogsContainerFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException if Moxy hands over a presenter of another class.
            target.presenter = (SupportDialogsContainerPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(SupportDialogsContainerFragment target) {
            return new SupportDialogsContainerPresenter();
        }
    }

    @Override
    public List<PresenterField<? super SupportDialogsContainerFragment>> getPresenterFields() {
        // Capacity 1 matches the single field added below.
        ArrayList<PresenterField<? super SupportDialogsContainerFragment>> presenters = new ArrayList<>(1);
        presenters.add(new SupportPresenterField());
        return presenters;
    }
}
