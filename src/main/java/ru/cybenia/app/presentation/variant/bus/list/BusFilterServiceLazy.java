/*
 * Initializer for the bus list presenter's EventBus. On its first invocation it resolves the bus
 * from Koin for the holder component.
 */
package ru.cybenia.app.presentation.variant.bus.list;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import app.events.EventBus;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class BusFilterServiceLazy extends Lambda implements Function0 {
   public final KoinComponent holder;

   @Override
   public final Object invoke() {
      KoinComponent koinComponent = this.holder;
      // The holder's own scope is used when it is a KoinScopeComponent; any other holder gets the
      // root scope. The lookup passes no qualifier and no parameters.
      return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(EventBus.class), null, null);
   }

   public BusFilterServiceLazy(KoinComponent holder) {
      super(0);
      this.holder = holder;
   }
}
