/*
 * Gives Moxy the view state for AlleVoViolationsPresenter; each getViewState call builds a new
 * AlleVoViewState.
 */
package ru.cybenia.app.presentation.allevo;

import allevo.AlleVoViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AlleVoViolationsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AlleVoViewState();
    }
}
