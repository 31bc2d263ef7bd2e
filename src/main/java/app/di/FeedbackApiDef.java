/*
 * Produces FeedbackGatewayImpl for the FeedbackApi Singleton binding in VariantModuleInit, feeding
 * its constructor the ApiService and PrefsWrapper found by type in the resolving scope.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.api.ApiService;
import app.data.gateway.FeedbackGatewayImpl;
import prefs.PrefsWrapper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FeedbackApiDef extends Lambda<FeedbackGatewayImpl> implements Function2<Scope, ParametersHolder, FeedbackGatewayImpl> {
    public static final FeedbackApiDef INSTANCE = new FeedbackApiDef();

    public FeedbackApiDef() {
        super(2);
    }

    @Override
    public final FeedbackGatewayImpl invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Only the scope is used; ParametersHolder values are ignored, so callers cannot vary the
        // gateway per lookup, and after the first lookup Koin returns the cached instance.
        return new FeedbackGatewayImpl((ApiService) $this$single.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), (PrefsWrapper) $this$single.get(Reflection.getOrCreateKotlinClass(PrefsWrapper.class), null, null));
    }
}
