/*
 * Loads a page of trips from TripListParams through TripExpenseGateway. execute reads the params
 * and calls setExpenseReimbursable with the owner flag and the starting id, returning that call's
 * result.
 */
package app.trip;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.TripExpenseGateway;
import mi.StringJoiner;
import ru.cybenia.app.domain.model.params.TripListParams;
import kotlin.coroutines.Continuation;

public final class TripListUseCase extends UseCaseWithParams {
    public final TripExpenseGateway tripGateway;

    public TripListUseCase(TripExpenseGateway tripGateway, DispatcherProvider dispatchersProvider) {
        // Unlike the other use cases, this one gives requireDispatcher the name tripGateway for
        // the gateway argument.
        super(StringJoiner.requireDispatcher(tripGateway, "tripGateway", dispatchersProvider, "dispatchersProvider"));
        this.tripGateway = tripGateway;
    }

    @Override
    public final Object execute(Object obj, Continuation continuation) {
        // Any argument other than a TripListParams fails this cast with ClassCastException.
        TripListParams tripListParams = (TripListParams) obj;
        // Dates and page size are read but only the owner filter and start id are passed on
        tripListParams.getDateFrom();
        tripListParams.getDateTo();
        boolean onlyMy = tripListParams.getOnlyMy();
        long fromId = tripListParams.getFromId();
        tripListParams.getPageSize();
        // onlyMy is passed first and fromId second, the order setExpenseReimbursable takes them.
        return this.tripGateway.setExpenseReimbursable(onlyMy, fromId, continuation);
    }
}
