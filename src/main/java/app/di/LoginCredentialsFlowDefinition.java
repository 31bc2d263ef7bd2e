/*
 * Constructs LoginCredentialsFlow for Koin from the AuthApi and DispatcherProvider resolved from
 * the scope given to invoke.
 */
package app.di;

import app.auth.LoginCredentialsFlow;
import app.core2.DispatcherProvider;
import app.domain.AuthApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class LoginCredentialsFlowDefinition extends Lambda<LoginCredentialsFlow> implements Function2<Scope, ParametersHolder, LoginCredentialsFlow> {
   public static final LoginCredentialsFlowDefinition INSTANCE;

   public LoginCredentialsFlowDefinition() {
      // Arity 2, the argument count of invoke.
      super(2);
   }

   @Override
   public final LoginCredentialsFlow invoke(Scope $this$single, ParametersHolder it) {
      // A null scope fails here with NullPointerException before any lookup.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // AuthApi is resolved first and DispatcherProvider second. A missing default binding makes
      // get throw and stops construction.
      return new LoginCredentialsFlow(
         (AuthApi)$this$single.get(Reflection.getOrCreateKotlinClass(AuthApi.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      // Assigned once at class initialization.
      LoginCredentialsFlowDefinition instance = new LoginCredentialsFlowDefinition();
      INSTANCE = instance;
   }
}
