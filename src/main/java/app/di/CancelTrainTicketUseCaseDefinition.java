/*
 * Gives Koin a two-argument factory that constructs CancelTrainTicketUseCase from the TrainApi and
 * DispatcherProvider bound in the scope.
 */
package app.di;

import app.core2.DispatcherProvider;
import app.domain.TrainApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import train.usecase.CancelTrainTicketUseCase;

public final class CancelTrainTicketUseCaseDefinition extends Lambda<CancelTrainTicketUseCase> implements Function2<Scope, ParametersHolder, CancelTrainTicketUseCase> {
   public static final CancelTrainTicketUseCaseDefinition INSTANCE;

   public CancelTrainTicketUseCaseDefinition() {
      // Arity 2 mirrors the Scope and ParametersHolder parameters of invoke.
      super(2);
   }

   @Override
   public final CancelTrainTicketUseCase invoke(Scope $this$single, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // TrainApi is fetched first, then DispatcherProvider, each with no qualifier and no
      // parameters. Both must have default bindings, or get throws.
      return new CancelTrainTicketUseCase(
         (TrainApi)$this$single.get(Reflection.getOrCreateKotlinClass(TrainApi.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      // Created during class initialization, which the JVM performs once for the loaded class.
      CancelTrainTicketUseCaseDefinition instance = new CancelTrainTicketUseCaseDefinition();
      INSTANCE = instance;
   }
}
