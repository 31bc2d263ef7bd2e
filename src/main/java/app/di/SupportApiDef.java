/*
 * Creates DialogsGatewayImpl for VariantModuleInit's SupportApi Singleton binding, resolving
 * ApiService and PrefsWrapper by type from the scope Koin passes in.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.api.ApiService;
import app.data.gateway.DialogsGatewayImpl;
import prefs.PrefsWrapper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SupportApiDef extends Lambda<DialogsGatewayImpl> implements Function2<Scope, ParametersHolder, DialogsGatewayImpl> {
    public static final SupportApiDef INSTANCE = new SupportApiDef();

    public SupportApiDef() {
        super(2);
    }

    @Override
    public final DialogsGatewayImpl invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both lookups pass null qualifier and parameters; a missing ApiService throws before
        // PrefsWrapper is requested, and on success Koin caches the gateway so later SupportApi
        // requests reuse it.
        return new DialogsGatewayImpl((ApiService) $this$single.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), (PrefsWrapper) $this$single.get(Reflection.getOrCreateKotlinClass(PrefsWrapper.class), null, null));
    }
}
