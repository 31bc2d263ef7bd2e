package ru.cybenia.app.presentation.desktop.filter;

import ixteto.IxteToFilteringViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Moxy asks this for the view state; each call returns a new IxteToFilteringViewState.
 */
public class DesktopFilterPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new IxteToFilteringViewState();
  }
}
