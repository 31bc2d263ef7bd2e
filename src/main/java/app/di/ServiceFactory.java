/*
 * Koin definition lambda: given a Scope receiver and a ParametersHolder, it resolves two
 * dependencies from that scope and returns a new gateway built from them.
 */
package app.di;

import app.api.ApiService;
import app.data.gateway.AlleVoGatewayImpl;
import prefs.PrefsWrapper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds a AlleVoGatewayImpl from the ApiService and PrefsWrapper found in the scope, both
 * looked up without a qualifier.
 */
public final class ServiceFactory extends Lambda implements Function2 {
    /**
     * One shared instance of the lambda is used wherever this definition is referenced.
     */
    public static final ServiceFactory instance = new ServiceFactory();

    public ServiceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // The parameters holder is checked but never read, so the result depends only on the
        // scope.
        Intrinsics.checkNotNullParameter(params, "it");

        // Both lookups pass null qualifier and null parameters; if either type has no definition,
        // the lookup throws before the constructor runs.
        return new AlleVoGatewayImpl(
            (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null),
            (PrefsWrapper) scope.get(Reflection.getOrCreateKotlinClass(PrefsWrapper.class), null, null)
        );
    }
}
