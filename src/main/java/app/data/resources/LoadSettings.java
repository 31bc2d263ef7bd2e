/*
 * Returns the airline list from GeoApi.getAirlines, suspending via the passed continuation. The IO
 * dispatcher from the provider goes to the UseCase base.
 */
package app.data.resources;

import app.core2.DispatcherProvider;
import app.core2.UseCase;
import app.domain.GeoApi;

import kotlin.coroutines.Continuation;

public final class LoadSettings extends UseCase {
    public final GeoApi resourceGateway;

    public LoadSettings(GeoApi resourceGateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        this.resourceGateway = resourceGateway;
    }

    @Override
    public final Object execute(Continuation continuation) {
        return this.resourceGateway.getAirlines(continuation);
    }
}
