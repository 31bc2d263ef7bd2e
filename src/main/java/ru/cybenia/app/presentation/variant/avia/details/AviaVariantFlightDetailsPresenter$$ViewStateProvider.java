/*
 * Supplies the view state for the flight details presenter; each getViewState call builds a new
 * AviaViewState instance.
 */
package ru.cybenia.app.presentation.variant.avia.details;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.avia4.AviaViewState;

public class AviaVariantFlightDetailsPresenter$$ViewStateProvider extends ViewStateProvider {
   @Override
   public MvpViewState<? extends MvpView> getViewState() {
      return new AviaViewState();
   }
}
