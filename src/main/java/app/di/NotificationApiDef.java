/*
 * Constructs PushNotificationManager, registered by VariantModuleInit as the Singleton behind
 * NotificationApi, from the ApiService and PrefsWrapper it resolves by type in the calling scope.
 * Koin invokes it on the first NotificationApi lookup and reuses the object after that.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.api.ApiService;
import app.data.gateway.PushNotificationManager;
import prefs.PrefsWrapper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class NotificationApiDef extends Lambda<PushNotificationManager> implements Function2<Scope, ParametersHolder, PushNotificationManager> {
    public static final NotificationApiDef INSTANCE = new NotificationApiDef();

    public NotificationApiDef() {
        super(2);
    }

    @Override
    public final PushNotificationManager invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both lookups pass null qualifier and parameters, so only unqualified bindings of these
        // types can satisfy them.
        return new PushNotificationManager((ApiService) $this$single.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), (PrefsWrapper) $this$single.get(Reflection.getOrCreateKotlinClass(PrefsWrapper.class), null, null));
    }
}
