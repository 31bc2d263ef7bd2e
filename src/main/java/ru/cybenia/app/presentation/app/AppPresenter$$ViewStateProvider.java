/*
 * Moxy calls getViewState for this presenter's view state, and each call returns a new
 * DefaultViewState.
 */
package ru.cybenia.app.presentation.app;

import app.presentation.events.DefaultViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AppPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new DefaultViewState();
  }
}
