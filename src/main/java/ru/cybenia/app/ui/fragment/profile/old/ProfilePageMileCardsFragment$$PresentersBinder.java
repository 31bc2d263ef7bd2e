/*
 * Tells moxy how to supply ProfilePageMileCardsFragment's presenter. getPresenterFields returns
 * one PresenterField. That field's providePresenter creates a ProfilePageMileCardsPresenter, and
 * its bind writes the presenter into the fragment's public presenter field.
 */
package ru.cybenia.app.ui.fragment.profile.old;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.profile.ProfilePageMileCardsPresenter;

/**
 * Helper for injection presenters based on annotations in {@link ProfilePageMileCardsFragment}
 */
public class ProfilePageMileCardsFragment$$PresentersBinder extends PresenterBinder<ProfilePageMileCardsFragment>
{

    @Override
    public List<PresenterField<? super ProfilePageMileCardsFragment>> getPresenterFields() {
        // The capacity of 1 matches the single presenter field this fragment declares.
        ArrayList presenters = new ArrayList(1);
        presenters.add(new ProfilePageMileCardsFragment$$PresentersBinder.PresenterBinding());
        return presenters;
    }

    public final class PresenterBinding extends PresenterField {

        public PresenterBinding() {
            // Describes the field by its name and presenter type; the second argument is left
            // null.
            super("presenter", null, ProfilePageMileCardsPresenter.class);
        }

        @Override
        public final void bind(Object target, MvpPresenter presenter) {
            ((ProfilePageMileCardsFragment) target).presenter = (ProfilePageMileCardsPresenter)presenter;
        }

        @Override
        public final MvpPresenter providePresenter(Object delegateView) {
            // Builds a new presenter on every call and takes nothing from delegateView.
            return new ProfilePageMileCardsPresenter();
        }
    }
}
