/*
 * Constructs DeleteTelmeRoUseCase on demand for Koin. Its two collaborators come from the scope
 * handed to invoke; the factory holds none of its own.
 */
package app.di;

import app.core2.DispatcherProvider;
import app.domain.UserApi;
import app.profile.usecase.DeleteTelmeRoUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition for DeleteTelmeRoUseCase, built from the same UserApi and DispatcherProvider
 * bindings as the other mile card use cases.
 */
public final class DeleteTelmeRoUseCaseDefinition extends Lambda<DeleteTelmeRoUseCase> implements Function2<Scope, ParametersHolder, DeleteTelmeRoUseCase> {
   /**
    * Static instance of the factory, set once by the static initializer below.
    */
   public static final DeleteTelmeRoUseCaseDefinition INSTANCE;

   public DeleteTelmeRoUseCaseDefinition() {
      super(2);
   }

   @Override
   public final DeleteTelmeRoUseCase invoke(Scope $this$single, ParametersHolder it) {
      // Null receivers are rejected before any dependency lookup.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // Lookups pass a null qualifier and null parameters, so only the default UserApi and
      // DispatcherProvider bindings can match.
      return new DeleteTelmeRoUseCase(
         (UserApi)$this$single.get(Reflection.getOrCreateKotlinClass(UserApi.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      DeleteTelmeRoUseCaseDefinition instance = new DeleteTelmeRoUseCaseDefinition();
      INSTANCE = instance;
   }
}
