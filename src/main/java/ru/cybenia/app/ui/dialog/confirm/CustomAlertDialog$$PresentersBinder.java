/*
 * Tells Moxy about the single presenter field of CustomAlertDialog. getPresenterFields returns a
 * one-element list holding a PresenterFieldBinding. providePresenter creates a fresh
 * CustomAlertPresenter with no arguments on each call, and bind stores the presenter Moxy hands
 * over in the dialog's presenter field. getPresenter in the dialog reads that field.
 */
package ru.cybenia.app.ui.dialog.confirm;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.dialog.CustomAlertPresenter;

public class CustomAlertDialog$$PresentersBinder extends PresenterBinder<CustomAlertDialog> {

    @Override
    public List<PresenterField<? super CustomAlertDialog>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterFieldBinding());
        return arrayList;
    }

    public final class PresenterFieldBinding extends PresenterField {
        public PresenterFieldBinding() {
            // The arguments are the field tag "presenter", a null presenter id, and the presenter
            // class Moxy should create.
            super("presenter", null, CustomAlertPresenter.class);
        }

        @Override // moxy.presenter.PresenterField
        public final void bind(Object target, MvpPresenter x) {
            ((CustomAlertDialog) target).presenter = (CustomAlertPresenter) x;
        }

        @Override // moxy.presenter.PresenterField
        public final MvpPresenter<?> providePresenter(Object oTarget) {
            CustomAlertDialog target = (CustomAlertDialog) oTarget;
            return new CustomAlertPresenter();
        }
    }
}
