/*
 * Initializer for a lazily held SearchTripsUseCase. When invoked, it pulls that instance from Koin
 * for the holder component.
 */
package ru.cybenia.app.presentation.variant.bus.list;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.usecase.SearchTripsUseCase;

public final class TicketServiceLazy extends Lambda implements Function0 {
   public final KoinComponent holder;

   @Override
   public final Object invoke() {
      KoinComponent koinComponent = this.holder;
      // A scoped holder resolves from its own scope, and any other holder uses the root scope; no
      // qualifier or parameters are given.
      return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SearchTripsUseCase.class), null, null);
   }

   public TicketServiceLazy(KoinComponent holder) {
      super(0);
      this.holder = holder;
   }
}
