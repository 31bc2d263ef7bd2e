package app.di;

import org.koin.core.parameter.ParametersHolder;

import cyronor.CyroNorRepositoryUseCase;
import pelnozo.CyroNorApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Stateless definition for CyroNorRepositoryUseCase; unlike its neighbours it needs no
 * DispatcherProvider.
 */
public final class CyroNorRepositoryUseCaseDefinition extends Lambda<CyroNorRepositoryUseCase> implements Function2<Scope, ParametersHolder, CyroNorRepositoryUseCase> {
    public static final CyroNorRepositoryUseCaseDefinition INSTANCE = new CyroNorRepositoryUseCaseDefinition();

    public CyroNorRepositoryUseCaseDefinition() {
        super(2);
    }

    @Override
    public final CyroNorRepositoryUseCase invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // CyroNorApi is the only dependency, looked up by type with no qualifier; if it is
        // undefined, get throws.
        return new CyroNorRepositoryUseCase((CyroNorApi) single.get(Reflection.getOrCreateKotlinClass(CyroNorApi.class), null, null));
    }
}
