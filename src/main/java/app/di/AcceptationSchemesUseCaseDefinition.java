/*
 * Supplies the Koin factory for AcceptationSchemesUseCase. Its invoke resolves two dependencies
 * from whatever scope Koin passes and wraps them in a new use case on every call.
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
import usecase.allevo.AcceptationSchemesUseCase;

public final class AcceptationSchemesUseCaseDefinition extends Lambda<AcceptationSchemesUseCase> implements Function2<Scope, ParametersHolder, AcceptationSchemesUseCase> {
   public static final AcceptationSchemesUseCaseDefinition INSTANCE;

   public AcceptationSchemesUseCaseDefinition() {
      // The Lambda base records arity 2, the number of arguments invoke accepts.
      super(2);
   }

   @Override
   public final AcceptationSchemesUseCase invoke(Scope $this$single, ParametersHolder it) {
      // Both arguments are checked before the scope is touched, so a null argument fails with
      // NullPointerException and nothing is resolved.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // AlleVoGateway, then DispatcherProvider, are looked up with null qualifier and
      // parameters; a missing default binding makes get throw, and nothing is built.
      return new AcceptationSchemesUseCase(
         (AlleVoGateway)$this$single.get(Reflection.getOrCreateKotlinClass(AlleVoGateway.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      // Class initialization runs this once, so every reader of INSTANCE shares the same factory
      // object.
      AcceptationSchemesUseCaseDefinition instance = new AcceptationSchemesUseCaseDefinition();
      INSTANCE = instance;
   }
}
