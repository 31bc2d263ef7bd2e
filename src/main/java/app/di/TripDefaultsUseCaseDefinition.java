/*
 * Builds TripDefaultsUseCase for Koin from the UserApi and DispatcherProvider in the given scope.
 */
package app.di;

import app.core2.DispatcherProvider;
import app.domain.UserApi;
import app.profile.usecase.TripDefaultsUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class TripDefaultsUseCaseDefinition extends Lambda<TripDefaultsUseCase> implements Function2<Scope, ParametersHolder, TripDefaultsUseCase> {
   public static final TripDefaultsUseCaseDefinition INSTANCE;

   public TripDefaultsUseCaseDefinition() {
      // The Lambda base is given arity 2.
      super(2);
   }

   @Override
   public final TripDefaultsUseCase invoke(Scope $this$single, ParametersHolder it) {
      // Rejects null inputs with NullPointerException before resolution starts.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // UserApi is resolved ahead of DispatcherProvider. Each get uses only the default,
      // unqualified binding and throws when none exists.
      return new TripDefaultsUseCase(
         (UserApi)$this$single.get(Reflection.getOrCreateKotlinClass(UserApi.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      // Runs once when the class initializes.
      TripDefaultsUseCaseDefinition instance = new TripDefaultsUseCaseDefinition();
      INSTANCE = instance;
   }
}
