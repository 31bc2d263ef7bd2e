/*
 * Supplies GetDialogListUseCase to Koin, assembling it from the SupportApi and DispatcherProvider
 * available in the scope passed to invoke.
 */
package app.di;

import app.core2.DispatcherProvider;
import app.domain.SupportApi;
import app.dialog.usecase.GetDialogListUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class GetDialogListUseCaseDefinition extends Lambda<GetDialogListUseCase> implements Function2<Scope, ParametersHolder, GetDialogListUseCase> {
   public static final GetDialogListUseCaseDefinition INSTANCE;

   public GetDialogListUseCaseDefinition() {
      // Arity 2 corresponds to the two parameters of invoke.
      super(2);
   }

   @Override
   public final GetDialogListUseCase invoke(Scope $this$single, ParametersHolder it) {
      // Both arguments are null-checked before use; a null one raises NullPointerException.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // Resolution order is SupportApi, then DispatcherProvider. If either has no default binding,
      // get throws and nothing is constructed.
      return new GetDialogListUseCase(
         (SupportApi)$this$single.get(Reflection.getOrCreateKotlinClass(SupportApi.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      GetDialogListUseCaseDefinition instance = new GetDialogListUseCaseDefinition();
      INSTANCE = instance;
   }
}
