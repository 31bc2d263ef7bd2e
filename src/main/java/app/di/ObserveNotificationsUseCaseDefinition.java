/*
 * Supplies ObserveNotificationsUseCase to Koin, constructed from the scope's NotificationApi and
 * DispatcherProvider, found by type in that order.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.core2.DispatcherProvider;
import app.domain.NotificationApi;
import app.notification.ObserveNotificationsUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ObserveNotificationsUseCaseDefinition extends Lambda<ObserveNotificationsUseCase> implements Function2<Scope, ParametersHolder, ObserveNotificationsUseCase> {
    /**
     * invoke reads nothing but its arguments, so this one instance can be reused freely.
     */
    public static final ObserveNotificationsUseCaseDefinition INSTANCE = new ObserveNotificationsUseCaseDefinition();

    public ObserveNotificationsUseCaseDefinition() {
        // Arity 2 matches invoke's Scope and ParametersHolder.
        super(2);
    }

    @Override
    public final ObserveNotificationsUseCase invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // If either type is unbound, get throws and no use case is returned.
        return new ObserveNotificationsUseCase((NotificationApi) single.get(Reflection.getOrCreateKotlinClass(NotificationApi.class), null, null), (DispatcherProvider) single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
