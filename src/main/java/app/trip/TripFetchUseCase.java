/*
 * Passes one numeric id to TripExpenseGateway.getTalleTra2 and returns its result, which the base
 * class types as a list of TripExpense.
 */
package app.trip;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.TripExpenseGateway;
import mi.StringJoiner;
import kotlin.coroutines.Continuation;

public final class TripFetchUseCase extends UseCaseWithParams<Object, java.util.List<ru.cybenia.app.domain.model.TripExpense>> {

    public final TripExpenseGateway tripGateway;

    public TripFetchUseCase(
        TripExpenseGateway tripExpenseGateway,
        DispatcherProvider dispatchersProvider
    ) {
        super(StringJoiner.requireDispatcher(tripExpenseGateway, "gateway", dispatchersProvider, "dispatchersProvider"));
        this.tripGateway = tripExpenseGateway;
    }

    @Override
    public final Object execute(Object params, Continuation continuation) {
        // The argument must be a Number; longValue widens an Integer, and any non-Number throws
        // ClassCastException.
        return this.tripGateway.getTalleTra2(((Number) params).longValue(), continuation);
    }
}
