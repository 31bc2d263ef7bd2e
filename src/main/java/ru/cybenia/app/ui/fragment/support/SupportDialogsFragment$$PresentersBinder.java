/*
 * Connects SupportDialogsFragment to Moxy. getPresenterFields builds a new list holding one
 * SupportPresenterField, whose providePresenter creates a fresh SupportDialogsListPresenter and
 * whose bind casts it into the fragment's presenter field.
 */
package ru.cybenia.app.ui.fragment.support;

/** Moxy binder of SupportDialogsFragment's presenter field. */

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.support.SupportDialogsListPresenter;

public class SupportDialogsFragment$$PresentersBinder extends PresenterBinder<SupportDialogsFragment> {

    public class SupportPresenterField extends PresenterField<SupportDialogsFragment> {

        public SupportPresenterField() {
            super("presenter",
                    null,
                    SupportDialogsListPresenter.class);
        }

        @Override
        public void bind(SupportDialogsFragment target, MvpPresenter presenter) {
            // Writing the field directly works because a Kotlin lateinit property exposes its
            // backing field with its setter's visibility; the cast throws if the presenter is of
            // another class.
            target.presenter = (SupportDialogsListPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(SupportDialogsFragment target) {
            return new SupportDialogsListPresenter();
        }
    }

    @Override
    public List<PresenterField<? super SupportDialogsFragment>> getPresenterFields() {
        // The capacity of 1 matches the single field added below.
        ArrayList<PresenterField<? super SupportDialogsFragment>> presenters = new ArrayList<>(1);
        presenters.add(new SupportPresenterField());
        return presenters;
    }
}
