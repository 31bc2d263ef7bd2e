/*
 * Wraps a Repository that must be non-null at construction and returns its label on request. The
 * lookup here is a plain synchronous call, even though the class extends AppCoroutineScope.
 */
package app.repository;

import app.core2.AppCoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import repo.Repository;

public final class RepositoryLabelProvider extends AppCoroutineScope {
    public final Repository repository;

    public RepositoryLabelProvider(Repository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final String getLabel() {
        return this.repository.getLabel();
    }
}
