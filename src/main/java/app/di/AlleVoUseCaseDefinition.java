package app.di;

import app.core2.DispatcherProvider;
import app.domain.AlleVoGateway;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import usecase.allevo.AlleVoUseCase;

/**
 * Koin definition for AlleVoUseCase; INSTANCE is created once in the static block and
 * reused.
 */
public final class AlleVoUseCaseDefinition extends Lambda<AlleVoUseCase> implements Function2<Scope, ParametersHolder, AlleVoUseCase> {
   public static final AlleVoUseCaseDefinition INSTANCE;

   public AlleVoUseCaseDefinition() {
      super(2);
   }

   @Override
   public final AlleVoUseCase invoke(Scope $this$single, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // AlleVoGateway, then DispatcherProvider, matching the constructor; both are
      // unqualified lookups that throw from get when no binding exists.
      return new AlleVoUseCase(
         (AlleVoGateway)$this$single.get(Reflection.getOrCreateKotlinClass(AlleVoGateway.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      AlleVoUseCaseDefinition instance = new AlleVoUseCaseDefinition();
      INSTANCE = instance;
   }
}
