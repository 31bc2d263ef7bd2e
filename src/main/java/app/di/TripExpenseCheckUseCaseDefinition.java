/*
 * Builds TripExpenseCheckUseCase for Koin from three scope bindings, AlleVoGateway,
 * TripExpenseGateway and DispatcherProvider, creating a new use case each time invoke runs.
 */
package app.di;

import app.core2.DispatcherProvider;
import app.domain.AlleVoGateway;
import app.domain.TripExpenseGateway;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import usecase.allevo.TripExpenseCheckUseCase;

/**
 * Koin definition for TripExpenseCheckUseCase; unlike the other definitions, it needs both
 * AlleVoGateway and TripExpenseGateway.
 */
public final class TripExpenseCheckUseCaseDefinition extends Lambda<TripExpenseCheckUseCase> implements Function2<Scope, ParametersHolder, TripExpenseCheckUseCase> {
   public static final TripExpenseCheckUseCaseDefinition INSTANCE;

   public TripExpenseCheckUseCaseDefinition() {
      // Arity 2: invoke still takes two arguments even though three dependencies are resolved.
      super(2);
   }

   @Override
   public final TripExpenseCheckUseCase invoke(Scope $this$single, ParametersHolder it) {
      // Null inputs fail here with NullPointerException, before any of the three lookups.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // Lookups run left to right: AlleVoGateway, then TripExpenseGateway, then
      // DispatcherProvider. The first that throws stops the rest, and the argument order must
      // match the constructor.
      return new TripExpenseCheckUseCase(
         (AlleVoGateway)$this$single.get(Reflection.getOrCreateKotlinClass(AlleVoGateway.class), null, null),
         (TripExpenseGateway)$this$single.get(Reflection.getOrCreateKotlinClass(TripExpenseGateway.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      // Set once during class initialization.
      TripExpenseCheckUseCaseDefinition instance = new TripExpenseCheckUseCaseDefinition();
      INSTANCE = instance;
   }
}
