/*
 * Makes TripGatewayImpl, the object VariantModuleInit binds as the TripExpenseGateway Singleton,
 * from ApiService and PrefsWrapper resolved by type in the current scope.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.api.ApiService;
import app.data.gateway.TripGatewayImpl;
import prefs.PrefsWrapper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PricingProviderDef extends Lambda<TripGatewayImpl> implements Function2<Scope, ParametersHolder, TripGatewayImpl> {
    public static final PricingProviderDef INSTANCE = new PricingProviderDef();

    public PricingProviderDef() {
        super(2);
    }

    @Override
    public final TripGatewayImpl invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Because the binding is a Singleton, this runs on the first TripExpenseGateway request;
        // later requests get the same gateway and do not re-resolve its two dependencies.
        return new TripGatewayImpl((ApiService) $this$single.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), (PrefsWrapper) $this$single.get(Reflection.getOrCreateKotlinClass(PrefsWrapper.class), null, null));
    }
}
