/*
 * A zero-argument lambda that fetches the EventBus from Koin for the filter presenter's eventBus
 * Lazy. The lookup runs only when that Lazy is first read.
 */
package ru.cybenia.app.presentation.variant.alrabex.filter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.events.EventBus;

import org.koin.core.component.KoinScopeComponent;

public final class ProvideEventBus extends Lambda implements Function0 {
   /**
    * holder is the presenter, which passes itself, and its kind decides which container is
    * searched.
    */
   public ProvideEventBus(org.koin.core.component.KoinComponent holder) {
      super(0);
      this.holder = holder;
   }

   /**
    * Asks for EventBus with no qualifier and no parameters. Koin throws if no definition is
    * registered.
    */
   @Override
   public final Object invoke() {
      // A KoinScopeComponent holder resolves through getScope(). Every other holder uses getKoin().getScopeRegistry().getRootScope().
      org.koin.core.component.KoinComponent component = this.holder;
      // Look the dependency up in the holder's container
      return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(EventBus.class), null, null);
   }

   public final org.koin.core.component.KoinComponent holder;
}
