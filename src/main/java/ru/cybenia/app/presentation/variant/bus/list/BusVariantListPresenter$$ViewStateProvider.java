/*
 * Supplies the view state for the bus list presenter; each getViewState call returns a new
 * BusVariantListViewState.
 */
package ru.cybenia.app.presentation.variant.bus.list;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import bus2.BusVariantListViewState;

public class BusVariantListPresenter$$ViewStateProvider extends ViewStateProvider {
   @Override
   public MvpViewState<? extends MvpView> getViewState() {
      return new BusVariantListViewState();
   }
}
