/*
 * Builds ResourceGatewayImpl, which VariantModuleInit binds as the GeoApi Singleton, from an
 * ApiService and a PrefsWrapper looked up by type with no qualifier or parameters.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.api.ApiService;
import app.data.gateway.ResourceGatewayImpl;
import prefs.PrefsWrapper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class GeoApiDef extends Lambda<ResourceGatewayImpl> implements Function2<Scope, ParametersHolder, ResourceGatewayImpl> {
    public static final GeoApiDef INSTANCE = new GeoApiDef();

    public GeoApiDef() {
        super(2);
    }

    @Override
    public final ResourceGatewayImpl invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // ApiService is requested first; if either binding is absent the lookup throws before the
        // constructor runs.
        return new ResourceGatewayImpl((ApiService) $this$single.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), (PrefsWrapper) $this$single.get(Reflection.getOrCreateKotlinClass(PrefsWrapper.class), null, null));
    }
}
