/*
 * Supplies TransferSearchUseCase to Koin, constructed from the TransferApi and DispatcherProvider
 * resolved in the calling scope.
 */
package app.di;

import app.core2.DispatcherProvider;
import app.domain.TransferApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import transfer2.TransferSearchUseCase;

public final class TransferSearchUseCaseDefinition extends Lambda<TransferSearchUseCase> implements Function2<Scope, ParametersHolder, TransferSearchUseCase> {
   public static final TransferSearchUseCaseDefinition INSTANCE;

   public TransferSearchUseCaseDefinition() {
      // Arity 2 matches the two parameters of invoke.
      super(2);
   }

   @Override
   public final TransferSearchUseCase invoke(Scope $this$single, ParametersHolder it) {
      // The Kotlin check throws NullPointerException on a null argument before any lookup.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // TransferApi is resolved before DispatcherProvider. A new TransferSearchUseCase is returned
      // on every invoke.
      return new TransferSearchUseCase(
         (TransferApi)$this$single.get(Reflection.getOrCreateKotlinClass(TransferApi.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      // The JVM runs this static block once, so INSTANCE is a single shared factory.
      TransferSearchUseCaseDefinition instance = new TransferSearchUseCaseDefinition();
      INSTANCE = instance;
   }
}
