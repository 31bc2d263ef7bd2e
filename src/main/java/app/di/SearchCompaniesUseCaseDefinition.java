/*
 * Builds SearchCompaniesUseCase for Koin from the same CompanyApi and DispatcherProvider lookups
 * that GetCompanyUseCaseDefinition uses.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.company.SearchCompaniesUseCase;
import app.core2.DispatcherProvider;
import app.domain.CompanyApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class SearchCompaniesUseCaseDefinition extends Lambda<SearchCompaniesUseCase> implements Function2<Scope, ParametersHolder, SearchCompaniesUseCase> {
    /**
     * One shared, stateless instance.
     */
    public static final SearchCompaniesUseCaseDefinition INSTANCE = new SearchCompaniesUseCaseDefinition();

    public SearchCompaniesUseCaseDefinition() {
        super(2);
    }

    @Override
    public final SearchCompaniesUseCase invoke(Scope single, ParametersHolder it) {
        // Rejects a null scope before anything is looked up.
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // CompanyApi is resolved first. Either type lacking a default binding makes get throw, so
        // no half-built use case is returned.
        return new SearchCompaniesUseCase((CompanyApi) single.get(Reflection.getOrCreateKotlinClass(CompanyApi.class), null, null), (DispatcherProvider) single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
