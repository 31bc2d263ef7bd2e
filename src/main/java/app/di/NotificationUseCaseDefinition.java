/*
 * Builds NotificationUseCase for Koin from the NotificationApi and DispatcherProvider that the
 * passed scope provides.
 */
package app.di;

import app.core2.DispatcherProvider;
import app.domain.NotificationApi;
import app.notification.NotificationUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class NotificationUseCaseDefinition extends Lambda<NotificationUseCase> implements Function2<Scope, ParametersHolder, NotificationUseCase> {
   public static final NotificationUseCaseDefinition INSTANCE;

   public NotificationUseCaseDefinition() {
      // The 2 is the arity of the Kotlin function, matching the two parameters of invoke.
      super(2);
   }

   @Override
   public final NotificationUseCase invoke(Scope $this$single, ParametersHolder it) {
      // Throws NullPointerException for a null scope or holder before any lookup.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // NotificationApi is fetched first. If its lookup throws, DispatcherProvider is never
      // requested and no use case is made.
      return new NotificationUseCase(
         (NotificationApi)$this$single.get(Reflection.getOrCreateKotlinClass(NotificationApi.class), null, null),
         (DispatcherProvider)$this$single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
      );
   }

   static {
      // Set once when the class initializes.
      NotificationUseCaseDefinition instance = new NotificationUseCaseDefinition();
      INSTANCE = instance;
   }
}
