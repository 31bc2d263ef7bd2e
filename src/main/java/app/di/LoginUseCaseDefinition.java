/*
 * Supplies LoginUseCase to Koin, built from the AuthApi and DispatcherProvider of the scope.
 */
package app.di;

import app.auth.LoginUseCase;
import app.core2.DispatcherProvider;
import app.domain.AuthApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class LoginUseCaseDefinition extends Lambda<LoginUseCase> implements Function2<Scope, ParametersHolder, LoginUseCase> {
   public static final LoginUseCaseDefinition INSTANCE;

   public LoginUseCaseDefinition() {
      // Lambda needs arity 2 to match the two parameters of invoke.
      super(2);
   }

   @Override
   public final LoginUseCase invoke(Scope $this$single, ParametersHolder it) {
      // Null inputs are rejected with NullPointerException before the scope is queried.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // Each call yields a new LoginUseCase. AuthApi is resolved before DispatcherProvider, both
      // by type without a qualifier, and a missing binding makes get throw.
      return new LoginUseCase(
         (AuthApi)$this$single.get(Reflection.getOrCreateKotlinClass(AuthApi.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      // The JVM runs this once, during class initialization.
      LoginUseCaseDefinition instance = new LoginUseCaseDefinition();
      INSTANCE = instance;
   }
}
