package ru.cybenia.app.presentation.variant.transfer;

import bd.a_2;

import cd.c0_2;
import cd.m_2;

import transfer2.TransferRouteUseCase;

import app.injection.b_2;

/**
 * Supplies TransferRouteUseCase. The instance comes back as Object, so the caller casts it.
 */
public final class ProvideSearchService extends m_2 implements a_2 {
   public ProvideSearchService(zg.a_2 holder) {
      super(0);
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      // A b_2 holder gives its container through j2(). Any other holder falls back to R4().a.d.
      zg.a_2 component = this.holder;
      // Look the dependency up in the holder's container
      return (component instanceof b_2 ? ((b_2) component).j2() : component.R4().a.d).a(c0_2.a(TransferRouteUseCase.class), null, null);
   }

   public final zg.a_2 holder;
}
