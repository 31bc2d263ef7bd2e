/*
 * Moxy calls getViewState for this presenter's view state, and each call builds a new
 * CloseViewState.
 */
package ru.cybenia.app.presentation.acceptation.init;

import app.acceptation.CloseViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class InitAcceptationPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new CloseViewState();
  }
}
