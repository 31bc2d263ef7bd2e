/*
 * Initializer for a lazily held SystemMessageSender. When invoked, it resolves that instance from
 * Koin for the holder component.
 */
package ru.cybenia.app.presentation.variant.bus.list;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import message.SystemMessageSender;

public final class SessionServiceLazy extends Lambda implements Function0 {
   public final KoinComponent holder;

   @Override
   public final Object invoke() {
      KoinComponent koinComponent = this.holder;
      // The lookup goes to the holder's scope when it is a KoinScopeComponent and to the root
      // scope otherwise, with a null qualifier and null parameters.
      return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SystemMessageSender.class), null, null);
   }

   public SessionServiceLazy(KoinComponent holder) {
      super(0);
      this.holder = holder;
   }
}
