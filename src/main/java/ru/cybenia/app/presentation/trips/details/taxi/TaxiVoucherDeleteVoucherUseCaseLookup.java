/*
 * Resolves DeleteTaxiVoucherUseCase from Koin when invoked, and serves as the initializer for a
 * lazy presenter field.
 */
package ru.cybenia.app.presentation.trips.details.taxi;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.trip.DeleteTaxiVoucherUseCase;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class TaxiVoucherDeleteVoucherUseCaseLookup
extends Lambda
implements Function0 {
   
   public final KoinComponent scope;
   
   @Override
   public final Object invoke() {
      KoinComponent component = this.scope;
      // Uses the component's own scope if it is a KoinScopeComponent and the root scope otherwise,
      // with no qualifier or parameters.
      return (component instanceof KoinScopeComponent
            ? ((KoinScopeComponent) component).getScope()
            : component.getKoin().getScopeRegistry().getRootScope())
            .get(Reflection.getOrCreateKotlinClass(DeleteTaxiVoucherUseCase.class), null, null);
   }
   
   public TaxiVoucherDeleteVoucherUseCaseLookup(KoinComponent scope) {
      // Arity 0 matches Function0.
      super(0);
      this.scope = scope;
   }
}
