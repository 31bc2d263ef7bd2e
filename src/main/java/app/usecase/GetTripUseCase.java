/*
 * Fetches the cancellation amount for one numeric id from the bus gateway, run on the IO
 * dispatcher handed to the base use case.
 */
package app.usecase;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.BusApi;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

public final class GetTripUseCase extends UseCaseWithParams<Object, ru.cybenia.app.domain.model.service.BusCancelAmount> {
    public final BusApi gateway;

    public GetTripUseCase(BusApi gateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(gateway, "gateway");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
        this.gateway = gateway;
    }

    @Override
    public final Object execute(Object obj, Continuation continuation) {
        // The parameter must be a Number; its long value is the id, and any other type throws
        // ClassCastException.
        long longValue = ((Number) obj).longValue();
        return this.gateway.getCancelAmount(longValue, continuation);
    }
}
