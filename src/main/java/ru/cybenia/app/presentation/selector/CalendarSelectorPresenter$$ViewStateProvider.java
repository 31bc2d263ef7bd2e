/*
 * Hands Moxy a freshly created DateSelectionViewState on each call, which queues and replays
 * commands sent to DateSelectionView.
 */
package ru.cybenia.app.presentation.selector;

import app.presentation.views.DateSelectionViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CalendarSelectorPresenter$$ViewStateProvider extends ViewStateProvider {
   @Override
   public MvpViewState<? extends MvpView> getViewState() {
      return new DateSelectionViewState();
   }
}
