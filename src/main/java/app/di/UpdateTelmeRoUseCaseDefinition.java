/*
 * Supplies Koin with UpdateTelmeRoUseCase, built each time invoke runs from the UserApi and
 * DispatcherProvider of the scope passed in. If either lookup throws, nothing is constructed.
 */
package app.di;

import app.core2.DispatcherProvider;
import app.domain.UserApi;
import app.profile.usecase.UpdateTelmeRoUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class UpdateTelmeRoUseCaseDefinition extends Lambda<UpdateTelmeRoUseCase> implements Function2<Scope, ParametersHolder, UpdateTelmeRoUseCase> {
   /**
    * Shared factory object, filled by the static block below.
    */
   public static final UpdateTelmeRoUseCaseDefinition INSTANCE;

   public UpdateTelmeRoUseCaseDefinition() {
      // Arity 2 matches the Scope and ParametersHolder of invoke.
      super(2);
   }

   @Override
   public final UpdateTelmeRoUseCase invoke(Scope $this$single, ParametersHolder it) {
      // A null scope or holder throws NullPointerException before any lookup.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // UserApi and DispatcherProvider come from the same scope with null qualifier and null
      // parameters; argument order follows the UpdateTelmeRoUseCase constructor.
      return new UpdateTelmeRoUseCase(
         (UserApi)$this$single.get(Reflection.getOrCreateKotlinClass(UserApi.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      // Class initialization runs this once; the public constructor still allows other instances.
      UpdateTelmeRoUseCaseDefinition instance = new UpdateTelmeRoUseCaseDefinition();
      INSTANCE = instance;
   }
}
