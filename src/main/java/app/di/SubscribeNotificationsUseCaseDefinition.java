/*
 * Supplies SubscribeNotificationsUseCase to Koin, built from the scope's
 * NotificationSubscriptionApi and DispatcherProvider. Unlike the other notification definitions
 * here, it does not use NotificationApi.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.core2.DispatcherProvider;
import app.domain.NotificationSubscriptionApi;
import app.notification.SubscribeNotificationsUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class SubscribeNotificationsUseCaseDefinition extends Lambda<SubscribeNotificationsUseCase> implements Function2<Scope, ParametersHolder, SubscribeNotificationsUseCase> {
    /**
     * Stateless, so the shared instance can be reused by any registration.
     */
    public static final SubscribeNotificationsUseCaseDefinition INSTANCE = new SubscribeNotificationsUseCaseDefinition();

    public SubscribeNotificationsUseCaseDefinition() {
        super(2);
    }

    @Override
    public final SubscribeNotificationsUseCase invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // NotificationSubscriptionApi is resolved first. If either type is unbound, get throws
        // before the constructor runs, and injection parameters are never passed on.
        return new SubscribeNotificationsUseCase((NotificationSubscriptionApi) single.get(Reflection.getOrCreateKotlinClass(NotificationSubscriptionApi.class), null, null), (DispatcherProvider) single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
