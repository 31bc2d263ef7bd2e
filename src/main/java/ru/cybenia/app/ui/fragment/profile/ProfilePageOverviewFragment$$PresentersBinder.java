/*
 * Tells Moxy how to fill the fragment's presenter field. getPresenterFields returns a single field
 * entry: its providePresenter creates a new ProfilePageOverviewPresenter, and its bind writes that
 * presenter into the fragment field that getPresenter later reads.
 */
package ru.cybenia.app.ui.fragment.profile;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.profile.ProfilePageOverviewPresenter;

public class ProfilePageOverviewFragment$$PresentersBinder extends PresenterBinder<ProfilePageOverviewFragment> {

    public final class PresenterFieldBinding extends PresenterField<ProfilePageOverviewFragment> {
        public PresenterFieldBinding() {
            super(
                    "presenter",
                    null,
                    ProfilePageOverviewPresenter.class
            );
        }

        @Override
        public final void bind(ProfilePageOverviewFragment target, MvpPresenter presenter) {
            target.presenter = (ProfilePageOverviewPresenter) presenter;
        }

        @Override
        public final MvpPresenter providePresenter(ProfilePageOverviewFragment target) {
            // The presenter is created without any fragment data, so userId and isUser are set
            // later, in the fragment's onCreate.
            return new ProfilePageOverviewPresenter();
        }
    }

    @Override
    public List<PresenterField<? super ProfilePageOverviewFragment>> getPresenterFields() {
        // The capacity of 1 matches the single field added below.
        ArrayList<PresenterField<? super ProfilePageOverviewFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new PresenterFieldBinding());
        return presenterFields;
    }
}
