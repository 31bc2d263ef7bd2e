/*
 * Moxy presenter binder for ProfileTelmeRoEditFragment: it declares the fragment's single
 * presenter field, creates a new ProfileTelmeRoEditPresenter for it and writes that instance into
 * the fragment's public presenter field.
 */
package ru.cybenia.app.ui.fragment.profile.edit;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.profile.edit.ProfileTelmeRoEditPresenter;

public class ProfileTelmeRoEditFragment$$PresentersBinder extends PresenterBinder<ProfileTelmeRoEditFragment> {

    @Override
    public List<PresenterField<? super ProfileTelmeRoEditFragment>> getPresenterFields() {
        // Exactly one entry, matching the one @InjectPresenter field in the fragment.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterFieldBinding());
        return arrayList;
    }

    public final class PresenterFieldBinding extends PresenterField {
        @Override
        public final MvpPresenter providePresenter(Object obj) {
            return new ProfileTelmeRoEditPresenter();
        }

        @Override
        public final void bind(Object profileTelmeRoEditFragment, MvpPresenter mvpPresenter) {
            ((ProfileTelmeRoEditFragment) profileTelmeRoEditFragment).presenter = (ProfileTelmeRoEditPresenter) mvpPresenter;
        }


        public PresenterFieldBinding() {
            // Field name "presenter", a null tag and the presenter class.
            super("presenter", (String) null, ProfileTelmeRoEditPresenter.class);
        }
    }
}
