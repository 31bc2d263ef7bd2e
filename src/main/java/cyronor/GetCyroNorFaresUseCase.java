/*
 * Fetches fares on the IO dispatcher by unpacking a Pair of two numbers into longs and passing
 * them, in order, to the repository's getFares.
 */
package cyronor;

import pelnozo.CyroNorApi;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class GetCyroNorFaresUseCase extends UseCaseWithParams<Object, java.util.List<ru.cybenia.app.domain.model.service.cyronor.CyroNorFare>> {
    public final CyroNorApi repository;

    public GetCyroNorFaresUseCase(final CyroNorApi repository, final DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
        this.repository = repository;
    }

    @Override
    public final Object execute(final Object pair, final Continuation continuation) {
        final Pair pair2 = (Pair) pair;
        // Both components must be Numbers: Pair(3, 12L) yields getFares(3L, 12L), while a null
        // component throws NullPointerException when unboxed.
        final long longValue = ((Number) pair2.getFirst()).longValue();
        final long longValue2 = ((Number) pair2.getSecond()).longValue();
        return repository.getFares(longValue, longValue2, continuation);
    }
}
