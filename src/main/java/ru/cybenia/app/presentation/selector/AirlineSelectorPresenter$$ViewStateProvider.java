/*
 * Hands Moxy a freshly created AirlineSelectorViewState on each call, which queues and replays
 * commands sent to AirlineSelectorView.
 */
package ru.cybenia.app.presentation.selector;

import app.presentation.views.AirlineSelectorViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AirlineSelectorPresenter$$ViewStateProvider extends ViewStateProvider {
   @Override
   public MvpViewState<? extends MvpView> getViewState() {
      return new AirlineSelectorViewState();
   }
}
