/*
 * Use case whose execute casts its parameter to DownloadTicketsZipParams and delegates to
 * TripExpenseGateway.getExpenseComment with the order and service ids. It returns whatever that
 * suspend call returns, through the caller's continuation.
 */
package app.domain.usecase;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.TripExpenseGateway;

import kotlin.coroutines.Continuation;

import ru.cybenia.app.domain.model.params.DownloadTicketsZipParams;

import mi.StringJoiner;

public final class DownloadTicketsZipUseCase extends UseCaseWithParams<Object, String> {
    public final TripExpenseGateway tripGateway;

    public DownloadTicketsZipUseCase(TripExpenseGateway tripGateway, DispatcherProvider dispatchersProvider) {
        super(StringJoiner.requireDispatcher(tripGateway, "tripGateway", dispatchersProvider, "dispatchersProvider"));
        this.tripGateway = tripGateway;
    }

    @Override
    public final Object execute(Object o, Continuation continuation) {
        // An argument of any other type fails here with ClassCastException before the gateway is
        // called.
        DownloadTicketsZipParams params = (DownloadTicketsZipParams) o;
        return this.tripGateway.getExpenseComment(params.getOrderId(), params.getServiceId(), continuation);
    }
}
