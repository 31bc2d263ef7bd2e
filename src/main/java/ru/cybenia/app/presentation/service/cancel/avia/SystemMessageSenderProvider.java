/*
 * Resolves a SystemMessageSender through Koin for the wrapped component. It is passed to
 * LazyKt.lazy as the initializer of a presenter's messageSender field, so resolution happens on
 * the first read of that field.
 */
package ru.cybenia.app.presentation.service.cancel.avia;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import message.SystemMessageSender;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.scope.Scope;

public final class SystemMessageSenderProvider extends Lambda implements Function0 {
   public final KoinComponent koinHolder;

   public SystemMessageSenderProvider(KoinComponent koinHolder) {
      super(0);
      this.koinHolder = koinHolder;
   }

   @Override
   public final Object invoke() {
      KoinComponent component = this.koinHolder;
      Scope scope;
      // A component with its own Koin scope is resolved there, and any other one falls back to the
      // root scope.
      if (component instanceof KoinScopeComponent) {
         scope = ((KoinScopeComponent) component).getScope();
      } else {
         scope = component.getKoin().getScopeRegistry().getRootScope();
      }

      return scope.get(Reflection.getOrCreateKotlinClass(SystemMessageSender.class), null, null);
   }
}
