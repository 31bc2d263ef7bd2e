/*
 * Hands Moxy a freshly created AnalyticFieldsViewState on each call, which queues and replays
 * commands sent to AnalyticFieldsView, for this presenter.
 */
package ru.cybenia.app.presentation.selector;

import app.presentation.views.AnalyticFieldsViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CompanyAnalyticsFieldSelectorPresenter$$ViewStateProvider extends ViewStateProvider {
   @Override
   public MvpViewState<? extends MvpView> getViewState() {
      return new AnalyticFieldsViewState();
   }
}
