/*
 * Gives Moxy the view state for SettingsPresenter; each getViewState call returns a new
 * SettingsViewState.
 */
package ru.cybenia.app.presentation.settings;

import app.settings.SettingsViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SettingsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SettingsViewState();
    }
}
