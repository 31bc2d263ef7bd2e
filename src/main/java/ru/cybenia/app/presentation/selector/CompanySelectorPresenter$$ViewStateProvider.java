/*
 * Hands Moxy a freshly created CompaniesViewState on each call, which queues and replays commands
 * sent to CompaniesView.
 */
package ru.cybenia.app.presentation.selector;

import app.presentation.views.CompaniesViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CompanySelectorPresenter$$ViewStateProvider extends ViewStateProvider {
   @Override
   public MvpViewState<? extends MvpView> getViewState() {
      return new CompaniesViewState();
   }
}
