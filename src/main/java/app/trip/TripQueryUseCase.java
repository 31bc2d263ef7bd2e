/*
 * Runs a search by passing query, searchType, fromId and onlyMy from a SearchOrderParams to the
 * gateway's searchExpenses, returning its result. The constructor hands the gateway and dispatcher
 * provider to requireDispatcher for the base class.
 */
package app.trip;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;

import app.domain.TripExpenseGateway;

import kotlin.coroutines.Continuation;

import mi.StringJoiner;

public final class TripQueryUseCase extends UseCaseWithParams {
    public final TripExpenseGateway gateway;

    public TripQueryUseCase(TripExpenseGateway gateway, DispatcherProvider dispatchersProvider) {
        super(StringJoiner.requireDispatcher(gateway, "tripGateway", dispatchersProvider, "dispatchersProvider"));
        this.gateway = gateway;
    }

    @Override  // app.core2.UseCaseWithParams
    public Object execute(Object input, Continuation continuation) {
        // input must be a SearchOrderParams, otherwise the cast throws ClassCastException.
        return this.gateway.searchExpenses(((SearchOrderParams)input).query, ((SearchOrderParams)input).searchType, ((SearchOrderParams)input).fromId, ((SearchOrderParams)input).onlyMy, continuation);
    }
}
