/*
 * Wires DeleteTripFileUseCase into Koin: invoke asks the given scope for a TripExpenseGateway and
 * a DispatcherProvider and passes both to the constructor.
 */
package app.di;

import app.core2.DispatcherProvider;
import app.domain.TripExpenseGateway;
import app.trip.DeleteTripFileUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DeleteTripFileUseCaseDefinition extends Lambda<DeleteTripFileUseCase> implements Function2<Scope, ParametersHolder, DeleteTripFileUseCase> {
   public static final DeleteTripFileUseCaseDefinition INSTANCE;

   public DeleteTripFileUseCaseDefinition() {
      // Declares arity 2, matching the Function2 this class implements.
      super(2);
   }

   @Override
   public final DeleteTripFileUseCase invoke(Scope $this$single, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // The gateway is resolved before the dispatcher provider. A missing default binding for
      // either makes get throw, and no use case is created.
      return new DeleteTripFileUseCase(
         (TripExpenseGateway)$this$single.get(Reflection.getOrCreateKotlinClass(TripExpenseGateway.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      // Runs once, during class initialization.
      DeleteTripFileUseCaseDefinition instance = new DeleteTripFileUseCaseDefinition();
      INSTANCE = instance;
   }
}
