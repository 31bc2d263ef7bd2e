/*
 * Supplies the view state for the route points filter presenter; each getViewState call returns a
 * new PointFilterViewState.
 */
package ru.cybenia.app.presentation.variant.avia.filters;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import avia.filter.view.PointFilterViewState;

public class AviaVariantFilterPagePointsPresenter$$ViewStateProvider extends ViewStateProvider {
   @Override
   public MvpViewState<? extends MvpView> getViewState() {
      return new PointFilterViewState();
   }
}
