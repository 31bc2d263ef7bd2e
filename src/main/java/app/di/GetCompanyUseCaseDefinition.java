/*
 * Makes GetCompanyUseCase for Koin from the scope's CompanyApi and DispatcherProvider, each
 * resolved by type only.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.company.GetCompanyUseCase;
import app.core2.DispatcherProvider;
import app.domain.CompanyApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class GetCompanyUseCaseDefinition extends Lambda<GetCompanyUseCase> implements Function2<Scope, ParametersHolder, GetCompanyUseCase> {
    /**
     * Shared instance; invoke depends only on its arguments, so reusing it is harmless.
     */
    public static final GetCompanyUseCaseDefinition INSTANCE = new GetCompanyUseCaseDefinition();

    public GetCompanyUseCaseDefinition() {
        super(2);
    }

    @Override
    public final GetCompanyUseCase invoke(Scope single, ParametersHolder it) {
        // Rejects a null scope before any lookup.
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // CompanyApi is looked up before DispatcherProvider. An unbound type makes get throw, and
        // nothing is constructed.
        return new GetCompanyUseCase((CompanyApi) single.get(Reflection.getOrCreateKotlinClass(CompanyApi.class), null, null), (DispatcherProvider) single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
