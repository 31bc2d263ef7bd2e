/*
 * Produces SendMessageUseCase for Koin from the SupportApi and DispatcherProvider bound in the
 * given scope.
 */
package app.di;

import app.core2.DispatcherProvider;
import app.dialog.usecase.SendMessageUseCase;
import app.domain.SupportApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SendMessageUseCaseDefinition extends Lambda<SendMessageUseCase> implements Function2<Scope, ParametersHolder, SendMessageUseCase> {
   public static final SendMessageUseCaseDefinition INSTANCE;

   public SendMessageUseCaseDefinition() {
      // Arity 2, for the two arguments of invoke.
      super(2);
   }

   @Override
   public final SendMessageUseCase invoke(Scope $this$single, ParametersHolder it) {
      // A null argument triggers NullPointerException before the scope is queried.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // SupportApi is resolved before DispatcherProvider. Both come from default, unqualified
      // bindings, and each call creates a new use case.
      return new SendMessageUseCase(
         (SupportApi)$this$single.get(Reflection.getOrCreateKotlinClass(SupportApi.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      // Runs once at class initialization, giving every caller the same factory.
      SendMessageUseCaseDefinition instance = new SendMessageUseCaseDefinition();
      INSTANCE = instance;
   }
}
