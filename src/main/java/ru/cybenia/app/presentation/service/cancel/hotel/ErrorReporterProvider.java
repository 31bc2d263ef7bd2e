/*
 * Looks up an ErrorReporter in Koin for the wrapped component and serves as the initializer of
 * HotelServiceReturnPresenter's lazy errorReporter field.
 */
package ru.cybenia.app.presentation.service.cancel.hotel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.error.ErrorReporter;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.scope.Scope;

public final class ErrorReporterProvider extends Lambda implements Function0 {
   public final KoinComponent koinHolder;

   public ErrorReporterProvider(KoinComponent koinHolder) {
      super(0);
      this.koinHolder = koinHolder;
   }

   @Override
   public final Object invoke() {
      KoinComponent component = this.koinHolder;
      Scope scope;
      // Prefer the component's own scope when it has one, so scoped definitions are visible;
      // otherwise use the root scope of the component's Koin instance.
      if (component instanceof KoinScopeComponent) {
         scope = ((KoinScopeComponent) component).getScope();
      } else {
         scope = component.getKoin().getScopeRegistry().getRootScope();
      }

      return scope.get(Reflection.getOrCreateKotlinClass(ErrorReporter.class), null, null);
   }
}
