/*
 * Tells Moxy which presenter field AppActivity has and how to fill it. getPresenterFields returns
 * a one-element list with a PresenterFieldBinding. On that binding, providePresenter builds a new
 * AppPresenter each time it is called, and bind writes a given presenter into the activity's
 * presenter field.
 */
package ru.cybenia.app.ui;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.app.AppPresenter;

public class AppActivity$$PresentersBinder extends PresenterBinder<AppActivity> {

    @Override
    public List<PresenterField<? super AppActivity>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterFieldBinding());
        return arrayList;
    }

    public final class PresenterFieldBinding extends PresenterField {
        public PresenterFieldBinding() {
            // The tag is "presenter", the presenter id is left null, and the class tells Moxy
            // which presenter type this field holds.
            super("presenter", null, AppPresenter.class);
        }

        @Override // moxy.presenter.PresenterField
        public final void bind(Object target, MvpPresenter x) {
            ((AppActivity) target).presenter = (AppPresenter) x;
        }

        @Override // moxy.presenter.PresenterField
        public final MvpPresenter<?> providePresenter(Object oTarget) {
            AppActivity target = (AppActivity) oTarget;
            return new AppPresenter();
        }
    }
}
