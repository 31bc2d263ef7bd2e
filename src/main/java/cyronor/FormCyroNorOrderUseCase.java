/*
 * Single-argument use case that runs on the IO dispatcher and forwards an order id, read as a
 * long, to the repository's formOrder call.
 */
package cyronor;

import pelnozo.CyroNorApi;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class FormCyroNorOrderUseCase extends UseCaseWithParams<Object, ru.cybenia.app.domain.model.service.cyronor.CyroNorFormOrderResult> {
    public final CyroNorApi repository;

    public FormCyroNorOrderUseCase(final CyroNorApi repository, final DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
        this.repository = repository;
    }

    @Override
    public final Object execute(final Object orderId, final Continuation continuation) {
        // Any Number is accepted and narrowed to long, so an Integer 42 becomes 42L; a non-Number
        // argument fails with ClassCastException.
        final long longValue = ((Number) orderId).longValue();
        return repository.formOrder(longValue, continuation);
    }
}
