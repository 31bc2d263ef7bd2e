/*
 * Supplies Koin with LoadMessagesPageUseCase instances, each assembled from the SupportApi and
 * DispatcherProvider that the given scope resolves.
 */
package app.di;

import app.core2.DispatcherProvider;
import app.dialog.usecase.LoadMessagesPageUseCase;
import app.domain.SupportApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class LoadMessagesPageUseCaseDefinition extends Lambda<LoadMessagesPageUseCase> implements Function2<Scope, ParametersHolder, LoadMessagesPageUseCase> {
   public static final LoadMessagesPageUseCaseDefinition INSTANCE;

   public LoadMessagesPageUseCaseDefinition() {
      // Arity 2 is the argument count of invoke.
      super(2);
   }

   @Override
   public final LoadMessagesPageUseCase invoke(Scope $this$single, ParametersHolder it) {
      // A null scope or holder triggers NullPointerException here, so no lookup runs.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // SupportApi is resolved before DispatcherProvider. Either lookup throws when no default
      // binding exists, and then nothing is constructed.
      return new LoadMessagesPageUseCase(
         (SupportApi)$this$single.get(Reflection.getOrCreateKotlinClass(SupportApi.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      // Assigned once as the class initializes.
      LoadMessagesPageUseCaseDefinition instance = new LoadMessagesPageUseCaseDefinition();
      INSTANCE = instance;
   }
}
