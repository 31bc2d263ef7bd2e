/*
 * Same shape as the base use case: an AppCoroutineScope holding a non-null CyroNorApi, with no
 * operations of its own.
 */
package cyronor;

import pelnozo.CyroNorApi;

import app.core2.AppCoroutineScope;

import kotlin.jvm.internal.Intrinsics;

public final class CyroNorRepositoryUseCase extends AppCoroutineScope {
    public final CyroNorApi repository;

    public CyroNorRepositoryUseCase(final CyroNorApi repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
