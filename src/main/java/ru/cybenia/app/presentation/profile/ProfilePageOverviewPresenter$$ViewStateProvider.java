package ru.cybenia.app.presentation.profile;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/** Moxy's view state of ProfilePageOverviewPresenter (found by the presenter's name plus "$$ViewStateProvider"). */
public class ProfilePageOverviewPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new app.ui.mvp.ProfileViewState();
    }
}
