/*
 * Builds an AcceptableTripIdsUseCase for Koin from the AlleVoGateway and DispatcherProvider in the
 * calling scope, through one shared INSTANCE.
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
import usecase.allevo.AcceptableTripIdsUseCase;

public final class AcceptableTripIdsUseCaseDefinition extends Lambda<AcceptableTripIdsUseCase> implements Function2<Scope, ParametersHolder, AcceptableTripIdsUseCase> {
   public static final AcceptableTripIdsUseCaseDefinition INSTANCE;

   public AcceptableTripIdsUseCaseDefinition() {
      // Arity 2 matches the Scope and ParametersHolder that invoke takes.
      super(2);
   }

   @Override
   public final AcceptableTripIdsUseCase invoke(Scope $this$single, ParametersHolder it) {
      // A null scope makes checkNotNullParameter throw NullPointerException before any lookup
      // runs.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // Java evaluates arguments left to right, so AlleVoGateway is resolved first. If that lookup
      // throws, DispatcherProvider is never resolved.
      return new AcceptableTripIdsUseCase(
         (AlleVoGateway)$this$single.get(Reflection.getOrCreateKotlinClass(AlleVoGateway.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      // Runs once, during class initialization.
      AcceptableTripIdsUseCaseDefinition instance = new AcceptableTripIdsUseCaseDefinition();
      INSTANCE = instance;
   }
}
