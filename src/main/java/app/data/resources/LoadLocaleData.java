/*
 * Searches railway stations by text. The untyped param is cast to a String query and passed to
 * GeoApi.searchRailwayStations with the continuation.
 */
package app.data.resources;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.GeoApi;

import kotlin.coroutines.Continuation;

public final class LoadLocaleData extends UseCaseWithParams {
    public final GeoApi resourceGateway;

    public LoadLocaleData(GeoApi resourceGateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        this.resourceGateway = resourceGateway;
    }

    @Override
    public final Object execute(Object param, Continuation continuation) {
        // A param of any other type throws ClassCastException here.
        String query = (String) param;
        return this.resourceGateway.searchRailwayStations(query, continuation);
    }
}
