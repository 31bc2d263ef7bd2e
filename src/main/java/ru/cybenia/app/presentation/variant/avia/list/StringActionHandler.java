/*
 * Callback that hands each string action it receives to AviaVariantListPresenter.handleAction for
 * the presenter it was built with, then returns Unit.
 */
package ru.cybenia.app.presentation.variant.avia.list;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class StringActionHandler extends Lambda implements Function1 {
   public final AviaVariantListPresenter presenter;

   @Override
   public final Object invoke(Object value) {
      // A non-String argument fails here with ClassCastException.
      String action = (String) value;
      AviaVariantListPresenter.handleAction(this.presenter, action);
      return Unit.INSTANCE;
   }

   public StringActionHandler(AviaVariantListPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }
}
