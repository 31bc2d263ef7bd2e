package ru.cybenia.app.presentation.variant.avia.filters;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import avia.filter.view.AviaDetailedFilterViewState;

/**
 * Moxy finds this provider by the presenter name: a new AviaDetailedFilterViewState for each presenter.
 */
public class AviaVariantFiltersPresenter$$ViewStateProvider extends ViewStateProvider {
   @Override
   public MvpViewState<? extends MvpView> getViewState() {
      return new AviaDetailedFilterViewState();
   }
}
