/*
 * Builds SetTripFileUseCase for Koin, taking TripExpenseGateway and DispatcherProvider from the
 * scope passed to invoke.
 */
package app.di;

import app.core2.DispatcherProvider;
import app.domain.TripExpenseGateway;
import app.trip.SetTripFileUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SetTripFileUseCaseDefinition extends Lambda<SetTripFileUseCase> implements Function2<Scope, ParametersHolder, SetTripFileUseCase> {
   public static final SetTripFileUseCaseDefinition INSTANCE;

   public SetTripFileUseCaseDefinition() {
      // The Kotlin Lambda base records arity 2.
      super(2);
   }

   @Override
   public final SetTripFileUseCase invoke(Scope $this$single, ParametersHolder it) {
      // NullPointerException is thrown here for a null scope or holder.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // TripExpenseGateway is looked up first, then DispatcherProvider, each by type only. If
      // either is unbound, get throws and nothing is built.
      return new SetTripFileUseCase(
         (TripExpenseGateway)$this$single.get(Reflection.getOrCreateKotlinClass(TripExpenseGateway.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      // Assigned once during class initialization.
      SetTripFileUseCaseDefinition instance = new SetTripFileUseCaseDefinition();
      INSTANCE = instance;
   }
}
