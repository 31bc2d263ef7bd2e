/*
 * Produces CheckDialogUseCase for Koin by taking SupportApi and DispatcherProvider from the
 * supplied scope.
 */
package app.di;

import app.core2.DispatcherProvider;
import app.dialog.usecase.CheckDialogUseCase;
import app.domain.SupportApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CheckDialogUseCaseDefinition extends Lambda<CheckDialogUseCase> implements Function2<Scope, ParametersHolder, CheckDialogUseCase> {
   public static final CheckDialogUseCaseDefinition INSTANCE;

   public CheckDialogUseCaseDefinition() {
      // The Kotlin Lambda base needs the arity, here 2 for the two arguments of invoke.
      super(2);
   }

   @Override
   public final CheckDialogUseCase invoke(Scope $this$single, ParametersHolder it) {
      // Throws NullPointerException naming the parameter when Koin passes a null scope.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // Each call builds a new CheckDialogUseCase. SupportApi is resolved before
      // DispatcherProvider because Java evaluates arguments in order.
      return new CheckDialogUseCase(
         (SupportApi)$this$single.get(Reflection.getOrCreateKotlinClass(SupportApi.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      CheckDialogUseCaseDefinition instance = new CheckDialogUseCaseDefinition();
      INSTANCE = instance;
   }
}
