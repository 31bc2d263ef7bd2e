/*
 * Moxy presenter binder for ProfilePageDocumentsFragment: it declares one presenter field, creates
 * a new ProfilePageDocumentsPresenter for it and assigns that instance to the fragment's public
 * presenter field.
 */
package ru.cybenia.app.ui.fragment.profile.old;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.profile.ProfilePageDocumentsPresenter;

public class ProfilePageDocumentsFragment$$PresentersBinder extends PresenterBinder<ProfilePageDocumentsFragment> {

    @Override
    public List<PresenterField<? super ProfilePageDocumentsFragment>> getPresenterFields() {
        // One entry, matching the fragment's single @InjectPresenter field.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterFieldBinding());
        return arrayList;
    }

    public final class PresenterFieldBinding extends PresenterField {
        @Override
        public final MvpPresenter providePresenter(Object obj) {
            return new ProfilePageDocumentsPresenter();
        }

        @Override
        public final void bind(Object profilePageDocumentsFragment, MvpPresenter mvpPresenter) {
            ((ProfilePageDocumentsFragment) profilePageDocumentsFragment).presenter = (ProfilePageDocumentsPresenter) mvpPresenter;
        }


        public PresenterFieldBinding() {
            // Field name "presenter", a null tag and the presenter class.
            super("presenter", (String) null, ProfilePageDocumentsPresenter.class);
        }
    }
}
