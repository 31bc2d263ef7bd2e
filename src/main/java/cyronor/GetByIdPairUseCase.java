/*
 * Use case on the IO dispatcher that unpacks a Kotlin Pair of two numbers and hands both, as
 * longs, to the repository's cancelOrder.
 */
package cyronor;

import pelnozo.CyroNorApi;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class GetByIdPairUseCase extends UseCaseWithParams<Object, ru.cybenia.app.domain.model.service.cyronor.CyroNorCancelOrderResult> {
    public final CyroNorApi repository;

    public GetByIdPairUseCase(final CyroNorApi repository, final DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
        this.repository = repository;
    }

    @Override
    public final Object execute(final Object pair, final Continuation continuation) {
        final Pair pair2 = (Pair) pair;
        // Pair order matters: Pair(5, 9) calls cancelOrder(5L, 9L). A non-Pair argument or a
        // non-numeric component throws ClassCastException.
        final long longValue = ((Number) pair2.getFirst()).longValue();
        final long longValue2 = ((Number) pair2.getSecond()).longValue();
        return repository.cancelOrder(longValue, longValue2, continuation);
    }
}
