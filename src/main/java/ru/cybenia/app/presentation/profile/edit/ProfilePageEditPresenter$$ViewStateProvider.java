package ru.cybenia.app.presentation.profile.edit;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/** Moxy's view state of ProfilePageEditPresenter (found by the presenter's name plus "$$ViewStateProvider"). */
public class ProfilePageEditPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new profile.view.ProfileEditViewState();
    }
}
