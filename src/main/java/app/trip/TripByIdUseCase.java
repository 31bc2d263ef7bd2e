/*
 * Loads expense files for one id through TripExpenseGateway.getExpenseFiles, on the dispatcher
 * that StringJoiner.requireDispatcher yields to the base class.
 */
package app.trip;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.TripExpenseGateway;
import mi.StringJoiner;
import kotlin.coroutines.Continuation;

public final class TripByIdUseCase extends UseCaseWithParams {

    public final TripExpenseGateway tripGateway;

    public TripByIdUseCase(
        TripExpenseGateway tripExpenseGateway,
        DispatcherProvider dispatchersProvider
    ) {
        super(StringJoiner.requireDispatcher(tripExpenseGateway, "gateway", dispatchersProvider, "dispatchersProvider"));
        this.tripGateway = tripExpenseGateway;
    }

    @Override
    public final Object execute(Object params, Continuation continuation) {
        // The argument must be a Number; an Integer or a Long both work because longValue widens
        // it, while other types throw ClassCastException.
        return this.tripGateway.getExpenseFiles(((Number) params).longValue(), continuation);
    }
}
