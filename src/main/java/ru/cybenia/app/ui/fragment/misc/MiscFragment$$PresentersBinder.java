/*
 * Supplies Moxy with the one presenter field MiscFragment declares. getPresenterFields returns a
 * single binding that builds a MiscPresenter and writes the presenter Moxy hands back into the
 * fragment's presenter field.
 */
package ru.cybenia.app.ui.fragment.misc;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.misc.MiscPresenter;

public class MiscFragment$$PresentersBinder extends PresenterBinder<MiscFragment> {

    public final class PresenterFieldBinding extends PresenterField {
        public PresenterFieldBinding() {
            super("presenter", null, MiscPresenter.class);
        }

        @Override // moxy.presenter.PresenterField
        public final void bind(Object obj, MvpPresenter mvpPresenter) {
            ((MiscFragment) obj).presenter = (MiscPresenter) mvpPresenter;
        }

        /**
         * The fragment argument is cast but never used, so each call returns a newly built
         * MiscPresenter with no fragment data.
         */
        @Override // moxy.presenter.PresenterField
        public final MvpPresenter providePresenter(Object obj) {
            MiscFragment miscFragment = (MiscFragment) obj;
            return new MiscPresenter();
        }
    }

    @Override // moxy.PresenterBinder
    public List<PresenterField<? super MiscFragment>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterFieldBinding());
        return arrayList;
    }
}
