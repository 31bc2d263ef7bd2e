/*
 * Creates NotificationFlow for Koin from the scope's NotificationApi and DispatcherProvider.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.core2.DispatcherProvider;
import app.domain.NotificationApi;
import app.notification.NotificationFlow;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class NotificationFlowDefinition extends Lambda<NotificationFlow> implements Function2<Scope, ParametersHolder, NotificationFlow> {
    /**
     * One stateless instance is enough for all uses.
     */
    public static final NotificationFlowDefinition INSTANCE = new NotificationFlowDefinition();

    public NotificationFlowDefinition() {
        super(2);
    }

    @Override
    public final NotificationFlow invoke(Scope single, ParametersHolder it) {
        // Both checks come before the lookups, so a null scope fails here rather than inside get.
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // NotificationApi is resolved first, then DispatcherProvider, both by type with no
        // qualifier. A missing binding makes get throw before construction.
        return new NotificationFlow((NotificationApi) single.get(Reflection.getOrCreateKotlinClass(NotificationApi.class), null, null), (DispatcherProvider) single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
