/*
 * Tells Moxy that the fragment has one presenter field, "presenter", of type
 * ProfilePageEditPresenter, and says how to create that presenter and how to assign it to the
 * fragment.
 */
package ru.cybenia.app.ui.fragment.profile.edit;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.profile.edit.ProfilePageEditPresenter;

public class ProfileEditFragment$$PresentersBinder extends PresenterBinder<ProfileEditFragment> {
  @Override
  public List<PresenterField<? super ProfileEditFragment>> getPresenterFields() {
    List<PresenterField<? super ProfileEditFragment>> presenters = new ArrayList<>(1);
    presenters.add(new PresenterBinding());
    return presenters;
  }

  public final class PresenterBinding extends PresenterField {
    public PresenterBinding() {
      super("presenter", null, ProfilePageEditPresenter.class);
    }

    @Override
    public final void bind(Object target, MvpPresenter presenter) {
      ((ProfileEditFragment) target).presenter = ((ProfilePageEditPresenter) presenter);
    }

    @Override
    public final MvpPresenter providePresenter(Object target) {
      // Creates the presenter with no arguments; the fragment's onCreate later sets
      // selectedCountryId, isNewProfile, hasLoadedProfile and defaultCompanyId on it from the
      // fragment arguments.
      return new ProfilePageEditPresenter();
    }
  }
}
