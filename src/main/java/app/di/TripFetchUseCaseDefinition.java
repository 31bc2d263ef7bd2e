/*
 * Creates TripFetchUseCase for Koin from the TripExpenseGateway and DispatcherProvider found in
 * the scope passed to invoke.
 */
package app.di;

import app.core2.DispatcherProvider;
import app.domain.TripExpenseGateway;
import app.trip.TripFetchUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class TripFetchUseCaseDefinition extends Lambda<TripFetchUseCase> implements Function2<Scope, ParametersHolder, TripFetchUseCase> {
   public static final TripFetchUseCaseDefinition INSTANCE;

   public TripFetchUseCaseDefinition() {
      // The Kotlin Lambda base records arity 2.
      super(2);
   }

   @Override
   public final TripFetchUseCase invoke(Scope $this$single, ParametersHolder it) {
      // NullPointerException is raised here for null input, before any lookup.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // TripExpenseGateway is looked up first. If it is unbound, get throws and DispatcherProvider
      // is never requested.
      return new TripFetchUseCase(
         (TripExpenseGateway)$this$single.get(Reflection.getOrCreateKotlinClass(TripExpenseGateway.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      // Runs once during class initialization.
      TripFetchUseCaseDefinition instance = new TripFetchUseCaseDefinition();
      INSTANCE = instance;
   }
}
