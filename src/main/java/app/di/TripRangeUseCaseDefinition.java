/*
 * Builds TripRangeUseCase for Koin using the TripExpenseGateway and DispatcherProvider that the
 * given scope resolves.
 */
package app.di;

import app.core2.DispatcherProvider;
import app.domain.TripExpenseGateway;
import app.trip.TripRangeUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class TripRangeUseCaseDefinition extends Lambda<TripRangeUseCase> implements Function2<Scope, ParametersHolder, TripRangeUseCase> {
   public static final TripRangeUseCaseDefinition INSTANCE;

   public TripRangeUseCaseDefinition() {
      // Arity 2, the argument count of invoke.
      super(2);
   }

   @Override
   public final TripRangeUseCase invoke(Scope $this$single, ParametersHolder it) {
      // Null arguments fail with NullPointerException before the scope is used.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // Both dependencies come from default, unqualified bindings, the gateway first. A new
      // TripRangeUseCase is returned per call.
      return new TripRangeUseCase(
         (TripExpenseGateway)$this$single.get(Reflection.getOrCreateKotlinClass(TripExpenseGateway.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      // Set once at class initialization.
      TripRangeUseCaseDefinition instance = new TripRangeUseCaseDefinition();
      INSTANCE = instance;
   }
}
