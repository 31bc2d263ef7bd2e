/*
 * Supplies Koin with TripExpenseUseCase, assembled from the TripExpenseGateway and
 * DispatcherProvider of the scope.
 */
package app.di;

import app.core2.DispatcherProvider;
import app.domain.TripExpenseGateway;
import app.trip.TripExpenseUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class TripExpenseUseCaseDefinition extends Lambda<TripExpenseUseCase> implements Function2<Scope, ParametersHolder, TripExpenseUseCase> {
   public static final TripExpenseUseCaseDefinition INSTANCE;

   public TripExpenseUseCaseDefinition() {
      // Arity 2 matches the two arguments of invoke.
      super(2);
   }

   @Override
   public final TripExpenseUseCase invoke(Scope $this$single, ParametersHolder it) {
      // A null scope or holder throws NullPointerException here.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // The gateway is resolved before the dispatcher provider, both by type without a qualifier.
      // A missing binding makes get throw, and each successful call returns a new use case.
      return new TripExpenseUseCase(
         (TripExpenseGateway)$this$single.get(Reflection.getOrCreateKotlinClass(TripExpenseGateway.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      // Assigned once when the class initializes.
      TripExpenseUseCaseDefinition instance = new TripExpenseUseCaseDefinition();
      INSTANCE = instance;
   }
}
