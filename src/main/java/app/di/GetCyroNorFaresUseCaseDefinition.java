/*
 * Koin factory that yields a new GetCyroNorFaresUseCase each time invoke runs, resolving its API
 * and dispatcher dependencies from the caller's scope.
 */
package app.di;

import cyronor.GetCyroNorFaresUseCase;
import pelnozo.CyroNorApi;
import app.core2.DispatcherProvider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition for GetCyroNorFaresUseCase, built from CyroNorApi and DispatcherProvider.
 */
public final class GetCyroNorFaresUseCaseDefinition extends Lambda<GetCyroNorFaresUseCase> implements Function2<Scope, ParametersHolder, GetCyroNorFaresUseCase> {
   public static final GetCyroNorFaresUseCaseDefinition INSTANCE;

   public GetCyroNorFaresUseCaseDefinition() {
      // The 2 passed to Lambda is the function arity, the number of arguments invoke takes.
      super(2);
   }

   @Override
   public final GetCyroNorFaresUseCase invoke(Scope $this$single, ParametersHolder it) {
      // The Kotlin intrinsic check throws NullPointerException if Koin hands in a null scope.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // CyroNorApi is looked up before DispatcherProvider. Neither lookup uses a qualifier, so a
      // named binding alone will not satisfy it.
      return new GetCyroNorFaresUseCase(
         (CyroNorApi)$this$single.get(Reflection.getOrCreateKotlinClass(CyroNorApi.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      // Assigned once at class initialization.
      GetCyroNorFaresUseCaseDefinition instance = new GetCyroNorFaresUseCaseDefinition();
      INSTANCE = instance;
   }
}
