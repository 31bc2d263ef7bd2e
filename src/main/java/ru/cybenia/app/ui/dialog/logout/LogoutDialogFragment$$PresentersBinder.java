/*
 * Tells Moxy about the single presenter field of LogoutDialogFragment. getPresenterFields returns
 * a one-element list with a PresenterFieldBinding. providePresenter builds a new LogoutPresenter
 * with no arguments on every call, and bind writes the presenter Moxy passes in into the
 * fragment's presenter field.
 */
package ru.cybenia.app.ui.dialog.logout;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.logout.LogoutPresenter;

public class LogoutDialogFragment$$PresentersBinder extends PresenterBinder<LogoutDialogFragment> {

    @Override
    public List<PresenterField<? super LogoutDialogFragment>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterFieldBinding());
        return arrayList;
    }

    public final class PresenterFieldBinding extends PresenterField {
        public PresenterFieldBinding() {
            // Passes the field tag "presenter", a null presenter id, and LogoutPresenter as the
            // class Moxy should manage.
            super("presenter", null, LogoutPresenter.class);
        }

        @Override // moxy.presenter.PresenterField
        public final void bind(Object target, MvpPresenter x) {
            ((LogoutDialogFragment) target).presenter = (LogoutPresenter) x;
        }

        @Override // moxy.presenter.PresenterField
        public final MvpPresenter<?> providePresenter(Object oTarget) {
            LogoutDialogFragment target = (LogoutDialogFragment) oTarget;
            return new LogoutPresenter();
        }
    }
}
