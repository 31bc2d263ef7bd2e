/*
 * Builds CompanyGatewayImpl, which VariantModuleInit registers as a Singleton under CompanyApi, so
 * Koin runs invoke on the first lookup and reuses that object. Its two constructor arguments,
 * ApiService and PrefsWrapper, are pulled from the same scope by type without qualifiers.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.api.ApiService;
import app.data.gateway.CompanyGatewayImpl;
import prefs.PrefsWrapper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CompanyApiDef extends Lambda<CompanyGatewayImpl> implements Function2<Scope, ParametersHolder, CompanyGatewayImpl> {
    public static final CompanyApiDef INSTANCE = new CompanyApiDef();

    public CompanyApiDef() {
        super(2);
    }

    @Override
    public final CompanyGatewayImpl invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // ApiService is resolved before PrefsWrapper, since Java evaluates arguments left to
        // right.
        return new CompanyGatewayImpl((ApiService) $this$single.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), (PrefsWrapper) $this$single.get(Reflection.getOrCreateKotlinClass(PrefsWrapper.class), null, null));
    }
}
