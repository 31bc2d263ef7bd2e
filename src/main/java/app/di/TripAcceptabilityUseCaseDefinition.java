/*
 * Creates TripAcceptabilityUseCase for Koin, resolving its gateway and dispatcher provider from
 * the scope supplied to invoke, with a new instance per call.
 */
package app.di;

import app.core2.DispatcherProvider;
import app.domain.AlleVoGateway;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import usecase.allevo.TripAcceptabilityUseCase;

/**
 * Koin definition for TripAcceptabilityUseCase, one of several use cases built over
 * AlleVoGateway.
 */
public final class TripAcceptabilityUseCaseDefinition extends Lambda<TripAcceptabilityUseCase> implements Function2<Scope, ParametersHolder, TripAcceptabilityUseCase> {
   public static final TripAcceptabilityUseCaseDefinition INSTANCE;

   public TripAcceptabilityUseCaseDefinition() {
      // Arity 2 corresponds to the Scope and ParametersHolder of invoke.
      super(2);
   }

   @Override
   public final TripAcceptabilityUseCase invoke(Scope $this$single, ParametersHolder it) {
      // A null scope or holder throws NullPointerException before any lookup.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // AlleVoGateway is requested first, then DispatcherProvider, both by type with no qualifier
      // or parameters. If either lookup throws, no use case is built.
      return new TripAcceptabilityUseCase(
         (AlleVoGateway)$this$single.get(Reflection.getOrCreateKotlinClass(AlleVoGateway.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      // Executed once at class initialization.
      TripAcceptabilityUseCaseDefinition instance = new TripAcceptabilityUseCaseDefinition();
      INSTANCE = instance;
   }
}
