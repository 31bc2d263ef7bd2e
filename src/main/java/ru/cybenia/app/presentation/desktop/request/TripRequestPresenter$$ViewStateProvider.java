/*
 * Moxy asks this for the presenter's view state, and each call creates a new
 * TripRequestsViewState.
 */
package ru.cybenia.app.presentation.desktop.request;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.request.TripRequestsViewState;

public class TripRequestPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new TripRequestsViewState();
  }
}
