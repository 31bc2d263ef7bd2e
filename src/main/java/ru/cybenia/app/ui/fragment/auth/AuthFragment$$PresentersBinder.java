/*
 * Lets Moxy bind AuthFragment's presenter. The returned list holds one field binding: its
 * providePresenter builds an AuthPresenter and its bind stores the given presenter in the
 * fragment's presenter field.
 */
package ru.cybenia.app.ui.fragment.auth;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.auth.AuthPresenter;

/**
 * Moxy binder for AuthFragment: one presenter field, "presenter", with a null tag.
 */
public class AuthFragment$$PresentersBinder extends PresenterBinder<AuthFragment> {

    @Override
    public List<PresenterField<? super AuthFragment>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterFieldBinding());
        return arrayList;
    }

    public final class PresenterFieldBinding extends PresenterField {
        public PresenterFieldBinding() {
            super("presenter", null, AuthPresenter.class);
        }

        @Override
        public final void bind(Object target, MvpPresenter x) {
            ((AuthFragment) target).presenter = (AuthPresenter) x;
        }

        @Override
        public final MvpPresenter<?> providePresenter(Object oTarget) {
            // Each call builds a new AuthPresenter with no arguments.
            return new AuthPresenter();
        }
    }
}
