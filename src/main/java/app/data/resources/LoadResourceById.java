/*
 * Loads one country by id through GeoApi.getCountry, on the IO dispatcher handed to the UseCase
 * base.
 */
package app.data.resources;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.GeoApi;

import kotlin.coroutines.Continuation;

public final class LoadResourceById extends UseCaseWithParams {
    public final GeoApi resourceGateway;

    public LoadResourceById(GeoApi resourceGateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        this.resourceGateway = resourceGateway;
    }

    @Override
    public final Object execute(Object param, Continuation continuation) {
        // Any Number is accepted, so an Integer 7 becomes 7L. A null param throws
        // NullPointerException.
        long id = ((Number) param).longValue();
        return this.resourceGateway.getCountry(id, continuation);
    }
}
