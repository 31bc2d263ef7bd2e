/*
 * Creates GetDialogUseCase for dependency injection, fetching SupportApi and DispatcherProvider
 * from the scope on each invocation.
 */
package app.di;

import app.core2.DispatcherProvider;
import app.dialog.usecase.GetDialogUseCase;
import app.domain.SupportApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class GetDialogUseCaseDefinition extends Lambda<GetDialogUseCase> implements Function2<Scope, ParametersHolder, GetDialogUseCase> {
   public static final GetDialogUseCaseDefinition INSTANCE;

   public GetDialogUseCaseDefinition() {
      // Lambda is given arity 2 for the two-argument invoke.
      super(2);
   }

   @Override
   public final GetDialogUseCase invoke(Scope $this$single, ParametersHolder it) {
      // Guards against a null scope or holder with NullPointerException before any work.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // A new use case object is returned on each call, with SupportApi resolved first.
      return new GetDialogUseCase(
         (SupportApi)$this$single.get(Reflection.getOrCreateKotlinClass(SupportApi.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      // Static initialization assigns the shared instance; the public constructor can still create
      // others.
      GetDialogUseCaseDefinition instance = new GetDialogUseCaseDefinition();
      INSTANCE = instance;
   }
}
