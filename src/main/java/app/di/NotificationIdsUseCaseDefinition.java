/*
 * Builds NotificationIdsUseCase for Koin by resolving a NotificationApi and a DispatcherProvider
 * from the scope, the same two dependency types the other notification definitions here use.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.core2.DispatcherProvider;
import app.domain.NotificationApi;
import app.notification.NotificationIdsUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class NotificationIdsUseCaseDefinition extends Lambda<NotificationIdsUseCase> implements Function2<Scope, ParametersHolder, NotificationIdsUseCase> {
    /**
     * Stateless, so the shared instance is enough.
     */
    public static final NotificationIdsUseCaseDefinition INSTANCE = new NotificationIdsUseCaseDefinition();

    public NotificationIdsUseCaseDefinition() {
        super(2);
    }

    @Override
    public final NotificationIdsUseCase invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The ParametersHolder is not passed on, so injection parameters have no effect. Each get
        // uses the default binding.
        return new NotificationIdsUseCase((NotificationApi) single.get(Reflection.getOrCreateKotlinClass(NotificationApi.class), null, null), (DispatcherProvider) single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
