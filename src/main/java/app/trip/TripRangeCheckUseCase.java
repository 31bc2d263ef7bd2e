/*
 * Fetches a ticket PDF from a pair of numbers through TripExpenseGateway.getTicketPdf, on the
 * dispatcher that StringJoiner.requireDispatcher yields.
 */
package app.trip;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.TripExpenseGateway;
import mi.StringJoiner;
import kotlin.Pair;
import kotlin.coroutines.Continuation;

public final class TripRangeCheckUseCase extends UseCaseWithParams {
    public final TripExpenseGateway tripGateway;

    public TripRangeCheckUseCase(TripExpenseGateway tripGateway, DispatcherProvider dispatchersProvider) {
        super(StringJoiner.requireDispatcher(tripGateway, "gateway", dispatchersProvider, "dispatchersProvider"));
        this.tripGateway = tripGateway;
    }

    @Override
    public final Object execute(Object obj, Continuation continuation) {
        Pair pair = (Pair) obj;
        // The argument must be a kotlin Pair whose two components are Numbers. Each is widened to
        // long, first then second; a null or non-Number component throws.
        return this.tripGateway.getTicketPdf(((Number) pair.getFirst()).longValue(), ((Number) pair.getSecond()).longValue(), continuation);
    }
}
