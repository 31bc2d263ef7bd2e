/*
 * Creates SendNotificationUseCase for Koin, passing it the scope's NotificationApi and
 * DispatcherProvider.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.core2.DispatcherProvider;
import app.domain.NotificationApi;
import app.notification.SendNotificationUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class SendNotificationUseCaseDefinition extends Lambda<SendNotificationUseCase> implements Function2<Scope, ParametersHolder, SendNotificationUseCase> {
    /**
     * invoke depends only on its arguments, so this single instance is shared.
     */
    public static final SendNotificationUseCaseDefinition INSTANCE = new SendNotificationUseCaseDefinition();

    public SendNotificationUseCaseDefinition() {
        super(2);
    }

    @Override
    public final SendNotificationUseCase invoke(Scope single, ParametersHolder it) {
        // Null checks run before the scope is queried.
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Lookups run in argument order, NotificationApi then DispatcherProvider, each with a null
        // qualifier so the default binding is used. An unbound type throws.
        return new SendNotificationUseCase((NotificationApi) single.get(Reflection.getOrCreateKotlinClass(NotificationApi.class), null, null), (DispatcherProvider) single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
