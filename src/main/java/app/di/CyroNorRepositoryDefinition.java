/*
 * Supplies the construction step for the object that ServicesModuleInit registers under
 * CyroNorApi.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.prefs.CyroNorRepositoryImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds CyroNorRepositoryImpl with no dependencies. ServicesModuleInit binds it as
 * CyroNorRepository with Singleton kind.
 */
public final class CyroNorRepositoryDefinition extends Lambda<CyroNorRepositoryImpl> implements Function2<Scope, ParametersHolder, CyroNorRepositoryImpl> {
    public static final CyroNorRepositoryDefinition INSTANCE = new CyroNorRepositoryDefinition();

    public CyroNorRepositoryDefinition() {
        super(2);
    }

    @Override
    public final CyroNorRepositoryImpl invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new CyroNorRepositoryImpl();
    }
}
